/*
 * Declares the Retrofit endpoints for new-house buildings and for the car-hailing flow used to
 * visit them. The building calls cover lists, details, photos, layouts, nearby listings, sale
 * users, collections, footprints, holiday-building lists and keyword search. getHouseList and
 * getNearbyHouseList hit the same path and differ only in the query map the caller fills. The car
 * calls include an estimate, freeCallCar and intention-money checks and orders. Status, trip,
 * safety, price and cancellation calls are keyed by an orderId string. getNewHouseDetail and
 * getCheckNewHousesNearNewHouses put plateformType in the URL query while the other values travel
 * in the form body.
 */
package com.taldetor.jzhf.data.api;

import com.taldetor.jzhf.model.AllHouseTypeModel;
import com.taldetor.jzhf.model.ApiResult;
import com.taldetor.jzhf.model.BuildPhotoModel;
import com.taldetor.jzhf.model.CallCarModel;
import com.taldetor.jzhf.model.CallCarStatusModel;
import com.taldetor.jzhf.model.CancelDidiTypeModel;
import com.taldetor.jzhf.model.HolidayBuildDetailModel;
import com.taldetor.jzhf.model.HolidayHouseSearchModel;
import com.taldetor.jzhf.model.HolidayListInfoModel;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.LookHousesFootpritModel;
import com.taldetor.jzhf.model.NewHouseDetailModel;
import com.taldetor.jzhf.model.NewHouseListModel;
import com.taldetor.jzhf.model.NewHouseSaleUserModel;
import com.taldetor.jzhf.model.NewHousesBean;
import com.taldetor.jzhf.model.PayOrderResult;
import com.taldetor.jzhf.model.PriceCouponModel;
import com.taldetor.jzhf.model.ReleaseResult;
import com.taldetor.jzhf.model.RunCarStatusModel;
import com.taldetor.jzhf.model.SafetyConvoyResponeModel;
import com.taldetor.jzhf.model.SearchBuildModel2;
import com.taldetor.jzhf.model.TicketFetchModel;
import com.taldetor.jzhf.model.TripShareDetailModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 首页相关的api接口
 */

public interface NewHouseService {

    /**
     * 返回新房列表
     *
     * @param map
     * @return
     */
    @GET("building/getBuildList")
    Observable<ApiResult<NewHouseListModel>> getHouseList(@QueryMap HashMap<String, String> map);

    /**
     * 返回新房列表 200米筛选条件
     *
     * @param map
     * @return
     */
    @GET("building/getBuildList")
    Observable<ApiResult<NewHouseListModel>> getNearbyHouseList(@QueryMap HashMap<String, String> map);

    /**
     * 返回新房带小区均价地图list接口
     *
     * @param cityId
     * @param beginLatitude
     * @param beginLongitude
     * @param endLatitude
     * @param endLongitude
     * @return
     */
    @FormUrlEncoded
    @POST("uuhfWeb/mapManager/getNewBuildListAction")
    Observable<ApiResult<NewHousesBean>> getNewBuildList(@Field("cityId") String cityId,
                                                         @Field("beginLatitude") String beginLatitude,
                                                         @Field("beginLongitude") String beginLongitude,
                                                         @Field("endLatitude") String endLatitude,
                                                         @Field("endLongitude") String endLongitude);

    /**
     * 新房详情页
     *
     * @param buildId
     * @param youyouUserId
     * @return
     */
    @FormUrlEncoded
    @POST("building/getBuildInfo")
    Observable<ApiResult<NewHouseDetailModel>> getNewHouseDetail(@Field("buildId") String buildId,
                                                                 @Field("youyouUserId") String youyouUserId,
                                                                 @Field("archiveId") String archiveId,
                                                                 @Query("plateformType") String plateformType);

    /**
     * 新房相册
     *
     * @param buildId
     * @return
     */
    @GET("building/getBuildPhotoList")
    Observable<ApiResult<BuildPhotoModel>> getBuildPhotoList(@Query("buildId") String buildId);

    /**
     * 新房户型
     *
     * @param buildId
     * @return
     */
    @GET("building/getBuildLayoutList")
    Observable<ApiResult<AllHouseTypeModel>> getBuildLayoutList(@Query("buildId") String buildId,@Query("plateformType") String plateformType);

    /**
     * 优质二手房
     *
     * @param cityId
     * @return
     */
    @FormUrlEncoded
    @POST("building/querySecondHandHousesAroundNewHouses")
    Observable<ApiResult<List<HouseListBean>>> getQuerySecondHandHousesAroundNewHouses(@Field("cityId") String cityId, @Field("buildId") String buildId);

    /**
     * 七天新房
     *
     * @param cityId
     * @return
     */
    @FormUrlEncoded
    @POST("building/checkNewHousesNearNewHouses")
    Observable<ApiResult<List<NewHouseListModel.NewHouseListBean>>> getCheckNewHousesNearNewHouses(@Field("cityId") String cityId,
                                                                                                   @Field("buildId") String buildId, @Query("plateformType") String plateformType);

