/*
 * Drives the app's Flutter method-channel handler from the Dart end through DartSide, and checks
 * what it answers or calls back: payment outcomes, IM login and messages, sharing, device and
 * channel data, and unknown methods. Each test builds a DartSide, which registers on the engine
 * FlutterBoost holds. The test then either asks and waits for the answer, or calls and waits until
 * the app calls a Dart method such as payScu. Some tests first put a resumed Activity in front,
 * because the handler works on the foreground screen. Others set an IM token and log in first, so
 * that message calls have a session. Every wait idles the main looper until a condition holds.
 */
package com.taldetor.jzhf.flutter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.taldetor.jzhf.model.PayOrderResult;
import com.taldetor.jzhf.ui.module.common.activity.FrameFlutterActivity;
import com.taldetor.jzhf.ui.newhouse.GettingTipsActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import com.netease.nimlib.NimCloud;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.flutter.plugin.common.MethodCall;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Flutter pages' calls to the app, as the app's Flutter engine delivers them to its BoostLifecycleListener.
 */
@RunWith(RobolectricTestRunner.class)
public class BoostLifecycleListenerTest {

    /** The screen in front, which the bridge works on. */
    private static Activity screenInFront() {
        // setup() takes the activity through create, start and resume, so it becomes the resumed
        // screen; every caller here ignores the returned activity and relies only on that side
        // effect.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Pairs alternating arguments as key and value, e.g. map("msg", "a", "account", "b") gives
     * {msg=a, account=b}; keys must be Strings, an odd count throws ArrayIndexOutOfBoundsException
     * on the last key, and a repeated key keeps its later value.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void aliPayTellsFlutterTheOutcome() {
        screenInFront();
        DartSide dart = new DartSide();
        // Sent without waiting: the outcome reaches Dart later as a separate payScu call rather
        // than as this call's answer, so the test waits on what Dart hears.
        dart.call("aliPay", "app_id=1&biz_content=order");
        // The Alipay stand-in answers as when the user backs out (6001): not paid.
        MethodCall payScu = dart.waitFor("payScu");
        // assertEquals(Object, Object) boxes 0 to an Integer, so the status must arrive as an
        // Integer; a Long or String zero would not match.
        assertEquals(0, ((Map<?, ?>) payScu.arguments).get("status"));
    }

    @Test
    public void aWeChatPayResultAfterANativeScreensPayIsNotFlutters() {
        // Built first, so its receiver is registered before either broadcast below is sent.
        Robolectric.buildActivity(FrameFlutterActivity.class).setup();   // the Flutter container hears WeChat's pay results
        DartSide dart = new DartSide();
        // A native screen that also pays through WeChat, opened with the intent its getCall2Tips
        // builds.
        GettingTipsActivity tips = Robolectric.buildActivity(GettingTipsActivity.class,
                GettingTipsActivity.getCall2Tips(RuntimeEnvironment.getApplication(), false, "http://127.0.0.1/tips")).setup().get();
        // The native payment starts before Flutter's, so the first WeChat answer below belongs to
        // it.
        tips.weixinPay(new PayOrderResult(), "5", null);
        wechatAnswers(0);                                   // the native screen's payment: paid
        // Flutter's payment begins only after the native one was answered; the second answer, -2,
        // is the one Flutter must report.
        dart.call("wxPay", map("prepayid", "wx_prepay_1"));
        wechatAnswers(-2);                                  // Flutter's payment: backed out
        // Status 0 shows that Flutter got the backed-out answer and not the earlier success meant
        // for the native screen.
        assertEquals(0, ((Map<?, ?>) dart.waitFor("payScu").arguments).get("status"));
    }

    /** WeChat's pay result, as its result screen broadcasts it. */
    private static void wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // toBundle writes the response fields under the SDK's keys, so a receiver can rebuild the
        // PayResp from the intent extras.
        resp.toBundle(bundle);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(FrameFlutterActivity.WX_PAY_SUCCESS_ACTION).putExtras(bundle));
        // A condition that already holds makes waitUntil idle the main looper exactly once, which
        // delivers the broadcast before the caller goes on.
        DartSide.waitUntil(() -> true);
    }

    @Test
    public void savingTheUserLogsIntoTheImAndAnEmptyUserLogsOut() {
        DartSide dart = new DartSide();
        // The nested token map carries the IM account and its token; this one save produces both
        // the stored JSON and the IM login.
        Map<String, Object> user = map("userId", "u1", "token", map("wxId", "wx_u1", "neToken", "ne1"));
        NimCloud.setToken("wx_u1", "ne1");   // the token the app's server issued to the account
        assertNull(dart.ask("saveUserInfo", user));
        // The user is stored as JSON text under USER_INFO; the empty default makes the check fail,
        // not throw, when nothing was saved.
        String stored = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("USER_INFO", "");
        assertTrue(stored.contains("\"userId\":\"u1\""));
        // The login finishes after the save has answered, so the status is polled.
        DartSide.waitUntil(() -> NIMClient.getStatus() == StatusCode.LOGINED);

        // An empty string in place of the map logs the IM account out; the status is read straight
        // after the answer, so the logout must already be done by then.
        dart.ask("saveUserInfo", "");
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
    }

    @Test
    public void aTextSentFromFlutterIsInTheConversation() {
        NimCloud.setToken("me_92", "token");
        // The login uses the token just registered for the account, and it happens before DartSide
        // is built, so sendTextMsg has a session.
        NIMClient.getService(AuthService.class).login(new LoginInfo("me_92", "token"));
        DartSide dart = new DartSide();
        // Sent without waiting for an answer; only the later query shows whether the message
        // arrived.
        dart.call("sendTextMsg", map("msg", "这套房还在吗", "account", "agent_92"));
        // The history comes back as one JSON string, so the checks below search its text.
        String messages = (String) dart.ask("queryMessageList", map("sessionId", "agent_92", "sessionType", 0));
        assertTrue(messages, messages.contains("\"text\":\"这套房还在吗\""));
        // isOutgoingMsg is the string "1" in that JSON, not a boolean.
        assertTrue(messages, messages.contains("\"isOutgoingMsg\":\"1\""));
    }

    @Test
    public void theLastMessageOfAnEmptySessionIsAnsweredAfterALongOutgoingOne() {
        NimCloud.setToken("me_33", "token");
        NIMClient.getService(AuthService.class).login(new LoginInfo("me_33", "token"));
        DartSide dart = new DartSide();
        // Fifty numbered messages, all sent by the user to agent_33.
        for (int i = 0; i < 50; i++) {
            dart.call("sendTextMsg", map("msg", "在吗" + i, "account", "agent_33"));
        }
        // a full page of the user's own messages: the search widens the page and answers with no preview
        assertEquals("", ((Map<?, ?>) dart.ask("getMsgByImId", "agent_33")).get("text"));
        // An account with no conversation at all answers with the same empty text.
        assertEquals("", ((Map<?, ?>) dart.ask("getMsgByImId", "agent_34")).get("text"));
    }

    @Test
    public void aSharedPictureIsDeletedWhenAskedOnceTheShareEnds() throws Exception {
        screenInFront();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "poster.png");
        // An empty file is enough, since only its removal is checked.
        new FileOutputStream(picture).close();
        DartSide dart = new DartSide();
        // isPicShare "1" makes it a picture share, and needDelPic "1" asks for the file to be
        // removed afterwards.
        dart.call("doShare", map("isPicShare", "1", "shareWay", "0", "shareImage", picture.getPath(), "needDelPic", "1"));
        // No WeChat here: the share fails, and the picture goes.
        DartSide.waitUntil(() -> !picture.exists());
    }

    @Test
    public void taobaoAuthAnswersNullWhenNobodyCanSignIn() {
        DartSide dart = new DartSide();
        // No wait follows, so the handler must answer within the call itself.
        DartSide.Answer answer = dart.call("jumpTaoBaoAuth", null);
        assertTrue(answer.done);
        assertFalse(answer.notImplemented);
        // Done, not notImplemented and a null value together mean the method is known and was
        // answered with nothing.
        assertNull(answer.value);
    }

    @Test
    public void theDeviceIdIsMadeOnceAndKept() {
        screenInFront();
        DartSide dart = new DartSide();
        // Asking twice in a row shows that the second call reuses the id the first one made.
        Object first = ((Map<?, ?>) dart.ask("getDeviceId", null)).get("deviceId");
        assertNotNull(first);
        assertEquals(first, ((Map<?, ?>) dart.ask("getDeviceId", null)).get("deviceId"));
    }

    @Test
    public void theChannelNameIsTheManifests() {
        // No screen or login is needed for this answer; a fresh DartSide is enough.
        assertEquals("official", ((Map<?, ?>) new DartSide().ask("getChannelName", null)).get("channel"));
    }

    @Test
    public void aCallTheAppDoesNotKnowIsNotImplemented() {
        // An unknown method reaches Answer.notImplemented, which sets both done and
        // notImplemented.
        assertTrue(new DartSide().call("noSuchMethod", null).notImplemented);
    }
}
