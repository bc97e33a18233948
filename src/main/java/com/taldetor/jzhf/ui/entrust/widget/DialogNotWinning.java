/*
 * Shows a centered, full-width no-prize dialog in which both the close icon and the submit button
 * just dismiss it. The constructor runs init, which sizes the window, wires both views through
 * findView, sets the content and registers a dismiss listener. That listener resets the caller's
 * jindan image to R.drawable.jindan on every dismissal, whether it comes from either control or
 * from any other dismiss path the dialog style allows.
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
 * 未中奖的Dialog
 */

public class DialogNotWinning extends Dialog {
    
    private ImageView close;
    private Button submit;
    private LayoutInflater inflater;
    private Context mContext;
    private ImageView jindan;

    public DialogNotWinning(Context context, ImageView jindan) {
        super(context, R.style.PushAgentDialogStyle);
        mContext = context;
        this.jindan = jindan;
        init();
    }

    private void init() {
        inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_not_winning, null);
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
        // It is set once in init, so it covers every way the dialog can close, not just the two
        // buttons.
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
        submit.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Acts the same as the close icon; the jindan reset comes from the dismiss
                // listener, not from here.
                dismiss();
            }
        });
    }
}
