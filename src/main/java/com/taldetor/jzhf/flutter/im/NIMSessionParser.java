/*
 * Builds the JSON that Flutter reads for IM data: one object per recent session or message, in
 * arrays that keep the input order. Both shapes use the same field names, and custom messages add
 * their attachment's JSON.
 */
package com.taldetor.jzhf.flutter.im;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * 云信会话、消息转成交给 Flutter 的 JSON。消息的字段与 getMessageListById 回给 Flutter 的相同
 */
public class NIMSessionParser {

    /** 一个最近会话；没有该会话时为空对象 */
    public static JSONObject convertRecentContact(RecentContact recent) {
        // The true argument makes fastjson keep keys in insertion order, so the JSON text lists
        // the fields in the order they are put here.
        JSONObject json = new JSONObject(true);
        if (recent == null) {
            return json;
        }
        json.put("sessionId", recent.getContactId());
        // Session and message types go out as the numeric values of the SDK enums.
        json.put("sessionType", recent.getSessionType().getValue());
        json.put("messageId", recent.getRecentMessageId());
        json.put("from", recent.getFromAccount());
        json.put("text", recent.getContent());
        json.put("messageType", recent.getMsgType().getValue());
        json.put("timestamp", recent.getTime());
        json.put("unreadCount", recent.getUnreadCount());
        // Only a custom message with an attachment gets customMessageContent, which holds the
        // attachment's own toJson(false) text; other types leave the key out.
        if (recent.getMsgType() == MsgTypeEnum.custom && recent.getAttachment() != null) {
            json.put("customMessageContent", recent.getAttachment().toJson(false));
        }
        return json;
    }

    public static JSONArray convertRecentContactList(List<RecentContact> recents) {
        JSONArray array = new JSONArray();
        for (RecentContact recent : recents) {
            // A null entry becomes an empty object, so the array keeps one element per input.
            array.add(convertRecentContact(recent));
        }
        return array;
    }

    public static JSONArray convertIMMessageList(List<IMMessage> messages) {
        JSONArray array = new JSONArray();
        for (IMMessage message : messages) {
            array.add(convertIMMessage(message));
        }
        return array;
    }

    /** deliveryState：0 失败，1 发送中，2 成功 */
    private static JSONObject convertIMMessage(IMMessage message) {
        JSONObject json = new JSONObject(true);
        json.put("sessionId", message.getSessionId());
        json.put("messageId", message.getUuid());
        json.put("from", message.getFromAccount());
        json.put("text", message.getContent());
        json.put("messageType", message.getMsgType().getValue());
        json.put("timestamp", message.getTime());
        // These two flags are the strings "1" and "0", while deliveryState is a number.
        json.put("isRemoteRead", message.isRemoteRead() ? "1" : "0");
        json.put("isOutgoingMsg", message.getDirect() == MsgDirectionEnum.Out ? "1" : "0");
        if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null) {
            json.put("customMessageContent", message.getAttachment().toJson(false));
        }
        // Any other status leaves deliveryState out of the object.
        switch (message.getStatus()) {
            case fail:
                json.put("deliveryState", 0);
                break;
            case sending:
                json.put("deliveryState", 1);
                break;
            case success:
                json.put("deliveryState", 2);
                break;
        }
        return json;
    }
}
