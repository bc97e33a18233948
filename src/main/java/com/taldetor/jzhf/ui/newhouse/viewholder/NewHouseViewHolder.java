/*
 * Holds public references to the views of one new-house item. The constructor fills every field
 * through ButterKnife.bind, which finds the views by id inside itemView, so callers read and
 * configure the fields directly.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;

public class NewHouseViewHolder {

    public View viewSpilt;
    public RelativeLayout relCheck;
    public CheckBox cxChoose;
    public ImageView houseItemImage;
    public TextView ivCar;
    public View view;
    public TextView houseItemTitle;
    public ImageView imagState;
    public ImageView mImageHotSale;
    public TextView houseItemInfo1;
    public TextView houseItemInfo2;
    public TextView houseItemInfo3;
    public TextView houseItemPrice;
    public FlexboxLayout mLayoutHouseTags;
    public RelativeLayout mRelMidlle;
    public ImageView mImgHotSaleHouse;
    public ImageView mItemVr;

    /**
     * itemView has to contain every bound id, because each lookup is required.
     */
    public NewHouseViewHolder(View itemView) {

        ButterKnife.bind(this, itemView);
    }
}
