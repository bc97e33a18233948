/*
 * Changes an EditText's length limit from its content after every edit. The text kept in temp,
 * with each '✌' removed, is tested by StringUtil's checkSY, checkZM and checkNum; any match gives
 * the shorts limit, and no match gives maxLength.
 */
package com.taldetor.jzhf.ui.house.listener;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.taldetor.jzhf.util.InputFilterFactory;
import com.taldetor.jzhf.util.StringUtil;

/**
 * 栋号输入监听，按输入内容切换长度限制
 */
public class MyRidgepoleTextWatcher implements TextWatcher {
    /**
     * Limit used when none of the three checks accepts the text; shorts is the limit used when one
     * does.
     */
    private int maxLength;
    private int shorts;
    /**
     * Set from the CharSequence given to beforeTextChanged and read only in afterTextChanged.
     */
    private CharSequence temp;
    private EditText editText;

    public MyRidgepoleTextWatcher(EditText editText, int shorts, int maxLength) {
        this.shorts = shorts;
        this.maxLength = maxLength;
        this.editText = editText;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        temp = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String check = temp.toString().replace("✌", "");
        if (StringUtil.checkSY(check) || StringUtil.checkZM(check) || StringUtil.checkNum(check)) {
            InputFilter[] filters = StringUtil.lengthNFilter(editText.getContext(), "超过长度限制", shorts);
            // One extra slot puts InputFilterFactory.nonSpaceFilter at index 0, ahead of the
            // length filters copied after it; setFilters replaces whatever filters the field had
            // before.
            InputFilter[] filtersLength = new InputFilter[filters.length + 1];
            filtersLength[0] = InputFilterFactory.nonSpaceFilter();
            System.arraycopy(filters, 0, filtersLength, 1, filters.length);
            editText.setFilters(filtersLength);
        } else {
            InputFilter[] filters = StringUtil.lengthNFilter(editText.getContext(), "超过长度限制", maxLength);
            InputFilter[] filtersLength = new InputFilter[filters.length + 1];
            filtersLength[0] = InputFilterFactory.nonSpaceFilter();
            System.arraycopy(filters, 0, filtersLength, 1, filters.length);
            editText.setFilters(filtersLength);
        }
    }
}
