package com.taldetor.jzhf.ui.account;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 密码输入框长度限制: tells the user when the password has reached its longest (16 characters, the
 * LengthFilter the screens put on the field).
 */
public class InputLenLimit {
    private static final int MAX_LENGTH = 16;

    public static void lengthFilter(final Context context, final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count > 0 && s.length() >= MAX_LENGTH) {
                    Toast.makeText(context, "密码最多" + MAX_LENGTH + "位", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
