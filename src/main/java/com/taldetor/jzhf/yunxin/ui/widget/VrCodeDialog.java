/*
 * A centred modal with a title, a message, up to two text buttons, a close icon and a waiting
 * indicator that callers can show or hide. The one-argument constructor sets the window's dim,
 * gravity and size, inflates the layout and binds the views. The setters rely on those bound
 * views, and the two-argument constructor leaves every view field null.
 */
package com.taldetor.jzhf.yunxin.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;

public class VrCodeDialog extends Dialog {

    ImageView mImgClose;

    TextView mTitle;

    TextView mTvMessage;

    TextView mRvRebroadcast;

    View mView;

    TextView mTvKnow;

    LinearLayout mLinearWaiting;



    public VrCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public VrCodeDialog(Context context) {
        this(context, R.style.DefaultDialog);
        Window window = getWindow();

        // Darkens what lies behind the dialog by a factor of 0.4.
        window.setDimAmount(0.4F);
        window.setGravity(Gravity.CENTER);
        // Clearing the decor padding lets the content reach the window's edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog is full width and as tall as
        // its content.
        layoutParams.width = -1;
        layoutParams.height = -2;
        window.setAttributes(layoutParams);

        setContentView(R.layout.dialog_vr_code);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * An empty title hides the title view; nothing here sets it back to visible.
     */
    public void setTitle(String title){
        mTitle.setText(title);
        if (TextUtils.isEmpty(title)){
            mTitle.setVisibility(View.GONE);
        }
    }

    public void setContent(String content){
        mTvMessage.setText(content);
    }

    public void setCommit(String text,View.OnClickListener listener){
        mRvRebroadcast.setText(text);
        mRvRebroadcast.setOnClickListener(listener);
    }

    /**
     * Passing true for mShowBottom hides mRvRebroadcast and mView and leaves only mTvKnow; false
     * shows all three.
     */
    public void setCancel(String content,boolean mShowBottom,View.OnClickListener listener){
        mRvRebroadcast.setVisibility(mShowBottom ? View.GONE : View.VISIBLE );
        mView.setVisibility(mShowBottom ? View.GONE : View.VISIBLE );
        mTvKnow.setText(content);
        mTvKnow.setOnClickListener(listener);
    }


    public void setButtonBg(int res) {
        mTvKnow.setBackgroundResource(res);
    }

    public void showWaiting(boolean show){
        mLinearWaiting.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showClose(boolean show){
        // INVISIBLE rather than GONE, so the icon's space stays in the layout while it is hidden.
        mImgClose.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
    /**
     * Package-private so the binder can call it when the close image is clicked.
     */
    void close() {
        dismiss();
    }

}
