/*
 * Makes an Activity's status bar transparent, choosing the method by SDK level, and reports
 * whether any method applied; the height is taken from ScreenHelper.
 */
package com.taldetor.jzhf.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatusBarHelper {

    /**
     * 设置透明状态栏
     *
     * @return 是否设置成功（API 19 以下不支持）
     */
    public static boolean setStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the translucent flag is cleared so the window draws the bar
            // background itself in a transparent color, with content laid out beneath it.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat, the translucent-status flag is the only option available.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            return true;
        }
        return false;
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenHelper.getStatusBarHeight(context);
    }
}
