// Stand-in for the NetEase NIM demo's com.netease.nim.demo.login.LogoutHelper: what the app drops of the IM account
// when the user leaves (the caller logs the IM client out itself).
package com.netease.nim.demo.login;

import com.netease.nim.demo.DemoCache;
import com.netease.nim.uikit.NimUIKit;

public class LogoutHelper {

    public static void logout() {
        DemoCache.clear();
        NimUIKit.logout();
    }
}
