/*
 * Shows a toast through the application context, so callers need no Activity; the one-argument
 * form uses the short duration.
 */
package com.taldetor.jzhf.util;

import android.widget.Toast;

import com.taldetor.jzhf.MyApplication;

/**
 * 提示工具
 */
public class PromptUtil {

    public static void showToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    public static void showToast(String message, int duration) {
        Toast.makeText(MyApplication.getContext(), message, duration).show();
    }
}
