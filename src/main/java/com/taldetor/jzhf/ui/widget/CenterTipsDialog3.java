/*
 * Shows a centered single-button tip dialog with content text and an optional title, and reports
 * taps on its button to an OnSelectWhichListener. The constructor sets up the window, and onCreate
 * inflates the layout and binds the fields. The setters therefore work only once the dialog has
 * been shown or created. A tap does not dismiss the dialog.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;

/**
 * 中间提示对话框 只有一个按钮
 */

public class CenterTipsDialog3 extends Dialog {

    TextView dialogContens;
    TextView dialogPositive;
    LinearLayout linear_content;
    TextView mTvTitle;
    private OnSelectWhichListener listener;
    private CenterTipsDialog2.OnCancelListener cancelListener;

    public void onClick(View v) {
        // The view id is not checked, because the positive button is the only view bound to call
        // this. With no listener set, the tap is ignored.
        if (listener == null) return;
        listener.onSelectedOk();
    }

    /**
     * 设置文字
     */
    public CenterTipsDialog3 setContents(String content) {
        dialogContens.setText(content);
        return this;
    }

    /**
     * 设置确认按钮显示
     */
    public CenterTipsDialog3 setPositive(String positive) {
        dialogPositive.setText(positive);
        return this;
    }

    /**
     * 设置确认按钮显示 和文字颜色
     */
    public CenterTipsDialog3 setPositive(String positive, int color) {
        // color is a color value passed straight to setTextColor, not a resource id.
        dialogPositive.setText(positive);
        dialogPositive.setTextColor(color);
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null or empty title leaves the title view untouched.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(String title, int titleColor) {
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setTextColor(titleColor);
        }
    }

    public void setContentCenter() {
        linear_content.setGravity(Gravity.CENTER);
    }

    public CenterTipsDialog3(Context context) {
        this(context, R.style.DefaultDialog);
    }

    public CenterTipsDialog3(Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        // Leaves 50 pixels at each side of the full-width window.
        window.getDecorView().setPadding(50, 0, 50, 0);

        ViewGroup.LayoutParams lay = window.getAttributes();

        lay.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lay.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes((WindowManager.LayoutParams) lay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_tips_dialog3);
        // Binding follows setContentView so the ids are looked up in this dialog's layout.
        ButterKnife.bind(this);
    }

    /**
     * 设置选择监听器
     */
    public void setOnSelectListener(OnSelectWhichListener listener) {
        this.listener = listener;
    }


    /**
     * 设置关闭监听器
     */
    public void setOnClickCloseListener(CenterTipsDialog2.OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public interface OnSelectWhichListener {

        /**
         * 确认
         */
        void onSelectedOk();
    }


    public interface OnCancelListener {
        void onClickClose();
    }
}
