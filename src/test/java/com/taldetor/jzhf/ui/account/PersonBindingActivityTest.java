/*
 * Drives two phone-binding flows through real activities against the StandInServer set up before
 * each test: a logged-in user changes the profile's number, and a user who logged in only through
 * WeChat binds one. Each flow types the number and asks for a code. It polls
 * StandInServer.lastCode until that number has a code, types the code back, submits, and waits for
 * PersonBindingActivity to finish. The WeChat auth result set on UMShareAPI is static state shared
 * across tests, so tearDown clears it after every test.
 */
package com.taldetor.jzhf.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile's phone number is changed, or bound to a WeChat account, with the code the
 * server sends to the number.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonBindingActivityTest {
    /**
     * The number both tests bind; the first test later logs in with it to show the server moved
     * the account onto it.
     */
    private static final String NEW_MOBILE = "13700000009";

    @Before
    public void setUp() throws Exception {
        // Each test reads its codes back through StandInServer.lastCode, so this setup has to run
        // before anything is typed.
        AccountTestSupport.useStandInServer();
    }

    @After
    public void tearDown() {
        // Clearing the static WeChat auth result keeps the second test's login from carrying into
        // any later test that taps a WeChat button.
        UMShareAPI.setAuthResult(SHARE_MEDIA.WEIXIN, null);
    }

    @Test
    public void changesThePhoneWithTheCodeSentToTheNewNumber() {
        // Logs in first so PersonalRepository holds the user whose mobile the last assertions read
        // back.
        AccountTestSupport.logIn();
        ModifyPersonalnfoActivity profile = Robolectric.buildActivity(ModifyPersonalnfoActivity.class).setup().get();
        UiTestSupport.click(profile.findViewById(R.id.rela_changeUserPhoneNum));
        // The request intent is captured now so it can be handed back with receiveResult below,
        // the way the framework would deliver the result when the binding screen finishes.
        Intent request = shadowOf(profile).peekNextStartedActivityForResult().intent;
        PersonBindingActivity binding = AccountTestSupport.started(profile, PersonBindingActivity.class);

        ((EditText) binding.findViewById(R.id.editPhone)).setText(NEW_MOBILE);
        // Asking for the code makes StandInServer record one for the typed number; the next line
        // polls because the request is answered asynchronously.
        UiTestSupport.click(binding.findViewById(R.id.getAuthCode));
        UiTestSupport.waitUntil(() -> StandInServer.lastCode(NEW_MOBILE) != null);
        ((EditText) binding.findViewById(R.id.editAuthCode)).setText(StandInServer.lastCode(NEW_MOBILE));
        UiTestSupport.click(binding.findViewById(R.id.button_login));
        // Finishing is the screen's sign that the binding was accepted, so the repository's mobile
        // is only checked after it.
        UiTestSupport.waitUntil(binding::isFinishing);
        // The stored mobile is compared after Reqsecurer.decrypt, because the repository keeps it
        // in the form that call reverses.
        assertEquals(NEW_MOBILE, Reqsecurer.decrypt(PersonalRepository.getInstance().getUserInfos().getMobile()));

        // The result goes back to the profile, which shows the new number.
        shadowOf(profile).receiveResult(request, Activity.RESULT_OK, shadowOf(binding).getResultIntent());
        assertEquals(NEW_MOBILE, ((TextView) profile.findViewById(R.id.edt_changeUserPhoneNum)).getText().toString());
        // The server bound it: the account now logs in with the new number.
        assertEquals("5001", AccountTestSupport.value(PersonalRepository.getInstance()
                .login("0", NEW_MOBILE, AccountTestSupport.PASSWORD)).getData().getUserId());
    }

    @Test
    public void aWeChatAccountBindsAPhoneWhenOneKeyBindingIsUnavailable() {
        // Auth data the WeChat login reads: a unionid and a display name, with no phone number
        // among them.
        Map<String, String> weChat = new HashMap<>();
        weChat.put("unionid", "wx-union-2");
        weChat.put("screen_name", "微信用户");
        // Set before the login screen is built so the tap below gets this result instead of going
        // to WeChat.
        UMShareAPI.setAuthResult(SHARE_MEDIA.WEIXIN, weChat);
        LoginActivityForWechatOrAli login = Robolectric.buildActivity(LoginActivityForWechatOrAli.class).setup().get();
        UiTestSupport.click(login.findViewById(R.id.layout_wx_login));
        // User info turning non-null marks the WeChat login as complete.
        UiTestSupport.waitUntil(() -> PersonalRepository.getInstance().getUserInfos() != null);

        ModifyPersonalnfoActivity profile = Robolectric.buildActivity(ModifyPersonalnfoActivity.class).setup().get();
        // The WeChat account has no number yet, so the profile row is labelled for binding one
        // rather than changing it.
        assertEquals("绑定手机号码", ((TextView) profile.findViewById(R.id.phone_label)).getText().toString());
        UiTestSupport.click(profile.findViewById(R.id.rela_changeUserPhoneNum));
        // no SIM here: the one-key page can't be had, so the code binding screen opens
        UiTestSupport.waitUntil(() -> shadowOf(profile).peekNextStartedActivity() != null);
        PersonBindingActivity binding = AccountTestSupport.started(profile, PersonBindingActivity.class);
        ((EditText) binding.findViewById(R.id.editPhone)).setText(NEW_MOBILE);
        UiTestSupport.click(binding.findViewById(R.id.getAuthCode));
        UiTestSupport.waitUntil(() -> StandInServer.lastCode(NEW_MOBILE) != null);
        ((EditText) binding.findViewById(R.id.editAuthCode)).setText(StandInServer.lastCode(NEW_MOBILE));
        UiTestSupport.click(binding.findViewById(R.id.button_login));
        // Same ending as the first test: once the screen finishes, the bound number is the
        // profile's mobile.
        UiTestSupport.waitUntil(binding::isFinishing);
        assertEquals(NEW_MOBILE, Reqsecurer.decrypt(PersonalRepository.getInstance().getUserInfos().getMobile()));
    }
}
