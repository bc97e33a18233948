/*
 * Declares the Retrofit endpoints for account work: registration, password change and reset, login
 * by phone, third-party accounts or Alipay, mobile binding and changing, verification codes,
 * profile edits, IM token and info lookups, account info and logout. Retrofit builds the
 * implementation, and each method maps to a path relative to the base URL the implementation is
 * created with. With an RxJava adapter, the request runs when the returned Observable is
 * subscribed. Form and multipart methods send each argument under the exact key in its annotation,
 * and Retrofit leaves out any field, part or query whose value is null. Every call wraps its
 * payload in ApiResult except getFile, which returns the raw body.
 */
package com.taldetor.jzhf.data.api;

import com.taldetor.jzhf.model.AccountInfoModel;
import com.taldetor.jzhf.model.ApiResult;
import com.taldetor.jzhf.model.ClaimEntrustResultModel;
import com.taldetor.jzhf.model.LoginResultModel;
import com.taldetor.jzhf.model.TokenModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.model.YunXinResult;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 个人中心接口
 */
public interface PersonalService {
    //用户注册
    @FormUrlEncoded
    @POST("wfUserManager/registerForMobile")
    Observable<ApiResult<UserModel>> getRegister(@Field("deviceToken") String deviceToken, @Field("wxMobile") String wxMobile, @Field("wxPassword") String wxPassword,
                                                 @Field("wxNickname") String wxNickname, @Field("sex") String sex, @Field("verify") String verify, @Field("invitateCode") String invitateCode);

    /**
     * Uses the same endpoint as the overload above, with a cityId field added. Calling the shorter
     * form leaves cityId out of the body entirely, and passing null here has the same effect
     * because Retrofit skips null fields. Keys such as wxPassword and invitateCode must stay
     * spelled exactly as written, since the server matches them literally.
     */
    @FormUrlEncoded
    @POST("wfUserManager/registerForMobile")
    Observable<ApiResult<UserModel>> getRegister(@Field("deviceToken") String deviceToken, @Field("wxMobile") String wxMobile, @Field("wxPassword") String wxPassword,
                                                 @Field("wxNickname") String wxNickname, @Field("sex") String sex, @Field("verify") String verify, @Field("invitateCode") String invitateCode, @Field("cityId") String cityId);
    //修改密码
    @FormUrlEncoded
    @POST("wfUserManager/updatePassWord")
    Observable<ApiResult<UserModel>> editPassword(@Field("devicetoken") String devicetoken, @Field("youyouUserId") String youyouUserId, @Field("oldPassWord") String oldPassWord,
                                                  @Field("wxPassWord") String wxPassWord);

    //登录
    @FormUrlEncoded
    @POST("userLonginManager/loginAction")
    Observable<ApiResult<UserModel>> getLoginResult(@Field("isFirstLogin") String isFirstLogin, @Field("deviceToken") String deviceToken, @Field("wxMobile") String wxMobile, @Field("wxPassWord") String wxPassWord);
    //找回密码
    @FormUrlEncoded
    @POST("wfUserManager/getNewPassWord")
    Observable<ApiResult<UserModel>> resetPassword(@Field("devicetoken") String devicetoken, @Field("mobile") String mobile, @Field("verify") String verify, @Field("passWord") String passWord);

    //上传头像
    @Multipart
    @POST("wfUserManager/updateUserInfo")
    Observable<ApiResult<UserModel>> uploadAvatar(@Part("youyouUserId") RequestBody youyouUserId, @Part("wxNickname") RequestBody wxNickname,
                                                  @Part("wxSex") RequestBody wxSex, @Part("wxBirthday") RequestBody wxBirthday, @Part MultipartBody.Part avatar);

