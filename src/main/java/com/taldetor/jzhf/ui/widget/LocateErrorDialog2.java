/*
 * Dialog with a message, an open button that reports to an optional listener, and a determine
 * button that closes it. The constructor only sizes the window: full width inside side padding,
 * with content height. The views are built in onCreate, which Dialog runs on the first show() or
 * create(). Because mBtnOpen and mTvMessage are null until then, setButtonName and setMessage work
 * only after that point.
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
 * 权限或者位置开关都未打开提示框
 */
public class LocateErrorDialog2 extends Dialog {

    private OnButtonClickedListener listener;
    private TextView mTvMessage;
    private Button mBtnOpen;

    public LocateErrorDialog2(Context context){
        this(context, R.style.DefaultDialog);
    }

    public LocateErrorDialog2(Context context, int theme){
        super(context, theme);
        Window window = getWindow();
        // Padding is given in raw pixels on the decor view, so the side margin does not scale with
        // screen density.
        window.getDecorView().setPadding(50 , 0 ,50 ,0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Back press and outside touches handled by the theme may also close it.
        setCancelable(true);
    }

    public void setOnButtonClickedListener(OnButtonClickedListener listener){
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_locate_error2);
        mBtnOpen = (Button) findViewById(R.id.btn_open);
        // The open button does not dismiss; the listener decides whether to close the dialog.
        mBtnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onOpenButtonClick();
                }
            }
        });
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
        /**
         * 点击打开按钮时调用
         */
        void onOpenButtonClick();
    }

}
