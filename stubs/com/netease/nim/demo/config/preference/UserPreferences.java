// Stand-in for the NetEase NIM demo's com.netease.nim.demo.config.preference.UserPreferences: the user's message alert
// settings (the same ones the UI kit keeps) and whether alerts are on.
package com.netease.nim.demo.config.preference;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class UserPreferences {
    private static final String KEY_NOTIFICATION_TOGGLE = "KEY_NOTIFICATION_TOGGLE";

    public static StatusBarNotificationConfig getStatusConfig() {
        return com.netease.nim.uikit.impl.preference.UserPreferences.getStatusConfig();
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        com.netease.nim.uikit.impl.preference.UserPreferences.setStatusConfig(config);
    }

    public static void setNotificationToggle(boolean on) {
        com.netease.nim.uikit.impl.preference.UserPreferences.prefs().edit().putBoolean(KEY_NOTIFICATION_TOGGLE, on).apply();
    }

    public static boolean getNotificationToggle() {
        return com.netease.nim.uikit.impl.preference.UserPreferences.prefs().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }
}
