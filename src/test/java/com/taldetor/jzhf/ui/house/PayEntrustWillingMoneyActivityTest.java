package com.taldetor.jzhf.ui.house;

import android.widget.TextView;

import com.google.gson.Gson;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.ReleaseRepository;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.ReleaseBean;
import com.taldetor.jzhf.model.ReleaseResult;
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

import java.util.Collections;
import java.util.List;

import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.clickLater;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.myEntrusts;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 46: the exclusive (VIP) buy entrust ExclusiveReleaseEntrustActivity hands on, for one agent,
 * asks its willing money; it is published, to that agent alone, once the pay provider says the
 * money is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayEntrustWillingMoneyActivityTest {

    @Before
    public void setUp() throws Exception {
        EntrustTestSupport.startLoggedIn();
    }

    @Test
    public void exclusiveEntrustIsPublishedOnceTheWillingMoneyIsPaid() throws Exception {
        // what ExclusiveReleaseEntrustActivity holds for agent 9002, and the server's answer to its repeat check
        ReleaseBean release = new ReleaseBean();
        release.setAgent(new Gson().fromJson("{\"id\":\"9002\",\"userName\":\"李华\",\"regIds\":[\"102\"]}", AgentModel.class));
        release.setVip("1");
        release.setType("3");
        release.setUserid(PersonalRepository.getInstance().getUserInfos().getUserId());
        release.setCityid("1");
        release.setReg_id("102");
        release.setReg_name("高新区");
        release.setSection_ids(Collections.singletonList("10201"));
        release.setSection_names(Collections.singletonList("天府三街"));
        release.setUseageVal("1");
        release.setPrice("100");
        release.setPrice_h("200");
        ReleaseResult result = EntrustTestSupport.get(ReleaseRepository.getInstance().isRequestRepeat(false, "1"));

        ActivityController<PayEntrustWillingMoneyActivity> controller = Robolectric.buildActivity(PayEntrustWillingMoneyActivity.class,
                PayEntrustWillingMoneyActivity.getCallToPayReward(RuntimeEnvironment.getApplication(), release, result)).setup();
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
    }
}
