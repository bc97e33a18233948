// Stand-in for the NetEase NIM UI kit's com.netease.nim.uikit.api.NimUIKit (the later kit's entry, used by the newer
// screens): the same kit as com.netease.nim.uikit.NimUIKit.
package com.netease.nim.uikit.api;

public class NimUIKit {

    public static String getAccount() {
        return com.netease.nim.uikit.NimUIKit.getAccount();
    }

    public static void logout() {
        com.netease.nim.uikit.NimUIKit.logout();
    }
}
