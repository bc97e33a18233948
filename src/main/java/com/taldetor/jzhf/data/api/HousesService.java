/*
 * Declares the Retrofit endpoints for second-hand house data: detail and share info, broker
 * contacts and 400 numbers, call logging, collections, lists, map search, house registration and
 * entrust publishing. Retrofit builds the implementation at runtime and resolves each relative
 * path against the base URL of the Retrofit instance that creates it. With the RxJava adapter, a
 * request is sent only once the returned Observable is subscribed. Most results are wrapped in
 * ApiResult, with the payload model as its type argument. Some paths are declared twice with
 * different result models: getAgentInfo and getPropertyAuthentication both call
 * getBrokerContactInfo, and the two regHouse overloads share one path.
 */
package com.taldetor.jzhf.data.api;

import com.taldetor.jzhf.model.AgentDetailNewHouseListModel;
import com.taldetor.jzhf.model.ApiResult;
import com.taldetor.jzhf.model.CallContralModel;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.ExpertVillageModel;
import com.taldetor.jzhf.model.FamousAgentModel;
import com.taldetor.jzhf.model.HouseDetailModel;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.HouseListModel;
import com.taldetor.jzhf.model.HouseModel;
import com.taldetor.jzhf.model.HousePriceForCityModel;
import com.taldetor.jzhf.model.NewHouseListModel;
import com.taldetor.jzhf.model.RecommendModel;
import com.taldetor.jzhf.model.RegResult;
import com.taldetor.jzhf.model.RegisterHouseResult;
import com.taldetor.jzhf.model.RoomEvaluationModel;
import com.taldetor.jzhf.model.SaleUserModel;
import com.taldetor.jzhf.model.ShareWXMiniMode;
import com.taldetor.jzhf.model.StoreAuthenticationModel;
import com.taldetor.jzhf.model.YeZuMoblieModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 首页相关的api接口
 */

public interface HousesService {

    /**
     * 获取房源信息
     *
     * @param caseId  房源id
     * @param type    房源type
     * @param cityId  城市id
     * @param agentId 用户id
     */
    @GET("secondHouseManager/getHouseDetailAction")
    Observable<ApiResult<HouseDetailModel>> getHouseDetailInfo(@Query("caseId") String caseId, @Query("caseType") String type,
                                                               @Query("cityId") String cityId, @Query("youyouUserId") String agentId, @Query("reSource") String reSource);


    /**
     * 获取房源分享的小程序infoInfo
     * @param cityId
     * @param caseId
     * @param caseType
     * @param reSource
     * @param hasVideo
     * @param hasPanorama
     * @param picNum
     * @param picUrlPath
     * @param buildName
     * @param regionName
     * @param sectionName
     * @param totalPrice
     * @param priceUnitCn
     * @param roomInfo
     * @param area
     * @param shareUrl
     * @param roomuuid
     * @param shareSource
     * @param isUjk
     * @param plateformType
     * @return
     */
    @GET("houseInfoManager/getHouseShareInfo")
    Observable<ApiResult<ShareWXMiniMode>> getWXMiniInfo(@Query("cityId") String cityId,
                                                             @Query("caseId") String caseId,
                                                             @Query("caseType") String caseType,
                                                             @Query("reSource") String reSource,
                                                             @Query("hasVideo") String hasVideo,
                                                             @Query("hasPanorama") String hasPanorama,
                                                             @Query("picNum") String picNum,
                                                             @Query("picUrlPath") String picUrlPath,
                                                             @Query("buildName") String buildName,
                                                             @Query("regionName") String regionName,
                                                             @Query("sectionName") String sectionName,
                                                             @Query("totalPrice") String totalPrice,
                                                             @Query("priceUnitCn") String priceUnitCn,
                                                             @Query("roomInfo") String roomInfo,
                                                             @Query("area") String area,
                                                             @Query("shareUrl") String shareUrl,
                                                             @Query("roomuuid") String roomuuid,
                                                             @Query("shareSource") String shareSource,
                                                             @Query("isUjk") String isUjk,
                                                             @Query("plateformType") String plateformType);
    /**
     * 获取房源信息new
     *
     * @param caseId  房源id
     * @param type    房源type
     * @param cityId  城市id
     * @param agentId 用户id
     */
    @GET("houseInfoManager/getHouseInfo")
    Observable<ApiResult<HouseDetailsModel>> getHouseDetailsInfo(@Query("caseId") String caseId, @Query("caseType") String type,
                                                                 @Query("cityId") String cityId, @Query("youyouUserId") String agentId,
                                                                 @Query("reSource") String reSource, @Query("isUjk") String isUjk,
                                                                 @Query("isAddHistory") String isAddHistory, @Query("dataCityId") String dataCityId,
                                                                 @Query("shareArchiveId") String shareArchiveId,@Query("plateformType") String plateformType);


