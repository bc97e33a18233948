/*
 * Loading dialog that stores its message and cancel flag in the constructor and builds its view in
 * onCreate: a translucent black rounded box with a spinner and optional white text. The view is
 * built only when the dialog is first created, and there is no setter, so the message given to the
 * constructor is the one shown.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.ScreenHelper;

/**
 * 默认加载框：转圈加提示文字
 */
public class DefaultProgressDialog extends Dialog {

    private CharSequence message;

    public DefaultProgressDialog(Context context, CharSequence message, boolean cancelable) {
        super(context, R.style.DefaultDialog);
        this.message = message;
        setCancelable(cancelable);
        // The back key cancels only when cancelable is true; an outside touch never does.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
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
        TextView tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.WHITE);
        // Only a top padding, to separate the text from the spinner.
        tvMessage.setPadding(0, ScreenHelper.dip2px(context, 8), 0, 0);
        tvMessage.setText(message);
        // A null or empty message hides the text row and leaves only the spinner.
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        content.addView(tvMessage);
        setContentView(content);
    }
}
