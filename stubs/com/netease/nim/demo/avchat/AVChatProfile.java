// Stand-in for the NetEase NIM demo's com.netease.nim.demo.avchat.AVChatProfile: whether a call is in progress.
package com.netease.nim.demo.avchat;

public class AVChatProfile {
    private static final AVChatProfile INSTANCE = new AVChatProfile();

    private boolean isAVChatting;

    public static AVChatProfile getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isAVChatting() {
        return isAVChatting;
    }

    public synchronized void setAVChatting(boolean chatting) {
        isAVChatting = chatting;
    }
}
