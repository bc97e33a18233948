// Stand-in for the Umeng share SDK's UMShareAPI (com.umeng.socialize). No platform app is installed,
// so sign-in through WeChat, QQ or Weibo fails ("没有安装应用") unless a test has set the account
// data a platform answers with (setAuthResult); then both authorisation and the profile request
// complete with that data. Answers reach the listener on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> signedIn = new EnumMap<>(SHARE_MEDIA.class);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** For a test: the data the platform's sign-in answers with from now on; null signs it out again. */
    public static void setAuthResult(SHARE_MEDIA platform, Map<String, String> data) {
        synchronized (signedIn) {
            if (data == null) {
                signedIn.remove(platform);
            } else {
                signedIn.put(platform, new HashMap<>(data));
            }
        }
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answer(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final Map<String, String> data;
        synchronized (signedIn) {
            data = signedIn.containsKey(platform) ? new HashMap<>(signedIn.get(platform)) : null;
        }
        listener.onStart(platform);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    listener.onComplete(platform, action, data);
                } else {
                    listener.onError(platform, action, new Throwable("没有安装应用"));
                }
            }
        });
    }
}
