// Stand-in for the NetEase NIM AVChat SDK's com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame (a callback parameter type; the
// stand-in has no media, so it carries nothing).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatAudioFrame {
}
