/*
 * Shows a centered, full-width dialog saying no draws are left, with a close icon and a submit
 * button whose click handler the caller supplies. The constructor stores the arguments, and then
 * init sizes the window, wires the views and sets a dismiss listener that restores the caller's
 * jindan image to R.drawable.jindan. The close icon only dismisses, and what submit does is up to
 * the listener.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.taldetor.jzhf.R;

/**
 * 抽奖还没次数的Dialog
 *
 */

public class DialogNoChance extends Dialog {

    private ImageView close;
    private Button submit;
    private LayoutInflater inflater;
    private Context mContext;
    private ImageView jindan;
    private String url;
    /**
     * Runs as given on submit. The dialog adds no dismiss of its own, so the listener must call
     * dismiss for the dialog to close, and only then is jindan reset.
     */
    private View.OnClickListener onClickListener;

    public DialogNoChance(Context context, ImageView jindan, String url,View.OnClickListener onClickListener) {
        super(context, R.style.PushAgentDialogStyle);
        mContext = context;
        this.jindan = jindan;
        this.url = url;
        this.onClickListener = onClickListener;
        init();
    }

    private void init() {
        inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_no_chance, null);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        View dialogView = dialogWindow.getDecorView();
        dialogView.setPadding(0, 0, 0, 0);//这样修改外边 margin
        WindowManager.LayoutParams lParams = dialogWindow.getAttributes();
        lParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lParams.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lParams);
        findView(view);
        setContentView(view);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                jindan.setImageResource(R.drawable.jindan);
            }
        });
    }

    private void findView(View view) {
        close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        submit = (Button) view.findViewById(R.id.submit);
        // A null listener leaves the submit button with no click handler.
        submit.setOnClickListener(onClickListener);
    }
}
