/*
 * Keeps an EditText's text matching a regular expression. beforeTextChanged saves the text when it
 * matches, and onTextChanged puts that saved text back, with the cursor at its end, when an edit
 * makes the text stop matching.
 */
package com.taldetor.jzhf.ui.house.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * 按正则限制输入内容，不匹配时恢复为上一次匹配的文本
 */
public class EditTextInputListener implements TextWatcher {

    private EditText mEditText;
    /**
     * Passed to Pattern.matches in both callbacks, so it must be set through the two-argument
     * constructor or setReg before the first edit.
     */
    private String reg;
    private String oldStr;

    public EditTextInputListener(EditText editText) {
        this.mEditText = editText;
    }

    public EditTextInputListener(EditText editText, String reg) {
        this.mEditText = editText;
        this.reg = reg;
    }

    public void setReg(String reg) {
        this.reg = reg;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (Pattern.matches(reg, s)) {
            oldStr = s.toString();
        } else if (oldStr == null) {
            // Falls back to an empty string so the restore below never gets null; restoring ""
            // then hits the isEmpty early return.
            oldStr = "";
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Empty text is always allowed, even if reg would reject it.
        if (TextUtils.isEmpty(s)) {
            return;
        }

        if (!Pattern.matches(reg, s)) {
            mEditText.setText(oldStr);

            int lenth = oldStr.length() == 0 ? 0 : (oldStr.length());

            // Keeps setSelection from getting an index past the end of the text the field now
            // holds.
            if (lenth <= (mEditText.getText().toString().length())) {
                mEditText.setSelection(lenth);
            }
        }

        Log.e("EditTextInputListener", "afterTextChanged: ");
    }


    @Override
    public void afterTextChanged(Editable s) {

    }
}
