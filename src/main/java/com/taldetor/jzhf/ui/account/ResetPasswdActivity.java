/*
 * Lets a user reset a password by phone number: it requests a verification code, then sends the
 * phone, code and new password to PersonalRepository. Three text watchers each set or clear one
 * bit in TAG_REGISTER_ENABLE. The submit button is enabled only while all three bits are set: an
 * 11-character phone number that matches the pattern, a 4-character code, and a password of at
 * least 6 characters. A 61-second CountDownTimer locks the auth-code button after a request; it is
 * cancelled on a failed request or on destroy. A successful reset saves the returned user, sets
 * RESULT_OK and finishes the activity.
 */
package com.taldetor.jzhf.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.util.InputFilters;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.SystemInfo;

import java.util.Locale;

public class ResetPasswdActivity extends BaseActivity {
    private static final String TAG = "ResetPasswdActivity";
    /**
     * One bit flag per input, OR-ed into TAG_REGISTER_ENABLE; TAG_NOT_ENABLE is the empty mask.
     */
    private static final int TAG_PHONE_ENABLE =  0x0001;
    private static final int TAG_PASSWD_ENABLE = 0x0002;
    private static final int TAG_NOT_ENABLE =  0x0000;
    private static final int TAG_AUTH_CODE_ENABLE = 0x0004;

    /**
     * Holds the set of inputs that are currently valid. For example, a valid phone and password
     * give 0x0001 | 0x0002 = 0x0003, and submit needs 0x0007.
     */
    private int TAG_REGISTER_ENABLE = TAG_NOT_ENABLE;

    EditText phoneEdit;
    EditText authCodeEdit;
    EditText passwdEdit;
    ImageView lookImage;
    Button submitButton;
    Button getAuthCodeBtn;

    private CountDownTimer authCountDownTimer;


    private TextWatcher passwdEditWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Fewer than 6 characters clears the password bit. The LengthFilter set in onCreate
            // caps input at 16, so accepted lengths run from 6 to 16.
            if(charSequence.length()<6)
                setSubmitNotEnable(TAG_PASSWD_ENABLE);
            else
                setSubmitEnable(TAG_PASSWD_ENABLE);

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextWatcher authCodeEditWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Only a code of exactly 4 characters sets the code bit; lengths 3 and 5 both clear
            // it.
            if(charSequence.length()==4)
                setSubmitEnable(TAG_AUTH_CODE_ENABLE);
            else
                setSubmitNotEnable(TAG_AUTH_CODE_ENABLE);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextWatcher phoneEditWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            // Below 11 characters, this only clears the phone bit and leaves the button text
            // unchanged. At 11 the pattern decides, and a mismatch also shows the error text on
            // the submit button.
            if(charSequence.toString().length() == 11) {
                if(charSequence.toString().matches(getString(R.string.reg_phone_number))) {
                    setSubmitEnable(TAG_PHONE_ENABLE);
                    showButtonMsg(false);
                }
                else {
                    setSubmitNotEnable(TAG_PHONE_ENABLE);
                    showButtonMsg(true);
                }
            }
            else {
                setSubmitNotEnable(TAG_PHONE_ENABLE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_passwd);
        // Binds the views before the watchers are attached, because the fields stay null until
        // then.
        ButterKnife.bind(this);
        super.showHomeAsUp();

        phoneEdit.addTextChangedListener(phoneEditWatcher);
        authCodeEdit.addTextChangedListener(authCodeEditWatcher);
        passwdEdit.addTextChangedListener(passwdEditWatcher);
        // The filters are applied in array order, and the length filter caps the password at 16
        // characters.
        passwdEdit.setFilters(new InputFilter[]{InputFilters.EMOJI_FILTER,InputFilters.CHINESE_FILTER,new InputFilter.LengthFilter(16)});
    }

    /**
     * Switches the submit button between the invalid-phone text and background and the normal
     * ones.
     */
    private void showButtonMsg(boolean isError) {
        if(isError) {
            submitButton.setText(R.string.error_phone_number);
            submitButton.setBackgroundResource(R.drawable.button_fillet_error);
        }
        else {
            submitButton.setText(R.string.submit);
            submitButton.setBackgroundResource(R.drawable.button_fillet);
        }
    }

    /**
     * Adds the flag, then enables submit only if all three bits are now set; any missing bit
     * disables it.
     */
    private void setSubmitEnable(int enableTabFlag) {
        TAG_REGISTER_ENABLE |= enableTabFlag;
        if((TAG_REGISTER_ENABLE&TAG_PHONE_ENABLE)!=0
                &&(TAG_REGISTER_ENABLE&TAG_PASSWD_ENABLE)!=0
                &&(TAG_REGISTER_ENABLE&TAG_AUTH_CODE_ENABLE)!=0) {
            submitButton.setEnabled(true);
        }
        else
            submitButton.setEnabled(false);
    }

