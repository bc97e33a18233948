/*
 * Checks that a Getui payload broadcast about an entrust becomes a system notification whose tap
 * opens the entrust detail screen for the push's log id. Only the IM server is started; no login
 * takes place. The test sends the broadcast the push SDK would send to the app's package and waits
 * until the notification manager holds a notification. It then inspects the intents saved in that
 * notification's content PendingIntent.
 */
package com.taldetor.jzhf.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.taldetor.jzhf.ui.entrust.EntrustDetailActivity;
import com.taldetor.jzhf.yunxin.ImTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A Getui push about an entrust shows a notification whose tap opens that entrust. */
@RunWith(RobolectricTestRunner.class)
public class GetuiPushReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ImTests.startServer();
    }

    @Test
    public void entrustPayloadLeadsToItsScreen() throws Exception {
        // The JSON travels as UTF-8 bytes in the payload extra, not as a string.
        String payload = "{\"groupId\":1,\"pushLogId\":\"8801\",\"msgType\":\"BROKER_ACCEPT\",\"showDetail\":\"1\","
                + "\"detailTitle\":\"委托进展\",\"detailContent\":\"经纪人已接受您的委托\",\"date\":\"2024-05-01 10:00\"}";
        // What the push SDK hands to the app's receiver (bundle action 10001: a payload).
        Intent push = new Intent("com.igexin.sdk.action.com.taldetor.jzhf")
                .setPackage(app.getPackageName())
                .putExtra("action", 10001)
                .putExtra("payload", payload.getBytes(StandardCharsets.UTF_8))
                .putExtra("taskid", "t1")
                .putExtra("messageid", "m1");
        app.sendBroadcast(push);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls until the app has posted a notification.
        ImTests.waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        // Only the first notification in the manager's list is checked.
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("委托进展", shadowOf(notification).getContentTitle().toString());

        // A PendingIntent can carry a stack of intents; the last one is the screen the tap shows,
        // and any earlier ones form its back stack.
        Intent[] taps = shadowOf(notification.contentIntent).getSavedIntents();
        Intent target = taps[taps.length - 1];
        // An implicit intent would have no component and make the next line throw, so an explicit
        // one is required first.
        assertNotNull(target.getComponent());
        assertEquals(EntrustDetailActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("8801", target.getStringExtra(EntrustDetailActivity.INTENT_PARAMS_PUSH_LOG_ID));
    }
}
