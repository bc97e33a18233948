/*
 * Marked deprecated. Shows a preview card from a HousePreviewMessageAttachment, with a send
 * button. bindContentView fills the views and tags and registers this holder as the button's
 * listener. onClick copies the preview into a new HouseMessageAttachment, sends it as a custom
 * message to the same session with the same remote extension and push payload, then broadcasts
 * "com.taldetor.jzhf.MessageRefreshAction". setTags and onClick read the attachment stored by
 * bindContentView, so a bind must come first. onItemClick opens house details from the CASE_TYPE,
 * CASE_ID and RE_SOURCE keys.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.house.HouseDetailsActivity;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.yunxin.ui.extension.HouseMessageAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.HousePreviewMessageAttachment;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * 房屋信息预览
 */
@Deprecated
public class MsgViewHolderPreviewHouse extends MsgViewHolderBase implements View.OnClickListener {

    private ImageView houseImageView;
    private TextView houseTitle;
    private TextView mTvHouseType;
    private TextView houseArea;
    private TextView housePrice;
    private TextView housePriceUnit;
    private TextView houseOrientation;//楼盘方位
    private TextView buildName;
    private TextView sendMessage;
    private TextView unitPrice;
    private LinearLayout tageLayout;//显示标签的ll
    private TextView houseItemTag1;
    private TextView houseItemTag2;
    private TextView houseItemTag3;
    private TextView houseItemTag4;

    /**
     * Replaced on every bind; setTags and onClick always act on the most recently bound message.
     */
    private HousePreviewMessageAttachment previewMessageAttachment;

    /**
     * Written only by onItemClick, as a copy of the remote extension.
     */
    private Map map;
    private String case_id,case_type;
    @Override
    protected void inflateContentView() {
        houseImageView = (ImageView) findViewById(R.id.house_photo);
        houseTitle = (TextView) findViewById(R.id.house_item_title);
        mTvHouseType = (TextView) findViewById(R.id.tv_house_type);
        houseArea = (TextView) findViewById(R.id.house_item_area);
        housePrice = (TextView) findViewById(R.id.house_item_price);
        housePriceUnit = (TextView) findViewById(R.id.house_item_price_unit);
        unitPrice = (TextView) findViewById(R.id.unit_price);
        houseOrientation = (TextView) findViewById(R.id.house_item_orientation);
        buildName = (TextView) findViewById(R.id.house_item_building_names);
        sendMessage = (TextView) findViewById(R.id.send_message);

        tageLayout = (LinearLayout) findViewById(R.id.linear_tag);
        houseItemTag1= (TextView) findViewById(R.id.house_item_tag1);
        houseItemTag2= (TextView) findViewById(R.id.house_item_tag2);
        houseItemTag3= (TextView) findViewById(R.id.house_item_tag3);
        houseItemTag4= (TextView) findViewById(R.id.house_item_tag4);

    }

