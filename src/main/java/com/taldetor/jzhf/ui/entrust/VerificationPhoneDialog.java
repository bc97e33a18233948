/*
 * A full-width centered dialog that collects a phone number and a verification code. getAuthCode
 * checks input, starts a lockout countdown on the code button and requests a code; commit checks
 * input and passes the trimmed phone and code to the CommitListener set by the caller, and sends
 * nothing itself. Dismissing the dialog does not stop the countdown, so the owner stops it with
 * cancelCountDownTimer.
 */
package com.taldetor.jzhf.ui.entrust;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.util.SystemInfo;

import java.util.Locale;

public class VerificationPhoneDialog extends Dialog {
    TextView mTvTitle;
    EditText mEditPhone;
    EditText mEditAuthCode;
    TextView mTvAuthCode;
    RelativeLayout mRelCommit;

    private CommitListener commitListener;

    public void setCommitListener(CommitListener commitListener) {
        this.commitListener = commitListener;
    }

    public VerificationPhoneDialog(Context context) {
        this(context, R.style.DefaultDialog);
    }

    /**
     * Window setup runs in the constructor, before any content exists: 30dp side padding on the
     * decor view, width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT), so the dialog spans the
     * screen minus that padding.
     */
    public VerificationPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(ScreenHelper.dip2px(getContext(), 30),
                0,ScreenHelper.dip2px(getContext(), 30),
                0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = -1;
        layoutParams.height = -2;
        window.setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_verification_phone_dialog);
        // The view fields stay null until this runs on the first show, so setTitleText and the
        // click handlers only work once the dialog has been shown.
        ButterKnife.bind(this);
    }

    void getAuthCode() {
        if (!checkInputValue()) {
            return;
        }
        // Counts 61 seconds in 1 second ticks. Each tick shows whole seconds left, rounded down,
        // and keeps the button disabled, and onFinish restores it.
        authCountDownTimer = new CountDownTimer(61 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvAuthCode.setText(String.format(Locale.getDefault(), getContext().getString(R.string.txt_auth_time_hint2), millisUntilFinished / 1000));
                setAuthCodeEnableClick(false);
            }

            @Override
            public void onFinish() {
                setAuthCodeEnableClick(true);
            }
        }.start();
        PersonalRepository.getInstance().getRegisterVerifty(mEditPhone.getText().toString(), "6").subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onNext(ResultDataWithInfoModel<Object> baseModel) {
                super.onNext(baseModel);
                PromptUtil.showToast(baseModel.getInfo());
            }

            // cancel does not trigger onFinish, so the button is re-enabled here before the timer
            // is stopped.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setAuthCodeEnableClick(true);
                if (authCountDownTimer != null) {
                    authCountDownTimer.cancel();
                }
            }
        });
    }

    void commit() {
        if (!checkInputValue()) {
            return;
        }
        // Without a listener, a commit click only validates and then does nothing.
        if (commitListener != null) {
            commitListener.onCommit(mEditPhone.getText().toString().trim(), mEditAuthCode.getText().toString().trim());
        }
    }

    void close() {
        dismiss();
    }

    private boolean checkInputValue() {
        String phone = mEditPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            PromptUtil.showToast(getContext().getString(R.string.error_phone_number_is_empty));
            return false;
        }
        // Only emptiness and an exact length of 11 characters are checked, so spaces or letters
        // count toward that length.
        if (phone.length() != 11) {
            PromptUtil.showToast(getContext().getString(R.string.error_phone_number));
            return false;
        }

        if (SystemInfo.getAPNType(getContext()) == -1) {
            PromptUtil.showToast(getContext().getString(R.string.error_network));
            return false;
        }
        return true;
    }

    private CountDownTimer authCountDownTimer;

    /**
     * Enabling restores the default label, background and text color; disabling switches
     * background and text color and leaves the label to the tick text.
     */
    private void setAuthCodeEnableClick(boolean isEnable) {
        mTvAuthCode.setEnabled(isEnable);
        if (isEnable) {
            mTvAuthCode.setText("获取验证码");
            mTvAuthCode.setBackgroundResource(R.drawable.bg_btn_ff712b_5dp);
            mTvAuthCode.setTextColor(Color.parseColor("#ff6f2e"));
        } else {
            mTvAuthCode.setBackgroundResource(R.drawable.bg_btn_dddddd_5dp);
            mTvAuthCode.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    public void setTitleText(String hntType, int chargeAmount) {
        // A zero or negative amount gives the generic prompt whatever hntType is. Otherwise
        // hntType "3" selects the longer text and any other value the shorter one, both with the
        // amount inserted, e.g. 50 puts 50 into the title.
        if (chargeAmount <= 0) {
            mTvTitle.setText("发布委托需留下电话号码，以便经纪人可以尽快为你服务哦~");
            return;
        }
        if ("3".equals(hntType)) {
            mTvTitle.setText(String.format(Locale.getDefault(), "委托成交抵扣%d元参与佣金全返活动需留下你的电话号码哦~", chargeAmount));
        } else {
            mTvTitle.setText(String.format(Locale.getDefault(), "委托成交抵扣%d元需留下你的电话号码哦~", chargeAmount));
        }
    }

    public interface CommitListener {
        void onCommit(String phone, String authCode);
    }

    /**
     * Does nothing if no code was ever requested; because cancel skips onFinish, the code button
     * stays disabled afterwards.
     */
    public void cancelCountDownTimer() {
        if (authCountDownTimer != null) {
            authCountDownTimer.cancel();
        }
    }
}
