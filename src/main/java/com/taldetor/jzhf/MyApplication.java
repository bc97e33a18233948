package com.taldetor.jzhf;

import android.content.Intent;

import com.hjq.toast.ToastUtils;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.taldetor.jzhf.yunxin.ui.service.LoginIMService;

/**
 * The program's Application: holds the app-wide context and the values the screens share
 * (push token, current and located city, the platform of the house being viewed).
 */
public class MyApplication extends App {
    private static MyApplication context;
    /** The push client id, set when the push service hands it over. */
    public static String token;
    public static String plateformType;
    public static String locationCityId;
    public static String currentCityid;
    private static boolean isUserClosedNotificationTip;

    @Override
    public void onCreate() {
        // App.onCreate opens the database through getContext().
        context = this;
        super.onCreate();
        ToastUtils.init(this);
        NIMClient.init(this, null, null);
        NimUIKit.init(this);
        SessionHelper.init();
    }

    public static MyApplication getContext() {
        return context;
    }

    /** Logs in to the IM with the stored user's IM token. */
    public static void getConnect() {
        context.startService(new Intent(context, LoginIMService.class));
    }

    public static boolean isUserClosedNotificationTip() {
        return isUserClosedNotificationTip;
    }

    public static void setIsUserClosedNotificationTip(boolean closed) {
        isUserClosedNotificationTip = closed;
    }
}
