/*
 * Renders a chat message as a property card. It reads listing data from the message's extension
 * map, shows a thumbnail, builds a title from the building location, area and price, and adds a
 * fixed sale or rent note. bindContentView fills the views that inflateContentView looks up.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.PropertyShiftImModel;
import com.taldetor.jzhf.util.NumberUtil;
import com.taldetor.jzhf.util.PropertyCheckBuildUtils;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

public class MsgShiftHouseViewHolder extends MsgViewHolderBase {

    private ImageView mImageThumb;
    private TextView mTvTitle;
    private TextView mTvDesc;

    @Override
    protected void inflateContentView() {
        mImageThumb = (ImageView) findViewById(R.id.img_thumb);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvDesc = (TextView) findViewById(R.id.tv_desc);
    }

    @Override
    protected void bindContentView() {
        Gson gson = new GsonBuilder().create();
        // When there is no local extension, the remote one is copied in and saved, so later binds
        // of the same message read the local copy.
        if (message.getLocalExtension() == null) {
            message.setLocalExtension(message.getRemoteExtension());
            NIMClient.getService(MsgService.class).updateIMMessage(message);
        }
        // Round-trips the untyped map through JSON so Gson can map it onto the model. A null
        // extension serializes to "null" and parses back to null, which ends binding early.
        PropertyShiftImModel propertyShiftImModel = gson.fromJson(gson.toJson(message.getLocalExtension()), PropertyShiftImModel.class);
        if (propertyShiftImModel == null) {
            return;
        }
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(propertyShiftImModel.getThumbPhoto()))
                .placeholder(R.drawable.empty)//未解析成功的占位图
                .into(mImageThumb);
        // The title has three space-separated parts: the building name, then the formatted area,
        // then the formatted price.
        String title = String.format("%s %s %s", PropertyCheckBuildUtils.getPropertyBuildName(
                propertyShiftImModel.getHouseRoof(),
                propertyShiftImModel.getHouseUnit(),
                propertyShiftImModel.getHouseFloor(),
                propertyShiftImModel.getHouseNum(), String.valueOf(propertyShiftImModel.getCoreInfoType()))
                , NumberUtil.formatData(propertyShiftImModel.getHouseArea()),
                NumberUtil.formatData(propertyShiftImModel.getHousePrice()));

        mTvTitle.setText(title);
        // A caseType of 1 means sale and 2 means rent. Any other value leaves the description text
        // untouched.
        switch (String.valueOf(propertyShiftImModel.getCaseType())) {
            case "1":
                mTvDesc.setText("您好，我准备出售这套房子，请尽快与我联系！");
                break;
            //为租房的时候
            case "2":
                mTvDesc.setText("您好，我准备出租这套房子，请尽快与我联系！");
                break;
        }
    }

    @Override
    protected boolean isShowBubbleWithContent() {
        return false;
    }

    @Override
    protected int getContentResId() {
        // This layout must contain img_thumb, tv_title and tv_desc, which inflateContentView looks
        // up.
        return R.layout.layout_turn_house_view_holder;
    }

}
