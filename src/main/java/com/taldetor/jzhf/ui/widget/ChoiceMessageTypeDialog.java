/*
 * Shows a dialog that offers up to three ways of getting in touch: instant message, hidden-number
 * call and plain call. A bit flag passed to the constructor decides which buttons onCreate makes
 * visible after the layout is inflated and bound. A button click reaches im, hideCall or call,
 * which forward it to the listener set with setOnMessageTypeChoiceListener. hideCall first asks
 * for microphone permission and reports the choice only when it is granted.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.MyPermissionManager;

public class ChoiceMessageTypeDialog extends Dialog {

    /**
     * Bit values that are combined with | into typeFlag; for example, TYPE_IM | TYPE_CALL is 5.
     */
    public static final int TYPE_IM = 1;
    public static final int TYPE_HIDE_CALL = 2;
    public static final int TYPE_CALL = 4;
    /**
     * These views are assigned by ButterKnife.bind in onCreate and stay null until it runs.
     */
    Button mBtnIM;
    Button mBtnHideCall;
    Button mBtnCall;
    TextView mTvDesc;
    private Context mContext;
    private OnMessageTypeChoiceListener listener;
    private int flag;

    public ChoiceMessageTypeDialog(Context context, int typeFlag) {
        this(context, R.style.DefaultDialog, typeFlag);
    }

    public ChoiceMessageTypeDialog(Context context, int theme, int typeFlag) {
        super(context, theme);
        this.mContext = context;
        this.flag = typeFlag;

        Window window = getWindow();
        // Keeps 50 pixels of padding on each side of the full-width window.
        window.getDecorView().setPadding(50, 0, 50, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choise_message_type);

        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        showButton();
    }

    /**
     * Each set bit makes its button visible. With flag 5, 5 & 1 and 5 & 4 are nonzero, so the IM
     * and call buttons show, while 5 & 2 is 0 and the hide-call button keeps the layout's own
     * visibility.
     */
    private void showButton() {
        if ((flag & TYPE_IM) != 0) {
            mBtnIM.setVisibility(View.VISIBLE);
        }
        if ((flag & TYPE_CALL) != 0) {
            mBtnCall.setVisibility(View.VISIBLE);
        }

        if ((flag & TYPE_HIDE_CALL) != 0) {
            mBtnHideCall.setVisibility(View.VISIBLE);
        }
    }

    public void setOnMessageTypeChoiceListener(OnMessageTypeChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Needs onCreate to have run first, since mTvDesc is null until binding.
     */
    public void setCallDesc(String desc) {
        mTvDesc.setVisibility(View.VISIBLE);
        mTvDesc.setText(desc);
    }

    void im() {
        if (listener != null) {
            listener.onIMChoose();
        }
    }

    void call() {
        if (listener != null) {
            listener.onCallChoose();
        }
    }

    void hideCall() {
        // When the context is not an Activity, nothing happens and the listener is not called.
        if(mContext instanceof  Activity){
            MyPermissionManager.getInstance().requestMicrophonePermissions(
                    (Activity) mContext,
                    getContext().getString(R.string.audio_video_chat),
                    isGranted -> {
                    // A denied permission ends the choice silently, and no listener method runs.
                    if(isGranted){
                        if (listener != null) {
                            listener.onHideCallChoose();
                        }
                    }
                    });
        }
    }

    void closeWindow() {
        this.dismiss();
    }

    public interface OnMessageTypeChoiceListener {
        void onIMChoose();

        void onCallChoose();

        void onHideCallChoose();
    }
}
