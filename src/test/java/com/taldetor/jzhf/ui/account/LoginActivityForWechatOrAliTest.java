/*
 * Drives the WeChat and Alipay login screen under Robolectric against the server that
 * AccountTestSupport.useStandInServer sets up, and checks what ends up in PersonalRepository. Each
 * test builds the activity and clicks a login button. It then polls with UiTestSupport.waitUntil
 * for a toast or for stored user info, because the login completes asynchronously. The WeChat
 * answer is set through UMShareAPI.setAuthResult and the Alipay answer through
 * AuthTask.setNextResult, both before the click. tearDown resets the WeChat answer to null after
 * each test.
 */
package com.taldetor.jzhf.ui.account;

import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The login screen every "needs login" path opens. WeChat sign-in fails while WeChat
 * answers nothing; once it answers, the server logs the WeChat account in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityForWechatOrAliTest {
    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every login goes to the same server setup; the Alipay test
        // also relies on it having written a current city to file.
        AccountTestSupport.useStandInServer();
    }

    @After
    public void tearDown() {
        // The first test's opening check expects no WeChat answer to be set. A map left behind by
        // an earlier test would let that WeChat login succeed where failure is expected.
        UMShareAPI.setAuthResult(SHARE_MEDIA.WEIXIN, null);
    }

    @Test
    public void weChatLoginNeedsWeChatsAnswerThenLogsIn() {
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and can be clicked.
        LoginActivityForWechatOrAli login = Robolectric.buildActivity(LoginActivityForWechatOrAli.class).setup().get();
        assertEquals("微信登录", ((TextView) login.findViewById(R.id.layout_wx_login)).getText().toString());
        assertEquals("支付宝登录", ((TextView) login.findViewById(R.id.layout_wx_zfb)).getText().toString());
        UiTestSupport.click(login.findViewById(R.id.layout_wx_login));
        // The failure toast appears only after an asynchronous step, so the test polls for any
        // toast before it reads the text.
        UiTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("获取微信信息失败，请检查是否安装微信", ShadowToast.getTextOfLatestToast());
        // A WeChat login that got no answer must leave no user stored.
        assertNull(PersonalRepository.getInstance().getUserInfos());

        // The answer carries unionid, openid, screen_name and gender; the assertion below expects
        // the stored nickname to match screen_name.
        Map<String, String> weChat = new HashMap<>();
        weChat.put("unionid", "wx-union-1");
        weChat.put("openid", "wx-open-1");
        weChat.put("screen_name", "微信用户");
        weChat.put("gender", "男");
        UMShareAPI.setAuthResult(SHARE_MEDIA.WEIXIN, weChat);
        login = Robolectric.buildActivity(LoginActivityForWechatOrAli.class).setup().get();
        UiTestSupport.click(login.findViewById(R.id.layout_wx_login));
        // Success is detected by polling until user info is stored; the screen is then expected to
        // finish itself.
        UiTestSupport.waitUntil(() -> PersonalRepository.getInstance().getUserInfos() != null);
        assertEquals("微信用户", PersonalRepository.getInstance().getUserInfos().getNickName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatLoginTheServerRefusesLogsNobodyIn() {
        // WeChat answers without a unionid, and the server refuses the login
        Map<String, String> weChat = new HashMap<>();
        weChat.put("openid", "wx-open-2");
        weChat.put("screen_name", "微信用户");
        // This answer has no unionid, so the expected outcome is the server's refusal shown as a
        // toast, with the screen staying open.
        UMShareAPI.setAuthResult(SHARE_MEDIA.WEIXIN, weChat);
        LoginActivityForWechatOrAli login = Robolectric.buildActivity(LoginActivityForWechatOrAli.class).setup().get();
        UiTestSupport.click(login.findViewById(R.id.layout_wx_login));
        // Polls for the server's exact message rather than for any toast.
        UiTestSupport.waitUntil(() -> "缺少参数uid".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(PersonalRepository.getInstance().getUserInfos());
        assertFalse(login.isFinishing());
    }

    @Test
    public void alipayLoginWithoutACurrentCityLogsIn() throws Exception {
        // a device that has not been located yet: no current city, in memory or on file (once
        // setUp's city has been written there)
        UiTestSupport.waitUntil(() -> RuntimeEnvironment.getApplication().getFileStreamPath("currentCityFileName").length() > 0);
        // Deleting the file and nulling the private currentCity field clears the city both on file
        // and in memory, so getCurrentLocate returns null.
        RuntimeEnvironment.getApplication().deleteFile("currentCityFileName");
        // The field is private and is reached by reflection; if it is renamed in CommonRepository,
        // getDeclaredField throws NoSuchFieldException and the test fails.
        Field currentCity = CommonRepository.class.getDeclaredField("currentCity");
        currentCity.setAccessible(true);
        currentCity.set(CommonRepository.getInstance(), null);
        assertNull(CommonRepository.getInstance().getCurrentLocate());
        Map<String, String> alipay = new HashMap<>();
        // AuthTask.setNextResult queues this map as the Alipay answer for the next login, and the
        // test expects the login to accept it.
        alipay.put("resultStatus", "9000");
        alipay.put("result", "success=true&result_code=200&auth_code=ali-auth-1&user_id=2088");
        AuthTask.setNextResult(alipay);

        LoginActivityForWechatOrAli login = Robolectric.buildActivity(LoginActivityForWechatOrAli.class).setup().get();
        UiTestSupport.click(login.findViewById(R.id.layout_wx_zfb));
        UiTestSupport.waitUntil(() -> PersonalRepository.getInstance().getUserInfos() != null);
        // Checks only that a user id is present, not what its value is.
        assertNotNull(PersonalRepository.getInstance().getUserInfos().getUserId());
        assertTrue(login.isFinishing());
    }
}
