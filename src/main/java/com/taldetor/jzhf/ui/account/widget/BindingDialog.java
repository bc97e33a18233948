/*
 * Dialog that changes the stored user's mobile number: the user types a phone number, requests a
 * code, types the code and confirms. Text watchers wired by the binder track whether the phone has
 * 11 characters and the code has 4, and the confirm button becomes clickable only when both hold.
 * Requesting a code starts a 61-second CountDownTimer on the code button and asks
 * PersonalRepository to send a code. Confirming shows a shared progress dialog, calls
 * changeMobile, saves the new number on the cached user and notifies OnSucceedListener. Views
 * exist only after onCreate has run ButterKnife.bind.
 */
package com.taldetor.jzhf.ui.account.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.widget.NormalDialog;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.util.SystemInfo;
import com.taldetor.jzhf.util.Reqsecurer;

import java.util.Locale;

/**
 * 绑定手机对话框
 */

public class BindingDialog extends Dialog {

    ImageView mImgClose;
    TextView mTvTitle;
    TextView mTvContent;
    EditText mEditPhone;
    EditText mEditAuthCode;
    Button mBtnAuthCode;
    Button mBtnConfirm;

    /**
     * Kept so the request's error path can cancel the countdown that getAuthCode started.
     */
    private CountDownTimer authCountDownTimer;
    /**
     * Created lazily and reused by every showProgressBar call.
     */
    private NormalDialog mNormalDialog;
    /**
     * setBtnConfirmEnable needs both flags to be true; as boolean fields they start as false.
     */
    private boolean isPhoneEnable, isAuthCodeEnable;
    private OnSucceedListener onSucceedListener;

    public BindingDialog(Context context) {
        this(context, R.style.DefaultDialog);
    }

