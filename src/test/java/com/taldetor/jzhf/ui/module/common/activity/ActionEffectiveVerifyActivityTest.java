/*
 * Plays the Flutter side of a captcha check. A Dart method call named actionEffectiveVerify,
 * carrying a type and a URL, is delivered through the FlutterBoost engine's DartExecutor on
 * flutter_native_channel. The native side must then start ActionEffectiveVerifyActivity from the
 * front activity, and that page loads the URL in its web view. When the page's presenter receives
 * a result, the page finishes, and the result goes back over the same channel. A Dart-side handler
 * records that reply.
 */
package com.taldetor.jzhf.ui.module.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActionEffectiveVerifyActivityTest {

    @Test
    public void flutterOpensTheCaptchaPageAndGetsItsResult() {
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        DartExecutor dart = FlutterBoost.instance().getEngine().getDartExecutor();
        List<MethodCall> heard = new ArrayList<>();
        // Every message the native side sends to Dart on this channel is kept in heard, in order.
        dart.setDartHandler("flutter_native_channel", (call, result) -> heard.add(call));
        Map<String, Object> args = new HashMap<>();
        args.put("type", "1");
        args.put("url", "http://127.0.0.1/captcha.html");
        // The reply callbacks do nothing, so the test judges only by the started activity and by
        // what reaches heard.
        dart.callFromDart("flutter_native_channel", new MethodCall("actionEffectiveVerify", args), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
            }

            @Override
            public void notImplemented() {
            }
        });

        // The intent is read from the front activity, so the page must have been started from the
        // activity then in front.
        Intent opened = shadowOf(front).getNextStartedActivity();
        ActionEffectiveVerifyActivity page = Robolectric.buildActivity(ActionEffectiveVerifyActivity.class, opened).setup().get();
        assertEquals("http://127.0.0.1/captcha.html", shadowOf(page.getViewBinding().webView).getLastLoadedUrl());

        // The page's script hands back the verification result through its "jzhf" object.
        page.mActionEffectiveVerifyPresenter.verifyResult("ticket-42");
        // Idling runs the finish and the channel message queued on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        // The first recorded message is the verification result, with the ticket under the
        // "result" key.
        assertEquals("actionEffectiveVerifyResult", heard.get(0).method);
        assertEquals("ticket-42", ((Map<?, ?>) heard.get(0).arguments).get("result"));
    }
}
