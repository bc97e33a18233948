/*
 * Drives P2PMessageActivity, the one-to-one chat, under Robolectric after setUp logs a user into
 * the app and the IM client. Each test opens the chat through a SessionHelper call and then builds
 * the activity from the intent that call started, so the chat gets exactly the extras the app
 * gives it. Messages are found by laying out the RecyclerView and walking it for a TextView with
 * the given text. Incoming messages are injected through NimCloud, and sent ones are read back
 * from NimCloud's history or from the IM client's local store. Further tests follow the location
 * picker, the direct call to a consultant, and the hidden-number call whose record StandInServer
 * stores.
 */
package com.taldetor.jzhf.yunxin.ui.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.service.StatisticsPhoneTimeService;
import com.taldetor.jzhf.yunxin.ImTests;
import com.taldetor.jzhf.yunxin.ui.extension.HousePreviewMessageAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.LocationAttchment;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nimlib.NimCloud;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 1:1 chat with an agent. */
@RunWith(RobolectricTestRunner.class)
public class P2PMessageActivityTest {
    /** An agent of the server's data. */
    private static final String AGENT = "9001";

    /**
     * Robolectric's application. SessionHelper starts activities on it, and its shadow records
     * them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ImTests.startServer();
        // login also runs the IM login service, so the IM client is logged in before any chat
        // opens.
        ImTests.login();
    }

    @After
    public void tearDown() {
        // Logs the IM client out, which undoes the login done in setUp.
        NIMClient.getService(AuthService.class).logout();
    }

    /** Opens the chat the way the app's SessionHelper started it. */
    private P2PMessageActivity openStartedChat() throws InterruptedException {
        // Consumes the activity intent that SessionHelper just started; that intent must be for
        // the chat.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), started.getComponent().getClassName());
        // setup() runs the activity through create, start, resume and visible, so its views can
        // exist when the wait below checks them.
        ActivityController<P2PMessageActivity> controller = Robolectric.buildActivity(P2PMessageActivity.class, started).setup();
        P2PMessageActivity activity = controller.get();
        ImTests.waitFor(() -> activity.findViewById(R.id.messageListView) != null);
        return activity;
    }

