/*
 * Holds the signed-in user and wraps the account calls of PersonalService. saveUserInfo logs in to
 * the NetEase IM client and sends it the user's name and avatar. It then writes cookies, copies
 * nested token and account-config values onto the user, and replaces the single stored UserModel
 * row. getUserInfos serves that user from a static cache, falling back to the first database row,
 * and delUserInfo clears cookies, IM session, cache and table. The other methods build
 * PersonalService requests, many passing fields through Reqsecurer.encrypt, and return the
 * Retrofit observable through the inherited transform or transformWithInfo.
 */
package com.taldetor.jzhf.data.repository;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.api.PersonalService;
import com.taldetor.jzhf.jsdata.LoginResult;
import com.taldetor.jzhf.model.AccountInfoModel;
import com.taldetor.jzhf.model.ClaimEntrustResultModel;
import com.taldetor.jzhf.model.LoginResultModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.TokenModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.model.YunXinResult;
import com.taldetor.jzhf.model.dao.UserModelDao;
import com.taldetor.jzhf.util.LocationUtil;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.SystemInfo;
import com.taldetor.jzhf.util.UUCookieManager;
import com.taldetor.jzhf.util.Reqsecurer;
import com.taldetor.jzhf.yunxin.ui.service.LoginIMService;
import com.netease.nim.demo.login.LogoutHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Used as one shared instance through getInstance; because the user cache is static, every caller
 * sees the same current user.
 */
public class PersonalRepository extends DataRepository{

    private static PersonalRepository instance = null;
    /**
     * Shared cache of the current user; null means not yet loaded or logged out, and getUserInfos
     * then reloads it from the table.
     */
    private static com.taldetor.jzhf.model.UserModel currentUser;

    private UserModelDao mUserModelDao;

    /**
     * The DAO comes from the inherited provideDaoSession, so that session must be obtainable when
     * getInstance first runs.
     */
    private PersonalRepository(){
        mUserModelDao = provideDaoSession().getUserModelDao();
    }

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static PersonalRepository getInstance(){
        if(instance == null)
            instance = new PersonalRepository();
        return instance;
    }


    /**
     * Returns the cached user or loads the first stored row into the cache; with an empty table it
     * returns null, so callers that read getUserId from the result need a saved user first.
     */
    public UserModel  getUserInfos(){
        if(currentUser == null){
            currentUser=  mUserModelDao.queryBuilder().limit(1).unique();
        }
        return currentUser;
    }

    /**
     * Hands user id, login time and the already decrypted mobile to UUCookieManager.synCookies
     * with the application context.
     */
    private void savePersonalInfoToCookie(String userid,String loginTime,String mobile){
        //用户登录后记录cookie
        UUCookieManager.synCookies(MyApplication.getContext(),userid,loginTime,mobile);
    }


    /**
     * Makes the given user the current one, ignoring null. Side effects run in a fixed order: IM
     * login, IM profile update, first-login mark, cookies, field copy, cache update, then the
     * database write.
     */
    public void saveUserInfo(com.taldetor.jzhf.model.UserModel user){
        if (user == null)
            return;
        // This check reads the token field as it arrived on the object, or the nested ne_token that
        // the merge below copies into it.
        if(!TextUtils.isEmpty(user.getYunxin_token())
                || (user.getToken() != null && !TextUtils.isEmpty(user.getToken().getNe_token()))){
            // A mobile not yet marked by the first-login flag below logs in here for the first time:
            // the IM login then sends the first-login greeting.
            if (!TextUtils.isEmpty(user.getMobile()) && "1".equals(PrefUtils.isFirstLogin(MyApplication.getContext(), Reqsecurer.decrypt(user.getMobile())))) {
                MyApplication.getContext().startService(LoginIMService.firstLoginIm());
            } else {
                // Any other user with a token takes the app's regular IM connection path.
                MyApplication.getConnect();
            }
        }
        // Only a non-empty mobile is decrypted; null or empty goes unchanged to setFirstLogin and
        // the cookie.
        String mobile= user.getMobile();
        if(!TextUtils.isEmpty(mobile))
            mobile= Reqsecurer.decrypt(mobile);
        //网易云信更新用户信息
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
        // Name and avatar are sent to the NetEase UserService whether or not either IM branch
        // above ran.
        fields.put(UserInfoFieldEnum.Name, user.getNickName());
        fields.put(UserInfoFieldEnum.AVATAR,user.getHeadimgUrl());
        NIMClient.getService(UserService.class).updateUserInfo(fields);
        PrefUtils.setFirstLogin(MyApplication.getContext(),mobile);//记录首次登陆的标识
        savePersonalInfoToCookie(user.getUserId(),user.getLoginTime(),mobile);

        // Copies wxId and ne_token onto the flat fields so later readers of the stored user find
        // them directly; with no nested token the flat values the object already holds are kept.
        if(user.getToken() != null) {
            //合并字段
            user.setWxId(user.getToken().getWxId());
            user.setYunxin_token(user.getToken().getNe_token());
        }
        // Likewise copies five display settings from the account config; without a config the
        // user's own values stay.
        if(user.getAccConfigModel() != null){
            user.setBalanceDetail(user.getAccConfigModel().getBalanceDetail());
            user.setIpCallDetail(user.getAccConfigModel().getIpCallDetail());
            user.setTicketDetail(user.getAccConfigModel().getTicketDetail());
            user.setDidiCallCarDetail(user.getAccConfigModel().getDidiCallCarDetail());
            user.setCompTowardBtn(user.getAccConfigModel().getCompTowardBtn());
        }

        // The cache is replaced before the write, so getUserInfos returns this user even while the
        // database work may still be running.
        currentUser = user;
        // concat subscribes to the insert only after deleteAll completes, so the table ends up
        // with just this user, which the limit(1) read in getUserInfos then picks.
        Observable temp = Observable.concat(mUserModelDao.rx().deleteAll(), mUserModelDao.rx().insert(currentUser));
        temp.subscribe();
    }

