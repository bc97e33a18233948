/*
 * Renders a house-card preview message as a centred item with no avatar or bubble. bindContentView
 * reads the HousePreviewMessageAttachment, builds a summary line from room, hall and bath counts,
 * area and building name, moves a sale or rent tag from the title into a flag, and loads the photo
 * with Glide. Tapping the item opens house details using CASE_TYPE, CASE_ID and RE_SOURCE from the
 * message's remote extension. Tapping the send button copies the stored preview fields into a
 * HouseMessageAttachment, sends it as a new P2P custom message with the same extension and push
 * payload, then broadcasts it so the chat screen refreshes.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
 * 房源卡片预览消息
 */
public class MsgViewHolderPreviewHouse2 extends MsgViewHolderBase implements View.OnClickListener {

    TextView mTvTypeFlag;
    ImageView mImgHousePhoto;
    TextView mTvHouseTitle;
    TextView mTvHouseDetails;
    TextView mTvHousePrice;
    TextView mTvHouseUnit;
    TextView mTvSendMessage;

    /**
     * Set by each bind and read later by onClick, so the send button copies fields from whichever
     * message was bound last.
     */
    private HousePreviewMessageAttachment previewMessageAttachment;
    private String case_type;
    private String case_id;
    /**
     * Raw-typed copy of the message's remote extension, replaced on every item click.
     */
    private Map map;

    @Override
    protected int getContentResId() {
        //root_layout 房源卡片
        return R.layout.houseviewholder_preview2;
    }

