/*
 * Renders an auto-response chat message by showing its attachment's text in one TextView of its
 * own layout.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.yunxin.ui.extension.AutoResponseAttachment;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

public class AutoResponseViewHolder extends MsgViewHolderBase {
    TextView mTvContent;
    @Override
    protected void inflateContentView() {
        mTvContent = (TextView)findViewById(R.id.tv_content);
    }

    @Override
    protected void bindContentView() {
        AutoResponseAttachment attachment = (AutoResponseAttachment) message.getAttachment();
        // A message without an attachment keeps whatever text the reused view already shows.
        if(attachment == null) return;
        mTvContent.setText(attachment.getContent());
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_auto_response_viewholder;
    }
}
