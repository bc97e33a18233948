/*
 * Location network error dialog with a message, an open button forwarding to an optional listener,
 * and a determine button that dismisses. The constructor makes the window full width with 50 px
 * side padding and wraps its height. Content views exist only after onCreate, which runs on the
 * first show() or create(), so call setMessage and setButtonName after that.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.taldetor.jzhf.R;

/**
 * 定位网络异常提示框
 */
public class LocateNetworkErrorDialog extends Dialog {

    private OnButtonClickedListener listener;
    private TextView mTvMessage;
    private Button mBtnOpen;

    public LocateNetworkErrorDialog(Context context){
        this(context, R.style.DefaultDialog);
    }

    public LocateNetworkErrorDialog(Context context, int theme){
        super(context, theme);
        Window window = getWindow();
        // Side padding is in pixels and does not follow density.
        window.getDecorView().setPadding(50 , 0 ,50 ,0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCancelable(true);
    }

    public void setOnButtonClickedListener(OnButtonClickedListener listener){
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_locate_network_error);
        mBtnOpen = (Button) findViewById(R.id.btn_open);
        // The dialog stays open after this click unless the listener closes it.
        mBtnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onOpenButtonClick();
                }
            }
        });
        // Message view the caller fills through setMessage.
        mTvMessage = findViewById(R.id.tv_locate_tip);
        findViewById(R.id.btn_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
            }
        });
    }

    public void setButtonName(String buttonName){
        mBtnOpen.setText(buttonName);
    }

    public void setMessage(String msg){
        mTvMessage.setText(msg);
    }

    public interface OnButtonClickedListener{
        void onOpenButtonClick();
    }

}
