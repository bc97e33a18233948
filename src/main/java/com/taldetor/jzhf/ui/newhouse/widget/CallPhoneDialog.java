/*
 * Shows a dialog offering up to three ways to place a phone call, chosen by a bit flag passed at
 * construction. onCreate inflates the layout, binds the views through ButterKnife, then calls
 * showButton. showButton turns on only the buttons whose bits are set. Button clicks are forwarded
 * to an optional onCallPhoneChoiceListener. The dialog dismisses itself only through the close
 * image.
 */
package com.taldetor.jzhf.ui.newhouse.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;

public class CallPhoneDialog extends Dialog {

    /**
     * The flags are distinct bits (1, 2, 4, 8), so callers combine them with |. TYPE_CALL and
     * TYPE_CALL_400 both select the same mBtnCall.
     */
    public static final int TYPE_IP_CALL = 1;
    public static final int TYPE_HIDE_CALL = 1<<1;
    public static final int TYPE_CALL = 1<<2;
    public static final int TYPE_CALL_400 = 1<<3;

    ImageView mImgClose;
    Button mBtnHideCall;
    Button mBtnIpCall;
    Button mBtnCall;

    private Context mContext;
    private int flag = 0;

    private onCallPhoneChoiceListener listener;

    public CallPhoneDialog(Context context, int flag) {
        this(context, R.style.DefaultDialog, flag);
    }

    /**
     * The decor view gets 50 px of padding on the left and right, and the window is set to full
     * width and content height. This keeps the dialog inset from the screen edges.
     */
    public CallPhoneDialog(Context context, int themeResId, int flag) {
        super(context, themeResId);
        mContext = context;
        this.flag = flag;
        Window dialogWindow = getWindow();
        View view = dialogWindow.getDecorView();
        view.setPadding(50, 0, 50, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Each of the three choice methods does nothing when no listener has been set. None of them
     * dismisses the dialog, so the listener must do that if it is wanted.
     */
    void hideCall(){
        if (listener != null) {
            listener.onHideCallChoose();
        }
    }

    void hideIpCall(){
        if (listener != null) {
            listener.onIpCallChoose();
        }
    }

    void call(){
        if (listener != null) {
            listener.onCallChoose();
        }
    }

    /**
     * closeWindow is the only path in this class that dismisses the dialog.
     */
    void closeWindow(){
        dismiss();
    }

    public void setOnCallPhoneChoiceListener(onCallPhoneChoiceListener listener){
        this.listener = listener;
    }

    public interface onCallPhoneChoiceListener{
        void onHideCallChoose();
        void onIpCallChoose();
        void onCallChoose();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_call_phone);
        ButterKnife.bind(this);
        showButton();
    }

    /**
     * Buttons are only ever made VISIBLE here, never hidden. An unselected button keeps the
     * visibility the layout gives it. Example: flag 10 (TYPE_HIDE_CALL 2 | TYPE_CALL_400 8) shows
     * mBtnHideCall and mBtnCall and leaves mBtnIpCall alone. With flag 0, no button is changed.
     */
    public void showButton(){
        if ((flag & TYPE_HIDE_CALL) != 0){
            mBtnHideCall.setVisibility(View.VISIBLE);
        }
        if ((flag & TYPE_IP_CALL) != 0){
            mBtnIpCall.setVisibility(View.VISIBLE);
        }
        if ((flag & TYPE_CALL) != 0 || (flag & TYPE_CALL_400) != 0){
            mBtnCall.setVisibility(View.VISIBLE);
        }
    }

}
