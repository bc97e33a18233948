/*
 * Full-screen popup built from a layout resource whose content area calls the retry listener on
 * tap; it does not dismiss itself, so the caller decides when to hide it.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.taldetor.jzhf.R;

/**
 * 详情页加载失败提示，点击内容区域重新加载
 */
public class HouseDetailLoadErrorPopupWindow extends PopupWindow {

    public HouseDetailLoadErrorPopupWindow(Activity activity, final View.OnClickListener onTryAgainListener) {
        super();
        // Inflating with a null parent drops the root's XML layout params, so the popup's own
        // MATCH_PARENT size governs.
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_system_error2, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        view.findViewById(R.id.linear_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener leaves the tap doing nothing.
                if (onTryAgainListener != null) {
                    onTryAgainListener.onClick(v);
                }
            }
        });
    }
}
