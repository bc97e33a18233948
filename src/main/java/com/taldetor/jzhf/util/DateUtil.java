/*
 * Parses "yyyy-MM-dd HH:mm:ss" timestamps and shifts them by hours. A null input or a failed parse
 * becomes null, and addHour passes that null through.
 */
package com.taldetor.jzhf.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 按格式解析日期，无法解析时返回null
     */
    public static Date StringToDate(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            // The default lenient parser rolls "2018-02-30 ..." over into March instead of
            // failing.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 格式的时间加上若干小时，如 ("2018-05-01 10:00:00", 48) 得到 "2018-05-03 10:00:00"
     */
    public static String addHour(String date, int hour) {
        Date d = StringToDate(date, DATE_TIME_PATTERN);
        if (d == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // Calendar.add carries across days and months, e.g. 23:00 plus 2 gives 01:00 the next day;
        // a negative hour count moves backward.
        calendar.add(Calendar.HOUR_OF_DAY, hour);
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.CHINA).format(calendar.getTime());
    }
}