    @Override
    protected void inflateContentView() {
        mTvTypeFlag=(TextView)findViewById(R.id.tv_type_flag);
        mImgHousePhoto=(ImageView)findViewById(R.id.img_house_photo);
        mTvHouseTitle=(TextView)findViewById(R.id.tv_house_title);
        mTvHouseDetails=(TextView)findViewById(R.id.tv_house_details);
        mTvHousePrice=(TextView)findViewById(R.id.tv_house_price);
        mTvHouseUnit=(TextView)findViewById(R.id.tv_house_unit);
        mTvSendMessage=(TextView)findViewById(R.id.tv_send_message);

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
        // The cast requires this holder to be registered only for HousePreviewMessageAttachment
        // messages. A null attachment stops binding, so the views keep what they showed before and
        // no click listener is set.
        previewMessageAttachment = (HousePreviewMessageAttachment) message.getAttachment();
        if (previewMessageAttachment == null) {
            return;
        }
        // A count of "-" is treated the same as an empty count and left out of the summary.
        String roomNum =  "";
        String hallNum = "";
        String washRoomNum = "";
        if (!TextUtils.isEmpty(previewMessageAttachment.getHouseroom()) && !"-".equals(previewMessageAttachment.getHouseroom())){
            roomNum = previewMessageAttachment.getHouseroom();
        }
        if (!TextUtils.isEmpty(previewMessageAttachment.getHouseting()) && !"-".equals(previewMessageAttachment.getHouseting())){
            hallNum = previewMessageAttachment.getHouseting();
        }
        if (!TextUtils.isEmpty(previewMessageAttachment.getHousewei()) && !"-".equals(previewMessageAttachment.getHousewei())){
            washRoomNum = previewMessageAttachment.getHousewei();
        }
        // Example: room "3", hall "2", bath "-", area "89", building "X" gives "3室2厅", then a
        // space, then "89m²" and " X", which reads "3室2厅 89m² X". With no counts at all, the
        // separating space is skipped and the text starts at the area.
        StringBuffer sb = new StringBuffer();
        sb.append(TextUtils.isEmpty(roomNum)? "" : roomNum + "室");
        sb.append(TextUtils.isEmpty(hallNum)? "" : hallNum + "厅");
        sb.append(TextUtils.isEmpty(washRoomNum)? "" : washRoomNum + "卫");
        if (!TextUtils.isEmpty(sb)){
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(previewMessageAttachment.getHousearea())){
            sb.append(previewMessageAttachment.getHousearea() + "m²");
        }
        if (!TextUtils.isEmpty(previewMessageAttachment.getBuildname())){
            sb.append(" " + previewMessageAttachment.getBuildname());
        }
        mTvHouseDetails.setText(sb);
        // A house usage of "3" hides the type flag; every other value, including null, shows it.
        if ("3".equals(previewMessageAttachment.getHouseuseage())) {
            mTvTypeFlag.setVisibility(View.GONE);
        }else {
            mTvTypeFlag.setVisibility(View.VISIBLE);
        }
        mTvHousePrice.setText(previewMessageAttachment.getHouseprice());
        mTvHouseUnit.setText(previewMessageAttachment.getHousepriceunit());
        // Only the first tag found, checked in the order 出售, 整租, 合租, is removed and shown in the
        // flag. replace removes every copy of that tag. A title with none of the tags leaves the
        // flag text as it was, and an empty title leaves the title view unchanged.
        String title = previewMessageAttachment.getTitle();
        if (!TextUtils.isEmpty(title)) {
            if (title.contains("[出售]")) {
                mTvHouseTitle.setText(title.replace("[出售]",""));
                mTvTypeFlag.setText("出售");
            } else if(title.contains("[整租]")){
                mTvHouseTitle.setText(title.replace("[整租]",""));
                mTvTypeFlag.setText("整租");
            } else if(title.contains("[合租]")){
                mTvHouseTitle.setText(title.replace("[合租]",""));
                mTvTypeFlag.setText("合租");
            } else {
                mTvHouseTitle.setText(title);
            }
        }
        // Loads with the application context rather than an activity, and shows the empty drawable
        // until the photo arrives.
        Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(previewMessageAttachment.getPhoto())).placeholder(R.drawable.empty).into(mImgHousePhoto);
        // Set on every bind, so the listener is only present once a non-null attachment has been
        // bound.
        mTvSendMessage.setOnClickListener(MsgViewHolderPreviewHouse2.this);
    }

    @Override
    protected boolean onItemLongClick() {
        return true;
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // All three keys must be non-null or the tap does nothing. Each value is passed on as its
        // toString form.
        if (message.getRemoteExtension() !=null) {
            map = new HashMap<>(message.getRemoteExtension());
            if (map.get("CASE_TYPE") != null && map.get("CASE_ID") != null && map.get("RE_SOURCE") != null) {
                HouseDetailsActivity.imJumpToHouseDetail(context,map.get("CASE_TYPE").toString(),map.get("CASE_ID").toString(),map.get("RE_SOURCE").toString());
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_send_message:
                // Every field shown by the preview is copied over from the attachment stored at
                // bind time, together with content, floor and registration fields.
                HouseMessageAttachment houseCardAttachment = new HouseMessageAttachment(14);
                houseCardAttachment.setPhoto(previewMessageAttachment.getPhoto());
                houseCardAttachment.setContent(previewMessageAttachment.getContent());
                houseCardAttachment.setTitle(previewMessageAttachment.getTitle());
                houseCardAttachment.setHouseroom(previewMessageAttachment.getHouseroom());
                houseCardAttachment.setHouseting(previewMessageAttachment.getHouseting());
                houseCardAttachment.setHousearea(previewMessageAttachment.getHousearea());
                houseCardAttachment.setHousereg(previewMessageAttachment.getHousereg());
                houseCardAttachment.setBuildname(previewMessageAttachment.getBuildname());
                houseCardAttachment.setHouseprice(previewMessageAttachment.getHouseprice());
                houseCardAttachment.setHousepriceunit(previewMessageAttachment.getHousepriceunit());
                houseCardAttachment.setHouseFloor(previewMessageAttachment.getHouseFloor());
                houseCardAttachment.setHouseFloors(previewMessageAttachment.getHouseFloors());
                houseCardAttachment.setHouseUseage(previewMessageAttachment.getHouseuseage());
                CustomMessageConfig config = new CustomMessageConfig();
                // The new message always goes out as P2P to the same session id, whatever the
                // original session type. It also reuses the original remote extension, so its own
                // item click leads to the same house.
                IMMessage imMessage = MessageBuilder.createCustomMessage(message.getSessionId(), SessionTypeEnum.P2P, houseCardAttachment);
                imMessage.setRemoteExtension(message.getRemoteExtension());
                imMessage.setPushPayload(message.getPushPayload());
                if (SessionTypeEnum.P2P == message.getSessionType()){
                    if (message.getConfig()!=null){
                        message.getConfig().enableRoaming=false;
                    } else {
                        config.enableRoaming=false;
                        message.setConfig(config);
                    }
                }
                // The false argument sends it as a new message rather than a resend.
                NIMClient.getService(com.netease.nimlib.sdk.msg.MsgService.class).sendMessage(imMessage, false);
                //发送广播,刷新聊天界面
                Intent intent = new Intent("com.taldetor.jzhf.MessageRefreshAction");
                // The receiver of this action gets the newly built message, not the preview, under
                // the "message" extra.
                intent.putExtra("message",imMessage);
                MyApplication.getContext().sendBroadcast(intent);
                break;
        }
    }
}
