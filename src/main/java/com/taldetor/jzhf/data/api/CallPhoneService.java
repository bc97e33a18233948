package com.taldetor.jzhf.data.api;

import com.taldetor.jzhf.model.ApiResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 通话记录的api接口
 */

public interface CallPhoneService {

    /**
     * 上传通话记录
     */
    @FormUrlEncoded
    @POST("callManager/uploadCallInfo")
    Observable<ApiResult<Object>> uploadCallInfo(@Field("callType") String callType, @Field("cityId") String cityId,
                                                 @Field("callImid") String callImid, @Field("calledImid") String calledImid,
                                                 @Field("startTime") String startTime, @Field("callLength") long callLength,
                                                 @Field("callSource") String callSource, @Field("resource") String resource,
                                                 @Field("caseId") String caseId, @Field("caseType") String caseType);
}
