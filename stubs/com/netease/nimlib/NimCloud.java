// Part of the NetEase NIM SDK stand-in: the NIM server side. It keeps each conversation's history (what
// MsgService.pullMessageHistory reads) and is the way in for what others send to this user: a test or the server
// stand-in calls receive* / notify here, and the message reaches the app through the SDK's receive path. While no one
// is logged in, messages wait here until the next login, as offline messages do. It holds each account's token, as
// the app's server creates or refreshes it (setToken); a login with any other token is refused. It holds each
// account's profile (name, avatar), as the app's server registers it or the client updates its own (setUserInfo).
package com.netease.nimlib;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.session.IMMessageImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NimCloud {
    private static final Map<String, List<IMMessage>> HISTORY = new HashMap<>();
    private static final List<IMMessage> PENDING = new ArrayList<>();
    private static final Map<String, String> TOKENS = new HashMap<>();
    private static final Map<String, Map<UserInfoFieldEnum, Object>> PROFILES = new HashMap<>();

    private NimCloud() {
    }

    /** The app server's call: account's token is now token; the one before stops working. */
    public static synchronized void setToken(String account, String token) {
        TOKENS.put(account, token);
    }

    /** Whether token is the one last issued to account. */
    public static synchronized boolean acceptsToken(String account, String token) {
        return token != null && token.equals(TOKENS.get(account));
    }

    /** The fields of account's profile are now these values. */
    public static synchronized void setUserInfo(String account, Map<UserInfoFieldEnum, Object> fields) {
        Map<UserInfoFieldEnum, Object> info = PROFILES.get(account);
        if (info == null) {
            info = new HashMap<>();
            PROFILES.put(account, info);
        }
        info.putAll(fields);
    }

    /** A field of account's profile, or null. */
    public static synchronized Object userInfo(String account, UserInfoFieldEnum field) {
        Map<UserInfoFieldEnum, Object> info = PROFILES.get(account);
        return info == null ? null : info.get(field);
    }

    /** A message from account from to this user: its session is the sender. */
    public static IMMessage receive(IMMessage msg) {
        msg.setDirect(MsgDirectionEnum.In);
        msg.setStatus(MsgStatusEnum.success);
        if (msg.getFromAccount() == null || msg.getFromAccount().equals(NimCore.get().getAccount())) {
            msg.setFromAccount(msg.getSessionId());
        }
        if (msg.getTime() == 0 && msg instanceof IMMessageImpl) {
            ((IMMessageImpl) msg).setTime(System.currentTimeMillis());
        }
        String account = NimCore.get().getAccount();
        if (account == null || NimCore.get().getStatus() != StatusCode.LOGINED) {
            synchronized (NimCloud.class) {
                PENDING.add(msg);
            }
        } else {
            keep(account, msg);
            NimCore.get().getMsgStore().receive(msg);
        }
        return msg;
    }

    public static IMMessage receiveText(String from, String text) {
        IMMessageImpl msg = new IMMessageImpl(from, SessionTypeEnum.P2P, MsgTypeEnum.text);
        msg.setFromAccount(from);
        msg.setContent(text);
        return receive(msg);
    }

    /** A custom message as it travels (the JSON of its attachment), read by the parser the app registered. */
    public static IMMessage receiveCustom(String from, String attachJson, Map<String, Object> remoteExtension) {
        IMMessageImpl msg = new IMMessageImpl(from, SessionTypeEnum.P2P, MsgTypeEnum.custom);
        msg.setFromAccount(from);
        MsgAttachmentParser parser = NimCore.get().getMsgStore().getParser();
        msg.setAttachment(parser == null ? null : parser.parse(attachJson));
        msg.setRemoteExtension(remoteExtension);
        return receive(msg);
    }

    /** A custom notification (a command outside the chat) from account from. */
    public static void notify(String from, String content) {
        CustomNotification n = new CustomNotification();
        n.setFromAccount(from);
        n.setSessionId(from);
        n.setSessionType(SessionTypeEnum.P2P);
        n.setContent(content);
        n.setTime(System.currentTimeMillis());
        NimCore.get().receiveNotification(n);
    }

    /** The server's copy of a message of account's conversation with the message's session. */
    public static synchronized void keep(String account, IMMessage msg) {
        String key = account + "|" + msg.getSessionId();
        List<IMMessage> list = HISTORY.get(key);
        if (list == null) {
            list = new ArrayList<>();
            HISTORY.put(key, list);
        }
        for (IMMessage m : list) {
            if (m.getUuid().equals(msg.getUuid())) {
                return;
            }
        }
        int at = list.size();
        while (at > 0 && list.get(at - 1).getTime() > msg.getTime()) {
            at--;
        }
        list.add(at, msg);
    }

    /** account's conversation with sessionId as the server holds it, oldest first. */
    public static synchronized List<IMMessage> history(String account, String sessionId) {
        List<IMMessage> list = HISTORY.get(account + "|" + sessionId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** The messages that waited for a login; called by the store of the account that just logged in. */
    public static synchronized List<IMMessage> takePending() {
        List<IMMessage> list = new ArrayList<>(PENDING);
        PENDING.clear();
        String account = NimCore.get().getAccount();
        for (IMMessage m : list) {
            keep(account, m);
        }
        return list;
    }
}
