/*
 * Status bar and soft keyboard helpers. Height and transparency are delegated to StatusBarHelper,
 * while colour and icon tint are set on the window directly and only on API levels that support
 * them.
 */
package com.taldetor.jzhf.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 状态栏、软键盘的兼容处理
 */
public class PhoneCompat {

    public static int getStatusBarHeight(Context context) {
        return StatusBarHelper.getStatusBarHeight(context);
    }

    /** 状态栏透明，内容延伸到状态栏下 */
    public static void setTranslucentStatus(Activity activity) {
        StatusBarHelper.setStatusBarTransparent(activity);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // Window.setStatusBarColor only exists from API 21; on older versions nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /**
     * @param dark true 状态栏文字和图标为深色，false 为浅色（API 23 起）
     */
    public static void setStatusBarFontIconDark(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // The current flags are read and only the light-status-bar bit is changed, so other
            // system UI flags set on the decor view are kept.
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing input method service is skipped. Flag 0 hides the keyboard even if the user
        // opened it explicitly.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
