package com.taldetor.jzhf.yunxin.ui.service;

import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.yunxin.ImTests;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Job 86: the IM logs in with the user's IM account once the user has logged in to the app; the
 * first login of a mobile sends the first-login greeting.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginIMServiceTest {

    @Before
    public void setUp() throws Exception {
        ImTests.startServer();
    }

    @After
    public void tearDown() {
        NIMClient.getService(AuthService.class).logout();
    }

    @Test
    public void imLogsInAfterTheAppsLogin() throws Exception {
        UserModel user = ImTests.login();

        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertEquals(user.getWxId(), NimUIKit.getAccount());
    }

    @Test
    public void theFirstLoginSendsTheGreeting() throws Exception {
        UserModel user = ImTests.login();

        ImTests.waitFor(() -> StandInServer.stored("messages").size() == 1);
        assertEquals(user.getWxId().substring(3), StandInServer.stored("messages").get(0).get("imId"));
    }
}
