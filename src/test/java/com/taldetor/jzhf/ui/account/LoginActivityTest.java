/*
 * Runs the phone-number login reached from the LoginActivityForWeChat guide, and the guide's own
 * WeChat button when the server refuses it. The first test types credentials into LoginActivity
 * and clicks login. It then polls for either the server's refusal toast or stored user info in
 * PersonalRepository. The second test sets a WeChat answer without a unionid and clears it in a
 * finally block, because this class has no tearDown to do that.
 */
package com.taldetor.jzhf.ui.account;

import android.widget.EditText;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The phone login behind the login guide; a wrong password is refused with the server's
 * message, the right one logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void setUp() throws Exception {
        // Each test logs in against the server that AccountTestSupport sets up here.
        AccountTestSupport.useStandInServer();
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessageAndTheRightOneLogsIn() {
        LoginActivityForWeChat guide = Robolectric.buildActivity(LoginActivityForWeChat.class).setup().get();
        UiTestSupport.click(guide.findViewById(R.id.btn_mobile_login));
        // AccountTestSupport.started returns the LoginActivity that the guide launched after the
        // mobile-login click.
        LoginActivity login = AccountTestSupport.started(guide, LoginActivity.class);

        ((EditText) login.findViewById(R.id.editPhone)).setText(AccountTestSupport.MOBILE);
        ((EditText) login.findViewById(R.id.editPassword)).setText("wrong-pass");
        // The wrong password is submitted first. The same activity is reused for the second
        // attempt, so a refusal must leave it open and editable.
        UiTestSupport.click(login.findViewById(R.id.button_login));
        UiTestSupport.waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(PersonalRepository.getInstance().getUserInfos());
        // A refused login leaves no stored user and keeps the screen open so the password can be
        // typed again.
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.editPassword)).setText(AccountTestSupport.PASSWORD);
        UiTestSupport.click(login.findViewById(R.id.button_login));
        UiTestSupport.waitUntil(() -> PersonalRepository.getInstance().getUserInfos() != null);
        // 5001 is the user id the test expects for AccountTestSupport.MOBILE with the right
        // password.
        assertEquals("5001", PersonalRepository.getInstance().getUserInfos().getUserId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatLoginTheServerRefusesLogsNobodyIn() {
        // WeChat answers without a unionid, and the server refuses the login
        java.util.Map<String, String> weChat = new java.util.HashMap<>();
        weChat.put("openid", "wx-open-2");
        weChat.put("screen_name", "微信用户");
        // The answer is set before the guide is built, so its WeChat button receives it. The
        // finally block clears it even when an assertion fails, so later tests do not inherit it.
        UMShareAPI.setAuthResult(SHARE_MEDIA.WEIXIN, weChat);
        try {
            LoginActivityForWeChat guide = Robolectric.buildActivity(LoginActivityForWeChat.class).setup().get();
            // Here the WeChat button is btn_login on the guide itself, not layout_wx_login on
            // LoginActivityForWechatOrAli.
            UiTestSupport.click(guide.findViewById(R.id.btn_login));
            UiTestSupport.waitUntil(() -> "缺少参数uid".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(PersonalRepository.getInstance().getUserInfos());
            assertFalse(guide.isFinishing());
        } finally {
            UMShareAPI.setAuthResult(SHARE_MEDIA.WEIXIN, null);
        }
    }
}
