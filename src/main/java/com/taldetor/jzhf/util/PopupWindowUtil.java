/*
 * Switches a PopupWindow's touch-modal mode by looking up its setTouchModal(boolean) method
 * through reflection and invoking it. A null window is ignored, and any reflection failure is only
 * printed, so the window keeps its previous mode.
 */
package com.taldetor.jzhf.util;

import android.widget.PopupWindow;

import java.lang.reflect.Method;

/**
 * PopupWindow 工具
 */
public class PopupWindowUtil {

    /**
     * 设置 PopupWindow 是否模态；非模态时窗口外的触摸交给下层窗口处理
     */
    public static void setPopupWindowTouchModal(PopupWindow popupWindow, boolean touchModal) {
        if (popupWindow == null) {
            return;
        }
        try {
            Method method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(popupWindow, touchModal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
