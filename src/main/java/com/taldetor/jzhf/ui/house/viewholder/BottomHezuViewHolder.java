/*
 * Holds an agent avatar, a name label and a call layout taken from one view; the constructor fills
 * all three through ButterKnife, so they are set once it returns.
 */
package com.taldetor.jzhf.ui.house.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BottomHezuViewHolder {
    public ImageView mImgAgentHead;
    public TextView mTvName;
    public LinearLayout mLinearLayout;

    public BottomHezuViewHolder(View view){
        ButterKnife.bind(this,view);
    }
}
