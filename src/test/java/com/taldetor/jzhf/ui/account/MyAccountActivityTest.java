/*
 * Opens the account screen through the uuapp.action.wodezhanghu intent after logging in, and
 * checks its ViewPager of ledger pages against what the server holds. The page indexes follow the
 * order in which AccountHeadAdapter builds the pages. showPage moves the pager and waits until the
 * fragment has a view, and headNumber reads the number on a page's header card, which is a child
 * fragment. Most checks poll with UiTestSupport.waitUntil because each page loads its data
 * asynchronously. tearDown clears the WeChat answer that the withdrawal test sets.
 */
package com.taldetor.jzhf.ui.account;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.WithdrawalBindActivity;
import com.taldetor.jzhf.ui.account.adapter.AccountHeadAdapter;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the Mine menu's "我的账户" action: the wallet shows the balance, the coupons and
 * the call minutes the server holds, and each ledger page its own ledger; the balance is withdrawn
 * to WeChat once bound; an agent's coupon shows its QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {
    // pages in the order the account screen builds them for 成都 and the seeded account
    private static final int COMMISSION = 0;
    /**
     * These indexes must match the adapter's page order; if the page set changes, these and the
     * count of 6 checked below must change too.
     */
    private static final int BALANCE = 1;
    private static final int DEPOSIT = 2;
    private static final int COUPONS = 3;
    private static final int CALLS = 4;
    private static final int REPORT = 5;

    /**
     * Reassigned, together with pages, whenever a test reopens the screen, so showPage always acts
     * on the current pager.
     */
    private MyAccountActivity account;
    private AccountHeadAdapter pages;

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.useStandInServer();
        AccountTestSupport.logIn();
        // The screen is opened through its menu intent rather than being built directly.
        account = AccountTestSupport.open(new Intent("uuapp.action.wodezhanghu"), MyAccountActivity.class);
        pages = (AccountHeadAdapter) ((ViewPager) account.findViewById(R.id.vp_account)).getAdapter();
    }

    @After
    public void tearDown() {
        // Clears the WeChat answer set in withdrawsToWeChatOnceBound so it does not carry into
        // other tests.
        UMShareAPI.setAuthResult(SHARE_MEDIA.WEIXIN, null);
    }

    /** The header card of a page. */
    private static View head(Fragment page) {
        // The header card is the view of a child fragment, found by fragment_account_head in the
        // page's child fragment manager.
        return page.getChildFragmentManager().findFragmentById(R.id.fragment_account_head).getView();
    }

    private static String headNumber(Fragment page) {
        return ((TextView) head(page).findViewById(R.id.tv_number)).getText().toString();
    }

    private Fragment showPage(int index) {
        ((ViewPager) account.findViewById(R.id.vp_account)).setCurrentItem(index);
        // setCurrentItem does not give the page a view at once, so this waits until it does. The
        // wait relies on getItem returning the same fragment that the pager shows.
        UiTestSupport.waitUntil(() -> pages.getItem(index).getView() != null);
        return pages.getItem(index);
    }

    private ListView list(Fragment page) {
        // Returns the page's ledger list; the page must already have a view, which showPage
        // ensures.
        return page.getView().findViewById(R.id.listView);
    }

    @Test
    public void showsTheBalanceCouponsAndCallMinutesTheServerHolds() {
        assertEquals("我的账户", ((TextView) account.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(6, pages.getCount());
        Fragment balance = showPage(BALANCE);
        // The balance header and its single ledger row both come from the server, so each is
        // polled.
        UiTestSupport.waitUntil(() -> "120.5".equals(headNumber(balance)));
        UiTestSupport.waitUntil(() -> list(balance).getAdapter().getCount() == 1);

        Fragment coupons = showPage(COUPONS);
        UiTestSupport.waitUntil(() -> list(coupons).getAdapter().getCount() == 2);
        // The header count of 2 matches the two coupon rows.
        assertEquals("2", headNumber(coupons));

        // no calls made yet: the free call time is all left
        Fragment calls = showPage(CALLS);
        // ten free minutes a month
        UiTestSupport.waitUntil(() -> "10".equals(headNumber(calls)));
        assertEquals("剩余隐号通话", ((TextView) head(calls).findViewById(R.id.tv_type)).getText().toString());
        // With no calls made, the no-data view shows and the list is hidden.
        assertEquals(View.VISIBLE, calls.getView().findViewById(R.id.rela_no_data).getVisibility());
        assertEquals(View.GONE, calls.getView().findViewById(R.id.rela_list).getVisibility());
    }

    @Test
    public void commissionAndDepositPagesListTheirOwnLedgers() {
        Fragment commission = showPage(COMMISSION);
        UiTestSupport.waitUntil(() -> list(commission).getAdapter().getCount() == 2);
        // The commission header reads 150.50, and row 1 is the reward still to be received.
        assertEquals("150.50", headNumber(commission));
        ListView rewards = list(commission);
        // Row 1 is built fresh from the adapter rather than taken from the ListView's children.
        View toReceive = rewards.getAdapter().getView(1, null, rewards);
        assertEquals("领取", ((TextView) toReceive.findViewById(R.id.tv_desc)).getText().toString());
        UiTestSupport.click(toReceive.findViewById(R.id.tv_desc));
        // Receiving asks for confirmation in a dialog, and dialog_positive confirms it.
        UiTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive));
        UiTestSupport.waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // the page reloads 100 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // After the main looper is idled for the 100 ms reload, row 1 is rebuilt and must read
        // 已领取.
        UiTestSupport.waitUntil(() -> "已领取".equals(((TextView) list(commission).getAdapter()
                .getView(1, null, list(commission)).findViewById(R.id.tv_desc)).getText().toString()));

        // no ride deposit paid: nothing to refund
        Fragment deposit = showPage(DEPOSIT);
        // The deposit header reads 0.00, the no-data view shows, and the header hides its withdraw
        // button.
        UiTestSupport.waitUntil(() -> "0.00".equals(headNumber(deposit)));
        assertEquals(View.VISIBLE, deposit.getView().findViewById(R.id.rela_no_data).getVisibility());
        assertEquals(View.GONE, head(deposit).findViewById(R.id.tv_withdraw_deposit).getVisibility());
    }

    @Test
    public void withdrawsToWeChatOnceBound() {
        // the report reward goes to WeChat: the account has none, so the bind page opens
        Fragment report = showPage(REPORT);
        // With no WeChat bound, the report page's withdraw button starts WithdrawalBindActivity
        // instead of a withdrawal.
        UiTestSupport.waitUntil(() -> "20".equals(headNumber(report)));
        UiTestSupport.click(head(report).findViewById(R.id.tv_withdraw_deposit));
        assertEquals(WithdrawalBindActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());

        Fragment balance = showPage(BALANCE);
        UiTestSupport.waitUntil(() -> "120.5".equals(headNumber(balance)));
        View withdraw = head(balance).findViewById(R.id.tv_withdraw_deposit);
        assertEquals(View.VISIBLE, withdraw.getVisibility());
        assertEquals("提现", ((TextView) withdraw).getText().toString());
        // laid out below the ledger with room to tap
        UiTestSupport.waitUntil(() -> withdraw.getHeight() > 0);
        UiTestSupport.click(withdraw);
        // The first dialog confirms the withdrawal; it is kept so the bind prompt that follows can
        // be told apart from it.
        CenterTipsDialog confirm = (CenterTipsDialog) ShadowDialog.getLatestDialog();
        UiTestSupport.click(confirm.findViewById(R.id.dialog_positive));
        // asked to bind WeChat first; WeChat answers, the account is bound and the withdrawal goes on
        UiTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CenterTipsDialog && ShadowDialog.getLatestDialog() != confirm);
        // The WeChat answer is set only now, before the bind prompt is accepted, so the binding
        // receives it.
        UMShareAPI.setAuthResult(SHARE_MEDIA.WEIXIN, Map.of("unionid", "wx-union-62", "openid", "wx-open-62", "screen_name", "安家用户"));
        UiTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive));

        UiTestSupport.waitUntil(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        // The whole 120.5 is withdrawn: the header drops to 0.00 and the ledger gains a second
        // row.
        UiTestSupport.waitUntil(() -> "0.00".equals(headNumber(balance)));
        assertEquals(2, list(balance).getAdapter().getCount());

        // bound now: the report reward opens the withdrawal screen
        account = AccountTestSupport.open(new Intent("uuapp.action.wodezhanghu"), MyAccountActivity.class);
        // The screen is reopened so its pages load again with WeChat now bound, and pages must be
        // taken from the new pager.
        pages = (AccountHeadAdapter) ((ViewPager) account.findViewById(R.id.vp_account)).getAdapter();
        Fragment again = showPage(REPORT);
        UiTestSupport.waitUntil(() -> "20".equals(headNumber(again)));
        UiTestSupport.click(head(again).findViewById(R.id.tv_withdraw_deposit));
        // part of it is withdrawn: the rest stays to withdraw
        WithdrawDepositActivity withdrawal = AccountTestSupport.started(account, WithdrawDepositActivity.class);
        ((EditText) withdrawal.findViewById(R.id.edit_cash_withdrawal_amount)).setText("5");
        // Withdrawing 5 of the 20 reward leaves 15, which the reopened report page must show.
        UiTestSupport.click(withdrawal.findViewById(R.id.button_withdraw_deposit));
        UiTestSupport.waitUntil(withdrawal::isFinishing);
        assertEquals("已转入余额", ShadowToast.getTextOfLatestToast());
        account = AccountTestSupport.open(new Intent("uuapp.action.wodezhanghu"), MyAccountActivity.class);
        pages = (AccountHeadAdapter) ((ViewPager) account.findViewById(R.id.vp_account)).getAdapter();
        Fragment rest = showPage(REPORT);
        UiTestSupport.waitUntil(() -> "15".equals(headNumber(rest)));
        // then the rest: the reward is marked withdrawn
        UiTestSupport.click(head(rest).findViewById(R.id.tv_withdraw_deposit));
        WithdrawDepositActivity all = AccountTestSupport.started(account, WithdrawDepositActivity.class);
        // tv_all_withdrawal fills in the whole remaining amount before the withdrawal is
        // submitted.
        UiTestSupport.click(all.findViewById(R.id.tv_all_withdrawal));
        UiTestSupport.click(all.findViewById(R.id.button_withdraw_deposit));
        UiTestSupport.waitUntil(all::isFinishing);
        account = AccountTestSupport.open(new Intent("uuapp.action.wodezhanghu"), MyAccountActivity.class);
        pages = (AccountHeadAdapter) ((ViewPager) account.findViewById(R.id.vp_account)).getAdapter();
        Fragment done = showPage(REPORT);
        // Done once the header reads 0 and the single reward row is marked withdrawn.
        UiTestSupport.waitUntil(() -> "0".equals(headNumber(done)) && list(done).getAdapter().getCount() == 1);
        assertEquals("(提现成功)", ((TextView) list(done).getAdapter().getView(0, null, list(done)).findViewById(R.id.tv_state)).getText().toString());
    }

    /**
     * The screen refreshes the balance and deposit pages after a withdrawal, whichever page the
     * pager shows: the pages it has moved away from keep their header cards.
     */
    @Test
    public void aWithdrawalRefreshesTheWalletPagesOffScreen() {
        // an account with WeChat bound, as after withdrawsToWeChatOnceBound
        StandInServer.stored("users").forEach(u -> u.put("wxUid", "wx-open-62"));
        Fragment balance = showPage(BALANCE);
        UiTestSupport.waitUntil(() -> "120.5".equals(headNumber(balance)));
        ((ViewPager) account.findViewById(R.id.vp_account)).setCurrentItem(pages.getCount() - 1, false);
        // The pager jumps to the last page without animation, so the balance page is off screen
        // when the withdrawal runs; the test waits for that last page's view.
        UiTestSupport.waitUntil(() -> pages.getItem(pages.getCount() - 1).getView() != null);

        // Called directly with 20, skipping the dialogs; 120.5 minus 20 gives the 100.50 that the
        // off-screen balance header must show.
        account.withdrawDeposit("20");
        UiTestSupport.waitUntil(() -> "100.50".equals(headNumber(balance)));
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // showedToast checks every toast shown, not only the latest, so an error toast followed by
        // a success toast still fails the test.
        assertFalse(ShadowToast.showedToast("未知异常"));
    }

    @Test
    public void anAgentsCouponShowsItsQrCode() {
        Fragment coupons = showPage(COUPONS);
        UiTestSupport.waitUntil(() -> list(coupons).getAdapter().getCount() == 2);
        ListView list = list(coupons);
        View agentCoupon = null;
        // Finds the agent's coupon by its visible verification button; the other row must show no
        // expired mark.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row.findViewById(R.id.btn_verification).getVisibility() == View.VISIBLE) {
                agentCoupon = row;
            } else {
                // the new-user coupon is usable until it expires: no "expired" mark
                assertEquals(View.GONE, row.findViewById(R.id.img_status).getVisibility());
            }
        }
        // Clicking the agent coupon's verification button starts DiscountQRActivity.
        UiTestSupport.click(agentCoupon.findViewById(R.id.btn_verification));

        DiscountQRActivity qr = AccountTestSupport.started(account, DiscountQRActivity.class);
        // The QR screen fills in the name and the 200 amount, and loads its image asynchronously.
        UiTestSupport.waitUntil(() -> "张明".equals(((TextView) qr.findViewById(R.id.tv_user_name)).getText().toString()));
        assertEquals("200", ((TextView) qr.findViewById(R.id.tv_money)).getText().toString());
        UiTestSupport.waitUntil(() -> ((ImageView) qr.findViewById(R.id.img_scan_qr)).getDrawable() != null);
        // A drawable with a positive width shows that the QR code was actually drawn.
        assertTrue(((ImageView) qr.findViewById(R.id.img_scan_qr)).getDrawable().getIntrinsicWidth() > 0);
    }
}
