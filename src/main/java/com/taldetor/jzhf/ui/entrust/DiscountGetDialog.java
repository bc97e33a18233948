/*
 * A centered dialog that requests a verification code for an entered phone number and then hands
 * the phone and a note to a listener. The constructor sizes the window, and onCreate inflates the
 * layout and binds the views. Clicks arrive in onViewClicked, which gates both the code request
 * and the commit on checkInputValue. getAuthCode runs a 61 second countdown on the code button
 * while the request is in flight. setDiscountMoney and cancelCountDownTimer are called by the
 * owner of the dialog.
 */
package com.taldetor.jzhf.ui.entrust;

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
import android.widget.EditText;
import android.widget.ImageView;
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

public class DiscountGetDialog extends Dialog {
    ImageView mImageClose;
    TextView mTvTitle;
    TextView mTvMoney;
    EditText mEditPhone;
    EditText mEditNote;
    TextView mTvGetAuthCode;
    RelativeLayout mRelCommit;

    /**
     * Set only once a code is requested, so it stays null until then.
     */
    private CountDownTimer authCountDownTimer;
    /**
     * Optional; when it is unset, a valid commit does nothing.
     */
    private CommitListener commitListener;

    public void setCommitListener(CommitListener commitListener) {
        this.commitListener = commitListener;
    }

    public interface CommitListener {
        void onCommit(String phone, String note);
    }


    public DiscountGetDialog(Context context) {
        // Uses the DefaultDialog style unless a caller passes another theme.
        this(context, R.style.DefaultDialog);
    }

    public DiscountGetDialog(Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // With a MATCH_PARENT width and 30 dp of decor padding on each side, the dialog spans the
        // screen minus a 30 dp margin left and right.
        window.getDecorView().setPadding(ScreenHelper.dip2px(getContext(), 30), 0,
                ScreenHelper.dip2px(getContext(), 30), 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_discount_get_dialog);
        // The binder looks views up in the content view, so it must run after setContentView.
        // Until onCreate runs, every view field is null.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                dismiss();
                break;
            case R.id.tv_get_auth_code:
                if (checkInputValue()) {
                    getAuthCode();
                }
                break;
            case R.id.rel_commit:
                // Validation uses the untrimmed phone text, but the listener receives trimmed
                // values. A phone with surrounding spaces can pass the length check and still
                // arrive shorter than 11 characters.
                if (checkInputValue()) {
                    if (commitListener != null) {
                        commitListener.onCommit(mEditPhone.getText().toString().trim(),
                                mEditNote.getText().toString().trim());
                    }
                }
                break;
        }
    }


    private boolean checkInputValue() {
        String inputNumber = mEditPhone.getText().toString();
        if (TextUtils.isEmpty(inputNumber)) {
            PromptUtil.showToast(getContext().getString(R.string.error_phone_number_is_empty));
            return false;
        }
        // Only the length is checked: any 11 characters pass, and 10 or 12 fail with the
        // phone-number error.
        if (inputNumber.length() != 11) {
            PromptUtil.showToast(getContext().getString(R.string.error_phone_number));
            return false;
        }

        // A result of -1 from getAPNType is treated as having no network, so the check fails with
        // the network error toast.
        if (SystemInfo.getAPNType(getContext()) == -1) {
            PromptUtil.showToast(getContext().getString(R.string.error_network));
            return false;
        }
        return true;
    }

    private void getAuthCode() {
        // The timer runs for 61000 ms and ticks every 1000 ms. Example: with 45300 ms left, 45300
        // / 1000 = 45 is formatted into the hint.
        authCountDownTimer = new CountDownTimer(61 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvGetAuthCode.setText(String.format(Locale.getDefault(),
                        getContext().getString(R.string.txt_auth_time_hint),
                        millisUntilFinished / 1000));
                // Keeping the button disabled during the countdown blocks another request until
                // onFinish or onError enables it again.
                setAuthCodeEnableClick(false);
            }

            @Override
            public void onFinish() {
                setAuthCodeEnableClick(true);
            }
        }.start();
        // The request starts after the timer, so the button already shows the countdown while the
        // call is pending. The "6" is passed as given.
        PersonalRepository.getInstance()
                .getRegisterVerifty(mEditPhone.getText().toString(), "6")
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request re-enables the button and stops the countdown, so the
                        // user can retry at once.
                        super.onError(e);
                        setAuthCodeEnableClick(true);
                        if (authCountDownTimer != null) {
                            authCountDownTimer.cancel();
                        }
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> resultDataModel) {
                        super.onNext(resultDataModel);
                        // Shows the info text from the server result.
                        PromptUtil.showToast(resultDataModel.getInfo());
                    }
                });
    }

    private void setAuthCodeEnableClick(boolean isEnable) {
        mTvGetAuthCode.setEnabled(isEnable);
        if (isEnable) {
            // Restores the default label, because onTick replaced the text with the countdown
            // hint.
            mTvGetAuthCode.setText("获取验证码");
            mTvGetAuthCode.setTextColor(Color.parseColor("#ff6f2e"));
        } else {
            mTvGetAuthCode.setTextColor(Color.parseColor("#b7b7b7"));
        }
    }


    /**
     * Writes into bound views, so it must be called after onCreate, for example after show().
     */
    public void setDiscountMoney(int discountMoney) {
        mTvTitle.setText(String.format(Locale.getDefault(),
                "恭喜你 已获%d元中介费抵扣券", discountMoney));
        mTvMoney.setText(String.valueOf(discountMoney));
    }

    /**
     * Stops any running countdown so onTick and onFinish no longer update the code button. It does
     * nothing if no code was ever requested.
     */
    public void cancelCountDownTimer() {
        if (authCountDownTimer != null) {
            authCountDownTimer.cancel();
        }
    }

}