    /**
     * Logs out on the device only: clears cookies, ends the IM session through both LogoutHelper
     * and AuthService, drops the cached user and deletes all stored rows.
     */
    public void delUserInfo(){

        UUCookieManager.cleanCookie();
        //网易云信注销
        LogoutHelper.logout();
        NIMClient.getService(AuthService.class).logout();
        currentUser = null;
        mUserModelDao.rx().deleteAll().subscribe();
        // Receivers must register for this exact action string to learn about the logout.
        MyApplication.getContext().sendBroadcast(new Intent("com.taldetor.uuhf.logout_action"));
    }

    /**
     * 上传用户信息
     * @param userId
     * @param nickName
     * @param file
     * @param headimgURL
     * @param sex
     * @param provinceId
     * @param birthYear
     * @return
     */
    public Observable<ResultDataWithInfoModel<com.taldetor.jzhf.model.UserModel>> uploadAvatar(String userId, String nickName,File file, String headimgURL, String sex, String provinceId, String birthYear) {
        PersonalService personalService = RetrofitFactory.createTestService(PersonalService.class);
        // Builds a multipart request: an optional image part named file that carries the file's
        // own name, plus userId, nickName, headimgURL and birthYear as text parts.
        MultipartBody.Part body = null;
        if(file != null) {
            // create RequestBody instance from file
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // MultipartBody.Part is used to send also the actual file name
            body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        }
        // add another part within the multipart request
        RequestBody userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
        RequestBody nickNameBody = RequestBody.create(MediaType.parse("multipart/form-data"), nickName);
        RequestBody headimgURLBody = RequestBody.create(MediaType.parse("multipart/form-data"), headimgURL);
        RequestBody birthYearBody = RequestBody.create(MediaType.parse("multipart/form-data"), birthYear);

        // The file part stays null when no file is given.
        return transformWithInfo(personalService.uploadAvatar(userIdBody,nickNameBody,headimgURLBody,birthYearBody,body));
    }

    /**
     * 登录信息
     * @param mobile
     * @param password
     * @param oldPhone
     * @return
     */
    public Observable<ResultDataWithInfoModel<com.taldetor.jzhf.model.UserModel>> login(String mobile, String password, String oldPhone) {
        // The mobile goes as given, while password and oldPhone pass through Reqsecurer.encrypt;
        // MyApplication.token, which weCharLogin sends as deviceToken, is the second argument.
        return transformWithInfo(RetrofitFactory.createTestService(PersonalService.class).getLoginResult(mobile,MyApplication.token,Reqsecurer.encrypt(password),Reqsecurer.encrypt(oldPhone)));
    }

    /**
     * 滴滴验证码
     * @param mobile
     * @return
     */
    public Observable<ResultDataWithInfoModel<Object>> getChgDidiMobileValidate(String mobile) {
        // Only the mobile is encrypted here.
        return transformWithInfo(RetrofitFactory.createTestService(PersonalService.class).getChgDidiMobileValidate(Reqsecurer.encrypt(mobile)));
    }