    /** The chat's + panel, 位置: the location picker it starts. */
    private static LocationOriginActivity openLocationPicker(P2PMessageActivity activity) {
        // This bottom layout holds both the + button and the panel that the + opens, so both are
        // found by their text under it.
        View panel = activity.findViewById(R.id.messageActivityBottomLayout);
        find(panel, "+").performClick();
        find(panel, "位置").performClick();
        // The picker is built from the intent the 位置 tap started, in the same way openStartedChat
        // builds the chat.
        return Robolectric.buildActivity(LocationOriginActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    private static boolean shows(View root, String text) {
        // contentEquals compares characters whatever the CharSequence type, so spanned text
        // matches too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        // Walks every descendant depth first and returns true at the first TextView whose text is
        // equal as a whole.
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean listShows(P2PMessageActivity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.messageListView);
        // A RecyclerView creates item views only when it is laid out, so it is measured and laid
        // out at a fixed 1080×1920 before the search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return shows(list, text);
    }

    @Test
    public void chatFromAHouseShowsTheHouseCard() throws Exception {
        // The card a house's page hands to the chat (HouseDetailsActivity.imChat).
        HousePreviewMessageAttachment card = new HousePreviewMessageAttachment(99);
        card.setTitle("[出售]春熙路精装两居");
        card.setHouseprice("120");
        card.setHousepriceunit("万");
        IMMessage message = MessageBuilder.createCustomMessage(AGENT, SessionTypeEnum.P2P, card);
        CustomMessageConfig config = new CustomMessageConfig();
        // The card must not add to the unread count.
        config.enableUnreadCount = false;
        message.setConfig(config);
        // Marks the card as an already sent message.
        message.setStatus(MsgStatusEnum.success);

        // startP2PSession2 passes the card message into the chat together with the agent's
        // account.
        SessionHelper.startP2PSession2(app, AGENT, true, message);
        P2PMessageActivity activity = openStartedChat();

        // The card shows the house title, its "[出售]" tag as the type flag.
        ImTests.waitFor(() -> listShows(activity, "春熙路精装两居"));
        // The title is shown without its bracketed tag, and 出售 is shown on its own.
        assertTrue(listShows(activity, "出售"));
    }

    /** The view in the list showing text. */
    private static View find(View root, String text) {
        // Uses the same walk as shows, but returns the first matching view, or null when nothing
        // matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A location the agent sent shows in the chat and opens on the map. */
    @Test
    public void receivedLocationOpensOnTheMap() throws Exception {
        // Opened with no extras: a plain chat with the agent.
        SessionHelper.startP2PSession(app, AGENT, null, null);
        P2PMessageActivity activity = openStartedChat();

        // The agent's location message, as it travels.
        NimCloud.receiveCustom(AGENT, "{\"type\":105,\"data\":{\"size\":0,\"locationAddTitle\":\"春熙路地铁站\","
                + "\"locationAddSubTitle\":\"成都市锦江区春熙路\",\"locationLongitude\":104.0820,\"locationLatitude\":30.6560}}", null);

        ImTests.waitFor(() -> listShows(activity, "春熙路地铁站"));
        View item = find(activity.findViewById(R.id.messageListView), "春熙路地铁站");
        // The text view may have no click listener of its own, so the loop climbs the parents to
        // the first view that handles taps.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationInformationActivity.class.getName(), opened.getComponent().getClassName());
        // The extras pass on the received fields: the subtitle and the latitude as they were sent.
        assertEquals("成都市锦江区春熙路", opened.getStringExtra("locationAddSubTitle"));
        assertEquals(30.6560, opened.getDoubleExtra("locationLatitude", 0), 1e-6);
    }

    /** The place chosen around my location, not the first one, is the location sent. */
    @Test
    public void sentLocationIsThePlaceChosen() throws Exception {
        // The location and storage permissions are granted before the picker opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SessionHelper.startP2PSession(app, AGENT, null, null);
        P2PMessageActivity activity = openStartedChat();
        LocationOriginActivity picker = openLocationPicker(activity);
        ListView around = picker.findViewById(R.id.lvPoiList);
        // Waits for more than one place so that row 1 exists. Choosing row 1 shows that the chosen
        // row, not the first, is the one sent.
        ImTests.waitFor(() -> around.getVisibility() == View.VISIBLE && around.getAdapter() != null && around.getAdapter().getCount() > 1);
        // A height above 0 means the map took part of the screen in layout.
        assertTrue(picker.findViewById(R.id.mMapView).getHeight() > 0);                   // the map shows, to be dragged
        PoiInfo chosen = (PoiInfo) around.getAdapter().getItem(1);
        // A null view is enough here, since the listener only needs position 1.
        around.performItemClick(null, 1, 0);
        // Runs the main-thread work that the click posted.
        shadowOf(Looper.getMainLooper()).idle();                                          // the map moves to it
        String title = chosen.name;
        picker.findViewById(R.id.tv_send_msg).performClick();                            // 发送
        shadowOf(Looper.getMainLooper()).idle();
        // Advances the paused main looper's clock and runs what was due, instead of sleeping in
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));                  // the snapshot is taken 1 s later

        ImTests.waitFor(() -> listShows(activity, title));
        // The message carries the map's snapshot as its picture.
        List<IMMessage> sent = NimCloud.history(NimUIKit.getAccount(), AGENT);
        // The newest message in the history is taken to be the one just sent.
        LocationAttchment location = (LocationAttchment) sent.get(sent.size() - 1).getAttachment();
        assertTrue(location.getSize() > 0);
        // The recorded size must match the bytes of the file at the recorded path.
        assertEquals(location.getSize(), new File(location.getPath()).length());
        View item = find(activity.findViewById(R.id.messageListView), title);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        // The sent location opens at the latitude of the chosen place.
        assertEquals(chosen.location.latitude, shadowOf(activity).getNextStartedActivity().getDoubleExtra("locationLatitude", 0), 1e-6);
    }

    /** Where location isn't allowed, the location picker lists the places around its map. */
    @Test
    public void locationPickerWithoutAFixListsThePlacesAround() throws Exception {
        // The picker starts without a last known fix.
        UiTestSupport.forgetTheLastFix();
        SessionHelper.startP2PSession(app, AGENT, null, null);
        P2PMessageActivity activity = openStartedChat();
        LocationOriginActivity picker = openLocationPicker(activity);
        ListView around = picker.findViewById(R.id.lvPoiList);
        // Even so, at least one place must be listed.
        ImTests.waitFor(() -> around.getVisibility() == View.VISIBLE && around.getAdapter() != null && around.getAdapter().getCount() > 0);
    }

    @Test
    public void sentTextIsStoredAndShown() throws Exception {
        SessionHelper.startP2PSession(app, AGENT, null, null);
        P2PMessageActivity activity = openStartedChat();
        ImTests.waitFor(() -> activity.findViewById(R.id.editTextMessage) != null);

        EditText input = activity.findViewById(R.id.editTextMessage);
        input.setText("这套房还在吗");
        activity.findViewById(R.id.buttonSendMessage).performClick();

        // What the IM client's local store holds of the chat once the send has completed.
        List<IMMessage> stored = new ArrayList<>();
        // Waiting for the list first means the chat has handled the send before the store is
        // queried.
        ImTests.waitFor(() -> listShows(activity, "这套房还在吗"));
        // An empty message for the agent's P2P session anchors a query of up to 100 stored
        // messages.
        NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage(AGENT, SessionTypeEnum.P2P, 0),
                QueryDirectionEnum.QUERY_OLD, 100, true).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> param) {
                // Keeps only the messages that carry the sent text.
                for (IMMessage m : param) {
                    if ("这套房还在吗".equals(m.getContent())) {
                        stored.add(m);
                    }
                }
            }