    /**
     * 经纪人信息
     *
     * @param houseId
     * @return
     */
    @GET("building/getSaleUserList")
    Observable<ApiResult<NewHouseSaleUserModel>> getSaleUserList(@Query("buildId") String houseId);

    /**
     * 新房收藏夹
     *
     * @return
     */
    @FormUrlEncoded
    @POST("secondHouseManager/addOrDeleteCollectAction")
    Observable<ApiResult<NewHouseDetailModel>> collectNewHouse(@Field("cityId") String cityId,
                                                               @Field("youyouUserId") String agentId,
                                                               @Field("caseId") String caseId,
                                                               @Field("caseType") String caseType,
                                                               @Field("resource") String resource);

    /**
     * 查询新房收藏夹
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("collectManager/getBuildcollectList")
    Observable<ApiResult<NewHouseListModel>> getCollectHouseList(@Field("youyouUserId") String agentId,
                                                                 @Field("cityId") String cityId,
                                                                 @Field("pageNum") String pageNumber);

    /**
     * 新房待跟进
     */
    @GET("building/createSaleContact")
    Observable<ApiResult<Object>> addnewHouseFootprint(@Query("cityId") String cityId,
                                                       @Query("buildId") String houseId,
                                                       @Query("userId") String userId,
                                                       @Query("youyouUserId") String agentId);

    /**
     * 查看楼盘足迹
     */
    @GET("building/getBuildHistoryList")
    Observable<ApiResult<LookHousesFootpritModel>> getBuildHistoryList(@Query("pageNum")String pageNum,
                                                                       @Query("cityId") String cityId,
                                                                       @Query("youyouUserId") String youyouUserId);
    /**
     * 呼叫专车的接口
     */
    @GET("didi/didiCarBiz/freeCallCarAction")
    Observable<ApiResult<CallCarModel>> freeCallCar(@Query("youyouUserId") String youyouUserId,
                                                    @Query("cityId") String cityId,
                                                    @Query("type") String type,
                                                    @Query("passengerPhone") String passengerPhone,
                                                    @Query("flat") String flat,
                                                    @Query("flng") String flng,
                                                    @Query("startName") String startName,
                                                    @Query("departureTime") String departureTime,
                                                    @Query("appTime") String appTime,
                                                    @Query("buildId") String buildId, @Query("extraInfo") String extraInfo);

    /**
     * 获取叫车等待页面车辆信息的接口
     */
    @GET("didi/didiCarBiz/getCallCarStatus")
    Observable<ApiResult<CallCarStatusModel>> getCallCarStatus(@Query("youyouUserId") String youyouUserId,
                                                               @Query("cityId") String cityId,
                                                               @Query("orderId") String orderId);

    /**
     * The passenger coordinates are boxed Doubles, so null is allowed, and Retrofit then drops
     * that query parameter entirely. A non-null value such as 30.25 is sent as its toString form,
     * 30.25. cityId, buildId, passengerPhone and orderId are Strings sent as given. The payload is
     * a list of safety entries, not a single model.
     */
    @GET("didi/didiCarBiz/safetyConvoy")
    Observable<ApiResult<List<SafetyConvoyResponeModel>>> getSafetyConvoy(@Query("cityId") String cityId,
                                                                          @Query("buildId") String buildId,
                                                                          @Query("passengerPhone") String passengerPhone,
                                                                          @Query("orderId") String orderId,
                                                                          @Query("passengerClat") Double passengerClat,
                                                                          @Query("passengerClng") Double passengerClng);

    /**
     * Takes exactly the same six parameters as getSafetyConvoy, in the same order and under the
     * same query names, so a caller can pass one set of values to both. Only the path differs, and
     * the result is a single TripShareDetailModel.
     */
    @GET("didi/didiCarBiz/getTripShareDetail")
    Observable<ApiResult<TripShareDetailModel>> getTripShareDetail(@Query("cityId") String cityId,
                                                                   @Query("buildId") String buildId,
                                                                   @Query("passengerPhone") String passengerPhone,
                                                                   @Query("orderId") String orderId,
                                                                   @Query("passengerClat") Double passengerClat,
                                                                   @Query("passengerClng") Double passengerClng);

    /**
     * 获取行车状态中的车辆信息以及获取行车状态的useGiftModle的接口
     */
    @GET("didi/didiCarBiz/getFeatureAction")
    Observable<ApiResult<RunCarStatusModel>> getRunCarStatus(@Query("orderId") String orderId,
                                                             @Query("rule") String rule,
                                                             @Query("youyouUserId") String youyouUserId,
                                                             @Query("passengerClat") Double passengerClat,
                                                             @Query("passengerClng") Double passengerClng);

    /**
     * Unlike the other ride calls, this is a POST whose map is serialized as the request body by
     * the converter registered on the Retrofit instance. The map's keys therefore become the
     * body's field names, and nothing is appended to the URL.
     */
    @POST("didi/didiCarBiz/getTicketFetch")
    Observable<ApiResult<TicketFetchModel>> getTicketFetch(@Body Map<String, Object> map);

