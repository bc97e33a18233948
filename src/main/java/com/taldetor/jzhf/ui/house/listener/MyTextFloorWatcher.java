/*
 * Manages the length filters and range of a floor-number EditText after each edit, using the text
 * from temp with each '✌' removed. Text under shorts-1 characters only gets the shorts limit.
 * Longer text accepted by checkSY or checkZM also gets the shorts limit and is cut to shorts-1
 * characters. Other text gets maxLength and, when numeric, must lie between -10 and 200 or it
 * loses its last character with a message. Every branch puts InputFilterFactory.nonSpaceFilter
 * ahead of the length filters.
 */
package com.taldetor.jzhf.ui.house.listener;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.taldetor.jzhf.util.InputFilterFactory;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.StringUtil;

/***
 * Description：楼层数监听
 *
 */
public class MyTextFloorWatcher implements TextWatcher {

    private int maxLength;
    private int shorts;
    private EditText editText;
    private CharSequence temp;

    public MyTextFloorWatcher(EditText editText, int shorts, int maxLength) {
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
        String sprintf = temp.toString();
        // For example, with shorts 4, texts of three characters or more reach the content checks.
        if(sprintf.length() >= (shorts-1)){
            String sprintf2 = sprintf.replace("✌", "");
            if (StringUtil.checkSY(sprintf2) || StringUtil.checkZM(sprintf2)) {
                InputFilter[] filters = StringUtil.lengthNFilter(editText.getContext(), "超过长度限制", shorts);
                InputFilter[] filtersLength = new InputFilter[filters.length + 1];
                filtersLength[0] = InputFilterFactory.nonSpaceFilter();
                System.arraycopy(filters, 0, filtersLength, 1, filters.length);
                editText.setFilters(filtersLength);
                // Text over shorts-1 characters keeps only its first shorts-1; with shorts 4, a
                // five-character text keeps three.
                if(sprintf2.length() > (shorts - 1)) {
                    PromptUtil.showToast("超过长度限制");
                    editText.setText(sprintf2.substring(0, shorts - 1));
                }
            } else {
                InputFilter[] filters = StringUtil.lengthNFilter(editText.getContext(), "超过长度限制", maxLength);
                InputFilter[] filtersLength = new InputFilter[filters.length + 1];
                filtersLength[0] = InputFilterFactory.nonSpaceFilter();
                System.arraycopy(filters, 0, filtersLength, 1, filters.length);
                editText.setFilters(filtersLength);

                // Stays null for empty text, which the isEmpty test below then skips.
                String check=null;
                if(!TextUtils.isEmpty(s)){
                    check = s.toString().replace("✌", "");
                }

                // The anchored pattern strips only a leading minus before checkNum, so negative
                // floors reach the range check.
                if (!"-".equals(check) && !TextUtils.isEmpty(check) && StringUtil.checkNum(check.replaceFirst("^-",""))) {
                    int floorNum = Integer.valueOf(check);
                    if (floorNum > 200) {
                        PromptUtil.showToast("最高楼层不能超过200");
                        // Both trims drop the last character of sprintf2, which is built from
                        // temp, while the floor number itself is read from s.
                        editText.setText(sprintf2.substring(0, sprintf2.length() - 1));
                    }else if (floorNum < -10) {
                        PromptUtil.showToast("最低楼层不能低于-10");
                        editText.setText(sprintf2.substring(0, sprintf2.length() - 1));

                    }
                }
            }
        }else{
            InputFilter[] filters = StringUtil.lengthNFilter(editText.getContext(), "超过长度限制", shorts);
            InputFilter[] filtersLength = new InputFilter[filters.length + 1];
            filtersLength[0] = InputFilterFactory.nonSpaceFilter();
            System.arraycopy(filters, 0, filtersLength, 1, filters.length);
            editText.setFilters(filtersLength);
        }

    }
}
