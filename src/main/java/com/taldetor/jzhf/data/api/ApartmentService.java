package com.taldetor.jzhf.data.api;

import com.taldetor.jzhf.model.ApartmentDetailModel;
import com.taldetor.jzhf.model.ApartmentListModel;
import com.taldetor.jzhf.model.ApiResult;
import com.taldetor.jzhf.ui.apartment.model.AssessmentInfoForNewModel;
import com.taldetor.jzhf.ui.apartment.model.AssessmentInfoModel;
import com.taldetor.jzhf.ui.apartment.model.BrokenLineModel;
import com.taldetor.jzhf.ui.apartment.model.InquiryFormModel;
import com.taldetor.jzhf.ui.apartment.model.InquiryModel;
import com.taldetor.jzhf.ui.apartment.model.TrendTotal;

import java.util.HashMap;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 公寓、估价相关的api接口
 */

public interface ApartmentService {

    /**
     * 公寓详情
     */
    @GET("apartment/getApartmentInfo")
    Observable<ApiResult<ApartmentDetailModel>> getApartmentInfo(@Query("infoId") String infoId, @Query("userId") String userId,
                                                                 @Query("price") String price, @Query("cityId") String cityId);

    /**
     * 公寓列表
     */
    @GET("apartment/getApartmentList")
    Observable<ApiResult<ApartmentListModel>> getApartmentList(@QueryMap HashMap<String, String> map);

    /**
     * 收藏/取消收藏
     */
    @FormUrlEncoded
    @POST("apartment/collectApartment")
    Observable<ApiResult<ApartmentDetailModel>> collectApartment(@Field("userId") String userId, @Field("rentType") String rentType,
                                                                 @Field("infoId") String infoId);

    /**
     * 收藏列表
     */
    @GET("apartment/getCollectList")
    Observable<ApiResult<ApartmentListModel>> getCollectList(@Query("userid") String userid, @Query("pageIndex") String pageIndex,
                                                             @Query("userId") String userId, @Query("cityId") String cityId);

    /**
     * 预约看房
     */
    @FormUrlEncoded
    @POST("apartment/subscribeLookHouse")
    Observable<ApiResult<Object>> subscribeLookHouse(@FieldMap HashMap<String, String> map);

    /**
     * 记录拨打电话
     */
    @FormUrlEncoded
    @POST("apartment/callPhone")
    Observable<ApiResult<Object>> callPhone(@Field("or_imid") String or_imid, @Field("roperty") String roperty,
                                            @Field("callType") String callType);

    /**
     * 我预约的公寓
     */
    @GET("apartment/getMyBookApartmentList")
    Observable<ApiResult<ApartmentListModel>> getMyBookApartmentList(@Query("pageIndex") String pageIndex,
                                                                     @Query("pageSize") String pageSize,
                                                                     @Query("userId") String userId);

    /**
     * 附近的楼盘估价
     */
    @GET("assessment/getAssessmentNearBy")
    Observable<ApiResult<AssessmentInfoModel.RoundDataBean>> getAssessmentNearBy(@Query("cityId") String cityId,
                                                                                 @Query("houseID") String houseID);

    /**
     * 估价信息
     */
    @GET("assessment/getAssessAllData")
    Observable<ApiResult<AssessmentInfoModel>> getAssessAllData(@Query("cityId") String cityId, @Query("buildid") String buildid,
                                                                @Query("buildtype") String buildtype,
                                                                @Query("housearea") String housearea,
                                                                @Query("floor") String floor, @Query("totalFloor") String totalFloor,
                                                                @Query("roomNum") String roomNum,
                                                                @Query("hallNum") String hallNum,
                                                                @Query("toiletNum") String toiletNum);

    /**
     * 价格走势
     */
    @GET("assessment/getTrendData")
    Observable<ApiResult<TrendTotal>> getTrendData(@Query("cityId") String cityId, @Query("id") String id);

