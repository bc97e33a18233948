/*
 * Shows a chat message whose attachment is a HouseMessageAttachment as a house card.
 * inflateContentView looks up the card's views in the houseviewholder layout. bindContentView
 * copies the attachment's text fields into those views and loads the photo with Glide. onItemClick
 * opens the house detail screen from three keys in the message's remote extension. bindContentView
 * uses the view fields that inflateContentView sets, so inflation has to run first.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.house.HouseDetailsActivity;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.yunxin.ui.extension.HouseMessageAttachment;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 房屋信息
 */
public class MsgViewHolderHouse extends MsgViewHolderBase {

    private ImageView houseImageView;
    private TextView houseTitle;
    private TextView houseRoom;
    private TextView houseTing;
    private TextView houseArea;
    private TextView houseReg;
    private TextView buildName;
    private TextView houseTitlePrice;
    private TextView houseTitlePriceUnit;

    /**
     * Only onItemClick writes and reads this field; it holds a copy of the remote extension from
     * the most recent click.
     */
    Map map;

    @Override
    protected void inflateContentView() {
        houseImageView = (ImageView) findViewById(R.id.house_photo);
        houseTitle = (TextView) findViewById(R.id.house_item_title);
        houseRoom = (TextView) findViewById(R.id.house_item_room);
        houseTing = (TextView) findViewById(R.id.house_item_ting);
        houseArea = (TextView) findViewById(R.id.house_item_area);
        houseReg = (TextView) findViewById(R.id.house_item_reg);
        buildName = (TextView) findViewById(R.id.house_item_building_names);
        houseTitlePrice = (TextView) findViewById(R.id.house_item_price);
        houseTitlePriceUnit = (TextView) findViewById(R.id.house_item_price_unit);
    }

    @Override
    protected void bindContentView() {
        // The cast requires the attachment to be a HouseMessageAttachment. When the attachment is
        // null, the early return skips every setText, so the views keep whatever they showed
        // before.
        HouseMessageAttachment houseMessageAttachment = (HouseMessageAttachment) message.getAttachment();
        if (houseMessageAttachment == null) {
            return;
        }
        houseTitle.setText(houseMessageAttachment.getTitle());
        houseRoom.setText(houseMessageAttachment.getHouseroom());
        houseTing.setText(houseMessageAttachment.getHouseting());
        houseArea.setText(houseMessageAttachment.getHousearea());
        houseReg.setText(houseMessageAttachment.getHousereg());
        houseTitlePrice.setText(houseMessageAttachment.getHouseprice());
        houseTitlePriceUnit.setText(houseMessageAttachment.getHousepriceunit());
        buildName.setText(houseMessageAttachment.getBuildname());
        // The photo is wrapped in CustomImageSizeModelFutureStudio and loaded through the
        // application context rather than the view's context. R.drawable.empty is shown until the
        // load finishes.
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(houseMessageAttachment.getPhoto()))
                .placeholder(R.drawable.empty)
                .into(houseImageView);
    }

    @Override
    protected void onItemClick() {
        // The base click handling runs first, then navigation.
        super.onItemClick();
        if(message.getRemoteExtension() != null) {
            map = new HashMap<>(message.getRemoteExtension());
            // All three keys must be non-null; if any is missing, the click does nothing past
            // super. Each value goes through toString, so it need not be stored as a String. The
            // trailing false is passed on unchanged.
            if (map.get("CASE_TYPE") != null && map.get("CASE_ID") != null && map.get("RE_SOURCE") != null) {
                HouseDetailsActivity.imJumpToHouseDetail(context, map.get("CASE_TYPE").toString(),
                        map.get("CASE_ID").toString(), map.get("RE_SOURCE").toString(),false);
            }
        }

    }

    @Override
    protected int getContentResId() {
        return R.layout.houseviewholder;
    }
}
