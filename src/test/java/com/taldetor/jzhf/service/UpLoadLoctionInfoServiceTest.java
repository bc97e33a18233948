/*
 * Checks that once the main screen starts, the location upload service sends the user's id and the
 * device's coordinates to the server. After the IM server starts and the user logs in,
 * MainActivityTest.startMain brings up the main screen. The test then picks the upload service's
 * intent out of the services the app started, runs that service by hand, and waits until the
 * server's locations store holds a record.
 */
package com.taldetor.jzhf.service;

import android.content.Intent;

import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.MainActivityTest;
import com.taldetor.jzhf.yunxin.ImTests;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** While the app is in the foreground, the device's location is uploaded to the server. */
@RunWith(RobolectricTestRunner.class)
public class UpLoadLoctionInfoServiceTest {
    /**
     * Kept in a field so that tearDown can destroy the service this test built.
     */
    private ServiceController<UpLoadLoctionInfoService> service;

    @Before
    public void setUp() throws Exception {
        ImTests.startServer();
        ImTests.login();
    }

    @After
    public void tearDown() {
        // Destroying the service ends its work before the next test.
        service.destroy();
        NIMClient.getService(AuthService.class).logout();
    }

    @Test
    public void deviceLocationReachesTheServer() {
        // The main screen locates the device (the stand-in device is in Chengdu) and starts the service.
        MainActivityTest.startMain();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Skips other started services in order; once the queue is empty, the next read returns
        // null and the loop ends.
        while (started != null && !UpLoadLoctionInfoService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull(started);
        // Robolectric does not run a started service by itself, so create and startCommand are
        // called here with the captured intent.
        service = Robolectric.buildService(UpLoadLoctionInfoService.class, started).create().startCommand(0, 1);

        ImTests.waitFor(() -> !StandInServer.stored("locations").isEmpty());
        Map<String, Object> stored = StandInServer.stored("locations").get(0);
        // Values are compared as the strings the server stored, so their text format matters as
        // well as the number.
        assertEquals("5001", stored.get("userId"));
        assertEquals("104.0724", stored.get("longitude"));
        assertEquals("30.6634", stored.get("latitude"));
    }
}
