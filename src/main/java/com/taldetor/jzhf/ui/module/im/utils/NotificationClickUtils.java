/*
 * Reads the message list that the IM notification put into the launching intent and, for a single
 * one-to-one message, opens that chat. The extra is removed first, so a later call with the same
 * intent does nothing.
 */
package com.taldetor.jzhf.ui.module.im.utils;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.demo.session.SessionHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 点击云信消息通知打开应用后，打开通知所指的会话
 */
public class NotificationClickUtils {
    /** 云信通知点击时带在 Intent 中的消息 */
    private static final String EXTRA_NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT";

    @Inject
    public NotificationClickUtils() {
    }

    /**
     * 当前页面是由一条单聊消息的通知打开时，打开这个单聊；通知只处理一次
     */
    @SuppressWarnings("unchecked")
    public void dealWithRemotePushMessage(Activity activity) {
        Intent intent = activity.getIntent();
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra(EXTRA_NOTIFY_CONTENT);
        // A notification carrying several messages, so any size other than 1, opens nothing and
        // keeps its extra.
        if (messages == null || messages.size() != 1) {
            return;
        }
        intent.removeExtra(EXTRA_NOTIFY_CONTENT);
        IMMessage message = messages.get(0);
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            SessionHelper.startP2PSession(activity, message.getFromAccount(), null, null);
        }
    }
}