    private void setSubmitNotEnable(int enableTabFlag) {
        // The bit is flipped off only when it is set, because XOR on an unset bit would set it;
        // for example, mask 0x0007 with 0x0002 becomes 0x0005.
        if((TAG_REGISTER_ENABLE&enableTabFlag)!=0){
            TAG_REGISTER_ENABLE^=enableTabFlag;
        }
        if(submitButton.isEnabled())
            submitButton.setEnabled(false);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the button after the activity is
        // gone.
        if (authCountDownTimer != null) {
            authCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    void seePassword() {
        // The cursor position is saved here and restored after the switch, so the cursor stays
        // where it was.
        int selectionStart = passwdEdit.getSelectionStart();
        // Compares against the shared PasswordTransformationMethod instance: masked text is shown
        // plain, and any other state is masked again.
        if (passwdEdit.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
            passwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            lookImage.setImageResource(R.drawable.icon_look_disable);
        } else {
            passwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            lookImage.setImageResource(R.drawable.icon_look_enable);
        }
        passwdEdit.setSelection(selectionStart);
    }

    /**
     * Checks for an empty number, a number that does not match the pattern, and no network
     * (getAPNType returning -1), each with its own toast. Only after all three pass does it start
     * the countdown and send the request.
     */
    void getAuthCode() {
        String phoneNumber = phoneEdit.getText().toString();
        if(TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(this,getString(R.string.error_phone_number_is_empty),Toast.LENGTH_SHORT).show();
            return;
        }
        else if(!phoneNumber.matches(getString(R.string.reg_phone_number))) {
            Toast.makeText(this,getString(R.string.error_phone_number),Toast.LENGTH_SHORT).show();
            return;
        }
        else if(SystemInfo.getAPNType(this) == -1)
        {
            Toast.makeText(this,getString(R.string.error_network),Toast.LENGTH_SHORT).show();
            return;
        }

        // Runs for 61 seconds with 1-second ticks. Each tick shows the remaining whole seconds
        // (60500 ms shows 60) and keeps the button disabled.
        authCountDownTimer = new CountDownTimer(1000 * 61, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getAuthCodeBtn.setText(String.format(Locale.getDefault(), getString(R.string.txt_auth_time_hint), millisUntilFinished / 1000));
                setAuthCodeEnable(false);
            }

            @Override
            public void onFinish() {
                setAuthCodeEnable(true);
            }
        };
        authCountDownTimer.start();
        // The timer starts before the request, so the button locks at once; onError in
        // getAuthCode(String) unlocks it and cancels the timer.
        getAuthCode(phoneEdit.getText().toString());
    }

    /**
     * Disabling only greys the text and keeps the countdown label; enabling restores the original
     * label and the orange colour.
     */
    private void setAuthCodeEnable(boolean isEnable) {
        getAuthCodeBtn.setEnabled(isEnable);
        if (isEnable) {
            getAuthCodeBtn.setText(getString(R.string.get_auth_code));
            getAuthCodeBtn.setTextColor(ContextCompat.getColor(this,R.color.orange));
        }
        else
            getAuthCodeBtn.setTextColor(ContextCompat.getColor(this,R.color.gray));
    }

    /**
     * Only Chinese characters are checked here; the length and code rules are already enforced
     * through the submit button's enabled state.
     */
    void submitPasswd() {
        String phoneNumber = phoneEdit.getText().toString();
        String authCode = authCodeEdit.getText().toString();
        final String passwdString = passwdEdit.getText().toString();
        if (InputFilters.checkStringContainChinese(passwdString)) {
            PromptUtil.showToast("密码不能包含中文");
            return;
        }
        resetPasswd(phoneNumber, authCode, passwdString);
    }

    private void getAuthCode(String phone) {
        // Requests a verification code for the phone and shows the response's info text as a
        // toast.
        PersonalRepository.getInstance().getRegisterVerifty(phone, "5").compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        setAuthCodeEnable(true);
                        if (authCountDownTimer != null) {
                            authCountDownTimer.cancel();
                        }
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> model) {
                        super.onNext(model);
                        PromptUtil.showToast(model.getInfo());
                    }
                });
    }


    private void resetPasswd(String phone, String authCode, String password) {
        showProgressBar();

        // The progress bar is dismissed on both completion and error, but only completion finishes
        // the activity.
        PersonalRepository.getInstance().resetPassword(phone, authCode, password)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<UserModel>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<UserModel> model) {
                        super.onNext(model);
                        PromptUtil.showToast(model.getInfo());
                        // Stores the user returned by the reset and sets RESULT_OK before
                        // onCompleted finishes the activity.
                        PersonalRepository.getInstance().saveUserInfo(model.getData());
                        setResult(RESULT_OK);
                    }
                });



    }


}
