package com.taldetor.jzhf.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {
    private static final String APP_SOURCE = "appSource=jzhfApp";
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    private StringUtil() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Also treats blank text and the text "null" as empty.
     */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.trim().length() == 0 || "null".equalsIgnoreCase(text.trim());
    }

    /** 0 when the text is not a number. */
    public static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** 0 when the text is not a whole number. */
    public static int parseInteger(String text) {
        return parseInteger(text, 0);
    }

    public static int parseInteger(Object value, int defaultValue) {
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long parseLong(Object value, long defaultValue) {
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /** Whole-number part of the text, 0 when it holds none: "12.7" gives 12. */
    public static int getIntNumber(String text) {
        return (int) parseDouble(text);
    }

    public static long getLongNumber(String text) {
        return (long) parseDouble(text);
    }

    /** 税费显示：at most two decimals. */
    public static String taxTransfomer(double value) {
        return new DecimalFormat("##0.##").format(value);
    }

    /** 税费：rounded to two decimals. */
    public static double taxTransfomerToDouble(double value) {
        return NumberHelper.round(value, 2);
    }

    /**
     * The first number in the text ("2.5%" gives "2.5"), null when there is none.
     */
    public static String extractNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Matcher matcher = NUMBER.matcher(text);
        return matcher.find() ? matcher.group() : null;
    }

    /** 全是数字 */
    public static boolean checkNum(String text) {
        return !TextUtils.isEmpty(text) && text.matches("[0-9]+");
    }

    /** 全是字母 */
    public static boolean checkZM(String text) {
        return !TextUtils.isEmpty(text) && text.matches("[a-zA-Z]+");
    }

    /** 数字与字母 */
    public static boolean checkSY(String text) {
        return !TextUtils.isEmpty(text) && text.matches("[a-zA-Z0-9]+");
    }

    /**
     * A length filter that shows the message when input would pass the limit.
     */
    public static InputFilter[] lengthNFilter(final Context context, final String message, final int maxLength) {
        return new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence result = super.filter(source, start, end, dest, dstart, dend);
                if (result != null) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                return result;
            }
        }};
    }

    /**
     * Marks a page URL as opened from the app, once.
     */
    public static String setUrlAppSource(String url) {
        if (TextUtils.isEmpty(url) || url.contains(APP_SOURCE)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + APP_SOURCE;
    }
}
