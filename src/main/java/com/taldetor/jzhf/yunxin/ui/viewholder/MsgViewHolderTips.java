/*
 * Shows the content of a TipsAttachment as one line of centred text, with no avatar or bubble,
 * inside the ip_tips_viewholder layout.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.yunxin.ui.extension.TipsAttachment;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

/**
 * 自定义消息提示
 */
public class MsgViewHolderTips extends MsgViewHolderBase implements View.OnClickListener {

    private TextView msgTips;

    @Override
    protected int getContentResId() {
        return R.layout.ip_tips_viewholder;
    }

    @Override
    protected void inflateContentView() {
        msgTips=(TextView)findViewById(R.id.msg_tips);

    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected void bindContentView() {
        // The cast requires that this holder only receives TipsAttachment messages. A null
        // attachment returns early, so the text keeps whatever a previous bind set.
        TipsAttachment tipsAttachment = (TipsAttachment) message.getAttachment();
        if (tipsAttachment == null) {
            return;
        }
        msgTips.setText(tipsAttachment.getContent());
    }

    /**
     * Long-press returns true here and takes no other action.
     */
    @Override
    protected boolean onItemLongClick() {
        return true;
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
    }

    /**
     * The switch has no cases, so any click routed here does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }
}
