// Part of the NetEase NIM UI kit stand-in (in place of the kit's MsgViewHolderText): a text message.
package com.netease.nim.uikit.session.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView bodyTextView;

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
        bodyTextView = new TextView(inflater.getContext());
        bodyTextView.setTextColor(Color.BLACK);
        bodyTextView.setTextSize(15);
        return bodyTextView;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        bodyTextView.setText(message.getContent());
    }
}
