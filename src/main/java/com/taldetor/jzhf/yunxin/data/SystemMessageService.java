package com.taldetor.jzhf.yunxin.data;

import com.taldetor.jzhf.model.ApiResult;
import com.taldetor.jzhf.yunxin.model.SystemMassageResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 系统消息的api接口
 */

public interface SystemMessageService {

    /**
     * 系统消息列表
     */
    @GET("systemMessage/getMessageList")
    Observable<ApiResult<SystemMassageResult>> getMessageList(@Query("pageIndex") String customId, @Query("userId") String userId);

    /**
     * 标记已读
     */
    @FormUrlEncoded
    @POST("systemMessage/setMessageList")
    Observable<ApiResult<Object>> setMessageList(@Field("messageId") String messageId);
}
