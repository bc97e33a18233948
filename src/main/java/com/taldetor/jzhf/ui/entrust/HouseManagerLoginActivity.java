/*
 * Lets a property owner log in with a phone number and an SMS code before managing a listed
 * property. Two text watchers set or clear bits in a shared mask, and the login button is enabled
 * only when an 11-digit phone matching the pattern and a 4-character code are both present.
 * Requesting a code sends a check request for the property to the server; when the reply's info is
 * empty, a 60-second countdown disables the request button. Logging in validates the code, saves
 * the user, sends a manage request and then opens the entrust list. onDestroy unbinds the views
 * and stops any running countdown.
 */
package com.taldetor.jzhf.ui.entrust;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.util.PromptUtil;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HouseManagerLoginActivity extends BaseActivity {
    private static final String TAG = "ggggg";
    TextView phoneText;
    Button loginButton;
    EditText phoneEdit;
    EditText authCodeEdit;
    Button getCodeButton;

    /**
     * Bit flags for the login mask; phone and auth code use separate bits (1 and 4), so both can
     * be held at once.
     */
    private static final int TAG_NOT_ENABLE = 0, TAG_PHONE_ENABLE = 1, TAG_AUTH_CODE_ENABLE = 4;
    /**
     * Mask of the conditions currently met; login is enabled only when it holds both bits, for
     * example 1 | 4 = 5.
     */
    private int TAG_LOGIN_ENABLE = 0;

    private boolean comeFromWeb;
    private Unbinder unbinder;
    private String phone;
    private String caseId;
    private String caseType;
    private String resource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_manager_login);
        unbinder = ButterKnife.bind(this);
        // Extras used later: phone for the hint, and caseId, caseType and resource for the code
        // request.
        phone = getIntent().getStringExtra("phone");
        caseId = getIntent().getStringExtra("caseId");
        caseType = getIntent().getStringExtra("caseType");
        resource = getIntent().getStringExtra("resource");
        // substring(7,11) takes the last four digits of an 11-digit number; for example
        // "13800001234" gives "1234", which the hint shows after seven asterisks.
        if (!TextUtils.isEmpty(phone ) )
        setPhoneText(phone.substring(7,11));
        showHomeAsUp();
        Intent intent = getIntent();
        // comeFromWeb is set only when the extras hold a non-null "web" string.
        if (intent != null && intent.getExtras() != null && intent.getExtras().getString("web") != null) {
            comeFromWeb = true;
        }
        phoneEdit.addTextChangedListener(phoneEditWatcher);
        authCodeEdit.addTextChangedListener(authCodeEditWatcher);
    }

    /**
     * 设置手机号
     * @param phone
     */
    private void setPhoneText(String phone){
        // The HTML font tag colours the masked number inside the hint sentence.
        Spanned spanned = Html.fromHtml("如果你是该房源的业主,请输入后四位为<font color=\"#0DD461\">*******" + phone
                + "</font>的手机号,获取验证码登录,即可修改或删除该房源。");
        phoneText.setText(spanned);
    }

    /**
     * 登录按钮可用
     */
    private void setLoginEnable(int tag) {
        // OR adds the bit without touching the other one; with the mask at 4 and tag 1, the result
        // is 5 and the button turns on.
        TAG_LOGIN_ENABLE |= tag;
        if ((TAG_LOGIN_ENABLE & TAG_PHONE_ENABLE) != 0 && (TAG_LOGIN_ENABLE & TAG_AUTH_CODE_ENABLE) != 0) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    /**
     * 登录按钮不可用
     */
    private void setLoginNotEnable(int tag) {
        // XOR runs only when the bit is set, so it always clears that bit and never sets it; with
        // the mask at 5 and tag 4, the result is 1.
        if ((TAG_LOGIN_ENABLE & tag ) != 0 ) {
            TAG_LOGIN_ENABLE ^= tag;
        }
        // Clearing either condition is enough to disable login, so no check of the other bit is
        // needed.
        if (true == loginButton.isEnabled()) {
            loginButton.setEnabled(false);
        }
    }

    /**
     * 电话号码的正确与否 提示文本
     *
     * @param flag
     */
    private void showButtonMsg(boolean flag) {
        // true shows the invalid-phone text and error background on the login button; false
        // restores the normal label.
        if (flag == true) {
            loginButton.setText(R.string.error_phone_number);
            loginButton.setBackgroundResource(R.drawable.button_fillet_error);
        } else {
            loginButton.setText(R.string.manager_my_house);
            loginButton.setBackgroundResource(R.drawable.button_fillet);
        }
    }

    /**
     * 电话编辑框的监听
     */
    private TextWatcher phoneEditWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The pattern is checked only at exactly 11 characters; shorter or longer input just
            // clears the phone bit and leaves the button's text as it was.
            if (s.toString().length() == 11) {
                if (!s.toString().matches(getString(R.string.reg_phone_number))) {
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

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 获取验证码编辑框监听
     */
    private TextWatcher authCodeEditWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any 4-character code counts as complete; its content is not checked here.
            if (s.length() == 4) {
                setLoginEnable(TAG_AUTH_CODE_ENABLE);
            } else {
                setLoginNotEnable(TAG_AUTH_CODE_ENABLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 获取验证码
     */
    void getAuthCode() {
        // The keyboard is hidden first so the toast or countdown is not covered.
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(getCodeButton.getWindowToken(), 0);
        // An empty field and a pattern mismatch get separate messages; only input that passes both
        // checks triggers the request.
        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            PromptUtil.showToast("请输入手机号码", 0);
        } else if (!phoneEdit.getText().toString().matches(getString(R.string.reg_phone_number))) {
            Toast.makeText(this, getString(R.string.error_phone_number), Toast.LENGTH_SHORT).show();
        } else {
            getAuthCode(phoneEdit.getText().toString());
        }
    }

    /**
     * 设置获取验证码按钮的性质
     */
    private void setAuthCodeEnable(boolean enabled) {
        // When disabled, the text is left to the caller, which writes the countdown into it.
        getCodeButton.setEnabled(enabled);
        if (enabled) {
            getCodeButton.setText(getString(R.string.get_auth_code));
            getCodeButton.setTextColor(ContextCompat.getColor(HouseManagerLoginActivity.this, R.color.orange));
        } else {
            getCodeButton.setTextColor(ContextCompat.getColor(HouseManagerLoginActivity.this, R.color.gray));
        }
    }

    /**
     * 登录
     */
    void login() {
        // MyApplication.token is sent with the phone and code to the validation request.
        userLogin(phoneEdit.getText().toString(), authCodeEdit.getText().toString(), MyApplication.token);
    }

    /**
     * Seconds left in the countdown; 0 means no countdown is running. It is atomic because the
     * interval timer decrements it on an io thread.
     */
    private AtomicInteger lastTick = new AtomicInteger(0);
    private Subscription subscribe;

    /**
     * 包括获取验证码 和进行倒计时操作
     */
    private void getAuthCode(String phone) {
        // bindToLifecycle ties the request to the activity, so its callbacks do not run after the
        // activity's lifecycle has ended.
        PublishdoneRepository.getInstance().checkOwnerPhone(caseId, phone , caseType, getLocateCityID(), resource)
                .compose(this.<ResultDataWithInfoModel<Object>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> objectResultDataWithInfoModel) {
                        // The server's info text is shown in every case; an empty info is treated
                        // as success and starts the countdown.
                        PromptUtil.showToast(objectResultDataWithInfoModel.getInfo());
                        if (TextUtils.isEmpty(objectResultDataWithInfoModel.getInfo())) {
                            // The zero check stops a second countdown from starting while one is
                            // still running.
                            if (lastTick.get() == 0) {
                                lastTick.set(60);
                                setAuthCodeEnable(false);
                                getCodeButton.setText(String.format(Locale.getDefault(), getString(R.string.txt_auth_time_hint), 60));
                                // The interval emits once per second on the io scheduler; values
                                // are decremented there and delivered on the main thread to update
                                // the button.
                                subscribe = Observable.interval(1, TimeUnit.SECONDS
                                        , Schedulers.io())
                                        .map(new Func1<Long, Integer>() {
                                            @Override
                                            public Integer call(Long aLong) {
                                                // The emitted tick count is ignored; the value comes
                                                // from decrementing lastTick, so the button shows
                                                // 59, 58, … down to 0 after 60 seconds.
                                                return lastTick.decrementAndGet();
                                            }
                                        }).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Action1<Integer>() {
                                            @Override
                                            public void call(Integer s) {
                                                // The null check guards against the view having been
                                                // cleared by unbind in onDestroy.
                                                if (getCodeButton != null)
                                                    getCodeButton.setText(String.format(Locale.getDefault(),
                                                            getString(R.string.txt_auth_time_hint), s));
                                                // At 0 the button is re-enabled, the counter is
                                                // reset so a new request may start another
                                                // countdown, and the interval is stopped.
                                                if (s == 0) {
                                                    setAuthCodeEnable(true);
                                                    lastTick.set(0);
                                                    subscribe.unsubscribe();
                                                }
                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 登录
     *
     * @param phone    手机号
     * @param authCode 验证码
     * @param token    令牌
     */
    private void userLogin(String phone, String authCode, String token) {

        // The progress bar is dismissed in both onCompleted and onError, so it does not stay up
        // after either outcome.
        showProgressBar();
        PublishdoneRepository.getInstance().checkValidate(phone, authCode, token)
                .compose(this.<UserModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<UserModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                        // Navigation happens on completion, after onNext has saved the user and
                        // issued the manage request.
                        EntrustActivity.jumpToEntrustList(HouseManagerLoginActivity.this);
                    }

                    @Override
                    public void onNext(UserModel userModel) {
                        super.onNext(userModel);
                        // The user is saved before managerMyhouse reads getUserId from the same
                        // model.
                        PersonalRepository.getInstance().saveUserInfo(userModel);
                        managerMyhouse(userModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }
                });

    }

    private void managerMyhouse(UserModel userModel) {
        // The result of this request is not used; each callback only defers to DefaultSubscriber.
        PublishdoneRepository.getInstance().managerMyhouse("1",getLocateCityID(),userModel.getUserId())
                .compose(this.bindToLifecycle()).subscribe(new DefaultSubscriber<Object>() {
            @Override
            public void onNext(Object object) {
                super.onNext(object);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are released first; the countdown callback checks getCodeButton for null in case
        // it fires after this.
        unbinder.unbind();
        // Unsubscribing stops the interval so that it no longer ticks after the activity is gone.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
            subscribe = null;
        }

    }
}
