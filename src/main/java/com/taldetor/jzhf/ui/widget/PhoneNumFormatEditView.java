/*
 * Keeps the text of a phone-keypad edit box grouped as three, four and four digits while the user
 * types. After every edit, afterTextChanged rebuilds the text through format and writes it back
 * only when it differs, and the isFormatting flag keeps that write-back from re-entering the
 * watcher.
 */
package com.taldetor.jzhf.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 手机号输入框：按 3-4-4 分组显示，如 "138 1234 5678"
 */
public class PhoneNumFormatEditView extends AppCompatEditText {

    /**
     * True only while afterTextChanged is replacing the text, because the replace itself fires the
     * watcher again.
     */
    private boolean isFormatting;

    public PhoneNumFormatEditView(Context context) {
        this(context, null);
    }

    public PhoneNumFormatEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        // 13 characters fit eleven digits plus the two inserted spaces.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFormatting) {
                    return;
                }
                isFormatting = true;
                String formatted = format(s.toString());
                // Skipping an unchanged result avoids a needless replace when the text is already
                // grouped.
                if (!formatted.equals(s.toString())) {
                    s.replace(0, s.length(), formatted);
                }
                isFormatting = false;
            }
        });
    }

    /**
     * 去掉空格后按 3-4-4 插入空格
     */
    static String format(String text) {
        String digits = text.replaceAll(" ", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Spaces go before the fourth and eighth digit, so "13812345678" becomes "138 1234
            // 5678"; digits past the eleventh follow with no further space.
            if (i == 3 || i == 7) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }
}
