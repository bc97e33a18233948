/*
 * Supplies Android InputFilter instances for text fields, plus a check for Chinese characters in a
 * string. Three filters reject a whole insertion when it contains a match of their pattern, and
 * one strips spaces from it. The filters are static instances that hold no state, so one instance
 * can be set on many fields at once.
 */
package com.taldetor.jzhf.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 输入框过滤器
 */
public class InputFilters {

    private static final Pattern EMOJI = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udd00-\ud83e\uddff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    /**
     * Covers the common CJK unified ideograph block, so one such character in a string is enough
     * for a match.
     */
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    private static final Pattern SYMBOL = Pattern.compile(
            "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"]");

    /**
     * 过滤表情符
     */
    public static final InputFilter EMOJI_FILTER = new PatternFilter(EMOJI);

    /**
     * 过滤中文
     */
    public static final InputFilter CHINESE_FILTER = new PatternFilter(CHINESE);

    /**
     * 过滤特殊符号
     */
    public static final InputFilter SYMBOL_FILTER = new PatternFilter(SYMBOL);

    /**
     * 过滤空格
     */
    public static final InputFilter SPACE_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning null tells the framework to keep the inserted text as it is; returning a
            // string replaces it.
            if (source.toString().contains(" ")) {
                return source.toString().replace(" ", "");
            }
            return null;
        }
    };

    /**
     * 字符串是否包含中文
     */
    public static boolean checkStringContainChinese(String str) {
        // Null gives false; find() needs only one matching character anywhere in the string.
        return str != null && CHINESE.matcher(str).find();
    }

    /**
     * 输入内容含有匹配字符时整段拒绝
     */
    private static class PatternFilter implements InputFilter {
        private final Pattern pattern;

        PatternFilter(Pattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only the inserted range start..end is tested. Returning "" drops the entire
            // insertion, so with SYMBOL_FILTER pasting "ab，c" inserts nothing, not "abc".
            if (pattern.matcher(source.subSequence(start, end)).find()) {
                return "";
            }
            return null;
        }
    }
}
