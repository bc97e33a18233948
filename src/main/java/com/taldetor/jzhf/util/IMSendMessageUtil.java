/*
 * Wraps NIM SDK services. It sends P2P text and custom house-card messages, edits the blacklist,
 * and reads, marks read and deletes local chat history. Instance methods send or change the
 * blacklist, and static methods report results through IListener.One. The read receipt and the
 * history query answer on SDK request callbacks. The other static methods run blocking SDK queries
 * on the calling thread and call the listener before returning.
 */
package com.taldetor.jzhf.util;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.taldetor.jzhf.yunxin.ui.extension.CustomAttachParser;
import com.taldetor.jzhf.yunxin.ui.extension.CustomAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.HouseMessageAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.HousePreviewMessageAttachment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 云信消息的发送、查询、已读和删除，以及屏蔽（黑名单）
 */
public class IMSendMessageUtil {

    /** 单聊文本消息 */
    public void senTextMessage(String msg, String account) {
        // The false argument marks this as a first send, not a resend; the same holds for the
        // custom messages below.
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, msg), false);
    }

    /** 房源卡片消息：data 为卡片内容（与卡片消息的数据同名的键），exts 为消息扩展字段 */
    public void sendHouseMessage(String sessionId, HashMap<String, String> data, HashMap<String, String> exts) {
        sendCustomMessage(sessionId, new HouseMessageAttachment(CustomAttachParser.TYPE_HOUSE), data, exts);
    }

    /** 砍价房源的预览卡片消息 */
    public void sendHouseCutPreviewMsg(String sessionId, Map<String, String> data, Map<String, String> exts) {
        sendCustomMessage(sessionId, new HousePreviewMessageAttachment(CustomAttachParser.TYPE_HOUSE_PREVIEW), data, exts);
    }

    private void sendCustomMessage(String sessionId, CustomAttachment attachment, Map<String, String> data, Map<String, String> exts) {
        // The card fields come from data's keys, copied into a fastjson JSONObject for the
        // attachment's fromJson; data must be non-null, since copying a null map throws.
        attachment.fromJson(new JSONObject(new HashMap<String, Object>(data)));
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, attachment);
        if (exts != null) {
            // Extensions are optional; they are copied into a Map<String, Object> to fit
            // setRemoteExtension.
            message.setRemoteExtension(new HashMap<String, Object>(exts));
        }
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }

    /** 屏蔽：加入黑名单，不再收到对方消息 */
    public void addShield(String account) {
        NIMClient.getService(FriendService.class).addToBlackList(account);
    }

    /** 取消屏蔽 */
    public void clearShield(String account) {
        NIMClient.getService(FriendService.class).removeFromBlackList(account);
    }

    /** 会话已读：对这些消息中的最后一条发送已读回执 */
    public static void messageReaded(String sessionId, List<String> uuids, IListener.One<Boolean> listener) {
        // Blocking lookup on the calling thread; ids with no local message are simply absent from
        // the result.
        List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
        if (messages.isEmpty()) {
            // Nothing found means no receipt is sent and the listener gets false at once.
            listener.onListen(false);
            return;
        }
        // One receipt goes out, for the last message in the list the query returned.
        NIMClient.getService(MsgService.class).sendMessageReceipt(sessionId, messages.get(messages.size() - 1))
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        listener.onListen(true);
                    }

                    @Override
                    public void onFailed(int code) {
                        // Failure codes and exceptions both come back as false, so the caller
                        // cannot tell them apart.
                        listener.onListen(false);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        listener.onListen(false);
                    }
                });
    }

    /** 删除本地消息；一条也没找到时为 false */
    public static void deleteMessageList(List<String> uuids, IListener.One<Boolean> listener) {
        List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
        for (IMMessage message : messages) {
            // Deletes each found message from local history; ids that were not found are skipped.
            NIMClient.getService(MsgService.class).deleteChattingHistory(message);
        }
        // true when at least one message was found and deleted.
        listener.onListen(!messages.isEmpty());
    }

    public static void clearUnreadCount(String sessionId, SessionTypeEnum sessionType, IListener.One<Boolean> listener) {
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
        // Always reports true, synchronously, right after the call.
        listener.onListen(true);
    }

    /** 会话的全部本地消息，按时间从早到晚 */
    public static void queryAllMsg(String sessionId, SessionTypeEnum sessionType, IListener.One<List<IMMessage>> listener) {
        // Time 0 anchors at the newest message, QUERY_OLD walks backward, Integer.MAX_VALUE lifts
        // the count limit, and asc=true returns the result oldest first.
        queryAllMsg(sessionId, sessionType, 0L, QueryDirectionEnum.QUERY_OLD, Integer.MAX_VALUE, true, listener);
    }

    /**
     * 从 time 起（0 表示从最新一条起）向 direction 方向查询至多 limit 条本地消息
     */
    public static void queryAllMsg(String sessionId, SessionTypeEnum sessionType, long time, QueryDirectionEnum direction, int limit,
                                   boolean asc, IListener.One<List<IMMessage>> listener) {
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(MessageBuilder.createEmptyMessage(sessionId, sessionType, time), direction, limit, asc)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        // The listener is called only on success; on failure it hears nothing, and
                        // on an exception only the stack trace is printed.
                        listener.onListen(param);
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                        exception.printStackTrace();
                    }
                });
    }

    /** 最近会话中与 sessionId 的那一个；没有时为 null */
    public static void getRecentContact(String sessionId, SessionTypeEnum sessionType, IListener.One<RecentContact> listener) {
        for (RecentContact recent : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
            // Both the contact id and the session type must match; the first match wins.
            if (recent.getContactId().equals(sessionId) && recent.getSessionType() == sessionType) {
                listener.onListen(recent);
                return;
            }
        }
        listener.onListen(null);
    }

    /** 正在聊天的会话：它的新消息不计未读 */
    public static void setChattingAccount(String sessionId, SessionTypeEnum sessionType) {
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
    }
}
