package com.taldetor.jzhf.data.api;

import com.taldetor.jzhf.model.AlipayResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 支付宝下单的api接口
 */

public interface AlipayService {

    /**
     * 支付宝订单信息
     */
    @FormUrlEncoded
    @POST("alipay/getpayresult")
    Observable<AlipayResult> getpayresult(@Field("userId") String userId, @Field("cityId") String cityId,
                                          @Field("payType") String payType, @Field("productProce") String productProce,
                                          @Field("busiType") String busiType, @Field("accNo") String accNo,
                                          @Field("insertField") String insertField);
}
