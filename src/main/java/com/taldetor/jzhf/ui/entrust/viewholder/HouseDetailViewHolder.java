/*
 * Holds the views of one house detail item so they can be filled without repeated lookups. The
 * constructor binds itself to itemView through Butter Knife, which assigns the public fields by
 * resource id through the matching generated binder. A view that the layout lacks leaves its field
 * null.
 */
package com.taldetor.jzhf.ui.entrust.viewholder;

import android.view.View;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HouseDetailViewHolder {
    public HouseDetailViewHolder(View itemView) {
        // The Unbinder returned here is not kept, so these fields are never cleared through it.
        ButterKnife.bind(this, itemView);
    }

    public ImageView houseItemImage;
    public ImageView houseItemVr;
    public ImageView houseItemVideo;
    public TextView houseItemTitle;
    public TextView houseItemInfo1;
    public TextView houseItemPrice;
    public TextView houseItemUnitPrice;
    public TextView houseItemPriceUnit;
    public TextView houseItemTagIsOwner;
    public ImageView ivShelves;
    public TextView houseItemTag1;
    public TextView houseItemTag2;
    public TextView houseItemTag3;
    public TextView houseItemTag4;
    public ImageView imgTrueFlag;
    public LinearLayout itemContent;
    public LinearLayout itemDelete;
    public HorizontalScrollView itemScrollView;

    /**
     * A ViewStub inflates only once; after inflation it leaves the view hierarchy, so this field
     * then points at a detached stub that cannot be inflated again.
     */
    public ViewStub stubHouseLook;
    public ViewStub stubStatusInfo;
    public ViewStub stubHouseEvaluation;
    public ViewStub stubSetPrice;
    public ViewStub stubPay;
    public ViewStub stubServiceEvaluation;//评价
}
