/*
 * Shows a centered tip dialog with content text, an optional title, one positive button and a
 * close image button. The constructor sets up the window, onCreate inflates the layout and binds
 * the fields, and the setters then write into those fields, so they need the dialog to have been
 * shown or created first. A tap on the positive button goes to an OnSelectWhichListener and leaves
 * the dialog open. The close button notifies an OnCancelListener and dismisses the dialog.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;

/**
 * 中间提示对话框
 */

public class CenterTipsDialog2 extends Dialog {

    TextView dialogContens;
    TextView dialogPositive;
    LinearLayout linear_content;
    TextView mTvTitle;
    ImageButton mBtnDetermine;
    private OnSelectWhichListener listener;
    private OnCancelListener cancelListener;

    /**
     * Returns early when no select listener is set. In that case only the close button still
     * notifies cancelListener and dismisses.
     */
    public void onClick(View v) {
        if (listener == null && v.getId() != R.id.btn_determine) return;
        switch (v.getId()) {
            case R.id.btn_determine:
                // The close listener is optional; the dialog is dismissed either way, after the
                // listener has run.
                if(cancelListener != null){
                    cancelListener.onClickClose();
                }
                dismiss();
                break;
            case R.id.dialog_positive:
                // Reaching this case means listener is set, because the early return drops every
                // other id when it is null.
                listener.onSelectedOk();
                break;
        }
    }

    /**
     * 设置文字
     */
    public CenterTipsDialog2 setContents(String content) {
        dialogContens.setText(content);
        return this;
    }

    /**
     * 设置确认按钮显示
     */
    public CenterTipsDialog2 setPositive(String positive) {
        dialogPositive.setText(positive);
        return this;
    }

    /**
     * 设置确认按钮显示 和文字颜色
     */
    public CenterTipsDialog2 setPositive(String positive,int color) {
        dialogPositive.setText(positive);
        dialogPositive.setTextColor(color);
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null or empty title is skipped and no view is touched. The title view keeps its
        // earlier state, which is hidden unless a title was set before.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     *  设置标题
     */
    public void setTitle(String title,int titleColor){
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setTextColor(titleColor);
        }
    }

    /**
     * 设置关闭按钮是否可见
     */
    public void setCloseBtnVisibility(boolean visibility) {
        // Uses GONE rather than INVISIBLE, so a hidden close button takes no room in the layout.
        mBtnDetermine.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setContentCenter() {
        linear_content.setGravity(Gravity.CENTER);
    }

    public CenterTipsDialog2(Context context) {
        this(context, R.style.DefaultDialog);
    }

    public CenterTipsDialog2(Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        // Adds 50 pixels of padding on the left and right of the decor view, so the full-width
        // window leaves a margin at each edge.
        window.getDecorView().setPadding(50, 0, 50, 0);

        ViewGroup.LayoutParams lay = window.getAttributes();

        lay.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lay.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // The cast holds because getAttributes returns WindowManager.LayoutParams; only the
        // variable's declared type is the wider ViewGroup.LayoutParams.
        window.setAttributes((WindowManager.LayoutParams) lay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_tips_dialog2);
        ButterKnife.bind(this);
    }

    /**
     * 设置选择监听器
     */
    public void setOnSelectListener(OnSelectWhichListener listener) {
        this.listener = listener;
    }


    /**
     * 设置关闭按钮监听器
     */
    public void setOnClickCloseListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public interface OnSelectWhichListener {

        /**
         * 确认
         */
        void onSelectedOk();
    }


    public interface OnCancelListener{
        void onClickClose();
    }
}
