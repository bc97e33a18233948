/*
 * Fills six TextViews of an apartment detail view with rent type, title, layout, area, floors and
 * address. The constructor binds the fields through ButterKnife, and every setter relies on that
 * binding having filled them. The setters don't depend on each other and can be called in any
 * order; each one overwrites only its own view's text.
 */
package com.taldetor.jzhf.ui.apartment.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ApartmentDetailViewHolder {

    public TextView mTextRentType;
    public TextView mTextTitle;
    public TextView mTextApartmentType;
    public TextView mTextArea;
    public TextView mTextFloors;
    public TextView mTextApartmentAddress;

    public void setRentType(CharSequence rentType) {
        // Only a String equal to "2" gives shared rent; String.equals is false for any other
        // CharSequence type, such as a StringBuilder holding "2", so that case falls to whole
        // rent, as do null and every other value.
        if ("2".equals(rentType)) {
            mTextRentType.setText("合租");//合租
        } else {
            mTextRentType.setText("整租");//整租
        }
    }

    /**
     * Null or empty parts are skipped. For example, houseName A, regName B and counts 2, 1, 1, 1
     * give "A B 2室1厅1卫 1房间"; when kitchenNum is empty, the space after the toilet count is left at
     * the end.
     */
    public void setTitle(CharSequence houseName, CharSequence regName, CharSequence bedroomNum, CharSequence livingRoomNum, CharSequence toiletRoomNum, CharSequence kitchenNum) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(houseName)) {
            stringBuilder.append(houseName).append(" ");
        }
        if (!TextUtils.isEmpty(regName)) {
            stringBuilder.append(regName).append(" ");
        }
        if (!TextUtils.isEmpty(bedroomNum)) {
            stringBuilder.append(bedroomNum).append("室");
        }
        if (!TextUtils.isEmpty(livingRoomNum)) {
            stringBuilder.append(livingRoomNum).append("厅");
        }
        if (!TextUtils.isEmpty(toiletRoomNum)) {
            stringBuilder.append(toiletRoomNum).append("卫").append(" ");
        }
        if (!TextUtils.isEmpty(kitchenNum)) {
            stringBuilder.append(kitchenNum).append("房间");
        }
        mTextTitle.setText(stringBuilder.toString());
    }

    /**
     * Uses the same skip rule as the title but adds no names or spaces: 3, 2 and an empty value
     * give "3室2厅", and all empty values set empty text.
     */
    public void setHouseType(CharSequence bedroomNum, CharSequence livingRoomNum, CharSequence toiletRoomNum) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(bedroomNum)) {
            stringBuilder.append(bedroomNum + "室");
        }
        if (!TextUtils.isEmpty(livingRoomNum)) {
            stringBuilder.append(livingRoomNum + "厅");
        }
        if (!TextUtils.isEmpty(toiletRoomNum)) {
            stringBuilder.append(toiletRoomNum + "卫");
        }
        mTextApartmentType.setText(stringBuilder.toString());
    }

    public void setHouseArea(CharSequence area) {
        mTextArea.setText(area);
    }

    public void setFloors(CharSequence floor, CharSequence floors) {
        // Nothing is checked for null; concatenation turns null into the text "null", so floor 5
        // with floors null shows "5/null".
        mTextFloors.setText(floor + "/" + floors);
    }

    public void setAddress(CharSequence address) {
        mTextApartmentAddress.setText(address);

    }

    /**
     * The binding must run before any setter, because it is what fills the six fields from view.
     */
    public ApartmentDetailViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
