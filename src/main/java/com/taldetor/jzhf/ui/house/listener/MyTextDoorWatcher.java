/*
 * Checks the integer typed into an EditText after each edit, with each '✌' removed. A second minus
 * sign, a value above maxLength or, when min is nonzero, a value below min shows a message and
 * sets the text to itself without its last character.
 */
package com.taldetor.jzhf.ui.house.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.StringUtil;

/***
 * Description：输入整数监听，限制最大值和最小值
 *
 */
public class MyTextDoorWatcher implements TextWatcher {

    /**
     * Used as the highest allowed value, not as a character count.
     */
    private int maxLength;
    private String tip;
    private EditText editText;
    private String minTips;
    private int min;
    private boolean specialShift = false;

    public MyTextDoorWatcher(EditText editText, int maxLength, int min, String tip, String minTips) {
        this.maxLength = maxLength;
        this.editText = editText;
        this.tip = tip;
        this.min = min;
        this.minTips = minTips;
    }

    public MyTextDoorWatcher(EditText editText, int maxLength, String tip) {
        this.maxLength = maxLength;
        this.editText = editText;
        this.tip = tip;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String check = s.toString().replace("✌", "");

        // Empty text and a lone minus pass, so a negative number can be started.
        if (TextUtils.isEmpty(check)||"-".equals(check)) {
            return;
        }
        // Once the first minus is removed, any remaining minus means there were two. For example,
        // "-3-" gives "3-", so the text is cut back to "-3".
        if(check.replaceFirst("-","").contains("-")){
            PromptUtil.showToast("只能输入数字");
            editText.setText(check.substring(0, check.length() - 1));
            return;
        }


        if (!TextUtils.isEmpty(check) && StringUtil.checkNum(check.replaceFirst("-",""))) {
            try {
                // A number outside int range makes Integer.valueOf throw, and the catch below then
                // leaves the text unchanged.
                int doorNum = Integer.valueOf(check);
                if (doorNum > maxLength) {
                    Toast.makeText(editText.getContext(), tip, Toast.LENGTH_SHORT).show();
                    editText.setText(check.substring(0, check.length() - 1));
                }
                // A value below min is reported only when more digits can't reach min: always for
                // negatives, and for other values once they are as long as min. For example, with
                // min 10, "5" is kept but "-5" is cut to "-".
                if (min != 0 && doorNum < min && (doorNum < 0 || check.length() >= String.valueOf(min).length())) {
                    Toast.makeText(editText.getContext(), minTips, Toast.LENGTH_SHORT).show();
                    editText.setText(check.substring(0, check.length() - 1));
                }
            } catch (Exception e) {
            }
        }

    }

    public void setSpecial(boolean specialShift) {
        this.specialShift = specialShift;
    }
}
