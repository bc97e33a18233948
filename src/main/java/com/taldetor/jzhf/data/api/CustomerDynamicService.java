package com.taldetor.jzhf.data.api;

import com.taldetor.jzhf.model.ApiResult;
import com.taldetor.jzhf.model.ApiResultData;
import com.taldetor.jzhf.model.CustomerDynamicModel;
import com.taldetor.jzhf.model.StoreCountModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 客户动态相关的api接口
 */

public interface CustomerDynamicService {

    /**
     * 客户动态配置
     */
    @GET("customerDynamic/getCustomerDynamic")
    Observable<ApiResult<CustomerDynamicModel>> getCustomerDynamic(@Query("status") String status);

    /**
     * 门店统计
     */
    @GET("customerDynamic/getStoreCount")
    Observable<ApiResult<StoreCountModel>> getStoreCount(@Query("cityId") String cityId, @Query("userId") String userId,
                                                         @Query("archiveId") String archiveId,
                                                         @Query("broViewType") String broViewType);

    /**
     * 保存客户行为
     */
    @FormUrlEncoded
    @POST("customerDynamic/saveCustBehavior")
    Observable<ApiResultData<Object>> saveCustBehavior(@Field("cityId") String cityId, @Field("sourceType") String sourceType,
                                                       @Field("cUserId") String cUserId, @Field("caseId") String caseId,
                                                       @Field("caseType") String caseType,
                                                       @Field("intentionalityScore") String intentionalityScore,
                                                       @Field("behaviorType") String behaviorType,
                                                       @Field("behaviorContent") String behaviorContent,
                                                       @Field("residenceTime") String residenceTime,
                                                       @Field("pirceUnit") String pirceUnit,
                                                       @Field("intentionalityRegionId") String intentionalityRegionId,
                                                       @Field("intentionalityRegionName") String intentionalityRegionName,
                                                       @Field("intentionalityRoom") String intentionalityRoom,
                                                       @Field("intentionalityHousePrice") String intentionalityHousePrice,
                                                       @Field("ownerArchiveId") String ownerArchiveId,
                                                       @Field("plateformType") String plateformType);
}
