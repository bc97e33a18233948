/*
 * Hides the soft keyboard and decides whether a touch landed outside the focused text field. The
 * activity's focused view supplies the window token that the input method service needs to close
 * the keyboard.
 */
package com.taldetor.jzhf.util;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具
 */
public class KeyboardHelper {

    /**
     * 隐藏当前焦点所在的软键盘
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // With no focused view there is no token, so nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            HideSoftInput(view.getWindowToken(), activity);
        }
    }

    public static void HideSoftInput(IBinder token, Activity activity) {
        // A null token is ignored rather than passed to the input method manager.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard open if the user opened it explicitly.
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 点击位置不在当前获得焦点的输入框内时返回true
     */
    public static boolean isHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // The bounds test uses strict comparisons, so a touch exactly on an edge counts as
            // outside. A view that is not an EditText always gives false.
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }
}
