/*
 * Makes a dialog window span the full width with content height and a transparent background,
 * anchored at the center or the bottom. Both public methods delegate to the private one with a
 * Gravity value.
 */
package com.taldetor.jzhf.util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog 窗口设置
 */
public class DialogCompat {

    /**
     * 居中，宽度占满，透明背景
     */
    public static void makeDialogWindow(Dialog dialog) {
        makeDialogWindow(dialog, Gravity.CENTER);
    }

    /**
     * 底部，宽度占满，透明背景
     */
    public static void makeDialogWindowBottom(Dialog dialog) {
        makeDialogWindow(dialog, Gravity.BOTTOM);
    }

    private static void makeDialogWindow(Dialog dialog, int gravity) {
        Window window = dialog.getWindow();
        // A dialog without a window is left unchanged.
        if (window == null) {
            return;
        }
        window.setGravity(gravity);
        // Clearing the decor view padding lets the content reach both screen edges under
        // MATCH_PARENT.
        window.getDecorView().setPadding(0, 0, 0, 0);
        // A transparent window background leaves only the content layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The edited attributes are written back through setAttributes so the window applies them.
        window.setAttributes(params);
    }
}
