package com.taldetor.jzhf.yunxin.data;

import com.taldetor.jzhf.model.ApiResult;
import com.taldetor.jzhf.yunxin.model.CustomerQuestionModel;
import com.taldetor.jzhf.yunxin.model.ImChatResultModel;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * IM常用语、客服问题的api接口
 */

public interface ImChatService {

    /**
     * 常用语
     */
    @GET("imChat/getImChatWords")
    Observable<ApiResult<ImChatResultModel>> getImChatWords(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize,
                                                            @Query("youyouUserId") String youyouUserId);

    /**
     * 客服常见问题
     */
    @GET("imChat/getCustomerQuestion")
    Observable<ApiResult<CustomerQuestionModel>> getCustomerQuestion(@Query("questionType") String questionType,
                                                                     @Query("status") int status);

    /**
     * 回复聊天
     */
    @POST("imChat/replyChart")
    Observable<ApiResult<Object>> replyChart(@Body Map<String, Object> map);

    /**
     * 修改常用语
     */
    @FormUrlEncoded
    @POST("imChat/updateImChatWords")
    Observable<ApiResult<Object>> updateImChatWords(@Field("wordsTemplate") String wordsTemplate, @Field("wordId") String wordId,
                                                    @Field("youyouUserId") String youyouUserId);

    /**
     * 添加常用语
     */
    @FormUrlEncoded
    @POST("imChat/createImChat")
    Observable<ApiResult<Object>> createImChat(@Field("wordsTemplate") String wordsTemplate,
                                               @Field("youyouUserId") String youyouUserId);
}
