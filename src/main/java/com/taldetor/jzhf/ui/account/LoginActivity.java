/*
 * Drives the login screen: the phone and password inputs gate the login button through a two-bit
 * mask, login sends the credentials through PersonalRepository, and loadForWX, loadForQQ and
 * loadForWB run sign-in through LoginUtil. Each of those three turns the returned key/value map
 * into a LoginResult, serializes it to JSON and hands it to callbackMessage, which parses it back
 * and asks the server through checkBindResult whether a phone is bound. A successful login or
 * bound account saves the user, broadcasts refresh actions and finishes with RESULT_OK. An unbound
 * account first goes to CompletePersonalInfoActivity, and that screen's OK result also finishes
 * this one.
 */
package com.taldetor.jzhf.ui.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.util.InputFilters;
import com.taldetor.jzhf.util.Logger;
import com.taldetor.jzhf.util.LoginUtil;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.Reqsecurer;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {
    private static final String TAG = Logger.makeLogTag(LoginActivity.class);

    /**
     * Intent extra read in onCreate. When true, the forced-logout dialog is shown, and both the
     * back action and a password-login success open MainActivity.
     */
    public static final String ARG_IS_COME_FROM_ERROR_LOGIN = "arg_is_come_from_error_login";

    /**
     * Bit flags for TAG_LOGIN_ENABLE. Bit 1 is set while the phone is valid and bit 2 while the
     * password is long enough. The button is enabled only when both are set, giving the value 3.
     */
    private static final int TAG_NOT_ENABLE = 0;
    private static final int TAG_PHONE_ENABLE = 1;
    private static final int TAG_PASSWD_ENABLE = 2;

    /**
     * Shared by the reset-password and complete-info launches, so a RESULT_OK from either one
     * closes this screen in onActivityResult.
     */
    private int REQUEST_COMPLET_PERSONAL_INFO_CODE = 66;

    EditText phoneEdit;
    EditText passwordEdit;
    ImageView lookImage;
    Button loginButton;

    /**
     * Current validity mask. No bits are set until the watchers report valid input, and
     * setLoginEnable is the only place that turns the button on.
     */
    private int TAG_LOGIN_ENABLE = TAG_NOT_ENABLE;
    private boolean isComeFromErrorLogin;

    private LoginUtil mLogin = new LoginUtil();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    private void setDefaultPassWord() {
        passwordEdit.setText(Reqsecurer.decrypt("B8A7FFC7CEFB"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_login);
        // Binding must come before the prefill below. Setting the saved phone fires
        // phoneEditWatcher through the bound watcher, so a valid 11-digit number already sets the
        // phone bit.
        ButterKnife.bind(this);
        // The assignment inside the condition stores the extra for later use by handleBack and
        // userLogin, and it also decides whether the forced-logout dialog is shown.
        if (isComeFromErrorLogin = getIntent().getBooleanExtra(ARG_IS_COME_FROM_ERROR_LOGIN, false)) {
            messagePrompt();
        }

        String lastLoginPhone = PrefUtils.getLastLoginPhone(this);
        if (!TextUtils.isEmpty(lastLoginPhone)) {
            phoneEdit.setText(lastLoginPhone);
            passwordEdit.requestFocus();
        }

        // Password input is capped at 16 characters and passed through the emoji and Chinese
        // filters. login still checks for Chinese text before sending anything.
        passwordEdit.setFilters(new InputFilter[]{InputFilters.EMOJI_FILTER, InputFilters.CHINESE_FILTER,
                new InputFilter.LengthFilter(16)});
    }

    /**
     * Only a string of exactly 11 characters is tested against the reg_phone_number pattern. A
     * mismatch clears the phone bit and puts the error text on the button; a match sets the bit
     * and restores the normal text. Any other length clears the bit but leaves the button text as
     * it was. For example, deleting the last digit of a rejected 11-character entry disables the
     * button but keeps the error label.
     */
    void phoneEditWatcher(CharSequence s, int start, int before, int count) {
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

    /**
     * Six or more characters set the password bit. Together with the 16-character filter, the
     * accepted length is 6 to 16.
     */
    void passwordEditWatcher(CharSequence s, int start, int before, int count) {
        if (s.length() < 6) {
            setLoginNotEnable(TAG_PASSWD_ENABLE);
        } else {
            setLoginEnable(TAG_PASSWD_ENABLE);
        }
    }

    /**
     * 设置登陆按钮可以点击
     */
    private void setLoginEnable(final int tag) {
        // ORs in the reporting field's bit, then enables the button only if both bits are present.
        // A valid phone gives 0|1 = 1 and the button stays disabled; a 6-character password then
        // gives 1|2 = 3 and the button is enabled.
        TAG_LOGIN_ENABLE |= tag;
        if ((TAG_LOGIN_ENABLE & TAG_PHONE_ENABLE) != 0 && (TAG_LOGIN_ENABLE & TAG_PASSWD_ENABLE) != 0) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    /**
     * 设置登陆按钮不可以点击
     */
    private void setLoginNotEnable(final int tag) {
        // The XOR runs only when the bit is set, so it always clears the bit and never sets it.
        // For example, mask 3 with the phone bit gives 3^1 = 2. The button is then disabled
        // whatever the other bit holds.
        if ((TAG_LOGIN_ENABLE & tag) != 0) {
            TAG_LOGIN_ENABLE ^= tag;
        }
        if (loginButton.isEnabled()) {
            loginButton.setEnabled(false);
        }
    }

    /**
     * 如果手机号不可用 按钮上显示错误字样
     */
    private void showButtonMsg(boolean isError) {
        // The error look is reset only by a later valid 11-digit number, since the watcher calls
        // this method only on 11-character input.
        if (isError) {
            loginButton.setText(R.string.error_phone_number);
            loginButton.setBackgroundResource(R.drawable.button_fillet_error);
        } else {
            loginButton.setText(R.string.login_normal);
            loginButton.setBackgroundResource(R.drawable.button_fillet);
        }
    }

    void seePassword() {
        // The cursor position is saved before the transformation method is swapped and restored
        // afterwards, so toggling visibility leaves the caret where it was.
        int selectionStart = passwordEdit.getSelectionStart();
        // Comparing against the shared PasswordTransformationMethod instance tells whether the
        // text is masked. Masked text switches to visible with the disable icon; otherwise it
        // switches back to masked with the enable icon.
        if (passwordEdit.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            lookImage.setImageResource(R.drawable.icon_look_disable);
        } else {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            lookImage.setImageResource(R.drawable.icon_look_enable);
        }
        passwordEdit.setSelection(selectionStart);
    }

    public void login() {
        String phone = phoneEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        // A password containing Chinese characters is rejected with a toast and no request is
        // made. Otherwise the raw phone and password go to userLogin.
        if (InputFilters.checkStringContainChinese(password)) {
            PromptUtil.showToast("密码不能包含中文");
        } else {
            userLogin(phone, password);
        }
    }

    private void userLogin(String phone, String password) {
        showProgressBar();
        // The first-login flag is looked up for this phone number and sent with the credentials.
        // The stream is composed with BaseActivity's bindToLifecycle transformer before
        // subscribing.
        PersonalRepository.getInstance().login(PrefUtils.isFirstLogin(this, phone), phone, password)
                .compose(this.<ResultDataWithInfoModel<UserModel>>bindToLifecycle()).subscribe(new DefaultSubscriber<ResultDataWithInfoModel<UserModel>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // The progress bar is closed only in onCompleted or onError. onNext does not close
                // it and finishes the activity itself.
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
                // On success, the returned user is stored, ACTION_INIT_DATA is broadcast, the
                // phone is saved for the next prefill in onCreate, and MobclickAgent records the
                // sign-in with the user id.
                PersonalRepository.getInstance().saveUserInfo(model.getData());
                //通知首页更新用户信息
                sendBroadcast(new Intent("com.taldetor.jzhf.ACTION_INIT_DATA"));

                PrefUtils.setLastLoginPhone(LoginActivity.this, phoneEdit.getText().toString());
                MobclickAgent.onProfileSignIn(model.getData().getUserId());
                PromptUtil.showToast(model.getInfo());

                // After a forced logout, MainActivity is started explicitly before this screen
                // finishes with RESULT_OK.
                if (isComeFromErrorLogin) {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                }

                sendBroadcast(new Intent("com.taldetor.jzhf.INITCALLCARINFOACTION"));

                setResult(RESULT_OK);
                finish();
            }
        });
    }

    public void goRegister() {
        startActivity(new Intent(this, RegisterActivity.class));
        finish();
    }

    void forgetPassword() {
        // Uses the same request code as the complete-info flow, so the reset screen returning
        // RESULT_OK also closes this screen.
        startActivityForResult(new Intent(LoginActivity.this, ResetPasswdActivity.class), REQUEST_COMPLET_PERSONAL_INFO_CODE);
    }


    /**
     * Shared by all three sign-in buttons. A tap on any of them within 1000 ms of the last started
     * sign-in is ignored; for example, a start at 5000 ms blocks taps until 6000 ms. The value is
     * updated only after a sign-in call has been made.
     */
    long prevClickTime = 0;

    public void loadForWX() {
        long curTime = System.currentTimeMillis();
        if (curTime - prevClickTime < 1000) {
            return;
        }
        // onStart shows the progress bar. Failure and cancel pass null to callbackMessage, which
        // closes the bar and goes no further.
        mLogin.WXLoad(this, new LoginUtil.LoginListener() {
            @Override
            public void onStart() {
                showProgressBar();
            }

            @Override
            public void onFailed() {
                Log.e(TAG, "on failed");

                callbackMessage(null);
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "on cancel");

                callbackMessage(null);
            }

            @Override
            public void onSuccess(Map<String, String> map) {
                LoginResult result = new LoginResult();
                // Type "1" identifies this source to the server. Each recognized key is matched
                // case-insensitively and copied; unknown keys are ignored.
                result.setType("1");
                if (null != map) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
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
                        // A gender of 男 or "1" becomes "1", 女 or "0" becomes "0", and any other
                        // value becomes "2".
                        if ("gender".equalsIgnoreCase(entry.getKey())) {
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
                // The result makes a round trip through JSON into callbackMessage, the same route
                // the failure callbacks take with null.
                String resJson = new Gson().toJson(result);
                callbackMessage(resJson);
            }
        });
        prevClickTime = System.currentTimeMillis();
    }

    public void loadForQQ() {
        long curTime = System.currentTimeMillis();
        if (curTime - prevClickTime < 1000) {
            return;
        }
        mLogin.QQLoad(this, new LoginUtil.LoginListener() {
            @Override
            public void onStart() {
                showProgressBar();
            }

            @Override
            public void onFailed() {
                Log.e(TAG, "on failed");

                callbackMessage(null);
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "on cancel");

                callbackMessage(null);
            }

            @Override
            public void onSuccess(Map<String, String> map) {
                LoginResult result = new LoginResult();
                // Type "2". Here the uid key fills the union id, and every key is logged at debug
                // level.
                result.setType("2");
                if (null != map) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        Log.d(TAG, "Key = " + entry.getKey());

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
                        // A gender of 男 maps to "1" and 女 to "2". Any other value leaves sex
                        // unset, unlike the mapping in loadForWX.
                        if ("gender".equalsIgnoreCase(entry.getKey())) {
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
                String resJson = new Gson().toJson(result);
                callbackMessage(resJson);
            }
        });
        prevClickTime = System.currentTimeMillis();
    }

    public void loadForWB() {
        long curTime = System.currentTimeMillis();
        if (curTime - prevClickTime < 1000) {
            return;
        }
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
            public void onSuccess(Map<String, String> map) {
                LoginResult result = new LoginResult();
                // Type "3". uid fills both the union id and the open id, and each matched key
                // skips the rest of the loop body with continue.
                result.setType("3");
                if (null != map) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        if ("uid".equalsIgnoreCase(entry.getKey())) {
                            result.setUnionid(entry.getValue());
                            result.setOpenid(entry.getValue());
                            continue;
                        }
                        if ("userName".equalsIgnoreCase(entry.getKey())) {
                            result.setNickname(entry.getValue());
                            continue;
                        }
                        if ("access_token".equalsIgnoreCase(entry.getKey())) {
                            result.setToken(entry.getValue());
                            continue;
                        }
                        // The key result is matched case-sensitively and holds JSON parsed into
                        // SinaWBModel. Its non-empty avatar, gender (m to "1", f to "2"), location
                        // (stored as province) and city are copied over. Where the flat gender or
                        // avatar_hd keys are also present, whichever entry the map iterates last
                        // wins.
                        if ("result".equals(entry.getKey())) {
                            String json = entry.getValue();
                            SinaWBModel sinaWBModel = new Gson().fromJson(json.toString(), SinaWBModel.class);
                            if (!TextUtils.isEmpty(sinaWBModel.getAvatar_hd())) {
                                result.setHeadimgurl(sinaWBModel.getAvatar_hd());
                            }
                            if (!TextUtils.isEmpty(sinaWBModel.getGender())) {
                                String gender = sinaWBModel.getGender();
                                if ("m".equalsIgnoreCase(gender)) {
                                    result.setSex("1");
                                } else if ("f".equalsIgnoreCase(gender)) {
                                    result.setSex("2");
                                }
                            }
                            if (!TextUtils.isEmpty(sinaWBModel.getLocation())) {
                                result.setProvince(sinaWBModel.getLocation());
                            }
                            if (!TextUtils.isEmpty(sinaWBModel.getCity())) {
                                result.setCity(sinaWBModel.getCity());
                            }
                            continue;
                        }
                        if ("gender".equalsIgnoreCase(entry.getKey())) {
                            if ("m".equalsIgnoreCase(entry.getValue())) {
                                result.setSex("1");
                            } else if ("f".equalsIgnoreCase(entry.getValue())) {
                                result.setSex("2");
                            }
                        }
                        if ("avatar_hd".equalsIgnoreCase(entry.getKey())) {
                            result.setHeadimgurl(entry.getValue());
                        }

                    }
                }
                String resJson = new Gson().toJson(result);
                callbackMessage(resJson);
            }
        });
        prevClickTime = System.currentTimeMillis();
    }

    /**
     * Gson parses a null string to null, so checkBingding returns at once. In every case, the
     * progress bar shown by onStart is closed first.
     */
    private void callbackMessage(String result) {
        dismissProgressBar();
        LoginResult loginResult = new Gson().fromJson(result, LoginResult.class);
        checkBingding(loginResult);
    }

    private void checkBingding(final LoginResult loginResult) {
        if (null == loginResult) {
            return;
        }

        // The request carries the profile fields, the current city id from CommonRepository, a
        // fixed "1", MyApplication.token, and whether this union id has signed in before. The call
        // runs on the io scheduler and delivers results on the main thread.
        RetrofitFactory.createTestService(PersonalService.class).checkBindResult(loginResult.getType(),
                loginResult.getUnionid(),
                loginResult.getHeadimgurl(),
                loginResult.getNickname(),
                loginResult.getSex(),
                loginResult.getProvince(),
                loginResult.getCity(),
                CommonRepository.getInstance().getCurrentLocate().getCityID(),
                loginResult.getOpenid(),
                "1",
                MyApplication.token,
                PrefUtils.isWXFirstLogin(LoginActivity.this, loginResult.getUnionid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResult<UserModel>>() {
                    @Override
                    public void onCompleted() {
                        Log.d(TAG, "on Completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged. The progress bar is already closed, so the
                        // screen stays open for another attempt.
                        Log.e(TAG, "err: " + e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResult<UserModel> userModelApiResult) {
                        PromptUtil.showToast(userModelApiResult.getInfo());
                        PrefUtils.setLoginStatus(LoginActivity.this, "1");
                        // An empty mobile means no phone is bound yet. In that case the
                        // LoginResult travels as an extra to CompletePersonalInfoActivity, and
                        // this screen closes only when that activity returns RESULT_OK. A bound
                        // account is saved, INITCALLCARINFOACTION is broadcast, and the screen
                        // finishes at once.
                        if (TextUtils.isEmpty(userModelApiResult.getData().getMobile())) {
                            Log.d(TAG, "未绑定");
                            Intent intent = new Intent(LoginActivity.this, CompletePersonalInfoActivity.class);
                            intent.putExtra("result", loginResult);
                            startActivityForResult(intent, REQUEST_COMPLET_PERSONAL_INFO_CODE);
                        } else {
                            Log.d(TAG, "已绑定");
                            PersonalRepository.getInstance().saveUserInfo(userModelApiResult.getData());
                            sendBroadcast(new Intent("com.taldetor.jzhf.INITCALLCARINFOACTION"));

                            setResult(RESULT_OK);
                            finish();
                        }
                        // These run in both branches, so the union id is marked as seen even when
                        // the user still has to complete the profile.
                        PrefUtils.setWXFirstLogin(MyApplication.getContext(), loginResult.getUnionid());
                        PrefUtils.setPrefHaveLogged(MyApplication.getContext(), true);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles both launches that use this code, reset password and complete info. Any other
        // result leaves the screen open.
        if (requestCode == REQUEST_COMPLET_PERSONAL_INFO_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_search:
                setDefaultPassWord();
                return true;
            // The home button follows the same routing as the back key.
            case android.R.id.home:
                handleBack();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed here so that handleBack chooses the destination.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleBack() {
        // After a forced logout, back opens MainActivity and closes this screen. Otherwise it
        // behaves as an ordinary back press.
        if (isComeFromErrorLogin) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        } else {
            onBackPressed();
        }
    }

    private void messagePrompt() {
        // The dialog cannot be cancelled, so PersonalRepository.delUserInfo is called only when
        // the user presses the positive button.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.txt_force_logout)).setPositiveButton(getString(R.string.txt_know_it), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                PersonalRepository.getInstance().delUserInfo();
                dialogInterface.dismiss();
            }
        }).setCancelable(false).show();
    }
}
