/*
 * Holds seven TextView references, which the constructor fills by binding itself to the given root
 * view through ButterKnife.bind and the generated binder.
 */
package com.taldetor.jzhf.ui.house.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HouseDetailLeaseDesc1ViewHolder {

	public TextView mTvDecoration;
	public TextView mTvFloor;
	public TextView mTvHouseYear;
	public TextView mTvOrientation;
	public TextView mTvPayType;
	public TextView mTvCashPledge;
	public TextView mTvBuildName;

	public HouseDetailLeaseDesc1ViewHolder (View view) {
		ButterKnife.bind(this, view);
	}
}
