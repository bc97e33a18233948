package com.taldetor.jzhf.data.api;

import com.taldetor.jzhf.model.ApiModel;
import com.taldetor.jzhf.model.ApiResult;
import com.taldetor.jzhf.model.ApiResultData;
import com.taldetor.jzhf.model.BehaviorB2CModel;
import com.taldetor.jzhf.model.BehaviorShareModel;
import com.taldetor.jzhf.model.CityItemModel;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.ConfigModel;
import com.taldetor.jzhf.model.InfoModel;
import com.taldetor.jzhf.model.OfficialTelephoneNumber;
import com.taldetor.jzhf.model.RecomHouseListModel;
import com.taldetor.jzhf.model.UploadFileModel;
import com.taldetor.jzhf.model.entity.WeChatJumpInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 公共数据的api接口
 */

public interface CommonService {

    /**
     * 根据搜索匹配城市和区域（未登录）
     */
    @GET("common/getCityByName")
    Observable<ApiResult<CityModel>> getCityByName(@Query("userString") String userString, @Query("tradingSysId") String tradingSysId,
                                                   @Query("cityFrom") String cityFrom, @Query("isHot") String isHot,
                                                   @Query("version") int version, @Query("pageNum") Integer pageNum,
                                                   @Query("pageSize") Integer pageSize);

    /**
     * 根据搜索匹配城市和区域（已登录）
     */
    @GET("common/getCityByName")
    Observable<ApiResult<CityModel>> getCityByName(@Query("userString") String userString, @Query("tradingSysId") String tradingSysId,
                                                   @Query("cityFrom") String cityFrom, @Query("mobile") String mobile,
                                                   @Query("isHot") String isHot, @Query("version") int version,
                                                   @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /**
     * 城市推荐房源
     */
    @GET("common/getRecomHouseList")
    Observable<ApiResult<RecomHouseListModel>> getRecomHouseList(@Query("cityID") String cityID, @Query("reg") String reg,
                                                                 @Query("first") String first);

    /**
     * 给经纪人发短信
     */
    @FormUrlEncoded
    @POST("common/getMessageSend")
    Observable<ApiResult<Object>> getMessageSend(@Field("mobile") String mobile, @Field("customerName") String customerName,
                                                 @Field("bid") String bid);

    /**
     * 服务器地址
     */
    @GET("common/getApiResult")
    Observable<ApiResult<ApiModel>> getApiResult();

    /**
     * 城市列表
     */
    @GET("common/getCityList")
    Observable<ApiResult<List<CityItemModel>>> getCityList(@Query("version") int version);

    /**
     * 用户行为统计配置
     */
    @GET("common/getConfig")
    Observable<ApiResult<ConfigModel>> getConfig();

    /**
     * 推送设备token
     */
    @FormUrlEncoded
    @POST("common/sendDeviceToken")
    Observable<ApiResult<Object>> sendDeviceToken(@Field("deviceType") String deviceType, @Field("deviceId") String deviceId,
                                                  @Field("cityId") String cityId, @Field("token") String token,
                                                  @Field("userId") String userId);

    /**
     * 设备信息
     */
    @FormUrlEncoded
    @POST("common/sendDeviceInfo")
    Observable<ApiResult<Object>> sendDeviceInfo(@Field("pushToken") String pushToken, @Field("mac") String mac,
                                                 @Field("model") String model, @Field("brand") String brand,
                                                 @Field("version") String version, @Field("ofType") String ofType,
                                                 @Field("appId") String appId, @Field("deviceMac") String deviceMac);

    /**
     * 统计日志
     */
    @FormUrlEncoded
    @POST("common/upload")
    Observable<ApiResult<Object>> upload(@Field("actionLog") String actionLog);

    /**
     * 按钮点击计数统计
     */
    @FormUrlEncoded
    @POST("common/uploadUserStatistical")
    Observable<ApiResult<Object>> uploadUserStatistical(@Field("userId") String userId, @Field("deviceType") String deviceType,
                                                        @Field("rev") String rev, @Field("cs") String cs);

    /**
     * 上传用户位置信息
     */
    @FormUrlEncoded
    @POST("common/upLoadUserLoctionInfo")
    Observable<ApiResult<Object>> upLoadUserLoctionInfo(@Field("userId") String userId, @Field("longitude") String longitude,
                                                        @Field("latitude") String latitude, @Field("address") String address,
                                                        @Field("type") String type, @Field("isBackground") String isBackground,
                                                        @Field("source") String source);

    /**
     * 服务热线电话
     */
    @GET("common/getOfficialTelephoneNumber")
    Observable<ApiResult<OfficialTelephoneNumber>> getOfficialTelephoneNumber();

    /**
     * 获取key
     */
    @POST("common/getMobileKey")
    Observable<ApiResultData<Object>> getMobileKey(@Body Map<String, Object> map);

    /**
     * 检测key
     */
    @POST("common/checkMobileKey")
    Observable<ApiResultData<Object>> checkMobileKey(@Body Map<String, Object> map);

    /**
     * 保存新房客户信息
     */
    @FormUrlEncoded
    @POST("common/saveIntentionCustomerInfo")
    Observable<ApiResultData<Object>> saveIntentionCustomerInfo(@Field("customerName") String customerName,
                                                                @Field("mobile") String mobile,
                                                                @Field("projectId") String projectId,
                                                                @Field("regionId") String regionId, @Field("remark") String remark,
                                                                @Field("ukey") String ukey, @Field("source") String source);

    /**
     * 分享成功
     */
    @POST("common/behaviorShareVisiting")
    Observable<ApiResult<BehaviorShareModel>> behaviorShareVisiting(@Body BehaviorB2CModel behaviorB2CModel);

    /**
     * 上传文件
     */
    @Multipart
    @POST("common/uploadFile")
    Observable<ApiResultData<UploadFileModel>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 版本、敏感词等内容信息
     */
    @GET("common/getContentInfo")
    Observable<ApiResult<InfoModel>> getContentInfo();

    /**
     * 跳转微信小程序/客服的信息
     */
    @GET("common/getWeChatJumpInfo")
    Observable<ApiResult<WeChatJumpInfo>> getWeChatJumpInfo(@Query("plateformType") String plateformType,
                                                            @Query("archiveId") String archiveId);
}
