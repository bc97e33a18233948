/*
 * Holds three bottom-bar views, assigned by ButterKnife.bind in the constructor; mTextSubscribee
 * can be null when the layout lacks its id.
 */
package com.taldetor.jzhf.ui.apartment.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * 底部按钮VH
 */
public class BottonLayoutViewHolder {
    public TextView mTextcollect;
    public  TextView mTextSubscribee;
    public LinearLayout mLlCall;

    public BottonLayoutViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
