/*
 * Shows a login screen with a close button, a WeChat login and a second option handled by the
 * inherited authorization flow, and can first show a forced-logout notice. WeChat login goes
 * through LoginUtil.WXLoad. Its success map is copied into a LoginResult, round-tripped through
 * JSON in callbackMessage, and sent by checkBingding to the bind-check service on an IO thread,
 * with the reply handled on the main thread. A user returned by either path is saved through
 * PersonalRepository, two broadcasts are sent and the screen finishes. The progress bar shown at
 * the start is dismissed when the request ends or when no result is available.
 */
package com.taldetor.jzhf.ui.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.api.PersonalService;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.jsdata.LoginResult;
import com.taldetor.jzhf.model.ApiResult;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.util.LoginUtil;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.PreventViewContinueClickUtil;
import com.taldetor.jzhf.util.PromptUtil;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivityForWechatOrAli extends BaseWithPayActivity {

    public static final String ARG_IS_COME_FROM_ERROR_LOGIN = "arg_is_come_from_error_login";

    ImageView mImgClose;

    /**
     * Created in the constructor so it exists before onCreate, and reused by every WeChat attempt.
     */
    private LoginUtil mLogin;

    private boolean isComeFromErrorLogin;

    public LoginActivityForWechatOrAli(){
        mLogin = new LoginUtil();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersiveStatusBar(true,0);
        setContentView(R.layout.activity_login_for_wechat_or_ali);
        ButterKnife.bind(this);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.windowAnimations = R.style.activity_anim;
        getWindow().setAttributes(attrs);
        // The notice shows only when the launching intent sets ARG_IS_COME_FROM_ERROR_LOGIN to
        // true; without the extra the default is false.
        isComeFromErrorLogin = getIntent().getBooleanExtra(ARG_IS_COME_FROM_ERROR_LOGIN,false);
        if (isComeFromErrorLogin) {
            messagePrompt();
        }
    }

    /**
     * 被强制退出登录的提示
     */
    private void messagePrompt() {
        new AlertDialog
                .Builder(this)
                .setMessage(getString(R.string.txt_force_logout))
                .setPositiveButton(getString(R.string.txt_know_it), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stored user info is removed only when the button is tapped. The dialog
                        // is not cancelable, so the back key cannot skip this.
                        PersonalRepository.getInstance().delUserInfo();
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Time, in milliseconds, of the last WeChat request started by loadForWX. The initial 0 lets
     * the first tap through.
     */
    long prevClickTime = 0;
    public void onViewClicked(View view) {
        //无网络时吐司提示
        if (!NetworkUtil.isNetAvailable(this)){
            // Every button, close included, is stopped here with a toast when no network is
            // available.
            Toast.makeText(this, R.string.network_is_not_available, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.layout_wx_login:
                PreventViewContinueClickUtil.setViewGapOnclick(view,2000);
                loadForWX();
                break;
            case R.id.layout_wx_zfb:
                authorization();
                break;
        }
    }

    @Override
    protected void onAuthorizationSuccess(UserModel user) {
        // Keeps the base class's handling, then saves the user and sends the same two broadcasts
        // as the WeChat path before closing.
        super.onAuthorizationSuccess(user);
        PersonalRepository.getInstance().saveUserInfo(user);
        sendBroadcast(new Intent("com.taldetor.jzhf.INITCALLCARINFOACTION"));
        sendBroadcast(new Intent("com.taldetor.jzhf.ACTION_INIT_DATA"));
        finish();
    }

    public void loadForWX() {
        // Taps within 1000 ms of the last started request are ignored. For example, a tap 600 ms
        // after the previous one returns here, while one at 1200 ms starts a new request.
        if (System.currentTimeMillis() - prevClickTime < 1000){
            return;
        }
        mLogin.WXLoad(this, new LoginUtil.LoginListener() {
            @Override
            public void onStart() {
                showProgressBar(true);
            }

            @Override
            public void onFailed() {
                PromptUtil.showToast("获取微信信息失败，请检查是否安装微信");
                // Passing null makes callbackMessage yield a null result, which only dismisses the
                // progress bar.
                callbackMessage(null);
            }

            @Override
            public void onCancel() {
                callbackMessage(null);
            }

            @Override
            public void onSuccess(Map<String, String> response) {
                LoginResult result = new LoginResult();
                // This type value becomes the first argument of checkBindResult.
                result.setType("1");
                if (response != null) {
                    for (Map.Entry<String, String> entry : response.entrySet()) {
                        Log.i("WeChatInfo", "Key:" + entry.getKey());
                        // Keys are matched case-insensitively. Entries with other keys are logged
                        // but ignored, and with a null map the result keeps only its type.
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
                            // Gender becomes "1" for 男 or "1", "0" for 女 or "0", and "2" for
                            // anything else, such as an empty string.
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
                String data = new Gson().toJson(result);
                callbackMessage(data);
            }
        });
        // The timestamp is taken when the request is launched, not when it finishes, so a slow
        // login does not stretch the 1000 ms window.
        prevClickTime = System.currentTimeMillis();
    }

    /**
     *
     * @param data 获取到的信息（JSON），为 null 时不做处理
     */
    private void callbackMessage(String data) {

        // Gson returns null for null input, so a null data string reaches checkBingding as a null
        // result.
        Gson gson = new Gson();
        LoginResult result = gson.fromJson(data, LoginResult.class);
        checkBingding(result);
    }

    private void checkBingding(LoginResult result) {
        // Covers failure and cancel: no request is sent, and the progress bar shown in onStart is
        // hidden.
        if (null == result) {
            dismissProgressBar();
            return;
        }
        // The unionid is also used to look up, and on success to record, whether this WeChat
        // account has logged in before.
        RetrofitFactory.createTestService(PersonalService.class)
                .checkBindResult(result.getType(),
                        result.getUnionid(),
                        result.getHeadimgurl(),
                        result.getNickname(),
                        result.getSex(),
                        result.getProvince(),
                        result.getCity(),
                        CommonRepository.getInstance().getCurrentLocate().getCityID(),
                        result.getOpenid(),
                        "1",
                        MyApplication.token,
                        PrefUtils.isWXFirstLogin(this, result.getUnionid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResult<UserModel>>() {
                    @Override
                    public void onCompleted() {
                        // Both ends of the request hide the progress bar, so onNext does not need
                        // to.
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(ApiResult<UserModel> userModelApiResult) {
                        // The server message is shown for every reply. When the reply has no user
                        // data the screen stays open.
                        PromptUtil.showToast(userModelApiResult.getInfo());
                        UserModel model = userModelApiResult.getData();
                        if (model == null) {
                            return;
                        }
                        PersonalRepository.getInstance().saveUserInfo(model);
                        sendBroadcast(new Intent("com.taldetor.jzhf.ACTION_INIT_DATA"));
                        sendBroadcast(new Intent("com.taldetor.jzhf.INITCALLCARINFOACTION"));
                        // The first-login and logged-in flags are written only after a user was
                        // saved, right before finishing.
                        PrefUtils.setWXFirstLogin(MyApplication.getContext(), result.getUnionid());
                        PrefUtils.setPrefHaveLogged(MyApplication.getContext(),true);
                        finish();
                    }
                });
    }
}
