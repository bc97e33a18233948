// Stand-in for Alibaba Baichuan's AlibcLogin (com.alibaba.alibclogin). There is no Taobao account
// service here: nobody is signed in and a login attempt fails.
package com.alibaba.alibclogin;

import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;

import java.util.Map;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    /** The signed-in user's details; null, since nobody is signed in. */
    public Map<String, Object> getUserInfo() {
        return null;
    }

    public void showLogin(AlibcLoginCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, "Taobao login is not available");
        }
    }
}
