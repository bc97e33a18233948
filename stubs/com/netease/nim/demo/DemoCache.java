// Stand-in for the NetEase NIM demo's com.netease.nim.demo.DemoCache (as the app kept it): the IM account in use and
// the default message alert settings.
package com.netease.nim.demo;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class DemoCache {
    private static String account;

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    /** The alert settings a user starts with: ring and vibrate, no do-not-disturb period. */
    public static StatusBarNotificationConfig getNotificationConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.ring = true;
        config.vibrate = true;
        config.downTimeToggle = false;
        return config;
    }

    public static void clear() {
        account = null;
    }
}
