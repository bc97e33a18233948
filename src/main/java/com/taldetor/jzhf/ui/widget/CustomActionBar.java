/*
 * Relative layout whose constructor adds the status bar height to its top padding, so its content
 * sits below a status bar drawn over it.
 */
package com.taldetor.jzhf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.taldetor.jzhf.util.ScreenHelper;

/**
 * 详情页沉浸式标题栏：顶部留出状态栏高度，背景透明度随页面滚动变化
 */
public class CustomActionBar extends RelativeLayout {

    public CustomActionBar(Context context) {
        this(context, null);
    }

    public CustomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Adds to any top padding from XML rather than replacing it; a later setPadding call drops
        // the extra height.
        setPadding(getPaddingLeft(), getPaddingTop() + ScreenHelper.getStatusBarHeight(context),
                getPaddingRight(), getPaddingBottom());
    }
}
