// Stand-in for the NetEase NIM demo's com.netease.nim.demo.config.preference.Preferences: the IM account and token
// last logged in with.
package com.netease.nim.demo.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nim.uikit.NimUIKit;

public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        prefs().edit().putString(KEY_USER_ACCOUNT, account).apply();
    }

    public static String getUserAccount() {
        return prefs().getString(KEY_USER_ACCOUNT, null);
    }

    public static void saveUserToken(String token) {
        prefs().edit().putString(KEY_USER_TOKEN, token).apply();
    }

    public static String getUserToken() {
        return prefs().getString(KEY_USER_TOKEN, null);
    }

    private static SharedPreferences prefs() {
        return NimUIKit.getContext().getSharedPreferences("Demo", Context.MODE_PRIVATE);
    }
}
