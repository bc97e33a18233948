/*
 * Exposes three public views found in itemView. ButterKnife.bind assigns them in the constructor,
 * so callers can configure them directly.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NewhouseDetailBottomHasfreecarViewHolder {

    public TextView mTextCollect;
    public ImageView mImageFreecar;
    public RelativeLayout mRelaCounselor;

    public NewhouseDetailBottomHasfreecarViewHolder(View itemView){
        ButterKnife.bind(this,itemView);
    }

}
