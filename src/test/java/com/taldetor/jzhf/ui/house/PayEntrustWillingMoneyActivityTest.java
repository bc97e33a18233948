package com.taldetor.jzhf.ui.house;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.entrust.EntrustTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.clickLater;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.myEntrusts;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The exclusive (VIP) buy entrust, from its own screen ExclusiveReleaseEntrustActivity, for
 * one agent and the region that agent serves, asks its willing money; it is published, to that agent
 * alone, once the pay provider says the money is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayEntrustWillingMoneyActivityTest {

    @Before
    public void setUp() throws Exception {
        EntrustTestSupport.startLoggedIn();
    }

    @Test
    public void exclusiveEntrustIsPublishedOnceTheWillingMoneyIsPaid() throws Exception {
        // the exclusive buy entrust for agent 9002, who serves 高新区; it opens on its summary step
        AgentModel agent = new Gson().fromJson("{\"id\":\"9002\",\"userName\":\"李华\",\"regIds\":[\"102\"]}", AgentModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExclusiveReleaseEntrustActivity.class)
                .putExtra("agent", agent).putExtra("case_type", "1");
        ExclusiveReleaseEntrustActivity release = Robolectric.buildActivity(ExclusiveReleaseEntrustActivity.class, intent).setup().get();
        EntrustTestSupport.waitShows(release, "高新区(不限)");
        View step = release.getSupportFragmentManager().findFragmentById(R.id.src_view).getView();
        ((EditText) step.findViewById(R.id.edt_message)).setText("周末看房");
        clickLater(release.findViewById(R.id.btn_next_step));   // 发布委托
        UiTestSupport.waitUntil(() -> shadowOf(release).peekNextStartedActivity() != null);

        ActivityController<PayEntrustWillingMoneyActivity> controller = Robolectric.buildActivity(PayEntrustWillingMoneyActivity.class,
                shadowOf(release).getNextStartedActivity()).setup();
        PayEntrustWillingMoneyActivity pay = controller.get();
        assertEquals("意向金 100 元", ((TextView) pay.findViewById(R.id.tv_willing_money)).getText().toString());
        String before = pay.getTradeNo();
        clickLater(pay.findViewById(R.id.btn_pay));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alipay).performClick();
        UiTestSupport.waitUntil(() -> pay.getTradeNo() != null && !pay.getTradeNo().equals(before));

        // back from the pay app without paying: nothing is published
        controller.pause().resume();
        assertTrue(myEntrusts().isEmpty());

        StandInServer.markPaid(pay.getTradeNo());
        controller.pause().resume();
        next(pay, EntrustActivity.class);
        List<EntrustListModel.ListBean.EntrustUsersBean> agents = myEntrusts().get(0).getEntrustUsers();
        assertEquals(1, agents.size());
        assertEquals("9002", agents.get(0).getBrokerArchiveId());
        assertEquals("1", myEntrusts().get(0).getIsVip());
        assertEquals("高新区 不限", myEntrusts().get(0).getInfoSubject());
    }

    @Test
    public void aPublishRefusedAfterPayingIsTriedAgainWithoutASecondPayment() throws Exception {
        // the exclusive buy entrust for an agent the server no longer knows: it refuses the publish
        AgentModel agent = new Gson().fromJson("{\"id\":\"9099\",\"userName\":\"王强\",\"regIds\":[\"102\"]}", AgentModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExclusiveReleaseEntrustActivity.class)
                .putExtra("agent", agent).putExtra("case_type", "1");
        ExclusiveReleaseEntrustActivity release = Robolectric.buildActivity(ExclusiveReleaseEntrustActivity.class, intent).setup().get();
        EntrustTestSupport.waitShows(release, "高新区(不限)");
        clickLater(release.findViewById(R.id.btn_next_step));   // 发布委托
        UiTestSupport.waitUntil(() -> shadowOf(release).peekNextStartedActivity() != null);

        ActivityController<PayEntrustWillingMoneyActivity> controller = Robolectric.buildActivity(PayEntrustWillingMoneyActivity.class,
                shadowOf(release).getNextStartedActivity()).setup();
        PayEntrustWillingMoneyActivity pay = controller.get();
        clickLater(pay.findViewById(R.id.btn_pay));
        Dialog payWays = ShadowDialog.getLatestDialog();
        payWays.findViewById(R.id.tv_alipay).performClick();
        // the pay dialog closes as the order goes to the pay app
        UiTestSupport.waitUntil(() -> !payWays.isShowing() && !StandInServer.stored("payments").isEmpty());
        StandInServer.markPaid(pay.getTradeNo());
        int tries = StandInServer.stored("entrusts").size();
        controller.pause().resume();
        UiTestSupport.waitUntil(() -> StandInServer.stored("entrusts").size() > tries);   // the publish is refused

        // 支付 again: the willing money is paid, so only the publish is tried again
        clickLater(pay.findViewById(R.id.btn_pay));
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest.isShowing() && latest.findViewById(R.id.tv_alipay) != null) {   // a pay dialog: pay with Alipay
            latest.findViewById(R.id.tv_alipay).performClick();
        }
        UiTestSupport.waitUntil(() -> StandInServer.stored("entrusts").size() > tries + 1 || StandInServer.stored("payments").size() > 1);
        assertEquals(1, StandInServer.stored("payments").size());
        assertEquals("1", String.valueOf(StandInServer.stored("payments").get(0).get("payStatus")));
    }
}
