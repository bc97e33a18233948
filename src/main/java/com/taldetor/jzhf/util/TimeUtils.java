/*
 * Builds the three linked lists behind a day, hour and minute picker for booking a viewing, and
 * formats time spans and timestamps as short Chinese text. Slots run from 8:30 to 16:30 in
 * ten-minute steps, and slots for the current day start about twenty minutes after the given time,
 * cut to a ten-minute mark. getWholeDay gives the day labels; getWholeHour and getWholeMin then
 * build hour and minute lists in that day order, from getHour and getWholeDayMin, once for the
 * given time and once for a whole day.
 */
package com.taldetor.jzhf.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public  class TimeUtils {

    /**
     * 获取第一层日期滚轮
     * @param nowHour 当前时间
     * @param nowMinute
     * @return 日期对应滚轮布局
     */
    public static ArrayList<String> getWholeDay(int nowHour,int nowMinute) {
        // After 16:30 only tomorrow and the day after are offered. Otherwise "now" is added from
        // 8:30 to 16:20 and "today" from hour 1 to 16:20, so 10:05 gives now, today, tomorrow, day
        // after, and 7:00 gives today, tomorrow, day after.
        ArrayList<String> dateList = new ArrayList<>();
        if (nowHour > 16 || (nowHour == 16 && nowMinute > 30)) {
            dateList.add("明天");
            dateList.add("后天");
        } else {
            if (((nowHour>=9&&nowHour<16)||(nowHour==8&&nowMinute>=30)||(nowHour==16&&nowMinute<=20))) {
                dateList.add("现在");
            }
            if ((nowHour  > 0&&nowHour<16)||(nowHour>0&&nowHour<16)||(nowHour==16&&nowMinute<=20)) {
                dateList.add("今天");
            }
            dateList.add("明天");
            dateList.add("后天");
        }
        return dateList;
    }

    /**
     * 获取第二层时间滚轮
     * @param dateList 获取到第一次滑动的时间日期列表
     * @param nowHour 当前时间小时
     * @param nowMinute 当前时间分钟
     * @return 得到每个时间列表，组成一个完整滚轮
     */
    public static ArrayList<ArrayList<String>> getWholeHour(ArrayList<String> dateList,int nowHour,int nowMinute) {
        // Each date index adds the normal list of 8 to 16 o'clock; index 0 first adds a "--" list
        // when the first label is "now", then today's hours when getHour gives a list. At 10:05
        // with four labels the result is "--", hours 10 to 16, then four normal lists.
        ArrayList<ArrayList<String>> wholeDayHourList = new ArrayList<>();
        ArrayList<String> firstHourList = getHour(nowHour, nowMinute);
        // One list object is added for every date, so changing its contents changes every day's
        // hours.
        ArrayList<String> normalWheelHour = TimeUtils.getHour(7, 0);
        for (int i = 0; i < dateList.size(); i++) {
            //如果第一天是“现在”，就插入一个"--"字段占位
            if ("现在".equals(dateList.get(0))&&i==0) {
                ArrayList<String> blankHourList = new ArrayList<>();
                blankHourList.add("--");
                wholeDayHourList.add(blankHourList);
            }
            //第一天的选择以时间滚轮的选取为准
            if (firstHourList != null && i == 0) {
                wholeDayHourList.add(firstHourList);
            }
            //每一天都追加常态滚轮
            wholeDayHourList.add(normalWheelHour);

        }
        return wholeDayHourList;
    }


    /**
     * 获取到时间滚轮每一天的对应的分钟
     * @param dateList 滚轮日期
     * @param wholeDayHourList 日期对应小时数组
     * @param nowHour 当前时间小时
     * @param nowMinute 当前时间小时对应分钟
     * @return 得到日期对应小时对应分钟的滚轮
     */
    public static  ArrayList<ArrayList<ArrayList<String>>> getWholeMin(ArrayList<String> dateList, ArrayList<ArrayList<String>> wholeDayHourList,
                                            int nowHour, int nowMinute) {
        // Follows getWholeHour at minute level but loops over the hour list's length: index 0 may
        // add a [["--"]] entry and today's lists, and every index adds the shared whole-day
        // minutes. When the hour list is not empty, dateList must not be empty either, since
        // dateList.get(0) is read on each pass.
        ArrayList<ArrayList<ArrayList<String>>> wholeDayMinList = new ArrayList<>();
        //获取正常的分钟滚轮(不含禁止点选的灰色分钟)
        ArrayList<ArrayList<String>> firstMinList = TimeUtils.getWholeDayMin(nowHour, nowMinute);
        //常态，诸如第二天或者其他的非今日数据
        ArrayList<ArrayList<String>> normalWheelMin = TimeUtils.getWholeDayMin(7, 0);

        for (int i = 0; i < wholeDayHourList.size(); i++) {
            //如果第一天是“现在”，就插入一个"--"字段占位
            if ("现在".equals(dateList.get(0)) && i == 0) {
                //获取那一天的小时数组
                ArrayList<ArrayList<String>> everyDayMinList = new ArrayList<>();
                //每一个小时滚轮前面都插入一个"--"字段占位
                ArrayList<String> blankMinList = new ArrayList<>();
                blankMinList.add("--");
                everyDayMinList.add(blankMinList);
                wholeDayMinList.add(everyDayMinList);
            }

            //当前时间获取某一天小时对应分钟
            if (firstMinList != null && firstMinList.size()!=0&&i == 0&&firstMinList.get(0).size()!=0) {
                // Skipped when getWholeDayMin gives null, no lists, or an empty first list, which
                // it returns for hours after 16 with minutes under 50.
                wholeDayMinList.add(firstMinList);
            }
            //每一天都追加正常的滚轮
            wholeDayMinList.add(normalWheelMin);

        }
        return wholeDayMinList;
    }


    /**
     * 获取每一天的小时数组对应的分钟数组
     * @param nowHour 当前时间的小时
     * @param nowMinute 当前时间的分钟
     */
    public static ArrayList<ArrayList<String>> getWholeDayMin(int nowHour, int nowMinute) {
        ArrayList<ArrayList<String>> wholeDayMinList = new ArrayList<ArrayList<String>>();
        // Before 8:10 the whole day is open: hour 8 gives 30 to 50, hours 9 to 15 give 0 to 50,
        // and hour 16 gives 0 to 30.
        if (nowHour < 8 || (nowHour == 8 && nowMinute < 10)) {
            for (int i = 8; i < 17; i++) {
                ArrayList<String> normalMinList = getMin(true, i, 0);
                if (normalMinList != null) {
                    wholeDayMinList.add(normalMinList);
                }
            }
        } else {
            if (nowMinute >= 50) {
                if (nowHour == 16) {
                    return null;
                }
                // From minute 50 the first slots fall in the next hour, so the minute goes in as
                // nowMinute - 60; 10:55 gives getMin(false, 11, -5), that is 10 to 50, then hours
                // 12 to 16 in full.
                ArrayList<String> nextMin = getMin(false, nowHour + 1, nowMinute - 60);
                if (nextMin != null) {
                    wholeDayMinList.add(nextMin);
                }
                for (int i = nowHour + 2; i < 17; i++) {
                    wholeDayMinList.add(getMin(true, i, 0));
                }
            } else {
                if (nowHour == 8) {
                    ArrayList<String> firstMin = getMin(false, 8, nowMinute);
                    if (firstMin != null) {
                        wholeDayMinList.add(firstMin);
                    }
                    for (int i = 9; i < 17; i++) {
                        ArrayList<String> min = getMin(true, i, 0);
                        if (min != null) {
                            wholeDayMinList.add(min);
                        }
                    }
                } else if (nowHour == 16) {
                    ArrayList<String> firstMin = getMin(false, 16, nowMinute);
                    if (firstMin != null) {
                        wholeDayMinList.add(firstMin);
                    }
                } else {
                    // At 10:25 this gives 40 and 50 for hour 10, then hours 11 to 16 in full; from
                    // minute 40 getMin gives null and the list starts at the next hour.
                    ArrayList<String> firstMin = getMin(false, nowHour, nowMinute);
                    if (firstMin != null) {
                        wholeDayMinList.add(firstMin);
                    }
                    for (int i = nowHour + 1; i < 17; i++) {
                        ArrayList<String> min = getMin(true, i, 0);
                        if (min != null) {
                            wholeDayMinList.add(min);
                        }
                    }
                }
            }
        }
        return wholeDayMinList;
    }



    /**
     * 获取到具体时间节点
     * @param nowHour 当前时间小时
     * @param nowMinute 当前时间分钟
     * @return 能看房的小时数组
     */
    public static ArrayList<String> getHour(int nowHour,int nowMinute) {
        ArrayList<String> hourList = new ArrayList<String>();
        //只有8点到16点之间的小时符合滚轮要求
        if (nowHour > 16 || (nowHour == 16 && nowMinute >20)) {
            // Null after 16:20; before 8:20 every hour from 8 to 16 is listed.
            return null;
        } else if (nowHour < 8 || (nowHour == 8 && nowMinute < 20)) {
            for (int i = 8; i <= 16; i++) {
                hourList.add(i+"点");
            }
        } else if ((nowMinute + 20) >= 60) {
            // When twenty minutes on passes the hour, the current hour is dropped: 10:45 starts at
            // 11, 10:35 at 10.
            for (int i = nowHour + 1; i <= 16; i++) {
                hourList.add(i+"点");
            }
        } else {
            for (int i = nowHour; i <= 16; i++) {
                hourList.add(i+"点");
            }
        }
        return hourList;
    }

    /**
     * 生成获取了分钟的数组
     * @param isNotToday 是否不是今天（不是今天时返回该小时的全部可选分钟）
     * @param nowHour 当前时间的小时
     * @param nowMinute 当前时间的分钟
     * @return 获取分钟数组
     */
    public static ArrayList<String> getMin(boolean isNotToday, int nowHour, int nowMinute) {
        // Only hours 8 to 16 give slots; any other hour gives an empty list. A later day gets the
        // whole hour; today starts at (nowMinute + 20) / 10 tens, so 9:15 gives 30, 40, 50, and
        // null comes back when no slot is left in the hour.
        ArrayList<String> minList = new ArrayList<String>();
        //由于10分钟精度，所以/10获取向下取整的分钟
        int i;
        if (nowHour > 8 && nowHour < 16) {
            if (isNotToday) {
                for (i = 0; i < 6; i++) {
                    minList.add(i * 10 + "分");
                }
            } else {
                int min = nowMinute + 20;
                if (nowMinute >= 40) {
                    return null;
                } else {
                    for (int j = min / 10; j < 6; j++) {
                        minList.add(j * 10 + "分");
                    }
                }
            }
        } else if (nowHour == 8) {
            if (isNotToday) {
                for (i = 3; i < 6; i++) {
                    minList.add(i * 10 + "分");
                }
            } else {
                int min = nowMinute + 20;
                if (nowMinute >= 40) {
                    return null;
                } else if (nowMinute < 10) {
                    // Hour 8 opens at 30, so 8:05 starts at 30 rather than 20.
                    for (i = 3; i < 6; i++) {
                        minList.add(i * 10 + "分");
                    }
                } else {
                    for (i = min / 10; i < 6; i++) {
                        minList.add(i * 10 + "分");
                    }
                }
            }
        } else if (nowHour == 16) {
            if (isNotToday) {
                for (i = 0; i < 4; i++) {
                    minList.add(i * 10 + "分");
                }
            } else {
                // Hour 16 ends at 30: 16:05 gives 20 and 30, and any minute past 20 gives null.
                int min = nowMinute + 20;
                if (nowMinute > 20) {
                    return null;
                } else {
                    for (int j = min / 10; j < 4; j++) {
                        minList.add(j * 10 + "分");
                    }
                }
            }
        }
        return minList;
    }

    /**
     * 计算时间差
     *
     * @param t 与目标时间差，以毫秒为单位
     * @return 实际相差距离几天几小时几分钟
     */

    public static String getTimeDifference(long t) {
        // Truncating division splits the milliseconds: 93,784,000 is 1 day, 2 hours, 3 minutes and
        // 4 seconds, shown as 1天2小时3分钟.
        long days =  t / (1000 * 60 * 60 * 24);
        long hours = (t % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long min = ((t % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);
        long s = (((t % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60)) / 1000;
        StringBuilder stringBuilder = new StringBuilder();
        // Days show only when non-zero, hours when days or hours are non-zero, and minutes always;
        // seconds never reach the text.
        if (days != 0){
            stringBuilder.append(days).append("天");
        }
        if (days != 0||hours != 0){
            stringBuilder.append(hours).append("小时");
        }
        stringBuilder.append(min).append("分钟");
        return stringBuilder.toString();
    }

    /**
     * Gives HH:mm for anything from today's local midnight on, future times included, a fixed
     * label with a trailing space for yesterday or the day before, and MM-dd for older times.
     */
    public static String getTimeShowString(long timeMillis) {
        Date time = new Date(timeMillis);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Date todayStartDate = today.getTime();

        // Earlier midnights are found by subtracting whole 24-hour spans from today's midnight.
        Date yestodayStartDate = new Date(todayStartDate.getTime()-3600*24*1000);
        Date bfyestodayStartDate = new Date(yestodayStartDate.getTime()-3600*24*1000);
        String timeShow= new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time);
        if(time.before(todayStartDate)){
            if(time.before(yestodayStartDate)){
                if(time.before(bfyestodayStartDate)) {
                    timeShow = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(time);
                }else{
                    timeShow = "前天 ";
                }
            }else{
                timeShow = "昨天 ";
            }
        }
        return timeShow;
    }

}