    /**
     * 询价结果
     */
    @GET("assessment/getInquiryResults")
    Observable<ApiResult<InquiryModel>> getInquiryResults(@Query("cityId") String cityId, @Query("buildId") String buildId,
                                                          @Query("houseType") String houseType, @Query("houseArea") String houseArea,
                                                          @Query("floor") String floor, @Query("totalFloor") String totalFloor,
                                                          @Query("roomNum") String roomNum, @Query("hallNum") String hallNum,
                                                          @Query("toiletNum") String toiletNum, @Query("houseTotalPrice") String houseTotalPrice,
                                                          @Query("caseId") String caseId, @Query("caseType") String caseType,
                                                          @Query("reSource") String reSource,
                                                          @Query("floorBuilding") String floorBuilding,
                                                          @Query("builtedTime") String builtedTime, @Query("toward") String toward,
                                                          @Query("houseNumber") String houseNumber, @Query("renovation") String renovation);

    /**
     * 询价结果（新）
     */
    @GET("assessment/getInquiryResultsNew")
    Observable<ApiResult<InquiryFormModel>> getInquiryResultsNew(@Query("cityId") String cityId, @Query("buildId") String buildId,
                                                                 @Query("houseType") String houseType,
                                                                 @Query("houseArea") String houseArea, @Query("floor") String floor,
                                                                 @Query("totalFloor") String totalFloor,
                                                                 @Query("roomNum") String roomNum, @Query("hallNum") String hallNum,
                                                                 @Query("toiletNum") String toiletNum,
                                                                 @Query("houseTotalPrice") String houseTotalPrice,
                                                                 @Query("caseId") String caseId, @Query("caseType") String caseType,
                                                                 @Query("reSource") String reSource,
                                                                 @Query("floorBuilding") String floorBuilding,
                                                                 @Query("toward") String toward,
                                                                 @Query("houseNumber") String houseNumber,
                                                                 @Query("renovation") String renovation);

    /**
     * 申请抵押贷款
     */
    @FormUrlEncoded
    @POST("assessment/applyMortgage")
    Observable<ApiResult<Object>> applyMortgage(@Field("name") String name, @Field("phone") String phone,
                                                @Field("buildId") String buildId, @Field("buildName") String buildName,
                                                @Field("cityId") String cityId, @Field("houseArea") String houseArea,
                                                @Field("totalPrice") String totalPrice, @Field("price") String price,
                                                @Field("roomArea") String roomArea, @Field("roomNum") String roomNum,
                                                @Field("hallNum") String hallNum, @Field("toiletNum") String toiletNum,
                                                @Field("toward") String toward, @Field("houseSite") String houseSite,
                                                @Field("floor") String floor, @Field("totalFloor") String totalFloor,
                                                @Field("renovation") String renovation, @Field("dyPrice") String dyPrice,
                                                @Field("totalDyPrice") String totalDyPrice,
                                                @Field("hftDyTotalPrice") String hftDyTotalPrice);

    /**
     * 楼盘价格走势
     */
    @GET("assessment/getPriceTrend")
    Observable<ApiResult<BrokenLineModel>> getPriceTrend(@Query("cityId") String cityId, @Query("id") String id);

    /**
     * 按楼盘名估价
     */
    @GET("assessment/getAssessAllDataByBuildName")
    Observable<ApiResult<AssessmentInfoModel>> getAssessAllDataByBuildName(@Query("cityId") String cityId,
                                                                           @Query("buildName") String buildName);

    /**
     * 热门楼盘
     */
    @GET("assessment/getHotBuildInfoList")
    Observable<ApiResult<AssessmentInfoModel.RoundDataBean>> getHotBuildInfoList(@Query("cityId") String city);

    /**
     * 城市房价走势
     */
    @GET("assessment/cityPriceTrend")
    Observable<ApiResult<AssessmentInfoForNewModel>> cityPriceTrend(@Query("cityId") String cityId);
}