    /**
     * Centres the window at full width with 33 (via ScreenHelper.dip2px) of padding on each side,
     * and lets the height follow the content.
     */
    public BindingDialog(Context context, int theme) {
        super(context, theme);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(ScreenHelper.dip2px(getContext(), 33), 0, ScreenHelper.dip2px(getContext(), 33), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_binding_dialog);
        ButterKnife.bind(this);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Receives every click wired by the binder and dispatches on the view id; any other id is
     * ignored.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_close) {
            dismiss();
        } else if (id == R.id.btn_auth_code) {
            getAuthCode();
        } else if (id == R.id.btn_confirm) {
            binding();
        }
    }

    /**
     * 绑定
     */
    private void binding() {
        // The progress dialog is shown before the request is built, and both the completion and
        // the error path dismiss it.
        showProgressBar();

        String mobile = mEditPhone.getText().toString();
        String authCode = mEditAuthCode.getText().toString();
        String userId = PersonalRepository.getInstance().getUserInfos().getUserId();
        String type = PersonalRepository.getInstance().getUserInfos().getType();

        PersonalRepository.getInstance().changeMobile(mobile, authCode, userId, type)
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<UserModel>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Only a completed request closes this dialog; on error it stays open with
                        // the typed values in place.
                        dismiss();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<UserModel> model) {
                        super.onNext(model);
                        PromptUtil.showToast(model.getInfo());
                        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                        // The cached user gets the new number, passed through Reqsecurer.encrypt,
                        // and is saved back before the success callback runs.
                        userModel.setMobile(Reqsecurer.encrypt(mobile));
                        PersonalRepository.getInstance().saveUserInfo(userModel);

                        if (onSucceedListener != null) {
                            onSucceedListener.onSucceed();
                        }
                    }
                });
    }

    void phoneEditWatcher(CharSequence s, int start, int before, int count) {
        // Exactly 11 characters sets the phone flag and enables the code button; 10 or 12 clears
        // both. Characters are not checked to be digits.
        if (s.toString().length() == 11) {
            setPhoneEnable(true);
            setAuthCodeEnableClick(true);
        } else {
            setPhoneEnable(false);
            setAuthCodeEnableClick(false);
        }
    }

    private void setPhoneEnable(boolean isPhoneEnable) {
        this.isPhoneEnable = isPhoneEnable;
        setBtnConfirmEnable();
    }

    private void setAuthCodeEnable(boolean isAuthCodeEnable) {
        this.isAuthCodeEnable = isAuthCodeEnable;
        setBtnConfirmEnable();
    }

    /**
     * Example: an 11-character phone and a 4-character code make confirm clickable with the active
     * background; any other pair greys it out. The text colour is the same in both states.
     */
    private void setBtnConfirmEnable() {
        if (isPhoneEnable && isAuthCodeEnable) {
            mBtnConfirm.setClickable(true);
            mBtnConfirm.setBackgroundResource(R.drawable.bg_btn_28b765_2dp);
            mBtnConfirm.setTextColor(Color.parseColor("#ffffff"));
        } else {
            mBtnConfirm.setClickable(false);
            mBtnConfirm.setBackgroundResource(R.drawable.bg_btn_dddddd_2dp);
            mBtnConfirm.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    void authCodeEditWatcher(CharSequence s, int start, int before, int count) {
        // Exactly 4 characters counts as a complete code; 3 or 5 leave confirm unclickable.
        if (s.length() == 4) {
            setAuthCodeEnable(true);
        } else {
            setAuthCodeEnable(false);
        }
    }

    private void getAuthCode() {

        String phoneNum = mEditPhone.getText().toString();
        // Empty and wrong-length numbers get different messages and return before any timer or
        // request starts.
        if (TextUtils.isEmpty(phoneNum)) {
            PromptUtil.showToast(getContext().getString(R.string.error_phone_number_is_empty));
            return;
        } else if (phoneNum.length() != 11) {
            PromptUtil.showToast(getContext().getString(R.string.error_phone_number));
            return;
        }

        // A getAPNType result of -1 stops here with the network error toast.
        if (SystemInfo.getAPNType(getContext()) == -1) {
            PromptUtil.showToast(getContext().getString(R.string.error_network));
            return;
        }

        // Runs 61000 ms in 1000 ms steps, and each tick shows the whole seconds left (45500 ms
        // shows 45). Each tick also disables the button again, which undoes any re-enable by the
        // phone watcher during the count.
        authCountDownTimer = new CountDownTimer(1000 * 61, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBtnAuthCode.setText(String.format(Locale.getDefault(), getContext().getString(R.string.txt_auth_time_hint), millisUntilFinished / 1000));
                setAuthCodeEnableClick(false);
            }

            @Override
            public void onFinish() {
                setAuthCodeEnableClick(true);
            }
        }.start();

        // The timer starts before this request, so the button is locked while the request is in
        // flight; the error path undoes both.
        PersonalRepository.getInstance().getRegisterVerifty(phoneNum, "11").subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setAuthCodeEnableClick(true);
                if (authCountDownTimer != null) {
                    authCountDownTimer.cancel();
                }
            }

            @Override
            public void onNext(ResultDataWithInfoModel<Object> dataWithInfoModel) {
                super.onNext(dataWithInfoModel);
                PromptUtil.showToast(dataWithInfoModel.getInfo());
            }
        });
    }

    /**
     * Enabling also resets the label to the send-code text; disabling only changes the background
     * and leaves the countdown text.
     */
    private void setAuthCodeEnableClick(boolean enableClick) {
        mBtnAuthCode.setEnabled(enableClick);
        if (enableClick) {
            mBtnAuthCode.setText("发送验证码");
            mBtnAuthCode.setBackgroundResource(R.drawable.bg_btn_blue);
        } else {
            mBtnAuthCode.setBackgroundResource(R.drawable.bg_btn_dddddd_5dp);
        }
    }

    private void showProgressBar() {
        showProgressBar(false);
    }

    private void showProgressBar(boolean cancelable) {
        showProgressBar(null, cancelable);
    }

    private void showProgressBar(String message) {
        showProgressBar(message, false);
    }

    /**
     * Shows the single NormalDialog only if it is not already visible, then applies the cancelable
     * flag and the message on every call.
     */
    private void showProgressBar(String message, boolean cancelable) {
        if (mNormalDialog == null) {
            mNormalDialog = new NormalDialog(getContext());
        }
        if (!mNormalDialog.isShowing()) mNormalDialog.show();
        mNormalDialog.setCancelable(cancelable);
        mNormalDialog.setMessage(message);
    }

    /**
     * Does nothing if the progress dialog was never created or is already hidden.
     */
    public void dismissProgressBar() {
        if (mNormalDialog == null) return;
        if (mNormalDialog.isShowing()) mNormalDialog.dismiss();
    }

    /**
     * onNext calls this listener after the new number is saved, and only if one is set.
     */
    public void setOnSucceedListener(OnSucceedListener onSucceedListener) {
        this.onSucceedListener = onSucceedListener;
    }

    public interface OnSucceedListener {
        void onSucceed();
    }
}
