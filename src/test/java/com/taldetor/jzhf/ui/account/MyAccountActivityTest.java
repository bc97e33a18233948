package com.taldetor.jzhf.ui.account;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.account.adapter.AccountHeadAdapter;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 62-64, from the Mine menu's "我的账户" action: the wallet shows the balance, the coupons and
 * the call minutes the server holds; the balance is withdrawn; an agent's coupon shows its QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {
    // pages in the order the account screen builds them for 成都 and the seeded account
    private static final int BALANCE = 1;
    private static final int COUPONS = 3;
    private static final int CALLS = 4;

    private MyAccountActivity account;
    private AccountHeadAdapter pages;

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.useStandInServer();
        AccountTestSupport.logIn();
        account = AccountTestSupport.open(new Intent("uuapp.action.wodezhanghu"), MyAccountActivity.class);
        pages = (AccountHeadAdapter) ((ViewPager) account.findViewById(R.id.vp_account)).getAdapter();
    }

    /** The header card of a page. */
    private static View head(Fragment page) {
        return page.getChildFragmentManager().findFragmentById(R.id.fragment_account_head).getView();
    }

    private static String headNumber(Fragment page) {
        return ((TextView) head(page).findViewById(R.id.tv_number)).getText().toString();
    }

    private Fragment showPage(int index) {
        ((ViewPager) account.findViewById(R.id.vp_account)).setCurrentItem(index);
        UiTestSupport.waitUntil(() -> pages.getItem(index).getView() != null);
        return pages.getItem(index);
    }

    private ListView list(Fragment page) {
        return page.getView().findViewById(R.id.listView);
    }

    @Test
    public void showsTheBalanceCouponsAndCallMinutesTheServerHolds() {
        assertEquals(6, pages.getCount());
        Fragment balance = showPage(BALANCE);
        UiTestSupport.waitUntil(() -> "120.5".equals(headNumber(balance)));
        UiTestSupport.waitUntil(() -> list(balance).getAdapter().getCount() == 1);

        Fragment coupons = showPage(COUPONS);
        UiTestSupport.waitUntil(() -> list(coupons).getAdapter().getCount() == 2);
        assertEquals("2", headNumber(coupons));

        // no calls made yet: the free call time is all left
        Fragment calls = showPage(CALLS);
        UiTestSupport.waitUntil(() -> "600".equals(headNumber(calls)));
        assertEquals("剩余隐号通话", ((TextView) head(calls).findViewById(R.id.tv_type)).getText().toString());
        assertEquals(View.VISIBLE, calls.getView().findViewById(R.id.rela_no_data).getVisibility());
        assertEquals(View.GONE, calls.getView().findViewById(R.id.rela_list).getVisibility());
    }

    @Test
    public void withdrawsTheBalance() {
        Fragment balance = showPage(BALANCE);
        UiTestSupport.waitUntil(() -> "120.5".equals(headNumber(balance)));
        View withdraw = head(balance).findViewById(R.id.tv_withdraw_deposit);
        assertEquals(View.VISIBLE, withdraw.getVisibility());
        UiTestSupport.click(withdraw);
        CenterTipsDialog confirm = (CenterTipsDialog) ShadowDialog.getLatestDialog();
        UiTestSupport.click(confirm.findViewById(R.id.dialog_positive));

        UiTestSupport.waitUntil(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        UiTestSupport.waitUntil(() -> "0.00".equals(headNumber(balance)));
        assertEquals(2, list(balance).getAdapter().getCount());
    }

    /**
     * The screen refreshes the balance and deposit pages after a withdrawal, whichever page the
     * pager shows: the pages it has moved away from keep their header cards.
     */
    @Test
    public void aWithdrawalRefreshesTheWalletPagesOffScreen() {
        Fragment balance = showPage(BALANCE);
        UiTestSupport.waitUntil(() -> "120.5".equals(headNumber(balance)));
        ((ViewPager) account.findViewById(R.id.vp_account)).setCurrentItem(pages.getCount() - 1, false);
        UiTestSupport.waitUntil(() -> pages.getItem(pages.getCount() - 1).getView() != null);

        account.withdrawDeposit("20");
        UiTestSupport.waitUntil(() -> "100.50".equals(headNumber(balance)));
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast("未知异常"));
    }

    @Test
    public void anAgentsCouponShowsItsQrCode() {
        Fragment coupons = showPage(COUPONS);
        UiTestSupport.waitUntil(() -> list(coupons).getAdapter().getCount() == 2);
        ListView list = list(coupons);
        View agentCoupon = null;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row.findViewById(R.id.btn_verification).getVisibility() == View.VISIBLE) {
                agentCoupon = row;
            }
        }
        UiTestSupport.click(agentCoupon.findViewById(R.id.btn_verification));

        DiscountQRActivity qr = AccountTestSupport.started(account, DiscountQRActivity.class);
        UiTestSupport.waitUntil(() -> "张明".equals(((TextView) qr.findViewById(R.id.tv_user_name)).getText().toString()));
        assertEquals("200", ((TextView) qr.findViewById(R.id.tv_money)).getText().toString());
        UiTestSupport.waitUntil(() -> ((ImageView) qr.findViewById(R.id.img_scan_qr)).getDrawable() != null);
        assertTrue(((ImageView) qr.findViewById(R.id.img_scan_qr)).getDrawable().getIntrinsicWidth() > 0);
    }
}
