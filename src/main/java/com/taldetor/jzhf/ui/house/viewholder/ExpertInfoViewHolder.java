/*
 * Exposes the expert avatar, description, name, phone label and two call buttons of one view as
 * public fields, all assigned by ButterKnife during construction.
 */
package com.taldetor.jzhf.ui.house.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ExpertInfoViewHolder {


    public ImageView mImgExpertHeader;
    public TextView mTvExpertDescribe;
    public TextView mTvExpertName;
    public TextView mTvExpertPhone;
    public Button mBtnExpertCallHide;
    public Button mBtnExpertCall;

    public ExpertInfoViewHolder(View view){
        ButterKnife.bind(this,view);
    }
}
