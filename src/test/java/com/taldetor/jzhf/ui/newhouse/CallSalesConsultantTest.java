/*
 * Covers contacting a development's sales consultants. One test chats with one consultant and
 * dials another's number. Two voice-call tests share callAnsweredByTheConsultant, which logs in to
 * IM, opens the call and has the consultant answer. The helper stores the detail activity and the
 * call-timing service controller in fields that the tests read afterwards, so it must run before
 * either field is used. Each voice-call test lets two seconds of real time pass and ends the call
 * from one side. It then drives the timing service again through ImTests.timeCall and waits for
 * one call record on the server.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.service.StatisticsPhoneTimeService;
import com.taldetor.jzhf.yunxin.ImTests;
import com.taldetor.jzhf.yunxin.ui.activity.AVVrKFChatActivity;
import com.taldetor.jzhf.yunxin.ui.activity.P2PMessageActivity;
import com.taldetor.jzhf.yunxin.ui.service.LoginIMService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From a development the logged-in user picks a sales consultant and chats with them, and
 * calls another one's 400 number after confirming; each contact is recorded on the server. A
 * consultant's 语音通话 stays on the call screen, and the call they answer and hang up is recorded; the user can mute it
 * and end it with 结束, which records it too and leaves them on the development's page.
 */
@RunWith(RobolectricTestRunner.class)
public class CallSalesConsultantTest {

    @Before
    public void setUp() throws Exception {
        NewHouseTestSupport.start(true);
    }

    @Test
    public void chatWithOneConsultantAndCallAnother() {
        NewHouseDetailActivity detail = Robolectric.buildActivity(NewHouseDetailActivity.class,
                NewHouseDetailActivity.callToDetail(RuntimeEnvironment.getApplication(), "501")).setup().get();
        ListView sales = detail.findViewById(R.id.listview_newhouse_seller_phone);
        // Both consultants must be loaded before the popup is opened and before row 1 is used
        // below.
        NewHouseTestSupport.waitFor(() -> sales.getAdapter().getCount() == 2);

        detail.findViewById(R.id.rela_counselor).performClick();                  // 置业顾问
        // The popup is shown asynchronously and is found through the application's shadow, not the
        // activity's.
        NewHouseTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow consultants = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("陈静", ((TextView) consultants.getContentView().findViewById(R.id.tv_agent_name)).getText().toString());
        consultants.getContentView().findViewById(R.id.tv_im).performClick();
        // The chat intent is only recorded, not launched, so its target and extras can be checked
        // directly.
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("ld_9101", chat.getStringExtra("account"));
        // Opening the chat also records a footprint on the server; waiting for exactly one shows
        // that the single contact made a single record.
        NewHouseTestSupport.waitFor(() -> StandInServer.stored("footprints").size() == 1);

        // getView builds row 1 fresh from the adapter, so the click reaches the listener bound to
        // the second consultant.
        sales.getAdapter().getView(1, null, sales).findViewById(R.id.img_company_call).performClick();   // 刘洋's 400 number
        // Dialling happens only after the confirm dialog's positive button; without this click no
        // dial intent would be started.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();                 // 呼叫
        Intent dial = shadowOf(detail).getNextStartedActivity();
        // ACTION_DIAL opens the dialler with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000009102", dial.getDataString());
    }

    @Test
    public void aVoiceCallToAConsultantStaysOnTheCallScreenAndIsRecordedAfterTheHangUp() throws Exception {
        callAnsweredByTheConsultant();
        // Real time has to pass between the answer and the hang-up; the callLength >= 2 check
        // below relies on these two seconds.
        Thread.sleep(2000);                                                      // they talk for 2 s
        // The hang-up comes from the consultant's side this time; the other voice-call test ends
        // it from the user's side.
        AVChatManager.getInstance().peerHangUp();
        // Drives the timing service again after the hang-up, so it handles the finished call
        // before the server is polled.
        ImTests.timeCall(timer);
        NewHouseTestSupport.waitFor(() -> StandInServer.stored("calls").size() == 1);
        Map<String, Object> stored = StandInServer.stored("calls").get(0);
        assertEquals("陈静", stored.get("calledOwnerName"));
        assertEquals("501", stored.get("caseId"));
        assertEquals("6", stored.get("caseType"));
        // String.valueOf accepts whatever type the stored map holds before it is parsed; at least
        // 2 matches the sleep above.
        assertTrue(Long.parseLong(String.valueOf(stored.get("callLength"))) >= 2);
    }

