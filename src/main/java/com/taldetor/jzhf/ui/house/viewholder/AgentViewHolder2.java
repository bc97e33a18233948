/*
 * Holds the views of an agent layout; the constructor has ButterKnife fill every public field from
 * itemView.
 */
package com.taldetor.jzhf.ui.house.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AgentViewHolder2 {
    public ImageView mImgAgentHeader;
    public TextView mTvAgentName;
    public RatingBar mRbAgentGrade;
    /**
     * A LinearLayout bound from R.id.ll_call, despite the Btn in its name.
     */
    public LinearLayout mBtnCall;
    public LinearLayout mLinearFindHouse;
    public ImageView imagIntegrity;
    public ImageView mImageMonthPay;
    public TextView mTextView;
    public TextView mTvPrppertyName;

    public AgentViewHolder2(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
