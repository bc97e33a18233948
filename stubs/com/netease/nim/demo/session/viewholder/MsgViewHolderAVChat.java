// Stand-in for the NetEase NIM demo's com.netease.nim.demo.session.viewholder.MsgViewHolderAVChat: a call record in the
// chat.
package com.netease.nim.demo.session.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

public class MsgViewHolderAVChat extends MsgViewHolderBase {
    private TextView statusLabel;

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
        statusLabel = new TextView(inflater.getContext());
        return statusLabel;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        statusLabel.setText(message.getContent() == null ? "[网络通话]" : message.getContent());
    }
}
