/*
 * Recognises two vendor Android builds: MIUI from a system property, and Flyme from the build
 * display string.
 */
package com.taldetor.jzhf.util;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 判断手机厂商定制系统
 */
public class OsUtil {

    /** 小米 MIUI：系统属性 ro.miui.ui.version.name 有值 */
    public static boolean isMIUI() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    /** 魅族 Flyme：版本号中含有 Flyme */
    public static boolean isFlyme() {
        // Compared in lower case, so "Flyme" and "FLYME" both match.
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    private static String getSystemProperty(String key) {
        try {
            // SystemProperties is not in the public SDK, so it is reached by reflection. Any
            // failure, such as a missing class, gives null, and isMIUI then returns false.
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
