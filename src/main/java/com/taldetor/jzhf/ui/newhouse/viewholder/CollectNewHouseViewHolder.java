/*
 * Keeps direct references to the widgets of one list item, including text, images, tags and a
 * horizontal scroll container, so callers can update the row without looking views up again.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CollectNewHouseViewHolder {
    public View viewSpilt;
    public ImageView houseItemImage;
    public View view;
    public TextView houseItemTitle;
    public ImageView imagState;
    public TextView houseItemInfo1;
    public TextView houseItemInfo2;
    public TextView houseItemInfo3;
    public TextView houseItemPrice;
    public TextView houseItemTag1;
    public TextView houseItemTag2;
    public TextView houseItemTag3;
    public LinearLayout itemContent;
    public LinearLayout itemDelete;
    public HorizontalScrollView itemScrollView;

    public ImageView ivShelves;
    public RelativeLayout mRelMidlle;
    public ImageView mImgHotSaleHouse;


    /**
     * ButterKnife.bind fills every public field from view through the matching $$ViewBinder. It
     * throws if any id is missing or has the wrong widget type.
     */
    public CollectNewHouseViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
