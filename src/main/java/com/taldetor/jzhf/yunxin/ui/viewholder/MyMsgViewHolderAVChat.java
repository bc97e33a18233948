/*
 * Extends the call-record message holder so that tapping a call message, after the base class
 * handles the click, opens AVChatActivity for the same session with the missed-call intent that
 * YunXinIM builds.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import com.taldetor.jzhf.yunxin.util.YunXinIM;
import com.netease.nim.demo.avchat.activity.AVChatActivity;
import com.netease.nim.demo.session.viewholder.MsgViewHolderAVChat;

/**
 * 通话消息 ViewHolder
 */

public class MyMsgViewHolderAVChat extends MsgViewHolderAVChat {

    @Override
    protected void onItemClick() {
        super.onItemClick();
        AVChatActivity.start(context, message.getSessionId(), 1, YunXinIM.getMissCallIntent(message.getSessionId()), 1);
    }
}
