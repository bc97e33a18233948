/*
 * Treats any click within 1000 ms of the last accepted one, app-wide, as too fast.
 */
package com.taldetor.jzhf.util;

public class PreventButtonContinueClickUtil {
    private static long lastClickTime;
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
