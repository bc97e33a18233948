/*
 * Caches an image view and a delete view found by the two ids passed in, so the caller's layout
 * decides which views these are.
 */
package com.taldetor.jzhf.ui.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public class ViewHolder extends RecyclerView.ViewHolder {

    ImageView mImg;
    ImageView mDelete;
    ViewHolder(View view, int rid, int did) {
        super(view);
        mImg = (ImageView) view.findViewById(rid);
        mDelete = (ImageView) view.findViewById(did);
    }

    ImageView getImageView() {
        return mImg;
    }

    ImageView getDeleteView() {
        return mDelete;
    }

}
