// Stand-in for the NetEase NIM UI kit's com.netease.nim.uikit.cache.NimUserInfoCache: IM profiles of accounts.
package com.netease.nim.uikit.cache;

import android.text.TextUtils;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

public class NimUserInfoCache {
    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    /** The account's name in its IM profile, or the account itself when it has none. */
    public String getUserDisplayName(String account) {
        Object name = NimCore.get().getUserInfo(account, UserInfoFieldEnum.Name);
        return name == null || TextUtils.isEmpty(name.toString()) ? account : name.toString();
    }

    /** The account's avatar url, or null. */
    public String getAvatar(String account) {
        Object avatar = NimCore.get().getUserInfo(account, UserInfoFieldEnum.AVATAR);
        return avatar == null ? null : avatar.toString();
    }
}