    //第三方登录
    @FormUrlEncoded
    @POST("appPlusLoginManager/appLoginInit")
    Observable<ApiResult<UserModel>> checkBindResult(@Field("type") String type,
                                                    @Field("uid") String uid,
                                                    @Field("uidPhoto") String uidPhoto,
                                                    @Field("uidNickname") String uidNickname,
                                                    @Field("wxSex") String sex, @Field("wxProvince") String province,
                                                    @Field("wxCity") String city, @Field("cityId") String cityId,
                                                    @Field("openId") String openId,
                                                    @Field("deviceType") String deviceType,
                                                    @Field("deviceToken") String deviceToken,
                                                    @Field("isFirstLogin") String isFirstLogin);
    //vip绑定
    @FormUrlEncoded
    @POST("wfUserManager/checkVerifyMobile")
    Observable<ApiResult<UserModel>> userBind(@Field("isFirstLogin") String isFirstLogin,
                                              @Field("mobile") String mobile,
                                              @Field("verify") String verify,
                                              @Field("type") String type,
                                              @Field("uid") String uid,
                                              @Field("openId") String openId,
                                              @Field("uidPhoto") String uidPhoto,
                                              @Field("uidNickname") String uidNickname,
                                              @Field("wxSex") String sex,
                                              @Field("wxProvince") String province,
                                              @Field("wxCity") String city,
                                              @Field("cityId") String cityId,
                                              @Field("invitateCode") String invitationCode,
                                              @Field("deviceToken") String deviceToken);

    /**
     * Unlike the other binding calls, this one returns a LoginResultModel rather than a UserModel,
     * so callers read a different payload shape. The phone goes under userMobile, as in
     * getVerifyCode, not under mobile or wxMobile. The user is identified by both accessToken and
     * youyouUserId.
     */
    @FormUrlEncoded
    @POST("wfUserManager/bindMobile")
    Observable<ApiResult<LoginResultModel>> bindMobile(@Field("accessToken") String accessToken,
                                         @Field("bindType") String bindType,
                                         @Field("loginType") String loginType,
                                         @Field("userMobile") String userMobile,
                                         @Field("verify") String verify,
                                         @Field("youyouUserId") String youyouUserId);
    //获取验证码公共接口
    @FormUrlEncoded
    @POST("wfUserManager/getVerifyCode")
    Observable<ApiResult<Object>> getVerifyCode(@Field("fromSource") String fromSource, @Field("userMobile") String userMobile);

    //注册时获取验证码
    @FormUrlEncoded
    @POST("wfUserManager/getRegisterVerifty")
    Observable<ApiResult<Object>> getRegisterVerifty(@Field("mobile") String mobile, @Field("type") String type, @Field("signType") String signType, @Field("projectType") String projectType, @Field("loginType") String loginType);

    /**
     * Posts to the same checkVerifyMobile path as userBind, but without the verify and
     * invitateCode fields and with deviceType added, so the server receives a different field set
     * from the same URL. Reordering parameters is harmless because fields are matched by key, not
     * by position.
     */
    @FormUrlEncoded
    @POST("wfUserManager/checkVerifyMobile")
    Observable<ApiResult<UserModel>> binDingMobile(@Field("isFirstLogin") String isFirstLogin,
                                                   @Field("mobile") String mobile,
                                                   @Field("type") String type,
                                                   @Field("uid") String uid,
                                                   @Field("openId") String openId,
                                                   @Field("uidPhoto") String uidPhoto,
                                                   @Field("uidNickname") String uidNickname,
                                                   @Field("wxSex") String wxSex,
                                                   @Field("wxProvince") String province,
                                                   @Field("wxCity") String wxCity,
                                                   @Field("cityId") String cityId,
                                                   @Field("deviceType") String deviceType,
                                                   @Field("deviceToken") String deviceToken);

    /**
     * A form POST under the sosoEntrust path rather than wfUserManager. It sends a phone and
     * verification code together with the user id and city, and its result is parsed as a
     * ClaimEntrustResultModel.
     */
    @FormUrlEncoded
    @POST("sosoEntrust/userClaimEntrust")
    Observable<ApiResult<ClaimEntrustResultModel>> userClaimEntrust(@Field("userMobile")String userMobile,
                                                                    @Field("verify")String verify,
                                                                    @Field("youyouUserId") String youyouUserId,
                                                                    @Field("cityId")String cityId);

    /**
     * A GET under didi/didiCarBiz with the phone as the mobilePhone query value, placed in the URL
     * and encoded by Retrofit. checkDidiVerify below sends its phone under the same mobilePhone
     * key and adds verify.
     */
    @GET("didi/didiCarBiz/getChgDidiMobileValidate")
    Observable<ApiResult<Object>> getChgDidiMobileValidate(@Query("mobilePhone") String mobilePhone);


    //验证滴滴绑定手机号验证码
    @GET("didi/didiCarBiz/checkVerifyAction")
    Observable<ApiResult<Object>> checkDidiVerify(@Query("mobilePhone") String phoneNum,
                                                  @Query("verify") String code);

