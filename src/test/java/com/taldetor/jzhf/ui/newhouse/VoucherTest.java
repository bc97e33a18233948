package com.taldetor.jzhf.ui.newhouse;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.NewHouseListModel;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.newhouse.widget.DialogDeduction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The list's voucher filter opens the voucher houses; claiming the voucher starts its pay
 * order, which the pay provider leaves unpaid; once the provider confirms it, the voucher page
 * shows the user's voucher and its code.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest {

    @Before
    public void setUp() throws Exception {
        // Logged in, since the paid voucher is expected to show as the user's own.
        NewHouseTestSupport.start(true);
    }

    @Test
    public void claimTheVoucherAndSeeItOnceThePaymentIsConfirmed() {
        NewHouseListActivity list = NewHouseTestSupport.openMenu("uuapp.action.xinfang", NewHouseListActivity.class,
                new Intent().putExtra("case_type", "6"));
        NewHouseTestSupport.waitFor(() -> list.findViewById(R.id.check_coupon).isShown());
        list.findViewById(R.id.check_coupon).performClick();                               // 抵扣券

        // Built from the list's started intent rather than through next(), because the controller
        // is needed later for pause and resume.
        ActivityController<DeductionHousesActivity> page = Robolectric.buildActivity(DeductionHousesActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        DeductionHousesActivity vouchers = page.get();
        ListView houses = vouchers.findViewById(R.id.list_view);
        NewHouseTestSupport.waitFor(() -> houses.getAdapter() != null && houses.getAdapter().getCount() == 1);
        assertEquals("蓝湾国际", ((NewHouseListModel.NewHouseListBean) houses.getAdapter().getItem(0)).getBuildName());
        assertEquals("结束日期：2026-12-31", ((TextView) houses.getAdapter().getView(0, null, houses).findViewById(R.id.text_end_time)).getText().toString());
        assertEquals("200元抵20000元", ((TextView) houses.getAdapter().getView(0, null, houses).findViewById(R.id.text_houses_discount)).getText().toString());
        vouchers.findViewById(R.id.btn_rebate_type).performClick();                        // 立即领取

        // Pausing mirrors the page going behind the gate screen, so the later resume runs the
        // page's return path.
        page.pause();
        DeductionGateActivity gate = NewHouseTestSupport.next(vouchers, DeductionGateActivity.class);
        gate.findViewById(R.id.btn_pay).performClick();
        // Runs the queued main-looper work so the pay dialog exists before ShadowDialog reads it.
        NewHouseTestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alipay).performClick();
        // The first stored payment is taken as the claim's order.
        NewHouseTestSupport.waitFor(() -> !StandInServer.stored("payments").isEmpty());
        Map<String, Object> order = StandInServer.stored("payments").get(0);
        // the voucher's order (kind 5), for no case
        assertEquals("5", order.get("kind"));
        assertEquals("0", order.get("caseId"));

        // the pay provider confirms the order later; back on the voucher page it is the user's
        StandInServer.markPaid((String) order.get("orderNo"));
        // Finishing the gate, then resuming the page, mirrors going back to the voucher page once
        // payment is confirmed.
        gate.finish();
        page.resume();
        Button mine = vouchers.findViewById(R.id.btn_rebate_type);
        NewHouseTestSupport.waitFor(() -> "我的抵扣券".equals(mine.getText().toString()));
        mine.performClick();
        // After the relabel, the same button opens the voucher dialog instead of starting a claim.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogDeduction);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
