/*
 * Full-screen translucent overlay with centred white guide text that closes on tap. show() posts
 * the display onto the decor view and checks that the activity is not finishing first.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldetor.jzhf.util.ScreenHelper;

/**
 * 首次进入消息列表时的引导蒙层，点击任意处关闭
 */
public class IMListGuidePopupWindow extends PopupWindow {

    private final Activity mActivity;

    public IMListGuidePopupWindow(Activity activity) {
        super();
        mActivity = activity;
        TextView guide = new TextView(activity);
        guide.setText("经纪人的消息和委托进度都在这里\n\n点击任意处关闭");
        guide.setTextColor(Color.WHITE);
        guide.setTextSize(16);
        guide.setGravity(Gravity.CENTER);
        int padding = ScreenHelper.dip2px(activity, 24);
        guide.setPadding(padding, padding, padding, padding);
        setContentView(guide);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // An alpha of 0xB3 gives black about 70% opaque.
        setBackgroundDrawable(new ColorDrawable(0xB3000000));
        // Being focusable lets the back key dismiss the popup as well.
        setFocusable(true);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        // The decor view serves as both the anchor for showAtLocation and the queue that delays
        // the call.
        final View anchor = mActivity.getWindow().getDecorView();
        // 页面窗口挂载后才能显示
        anchor.post(new Runnable() {
            @Override
            public void run() {
                // The posted task can run after finish() has begun, and showing then would target
                // a window on its way out.
                if (!mActivity.isFinishing()) {
                    showAtLocation(anchor, Gravity.CENTER, 0, 0);
                }
            }
        });
    }
}