    @Override
    protected void bindContentView() {
        previewMessageAttachment = (HousePreviewMessageAttachment) message.getAttachment();
        if (previewMessageAttachment == null) {
            return;
        }
        // A missing room or ting shows "-"; for example, room "2" with an empty ting gives "2室-厅".
        String room = "-";
        if (!TextUtils.isEmpty(previewMessageAttachment.getHouseroom())) {
            room = previewMessageAttachment.getHouseroom();
        }
        String ting = "-";
        if (!TextUtils.isEmpty(previewMessageAttachment.getHouseting())) {
            ting = previewMessageAttachment.getHouseting();
        }
        mTvHouseType.setText(room + "室" + ting + "厅");
        // A usage of "3" hides the room and hall line. Calling equals on the literal means a null
        // usage simply counts as not "3".
        if ("3".equals(previewMessageAttachment.getHouseuseage())) {
            mTvHouseType.setVisibility(View.GONE);
        } else {
            mTvHouseType.setVisibility(View.VISIBLE);
        }

        houseArea.setText(previewMessageAttachment.getHousearea());
        housePrice.setText(previewMessageAttachment.getHouseprice());
        housePriceUnit.setText(previewMessageAttachment.getHousepriceunit());
        buildName.setText(previewMessageAttachment.getBuildname());
        houseOrientation.setText(previewMessageAttachment.getHouseOrientation());
        houseTitle.setText(previewMessageAttachment.getTitle());

        //单价
        if (!TextUtils.isEmpty(previewMessageAttachment.getHouseunitprice())) {
            unitPrice.setVisibility(View.VISIBLE);
            unitPrice.setText(previewMessageAttachment.getHouseunitprice());
        } else {
            unitPrice.setVisibility(View.GONE);
        }
        //标签
        if (!TextUtils.isEmpty(previewMessageAttachment.getHouseTagDesc())) {
            tageLayout.setVisibility(View.VISIBLE);
            setTags();
        }else {
            tageLayout.setVisibility(View.GONE);
        }


        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(previewMessageAttachment.getPhoto()))
                .placeholder(R.drawable.empty)
                .into(houseImageView);
        // The listener is set again on each bind; onClick dispatches on the view id, and only
        // send_message does anything.
        sendMessage.setOnClickListener(this);

    }

    //显示标签
    private void setTags() {
        // All four tag views are hidden first, so tags from a previously bound message do not
        // remain visible.
        TextView[] textView={houseItemTag1,houseItemTag2,houseItemTag3,houseItemTag4};
        for (TextView cur : textView) {
            cur.setVisibility(View.GONE);
        }

        String tagStr = previewMessageAttachment.getHouseTagDesc();
        if (!TextUtils.isEmpty(tagStr)) {
            // The bar is escaped because split takes a regex. For "a||b|c|d", "a" goes to tag 1,
            // the empty part leaves tag 2 hidden, "b" and "c" go to tags 3 and 4, and "d" is
            // dropped.
            String[] tags =tagStr.split("\\|");
            for(int i=0;i<tags.length && i<textView.length;i++) {
                if (!TextUtils.isEmpty(tags[i])) {
                    textView[i].setText(tags[i]);
                    textView[i].setVisibility(View.VISIBLE);


                }
            }
        }

    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        if(message.getRemoteExtension() != null) {
            map = new HashMap<>(message.getRemoteExtension());
            // Uses the four-argument overload, without the false flag passed in the other holders.
            if (map.get("CASE_TYPE") != null && map.get("CASE_ID") != null && map.get("RE_SOURCE") != null) {
                HouseDetailsActivity.imJumpToHouseDetail(context, map.get("CASE_TYPE").toString(),
                        map.get("CASE_ID").toString(), map.get("RE_SOURCE").toString());
            }
        }

    }

    @Override
    protected int getContentResId() {
        return R.layout.houseviewholder_preview;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_message:
                // Only nine fields are copied: photo, title, room, ting, area, reg, building,
                // price and price unit. Orientation, unit price, tags and usage are not carried
                // over.
                HouseMessageAttachment houseMessageAttachment = new HouseMessageAttachment(14);
                houseMessageAttachment.setPhoto(previewMessageAttachment.getPhoto());
                houseMessageAttachment.setTitle(previewMessageAttachment.getTitle());
                houseMessageAttachment.setHouseroom(previewMessageAttachment.getHouseroom());
                houseMessageAttachment.setHouseting(previewMessageAttachment.getHouseting());
                houseMessageAttachment.setHousearea(previewMessageAttachment.getHousearea());
                houseMessageAttachment.setHousereg(previewMessageAttachment.getHousereg());
                houseMessageAttachment.setBuildname(previewMessageAttachment.getBuildname());
                houseMessageAttachment.setHouseprice(previewMessageAttachment.getHouseprice());
                houseMessageAttachment.setHousepriceunit(previewMessageAttachment.getHousepriceunit());
                // The new message always uses P2P as its session type and targets the original
                // session id.
                IMMessage msgText = MessageBuilder.createCustomMessage(message.getSessionId(), SessionTypeEnum.P2P, houseMessageAttachment);
                // The remote extension is copied so that clicking the sent card finds the same
                // CASE_TYPE, CASE_ID and RE_SOURCE keys.
                msgText.setRemoteExtension(message.getRemoteExtension());
                msgText.setPushPayload(message.getPushPayload());
                // Roaming is turned off only when the original session is P2P. An existing config
                // is changed in place; otherwise a new one is attached.
                if (SessionTypeEnum.P2P == message.getSessionType())
                {
                    if(msgText.getConfig() != null) {
                        msgText.getConfig().enableRoaming = false;
                    }else {
                        CustomMessageConfig config = new CustomMessageConfig();
                        // 消息不存漫游
                        config.enableRoaming = false;
                        msgText.setConfig(config);
                    }

                }

                // 发送消息
                NIMClient.getService(MsgService.class).sendMessage(msgText, false);
                // The broadcast goes out right after sendMessage returns and carries the new
                // message under the "message" extra.
                MyApplication.getContext().sendBroadcast(new Intent("com.taldetor.jzhf.MessageRefreshAction").putExtra("message",msgText));
                break;
        }
    }
}