    /**
     * 获取经营户联系方式
     *
     * @param archiveId 经纪人id，带问号的要urlencode
     */
    @GET("archiveManager/getBrokerContactInfo")
    Observable<ApiResult<EntrustListModel.ListBean.EntrustUsersBean>> getAgentInfo(@Query("archiveId") String archiveId);


    /**
     * 获取经营户电话
     *
     * @param archiveId 经纪人id，带问号的要urlencode
     */
    @GET("archiveManager/getBrokerContactInfo")
    Observable<ApiResult<StoreAuthenticationModel>> getPropertyAuthentication(@Query("archiveId") String archiveId);


    /**
     * 绿房屋评
     *
     * @param map
     */
    @POST("houseInfoManager/brokerTakesAReviewOfTheHouse")
    Observable<ApiResult<RoomEvaluationModel>> brokerTakesAReviewOfTheHouse(@Body Map<String, Object> map);


    /**
     * 真实房评
     *
     * @param map
     */
    @POST("houseInfoManager/listRecommendedBroker")
    Observable<ApiResult<List<RecommendModel>>> getRecommendedBroker(@Body Map<String, Object> map);


    /**
     * 真实房评投诉    是否真实房源
     *
     * @param archiveId
     * @param caseId
     * @param caseType
     * @param wxId
     * @param compalaintItem
     * @return
     */
    @GET("wfRecomHouseEva/trueHouseCompalaint")
    Observable<ApiResult<Object>> trueHouseCompalaint(@Query("archiveId") String archiveId,
                                                      @Query("caseId") String caseId,
                                                      @Query("caseType") String caseType,
                                                      @Query("wxId") String wxId,
                                                      @Query("compalaintItem") String compalaintItem);


    /**
     * 优质房源采用七天新房源
     *
     * @param cityId
     * @param caseId
     * @return
     */
    @GET("houseInfoManager/surroundSecondList")
    Observable<ApiResult<List<HouseListBean>>> getSurroundSecondList(@Query("cityId") String cityId,
                                                                     @Query("buildId") String caseId);

    /**
     * 根据房源id查询所属的新房
     *
     * @param cityId
     * @param caseId
     * @return
     */
    @GET("houseInfoManager/getNewHouseList")
    Observable<ApiResult<List<NewHouseListModel.NewHouseListBean>>> getNewHouseList(@Query("cityId") String cityId,
                                                                                   @Query("buildId") String caseId);

    /**
     * 获取400电话（资源为优居，葵房）
     *
     * @param resource    房客资源：优居、葵房、融e联网
     * @param cityId      城市id
     * @param mobilFhPhone 用户手机号
     * @return
     */
    @GET("secondHouseManager/getHouse400Phone")
    Observable<ApiResult<YeZuMoblieModel>> getYeZu400Phone(@Query("resource") String resource,
                                                           @Query("cityId") String cityId,
                                                           @Query("mobilePhone") String mobilFhPhone);

    /**
     * 获取400电话（资源为优居，葵房）
     *
     * @param sosoCaseId   房源type
     * @param cityId       城市id
     * @param testBrokerId 测试的经纪人id
     * @return
     */
    @GET("secondHouseManager/getBroker400phone")
    Observable<ApiResult<FamousAgentModel>> get400Phone(@Query("sosoCaseId") String sosoCaseId,
                                                        @Query("cityId") String cityId,
                                                        @Query("phone") String testBrokerId);

