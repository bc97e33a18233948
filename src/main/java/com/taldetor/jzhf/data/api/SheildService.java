/*
 * Declares the shield/saveShield GET in two overloads. Both send userId, shieldUserId, status and
 * fromSource as URL query values.
 */
package com.taldetor.jzhf.data.api;

import com.taldetor.jzhf.model.ApiResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 屏蔽对方
 */
public interface SheildService {
    //屏蔽对方接口
    @GET("shield/saveShield")
    Observable<ApiResult<Object>> sheild(@Query("userId") String userId,
                               @Query("shieldUserId") String shieldUserId,
                               @Query("status") String status,
                               @Query("fromSource") String fromSource);

    /**
     * Adds fromInterface to the query. The four-argument overload omits that key, and passing null
     * here omits it too, because Retrofit skips null queries.
     */
    @GET("shield/saveShield")
    Observable<ApiResult<Object>> sheild(@Query("userId") String userId,
                                         @Query("shieldUserId") String shieldUserId,
                                         @Query("status") String status,
                                         @Query("fromSource") String fromSource,
                                         @Query("fromInterface") String fromInterface);
}
