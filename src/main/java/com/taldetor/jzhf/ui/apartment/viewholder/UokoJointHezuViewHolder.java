/*
 * Holds the six text views of one apartment listing row and formats raw listing values into them.
 * The constructor binds the fields through ButterKnife against the given row view, so the setters
 * work only on a holder built that way. Each setter writes to one view and keeps no other state.
 */
package com.taldetor.jzhf.ui.apartment.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class UokoJointHezuViewHolder {

    public TextView mTextRentType;//出租方式

    public TextView mTextTitle;//标题

    public TextView mTextApartmentType;//户型

    public TextView mTextArea;//面积

    public TextView mTextFloors;//楼层

    public TextView mTextApartmentAddress;//地址

    /**
     * Only a String equal to "2" shows 合租, because String.equals compares against Strings only;
     * any other value, and null, shows 整租.
     */
    public void setRentType(CharSequence text) {
        boolean isHeZu = "2".equals(text);
        mTextRentType.setText(isHeZu ? "合租" : "整租");
    }

    public void setTitle(CharSequence houseName,
                              CharSequence areaName,
                              CharSequence room,
                              CharSequence hall,
                              CharSequence kitchen) {
        // Each non-empty part is added in a fixed order; houseName and areaName get a trailing
        // space, and the three counts get 室, 厅 and 卫. For "X", "Y", "2", "1", "1" the title is "X
        // Y 2室1厅1卫"; with only houseName "X" it is "X " with the space kept, and all empty gives
        // "".
        StringBuilder title = new StringBuilder();
        if (!TextUtils.isEmpty(houseName)) {
            title.append(houseName)
                    .append(" ");
        }

        if (!TextUtils.isEmpty(areaName)) {
            title.append(areaName)
                    .append(" ");
        }

        if (!TextUtils.isEmpty(room)) {
            title.append(room)
                    .append("室");
        }

        if (!TextUtils.isEmpty(hall)) {
            title.append(hall)
                    .append("厅");
        }

        if (!TextUtils.isEmpty(kitchen)) {
            title.append(kitchen)
                    .append("卫");
        }

        mTextTitle.setText(title.toString());
    }

    public void setHouseType(CharSequence room,
                             CharSequence hall,
                             CharSequence kitchen) {
        // Same suffix rules as the count part of setTitle, without the names: "3", empty, "2"
        // gives "3室2卫".
        StringBuilder houseType = new StringBuilder();

        if (!TextUtils.isEmpty(room)) {
            houseType.append(room + "室");
        }

        if (!TextUtils.isEmpty(hall)) {
            houseType.append(hall + "厅");
        }

        if (!TextUtils.isEmpty(kitchen)) {
            houseType.append(kitchen + "卫");
        }

        mTextApartmentType.setText(houseType.toString());
    }

    public void setHouseArea(CharSequence area) {
        mTextArea.setText(area);
    }

    public void setFloors(CharSequence current,
                          CharSequence all) {
        // Joins the two parts with a slash, so "5" and "18" show "5/18"; a null part is printed as
        // "null" by string concatenation.
        mTextFloors.setText(current + "/" + all);
    }

    public void setAddress(CharSequence address) {
        mTextApartmentAddress.setText(address);
    }

    /**
     * Binding happens here, so the fields are set before any setter can be called on the new
     * holder.
     */
    public UokoJointHezuViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
