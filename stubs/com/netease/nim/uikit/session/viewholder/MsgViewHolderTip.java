// Part of the NetEase NIM UI kit stand-in (in place of the kit's MsgViewHolderTip): a notice in the middle of the chat;
// also shows messages of kinds the kit does not know.
package com.netease.nim.uikit.session.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public class MsgViewHolderTip extends MsgViewHolderBase {
    private TextView tipTextView;

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
        tipTextView = new TextView(inflater.getContext());
        tipTextView.setTextColor(Color.GRAY);
        tipTextView.setTextSize(12);
        return tipTextView;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected void bindContentView() {
        String text = message.getContent();
        if (message.getMsgType() != MsgTypeEnum.tip && TextUtils.isEmpty(text)) {
            text = "[暂不支持的消息]";
        }
        tipTextView.setText(text);
    }
}
