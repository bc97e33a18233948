/*
 * Static helpers that turn numbers or numeric strings into display text, trimming trailing zeros
 * or rounding to one or two decimals.
 */
package com.taldetor.jzhf.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtil {
    private static DecimalFormat mDecimalFormat = new DecimalFormat("##.##");
    private static DecimalFormat sDecimalFormat = new DecimalFormat("##.#");
    /**
     * 去除小数点后的零
     */
    public static String rvZeroAndDot(String number) {
        if (number!=null&&!number.isEmpty()) {
            // The dot must come after the first character, so "100" keeps its zeros, "1.500"
            // becomes "1.5", and "2.0" becomes "2." then "2".
            if (number.indexOf(".") > 0) {
                //正则表达
                number = number.replaceAll("0+?$", "");
                number = number.replaceAll("[.]$", "");
            }
            return number;
        }

        return null;
    }

    public static String formatData(Object number){
        if (number==null){
            return "";
        }
        try {
            // The value passes through its string form, so a Number or a numeric String both work.
            // For example, 3.14159 gives "3.14". Unparsable text is returned as it is.
            String data = mDecimalFormat.format(Double.parseDouble(String.valueOf(number)));
            return data;
        }catch (Exception e){
        }
        return String.valueOf(number);


    }
    /**
     * 格式化为保留一位小数
     */
    public static String formatDataWithOne(Object number){
        // DecimalFormat.format requires a Number here; other objects throw
        // IllegalArgumentException.
        String data = sDecimalFormat.format(number);
        return data;

    }
    /**
     * 格式化为保留两位小数，向下舍入
     */
    public static String formatDataDown(Object number){
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        // DOWN truncates toward zero: 1.239 gives "1.23".
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        String data = decimalFormat.format(number);
        return data;

    }
}
