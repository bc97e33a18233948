package com.taldetor.jzhf.util;

import android.util.Log;

/**
 * 日志工具
 */
public class Logger {
    private static final String LOG_PREFIX = "jzhf_";
    private static final int MAX_LOG_TAG_LENGTH = 23;

    private Logger() {
    }

    /**
     * Tag from the class name with the app prefix, cut to the length Log accepts.
     */
    public static String makeLogTag(Class<?> cls) {
        String tag = LOG_PREFIX + cls.getSimpleName();
        return tag.length() > MAX_LOG_TAG_LENGTH ? tag.substring(0, MAX_LOG_TAG_LENGTH) : tag;
    }

    public static void LOGD(String tag, String message) {
        Log.d(tag, message);
    }
}
