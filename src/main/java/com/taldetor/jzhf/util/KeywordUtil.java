/*
 * Colours every literal occurrence of a keyword inside a text and returns the result as a
 * SpannableString.
 */
package com.taldetor.jzhf.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 关键字高亮
 */
public class KeywordUtil {

    /**
     * 将文本中与关键字匹配的部分设为指定颜色
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        // Null text becomes an empty string, so callers always get a non-null result.
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return s;
        }
        // Pattern.quote makes characters such as "." or "(" in the keyword match themselves.
        // Matching is case-sensitive.
        Matcher m = Pattern.compile(Pattern.quote(keyword)).matcher(s);
        while (m.find()) {
            // Each match gets a new span object, so for "abcab" with keyword "ab" both 0..2 and
            // 3..5 are coloured.
            s.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
