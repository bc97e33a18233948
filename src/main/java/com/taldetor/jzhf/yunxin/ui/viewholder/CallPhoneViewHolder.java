/*
 * Renders a phone-call chat message as an audio icon plus a label naming the call type, which is
 * read from the attachment. Read receipts are turned off for these items.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.yunxin.ui.extension.CallPhoneP2PAttachment;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

public class CallPhoneViewHolder extends MsgViewHolderBase {
    private ImageView typeImage;
    private ImageView typeImageLeft;
    private TextView statusLabel;

    @Override
    protected void inflateContentView() {
        typeImageLeft = (ImageView) findViewById(R.id.message_item_avchat_type_img);
        statusLabel = (TextView) findViewById(R.id.message_item_avchat_state);
    }

    @Override
    protected void bindContentView() {
        if(message.getAttachment() == null) return;
        layoutByDirection();
        refreshContent();
    }
    /**
     * Always uses the left-side image, whatever the message direction.
     */
    private void layoutByDirection() {

        typeImage = typeImageLeft;
        typeImage.setVisibility(View.VISIBLE);
    }
    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }
    /**
     * 更新状态和通话类型
     */
    private void refreshContent() {
        String type = "";
        CallPhoneP2PAttachment attachment = (CallPhoneP2PAttachment) message.getAttachment();
        String callType = attachment.getCallType();
        // An empty call type is treated as a hidden-number call
        if (TextUtils.isEmpty(callType)) {
            callType = "1";
        }
        // Only "1", which also covers an empty type, gives the hidden-number label. Any other
        // value, for example "2", shows the ordinary-phone label.
        if ("1".equals(callType)) {
            type  = "隐号拨打";
        } else {
            type = "普通电话";
        }
        // 0xFF000000 is opaque black, set on each bind so a reused view does not keep an older
        // colour.
        statusLabel.setTextColor(0xFF000000);
        typeImage.setImageResource(R.drawable.avchat_left_type_audio);
        statusLabel.setText(type);
    }

    @Override
    protected void onItemClick() {

        super.onItemClick();
    }
    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_avchat;
    }
}
