/*
 * Holds the mTextCollect and mTextCounselor text views of one bottom bar. The constructor binds
 * both from itemView through ButterKnife and fails if either id is missing.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NewhouseDetailBottomSoSoCounselorViewHolder {

    public TextView mTextCollect;
    public TextView mTextCounselor;

    public NewhouseDetailBottomSoSoCounselorViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
