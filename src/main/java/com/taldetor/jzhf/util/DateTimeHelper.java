/*
 * Parses and formats date strings with SimpleDateFormat in Locale.CHINA. It builds a new formatter
 * on every call, because SimpleDateFormat holds mutable parsing state. Formatting a null date
 * gives null.
 */
package com.taldetor.jzhf.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具
 */
public class DateTimeHelper {

    /**
     * Order matters: parse(String) accepts a matching prefix and ignores the rest. With
     * "yyyy-MM-dd" first, "2018-05-01 10:00:00" would parse as midnight, and "yyyy-MM-dd HH:mm"
     * would drop the seconds.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * 解析 "yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd" 格式的时间，无法解析时返回null
     */
    public static Date parseToDate(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return null;
        }
        for (String pattern : PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // Strict mode rejects "2018-02-30" instead of rolling it over to March 2, so the
                // next pattern is tried.
                format.setLenient(false);
                // Only surrounding whitespace is trimmed; text after a full match is still
                // ignored.
                return format.parse(dateTime.trim());
            } catch (ParseException e) {
                // 尝试下一种格式
            }
        }
        return null;
    }

    /**
     * 按格式解析时间
     */
    public static Date parseToDate(String dateTime, String pattern) throws ParseException {
        // This overload is lenient and propagates ParseException to the caller instead of
        // returning null.
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateTime);
    }

    public static String formatDateTimetoString(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 年月日，如 "2018-05-01"
     */
    public static String getSysTimeSecondYMD(Date date) {
        return formatDateTimetoString(date, "yyyy-MM-dd");
    }

    /**
     * 月日，如 "05-01"
     */
    public static String getSysTimeSecondMD(Date date) {
        return formatDateTimetoString(date, "MM-dd");
    }

    /**
     * 毫秒时间戳，date为null时返回0
     */
    public static long getTime(Date date) {
        return date == null ? 0 : date.getTime();
    }
}