    /**
     * Posts to an .html path with all-lowercase keys (devicetoken, devicetype, headimgurl), a
     * different key style from the wfUserManager calls. The head image travels here as a plain
     * string field, whereas uploadAvatar sends a multipart file part.
     */
    @FormUrlEncoded
    @POST("editPersonInfo.html")
    Observable<ApiResult<UserModel>> editUserInfo(@Field("devicetoken") String devicetoken,
                                                  @Field("devicetype") String devicetype,
                                                  @Field("nickname") String nickname,
                                                  @Field("headimgurl") String headimgurl,
                                                  @Field("mobile") String mobile);
    /**
     * Sends the new number under wxMobile along with its verify code. type, projectType and
     * loginType are the same keys that getRegisterVerifty sends when requesting a code.
     */
    @FormUrlEncoded
    @POST("wfUserManager/changeMobile")
    Observable<ApiResult<UserModel>> changeMobile(@Field("wxMobile") String wxMobile,
                                                  @Field("verify") String verify,
                                                  @Field("youyouUserId") String youyouUserId,
                                                  @Field("type") String type,
                                                  @Field("projectType") String projectType,
                                                  @Field("loginType") String loginType);

    /**
     * Takes no arguments, so every call requests the same resource. The payload is read as a bare
     * String rather than a model, and interpreting it is left to the caller.
     */
    @GET("aliPay/aliLoginSign")
    Observable<ApiResult<String>> aliLoginSign();

    /**
     * Unlike the form-based logins, every value here, including authCode and deviceToken, travels
     * as a URL query parameter on a GET. hftImKey is the same key that initGetImInfo sends, and
     * isFirstLogin is shared with the other login and binding calls.
     */
    @GET("aliPay/alipayUserInfo")
    Observable<ApiResult<UserModel>> aliLogin(@Query("authCode") String authCode,
                                              @Query("deviceToken") String deviceToken,
                                              @Query("hftImKey") String key,
                                              @Query("cityId") String cityId,
                                              @Query("isFirstLogin") String isFirstLogin);
    //微信登录
    @Multipart
    @POST("appPlusLoginManager/appLoginAction")
    Observable<ApiResult<UserModel>> weCharLogin(@PartMap Map<String, RequestBody> map,
                                                 @Part MultipartBody.Part iconFile);

    /**
     * GETs the same editPersonInfo.html path that editUserInfo posts to, and returns the raw
     * ResponseBody without conversion. The caller must read and close it to release the
     * connection. fileId is a primitive int, so it is always sent and never omitted.
     */
    @GET("editPersonInfo.html")
    @Headers("Content-Type: image/jpeg")
    Observable<ResponseBody> getFile(@Query("fileId") int fileId);

    //校验用户绑定结果
    @FormUrlEncoded
    @POST("checkVerifyMobile.html")
    Observable<ApiResult<Object>> bindingAuthCodeResult(@Field("mobile") String mobile, @Field("type") String type);

    //获取短信验证码
    @FormUrlEncoded
    @POST("Ajax/send_mobile_captcha.html")
    Observable<ApiResult<Object>> getAuthCodeResult(@Field("mobile") String mobile, @Field("reset") String reset);

    //获取云信token
    @FormUrlEncoded
    @POST("userInfo/getImToken")
    Observable<ApiResult<TokenModel>> getImToken(@Field("youyouUserId") String youyouUserId);

    //发送云信信息
    @GET("appLoginManager/sendYunxinMessage")
    Observable<ApiResult<Object>> sendYunxinMessage(@Query("imId") String imId);

    /**
     * A GET that passes hftImKey and isFirstLogin as query values and parses the payload as a
     * YunXinResult. Unlike getImToken, it sends no youyouUserId.
     */
    @GET("appLoginManager/initGetImInfo")
    Observable<ApiResult<YunXinResult>> initGetImInfo(@Query("hftImKey") String hftImKey, @Query("isFirstLogin") String isFirstLogin);

    /**
     * Looks up account info keyed only by youyouUserId as a query value. The path segment must
     * match the server exactly as written.
     */
    @GET("wfUserManager/getMyAcountInfo")
    Observable<ApiResult<AccountInfoModel>> getMyAcountInfo(@Query("youyouUserId") String youyouUserId);
    // 用户登出
    @FormUrlEncoded
    @POST("wfUserManager/loginOutAction")
    Observable<ApiResult<Object>> logOut(@Field("youyouUserId") String youyouUserId);
}