            // A failed query adds nothing to stored.
            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        ImTests.waitFor(() -> !stored.isEmpty());
        // The stored message reached success status.
        assertEquals(MsgStatusEnum.success, stored.get(0).getStatus());
        // The input is cleared after sending.
        assertEquals("", input.getText().toString());
        assertTrue(listShows(activity, "这套房还在吗"));
    }

    /** In a sales consultant's chat the call icon's 电话 dials their mobile; the call is timed. */
    @Test
    public void consultantsPhoneCallDialsTheirMobile() throws Exception {
        // Opens the chat with account ld_9101 through the new-house entry point. The server's data
        // gives that account the mobile checked below.
        SessionHelper.startP2PSessionFromNewHouse(app, "ld_9101", true);
        P2PMessageActivity activity = openStartedChat();
        activity.findViewById(R.id.img_im_title_call).performClick();              // the call icon
        // The call icon opens a dialog of call options, which is the latest dialog shown.
        ImTests.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_call).performClick();      // 电话
        // Runs the posted work so the dialog closes and the dial intent is issued.
        shadowOf(Looper.getMainLooper()).idle();                                   // the dialog closes

        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI hands the number to the dialer without placing the call.
        assertEquals("tel:13900000101", dial.getDataString());
        // The timing service is started together with the dial.
        Intent timing = shadowOf(activity).getNextStartedService();                     // the call is timed
        assertEquals(StatisticsPhoneTimeService.class.getName(), timing.getComponent().getClassName());
    }

    /** The call icon's 隐号拨打 calls the agent from the call screen; the call they answer and hang up is stored. */
    @Test
    public void hiddenNumberCallReachesTheAgentAndIsStored() throws Exception {
        // Camera, audio and storage are granted beforehand for the call screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SessionHelper.startP2PSession(app, AGENT, null, null);
        P2PMessageActivity activity = openStartedChat();
        activity.findViewById(R.id.img_im_title_call).performClick();              // the call icon
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_hide_call).performClick();   // 隐号拨打

        Intent started = shadowOf(activity).getNextStartedActivity();
        // When nothing was started, null is compared, which gives a failed assertion instead of a
        // NullPointerException.
        assertEquals(AVVrKFChatActivity.class.getName(), started == null ? null : started.getComponent().getClassName());
        // KEY_ACCOUNT names the agent to be called.
        assertEquals(AGENT, started.getStringExtra("KEY_ACCOUNT"));
        AVVrKFChatActivity call = Robolectric.buildActivity(AVVrKFChatActivity.class, started).setup().get();
        // A non-zero current chat id shows that the call was placed.
        ImTests.waitFor(() -> AVChatManager.getInstance().getCurrentChatId() != 0);
        // The call screen stays open while it waits for an answer.
        assertFalse(call.isFinishing());
        // Makes the agent's side answer the call.
        AVChatManager.getInstance().peerAck(AVChatEventType.CALLEE_ACK_AGREE);
        // The service is built and created here, and timeCall hands it the start intents the app
        // issued.
        ServiceController<StatisticsPhoneTimeService> timer = Robolectric.buildService(StatisticsPhoneTimeService.class).create();
        // Delivers the start intents that followed the answer.
        ImTests.timeCall(timer);
        Thread.sleep(2000);                                                       // they talk for 2 s (a call over 1 s is stored)
        AVChatManager.getInstance().peerHangUp();
        // Delivers the start intents that followed the hang-up.
        ImTests.timeCall(timer);
        // Exactly one call record must reach the server.
        ImTests.waitFor(() -> StandInServer.stored("calls").size() == 1);
        // The stored record names the agent as the server's data gives it.
        assertEquals("张明", StandInServer.stored("calls").get(0).get("calledOwnerName"));
    }
}