    @Test
    public void theUserMutesAndEndsAVoiceCallAndIsBackOnTheDevelopment() throws Exception {
        AVVrKFChatActivity call = callAnsweredByTheConsultant();
        assertEquals(View.GONE, call.findViewById(R.id.rele_user_info).getVisibility());   // no VR start row
        call.findViewById(R.id.img_mute).performClick();                                    // 静音
        // Checks that the mute reached the AV chat manager itself, not just the button's look.
        assertTrue(AVChatManager.getInstance().isLocalAudioMuted());
        Thread.sleep(2000);                                                      // they talk for 2 s
        call.findViewById(R.id.tv_cancel).performClick();                                   // 结束
        ImTests.timeCall(timer);
        // Ending with 结束 finishes the call screen and resets the current chat id to 0; because
        // nothing else is started, the development page below stays open.
        assertTrue(call.isFinishing());
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
        assertNull(shadowOf(call).getNextStartedActivity());                     // nothing opens over the development
        assertFalse(detail.isFinishing());
        NewHouseTestSupport.waitFor(() -> StandInServer.stored("calls").size() == 1);
        assertEquals("501", StandInServer.stored("calls").get(0).get("caseId"));
    }

    /**
     * Set by callAnsweredByTheConsultant and read by the voice-call tests afterwards; null until
     * that helper has run.
     */
    private NewHouseDetailActivity detail;
    /**
     * Controller of the call-timing service; the helper creates it after the answer, and each test
     * drives it again once the call ends.
     */
    private ServiceController<StatisticsPhoneTimeService> timer;

    /** From development 501, 置业顾问 → 陈静's 语音通话, which she answers; the call-timing service is running. */
    private AVVrKFChatActivity callAnsweredByTheConsultant() {
        // Camera and audio are granted through the application's shadow before anything starts the
        // call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Starts the IM login service with flags 0 and start id 1.
        Robolectric.buildService(LoginIMService.class).create().startCommand(0, 1);
        // Waiting for LOGINED before opening the development means the voice call is placed with
        // an IM session already in place.
        NewHouseTestSupport.waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED);
        detail = Robolectric.buildActivity(NewHouseDetailActivity.class,
                NewHouseDetailActivity.callToDetail(RuntimeEnvironment.getApplication(), "501")).setup().get();
        ListView sales = detail.findViewById(R.id.listview_newhouse_seller_phone);
        NewHouseTestSupport.waitFor(() -> sales.getAdapter().getCount() == 2);

        detail.findViewById(R.id.rela_counselor).performClick();                  // 置业顾问: 陈静
        NewHouseTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_phone).performClick();
        AVVrKFChatActivity call = NewHouseTestSupport.next(detail, AVVrKFChatActivity.class);
        // A non-zero chat id means the outgoing call has been placed.
        NewHouseTestSupport.waitFor(() -> AVChatManager.getInstance().getCurrentChatId() != 0);
        assertFalse(call.isFinishing());

        // Simulates the callee agreeing; the timing service is created only after this, so it
        // starts with the call already answered.
        AVChatManager.getInstance().peerAck(AVChatEventType.CALLEE_ACK_AGREE);
        timer = Robolectric.buildService(StatisticsPhoneTimeService.class).create();
        ImTests.timeCall(timer);
        return call;
    }
}
