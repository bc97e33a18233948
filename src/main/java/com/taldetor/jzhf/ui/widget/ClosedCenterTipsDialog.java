/*
 * Centered tip dialog with a title, body text, positive and negative buttons and a close button.
 * The constructor sizes the window, and onCreate inflates the layout and binds the views. The
 * chainable setters may run only after that, since they write to fields that stay null until
 * binding. Clicks are routed through onClick to an OnSelectWhichListener set by the caller.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldetor.jzhf.R;

/**
 * 关闭中心带有提示
 *
 */
public class ClosedCenterTipsDialog extends Dialog {
    private OnSelectWhichListener listener;

    @BindView(R.id.dialog_contens)
    TextView dialogContens;
    @BindView(R.id.dialog_negative)
    TextView dialogNegative;
    @BindView(R.id.dialog_positive)
    TextView dialogPositive;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.txt_title)
    TextView mTvTitle;

    @BindView(R.id.linear_content)
    LinearLayout linear_content;

    @OnClick({R.id.dialog_negative, R.id.dialog_positive, R.id.btn_close})
    public void onClick(View view) {
        if (listener == null) {
            return;

        }
        switch (view.getId()) {
            // Positive and negative clicks only notify the listener and neither dismisses the
            // dialog, so the listener must call dismiss if the dialog should close.
            case R.id.dialog_positive:
                listener.onSelectedOk();
                break;
            case R.id.dialog_negative:
                listener.onSelectedCancel();
                break;
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    public ClosedCenterTipsDialog setContents(String contents) {
        dialogContens.setText(contents);
        return this;
    }

    public ClosedCenterTipsDialog setNegative(String negative) {
        dialogNegative.setText(negative);
        return this;
    }

    public ClosedCenterTipsDialog setPositive(String positive) {
        dialogPositive.setText(positive);
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null or empty title is ignored and leaves the title view as it was. The text goes to
        // the txt_title view, not to dialog_title.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setContentCenter() {
        linear_content.setGravity(Gravity.CENTER);
    }

    public ClosedCenterTipsDialog(Context context) {
        this(context, R.style.DefaultDialog);
    }

    public ClosedCenterTipsDialog(Context context, int res) {
        super(context, res);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        //去掉默认的padding
        window.getDecorView().setPadding(50, 0, 50, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window spans the full width less the 50-pixel decor padding on each side, and its
        // height follows the content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.closed_center_tips_dialog);
        ButterKnife.bind(this);
    }

    public void setOnSelectListener(OnSelectWhichListener listener) {
        this.listener = listener;
    }

    public interface OnSelectWhichListener {
        void onSelectedCancel();
        void onSelectedOk();
    }
}
