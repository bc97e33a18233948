/*
 * Renders a NotificationTipsAttachment as centred text, with no avatar or bubble, whose last six
 * characters are coloured #3396fb. Tapping the item opens the settings screen through
 * JumpPermissionManageUtil instead of the base click handling.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.JumpPermissionManageUtil;
import com.taldetor.jzhf.yunxin.ui.extension.NotificationTipsAttachment;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

public class NotificationTipsViewHolder extends MsgViewHolderBase {
    private TextView mTvContent;

    @Override
    protected int getContentResId() {
        return R.layout.viewholder_notification_tips;
    }

    @Override
    protected void inflateContentView() {
        mTvContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    protected void bindContentView() {
        // There is no null check, so this holder needs a non-null NotificationTipsAttachment on
        // every message it binds.
        NotificationTipsAttachment attachment = (NotificationTipsAttachment) message.getAttachment();
        SpannableStringBuilder builder = new SpannableStringBuilder(attachment.getContent());
        // 末尾 6 个字符高亮显示
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3396fb")),attachment.getContent().length()-6,attachment.getContent().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvContent.setText(builder);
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
    protected void onItemClick() {
        // super.onItemClick is not called, so only the settings jump happens on tap.
        JumpPermissionManageUtil.GoToSetting(context);
    }
}
