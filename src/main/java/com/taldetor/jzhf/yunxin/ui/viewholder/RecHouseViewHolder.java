/*
 * Holds the views of a recommended-house panel. The constructor fills the public fields through
 * Butter Knife's generated binder, so the given view must contain all seven required ids.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.ui.house.adapter.CircleIndicator;

public class RecHouseViewHolder {

    public LinearLayout mRecHouseMore;
    public FrameLayout mRecHouseContainer;
    public ViewPager mPagerRecHouse;
    public CircleIndicator mCircleIndicator;
    public ImageView mImgExpand;
    public TextView mTxtReCHouseTitle;
    public ImageView mImgMakeDeal;

    public RecHouseViewHolder(View view) {
        // The Unbinder returned here is not kept.
        ButterKnife.bind(this, view);
    }
}
