/*
 * Lets the user enter an agent phone number, request a verification code for it, and submit number
 * and code to claim an entrust, then updates the stored user record and finishes with RESULT_OK.
 * ButterKnife injects the views in onCreate, and the phone field's watcher and the two buttons
 * call inputAgentPhone, getVerificationCode and commit. Both actions validate input first, then
 * hand off to private request methods whose subscribers drive the progress bar. authCountDownTimer
 * is shared by the code request, its error handler and onDestroy, each of which may stop it.
 */
package com.taldetor.jzhf.ui.entrust;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.ClaimEntrustResultModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.TokenModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.widget.PhoneNumFormatEditView;
import com.taldetor.jzhf.util.KeyboardHelper;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.SystemInfo;
import com.taldetor.jzhf.util.Reqsecurer;

import java.util.Locale;

public class VerificationPhoneActivity extends BaseActivity {

    PhoneNumFormatEditView mAgentPhone;
    TextView mBtnGetVerificationCode;
    Button mBtnCommit;
    EditText mEditVerificationCode;
    View statusBar;

    /**
     * Replaced on each code request and held so a failed request or onDestroy can stop the 60
     * second lockout.
     */
    private CountDownTimer authCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_phone);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, 0);
        // statusBar is only made visible on Lollipop and later; on older versions its layout
        // visibility is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on every edit: any text switches the field to the bold style, and clearing it returns
     * to the normal style.
     */
    public void inputAgentPhone(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            mAgentPhone.setTextAppearance(this, R.style.boldStyle);
        } else {
            mAgentPhone.setTextAppearance(this, R.style.normalStyle);
        }
    }

    void getVerificationCode() {
        KeyboardHelper.hideKeyboard(this);
        // Spaces are stripped before checking, so an input shown as "123 4567" is validated and
        // sent as "1234567".
        String phone = mAgentPhone.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, getString(R.string.error_phone_number_is_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        // String.matches must match the whole stripped number against the pattern in the
        // reg_phone_number resource, not just a part of it.
        if (!phone.matches(getString(R.string.reg_phone_number))) {
            Toast.makeText(this, getString(R.string.error_phone_number), Toast.LENGTH_SHORT).show();
            return;
        }

        // A network type of -1 is treated as no connection: a toast is shown and no timer or
        // request is started.
        if (SystemInfo.getAPNType(this) == -1) {
            Toast.makeText(this, getString(R.string.error_network), Toast.LENGTH_SHORT).show();
            return;
        }
        // The lockout starts before the request is sent. Each tick shows whole seconds left,
        // rounded down (42,700 ms shows 42), and keeps the button and phone field disabled;
        // onFinish re-enables them.
        authCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBtnGetVerificationCode.setText(String.format(Locale.getDefault(), getString(R.string.txt_auth_time_hint), millisUntilFinished / 1000));
                setAuthCodeEnable(false);
            }

            @Override
            public void onFinish() {
                setAuthCodeEnable(true);
            }
        }.start();
        getRegisterVerifty(phone);
    }

    private void getRegisterVerifty(String phone) {
        PersonalRepository.getInstance().getRegisterVerifty(phone, "11").compose(this.<ResultDataWithInfoModel<Object>>bindToLifecycle()).subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressBar();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissProgressBar();
            }

            @Override
            public void onNext(ResultDataWithInfoModel<Object> baseModel) {
                super.onNext(baseModel);
                PromptUtil.showToast(baseModel.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgressBar();
                // cancel does not call onFinish, so the button and phone field are re-enabled here
                // explicitly before the timer is stopped.
                setAuthCodeEnable(true);
                if (authCountDownTimer != null) {
                    authCountDownTimer.cancel();
                }
            }
        });
    }

    /**
     * Repeats the phone checks of getVerificationCode, then requires a non-blank code, then checks
     * the network; any failure shows a toast and returns without a request.
     */
    void commit() {
        String phone = mAgentPhone.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, getString(R.string.error_phone_number_is_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!phone.matches(getString(R.string.reg_phone_number))) {
            Toast.makeText(this, getString(R.string.error_phone_number), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mEditVerificationCode.getText().toString().trim())) {
            Toast.makeText(this, "验证码为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (SystemInfo.getAPNType(this) == -1) {
            Toast.makeText(this, getString(R.string.error_network), Toast.LENGTH_SHORT).show();
            return;
        }
        binding(mEditVerificationCode.getText().toString().trim(), phone);
    }

    private void binding(String code, final String mobile) {
        // userId comes from the stored user record, and the city id falls back to an empty string
        // when no current location is known.
        String userId = PersonalRepository.getInstance().getUserInfos().getUserId();
        PersonalRepository.getInstance().getUserInfos().getType();
        CityModel cityModel = CommonRepository.getInstance().getCurrentLocate();
        String center_city_id = "";
        if (cityModel != null) {
            center_city_id = cityModel.getCityID();
        }
        PersonalRepository.getInstance().userClaimEntrust(mobile, code, userId, center_city_id).compose(this.<ClaimEntrustResultModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ClaimEntrustResultModel>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressBar();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                        // The result is set and the activity finished only on completion; after an
                        // error it stays open so the user can retry.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(ClaimEntrustResultModel model) {
                        // onNext runs before onCompleted, so the updated user is saved before the
                        // activity finishes.
                        super.onNext(model);
                        PromptUtil.showToast("提交成功");
                        /**
                         * 更新用户信息  userMobile设置为当前输入的该用户的手机号
                         */
                        UserModel user = PersonalRepository.getInstance().getUserInfos();
                        // The stored mobile is the stripped number passed through
                        // Reqsecurer.encrypt, not the raw input.
                        user.setMobile(Reqsecurer.encrypt(mobile));
                        // A non-empty IM id is written into the user's token when one exists, and
                        // onto the user itself in every case.
                        if (!TextUtils.isEmpty(model.getImId())) {
                            TokenModel token = user.getToken();
                            if (token != null) {
                                token.setWxId(model.getImId());
                                user.setToken(token);
                            }
                            user.setWxId(model.getImId());
                        }
                        // A non-empty id from the response replaces the stored user id; an empty
                        // one keeps the old id.
                        if (!TextUtils.isEmpty(model.getYouyouUserId())) {
                            user.setUserId(model.getYouyouUserId());
                        }
                        PersonalRepository.getInstance().saveUserInfo(user);
                    }
                });
    }

    /**
     * Toggles the code button and the phone field together, so the number cannot change while a
     * code is pending. The label is reset only when enabling, because ticks overwrite it while
     * disabled.
     */
    private void setAuthCodeEnable(boolean enable) {
        mBtnGetVerificationCode.setEnabled(enable);
        mAgentPhone.setEnabled(enable);
        if (enable) {
            mBtnGetVerificationCode.setText(getString(R.string.get_auth_code));
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no further tick updates views after the activity is destroyed.
        if (authCountDownTimer != null) {
            authCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
