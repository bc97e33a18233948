/*
 * Holds the mTextCollect, mImageFreecar and mRelayoutSalesDepartment widgets of one bottom bar.
 * The constructor fills all three from the given view through ButterKnife, and construction fails
 * if any id is missing from that view.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NewhouseDetailBottomNoCounselorViewHolder {
	public TextView mTextCollect;
	public ImageView mImageFreecar;
	public RelativeLayout mRelayoutSalesDepartment;

	public NewhouseDetailBottomNoCounselorViewHolder(View view) {
		ButterKnife.bind(this, view);
	}
}
