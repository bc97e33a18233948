package com.taldetor.jzhf.ui.entrust;

import android.app.Dialog;
import android.widget.EditText;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.entrust.widget.RatingBarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.click;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.myEntrusts;
import static org.junit.Assert.assertEquals;

/**
 * Job 50: rating an agent's service and appealing an agent's complaint change what the server
 * holds.
 */
@RunWith(RobolectricTestRunner.class)
public class EntrustDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        EntrustTestSupport.startLoggedIn();
    }

    @Test
    public void ratingTheServiceReachesTheServer() {
        EntrustTestSupport.postBuyRequest();
        EntrustListModel.ListBean.EntrustUsersBean agent = myEntrusts().get(0).getEntrustUsers().get(0);
        EntrustDetailActivity detail = Robolectric.buildActivity(EntrustDetailActivity.class,
                EntrustDetailActivity.getCallToServiceEvaluation(RuntimeEnvironment.getApplication(), agent)).setup().get();

        RatingBarView stars = (RatingBarView) detail.findViewById(R.id.custom_ratingbar);
        stars.getChildAt(3).performClick();
        detail.findViewById(R.id.submit).performClick();
        UiTestSupport.waitUntil(() -> "1".equals(myEntrusts().get(0).getEntrustUsers().get(0).getIsEvaluate()));
    }

    @Test
    public void appealingAComplaintReachesTheServer() {
        // a house entrusted for sale; its agent complains about the bounty
        EntrustTestSupport.registerSaleHouse();
        EntrustListModel.ListBean.EntrustUsersBean agent = myEntrusts().get(0).getEntrustUsers().get(0);
        StandInServer.agentComplains(agent.getPushLogId());

        EntrustDetailActivity detail = Robolectric.buildActivity(EntrustDetailActivity.class,
                EntrustDetailActivity.getCallDetail(RuntimeEnvironment.getApplication(), agent.getPushLogId(), "1")).setup().get();
        click(detail, "申诉");
        Dialog appeal = ShadowDialog.getLatestDialog();
        ((EditText) appeal.findViewById(R.id.edit_other)).setText("经纪人未按约定带看");
        appeal.findViewById(R.id.btn_submit).performClick();
        UiTestSupport.waitUntil(() -> "1".equals(myEntrusts().get(0).getEntrustUsers().get(0).getIsAppeal()));
        assertEquals("1", myEntrusts().get(0).getEntrustUsers().get(0).getIsAppeal());
    }
}
