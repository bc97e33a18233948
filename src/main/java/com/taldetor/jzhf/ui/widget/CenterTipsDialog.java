/*
 * Shows a centered, full-width tip dialog with content text, an optional title and negative and
 * positive buttons. It reports button taps to an OnSelectWhichListener and taps on the agreement
 * or privacy spans to a SpanClickListener. The constructor sizes the window, onCreate inflates the
 * layout and binds the view fields through ButterKnife, and the chainable setters then write into
 * those fields. The fields stay null until onCreate runs, which happens when the dialog is first
 * shown or created, so every setter other than the two listener setters must come after that. No
 * button tap dismisses the dialog by itself.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.MovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;

/**
 * 中间提示对话框
 */

public class CenterTipsDialog extends Dialog {

    /**
     * Filled in when onCreate binds the layout and null before that.
     */
    TextView dialogContens;
    TextView dialogNegative;
    TextView dialogPositive;
    View viewSpilt;
    TextView mTvLine;
    TextView dialogTitle;
    LinearLayout linear_content;
    private OnSelectWhichListener listener;
    private CenterTipsDialog.SpanClickListener spanClickListener;

    /**
     * Both buttons land here and the view id picks the callback: the negative button calls
     * onSelectedCancel and the positive button calls onSelectedOk. With no listener set, the tap
     * is ignored.
     */
    public void onClick(View v) {
        if (listener == null) return;
        switch (v.getId()) {
            case R.id.dialog_negative:
                listener.onSelectedCancel();
                break;
            case R.id.dialog_positive:
                listener.onSelectedOk();
                break;
        }
    }

    public void setMovementMethod(MovementMethod method) {
        dialogContens.setMovementMethod(method);
    }

    /**
     * 设置文字
     */
    public CenterTipsDialog setContents(String contents) {
        dialogContens.setText(contents);
        return this;
    }

    /**
     * The span covers contents from start up to but not including end, with the flags given in
     * span. For example, start 0 and end 4 on a ten-character text covers its first four
     * characters, and indices outside the text make setSpan throw. The listener goes on the whole
     * content view, so a tap anywhere on that view reaches it.
     */
    public CenterTipsDialog setContentsSpan(String contents, int color, int start, int end, int span, final View.OnClickListener onClickListener) {
        SpannableString spannableString = new SpannableString(contents);
        SpannableClickable clickspan = new SpannableClickable(color) {
            @Override
            public void onClick(View widget) {
            }
        };
        spannableString.setSpan(clickspan, start, end, span);
        dialogContens.setText(spannableString);
        dialogContens.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 协议点击文案
     * 用户协议和隐私文案按照参数顺序排列
     */
    public CenterTipsDialog setContentsSpan(String contents, int color, int userProtocolStart,
                                            int userProtocolEnd, int privacyStart, int privacyEnd, int span) {
        // Both spans share color and the flags in span. Their callbacks read spanClickListener
        // when tapped, so setSpanClickListener may be called before or after this method, and with
        // none set a tap does nothing.
        SpannableString userAgreementSpan = new SpannableString(contents);
        SpannableClickable userClickspan = new SpannableClickable(color) {
            @Override
            public void onClick(View widget) {
                if (spanClickListener != null) {
                    spanClickListener.clickUserAgreement();
                }
            }
        };
        userAgreementSpan.setSpan(userClickspan, userProtocolStart, userProtocolEnd, span);

        SpannableClickable privacyClickspan = new SpannableClickable(color) {
            @Override
            public void onClick(View widget) {
                if (spanClickListener != null) {
                    spanClickListener.clickPrivacyPolicy();
                }
            }

        };
        userAgreementSpan.setSpan(privacyClickspan, privacyStart, privacyEnd, span);
        dialogContens.setText(userAgreementSpan);
        return this;
    }


    public CenterTipsDialog setContentsSpan(SpannableStringBuilder contents, TextView.BufferType bufferType) {
        dialogContens.setText(contents, bufferType);
        return this;
    }

    /**
     * 设置文字
     */
    public CenterTipsDialog setContents(String contents, boolean center) {
        dialogContens.setText(contents);
        // Passing false keeps the current gravity instead of resetting it.
        if (center) {
            dialogContens.setGravity(Gravity.CENTER);
        }
        return this;
    }

    /**
     * 设置取消按钮显示
     */
    public CenterTipsDialog setNegative(String negative) {
        dialogNegative.setText(negative);
        return this;
    }

    /**
     * 设置取消按钮显示
     */
    public CenterTipsDialog setNegativeTextAndColor(String negative, int color) {
        dialogNegative.setText(negative);
        dialogNegative.setTextColor(color);
        return this;
    }

    /**
     * 设置确认按钮显示
     */
    public CenterTipsDialog setPositive(String positive) {
        dialogPositive.setText(positive);
        return this;
    }

    /**
     * 设置确认按钮显示
     */
    public CenterTipsDialog setPositiveTextAndColor(String positive, int color) {
        dialogPositive.setText(positive);
        dialogPositive.setTextColor(color);
        return this;
    }

    /**
     * Centers the children of the content container, not the text inside the content view.
     */
    public void setContentCenter() {
        linear_content.setGravity(Gravity.CENTER);
    }

    public CenterTipsDialog(Context context) {
        this(context, R.style.DefaultDialog);
    }

    public CenterTipsDialog(Context context, int themeResId) {
        // getWindow is ready once the Dialog constructor returns, so the window is set up here:
        // centered, with no decor padding, full width and as tall as its content.
        super(context, themeResId);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lay = window.getAttributes();
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        lay.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lay);
    }

    public void setDialogTitle(String title) {
        dialogTitle.setVisibility(View.VISIBLE);
        dialogTitle.setText(title);
        dialogContens.setPadding(0, 0, 0, 0);
        dialogTitle.setPadding(0, 0, 0, 0);
    }

    /**
     * 不显示取消按钮
     */
    public void dissmisNegativeBtn() {
        // Both hide methods also hide viewSpilt, so hiding either button never leaves viewSpilt
        // shown.
        dialogNegative.setVisibility(View.GONE);
        viewSpilt.setVisibility(View.GONE);
    }

    /**
     * 不显示确定按钮
     */
    public void dissmisPositiveBtn() {
        dialogPositive.setVisibility(View.GONE);
        viewSpilt.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_tips_dialog);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
    }

    /**
     * 设置选择监听器
     */
    public void setOnSelectListener(OnSelectWhichListener listener) {
        this.listener = listener;
    }

    /**
     * 设置选择协议点击 监听器
     */
    public void setSpanClickListener(SpanClickListener spanClickListener) {
        this.spanClickListener = spanClickListener;
    }

    public interface OnSelectWhichListener {
        /**
         * 取消
         */
        void onSelectedCancel();

        /**
         * 确认
         */
        void onSelectedOk();
    }

    public interface SpanClickListener {
        /**
         * 点击隐私协议
         */
        void clickPrivacyPolicy();

        /**
         * 点击用户协议
         */
        void clickUserAgreement();
    }
}
