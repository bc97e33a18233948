package com.taldetor.jzhf.ui.house.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BottomNormalViewHolder {
    public TextView mTvAgentNumber;
    public LinearLayout mLinearFindHouse;
    public LinearLayout mLinearIM;
    public TextView textView3;

    /**
     * Binds four views from view. Every id must exist in this layout or binding throws.
     */
    public BottomNormalViewHolder(View view){
        ButterKnife.bind(this, view);
    }
}
