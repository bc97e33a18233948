/*
 * Checks how the app handles an entrust custom notification that arrives through the IM SDK. The
 * app broadcasts a refresh carrying the push's log id and detail text. Over an unrelated screen,
 * it also shows a tips dialog whose positive button opens the entrust detail. Before each test,
 * ImTests starts the IM server and logs the user in; after each test the IM account logs out.
 * Pushes are injected with NimCloud.notify from the system account, and results are awaited with
 * ImTests.waitFor.
 */
package com.taldetor.jzhf.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.entrust.EntrustDetailActivity;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.yunxin.ui.activity.MessageListActivity;
import com.taldetor.jzhf.yunxin.ImTests;
import com.netease.nimlib.NimCloud;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An entrust push sent through the IM refreshes the entrust screens and notifies the user. */
@RunWith(RobolectricTestRunner.class)
public class CustomNotificationReceiverTest {

    /**
     * Receivers registered on the application hear broadcasts sent anywhere in the app.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ImTests.startServer();
        ImTests.login();
    }

    @After
    public void tearDown() {
        // Logging out after each test keeps the IM session from carrying over into the next one.
        NIMClient.getService(AuthService.class).logout();
    }

    @Test
    public void entrustPushRefreshesAndNotifies() throws Exception {
        // Lets the anonymous receiver store the intent and the wait condition read it; a plain
        // local could not be reassigned from inside the receiver.
        AtomicReference<Intent> refresh = new AtomicReference<>();
        // Registered before the push is sent, so the refresh broadcast cannot be missed.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refresh.set(intent);
            }
        }, new IntentFilter("com.taldetor.uuhf.entrust_refresh_action"));

        // The system account's custom notification, as the IM server delivers it.
        NimCloud.notify("sys_yunxin_push", "{\"groupId\":1,\"pushLogId\":\"8802\",\"msgType\":\"BROKER_ACCEPT\",\"showDetail\":\"1\","
                + "\"detailTitle\":\"委托进展\",\"detailContent\":\"经纪人已接受您的委托\",\"date\":\"2024-05-01 10:00\"}");

        // Waits for the first refresh; only the latest intent is kept, so a later refresh would
        // overwrite it.
        ImTests.waitFor(() -> refresh.get() != null);
        // The log id keeps its payload name as an extra, while detailContent arrives under
        // detail_content.
        assertEquals("8802", refresh.get().getStringExtra("pushLogId"));
        assertEquals("经纪人已接受您的委托", refresh.get().getStringExtra("detail_content"));
    }

    /** The dialog the push put over the screen: a CenterTipsDialog titled with the push's title. */
    private static CenterTipsDialog pushDialog() {
        // Dismissed dialogs stay in the shown list, so isShowing filters them out, and the title
        // must match the push's detailTitle.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CenterTipsDialog && d.isShowing()) {
                android.view.View title = d.findViewById(R.id.dialog_title);
                if (title instanceof android.widget.TextView && "委托进展".contentEquals(((android.widget.TextView) title).getText())) {
                    return (CenterTipsDialog) d;
                }
            }
        }
        // null until the dialog appears, which is what the wait polls for.
        return null;
    }

    @Test
    public void entrustPushOverAScreenOffersToOpenTheEntrust() throws Exception {
        // The message list is in front (any screen but chat and the entrust screens).
        MessageListActivity front = Robolectric.buildActivity(MessageListActivity.class).setup().get();

        // The same kind of entrust payload as the refresh test, with a different log id, so the
        // opened screen can be matched to this push.
        NimCloud.notify("sys_yunxin_push", "{\"groupId\":1,\"pushLogId\":\"8803\",\"msgType\":\"BROKER_ACCEPT\",\"showDetail\":\"1\","
                + "\"detailTitle\":\"委托进展\",\"detailContent\":\"经纪人已接受您的委托\"}");

        // pushDialog is looked up again after the wait rather than kept, because it returns
        // whichever matching dialog is showing at that moment.
        ImTests.waitFor(() -> pushDialog() != null);
        ImTests.allowButterKnifeTaps();
        // The detail screen is started from the screen in front, so the intent is read from that
        // activity's shadow.
        pushDialog().findViewById(R.id.dialog_positive).performClick();

        Intent opened = shadowOf(front).getNextStartedActivity();
        assertEquals(EntrustDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The extra is read through the activity's own key constant, not a literal.
        assertEquals("8803", opened.getStringExtra(EntrustDetailActivity.INTENT_PARAMS_PUSH_LOG_ID));
    }
}
