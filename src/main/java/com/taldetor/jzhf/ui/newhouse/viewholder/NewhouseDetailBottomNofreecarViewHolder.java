/*
 * Holds the mTextCollect, mTextSalesDepartment and mTextCounselor views of one bottom bar. The
 * constructor binds all three from the given view via ButterKnife, and fails if any id is absent.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NewhouseDetailBottomNofreecarViewHolder {
	public TextView mTextCollect;
	public TextView mTextSalesDepartment;
	public TextView mTextCounselor;

	public NewhouseDetailBottomNofreecarViewHolder(View view) {
		ButterKnife.bind(this, view);
	}
}
