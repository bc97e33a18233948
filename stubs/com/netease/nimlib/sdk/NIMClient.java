// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.NIMClient. The IM runs in this process
// (com.netease.nimlib.NimCore): no NetEase servers, app key or native libraries.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {

    /** Called once from the Application; info logs in at once when it holds an account. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimCore.get().init(context, info, options);
    }

    public static <T> T getService(Class<T> clazz) {
        return NimCore.get().getService(clazz);
    }

    public static StatusCode getStatus() {
        return NimCore.get().getStatus();
    }

    public static void toggleNotification(boolean on) {
        NimCore.get().toggleNotification(on);
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        NimCore.get().updateStatusBarNotificationConfig(config);
    }
}
