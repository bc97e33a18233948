/*
 * Fetches a payment result from an endpoint whose base URL the caller supplies. The Observable
 * runs its request on the RxJava io scheduler and delivers on the Android main thread, so
 * subscribers may touch views directly.
 */
package com.taldetor.jzhf.data.repository;

import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.api.AlipayService;
import com.taldetor.jzhf.model.AlipayResult;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 支付宝相关repository
 */
@Deprecated
public class AlipayRepository{

    private static AlipayRepository instance ;
    private AlipayRepository() {

    }

    public static AlipayRepository getInstance() {
        if (instance == null) {
            instance = new AlipayRepository();
        }
        return instance;
    }

    /**
     * 查询支付结果
     *
     */
    public Observable<AlipayResult> getAlipay(String url, String userId, String cityId,String payType, String productProce, String busiType, String accNo, String insertField) {
        // A new service is built from url on every call, so each query may target a different
        // host.
        return RetrofitFactory.createCustomizeUrlService(AlipayService.class, url).getpayresult(userId,cityId,payType,productProce,busiType,accNo,insertField)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
