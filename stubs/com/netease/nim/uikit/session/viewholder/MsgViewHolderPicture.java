// Part of the NetEase NIM UI kit stand-in (in place of the kit's MsgViewHolderPicture): a picture message.
package com.netease.nim.uikit.session.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

public class MsgViewHolderPicture extends MsgViewHolderBase {
    private ImageView imageView;

    @Override
    protected int getContentResId() {
        // Returns no layout, unlike the kit's picture holder, which inflates one;
        // onCreateContentView builds the image view in code instead.
        return 0;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
        imageView = new ImageView(inflater.getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(ScreenUtil.dip2px(160));
        imageView.setMaxHeight(ScreenUtil.dip2px(160));
        return imageView;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        String src = attachment == null ? null : (!TextUtils.isEmpty(attachment.getPath()) ? attachment.getPath() : attachment.getUrl());
        if (src != null) {
            Glide.with(context.getApplicationContext()).load(src).into(imageView);
        }
    }
}
