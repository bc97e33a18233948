// Stand-in for the phone-number one-key login SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth).
// The device has no SIM card, so the environment check and every token request fail with code
// 600007, and nobody is signed in, unless a test has set the token the carrier hands out (setToken):
// then the check passes (600024) and a token request opens the page (600001) and answers the
// token (600000). No login page is drawn. Answers reach the listener on the main thread.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private static String carrierToken;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    /** For a test: the token the carrier gateway hands out from now on; null takes the SIM out again. */
    public static synchronized void setToken(String token) {
        carrierToken = token;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void checkEnvAvailable(int type) {
        if (token() != null) {
            answer(true, json("600024", "终端支持认证", null));
        } else {
            answer(false, json("600007", "未检测到sim卡", null));
        }
    }

    public void getLoginToken(Context context, int timeout) {
        String token = token();
        if (token != null) {
            answer(true, json("600001", "唤起授权页成功", null));
            answer(true, json("600000", "获取token成功", token));
        } else {
            answer(false, json("600007", "未检测到sim卡", null));
        }
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    private static synchronized String token() {
        return carrierToken;
    }

    private void answer(final boolean success, final String ret) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener in place when the answer arrives hears it, as in the SDK.
                TokenResultListener current = listener;
                if (current == null) {
                    return;
                }
                if (success) {
                    current.onTokenSuccess(ret);
                } else {
                    current.onTokenFailed(ret);
                }
            }
        });
    }

    private static String json(String code, String msg, String token) {
        try {
            JSONObject o = new JSONObject().put("code", code).put("msg", msg);
            if (token != null) {
                o.put("token", token);
            }
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
