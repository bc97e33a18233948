/*
 * Logs the current user into the IM SDK in the background, then stops itself. onStartCommand picks
 * the account and token from the stored user profile, or from saved preferences when there is no
 * profile, and hands them to yunxinLogin. When the SDK reports success, the callback stores the
 * pair that just logged in. When it reports failure, the callback fetches a fresh token and calls
 * yunxinLogin again. The attempt counter is shared across that callback chain and limits how many
 * logins are made.
 */
package com.taldetor.jzhf.yunxin.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.TokenModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.util.PrefUtils;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.config.preference.Preferences;
import com.netease.nim.demo.config.preference.UserPreferences;
import com.netease.nim.demo.login.LogoutHelper;
import com.netease.nim.uikit.cache.DataCacheManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class LoginIMService extends Service {

    /**
     * Set from the start intent, and forced to true after a token refresh, so that a successful
     * login also sends the follow-up message.
     */
    public boolean isFirstLoginIm;
    public static final String FIRST_IM_LOGIN = "firstImLogin";
    /**
     * Builds the start intent with the first-login flag set.
     */
    public static Intent firstLoginIm(){
        return new Intent(MyApplication.getContext(),LoginIMService.class).putExtra(FIRST_IM_LOGIN,true);
    }
    /**
     * With a limit of 2, a chain runs login (counter 1), refresh, login (counter 2), refresh, and
     * then stops without a third login.
     */
    private final int GET_IM_MAX_NUMBERS=2;
    private int currentGetImNumbers=0;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent!=null)
         isFirstLoginIm=intent.getBooleanExtra(FIRST_IM_LOGIN,false);

        UserModel userModel=PersonalRepository.getInstance().getUserInfos();
        if(userModel!=null){
            String yunxin_token=userModel.getYunxin_token();
            if(!TextUtils.isEmpty(yunxin_token) ){
                // Compares the profile's id and token with the pair saved by the last successful
                // login. If they match and the SDK is already logged in, there is nothing to do.
                // If they match but the SDK is not logged in, the code still falls through to
                // login.
                if(userModel.getWxId().equals(PrefUtils.getNowImIdInfo(this))
                        && userModel.getYunxin_token().equals(PrefUtils.getNowImNetokenInfo(this))){
                    if (NIMClient.getStatus()== StatusCode.LOGINED){
                        stopSelf();
                        return super.onStartCommand(intent, flags, startId);
                    }
                }else{
                    // A different account or token means the old session is ended in both the
                    // helper and the SDK before the new login.
                    LogoutHelper.logout();
                    AuthService as=NIMClient.getService(AuthService.class);
                    as.logout();
                }
                // The login is asynchronous, so the service keeps running until a callback calls
                // stopSelf.
                yunxinLogin(userModel.getWxId(),yunxin_token);
            }else{
                stopSelf();
            }
        }else{
           // This fallback runs only when there is no profile, both stored values are non-empty
           // and the have-logged flag is false.
           if(!TextUtils.isEmpty(PrefUtils.getImIdInfo(this))
                    &&!TextUtils.isEmpty(PrefUtils.getImNetokenInfo(this))
                    && !PrefUtils.getPrefHaveLogged(this))
                yunxinLogin(PrefUtils.getImIdInfo(this),PrefUtils.getImNetokenInfo(this));
           else
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void yunxinLogin(final String account, final String token){

        // Reached after the second refreshed token also failed. The counter is reset so a later
        // start begins a fresh chain.
        if(currentGetImNumbers>=GET_IM_MAX_NUMBERS){
            currentGetImNumbers=0;
            stopSelf();
            return;
        }

        currentGetImNumbers++;
        try {
            LoginInfo info = new LoginInfo(account, token);
            RequestCallback<LoginInfo> callback =
                    new RequestCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo param) {
                            DemoCache.setAccount(account);
                            // 初始化消息提醒
                            NIMClient.toggleNotification(!PrefUtils.voiceIsClosed(getApplicationContext()));

                            // 初始化免打扰
                            if (UserPreferences.getStatusConfig() == null) {
                                UserPreferences.setStatusConfig(DemoCache.getNotificationConfig());
                            }
                            NIMClient.updateStatusBarNotificationConfig(UserPreferences.getStatusConfig());

                            // These saved values are what onStartCommand compares against on the
                            // next start.
                            PrefUtils.setNowImIdInfo(getApplicationContext(),account);
                            PrefUtils.setNowImNetokenInfo(getApplicationContext(),token);

                            DataCacheManager.buildDataCacheAsync();

                            if(isFirstLoginIm){
                                // substring(3) drops the first three characters of the account. It
                                // throws if the account is shorter than that.
                                PersonalRepository.getInstance().sendYunxinMessage(account.substring(3)).subscribe(new DefaultSubscriber<Object>(){

                                });
                            }
                            currentGetImNumbers=0;
                            stopSelf();
                        }
                        @Override
                        public void onFailed(int code) {

                            final UserModel userModel= PersonalRepository.getInstance().getUserInfos();
                            if(userModel!=null){
                               PersonalRepository.getInstance().getImToken().subscribe(new DefaultSubscriber<TokenModel>(){
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // A failed token fetch stops the service only when the
                                        // counter has already reached the limit.
                                        if(currentGetImNumbers>=GET_IM_MAX_NUMBERS){
                                            currentGetImNumbers=0;
                                            stopSelf();
                                        }
                                    }

                                    @Override
                                    public void onNext(TokenModel tokenModel) {
                                        super.onNext(tokenModel);
                                        // Reuses the profile's TokenModel when there is one,
                                        // copies in the new token and id, and persists the profile
                                        // before retrying.
                                        TokenModel token = userModel.getToken();
                                        if(token==null){
                                            token=new TokenModel();
                                        }
                                        token.setNe_token(tokenModel.getNe_token());
                                        token.setWxId(tokenModel.getWxId());
                                        userModel.setToken(token);
                                        PersonalRepository.getInstance().saveUserInfo(userModel);
                                        isFirstLoginIm=true;
                                        yunxinLogin(userModel.getWxId(), token.getNe_token());
                                    }
                                });

                            }
                        }
                        @Override
                        public void onException(Throwable exception) {
                            // An exception ends the chain straight away, with no token refresh.
                            currentGetImNumbers=0;
                            stopSelf();
                        }
                    };
            NIMClient.getService(AuthService.class).login(info)
                    .setCallback(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }
}
