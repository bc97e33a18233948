/*
 * Builds a popup that fills the screen in both directions and plays an animated loading image. The
 * constructor inflates the layout, sizes the popup to MATCH_PARENT and has Glide load a drawable
 * resource into the image as a GIF.
 */
package com.taldetor.jzhf.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.R;

public class HouseDetailLoadingPopupWindow extends PopupWindow{
    public HouseDetailLoadingPopupWindow(Context mContext){
        super();

        View mView= LayoutInflater.from(mContext).inflate(R.layout.popup_house_detail_loading,null);
        ImageView mImageView= (ImageView) mView.findViewById(R.id.img_house_detail_loadding);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // asGif makes Glide decode the resource as an animated GIF instead of a still bitmap.
        Glide.with(mContext).load(Integer.valueOf(R.drawable.bg_house_detail_loadding)).asGif().into(mImageView);
        update();
    }
}
