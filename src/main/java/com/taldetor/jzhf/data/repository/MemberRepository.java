package com.taldetor.jzhf.data.repository;

import com.taldetor.jzhf.data.manager.PrefManager;
import com.taldetor.jzhf.model.entity.UserModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Single;

/**
 * 会员（新版，由注入提供）：the stored user and the IM login.
 */
@Singleton
public class MemberRepository {
    private final PrefManager mPrefManager;

    @Inject
    public MemberRepository(PrefManager prefManager) {
        mPrefManager = prefManager;
    }

    /**
     * The stored user; an empty one when nobody is logged in.
     */
    public UserModel getUserInfos() {
        return mPrefManager.getUserInfo();
    }

    /**
     * Logs in to the IM; fails with the IM's error code or exception.
     */
    public Single<LoginInfo> loginIm(final LoginInfo loginInfo) {
        return Single.create(emitter -> NIMClient.getService(AuthService.class).login(loginInfo)
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        emitter.onSuccess(param);
                    }

                    @Override
                    public void onFailed(int code) {
                        emitter.onError(new Exception("IM login failed: " + code));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        emitter.onError(exception);
                    }
                }));
    }
}
