/*
 * Keeps the widgets of one panel with a header image, name, rating bar, grade and order-count
 * texts, plate and car-type texts, a call button and several tip texts. ButterKnife fills them
 * from the view given to the constructor.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DriverInfoViewHolder {
    public ImageView mImgDriverHeader;
    public TextView mTxtDriverName;
    public RatingBar mRatingBar;
    public TextView mTxtDriverGrade;
    public TextView mTxtDriverOrderCount;
    public TextView mTxtNumberPlate;
    public TextView mTxtCarType;
    public ImageButton mBtnCall;
    public TextView mTxtAlertMessage;
    public TextView mTextHideTips1;
    public TextView mTextHideTips2;
    public TextView mTextHideTips3;
    public TextView mTextTipsSwitch;
    public TextView mTvCarShare;
    public TextView mTvCallPolice;

    /**
     * Throws if any of the fifteen ids is missing from view or has another widget type.
     */
    public DriverInfoViewHolder(View view) {
        ButterKnife.bind(this,view);
    }
}
