/*
 * Runs the phone-number screen in two modes, chosen by the intent's "tag" extra: changing the
 * current user's number, or binding a number for a login whose LoginResult arrives as the "result"
 * extra. The two text watchers keep a bit mask of which inputs are valid, and the login button is
 * enabled only when both the phone bit and the code bit are set. getAuthCode checks the phone,
 * starts a 61-second countdown on the code button and asks for an SMS code. login then sends the
 * request to one of three PersonalRepository calls, and every successful path closes the activity.
 */
package com.taldetor.jzhf.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.jsdata.LoginResult;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.util.Logger;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.SystemInfo;
import com.taldetor.jzhf.util.Reqsecurer;

import java.util.Locale;

/**
 * 绑定手机号码页
 */

public class BindingActivity extends BaseActivity {
    private static final String TAG = Logger.makeLogTag(BindingActivity.class);
    /**
     * Bit mask of valid inputs: bit 1 is the phone, bit 4 is the code. It starts at 0, and the
     * button is enabled only when it holds both bits, which is the value 5.
     */
    private int TAG_LOGIN_ENABLE = TAG_NOT_ENABLE;
    private static final int TAG_NOT_ENABLE = 0;
    private static final int TAG_PHONE_ENABLE = 1;
    /**
     * 4 is a different bit from 1, so both flags can be ORed in without clashing.
     */
    private static final int TAG_AUTH_CODE_ENABLE = 4;
    private boolean isReGetAuthCode;
    /**
     * Set in onCreate according to the mode; showButtonMsg(false) puts it back after the error
     * text.
     */
    private String buttonTitle;


    @BindView(R.id.button_login)
    Button loginButton;//"登录/注册"按钮
    @BindView(R.id.editPhone)
    EditText phoneEdit;
    @BindView(R.id.editAuthCode)
    EditText authCodeEdit;
    /**
     * A new timer is made on each code request. It is cancelled in onDestroy and when the code
     * request fails.
     */
    private CountDownTimer authCountDownTimer;
    @BindView(R.id.getAuthCode)
    Button getAuthCodeBtn;//获取验证码按钮
    @BindView(R.id.text)
    TextView mTvText;
    @BindView(R.id.editInvitationCode)
    EditText editInvitationCode;
    @BindView(R.id.rela_invitationCode)
    RelativeLayout relaInvitationCode;

    @BindView(R.id.layout_binding_tips)
    View mLayoutBindingTips;

