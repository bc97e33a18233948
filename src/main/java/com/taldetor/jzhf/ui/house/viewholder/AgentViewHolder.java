/*
 * Holds the views of one agent layout; the constructor has ButterKnife fill each public field from
 * itemView by resource ID.
 */
package com.taldetor.jzhf.ui.house.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * 经纪人布局的ViewHolder
 */
public class AgentViewHolder {
    //经纪人头像
    public ImageView mImgAgentHeader;
    //经纪人姓名
    public TextView mTvAgentName;
    //经纪人评分
    public RatingBar mRbAgentGrade;
    //收藏的图标和点击区域
    public RelativeLayout mRlCollect;
    //隐号呼叫按钮
    public Button mBtnCallHide;
    //直接呼叫按钮
    public ImageButton mImgBtnCall;
    /**
     * Collect icon, bound from R.id.collect.
     */
    public ImageView mImgCollect;

    /**
     * itemView must contain every ID the binder requires, or ButterKnife throws.
     */
    public AgentViewHolder(View itemView) {
        ButterKnife.bind(this,itemView);
    }
}
