/*
 * Shows the traffic section of a holiday house. The constructor binds the four views through
 * ButterKnife, and paddingData copies a title, a short description, a full description and a
 * picture from a HolidayBuildDetailModel into them. Each optional part whose string is null or
 * empty is hidden with GONE instead of filled. Tapping the picture opens PhotoListActivity on a
 * one-item list at index 0.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HolidayBuildDetailModel;
import com.taldetor.jzhf.ui.newhouse.PhotoListActivity;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;

public class HolidayHouseTrafficViewHolder {

    TextView mTitle;

    TextView mSubtitle;

    ImageView mTrafficPic;

    TextView mTrafficDescription;

    public HolidayHouseTrafficViewHolder(View view){

        ButterKnife.bind(this, view);
    }

    /**
     * The given context launches PhotoListActivity when the picture is tapped, while Glide loads
     * the image with the application context.
     */
    public void paddingData(final Context activity, final HolidayBuildDetailModel detailModel) {

        mTitle.setText(detailModel.getTrafficTitle());

        if(TextUtils.isEmpty(detailModel.getTrafficDescSimple())){

            mSubtitle.setVisibility(View.GONE);
        }else{

            // Two leading tabs indent the first line of the short description.
            mSubtitle.setText("\t\t" + detailModel.getTrafficDescSimple());
        }

        if(TextUtils.isEmpty(detailModel.getTrafficPic())){

            mTrafficPic.setVisibility(View.GONE);
        }else{

            Glide.with(MyApplication.getContext())
                    .load(new CustomImageSizeModelFutureStudio(detailModel.getTrafficPic()))
                    .placeholder(R.drawable.default_house_details)
                    .error(R.drawable.default_house_details)
                    .into(mTrafficPic);
            mTrafficPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The double-brace ArrayList is an anonymous subclass that holds only the
                    // traffic picture, so the photo list opens on its single entry at index 0.
                    activity.startActivity(PhotoListActivity.callToList(activity,
                            new ArrayList<String>(){
                        {
                            add(detailModel.getTrafficPic());
                        }
                    }, 0));
                }
            });
        }

        if(TextUtils.isEmpty(detailModel.getTrafficDescFull())){

            mTrafficDescription.setVisibility(View.GONE);
        }else{
            mTrafficDescription.setText(detailModel.getTrafficDescFull());
        }
    }
}
