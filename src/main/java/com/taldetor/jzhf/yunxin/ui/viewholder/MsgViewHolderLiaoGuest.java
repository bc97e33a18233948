/*
 * Shows a house card built entirely from the message's remote extension map, not from an
 * attachment. bindContentView reads string keys, joins layout, area, direction and building into
 * one info line, and shows or hides the unit price by caseType. onItemClick opens house details
 * from the caseType and houseId keys, with a fixed source of "1". isNotNull treats null, empty and
 * the literal text "null" as absent. The display overrides place the card as a middle item with no
 * bubble, no head image and no receipt.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.house.HouseDetailsActivity;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

import java.util.Map;

/**
 * 房屋信息
 */
public class MsgViewHolderLiaoGuest extends MsgViewHolderBase {

    private ImageView mImgHousePic;//房屋图片
    private TextView mTvBuildSubject;//房屋标题
    private TextView mTvHouseInfo;//户型 面积 楼盘名称
    private TextView mTvHouseTotalPrice;//总价
    private TextView mTvHouseTotalPriceUnit;//总价单位
    private TextView mTvUnitPrice;//单价

    @Override
    protected int getContentResId() {
        return R.layout.viewholder_liao_guest;
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();

        // Reads the same camel-case keys as bindContentView, unlike the upper-case CASE_TYPE and
        // CASE_ID keys read by MsgViewHolderHouse.
        Map<String, Object> remote = message.getRemoteExtension();
        if (remote == null) {
            return;
        }

        // Both values are cast to String, so the map must hold them as strings. houseId is passed
        // on as the case id.
        String caseType = (String) remote.get("caseType");
        String caseId = (String) remote.get("houseId");
        if (isNotNull(caseType) && isNotNull(caseId)) {
            // The source argument is always "1" here, and false is passed as the last argument.
            HouseDetailsActivity.imJumpToHouseDetail(context, caseType, caseId, "1", false);
        }
    }

    @Override
    protected void inflateContentView() {
        mImgHousePic = (ImageView) findViewById(R.id.img_house_pic);
        mTvHouseInfo = (TextView) findViewById(R.id.tv_house_info);
        mTvBuildSubject = (TextView) findViewById(R.id.tv_build_subject);
        mTvHouseTotalPrice = (TextView) findViewById(R.id.tv_house_total_price);
        mTvHouseTotalPriceUnit = (TextView) findViewById(R.id.tv_house_total_price_unit);
        mTvUnitPrice = (TextView) findViewById(R.id.tv_unit_price);
    }

    @Override
    protected void bindContentView() {
        Map<String, Object> remoteExtension = message.getRemoteExtension();
        if (remoteExtension == null) {
            return;
        }

        //房屋图片
        String housePhoto = (String) remoteExtension.get("housePhoto");
        // The photo is loaded with no presence check. house_list_empty serves as both the
        // placeholder and the error image.
        Glide.with(mImgHousePic.getContext()).load(housePhoto).error(R.drawable.house_list_empty).
                placeholder(R.drawable.house_list_empty).into(mImgHousePic);

        //房屋标题
        String houseTitle = (String) remoteExtension.get("houseTitle");
        // When the title is absent, the earlier text on the view is left unchanged, as with every
        // other optional field below.
        if (isNotNull(houseTitle)) {
            mTvBuildSubject.setText(houseTitle);
        }

        //户型 面积 朝向 楼盘名称
        StringBuilder sb = new StringBuilder();

        // For example, room "3", ting "2", wei "1", area "89", direction "south" and building
        // "Park" produce "3室2厅1卫|89㎡|south|Park".
        String houseRoom = (String) remoteExtension.get("houseRoom");
        if (isNotNull(houseRoom)) {
            sb.append(houseRoom);
            sb.append("室");
        }

        String houseTing = (String) remoteExtension.get("houseTing");
        if (isNotNull(houseTing)) {
            sb.append(houseTing);
            sb.append("厅");
        }

        String houseWei = (String) remoteExtension.get("houseWei");
        if (isNotNull(houseWei)) {
            sb.append(houseWei);
            sb.append("卫");
        }

        String houseArea = (String) remoteExtension.get("houseArea");
        if (isNotNull(houseArea)) {
            // The unit sign is added only when it is missing, so both "89" and "89㎡" end up as
            // "89㎡". If room, ting and wei are all absent, the line starts with "|".
            if (houseArea.contains("㎡")) {
                sb.append("|");
                sb.append(houseArea);
            } else {
                sb.append("|");
                sb.append(houseArea);
                sb.append("㎡");
            }
        }


        String houseDirect = (String) remoteExtension.get("houseDirect");
        if (isNotNull(houseDirect)) {
            sb.append("|");
            sb.append(houseDirect);
        }

        String buildName = (String) remoteExtension.get("buildName");
        if (isNotNull(buildName)) {
            sb.append("|");
            sb.append(buildName);
        }

        // The info view is replaced only when at least one part was present.
        if (!TextUtils.isEmpty(sb.toString())) {
            mTvHouseInfo.setText(sb.toString());
        }

        //总价
        String housePrice = (String) remoteExtension.get("housePrice");
        if (isNotNull(housePrice)) {
            mTvHouseTotalPrice.setText(housePrice);
        }

        //总价单位
        String housePriceUnit = (String) remoteExtension.get("housePriceUnit");
        if (isNotNull(housePriceUnit)) {
            mTvHouseTotalPriceUnit.setText(housePriceUnit);
        }

        String caseType = (String) remoteExtension.get("caseType");
        if (isNotNull(caseType)) {
            // A caseType of "1" makes the unit price visible even when houseUnitPrice is absent.
            // Any other present value hides it. An absent caseType leaves the visibility as it
            // was.
            if ("1".equals(caseType)) {
                String houseUnitPrice = (String) remoteExtension.get("houseUnitPrice");
                if (isNotNull(houseUnitPrice)) {
                    //单价
                    mTvUnitPrice.setText(houseUnitPrice);
                }

                mTvUnitPrice.setVisibility(View.VISIBLE);
            } else {
                mTvUnitPrice.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The "null" check ignores case, so "NULL" or "Null" also counts as absent.
     */
    private boolean isNotNull(String content) {
        return !TextUtils.isEmpty(content) && !"null".equalsIgnoreCase(content);
    }

    /**
     * Together with the three overrides below, this renders the card centred, with no bubble, no
     * avatar and no read receipt.
     */
    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }

    @Override
    protected boolean onItemLongClick() {
        // Every long click is reported as handled, and nothing else happens here.
        return true;
    }
}
