/*
 * Holds the views of an agent layout; the constructor has ButterKnife fill every public field from
 * itemView by resource ID.
 */
package com.taldetor.jzhf.ui.house.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AgentViewHolderForNewhouseDetail {
    public ImageView mImgAgentHeader;
    public TextView mTvAgentName;
    public RatingBar mRbAgentGrade;
    public LinearLayout mBtnCall;
    public LinearLayout mLinearLookHouse;
    public ImageView imagIntegrity;
    public ImageView mImageMonthPay;


    /**
     * itemView must hold each ID the binder requires, or binding throws.
     */
    public AgentViewHolderForNewhouseDetail(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
