/*
 * Holds an image view and a description text, filled by ButterKnife.bind during construction and
 * null again after unbinding.
 */
package com.taldetor.jzhf.ui.apartment.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/***
 *  周边配套VH
 */
public class PeripheralMatchingViewHolder {
    public  ImageView imagPeripheral;
    public TextView textDesc;

    public PeripheralMatchingViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