    /**
     * 修改密码
     * @param mobile
     * @param oldPassword
     * @param newPassword
     * @return
     */
    public Observable<ResultDataWithInfoModel<com.taldetor.jzhf.model.UserModel>> editPassword(String mobile, String oldPassword,String newPassword) {
        // The mobile is sent unencrypted here; only the two passwords go through
        // Reqsecurer.encrypt.
        return transformWithInfo(RetrofitFactory.createTestService(PersonalService.class).editPassword(MyApplication.token,mobile,Reqsecurer.encrypt(oldPassword),Reqsecurer.encrypt(newPassword)));
    }

    /**
     * 注销登录
     * @return
     */
    public Observable<ResultDataWithInfoModel<Object>> logout() {
        // Needs a saved user, since the id comes from getUserInfos; this only tells the server,
        // and local state is cleared by delUserInfo.
        return transformWithInfo(RetrofitFactory.createTestService(PersonalService.class).logOut(PersonalRepository.getInstance().getUserInfos().getUserId()));
    }

    /**
     * 重置密码
     * @param mobile
     * @param code
     * @param newPassword
     * @return
     */
    public Observable<ResultDataWithInfoModel<com.taldetor.jzhf.model.UserModel>> resetPassword(String mobile, String code,String newPassword) {
        // Mobile and new password are encrypted, and the verification code is sent as given.
        return transformWithInfo(RetrofitFactory.createTestService(PersonalService.class).resetPassword(MyApplication.token,Reqsecurer.encrypt(mobile),code,Reqsecurer.encrypt(newPassword)));
    }

    /**
     * 注册
     * @param mobile 
     * @param code
     * @param newPassword
     * @param nickname
     * @param type
     * @param code2
     * @return
     */
    public Observable<ResultDataWithInfoModel<com.taldetor.jzhf.model.UserModel>> userRegister(String mobile, String code, String newPassword, String nickname,String type,String code2) {
        // When the cached coordinate counts as a failed fix, the request goes without a city;
        // otherwise the city id of CommonRepository's current location is appended. In both cases
        // mobile and code are encrypted and the password is sent as given.
        if(LocationUtil.checkLocationIsFailure(LocationUtil.getCachedCoordinate())){
            return transformWithInfo(RetrofitFactory.createTestService(PersonalService.class).getRegister(MyApplication.token,Reqsecurer.encrypt(mobile),Reqsecurer.encrypt(code),newPassword,nickname,type,code2));
        }else{
            String cityId= CommonRepository.getInstance().getCurrentLocate().getCityID();
            return transformWithInfo(RetrofitFactory.createTestService(PersonalService.class).getRegister(MyApplication.token,Reqsecurer.encrypt(mobile),Reqsecurer.encrypt(code),newPassword,nickname,type,code2,cityId));

        }
    }
    /**
     * 用户注册滴滴绑定分享码
     * @param uid
     * @param mkey
     * @param mobile
     * @param did_Mobile
     * @param did_ValidateCode
     * @param did_Curcity
     * @param area
     * @param lat
     * @param lng
     * @param mssg
     * @param source
     * @param regId
     * @param name
     * @return
     */
    public Observable<ResultDataWithInfoModel<com.taldetor.jzhf.model.UserModel>> userBind(String uid, String mkey, String mobile,
            String did_Mobile,String did_ValidateCode,String did_Curcity,String area,String lat,String lng,String mssg,String source,
            String regId,String name) {
        // Only mkey is encrypted; every other value goes as given, with MyApplication.token
        // appended last.
        return transformWithInfo(RetrofitFactory.createTestService(PersonalService.class).userBind(uid,Reqsecurer.encrypt(mkey),mobile,did_Mobile,did_ValidateCode,did_Curcity,area,lat,lng,mssg,source,regId,name,
                MyApplication.token));
    }
    /**
     * 用户注册
     *
     * @param mobile 手机号
     * @param type   验证码类型
     * @return
     */
    public Observable<ResultDataWithInfoModel<Object>> getRegisterVerifty(String mobile,String type) {
        // The mobile is encrypted, then two fixed values and the login status stored in PrefUtils
        // are appended.
        return transformWithInfo(RetrofitFactory.createTestService(PersonalService.class).
                getRegisterVerifty(Reqsecurer.encrypt(mobile),type,"10","0", PrefUtils.getLoginStatus(MyApplication.getContext())));

    }

