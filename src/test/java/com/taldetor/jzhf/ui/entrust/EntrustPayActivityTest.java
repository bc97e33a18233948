package com.taldetor.jzhf.ui.entrust;

import android.content.Intent;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.UiTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.myEntrusts;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.next;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 51: the fee of an agent's deal is paid through the pay app; the order stays unpaid until the
 * pay provider says it is paid, and only then is the deal rated.
 */
@RunWith(RobolectricTestRunner.class)
public class EntrustPayActivityTest {

    @Before
    public void setUp() throws Exception {
        EntrustTestSupport.startLoggedIn();
        EntrustTestSupport.postBuyRequest();
    }

    @Test
    public void feeIsUnpaidUntilThePayProviderSaysPaid() throws Exception {
        EntrustListModel.ListBean.EntrustUsersBean agent = myEntrusts().get(0).getEntrustUsers().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntrustPayActivity.class).putExtra("intent_params_agent", agent);
        ActivityController<EntrustPayActivity> controller = Robolectric.buildActivity(EntrustPayActivity.class, intent).setup();
        EntrustPayActivity pay = controller.get();
        UiTestSupport.waitUntil(() -> ((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString().contains("1"));

        String before = pay.getTradeNo();
        EntrustTestSupport.clickLater(pay.findViewById(R.id.btn_pay));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alipay).performClick();
        UiTestSupport.waitUntil(() -> pay.getTradeNo() != null && !pay.getTradeNo().equals(before));

        // back from the pay app without paying
        controller.pause().resume();
        UiTestSupport.waitUntil(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(pay).peekNextStartedActivity());

        StandInServer.markPaid(pay.getTradeNo());
        controller.pause().resume();
        next(pay, EntrustDetailActivity.class);
    }
}
