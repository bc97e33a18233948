package com.taldetor.jzhf.yunxin.ui.service;

import android.content.Intent;

import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.TokenModel;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * The IM logs in with the user's IM account once the user has logged in to the app; a token
 * the IM refuses is fetched again from the server; the first login of a mobile sends the first-login greeting.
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
    public void aStaleImTokenIsFetchedAgainAndTheImLogsIn() throws Exception {
        ImTests.login();
        String kept = PersonalRepository.getInstance().getUserInfos().getYunxin_token();
        NIMClient.getService(AuthService.class).logout();
        // the account's IM token is renewed elsewhere (another device): the one kept here is refused
        AtomicBoolean renewed = new AtomicBoolean();
        PersonalRepository.getInstance().getImToken().subscribe(new DefaultSubscriber<TokenModel>() {
            @Override
            public void onNext(TokenModel token) {
                renewed.set(true);
            }
        });
        ImTests.waitFor(renewed::get);

        // the next start of the app logs the IM in again
        Robolectric.buildService(LoginIMService.class, new Intent(RuntimeEnvironment.getApplication(), LoginIMService.class))
                .create().startCommand(0, 1);
        ImTests.waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED);
        assertNotEquals(kept, PersonalRepository.getInstance().getUserInfos().getYunxin_token());
    }

    @Test
    public void theFirstLoginSendsTheGreeting() throws Exception {
        UserModel user = ImTests.login();

        ImTests.waitFor(() -> StandInServer.stored("messages").size() == 1);
        assertEquals(user.getUserId(), StandInServer.stored("messages").get(0).get("imId"));
    }
}
