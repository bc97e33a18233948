/*
 * Logs in through WeChat for an account without a phone: the auth result is handed to UMShareAPI
 * before LoginActivity's WeChat button is tapped. The screen LoginActivity starts must be
 * CompletePersonalInfoActivity, filled in with the WeChat nickname, with nobody logged in yet. The
 * test then types a name and phone, requests a code, and types the code the server recorded for
 * that phone. It submits and waits for the user to be stored.
 */
package com.taldetor.jzhf.ui.account;

import android.widget.EditText;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.util.Reqsecurer;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A WeChat account with no phone, logged in from the login screen, completes its profile
 * with a phone and the server's SMS code; the name typed there replaces the WeChat nickname.
 */
@RunWith(RobolectricTestRunner.class)
public class CompletePersonalInfoActivityTest {
    @Before
    public void setUp() throws Exception {
        AccountTestSupport.useStandInServer();
    }

    @After
    public void tearDown() {
        // The auth result is set on the class itself, so it is cleared after each test to keep it
        // from reaching later ones.
        UMShareAPI.setAuthResult(SHARE_MEDIA.WEIXIN, null);
    }

    @Test
    public void aWeChatAccountWithoutPhoneCompletesItsProfileWithTheServersCode() {
        Map<String, String> weChat = new HashMap<>();
        weChat.put("unionid", "wx-union-59");
        weChat.put("openid", "wx-open-59");
        weChat.put("screen_name", "微信新人");
        UMShareAPI.setAuthResult(SHARE_MEDIA.WEIXIN, weChat);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        UiTestSupport.click(login.findViewById(R.id.login_wx));
        // The login answers asynchronously; peekNextStartedActivity looks without taking the
        // intent, so started() below can still take it.
        UiTestSupport.waitUntil(() -> org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null);
        CompletePersonalInfoActivity complete = AccountTestSupport.started(login, CompletePersonalInfoActivity.class);
        assertEquals("微信新人", ((EditText) complete.findViewById(R.id.edit_name)).getText().toString());
        // No user is stored before the profile is completed.
        assertNull(PersonalRepository.getInstance().getUserInfos());

        ((EditText) complete.findViewById(R.id.edit_name)).setText("安家新人");
        ((EditText) complete.findViewById(R.id.edit_phone)).setText("13900000059");
        UiTestSupport.click(complete.findViewById(R.id.btn_getAuthCode));
        // The code is sent by the server, so the test waits until the server records one for this
        // phone and then types it in.
        UiTestSupport.waitUntil(() -> StandInServer.lastCode("13900000059") != null);
        ((EditText) complete.findViewById(R.id.editAuthCodeReg)).setText(StandInServer.lastCode("13900000059"));
        UiTestSupport.click(complete.findViewById(R.id.button_login));
        // Submitting ends with the user saved locally after the server answers, so that is what
        // the test waits on.
        UiTestSupport.waitUntil(() -> PersonalRepository.getInstance().getUserInfos() != null);
        // the app keeps the mobile encrypted
        assertEquals("13900000059", Reqsecurer.decrypt(PersonalRepository.getInstance().getUserInfos().getMobile()));
        assertEquals("安家新人", PersonalRepository.getInstance().getUserInfos().getNickName());
        // The screen closes itself once the profile is saved.
        assertTrue(complete.isFinishing());
    }
}
