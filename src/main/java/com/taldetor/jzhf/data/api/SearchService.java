package com.taldetor.jzhf.data.api;

import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.ApiResult;
import com.taldetor.jzhf.model.SearchBuildModel2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 楼盘接口
 */
public interface SearchService {

    /**
     * 根据关键字和类型进行搜索
     * @param cityId 城市id
     * @param key 关键字
     * @param caseType 房源类型
     * @param pageNum 页码
     * @return searchBuildModelObservable
     */
    @GET("secondHouseManager/getBuildCompletionAction")
    Observable<ApiResult<SearchBuildModel2>> searchBuild(
                                              @Query("cityId") String cityId,
                                              @Query("keyWord") String key,
                                              @Query("caseType") String caseType,
                                              @Query("pageNum") String pageNum);

    /**
     * 根据关键字,城市进行搜索
     * @param cityId 城市id
     * @param keyWord 关键字
     * @param pageNum 页码
     * @return searchBuildModelObservable
     */
    @GET("secondHouseManager/getBuildListAction")
    Observable<ApiResult<SearchBuildModel2>> searchBuildNotType(
            @Query("cityId") String cityId,
            @Query("keyWord") String keyWord,
            @Query("pageNum") String pageNum);

    /**
     * 根据经纪人id获取经纪人信息
     * @param archiveId 经纪人id
     * @return agentModelObservable
     */
    @GET("archiveManager/getBrokerContactInfo")
    Observable<ApiResult<AgentModel>> searchAgentById(@Query("archiveId") String archiveId);

    /**
     * 根据电话获取经纪人信息
     * @param brokerMobile 电话
     * @param cityId 城市id
     * @return agentModelObservable
     */
    @GET("archiveManager/getBrokerInfo")
    Observable<ApiResult<AgentModel>> searchAgentByTel(@Query("brokerMobile") String brokerMobile,
                                                       @Query("cityId") String cityId);

    //VR评价结果提交
    @FormUrlEncoded
    @POST("custVRDaiKan/vrServiceEva")
    Observable<ApiResult<Object>> vrServiceEva(@Field("archiveId") String archiveId,
                                               @Field("caseId") String caseId,
                                               @Field("caseType") String caseType,
                                               @Field("cityId") String cityId,
                                               @Field("evaContent") String evaContent,
                                               @Field("evaStar") String evaStar,
                                               @Field("evaTagIndex") String evaTagIndex,
                                               @Field("wxId") String wxId);

}
