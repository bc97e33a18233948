/*
 * Disables the view at once and posts a task on it that re-enables it after gapMillis
 * milliseconds, so taps during that gap are ignored.
 */
package com.taldetor.jzhf.util;

import android.view.View;

/**
 * 防止控件连续点击：点击后在间隔时间内不可再点
 */
public class PreventViewContinueClickUtil {

    public static void setViewGapOnclick(final View view, long gapMillis) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, gapMillis);
    }
}
