/*
 * Holds seven TextView references that the constructor fills by handing itself and the root view
 * to ButterKnife.bind, which runs the generated binder.
 */
package com.taldetor.jzhf.ui.house.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HouseDetailSaleDesc1ViewHolder {

	public TextView mTvDecoration;
	public TextView mTvFloor;
	public TextView mTvHouseYear;
	public TextView mTvOrientation;
	public TextView mTvUnitPrice;
	public TextView mTvBuildName;
	public TextView mTvHouseUsage;

	public HouseDetailSaleDesc1ViewHolder (View view) {
		ButterKnife.bind(this, view);
	}
}