    /**
     * 获取云电话信息
     *
     * @param balId
     * @return
     */
    @GET("uuhfHouse/cloudPhone")
    Observable<ApiResult<CallContralModel>> getCallContralInfo(@Query("CITY_ID") String balId, @Query("WX_ID") String phone,
                                                               @Query("ARCHIVE_ID") String privateNumber);

    /**
     * 房源收藏列表
     *
     * @param agentId
     * @param caseType
     * @param pageNumber
     * @return
     */
    @GET("collectManager/getcollectList")
    Observable<ApiResult<HouseListModel>> getHouseCollectList(@Query("youyouUserId") String agentId, @Query("caseType") String caseType,
                                                              @Query("pageNum") String pageNumber,@Query("cityId") String cityId);


    /**
     * 获取是否显示二维码
     *
     * @return
     */
    @GET("contactSaleUserManager/getSaleUserQrFlag")
    Observable<ApiResult<SaleUserModel>> getSaleUserQrFlag(@Query("youyouUserId") String youyouUserId, @Query("saleUids") String saleUids);


    /**
     * 获取电话信息
     *
     * @return
     */
    @GET("othenBiz/otherBizController/createPhone400Record")
    Observable<ApiResult<Object>> updateCallInfo(@Query("caseType") String caseType,
                                                 @Query("caseId") String caseId,
                                                 @Query("cityId") String cityId,
                                                 @Query("resource") String resource,
                                                 @Query("phone400") String phone,
                                                 @Query("callType") String callType,
                                                 @Query("youyouUserId") String youyouUserId);

    /**
     * 房源登记
     *
     * @param userid         经纪人userid
     * @param cityid         城市
     * @param buildname      楼盘名称
     * @param buildid        房源楼盘id
     * @param used           用途
     * @param room           室
     * @param hall           厅
     * @param bathroom       卫
     * @param floor          楼层
     * @param allfloor       共几层
     * @param area           面积
     * @param price          价格
     * @param houseAcount    房产证号
     * @param content        描述
     * @param type           售/租
     * @param vip            特色
     * @param houseSet       配套
     * @param houseType      房屋朝向
     * @param houseFitment   装修
     * @param leaseSex       租客性别要求
     * @param name           联系人
     * @param mobile         电话
     * @param verify         验证码
     * @param caseType       资源
     * @param archiveId      经营户ID(不知道是什么,可以传空值)
     * @param userMobile     用户手机
     * @param parts          图片
     * @return
     */
    @Multipart
    @POST("Buildhouse/publish_sale_lease")
    Observable<RegResult> regHouse(@Part("userid") RequestBody userid,
                                   @Part("cityid") RequestBody cityid,
                                   @Part("buildname") RequestBody buildname,
                                   @Part("buildid") RequestBody buildid,
                                   @Part("used") RequestBody used,
                                   @Part("room") RequestBody room,
                                   @Part("hall") RequestBody hall,
                                   @Part("bathroom") RequestBody bathroom,
                                   @Part("floor") RequestBody floor,
                                   @Part("allfloor") RequestBody allfloor,
                                   @Part("area") RequestBody area,
                                   @Part("price") RequestBody price,
                                   @Part("house_acount") RequestBody houseAcount,
                                   @Part("content") RequestBody content,
                                   @Part("type") RequestBody type,
                                   @Part("vip") RequestBody vip,
                                   @Part("house_set") RequestBody houseSet,
                                   @Part("house_type") RequestBody houseType,
                                   @Part("house_fitment") RequestBody houseFitment,
                                   @Part("lease_sex") RequestBody leaseSex,
                                   @Part("name") RequestBody name,
                                   @Part("mobile") RequestBody mobile,
                                   @Part("verify") RequestBody verify,
                                   @Part("case_type") RequestBody caseType,
                                   @Part("archive_id") RequestBody archiveId,
                                   @Part("user_mobile") RequestBody userMobile,
                                   @Part MultipartBody.Part... parts

    );

