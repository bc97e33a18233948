/*
 * Overrides setText so that each string shown carries a zero-width space between every pair of
 * characters, letting a line break fall anywhere.
 */
package com.taldetor.jzhf.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 按字符换行的 TextView：中英文、数字混排时避免整段英文或数字被挤到下一行
 */
public class AutoWrapTextView extends AppCompatTextView {

    public AutoWrapTextView(Context context) {
        super(context);
    }

    public AutoWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null bypasses the loop, which would throw on text.length().
        if (text == null) {
            super.setText(null, type);
            return;
        }
        // 字符间插入零宽空格，使每个字符处都可以换行
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(text.charAt(i));
            // No space goes after the last character, so "ab" becomes three chars; getText()
            // returns this padded string, and any spans are lost through toString().
            if (i < text.length() - 1) {
                builder.append('\u200B');
            }
        }
        super.setText(builder.toString(), type);
    }
}
