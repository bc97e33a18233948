// Stand-in for the NetEase NIM AVChat SDK's com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent: another client
// of this user answered the call.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

public class AVChatOnlineAckEvent extends AVChatCommonEvent {
    private final int clientType;
    private final AVChatEventType event;

    public AVChatOnlineAckEvent(long chatId, String account, int clientType, AVChatEventType event) {
        super(chatId, account);
        this.clientType = clientType;
        this.event = event;
    }

    public int getClientType() {
        return clientType;
    }

    public AVChatEventType getEvent() {
        return event;
    }
}
