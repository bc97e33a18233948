// Stand-in for the NetEase NIM UI kit's com.netease.nim.uikit.common.util.sys.TimeUtil.
package com.netease.nim.uikit.common.util.sys;

public class TimeUtil {

    /** A duration as hours, minutes and seconds, leaving out parts that are 0, e.g. 3723000 -> "1小时2分3秒". */
    public static String getElapseTimeForShow(long milliseconds) {
        long seconds = Math.max(milliseconds / 1000, 1);
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long rest = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (hours != 0) {
            sb.append(hours).append("小时");
        }
        if (minutes != 0) {
            sb.append(minutes).append("分");
        }
        if (rest != 0) {
            sb.append(rest).append("秒");
        }
        return sb.toString();
    }
}
