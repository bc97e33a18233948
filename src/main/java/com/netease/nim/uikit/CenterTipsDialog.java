/*
 * Shows a centred dialog that spans the full screen width, with an optional title, a content text
 * and negative and positive buttons whose taps go to an OnSelectWhichListener. The views are
 * looked up in onCreate, so the setters that touch them work only after the dialog has been
 * created, for example after show(); before that, the view fields are null. The content, negative
 * and positive setters return the dialog so calls can be chained.
 */
package com.netease.nim.uikit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CenterTipsDialog extends Dialog {
    private OnSelectWhichListener listener;
    /**
     * These view references are null until onCreate binds them from the center_tips_dialog layout.
     */
    LinearLayout linear_content;
    TextView dialogTitle;
    TextView dialogContens;
    TextView dialogNegative;
    TextView dialogPositive;
    View viewSpilt;
    TextView mTvLine;


    public CenterTipsDialog setContents(String content) {
        dialogContens.setText(content);
        return this;
    }

    public CenterTipsDialog setContents(String content, boolean isCenter) {
        dialogContens.setText(content);
        if (isCenter) dialogContens.setGravity(Gravity.CENTER);
        return this;
    }

    public CenterTipsDialog setNegative(String content) {
        dialogNegative.setText(content);
        return this;
    }

    public CenterTipsDialog setPositive(String content) {
        dialogPositive.setText(content);
        return this;
    }

    public void setContentCenter() {
        linear_content.setGravity(Gravity.CENTER);
    }

    public CenterTipsDialog(Context context) {
        this(context, R.style.DefaultDialog);

    }

    /**
     * The centre gravity, zero decor padding and MATCH_PARENT width make the dialog span the
     * screen width, while its height follows its content.
     */
    public CenterTipsDialog(Context context, int theme) {
        super(context, theme);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }


    /**
     * 设置标题
     */
    public void setDialogTitle(final String Titlestr) {
        // Besides showing the title, this clears the padding of both the title and the content.
        dialogTitle.setVisibility(View.VISIBLE);
        dialogTitle.setText(Titlestr);
        dialogContens.setPadding(0, 0, 0, 0);
        dialogTitle.setPadding(0, 0, 0, 0);
    }


    /**
     * Hiding either button also hides the divider view between the two buttons.
     */
    public void dissmisNegativeBtn() {
        dialogNegative.setVisibility(View.GONE);
        viewSpilt.setVisibility(View.GONE);
    }

    public void dissmisPositiveBtn() {
        dialogPositive.setVisibility(View.GONE);
        viewSpilt.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)

    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_tips_dialog);
        dialogContens = (TextView) findViewById(R.id.dialog_contens);
        dialogNegative = (TextView) findViewById(R.id.dialog_negative);
        dialogPositive = (TextView) findViewById(R.id.dialog_positive);
        viewSpilt = findViewById(R.id.view_spilt);
        mTvLine = (TextView) findViewById(R.id.tv_line);
        dialogTitle = (TextView) findViewById(R.id.dialog_title);
        linear_content = (LinearLayout) findViewById(R.id.linear_content);
        // Neither button closes the dialog by itself; the listener decides, and it must be set
        // before any tap because it is called without a null check.
        dialogNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectedCancel();
            }
        });
        dialogPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectedOk();
            }
        });
    }

    public void setOnSelectListener(OnSelectWhichListener listener)

    {
        this.listener = listener;
    }


    /**
     * Receives the positive and negative button taps from the dialog.
     */
    public static interface OnSelectWhichListener

    {
        void onSelectedOk();

        void onSelectedCancel();
    }

}
