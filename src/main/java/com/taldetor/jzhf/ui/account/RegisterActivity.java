/*
 * Registration screen that enables its register button only when name, password, verification code
 * and phone number are all valid, then registers the user and offers to bind a WeChat, QQ or Sina
 * account. Text watchers set or clear one bit each in a shared mask, and the button is enabled
 * only when all four bits are set. A successful registration stores the returned user and mobile,
 * then opens a dialog whose choices start a third-party login through LoginUtil. Each login result
 * is packed into a LoginResult, passed through JSON, and sent to a binding request that finishes
 * the screen when it answers.
 */
package com.taldetor.jzhf.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.api.PersonalService;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.jsdata.LoginResult;
import com.taldetor.jzhf.model.ApiResult;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.SinaWBModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.widget.RegisterDialog;
import com.taldetor.jzhf.util.InputFilters;
import com.taldetor.jzhf.util.LoginUtil;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.SystemInfo;

import java.util.Locale;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity {


    /**
     * Bit flags combined in TAG_REGISTER_ENABLE; each input owns one bit, and all four set gives
     * 15.
     */
    private static final int TAG_NOT_ENABLE = 0;
    private static final int TAG_PHONE_ENABLE = 1;
    private static final int TAG_PASSWD_ENABLE = 2;
    private static final int TAG_AUTH_CODE_ENABLE = 4;
    private static final int TAG_NAME_ENABLE = 8;

    EditText passwdEditReg;
    EditText editCodeReg;
    EditText phoneEditReg;
    Button registerButton;
    ImageView lookImageReg;
    Button authCodeBtn;
    EditText editName;
    CheckBox choiceSexCb;
    TextView mTvText;
    EditText editInvitationCode;
    RelativeLayout relaInvitationCode;

    /**
     * The same LoginUtil instance must also get the activity result, see onActivityResult, for the
     * QQ flow to finish.
     */
    private LoginUtil mLogin = new LoginUtil();
    /**
     * Starts at 0, so the button is off until every watcher has reported valid input at least
     * once.
     */
    private int TAG_REGISTER_ENABLE = TAG_NOT_ENABLE;
    private CountDownTimer authCountDownTimer;
    private RegisterDialog regDialog;
    private String userID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_register);
        // Must run after setContentView, since binding looks the views up in the layout just set.
        ButterKnife.bind(this);

        //密码输入框长度限制
        InputLenLimit.lengthFilter(MyApplication.getContext(), passwdEditReg);
        // The format argument comes from the current locale's record in CommonRepository.
        mTvText.setText(getString(R.string.reg_copywriter3, CommonRepository.getInstance().getCurrentLocate().getIndemnifyStandard()));
        //输入框的表情符过滤
        passwdEditReg.setFilters(new InputFilter[]{InputFilters.EMOJI_FILTER, InputFilters.CHINESE_FILTER, new InputFilter.LengthFilter(16)});
        editName.setFilters(new InputFilter[]{InputFilters.EMOJI_FILTER, new InputFilter.LengthFilter(10)});
        // The invitation code row is made visible only when the current locale's flag is the
        // string "1".
        if("1".equals(CommonRepository.getInstance().getCurrentLocate().getInviteCodeFlag())){
            relaInvitationCode.setVisibility(View.VISIBLE);
        }
    }

    //姓名变化监听
    void nameEditWatcher(CharSequence s, int start, int before, int count) {
        // Any non-empty name sets the name bit; clearing the field drops it and disables the
        // button.
        if (s.length() == 0)
            setRegisterNotEnable(TAG_NAME_ENABLE);
        else {
            setRegisterEnable(TAG_NAME_ENABLE);
        }
    }

    //密码输入框变化监听
    void passwdEditWatcher(CharSequence s, int start, int before, int count) {
        // Passwords under 6 characters clear the password bit; with the 16-character filter the
        // valid range is 6 to 16.
        if (s.length() < 6) {
            setRegisterNotEnable(TAG_PASSWD_ENABLE);
        } else {
            setRegisterEnable(TAG_PASSWD_ENABLE);
        }
    }

    //验证码变化监听
    void authCodeEditWatcher(CharSequence s, int start, int before, int count) {
        // The code counts as valid only at exactly 4 characters; 3 or 5 both clear the bit.
        if (s.length() == 4) {
            setRegisterEnable(TAG_AUTH_CODE_ENABLE);
        } else {
            setRegisterNotEnable(TAG_AUTH_CODE_ENABLE);

        }
    }

    //手机输入框变化监听
    void phoneEditWatcher(CharSequence s, int start, int before, int count) {
        // The pattern check runs only at exactly 11 characters; an 11-character value that fails
        // it also turns the button into an error message, while shorter or longer values just
        // clear the bit.
        if (s.toString().length() == 11) {
            if (!s.toString().matches(getString(R.string.reg_phone_number))) {
                setRegisterNotEnable(TAG_PHONE_ENABLE);
                showButtonMsg(true);
            } else {
                setRegisterEnable(TAG_PHONE_ENABLE);
                showButtonMsg(false);
            }
        } else {
            setRegisterNotEnable(TAG_PHONE_ENABLE);
        }
    }

    /**
     * 是否显示提示
     *
     * @param show
     */
    private void showButtonMsg(boolean show) {
        // Swaps both the button label and background, so the error state is visible even though
        // the button is disabled.
        if (show) {
            registerButton.setText(R.string.error_phone_number);
            registerButton.setBackgroundResource(R.drawable.button_fillet_error);
        } else {
            registerButton.setText(R.string.reg_normal);
            registerButton.setBackgroundResource(R.drawable.button_fillet);
        }
    }

    private void setRegisterEnable(int tag) {
        // Sets the bit, then re-checks all four. Example: phone, password and code valid gives
        // 1|2|4 = 7, so the button stays off; entering a name makes it 15 and enables it.
        TAG_REGISTER_ENABLE |= tag;
        if ((TAG_REGISTER_ENABLE & TAG_PHONE_ENABLE) != 0 & (TAG_REGISTER_ENABLE & TAG_PASSWD_ENABLE) != 0
                & (TAG_REGISTER_ENABLE & TAG_AUTH_CODE_ENABLE) != 0 & (TAG_REGISTER_ENABLE & TAG_NAME_ENABLE) != 0)
            registerButton.setEnabled(true);
        else {
            registerButton.setEnabled(false);
        }
    }

    private void setRegisterNotEnable(int tag) {
        // (mask ^ tag) & tag is zero only when every bit of tag is already set, so the XOR clears
        // the bit and never sets it. Example: mask 7, tag 2 gives (5 & 2) = 0, so mask becomes 5;
        // mask 5, tag 2 gives 2, so it is left alone.
        if (((TAG_REGISTER_ENABLE ^ tag) & tag) == 0)
            TAG_REGISTER_ENABLE = TAG_REGISTER_ENABLE ^ tag;
        // Any invalid field disables the button at once without checking the other bits.
        if (registerButton.isEnabled())
            registerButton.setEnabled(false);
    }

    /**
     * Invoked by the register button click, which can only happen once all four bits are set.
     */
    void register() {
        // 注册接口

        String phone = phoneEditReg.getText().toString().trim();
        // Phone and password are trimmed, but code, invitation code and name are sent as typed.
        String passwd = passwdEditReg.getText().toString().trim();
        String authCode = editCodeReg.getText().toString();
        String invitationCode = editInvitationCode.getText().toString();
        // A checked box sends "2", an unchecked one "1".
        String sex = choiceSexCb.isChecked() ? "2" : "1";
        String name = editName.getText().toString();


        // Chinese text in the password stops registration here with a toast, and no request is
        // sent.
        if (InputFilters.checkStringContainChinese(passwd)) {
            PromptUtil.showToast("密码不能包含中文");
            return;
        }
        userRegister(phone, passwd, name, sex,authCode,invitationCode);
    }

    /**
     * Checks run in order of empty, pattern, then network, each ending with its own toast; the
     * countdown and request start only when all three pass.
     */
    void getAuthCode() {
        String phone = phoneEditReg.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, getString(R.string.error_phone_number_is_empty), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!phone.matches(getString(R.string.reg_phone_number))) {
            Toast.makeText(this, getString(R.string.error_phone_number), Toast.LENGTH_SHORT).show();
            return;
        }

        if (SystemInfo.getAPNType(this) == -1) {
            Toast.makeText(this, getString(R.string.error_network), Toast.LENGTH_SHORT).show();
            return;
        }
        // The countdown starts before the request is made, so the button locks at once; the error
        // path of the request stops it again.
        authCountDownTimer = new CountDownTimer(61000, 1000) {
            public void onTick(long millisUntilFinished) {
                // The remaining time is shown in whole seconds by integer division, e.g. 59500 ms
                // shows 59, and the button is disabled again on each tick.
                authCodeBtn.setText(String.format(Locale.getDefault(), getString(R.string.txt_auth_time_hint), millisUntilFinished / 1000));
                setAuthCodeEnable(false);
            }

            public void onFinish() {
                // When the time runs out the button is re-enabled and its original label restored.
                setAuthCodeEnable(true);
            }
        }.start();
        // Re-reads the field rather than reusing the checked phone value; the "4" is the code type
        // passed through to the repository.
        getAuthCode(phoneEditReg.getText().toString(), "4");
    }

    private void setAuthCodeEnable(boolean enable) {

        authCodeBtn.setEnabled(enable);
        if (enable) {
            authCodeBtn.setText(getString(R.string.get_auth_code));
            authCodeBtn.setTextColor(ContextCompat.getColor(this, R.color.orange));
        } else {
            // Only the colour changes when disabling, because the tick handler sets the countdown
            // text itself.
            authCodeBtn.setTextColor(ContextCompat.getColor(this, R.color.gray));
        }
    }

    void seePassword() {
        // The cursor position is saved because changing the transformation method can move it; it
        // is put back at the end.
        int selection = passwdEditReg.getSelectionStart();
        // Switches between masked and plain text, and the eye icon is updated to match each state.
        if (passwdEditReg.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
            passwdEditReg.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            lookImageReg.setImageResource(R.drawable.icon_look_disable);

        } else {
            passwdEditReg.setTransformationMethod(PasswordTransformationMethod.getInstance());
            lookImageReg.setImageResource(R.drawable.icon_look_enable);
        }
        passwdEditReg.setSelection(selection);
    }

    /**
     * 获取验证码
     *
     * @param mobile 手机号
     * @param type   获取验证码类型
     */
    private void getAuthCode(String mobile, String type) {
        // bindToLifecycle ties the request to this activity's lifecycle, so results are not
        // delivered to a finished screen.
        PersonalRepository.getInstance().getRegisterVerifty(mobile, type).compose(bindToLifecycle()).
                subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the button is unlocked and the countdown cancelled, so the
                        // user can request a new code immediately.
                        setAuthCodeEnable(true);
                        if (authCountDownTimer != null) {
                            authCountDownTimer.cancel();
                        }

                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> resultDataWith) {
                        super.onNext(resultDataWith);
                        // On success only the server's info message is shown; the code itself is
                        // entered by the user.
                        PromptUtil.showToast(resultDataWith.getInfo());
                    }
                });
    }

    /**
     * 用户注册
     */
    private void userRegister(String mobile, String passwd, String username, String sex, String vcode,String InviteCode) {
        // The progress bar shown here is dismissed on completion or error.
        showProgressBar();
        PersonalRepository.getInstance().userRegister(mobile, passwd, username, sex, vcode,InviteCode).
                compose(bindToLifecycle()).subscribe(new DefaultSubscriber<ResultDataWithInfoModel<UserModel>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }


                    @Override
                    public void onNext(ResultDataWithInfoModel<UserModel> resultDataWith) {
                        super.onNext(resultDataWith);
                        PromptUtil.showToast(resultDataWith.getInfo());
                        // The returned user is saved and its mobile kept in a field, because the
                        // later binding request reads that field rather than the phone input.
                        userID = resultDataWith.getData().getUserId();
                        PersonalRepository.getInstance().saveUserInfo(resultDataWith.getData());
                        RegisterActivity.this.mobile = resultDataWith.getData().getMobile();
                        showRegDialog();

                    }
                });
    }

    /**
     * Set only after a successful registration and read by checkBingding.
     */
    private String mobile;

    private void showRegDialog() {
        // The dialog cannot be cancelled by back or outside taps, so the user leaves it through
        // one of the four listener callbacks.
        regDialog = new RegisterDialog(RegisterActivity.this);
        regDialog.setOnRegisterListener(new RegisterDialog.setOnRegisterListener() {
            @Override
            public void onRegisterForWeChat() {
                loadForWX();
            }

            @Override
            public void onRegisterForQQ() {
                loadForQQ();
            }

            @Override
            public void onRegisterForSina() {
                loadForWB();
            }

            @Override
            public void onRegisterCancel() {
                // Skipping third-party binding goes to the profile screen with "iscomplite" set to
                // true and closes this screen.
                regDialog.dismiss();
                startActivity(new Intent(RegisterActivity.this, ModifyPersonalnfoActivity.class).putExtra("iscomplite", true));
                RegisterActivity.this.finish();
            }
        });
        regDialog.setCancelable(false);
        regDialog.show();

    }


    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from updating the button after the activity is gone,
        // and dismissing a showing dialog keeps its window from outliving the activity.
        if (authCountDownTimer != null)
            authCountDownTimer.cancel();

        if (regDialog != null && regDialog.isShowing())
            regDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Shared by all three login methods, so a second tap on any of them within 1000 ms of the last
     * started login is ignored.
     */
    long prevClickTime = 0;

    public void loadForWX() {
        if (System.currentTimeMillis() - prevClickTime < 1000)
            return;
        // Progress is shown in onStart; failure and cancel both pass null, which ends in
        // checkBingding dismissing the progress bar without a request.
        mLogin.WXLoad(this, new LoginUtil.LoginListener() {
            @Override
            public void onStart() {
                showProgressBar();
            }

            @Override
            public void onFailed() {

                callbackMessage(null);

            }

            @Override
            public void onCancel() {
                callbackMessage(null);
            }

            @Override
            public void onSuccess(Map<String, String> info) {

                LoginResult result = new LoginResult();
                // Type "1" marks WeChat; QQ uses "2" and Sina "3", and these are sent as the
                // binding type.
                result.setType("1");
                if (info != null) {
                    for (Map.Entry<String, String> entry : info.entrySet()) {
                        if ("unionid".equalsIgnoreCase(entry.getKey())) {
                            result.setUnionid(entry.getValue());
                        }
                        if ("openid".equalsIgnoreCase(entry.getKey())) {
                            result.setOpenid(entry.getValue());
                        }
                        if ("profile_image_url".equalsIgnoreCase(entry.getKey())) {
                            result.setHeadimgurl(entry.getValue());
                        }
                        if ("screen_name".equalsIgnoreCase(entry.getKey())) {
                            result.setNickname(entry.getValue());
                        }
                        if ("gender".equalsIgnoreCase(entry.getKey())) {
                            // Gender maps "男" or "1" to "1", "女" or "0" to "0", and any other
                            // value to "2".
                            if ("男".equals(entry.getValue()) || "1".equals(entry.getValue())) {
                                result.setSex("1");
                            } else if ("女".equals(entry.getValue()) || "0".equals(entry.getValue())) {
                                result.setSex("0");
                            } else {
                                result.setSex("2");
                            }
                        }
                        if ("access_token".equalsIgnoreCase(entry.getKey())) {
                            result.setToken(entry.getValue());
                        }
                        if ("province".equalsIgnoreCase(entry.getKey())) {
                            result.setProvince(entry.getValue());
                        }
                        if ("city".equalsIgnoreCase(entry.getKey())) {
                            result.setCity(entry.getValue());
                        }
                        if ("country".equalsIgnoreCase(entry.getKey())) {
                            result.setCountry(entry.getValue());
                        }

                    }

                }

                // The result is turned into JSON and parsed back in callbackMessage, so all three
                // flows share one entry point.
                String loginJson = new Gson().toJson(result);
                callbackMessage(loginJson);

            }
        });
        // The timestamp is taken after the login call starts, so the 1000 ms window counts from
        // the last started login.
        prevClickTime = System.currentTimeMillis();
    }

    public void loadForQQ() {
        if (System.currentTimeMillis() - prevClickTime < 1000)
            return;
        mLogin.QQLoad(this, new LoginUtil.LoginListener() {
            @Override
            public void onStart() {
                showProgressBar();
            }

            @Override
            public void onFailed() {

                callbackMessage(null);

            }

            @Override
            public void onCancel() {
                callbackMessage(null);
            }

            @Override
            public void onSuccess(Map<String, String> info) {

                LoginResult result = new LoginResult();
                result.setType("2");
                if (info != null) {
                    for (Map.Entry<String, String> entry : info.entrySet()) {
                        // For QQ the "uid" key fills the union id.
                        if ("uid".equalsIgnoreCase(entry.getKey())) {
                            result.setUnionid(entry.getValue());
                        }
                        if ("openid".equalsIgnoreCase(entry.getKey())) {
                            result.setOpenid(entry.getValue());
                        }
                        if ("profile_image_url".equalsIgnoreCase(entry.getKey())) {
                            result.setHeadimgurl(entry.getValue());
                        }
                        if ("screen_name".equalsIgnoreCase(entry.getKey())) {
                            result.setNickname(entry.getValue());
                        }
                        if ("gender".equalsIgnoreCase(entry.getKey())) {
                            // QQ gender maps "男" to "1" and "女" to "2"; any other value leaves sex
                            // unset.
                            if ("男".equalsIgnoreCase(entry.getValue())) {
                                result.setSex("1");
                            } else if ("女".equalsIgnoreCase(entry.getValue())) {
                                result.setSex("2");
                            }
                        }
                        if ("access_token".equalsIgnoreCase(entry.getKey())) {
                            result.setToken(entry.getValue());
                        }
                        if ("province".equalsIgnoreCase(entry.getKey())) {
                            result.setProvince(entry.getValue());
                        }
                        if ("city".equalsIgnoreCase(entry.getKey())) {
                            result.setCity(entry.getValue());
                        }
                        if ("country".equalsIgnoreCase(entry.getKey())) {
                            result.setCountry(entry.getValue());
                        }

                    }

                }

                String loginJson = new Gson().toJson(result);
                callbackMessage(loginJson);

            }
        });
        prevClickTime = System.currentTimeMillis();
    }

    public void loadForWB() {
        if (System.currentTimeMillis() - prevClickTime < 1000)
            return;
        mLogin.SinaLoad(this, new LoginUtil.LoginListener() {
            @Override
            public void onStart() {
                showProgressBar();
            }

            @Override
            public void onFailed() {

                callbackMessage(null);

            }

            @Override
            public void onCancel() {
                callbackMessage(null);
            }

            @Override
            public void onSuccess(Map<String, String> info) {

                LoginResult result = new LoginResult();
                result.setType("3");
                if (info != null) {
                    for (Map.Entry<String, String> entry : info.entrySet()) {
                        // Unlike the other two flows, the keys are checked in an else-if chain, so
                        // each entry matches at most one branch; "uid" fills both the union id and
                        // open id.
                        if ("uid".equalsIgnoreCase(entry.getKey())) {
                            result.setUnionid(entry.getValue());
                            result.setOpenid(entry.getValue());
                        } else if ("userName".equalsIgnoreCase(entry.getKey())) {
                            result.setNickname(entry.getValue());
                        } else if ("access_token".equalsIgnoreCase(entry.getKey())) {
                            result.setToken(entry.getValue());
                        } else if ("result".equals(entry.getKey())) {

                            SinaWBModel sinaWBModel = new Gson().fromJson(entry.getValue().toString(), SinaWBModel.class);
                            if (!TextUtils.isEmpty(sinaWBModel.getProfile_image_url()))
                                result.setHeadimgurl(sinaWBModel.getProfile_image_url());
                            if (!TextUtils.isEmpty(sinaWBModel.getGender())) {
                                if ("m".equalsIgnoreCase(sinaWBModel.getGender())) {
                                    result.setSex("1");
                                } else if ("f".equalsIgnoreCase(sinaWBModel.getGender())) {
                                    result.setSex("2");
                                }

                            }
                            if (!TextUtils.isEmpty(sinaWBModel.getLocation()))
                                result.setProvince(sinaWBModel.getLocation());
                            if (!TextUtils.isEmpty(sinaWBModel.getCity()))
                                result.setCity(sinaWBModel.getCity());
                        } else if ("gender".equalsIgnoreCase(entry.getKey())) {
                            if ("m".equalsIgnoreCase(entry.getValue())) {
                                result.setSex("1");
                            } else if ("f".equalsIgnoreCase(entry.getValue())) {
                                result.setSex("2");
                            }
                        } else if ("avatar_hd".equalsIgnoreCase(entry.getKey())) {
                            result.setHeadimgurl(entry.getValue());
                        } else {
                            // Keys not handled above are only logged.
                            Log.e("ggggg", "what key: " + entry.getKey());
                        }
                    }

                }

                String loginJson = new Gson().toJson(result);
                callbackMessage(loginJson);

            }
        });
        prevClickTime = System.currentTimeMillis();
    }

    private void callbackMessage(String msg) {
        dismissProgressBar();
        // Gson returns null for a null input string, which is how failed or cancelled logins reach
        // the null check in checkBingding.
        LoginResult result = new Gson().fromJson(msg, LoginResult.class);

        //绑定第三方账号
        checkBingding(result);

    }

    private void checkBingding(LoginResult loginResult) {
        if (loginResult == null) {
            dismissProgressBar();
            return;
        }
        // Sends the registered mobile, the third-party profile fields and the current city to the
        // binding endpoint on the IO scheduler, delivering the answer on the main thread.
        RetrofitFactory.createTestService(PersonalService.class).binDingMobile("0", mobile, loginResult.getType(), loginResult.getUnionid(),
                loginResult.getOpenid(), loginResult.getHeadimgurl(), loginResult.getNickname(), loginResult.getSex(),
                loginResult.getProvince(), loginResult.getCity(), CommonRepository.getInstance().getCurrentLocate().getCityID(), "1", MyApplication.token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<ApiResult<UserModel>>() {
                    @Override
                    public void onCompleted() {

                        dismissProgressBar();

                    }

                    @Override
                    public void onError(Throwable e) {

                        dismissProgressBar();

                    }

                    @Override
                    public void onNext(ApiResult<UserModel> userModelApiResult) {

                        // Status 0 only shows the server message; any other status also saves the
                        // returned user. In both cases the progress bar is dismissed and the
                        // screen finishes.
                        if (userModelApiResult.getStatus() == 0) {
                            PromptUtil.showToast(userModelApiResult.getInfo());

                        } else {
                            PromptUtil.showToast(userModelApiResult.getInfo());

                            PersonalRepository.getInstance().saveUserInfo(userModelApiResult.getData());

                        }
                        dismissProgressBar();
                        finish();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to LoginUtil so the QQ login started from this activity can
        // finish.
        mLogin.onQQResult(requestCode, resultCode, data);
    }
}