    /**
     * The parameter names differ from the wire names: agentId is sent as youyouUserId and balId as
     * cityId. The order here is user, city, building, while createIntentionMoneyPayOrder takes
     * city first. All three are Strings, so swapped arguments still compile and are sent under the
     * other name.
     */
    @GET("didi/didiCarBiz/isPayIntentionMoney")
    Observable<ApiResult<ReleaseResult>> verifyIntentionFee(@Query("youyouUserId") String agentId,
                                                            @Query("cityId") String balId,
                                                            @Query("buildId") String buildId);

    /**
     * balId goes out as cityId, agentId as youyouUserId and type as paySource. City comes first
     * here, the reverse of verifyIntentionFee, so copying an argument list between the two sends
     * each value under the other's name.
     */
    @GET("returnPayManager/createIntentionMoneyPayOrder")
    Observable<ApiResult<PayOrderResult>> createIntentionMoneyPayOrder(@Query("cityId") String balId,
                                                                       @Query("youyouUserId") String agentId,
                                                                       @Query("paySource") String type);

    /**
     * Takes the start point as the Strings flat and flng, while the in-trip calls take Double
     * coordinates named passengerClat and passengerClng. Its flat, flng, cityId, youyouUserId,
     * buildId, type and departureTime match query names that freeCallCar also sends, so the same
     * values can be used for this call and for the booking.
     */
    @GET("didi/didiCarBiz/priceCouponAction")
    Observable<ApiResult<PriceCouponModel>> priceCoupon(@Query("flat") String flat,
                                                        @Query("flng") String flng,
                                                        @Query("cityId") String cityId,
                                                        @Query("youyouUserId") String youyouUserId,
                                                        @Query("buildId") String buildId,
                                                        @Query("type") String type,
                                                        @Query("departureTime") String departureTime);

    /**
     * Fetched by orderId and user, with the passenger's current position as nullable Doubles. A
     * null coordinate is left out of the query instead of being sent as an empty value.
     */
    @GET("didi/didiCarBiz/getDiDiDialogType")
    Observable<ApiResult<CancelDidiTypeModel>> getCancelDidiType(@Query("orderId") String orderId,
                                                                 @Query("youyouUserId") String youyouUserId,
                                                                 @Query("passengerClat") Double passengerClat,
                                                                 @Query("passengerClng") Double passengerClng);

    /**
     * Returns the same PriceCouponModel as priceCoupon, but is keyed by orderId and the
     * passenger's current coordinates instead of a start point. One model type therefore serves
     * both calls.
     */
    @GET("didi/didiCarBiz/getPrice")
    Observable<ApiResult<PriceCouponModel>> priceCouponOnDriving(@Query("orderId") String orderId,
                                                                 @Query("passengerClat") Double passengerClat,
                                                                 @Query("passengerClng") Double passengerClng);

    /**
     * GET that sends only orderId and youyouUserId. The payload is declared as Object, so the
     * caller reads no model from it. A null orderId would be omitted from the query rather than
     * sent empty.
     */
    @GET("didi/didiCarBiz/CancelCallCar")
    Observable<ApiResult<Object>> cancleDidiOrder(@Query("orderId") String orderId,
                                                  @Query("youyouUserId") String youyouUserId);

    /**
     * 查看未支付订单
     */
    @GET("didi/didiCarBiz/checkUnPayForTakeCar")
    Observable<ApiResult<CallCarStatusModel>> checkUnPayForTakeCar(@Query("youyouUserId") String youyouUserId);

    /**
     * 楼盘详情的直播页面
     */
    @GET("tourismBuilding/getTourismBuildInfo")
    Observable<ApiResult<HolidayBuildDetailModel>> getHolidayBuildDetail(@Query("dataCityId") String dataCityId,
                                                                         @Query("buildId") String buildId,
                                                                         @Query("youyouUserId") String youyouUserId);

    /**
     * 空房直播列表
     */
    @GET("tourismBuilding/getTourismBuildList")
    Observable<ApiResult<HolidayListInfoModel>> getHolidayRoomList(@Query("pageNum") String pageNum,
                                                                         @Query("buildId") String buildId,
                                                                         @Query("buildName") String buildName,
                                                                         @Query("pageSize") String pageSize);

    /**
     * 空房直播列表——楼盘搜索
     */
    @GET("tourismBuilding/getTourismBuildCompletionAction")
    Observable<ApiResult<HolidayHouseSearchModel>> getHolidayHouseInfoList(@Query("queryKey") String queryKey,
                                                                           @Query("pageNum") String pageNumber);

    /**
     * What is sent follows the annotations, not the parameter names: the first argument goes out
     * as cityId, the second as keyWord and the third as pageNum.
     */
    @GET("building/searchBuildList")
    Observable<ApiResult<SearchBuildModel2>> searchNewBuild(@Query("cityId") String queryKey,
                                                            @Query("keyWord") String pageNumber,
                                                            @Query("pageNum") String pageNum);
}
