/*
 * Takes the current password and a new one typed twice, checks them on the device, then sends the
 * change for the logged-in user through PersonalRepository. submitPasswd stops at the first failed
 * check and shows a toast. Otherwise it shows a progress bar and toasts the server's message. The
 * screen closes only when the request completes. A failed request only hides the progress bar, so
 * the user can try again.
 */
package com.taldetor.jzhf.ui.account;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.util.InputFilters;
import com.taldetor.jzhf.util.PromptUtil;

/**
 * 修改密码: the current password, the new one twice. The server checks the current one.
 */
public class ChangePwdActivity extends BaseActivity {

    EditText oldPasswdEdit;
    EditText newPasswdEdit;
    EditText confirmPasswdEdit;
    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        super.showHomeAsUp();
        oldPasswdEdit = (EditText) findViewById(R.id.editOldPasswd);
        newPasswdEdit = (EditText) findViewById(R.id.editNewPasswd);
        confirmPasswdEdit = (EditText) findViewById(R.id.editConfirmPasswd);
        submitButton = (Button) findViewById(R.id.button_submit);
        // One filter array is shared by all three fields: it blocks emoji and Chinese characters
        // and caps the length at 16. Together with the check below, a new password must be 6 to 16
        // characters long.
        InputFilter[] filters = new InputFilter[]{InputFilters.EMOJI_FILTER, InputFilters.CHINESE_FILTER, new InputFilter.LengthFilter(16)};
        oldPasswdEdit.setFilters(filters);
        newPasswdEdit.setFilters(filters);
        confirmPasswdEdit.setFilters(filters);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPasswd();
            }
        });
    }

    void submitPasswd() {
        String oldPasswd = oldPasswdEdit.getText().toString();
        String newPasswd = newPasswdEdit.getText().toString();
        // The old password is only checked for being non-empty. Whether it is correct is decided
        // by the server.
        if (TextUtils.isEmpty(oldPasswd)) {
            PromptUtil.showToast("请输入原密码");
            return;
        }
        // An empty entry and "abc12" (5 characters) are rejected; "abc123" passes.
        if (newPasswd.length() < 6) {
            PromptUtil.showToast("新密码至少6位");
            return;
        }
        // Compared as exact text, so a trailing space makes the two entries differ.
        if (!newPasswd.equals(confirmPasswdEdit.getText().toString())) {
            PromptUtil.showToast("两次输入的新密码不一致");
            return;
        }
        showProgressBar();
        // Assumes a logged-in user, since getUserInfos is dereferenced to get the id.
        PersonalRepository.getInstance().editPassword(PersonalRepository.getInstance().getUserInfos().getUserId(), oldPasswd, newPasswd)
                .compose(this.<ResultDataWithInfoModel<UserModel>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<UserModel>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                        // Under the Rx contract onCompleted does not follow onError, so the screen
                        // closes only after a successful request.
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
                        // Shows whatever info text the server returned.
                        PromptUtil.showToast(model.getInfo());
                    }
                });
    }
}
