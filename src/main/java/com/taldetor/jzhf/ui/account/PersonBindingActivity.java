/*
 * Screen where the user binds a phone number to the account, or replaces it when started with the
 * tag extra "changePhoneNum". The phone and code fields feed watchers that set bits in
 * TAG_LOGIN_ENABLE, and the confirm button is enabled only when the phone bit and the code bit are
 * both set. getAuthCode validates the number, starts a 61-second countdown on the code button and
 * requests a code; the button is restored if the request fails. login sends the number and code to
 * PersonalRepository.bindMobile, saves the encrypted number in the stored user info, and returns
 * the number to the caller.
 */
package com.taldetor.jzhf.ui.account;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.LoginResultModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.util.Logger;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.SystemInfo;
import com.taldetor.jzhf.util.Reqsecurer;

import java.util.Locale;

/**
 * Function: 绑定手机号
 */

public class PersonBindingActivity extends BaseActivity {
    private static final String TAG = Logger.makeLogTag(PersonBindingActivity.class);
    /**
     * Extra key under which the bound number is handed back to the calling activity.
     */
    public static final String RESULT_BINDING_MOBILE = "result_binding_mobile";
    Button loginButton;
    EditText phoneEdit;
    EditText authCodeEdit;
    Button getAuthCodeBtn;
    LinearLayout mLayoutTopTips;
    View mViewLine;
    /**
     * Button label chosen by mode in onCreate; restored after an invalid-number warning.
     */
    private String buttonTitle;
    /**
     * Original background captured after binding so the red error background can be undone.
     */
    private Drawable defaultButtonBackground;
    /**
     * Bit flags combined in TAG_LOGIN_ENABLE: 1 for a valid phone, 4 for a complete code, and 0
     * for neither.
     */
    private static final int TAG_NOT_ENABLE = 0;
    private static final int TAG_PHONE_ENABLE = 1;
    private static final int TAG_AUTH_CODE_ENABLE = 4;
    /**
     * Mutable mask of the flags above. It starts at 0, so both watchers must report valid input
     * before login enables.
     */
    private int TAG_LOGIN_ENABLE = 0;
    /**
     * Replaced on each code request and cancelled in onDestroy so that ticks stop updating the
     * button once the screen is gone.
     */
    private CountDownTimer authCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_bingding);
        // Must run before any use of the view fields below, which stay null until binding.
        ButterKnife.bind(this);
        super.showHomeAsUp();
        Intent intent = getIntent();
        // getAuthCode checks the same tag extra again, to reject a new number equal to the current
        // one.
        if (intent != null && "changePhoneNum".equals(intent.getStringExtra("tag"))) {
            setTitle("修改手机号");
            buttonTitle = "确定";
            phoneEdit.setHint("请输入新的手机号");
            mLayoutTopTips.setVisibility(View.GONE);
            mViewLine.setVisibility(View.VISIBLE);
        } else {
            buttonTitle = "绑定手机号";
            phoneEdit.setHint("请输入手机号");
        }
        loginButton.setText(buttonTitle);
        defaultButtonBackground = loginButton.getBackground();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever requested.
        if (authCountDownTimer != null) {
            authCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    //手机号输入监听
    void phoneEditWatcher(CharSequence s, int start, int before, int count) {
        // Validation waits for exactly 11 characters; any other length clears the phone bit
        // without showing the error label.
        if (s.toString().length() == 11) {
            // An 11-character number that fails the reg_phone_number pattern turns the login
            // button into a red error message.
            if (!s.toString().matches(getString(R.string.reg_phone_number))) {
                //手机号长度已满但格式错误，按钮显示错误提示
                setLoginNotEnable(TAG_PHONE_ENABLE);
                showButtonMsg(true);
            } else {
                setLoginEnable(TAG_PHONE_ENABLE);
                showButtonMsg(false);
            }
        } else {
            setLoginNotEnable(TAG_PHONE_ENABLE);
        }
    }

    //验证码输入监听
    void authCodeEditWatcher(CharSequence s, int start, int before, int count) {
        // Any 4-character entry sets the code bit; the characters themselves are not checked here.
        if (s.length() == 4) {
            setLoginEnable(TAG_AUTH_CODE_ENABLE);
        } else {
            setLoginNotEnable(TAG_AUTH_CODE_ENABLE);
        }
    }

    //添加可登陆状态
    private void setLoginEnable(int tagID) {
        // Example: a valid phone gives mask 1, then a 4-character code ORs in 4 to give 5; both
        // tests are nonzero, so the button enables. ORing a bit that is already set leaves the
        // mask unchanged.
        TAG_LOGIN_ENABLE = TAG_LOGIN_ENABLE | tagID;
        if ((TAG_LOGIN_ENABLE & TAG_PHONE_ENABLE) != 0 &&
                (TAG_LOGIN_ENABLE & TAG_AUTH_CODE_ENABLE) != 0
                ) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    //移除可登陆状态
    private void setLoginNotEnable(int tagID) {
        // The test is zero only when tagID's bit is already set, so the XOR can only clear it.
        // Example: mask 5 and tag 4 give (5^4)&4 = 1&4 = 0, so the mask becomes 1; mask 1 and tag
        // 4 give (1^4)&4 = 4, so nothing changes.
        if (((TAG_LOGIN_ENABLE ^ tagID) & tagID) == 0) {
            TAG_LOGIN_ENABLE = TAG_LOGIN_ENABLE ^ tagID;
        }
        // Losing either condition disables the button, whatever the other bit holds.
        if (loginButton.isEnabled()) {
            loginButton.setEnabled(false);
        }
    }

    //显示手机号输入错误红色背景
    private void showButtonMsg(boolean isError) {
        if (isError) {
            // The login button's own text serves as the error message for a badly formed 11-digit
            // number.
            loginButton.setText(R.string.error_phone_number);
            loginButton.setBackgroundResource(R.drawable.button_fillet_error_25);
        } else {
            loginButton.setText(buttonTitle);
            ViewCompat.setBackground(loginButton, defaultButtonBackground);
        }
    }

    //获取验证码
    void getAuthCode() {
        // Checks run in this order: empty, same as the current number (change mode only), pattern,
        // network. Each failure shows a message and returns before any timer starts.
        String mobile = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, getString(R.string.error_phone_number_is_empty), Toast.LENGTH_SHORT).show();
            return;
        }

        if ("changePhoneNum".equals(getIntent().getStringExtra("tag"))) {
            //修改手机号时判断新号码是否和原先相同
            if (mobile.equals(Reqsecurer.decrypt(PersonalRepository.getInstance().getUserInfos().getMobile()))) {
                PromptUtil.showToast("该手机号与当前手机号相同");
                return;
            }
        }
        //验证手机号码合法性
        if (!mobile.matches(getString(R.string.reg_phone_number))) {
            Toast.makeText(this, getString(R.string.error_phone_number), Toast.LENGTH_SHORT).show();
            return;
        }

        //手机网络状态检查
        if (SystemInfo.getAPNType(this) == -1) {
            Toast.makeText(this, getString(R.string.error_network), Toast.LENGTH_SHORT).show();
            return;
        }

        // Runs 61 seconds with 1-second ticks, and each tick shows the remaining whole seconds,
        // e.g. 59400 ms shows 59. The timer starts before the request, keeping the button disabled
        // and gray so that repeated taps are blocked.
        authCountDownTimer = new CountDownTimer(61 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getAuthCodeBtn.setText(String.format(Locale.getDefault(), getString(R.string.txt_auth_time_hint), millisUntilFinished / 1000));
                setAuthCodeEnable(false);
            }

            @Override
            public void onFinish() {
                setAuthCodeEnable(true);
            }
        }.start();

        getAuthCode(phoneEdit.getText().toString());
    }

    /**
     * Only the enabled branch resets the label; while disabled, the countdown text set by onTick
     * stays.
     */
    private void setAuthCodeEnable(boolean enable) {
        getAuthCodeBtn.setEnabled(enable);
        if (enable) {
            getAuthCodeBtn.setText(getString(R.string.get_auth_code));
            getAuthCodeBtn.setTextColor(ContextCompat.getColor(this, R.color.orange));
        } else {
            getAuthCodeBtn.setTextColor(ContextCompat.getColor(this, R.color.gray));
        }
    }

    //点击登陆按钮
    void login() {
        // Final because the subscriber callbacks below still use it after the request returns.
        final String mobile = phoneEdit.getText().toString();
        String checkCode = authCodeEdit.getText().toString();
        showProgressBar();
        // The first two arguments are fixed as an empty string and "0"; only the number and the
        // code vary.
        PersonalRepository.getInstance().bindMobile("", "0", mobile, checkCode).subscribe(new DefaultSubscriber<LoginResultModel>() {
            @Override
            public void onCompleted() {
                // Closes the progress bar, returns the number with RESULT_OK and finishes the
                // screen; any onNext has already saved it by this point.
                super.onCompleted();
                dismissProgressBar();
                Intent intent = new Intent();
                intent.putExtra(RESULT_BINDING_MOBILE, mobile);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onNext(LoginResultModel loginResultModel) {
                super.onNext(loginResultModel);
                // Updates the cached user info so that later reads, such as the same-number check,
                // see the new encrypted number.
                UserModel userInfo = PersonalRepository.getInstance().getUserInfos();
                userInfo.setMobile(Reqsecurer.encrypt(mobile));
                PersonalRepository.getInstance().saveUserInfo(userInfo);
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the progress bar is dismissed, and the screen stays open with
                // its inputs for another try.
                super.onError(e);
                dismissProgressBar();
            }
        });

    }

    //获取验证码
    private void getAuthCode(String mobile) {
        // Success needs no handling because the countdown is already running; an error re-enables
        // the button and cancels the timer so the user can retry at once.
        PersonalRepository.getInstance().getVerifyCode(mobile).subscribe(new DefaultSubscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setAuthCodeEnable(true);
                if (authCountDownTimer != null) {
                    authCountDownTimer.cancel();
                }
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
            }
        });
    }

}
