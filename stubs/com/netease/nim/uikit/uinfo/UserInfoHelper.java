// Stand-in for the NetEase NIM UI kit's com.netease.nim.uikit.uinfo.UserInfoHelper.
package com.netease.nim.uikit.uinfo;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class UserInfoHelper {
    private static final UserInfoObservable OBSERVABLE = new UserInfoObservable();

    /** The title of a session: the peer's name ("我的电脑" for the own account). */
    public static String getUserTitleName(String account, SessionTypeEnum sessionType) {
        if (account != null && account.equals(NimUIKit.getAccount())) {
            return "我的电脑";
        }
        return NimUIKit.getContactProvider().getUserDisplayName(account);
    }

    public static void registerObserver(UserInfoObservable.UserInfoObserver observer) {
        OBSERVABLE.registerObserver(observer);
    }

    public static void unregisterObserver(UserInfoObservable.UserInfoObserver observer) {
        OBSERVABLE.unregisterObserver(observer);
    }
}