    /**
     * 修改手机号
     * @param uid
     * @param mobile
     * @param code
     * @param mkey
     * @return
     */
    public Observable<ResultDataWithInfoModel<com.taldetor.jzhf.model.UserModel>> changeMobile(String uid,String mobile ,String code ,String mkey) {
        // Here uid, not the mobile, goes through encryption; a fixed "0" and the stored login
        // status follow.
        return transformWithInfo(RetrofitFactory.createTestService(PersonalService.class).
                changeMobile(Reqsecurer.encrypt(uid),mobile,code,mkey,"0",PrefUtils.getLoginStatus(MyApplication.getContext())));
    }

    /**
     * 委托经纪人
     * @param uid
     * @param entrust
     * @param mkey
     * @param identify
     * @return
     */
    public Observable<ClaimEntrustResultModel> userClaimEntrust(String uid,String entrust,String mkey, String identify) {
        // Uses transform rather than transformWithInfo, so the observable is typed as
        // ClaimEntrustResultModel directly.
        return this.transform(RetrofitFactory.createTestService(PersonalService.class).userClaimEntrust(uid, entrust, mkey, identify));
    }

    /**
     * 校验滴滴验证码
     * @param mobile
     * @param code
     * @return
     */
    public Observable<ResultDataWithInfoModel<Object>> checkDidiVerify(String mobile,String code) {
        // The mobile is encrypted; the code is sent as given.
        return transformWithInfo(RetrofitFactory.createTestService(PersonalService.class).
                checkDidiVerify(Reqsecurer.encrypt(mobile),code));
    }
    /**
     * 初始接口 初始化获取云信的accid和 sdktoken
     * @param userId 
     * @return
     */
    public Observable<YunXinResult> initGetImInfo(String userId,String token) {
        // User id and token are passed unchanged.
        return this.transform(RetrofitFactory.createTestService(PersonalService.class).initGetImInfo(userId,token));
    }
    /**
     * 发送消息通知
     * @param postMddels
     * @return
     */
    public Observable<Object> sendYunxinMessage(String postMddels) {
        return this.transform(RetrofitFactory.createTestService(PersonalService.class).sendYunxinMessage(postMddels));
    }
    /**
     * Builds a multipart login from the WeChat result. Text parts go into a LinkedHashMap keyed by
     * form field name, and each optional value is added only when non-empty, so absent values are
     * left out of the request. loginResult must be non-null because its getters are called
     * directly. aPartnerId is sent under the wxNickname key and the unionid under uid.
     */
    public Observable<ResultDataWithInfoModel<com.taldetor.jzhf.model.UserModel>> weCharLogin(File file, String verify, String aPartnerId, String mobile,
            LoginResult loginResult,Context context) {
        PersonalService service = RetrofitFactory.createTestService(PersonalService.class);
        MultipartBody.Part body = null;
        Map<String, RequestBody> map = new LinkedHashMap<>();

        if(file != null) {
            // create RequestBody instance from file
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // MultipartBody.Part is used to send also the actual file name
            body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        }
        // add another part within the multipart request
        if(!TextUtils.isEmpty(verify)){
            RequestBody verifyBody = RequestBody.create(MediaType.parse("multipart/form-data"), verify);
            map.put("verify",verifyBody);
        }
        if(!TextUtils.isEmpty(aPartnerId)){
            RequestBody wxNickname = RequestBody.create(MediaType.parse("multipart/form-data"), aPartnerId);
            map.put("wxNickname",wxNickname);
        }
        if(!TextUtils.isEmpty(loginResult.getOpenid())){
            RequestBody openIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), loginResult.getOpenid());
            map.put("openId",openIdBody);
        }
        // The cityId part needs a current location; without one the field is omitted.
        if(CommonRepository.getInstance().getCurrentLocate() != null){
            RequestBody cityIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), CommonRepository.getInstance().getCurrentLocate().getCityID());
            map.put("cityId",cityIdBody);
        }
        if(!TextUtils.isEmpty(loginResult.getProvince())){
            RequestBody provinceBody = RequestBody.create(MediaType.parse("multipart/form-data"), loginResult.getProvince());
            map.put("wxProvince",provinceBody);
        }
        if(!TextUtils.isEmpty(loginResult.getCity())){
            RequestBody cityBody = RequestBody.create(MediaType.parse("multipart/form-data"), loginResult.getCity());
            map.put("wxCity",cityBody);
        }
        if(!TextUtils.isEmpty(loginResult.getSex())){
            RequestBody sexBody = RequestBody.create(MediaType.parse("multipart/form-data"), loginResult.getSex());
            map.put("wxSex",sexBody);
        }
        if(!TextUtils.isEmpty(loginResult.getNickname())){
            RequestBody nickNameBody = RequestBody.create(MediaType.parse("multipart/form-data"), loginResult.getNickname());
            map.put("uidNickname",nickNameBody);
        }
        if(!TextUtils.isEmpty(loginResult.getHeadimgurl())){
            RequestBody headimgurlBody = RequestBody.create(MediaType.parse("multipart/form-data"), loginResult.getHeadimgurl());
            map.put("uidPhoto",headimgurlBody);
        }
        if(!TextUtils.isEmpty(loginResult.getUnionid())){
            RequestBody uUidBody = RequestBody.create(MediaType.parse("multipart/form-data"), loginResult.getUnionid());
            map.put("uid",uUidBody);
        }
        if(!TextUtils.isEmpty(mobile)){
            // The mobile is the only value here that passes through encryption.
            RequestBody mobileBody = RequestBody.create(MediaType.parse("multipart/form-data"), Reqsecurer.encrypt(mobile));
            map.put("mobile",mobileBody);
        }
        RequestBody deviceTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        map.put("deviceType",deviceTypeBody);

        RequestBody versionNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), SystemInfo.getServersVersion());
        map.put("versionNo",versionNoBody);
        // A failure while reading the IMEI is only printed, and the request goes on without an
        // imei part.
        try {
            if(!TextUtils.isEmpty(DeviceInfoRepository.getInstance().getDeviceIMEI())){
                RequestBody imeiBody = RequestBody.create(MediaType.parse("multipart/form-data"), DeviceInfoRepository.getInstance().getDeviceIMEI());
                map.put("imei",imeiBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        deviceTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        map.put("deviceType",deviceTypeBody);
        RequestBody defineAppIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), DeviceInfoRepository.getInstance().getDefineAppId());
        map.put("defineAppId",defineAppIdBody);
        if(!TextUtils.isEmpty(MyApplication.token)){
            RequestBody deviceToken = RequestBody.create(MediaType.parse("multipart/form-data"), MyApplication.token);
            map.put("deviceToken",deviceToken);

        }

        // isFirstLogin is always sent, taken from PrefUtils.isWXFirstLogin for this unionid.
        RequestBody idFirstLoginBody = RequestBody.create(MediaType.parse("multipart/form-data"), PrefUtils.isWXFirstLogin(context,loginResult.getUnionid()));
        map.put("isFirstLogin",idFirstLoginBody);
        // hftImKey is included only when a value is stored in preferences.
        if(!TextUtils.isEmpty(PrefUtils.getHftImKeyInfo(context))){
            RequestBody hftImKey = RequestBody.create(MediaType.parse("multipart/form-data"), PrefUtils.getHftImKeyInfo(context));
            map.put("hftImKey",hftImKey);
        }
        // body is null when no file was given.
        return transformWithInfo(service.weCharLogin(map,body));
    }
    public Observable<ResultDataWithInfoModel<com.taldetor.jzhf.model.UserModel>> aliLogin(String authCode, String branchName,String branchId, String invitor) {
        // MyApplication.token is passed between the auth code and the branch details.
        return transformWithInfo( RetrofitFactory.createTestService(PersonalService.class).aliLogin(authCode, MyApplication.token,branchName,branchId,invitor));//支付宝授权登陆的接口

    }
    /**
     * 支付宝签名
     * @return
     */
    public Observable<String> aliLoginSign() {

        return  this.transform(RetrofitFactory.createTestService(PersonalService.class).aliLoginSign());
    }

    /**
     * Like getImToken and bindMobile, this reads the user id from getUserInfos, so a user must be
     * saved first.
     */
    public Observable<AccountInfoModel> getMyAcountInfo() {

        return  this.transform(RetrofitFactory.createTestService(PersonalService.class).getMyAcountInfo(PersonalRepository.getInstance().getUserInfos().getUserId()));

    }

    public Observable<TokenModel> getImToken() {

        return  this.transform(RetrofitFactory.createTestService(PersonalService.class).getImToken(PersonalRepository.getInstance().getUserInfos().getUserId()));
    }

    public Observable<LoginResultModel> bindMobile(String mobile,String code ,String invitor,String branchName ) {

        // Mobile and code go unencrypted, together with the stored login status and the current
        // user's id.
        return  this.transform(RetrofitFactory.createTestService(PersonalService.class).bindMobile(mobile, code, PrefUtils.getLoginStatus(MyApplication.getContext()),
                invitor,branchName,PersonalRepository.getInstance().getUserInfos().getUserId()));
    }
    public Observable<Object> getVerifyCode(String mobile ) {
        // Sends a fixed "2" ahead of the unencrypted mobile.
        return this.transform(RetrofitFactory.createTestService(PersonalService.class).getVerifyCode("2",mobile));
    }
}
