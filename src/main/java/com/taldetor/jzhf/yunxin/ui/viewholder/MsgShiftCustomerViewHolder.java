/*
 * Shows a property request card: building name, a line with room, area and usage, a buy or rent
 * sentence, and a budget with the price coloured. The data comes from the message's extension map,
 * turned into a model by a JSON round trip.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.PropertyShiftImModel;
import com.taldetor.jzhf.util.NumberUtil;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * 【分流客户意愿卡片】
 */

public class MsgShiftCustomerViewHolder extends MsgViewHolderBase {

  private TextView mTvTitle;
  private TextView mTvDesc;
  private TextView mTvRoom;
  private TextView mTvMoney;

  @Override
  protected int getContentResId() {
    return R.layout.layout_turn_custoemr_view_holder;
  }

  @Override
  protected void inflateContentView() {
    mTvTitle = findViewById(R.id.tv_title);
    mTvDesc = findViewById(R.id.tv_desc);
    mTvRoom = findViewById(R.id.tv_room);
    mTvMoney = findViewById(R.id.tv_money);
  }

  @Override
  protected boolean isShowBubbleWithContent() {
    return false;
  }

  @Override
  protected void bindContentView() {
    Gson gson = new GsonBuilder().create();
    // On the first bind the remote extension is copied into the local one and the message is
    // updated, so later binds read the local copy.
    if (message.getLocalExtension() == null) {
      message.setLocalExtension(message.getRemoteExtension());
      NIMClient.getService(MsgService.class).updateIMMessage(message);
    }
    // Serialising the map to JSON and parsing it back maps its keys onto the model's fields. With
    // no extension at all, toJson gives "null" and the model comes back null.
    PropertyShiftImModel propertyShiftImModel = gson.fromJson(gson.toJson(message.getLocalExtension()), PropertyShiftImModel.class);
    if (propertyShiftImModel == null) return;

    mTvTitle.setText(propertyShiftImModel.getHouseBuildName());
    StringBuilder stringBuilder = new StringBuilder();
    // Each non-empty part is followed by a space except usage, which comes last. With only room
    // and usage set, the line is the formatted room, one space, then usage.
    if(!TextUtils.isEmpty(propertyShiftImModel.getHouseRoom())){
      stringBuilder.append(NumberUtil.formatData(propertyShiftImModel.getHouseRoom())).append(" ");
    }
    if(!TextUtils.isEmpty(propertyShiftImModel.getHouseArea())){
      stringBuilder.append(NumberUtil.formatData(propertyShiftImModel.getHouseArea())).append(" ");
    }
    if(!TextUtils.isEmpty(propertyShiftImModel.getHouseUseage())){
      stringBuilder.append(propertyShiftImModel.getHouseUseage());
    }
    mTvRoom.setText(stringBuilder.toString());

    // String.valueOf lets a numeric or string case type match. Type 3 gets the buying sentence and
    // type 4 the renting sentence; any other value leaves the description untouched.
    switch (String.valueOf(propertyShiftImModel.getCaseType())) {
      case "3":
        mTvDesc.setText("您好，我想买房，请尽快与我联系！");
        break;
      case "4":
        mTvDesc.setText("您好，我想租房，请尽快与我联系！");
        break;
    }
    if (!TextUtils.isEmpty(propertyShiftImModel.getHousePrice())) {
      SpannableString spannableString = new SpannableString(String.format("预算为%s", propertyShiftImModel.getHousePrice()));
      // The colour starts at index 3, just past the three-character prefix. For a price "200万" the
      // text is "预算为200万", and indices 3 to 7 colour only "200万". An empty price clears the text.
      spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_f25542)), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      mTvMoney.setText(spannableString);
    } else {
      mTvMoney.setText("");
    }

  }
}
