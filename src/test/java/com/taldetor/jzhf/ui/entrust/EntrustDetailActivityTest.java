package com.taldetor.jzhf.ui.entrust;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.EntrustDetailListBean;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.account.AgentDetailActivity;
import com.taldetor.jzhf.ui.entrust.widget.RatingBarView;
import com.taldetor.jzhf.ui.entrust.widget.ReportSuggestDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.click;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.get;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.myEntrusts;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.shown;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On an entrust's detail the user answers the viewing of a recommended house, rates the
 * house once the agent has shown it, rates the agent's service and appeals an agent's complaint;
 * each changes what the server holds. The agent's row opens the agent's page.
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
        ((EditText) detail.findViewById(R.id.edit_message_board)).setText("带看准时 讲解专业");
        detail.findViewById(R.id.submit).performClick();
        UiTestSupport.waitUntil(() -> "1".equals(myEntrusts().get(0).getEntrustUsers().get(0).getIsEvaluate()));
        assertEquals("带看准时 讲解专业", StandInServer.stored("ratings").get(0).get("text"));
    }

    @Test
    public void aSaleRatingOpenedByItsPushLoadsTheHouseAndReachesTheServer() {
        // a house entrusted for sale; its rating screen opened with the push log id alone
        EntrustTestSupport.registerSaleHouse();
        String pushLogId = myEntrusts().get(0).getEntrustUsers().get(0).getPushLogId();
        Intent rate = new Intent(RuntimeEnvironment.getApplication(), EntrustDetailActivity.class)
                .putExtra(EntrustDetailActivity.INTENT_PARAMS_TYPE, EntrustDetailActivity.ENTRUST_LEASE_SALE_EVALUATION)
                .putExtra(EntrustDetailActivity.INTENT_PARAMS_PUSH_LOG_ID, pushLogId);
        EntrustDetailActivity detail = Robolectric.buildActivity(EntrustDetailActivity.class, rate).setup().get();
        waitShows(detail, "春熙花园");

        ((RatingBarView) detail.findViewById(R.id.custom_ratingbar)).getChildAt(4).performClick();
        detail.findViewById(R.id.submit).performClick();
        UiTestSupport.waitUntil(() -> "1".equals(myEntrusts().get(0).getEntrustUsers().get(0).getIsEvaluate()));
    }

    /** The house the agent recommends on the push, as the server answers the detail screen. */
    static EntrustDetailListBean.Detabean recommended(String pushLogId) {
        return get(PublishdoneRepository.getInstance().getEntrustInfo(pushLogId, "1")).getHouseList().get(0);
    }

    /** The detail screen of a push, as the app opens it. */
    private static EntrustDetailActivity open(String pushLogId) {
        return Robolectric.buildActivity(EntrustDetailActivity.class,
                EntrustDetailActivity.getCallDetail(RuntimeEnvironment.getApplication(), pushLogId, "1")).setup().get();
    }

    @Test
    public void recommendedHouseIsAgreedToViewedAndRated() {
        // a buy request up to 300万; agent 9001 (one order) recommends his houses 1001, a true listing, and 1002
        EntrustTestSupport.postBuyRequest("300");
        String pushLogId = myEntrusts().get(0).getEntrustUsers().get(0).getPushLogId();
        ActivityController<EntrustDetailActivity> controller = Robolectric.buildActivity(EntrustDetailActivity.class,
                EntrustDetailActivity.getCallDetail(RuntimeEnvironment.getApplication(), pushLogId, "1")).setup();
        EntrustDetailActivity detail = controller.get();
        waitShows(detail, "1单");

        shown(detail, R.id.btn_look_house).performClick();
        UiTestSupport.waitUntil(() -> "1".equals(recommended(pushLogId).getSeeStatus()));

        // the agent shows the house; back on the screen, the user reports it as not as described
        StandInServer.agentShowedHouse(recommended(pushLogId).getRecomInfoId());
        controller.pause().resume();
        shown(detail, R.id.house_evaluation).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        // the rating opens on a real house: the user picks the report of a fake one
        ((RadioGroup) rating.findViewById(R.id.rbtn_real).getParent()).getChildAt(1).performClick();
        ((EditText) rating.findViewById(R.id.edit_message_board)).setText("房子实际面积比描述的小很多，采光也不好");
        rating.findViewById(R.id.btn_commit).performClick();
        UiTestSupport.waitUntil(() -> "3".equals(recommended(pushLogId).getSeeStatus()));
        assertEquals("1", recommended(pushLogId).getComplainStatus());
        assertEquals("房子实际面积比描述的小很多，采光也不好", StandInServer.stored("ratings").get(0).get("text"));
        // the user's first report of a true listing this week: a true-listing complaint, not one past the week's two
        UiTestSupport.waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ReportSuggestDialog && d.isShowing()));
    }

    @Test
    public void everyRecommendedHouseShowsItsTagsByName() {
        // up to 300万 agent 9001 recommends both his houses: 1001 (满五唯一, 近地铁) and 1002 (近地铁)
        EntrustTestSupport.postBuyRequest("300");
        String pushLogId = myEntrusts().get(0).getEntrustUsers().get(0).getPushLogId();
        EntrustDetailActivity detail = open(pushLogId);
        waitShows(detail, "近地铁");
        // the list in the scrolling detail lays out every house, not just the first
        waitShows(detail, "春熙花园 精装三房");
        waitShows(detail, "东大街 两房");
    }

    @Test
    public void agentRowOpensTheAgentsPage() {
        EntrustTestSupport.postBuyRequest();
        String pushLogId = myEntrusts().get(0).getEntrustUsers().get(0).getPushLogId();
        EntrustDetailActivity detail = open(pushLogId);
        waitShows(detail, "张明");
        UiTestSupport.click(shown(detail, R.id.rela_agent));
        Intent agent = shadowOf(detail).getNextStartedActivity();
        assertEquals(AgentDetailActivity.action, agent.getAction());
        assertEquals("9001", agent.getStringExtra("intent_params_agent_id"));
    }

    @Test
    public void refusedViewingIsStampedRefused() {
        EntrustTestSupport.postBuyRequest();
        String pushLogId = myEntrusts().get(0).getEntrustUsers().get(0).getPushLogId();
        EntrustDetailActivity detail = open(pushLogId);

        shown(detail, R.id.btn_no_look_house).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        UiTestSupport.waitUntil(() -> "1".equals(recommended(pushLogId).getRecomHouseStatus()));
        shown(detail, R.id.iv_shelves);
    }

    @Test
    public void appealingAComplaintReachesTheServer() {
        // a house entrusted for sale; its agent complains about the bounty
        EntrustTestSupport.registerSaleHouse();
        EntrustListModel.ListBean.EntrustUsersBean agent = myEntrusts().get(0).getEntrustUsers().get(0);
        StandInServer.agentComplains(agent.getPushLogId());

        EntrustDetailActivity detail = open(agent.getPushLogId());
        click(detail, "申诉");
        Dialog appeal = ShadowDialog.getLatestDialog();
        ((EditText) appeal.findViewById(R.id.edit_other)).setText("经纪人未按约定带看");
        appeal.findViewById(R.id.btn_submit).performClick();
        UiTestSupport.waitUntil(() -> "1".equals(myEntrusts().get(0).getEntrustUsers().get(0).getIsAppeal()));
        assertEquals("1", myEntrusts().get(0).getEntrustUsers().get(0).getIsAppeal());

        // opened again: the agent is not under complaint, and a second appeal is told the first is in
        EntrustDetailActivity again = open(agent.getPushLogId());
        click(again, "申诉");
        assertEquals("您已提交申诉，客服会尽快联系您。", ShadowToast.getTextOfLatestToast());
        assertEquals("屏蔽", ((TextView) again.findViewById(R.id.btn_toolbar_shield)).getText().toString());
    }

    @Test
    public void backFromAServiceRatingOpenedInChatGoesBackToTheChat() {
        // the chat's entrust card opens the agent's service rating as from chat
        EntrustTestSupport.postBuyRequest();
        EntrustListModel.ListBean.EntrustUsersBean agent = myEntrusts().get(0).getEntrustUsers().get(0);
        EntrustDetailActivity detail = Robolectric.buildActivity(EntrustDetailActivity.class,
                EntrustDetailActivity.getCallToServiceEvaluation(RuntimeEnvironment.getApplication(), agent, true)).setup().get();

        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("finish", shadowOf(detail).getResultIntent().getStringExtra("type"));
        // the chat is shown again, not my entrusts on top of it
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void backFromAnAgentsDetailOpenedOnThePushScreenOpensMyEntrusts() {
        EntrustTestSupport.postBuyRequest();
        String pushLogId = myEntrusts().get(0).getEntrustUsers().get(0).getPushLogId();
        // the push screen's agent avatar opens the detail and closes the push screen
        EntrustDetailActivity detail = Robolectric.buildActivity(EntrustDetailActivity.class,
                EntrustDetailActivity.getCallDetail(RuntimeEnvironment.getApplication(), pushLogId, true)).setup().get();

        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent list = shadowOf(detail).getNextStartedActivity();
        assertEquals(EntrustActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(list.getBooleanExtra(EntrustActivity.IS_JUMP_TO_MAINACTIVITY, false));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void tapOnASecondRefusedHouseOpensItsDeleteAndDeletesNothing() {
        // agent 9001 recommends 1001 and 1002; the user refuses to view both, as the rows' buttons send it
        EntrustTestSupport.postBuyRequest("300");
        String pushLogId = myEntrusts().get(0).getEntrustUsers().get(0).getPushLogId();
        for (EntrustDetailListBean.Detabean house : get(PublishdoneRepository.getInstance().getEntrustInfo(pushLogId, "1")).getHouseList()) {
            get(PublishdoneRepository.getInstance().noLookHouseOfCustomer(house.getRecomInfoId(), house.getIsVip()));
        }
        EntrustDetailActivity detail = open(pushLogId);
        waitShows(detail, "春熙花园 精装三房");
        waitShows(detail, "东大街 两房");
        List<View> rows = EntrustTestSupport.swipeRows(detail);
        assertEquals(2, rows.size());

        EntrustTestSupport.openTheFirstDeleteAndTapTheSecondRow(detail, rows);
        assertEquals(2, get(PublishdoneRepository.getInstance().getEntrustInfo(pushLogId, "1")).getHouseList().size());
    }
}
