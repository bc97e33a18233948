/*
 * Loading dialog built fully in the constructor, so setMessage works before or after show and
 * updates the text in place. The text starts hidden; the back key still cancels by default, while
 * outside touches do not.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.ScreenHelper;

/**
 * 普通加载框：转圈加提示文字，文字可随时修改
 */
public class NormalDialog extends Dialog {

    private final TextView mTvMessage;

    public NormalDialog(Context context) {
        super(context, R.style.DefaultDialog);
        int padding = ScreenHelper.dip2px(context, 16);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.setMinimumWidth(ScreenHelper.dip2px(context, 100));
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0xCC makes the black about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(ScreenHelper.dip2px(context, 8));
        content.setBackground(background);
        content.addView(new ProgressBar(context));
        mTvMessage = new TextView(context);
        mTvMessage.setTextColor(Color.WHITE);
        mTvMessage.setPadding(0, ScreenHelper.dip2px(context, 8), 0, 0);
        // Hidden until setMessage gives non-empty text, so a fresh dialog shows only the spinner.
        mTvMessage.setVisibility(View.GONE);
        content.addView(mTvMessage);
        setContentView(content);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        mTvMessage.setText(message);
        // A null or empty message hides the row again and shrinks the box back to the spinner.
        mTvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
