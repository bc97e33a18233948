// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.msg.model.RecentContact: one conversation in the recent list.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    String getRecentMessageId();

    String getFromAccount();

    String getContent();

    MsgTypeEnum getMsgType();

    MsgAttachment getAttachment();

    long getTime();

    int getUnreadCount();
}