    /**
     * Overload of the multipart regHouse on the same path, but sent as a GET. Its query string is
     * built from every map entry, so no images can be attached. Java picks this version when the
     * argument is a single HashMap, and the multipart one when RequestBody parts are passed. Each
     * key goes out verbatim as a parameter name, because nothing here renames it. Retrofit refuses
     * a null key or value in the map when it builds the request. The ApiResult is raw, so its
     * payload has no declared model.
     */
    @GET("Buildhouse/publish_sale_lease")
    Observable<ApiResult> regHouse(@QueryMap HashMap<String, String> map);

    /**
     * 二手房列表
     */
    @GET("secondHouseManager/getSecondHouseListAction")
    Observable<ApiResult<HouseListModel>> getHouseList(@QueryMap HashMap<String, String> map);

    /**
     * 地图找房
     */
    @FormUrlEncoded
    @POST("mapManager/mapFindHouseAction")
    Observable<ApiResult<HouseModel>> getBuildList(@Field("cityId") String cityId,
                                                   @Field("beginLongitude") String beginLongitude,
                                                   @Field("endLongitude") String endLongitude,
                                                   @Field("beginLatitude") String beginLatitude,
                                                   @Field("endLatitude") String endLatitude,
                                                   @Field("caseType") String caseType,
                                                   @Field("pageNum") String pageNum,
                                                   @Field("pageSize") String pageSize,
                                                   @Field("fromSource") String fromSource);

    /**
     * 查询经营户楼盘下存在的房源list
     */
    @GET("mapManager/getWithinCircleAction")
    Observable<ApiResult<HouseListModel>> getNearbyHouseList(@QueryMap HashMap<String, String> map);


    /**
     * 经营户查询楼盘下的所有房源
     */
    @GET("mapManager/getBrokerBuildAllHouseList")
    Observable<ApiResult<HouseListModel>> getAgentHouseList(@QueryMap HashMap<String, String> map);

    /**
     * 根据经营户id查询房源
     */
    @FormUrlEncoded
    @POST("brokerHome/houseList")
    Observable<ApiResult<HouseListModel>> getAgentHouseListById(@Field("archiveId") String archiveId,
                                                                @Field("pageNum") int page,
                                                                @Field("pageSize") int pageSize,
                                                                @Field("caseType") String caseType);

    /**
     * 经营户查询楼盘下的所有新房源
     */
    @FormUrlEncoded
    @POST("brokerHome/newHouseList")
    Observable<ApiResult<AgentDetailNewHouseListModel>> getNewHouseListById(@Field("pageNum") int page,
                                                                            @Field("pageSize") int pageSize,
                                                                            @Field("archiveId")String archiveId);

    /**
     * 楼盘业主专家列表
     */
    @FormUrlEncoded
    @POST("buildInfoManager/getBuildOwnerInfo")
    Observable<ApiResult<ExpertVillageModel>> getExpertVillageList(@Field("cityId") String cityId,
                                                                   @Field("buildId") String buildId,
                                                                   @Field("bidPlatformType") String bidPlatformType);

    /**
     * Form-encoded POST with six String fields. Retrofit leaves out any field whose value is null
     * instead of sending it empty, so a null chatFlag, for example, never reaches the server. The
     * payload is declared as Object, so no model specific to this call is bound to the response.
     */
    @FormUrlEncoded
    @POST("houseInfoManager/sendAutomaticMessage")
    Observable<ApiResult<Object>> sendAutomaticMessage(@Field("cityId") String cityId,
                                                 @Field("caseId") String caseId,
                                                 @Field("caseType") String caseType,
                                                 @Field("fromSource") String fromSource,
                                                 @Field("chatFlag") String chatFlag,
                                                 @Field("youyouUserId") String youyouUserId);


    /**
     * 点击发布全款或定金费
     *
     * @param balId
     * @param dlat
     * @param dlng
     * @return
     */
    @GET("entrustInfo/getBaseInfo4Entrust")
    Observable<ApiResult<HousePriceForCityModel>> getBaseInfo4Entrust(@Query("cityId") String balId, @Query("dlat") String dlat, @Query("dlng") String dlng);

    /**
     * 发布房源上传图片
     */
    @Multipart
    @POST("entrustInfo/createHouseEntrust")
    Observable<ApiResult<RegisterHouseResult>> regHouseNew(@PartMap Map<String, RequestBody> map);
}
