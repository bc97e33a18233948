// Stand-in for the NetEase NIM demo's com.netease.nim.demo.avchat.constant.CallStateEnum: the states of the call screen.
package com.netease.nim.demo.avchat.constant;

public enum CallStateEnum {
    INVALID,
    OUTGOING_VIDEO_CALLING, INCOMING_VIDEO_CALLING, VIDEO_CONNECTING, VIDEO,
    OUTGOING_AUDIO_CALLING, INCOMING_AUDIO_CALLING, AUDIO_CONNECTING, AUDIO,
    OUTGOING_AUDIO_TO_VIDEO, INCOMING_AUDIO_TO_VIDEO
}
