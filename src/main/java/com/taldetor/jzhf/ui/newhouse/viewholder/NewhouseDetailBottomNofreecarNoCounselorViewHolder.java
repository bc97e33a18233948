/*
 * Holds the mTextCollect and mTextSalesDepartment text views of one bottom bar. The constructor
 * binds both from the given view through ButterKnife, and construction fails if either id is
 * missing.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NewhouseDetailBottomNofreecarNoCounselorViewHolder {
	public TextView mTextCollect;
	public TextView mTextSalesDepartment;

	public NewhouseDetailBottomNofreecarNoCounselorViewHolder(View view) {
		ButterKnife.bind(this, view);
	}
}
