/*
 * Singleton repository that forwards entrust-result, house-detail, red-package and coupon requests
 * to EntrustService. Each reply goes through the inherited transform, so status 1 yields the
 * payload and other statuses become typed errors.
 */
package com.taldetor.jzhf.data.repository;

import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.api.EntrustService;
import com.taldetor.jzhf.model.EntrustResultModel;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.RedPackageNumModel;

import rx.Observable;

/**
 * Function: 查看委托结果
 */
public class EntrustResultRepository extends DataRepository {
    private static EntrustResultRepository sInstance;

    /**
     * Creates the instance on first call. No constructor is declared, so the implicit public one
     * also lets other code build separate instances.
     */
    public static EntrustResultRepository getInstance() {
        if (sInstance == null) {
            sInstance = new EntrustResultRepository();
        }
        return sInstance;

    }

    public Observable<EntrustResultModel> getEntrustResultModel(String cityId,String userId,String houseId) {
        return transform(RetrofitFactory.createTestService(EntrustService.class)
                .getEntrustHouseInfo(cityId,userId,houseId));
    }

    public Observable<HouseDetailsModel> getHouseDetailsInfo(String cityId, String houseId, String userId, String sourceType, String type) {
        return transform(RetrofitFactory.createTestService(EntrustService.class).getHouseDetailsInfo(cityId, houseId, userId, sourceType, type));
    }

    public Observable<RedPackageNumModel> getRedpackages(String cityId, String userId) {
        return transform(RetrofitFactory.createTestService(EntrustService.class).getRedpackages(cityId, userId));
    }

    /**
     * Typed as Object: with no data in the reply, transform emits a bare Object, so only success
     * versus error carries meaning for callers.
     */
    public Observable<Object> giftCoupon(String cityId, String houseId, String contactmobile) {
        return transform(RetrofitFactory.createTestService(EntrustService.class).giftCoupon(cityId, houseId, contactmobile));
    }
}
