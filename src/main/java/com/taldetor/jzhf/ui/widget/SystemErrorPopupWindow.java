/*
 * A full-width error panel that covers the screen apart from an offset strip and passes taps on
 * its content to an optional retry listener.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.taldetor.jzhf.R;

/**
 * 系统错误弹窗提示(数据错误$如网络呈现错误)
 */
public class SystemErrorPopupWindow extends PopupWindow {

    private OnTryAgainButtonClickListener listener;

    public SystemErrorPopupWindow(Activity activity, final int offsetHeight) {
        super();
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_system_error2, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is the display height minus offsetHeight, so for example 1920 minus 200
        // leaves 1720 pixels; the caller picks the offset to leave part of the screen uncovered.
        this.setHeight(activity.getWindowManager().getDefaultDisplay().getHeight() - offsetHeight);
        this.update();
        view.findViewById(R.id.linear_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the content do nothing.
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    public void setOnTryAgainButtonClickListener(OnTryAgainButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnTryAgainButtonClickListener{
        void onClick();
    }
}
