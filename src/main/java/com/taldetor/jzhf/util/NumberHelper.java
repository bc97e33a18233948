package com.taldetor.jzhf.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 数字格式化
 */
public class NumberHelper {

    private NumberHelper() {
    }

    /**
     * Up to two decimals, trailing zeros dropped: 12.50 gives "12.5".
     */
    public static String formatNumber(double number) {
        return formatNumber(number, "##0.##");
    }

    public static String formatNumber(double number, String pattern) {
        return new DecimalFormat(pattern).format(number);
    }

    /**
     * Text that is not a number is returned as it is.
     */
    public static String formatNumber(String number, String pattern) {
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        try {
            return formatNumber(Double.parseDouble(number), pattern);
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * Rounds half up to the given number of decimals.
     */
    public static double round(double number, int scale) {
        return new BigDecimal(Double.toString(number)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
