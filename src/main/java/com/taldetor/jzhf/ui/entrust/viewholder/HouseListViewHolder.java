/*
 * Keeps the views of one house list item, filled by Butter Knife when the holder is built with the
 * item view. The required views are present after construction; the time text and the stubs may be
 * null.
 */
package com.taldetor.jzhf.ui.entrust.viewholder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HouseListViewHolder {
    public HouseListViewHolder(View itemView) {
        // Throws if a required view is missing or has the wrong type, so the item layout must
        // match its binder.
        ButterKnife.bind(this, itemView);
    }

    public TextView tvTime;
    public ImageView ivIcon;
    public TextView house_item_title;
    public TextView mTvHouseUse;
    public TextView mTvHouseType;
    public LinearLayout linear;
    public TextView house_item_price;
    public TextView house_item_price_unit;
    public TextView house_item_area;
    public TextView TvFloor;
    public TextView TvFloors;

    public ViewStub stubHouseLook;//带看管理
    public ViewStub stubServiceEvaluation;//服务评价
    public ViewStub stubProgressHint;//进度温馨提示
    public ViewStub stubBountyEntrust;//赏金委托
}
