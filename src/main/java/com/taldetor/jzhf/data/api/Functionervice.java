package com.taldetor.jzhf.data.api;

import com.taldetor.jzhf.model.ApiResult;
import com.taldetor.jzhf.model.CallTypeModel;
import com.taldetor.jzhf.model.IpCallTipsModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 通话功能相关的api接口
 */

public interface Functionervice {

    /**
     * 拨打方式
     */
    @GET("callManager/getCallType")
    Observable<ApiResult<CallTypeModel>> getCallType(@Query("houseId") String houseId, @Query("caseId") String caseId,
                                                     @Query("sourceType") String sourceType, @Query("calleePhone") String calleePhone,
                                                     @Query("userId") String userId, @Query("platformType") String platformType,
                                                     @Query("cityId") String cityId);

    /**
     * IP电话提示
     */
    @GET("callManager/getIpCallTips")
    Observable<ApiResult<IpCallTipsModel>> getIpCallTips(@Query("userId") String userId, @Query("calleePhone") String calleePhone,
                                                         @Query("cityId") String cityId);

    /**
     * IP电话联系经纪人
     */
    @FormUrlEncoded
    @POST("callManager/ipMobileToBroker")
    Observable<ApiResult<Object>> ipMobileToBroker(@Field("cityId") String cityId, @Field("userId") String userId,
                                                   @Field("callerPhone") String callerPhone);

    /**
     * VIP拨打业主电话
     */
    @FormUrlEncoded
    @POST("callManager/vipCallOwnerPhone")
    Observable<ApiResult<Object>> vipCallOwnerPhone(@Field("youyouUserId") String youyouUserId, @Field("userId") String userId,
                                                    @Field("caseId") String caseId, @Field("calleePhone") String calleePhone,
                                                    @Field("cityId") String cityId);

    /**
     * 免费拨打业主电话
     */
    @FormUrlEncoded
    @POST("callManager/freeCallOwnerPhone")
    Observable<ApiResult<Object>> freeCallOwnerPhone(@Field("cityId") String cityId, @Field("youyouUserId") String youyouUserId,
                                                     @Field("userId") String userId, @Field("caseId") String caseId,
                                                     @Field("calleePhone") String calleePhone);

    /**
     * 新房IP电话
     */
    @FormUrlEncoded
    @POST("callManager/callNewHouseIpPhone")
    Observable<ApiResult<Object>> callNewHouseIpPhone(@Field("userId") String userId, @Field("calleePhone") String calleePhone,
                                                      @Field("cityId") String cityId);
}
