/*
 * Drives a logged-in user from the home screen through house 1003's VR button into the VR chat
 * screen, places a call to the agent, has the chat manager play the agent answering and then
 * hanging up, and rates the service on the screen that opens next. The peerAck and peerHangUp
 * calls act as the agent, so each is sent only after the screen reaches the state it answers: a
 * call id set, then the connected icon shown. The rating is checked twice: on screen, by the
 * success toast and the screen finishing, and at StandInServer, by the last rating record it
 * stored.
 */
package com.taldetor.jzhf.ui.house;

import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.entrust.widget.RatingBarView;
import com.taldetor.jzhf.yunxin.ui.activity.AVVrKFChatActivity;
import com.taldetor.jzhf.yunxin.ui.activity.ServiceEvaluationActivtiy;
import com.taldetor.jzhf.yunxin.ui.service.LoginIMService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A house with a VR tour (camera type 3) opens the VR screen, the user calls the agent,
 * the agent answers and hangs up, and the user rates the service.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseVrTourTest {
    @Before
    public void setUp() throws Exception {
        // Resets StandInServer, re-arms ButterKnife's click debouncing and waits until the last
        // test's saved user is gone, so each test starts logged out.
        HouseTestSupport.useStandInServer();
    }

    @Test
    public void theVrTourCallsTheAgentAndTheServiceIsRated() throws Exception {
        MainActivity main = HouseTestSupport.startMain();
        HouseTestSupport.logIn();
        // Creating and starting the IM login service by hand runs its login; the wait holds until
        // the SDK reports LOGINED, so the call below is made from a logged-in IM client.
        Robolectric.buildService(LoginIMService.class).create().startCommand(0, 1);
        UiTestSupport.waitUntil(() -> NIMClient.getStatus() == StatusCode.LOGINED);
        HouseDetailsActivity details = HouseTestSupport.openHouse(main, "1003");

        HouseTestSupport.tap(details.findViewById(R.id.btn_720));
        AVVrKFChatActivity vr = HouseTestSupport.started(AVVrKFChatActivity.class);
        HouseTestSupport.tap(vr.findViewById(R.id.tv_online_netcall));
        // The current chat id turns nonzero once the outgoing call is placed, so the agent's
        // answer is only sent after that.
        UiTestSupport.waitUntil(() -> AVChatManager.getInstance().getCurrentChatId() != 0);
        AVChatManager.getInstance().peerAck(AVChatEventType.CALLEE_ACK_AGREE);
        // The net icon becoming visible marks the screen's connected state; the hang-up is sent
        // only then.
        UiTestSupport.waitUntil(() -> vr.findViewById(R.id.rele_net_icon).getVisibility() == android.view.View.VISIBLE);
        AVChatManager.getInstance().peerHangUp();
        UiTestSupport.waitUntil(vr::isFinishing);

        // Ending the call starts the rating screen; started() passes over any other screens
        // recorded in between.
        ServiceEvaluationActivtiy rating = HouseTestSupport.started(ServiceEvaluationActivtiy.class);
        TextView company = rating.findViewById(R.id.tv_company_name);
        UiTestSupport.waitUntil(() -> company.getText().length() > 0);
        // Tapping child 3, the fourth star, must store star 4, as the last assertion checks.
        HouseTestSupport.tap(((RatingBarView) rating.findViewById(R.id.custom_ratingbar)).getChildAt(3));
        HouseTestSupport.tap(rating.findViewById(R.id.tv_submit));
        UiTestSupport.waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rating.isFinishing());
        // The newest entry in the ratings store is the one this submit made; archive 9002 and case
        // 1003 tie it to the agent and the house rated.
        Map<String, Object> stored = StandInServer.stored("ratings").get(StandInServer.stored("ratings").size() - 1);
        assertEquals("9002", String.valueOf(stored.get("archiveId")));
        assertEquals("1003", String.valueOf(stored.get("caseId")));
        assertEquals("4", String.valueOf(stored.get("star")));
    }
}
