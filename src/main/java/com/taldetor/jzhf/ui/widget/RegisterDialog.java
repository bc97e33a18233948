/*
 * Displays a full-width centred dialog offering registration through QQ, WeChat or Sina, or a
 * cancel button, and reports the choice to a setOnRegisterListener. ButterKnife binds the buttons
 * in onCreate and routes every click to selectRegister.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;

public class RegisterDialog extends Dialog {

    private setOnRegisterListener listener;

    public RegisterDialog(@NonNull Context context) {
        this(context, R.style.DefaultDialog);
    }

    /**
     * Window attributes are set here, before onCreate sets the content, so the first show already
     * uses full width and wrapping height.
     */
    public RegisterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_register);
        ButterKnife.bind(this);
    }


    public void setOnRegisterListener(setOnRegisterListener listener){
        this.listener = listener;
    }

    /**
     * Package-private so that the binder in the same package can call it. Clicks are ignored when
     * no listener is set, and an id outside the four cases also does nothing.
     */
    void selectRegister(View view){
        if(listener == null)
            return;
        switch (view.getId()){
            case R.id.login_qq:{
                listener.onRegisterForQQ();
                break;
            }
            case R.id.login_wx:{
                listener.onRegisterForWeChat();
                break;
            }
            case R.id.login_wb:{
                listener.onRegisterForSina();
                break;
            }
            case R.id.btn_no_binding:{
                listener.onRegisterCancel();
                break;
            }
        }
    }

    /**
     * selectRegister calls exactly one of these four methods for each handled click.
     */
    public interface setOnRegisterListener{
        public void onRegisterForQQ();
        public void onRegisterForWeChat();
        public void onRegisterForSina();
        public void onRegisterCancel();
    }
}
