package com.taldetor.jzhf.data.api;

import com.taldetor.jzhf.model.AgentInfoDetailModel;
import com.taldetor.jzhf.model.AgentServiceZoneModel;
import com.taldetor.jzhf.model.ApiResult;
import com.taldetor.jzhf.model.AttentionModel;
import com.taldetor.jzhf.model.HouseCollectionModel;
import com.taldetor.jzhf.model.HouseHistoryModel;
import com.taldetor.jzhf.model.NearbyAgentModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 经纪人相关的api接口
 */

public interface AgentService {

    /**
     * 附近的经纪人
     */
    @GET("brokerHome/getNearbyAgentInfo")
    Observable<ApiResult<NearbyAgentModel>> getNearbyAgentInfo(@Query("lng") String lng, @Query("lat") String lat,
                                                               @Query("sCity") String sCity, @Query("pageIndex") String pageIndex,
                                                               @Query("pageSize") String pageSize, @Query("agentType") String agentType);

    /**
     * 关注的经纪人
     */
    @GET("brokerHome/getAttentionList")
    Observable<ApiResult<AttentionModel>> getAttentionList(@Query("userId") String userid, @Query("pageIndex") String pageIndex);

    /**
     * 收藏的房源
     */
    @GET("brokerHome/getHouseCollectionList")
    Observable<ApiResult<HouseCollectionModel>> getHouseCollectionList(@Query("userId") String userid,
                                                                       @Query("pageIndex") String pageIndex);

    /**
     * 浏览过的房源
     */
    @GET("brokerHome/getHouseHistoryList")
    Observable<ApiResult<HouseHistoryModel>> getHouseHistoryList(@Query("userId") String userid, @Query("pageIndex") String pageIndex);

    /**
     * 经纪人详情
     */
    @GET("brokerHome/getAgentInfoById")
    Observable<ApiResult<AgentInfoDetailModel>> getAgentInfoById(@Query("agent_id") String agent_id, @Query("userId") String userId);

    /**
     * 经纪人服务小区
     */
    @GET("brokerHome/getAgentServiceZoneById")
    Observable<ApiResult<AgentServiceZoneModel>> getAgentServiceZoneById(@Query("agent_id") String agent_id,
                                                                         @Query("userId") String userId);

    /**
     * 关注/取消关注经纪人
     */
    @FormUrlEncoded
    @POST("brokerHome/followAgent")
    Observable<ApiResult<Object>> followAgent(@Field("agent_id") String agent_id, @Field("userId") String userId,
                                              @Field("framework") int framework, @Field("remark") String remark);
}