    /**
     * Intent extra key under which both change-number paths return the new number with RESULT_OK.
     */
    public static final String RESULT_BINDING_MOBILE = "result_binding_mobile";//绑定成功后回调手机号
    /**
     * 是否改过乘客手机号
     */
    private boolean isChangedTakeCarPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bingding);
        ButterKnife.bind(this);
        super.showHomeAsUp();
        Intent intent = getIntent();
        // The "changePhoneNum" tag selects change mode, which changes the title, the button label,
        // the code request type and the action login() takes.
        if (intent != null && "changePhoneNum".equals(intent.getStringExtra("tag"))) {
            setTitle("更换手机号码");
            buttonTitle = getString(R.string.bind_change);
        } else {
            buttonTitle = getString(R.string.bind_normal);
            String inviteCodeFlag = CommonRepository.getInstance().getCurrentLocate().getInviteCodeFlag();
            // The invitation-code row is made visible only when the current locale's
            // inviteCodeFlag is "1".
            if ("1".equals(inviteCodeFlag))
                relaInvitationCode.setVisibility(View.VISIBLE);
        }
        // When this extra is true, the tips are hidden, and code requests and login go to the
        // passenger-phone endpoints.
        isChangedTakeCarPhone = getIntent().getBooleanExtra("changeTakeCarPhone", false);

        if (isChangedTakeCarPhone) {
            mLayoutBindingTips.setVisibility(View.GONE);
        }
        loginButton.setText(buttonTitle);
        mTvText.setText(getString(R.string.reg_copywriter3, CommonRepository.getInstance().getCurrentLocate().getIndemnifyStandard()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching this screen's buttons after it is
        // destroyed.
        if (null != authCountDownTimer)
            authCountDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 手机号码输入框监听
     */
    @OnTextChanged(R.id.editPhone)
    void phoneEditWatcher(CharSequence s, int start, int before, int count) {
        // The pattern is checked only at exactly 11 characters. A 10-character input just clears
        // the phone bit and leaves the button text unchanged.
        if (s.toString().length() == 11) {
            //手机号码格式不正确
            if (!s.toString().matches(getString(R.string.reg_phone_number))) {
                setLoginNotEnable(TAG_PHONE_ENABLE);

                // The button shows the wrong-number text and error background. It goes back only
                // when a valid 11-character number is entered.
                showButtonMsg(true);
            } else {
                setLoginEnable(TAG_PHONE_ENABLE);
                showButtonMsg(false);
            }
        } else {
            setLoginNotEnable(TAG_PHONE_ENABLE);
        }
    }

    /**
     * 验证码输入框监听
     */
    @OnTextChanged(R.id.editAuthCode)
    void authCodeEditWatcher(CharSequence s, int start, int before, int count) {
        // Exactly 4 characters sets the code bit; 3 or 5 characters clear it.
        if (s.length() == 4) {
            setLoginEnable(TAG_AUTH_CODE_ENABLE);
        } else {
            setLoginNotEnable(TAG_AUTH_CODE_ENABLE);
        }
    }

    /**
     * 更新按钮是否可以被点击
     * TAG_NOT_ENABLE = 0
     * TAG_PHONE_ENABLE = 1;
     * TAG_AUTH_CODE_ENABLE = 4;
     */
    private void setLoginEnable(int type) {
        //noinspection WrongConstant
        TAG_LOGIN_ENABLE = TAG_LOGIN_ENABLE | type;
        //noinspection WrongConstant
        if ((TAG_LOGIN_ENABLE & TAG_PHONE_ENABLE) != 0 && ( TAG_LOGIN_ENABLE & TAG_AUTH_CODE_ENABLE) != 0) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    //清除对应标志位，并设置登录按钮不可点击
    private void setLoginNotEnable(int type) {
        // The test is true only when the bit is already set, so XOR clears it. Example: mask 5 and
        // type 1 gives 4. With mask 4 and type 1 the test fails and the mask stays 4, where a bare
        // XOR would have set the bit.
        if (((TAG_LOGIN_ENABLE ^ type) & type) == 0)
            TAG_LOGIN_ENABLE = TAG_LOGIN_ENABLE ^ type;
        // Clearing either bit means one input is invalid, so the button is disabled whatever the
        // other bit holds.
        if (loginButton.isEnabled()) {
            loginButton.setEnabled(false);
        }
    }

    /**
     * 根据参数设置登录等按钮的显示文字,为true 显示"手机号码错误"，为false恢复默认的按钮显示文字
     */
    private void showButtonMsg(boolean bool) {
        if (bool) {
            loginButton.setText(R.string.error_phone_number);
            loginButton.setBackgroundResource(R.drawable.button_fillet_error);
        } else {
            loginButton.setText(buttonTitle);
            loginButton.setBackgroundResource(R.drawable.button_fillet);
        }
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.getAuthCode)
    void getAuthCode() {
        // 验证手机号码是否为空
        // 验证手机号码正确性
        // 验证网络是否可用
        // 发送后台请求，并判断结果
        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, getString(R.string.error_phone_number_is_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent1 = getIntent();
        if (intent1 != null) {
            String tag = intent1.getStringExtra("tag");
            if ("changePhoneNum".equals(tag)) {
                // In change mode the stored mobile is decrypted before it is compared, and
                // entering the current number stops the request.
                if (phone.equals(Reqsecurer.decrypt(PersonalRepository.getInstance().getUserInfos().getMobile()))) {
                    PromptUtil.showToast("该手机号与当前手机号相同");
                    return;
                }
            }
        }
        if (!phone.matches(getString(R.string.reg_phone_number))) {
            Toast.makeText(this, getString(R.string.error_phone_number), Toast.LENGTH_SHORT).show();
            return;
        }
        // A -1 result from getAPNType stops with the network-error toast before the countdown
        // starts.
        if (SystemInfo.getAPNType(this) == -1) {
            Toast.makeText(this, getString(R.string.error_network), Toast.LENGTH_SHORT).show();
            return;
        }

        //设置失效时间
        authCountDownTimer = new CountDownTimer(61 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getAuthCodeBtn.setText(String.format(Locale.getDefault(), getString(R.string.txt_auth_time_hint),
                        millisUntilFinished / 1000));
                isReGetAuthCode = true;
                // Disabling on every tick keeps the button locked for the whole countdown; the
                // countdown text set above stays in place.
                setAuthCodeEnable(false);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button is re-enabled and gets its default label
                // back.
                setAuthCodeEnable(true);
            }
        };
        authCountDownTimer.start();
        String loginInfo = phoneEdit.getText().toString();
        Intent intent = getIntent();
        LoginResult result = null;
        // The request type comes from the LoginResult when one is present; otherwise change mode
        // uses "6". The countdown is already running whichever branch runs here.
        if (intent != null) {
            result = (LoginResult) getIntent().getSerializableExtra("result");
            if (result != null) {
                getAuthCode(loginInfo, result.getType());
            } else {
                String tag = intent.getStringExtra("tag");
                if ("changePhoneNum".equals(tag)) {
                    getAuthCode(loginInfo, "6");
                }
            }
        }
    }

    //设置获取验证码按钮是否可以被点击
    private void setAuthCodeEnable(boolean flag) {
        // When the button is disabled its text is left alone, because onTick sets the countdown
        // text.
        getAuthCodeBtn.setEnabled(flag);
        if (flag) {
            getAuthCodeBtn.setText(getString(R.string.get_auth_code));
            getAuthCodeBtn.setTextColor(ContextCompat.getColor(this, R.color.orange));
        } else {
            getAuthCodeBtn.setTextColor(ContextCompat.getColor(this, R.color.gray));
        }
    }

    /**
     * 点击“登录/注册”按钮
     */
    @OnClick(R.id.button_login)
    void login() {
        String loginInfo = phoneEdit.getText().toString();
        String code = authCodeEdit.getText().toString();
        String invitationCode = editInvitationCode.getText().toString();
        // In change mode, login verifies the passenger phone or changes the account mobile.
        // Otherwise it binds the number using the LoginResult.
        if (getIntent() != null && "changePhoneNum".equals(getIntent().getStringExtra("tag"))) {
            if (isChangedTakeCarPhone) {//改过乘客手机号，需要调乘客认证接口
                checkDidiVerify(loginInfo, code);
            } else {
                changeMobile(loginInfo, code, PersonalRepository.getInstance().getUserInfos().getUserId(), PersonalRepository.getInstance().getUserInfos().getType());
            }
        } else {
            userBind(loginInfo, code, invitationCode);
        }
    }

    /**
     * @param mobile   乘客手机号
     * @param authCode 验证码
     */
    private void checkDidiVerify(final String mobile, String authCode) {
        // A progress bar is shown until the call ends. On error it is only dismissed, so the user
        // stays on the screen and can try again.
        showProgressBar();
        PersonalRepository.getInstance().checkDidiVerify(mobile, authCode)
                .compose(this.<ResultDataWithInfoModel<Object>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();

                        // Under the RxJava contract onCompleted runs only when the stream ends
                        // without an error, so the number is returned only after success.
                        Intent data = new Intent();
                        data.putExtra(RESULT_BINDING_MOBILE, mobile);
                        setResult(RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> resultDataWithInfoModel) {
                        super.onNext(resultDataWithInfoModel);
                        // The server's info message is shown as a toast.
                        PromptUtil.showToast(resultDataWithInfoModel.getInfo());
                    }
                });
    }

    /**
     * 获取验证码
     *
     * @param phoneNumber 手机号码
     * @param userType    用户类型
     */
    private void getAuthCode(String phoneNumber, String userType) {
        // The passenger-phone endpoint takes only the number, so userType is used only by the
        // register-verify request.
        if (isChangedTakeCarPhone) {
            PersonalRepository.getInstance().getChgDidiMobileValidate(phoneNumber).compose(this.<ResultDataWithInfoModel<Object>>bindToLifecycle())
                    .subscribe(new AuthCodeSubscriber());

        } else {
            PersonalRepository.getInstance().getRegisterVerifty(phoneNumber, userType).compose(this.<ResultDataWithInfoModel<Object>>bindToLifecycle())
                    .subscribe(new AuthCodeSubscriber());
        }
    }

    /**
     * Shared by both code requests. On failure it unlocks the code button right away; on each
     * result it shows the server's message.
     */
    class AuthCodeSubscriber extends DefaultSubscriber<ResultDataWithInfoModel<Object>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // CountDownTimer.cancel does not call onFinish, so the button is re-enabled here
            // before the timer is stopped.
            setAuthCodeEnable(true);
            if (null != authCountDownTimer)
                authCountDownTimer.cancel();
        }

        @Override
        public void onNext(ResultDataWithInfoModel<Object> resultDataWithInfoModel) {
            super.onNext(resultDataWithInfoModel);
            PromptUtil.showToast(resultDataWithInfoModel.getInfo());
        }
    }


    /**
     * 更换手机号码
     */
    private void changeMobile(final String mobile, final String smsCode, final String targetId, String type) {
        // Uses the cached user's id and type. On success it returns the new number through
        // RESULT_BINDING_MOBILE and closes the screen.
        showProgressBar();
        PersonalRepository.getInstance().changeMobile(mobile, smsCode, targetId, type)
                .compose(this.<ResultDataWithInfoModel<UserModel>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<UserModel>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();

                        Intent data = new Intent();
                        data.putExtra(RESULT_BINDING_MOBILE, mobile);
                        setResult(RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<UserModel> userModelResultDataWithInfoModel) {
                        super.onNext(userModelResultDataWithInfoModel);
                        PromptUtil.showToast(userModelResultDataWithInfoModel.getInfo());
                        // The cached profile takes the new number as soon as the server answers.
                        PersonalRepository.getInstance().getUserInfos().setMobile(mobile);
                    }
                });
    }

    /**
     * 手机号绑定
     *
     * @param userPhone      手机号码
     * @param phoneValidCode 验证码
     * @param invitationCode 邀请码
     */
    private void userBind(final String userPhone, String phoneValidCode, final String invitationCode) {
        // Binding needs the LoginResult extra. Without it the user sees the login_fail toast and
        // the screen closes.
        LoginResult result = null;
        if (getIntent() != null)
            result = (LoginResult) getIntent().getSerializableExtra("result");
        if (result == null) {
            PromptUtil.showToast(getString(R.string.login_fail));
            finish();
            return;
        }
        showProgressBar();
        // Besides the number and code, it sends whether this phone is a first login, the
        // LoginResult's type and profile fields, the current city id and the invitation code,
        // which may be empty.
        PersonalRepository.getInstance().userBind(PrefUtils.isFirstLogin(this, userPhone), userPhone, phoneValidCode, result.getType(),
                result.getUnionid(), result.getOpenid(),  result.getHeadimgurl(),
                result.getNickname(),result.getSex(), result.getProvince(), result.getCity(), CommonRepository.getInstance().getCurrentLocate().getCityID(),invitationCode)
                .compose(BindingActivity.this.<ResultDataWithInfoModel<UserModel>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<UserModel>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                        // Unlike the change paths, binding closes without setting a result.
                        BindingActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<UserModel> userModelResultDataWithInfoModel) {
                        super.onNext(userModelResultDataWithInfoModel);
                        PromptUtil.showToast(userModelResultDataWithInfoModel.getInfo());
                        // The user returned by the server is saved through PersonalRepository
                        // before onCompleted closes the screen.
                        PersonalRepository.getInstance().saveUserInfo(userModelResultDataWithInfoModel.getData());
                    }
                });
    }
}
