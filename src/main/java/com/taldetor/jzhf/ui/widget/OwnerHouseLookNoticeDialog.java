/*
 * A centred, full-width notice dialog with one content text and one confirm button whose click
 * handling the caller supplies. The constructor only sizes and places the window. The layout is
 * inflated and the views bound in onCreate, so setContent, setContentLayoutGravity, setBtnYesText
 * and setBtnOnclickListener need onCreate to have run first; before that their fields are still
 * null.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;

public class OwnerHouseLookNoticeDialog extends Dialog {
    TextView mTvContent;
    Button mBtnYes;


    public OwnerHouseLookNoticeDialog(Context context) {
        this(context, R.style.DefaultDialog);
    }

    public OwnerHouseLookNoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        Window w = getWindow();
        w.setGravity(Gravity.CENTER);
        // The 60 is raw pixels, not dp; it keeps the MATCH_PARENT window off the left and right
        // screen edges.
        w.getDecorView().setPadding(60, 0, 60, 0);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_owner_house_look_notice);
        ButterKnife.bind(this);
    }

    /**
     * Package-private so the generated binder can call it from the close image's click.
     */
    void close() {
        dismiss();
    }


    @SuppressWarnings("ConstantConditions")
    public void setContent(String content) {
        mTvContent.setText(content);
    }

    @SuppressWarnings("ConstantConditions")
    public void setContentLayoutGravity(int gravity) {
        mTvContent.setGravity(gravity);
    }

    public void setBtnYesText(String text) {
        mBtnYes.setText(text);
    }

    /**
     * A null listener is ignored, so this cannot clear a listener that was set before.
     */
    public void setBtnOnclickListener(View.OnClickListener onclickListener) {
        if (onclickListener == null) {
            return;
        }
        mBtnYes.setOnClickListener(onclickListener);
    }

}
