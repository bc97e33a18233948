/*
 * Shows an average price, a change rate styled by its direction, and a heading built from the
 * current city. The constructor binds the fields first, because the heading is written to
 * tvCityName, and it sets the heading only when a current location exists. Otherwise the layout's
 * own text stays.
 */
package com.taldetor.jzhf.ui.apartment.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;

public class AssessmentLastViewHolder {

    public TextView textAveragePrice;
    public TextView textChangeRate;
    public TextView tvCityName;

    public AssessmentLastViewHolder(View view) {
        ButterKnife.bind(this, view);
        if (CommonRepository.getInstance().getCurrentLocate() != null) {
            // Reads the location a second time and assumes it is still non-null; the heading is
            // the city name followed by 二手房.
            tvCityName.setText(CommonRepository.getInstance().getCurrentLocate().getCityName() + "二手房");
        }
    }

    public void setTextAveragePrice(String averagePrice) {
        textAveragePrice.setText(averagePrice);
    }

    public void setTextChangeRate(String changeRate, boolean isPositive, Context context) {
        textChangeRate.setText(changeRate);
        // true gives orange text with a rising arrow, false gives green text with a falling arrow;
        // the text itself is shown as passed.
        if (isPositive) {
            textChangeRate.setTextColor(Color.argb(0xff, 0xff, 0x60, 0x00));
            // context is used only to load the arrow, which goes in the end slot; the other three
            // drawable slots are cleared.
            textChangeRate.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.arrow_rise_red), null);
        } else {
            textChangeRate.setTextColor(Color.argb(0xff, 0x1b, 0xc9, 0x64));
            textChangeRate.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.arrow_drop_green), null);
        }
    }
}
