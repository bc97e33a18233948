// Stand-in for the NetEase NIM UI kit's com.netease.nim.uikit.impl.preference.UserPreferences: the user's message
// alert settings, kept in the app's preferences.
package com.netease.nim.uikit.impl.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class UserPreferences {
    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "KEY_STATUS_BAR_NOTIFICATION_CONFIG";

    /** The saved settings, or null when none were saved. */
    public static StatusBarNotificationConfig getStatusConfig() {
        String json = prefs().getString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, null);
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, StatusBarNotificationConfig.class);
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        prefs().edit().putString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, config == null ? null : JSON.toJSONString(config)).apply();
    }

    public static SharedPreferences prefs() {
        return NimUIKit.getContext().getSharedPreferences("UIKit." + NimUIKit.getAccount(), Context.MODE_PRIVATE);
    }
}
