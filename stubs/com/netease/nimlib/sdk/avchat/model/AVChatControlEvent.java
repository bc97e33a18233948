// Stand-in for the NetEase NIM AVChat SDK's com.netease.nimlib.sdk.avchat.model.AVChatControlEvent: a command from
// the peer during a call (camera on/off, switch to video, ...).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatControlEvent extends AVChatCommonEvent {
    private final int controlCommand;

    public AVChatControlEvent(long chatId, String account, int controlCommand) {
        super(chatId, account);
        this.controlCommand = controlCommand;
    }

    public int getControlCommand() {
        return controlCommand;
    }
}
