/*
 * Keeps a head image, a name text and three icon views of one item, all filled by ButterKnife from
 * the view given to the constructor.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ConsulttantViewHolder {
    public ImageView imagHead;
    public TextView textPeoplename;
    public ImageView imagIm;
    public ImageView imagPhone;
    public ImageView mImgCompanyCall;

    public ConsulttantViewHolder(View view) {
        ButterKnife.bind(this,view);
    }
}
