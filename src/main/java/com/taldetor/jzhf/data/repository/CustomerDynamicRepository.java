/*
 * Fetches customer-dynamic data through the inherited reply transforms and keeps the last model
 * fetched in one in-memory Optional. saveCustomerDynamic fills that cache. getCustomerDynamic
 * emits the cached value, then a fresh fetch, and filters the result list by behavior type. The
 * cache is shared by every caller of the single instance, since both fetch paths overwrite it.
 * getStoreCount and saveCustBehavior pass straight through to the service, the latter under
 * transformForData's errCode rules.
 */
package com.taldetor.jzhf.data.repository;

import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.api.CustomerDynamicService;
import com.taldetor.jzhf.model.CustomerDynamicModel;
import com.taldetor.jzhf.model.StoreCountModel;
import com.taldetor.jzhf.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Function:客户动态
 */
public class CustomerDynamicRepository extends DataRepository{

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static CustomerDynamicRepository INSTANCE;

    private CustomerDynamicRepository(){}

    public static CustomerDynamicRepository getInstance() {
        if (INSTANCE == null){
            INSTANCE = new CustomerDynamicRepository();
        }
        return INSTANCE;
    }

    /**
     * Starts empty, so the cached branch of getCustomerDynamic emits nothing until a fetch
     * succeeds; both fetch paths replace it and no shown code clears it.
     */
    private Optional<CustomerDynamicModel> mCustomerDynamicModelOptional = Optional.empty();

    /**
     * 保存客户动态
     */
    public Observable<CustomerDynamicModel> saveCustomerDynamic() {
        // Null models are dropped before caching, so every Optional stored here is present and the
        // later isPresent filter passes each item.
        return transform(RetrofitFactory.createTestService(CustomerDynamicService.class)
            .getCustomerDynamic("1"))
            .filter(customerDynamicModel -> customerDynamicModel != null)
            .map(customerDynamicModel -> {
                mCustomerDynamicModelOptional = Optional.of(customerDynamicModel);
                return mCustomerDynamicModelOptional;
            })
            .filter(Optional::isPresent)
            .map(Optional::get);
    }

    /**
     * Any error yields an empty list, even when a model is cached. Example: cache holds A and the
     * fetch fails, so takeLast never emits and onErrorReturn gives []. A null result list or a
     * null behavior type also raises an error and ends the same way.
     */
    public Observable<List<CustomerDynamicModel.ResultListBean>> getCustomerDynamic(String behaviorType) {
        // Observable.just reads the cached field when this method is called, not at subscription.
        // When the cache is filled, only the last model present (the fresh one, if any) reaches the
        // list.
        return Observable.concat(Observable.just(mCustomerDynamicModelOptional)
                        , transform(RetrofitFactory.createTestService(CustomerDynamicService.class)
                            .getCustomerDynamic("1"))
                            .filter(customerDynamicModel -> customerDynamicModel != null)
                            .map(customerDynamicModel -> {
                                mCustomerDynamicModelOptional = Optional.of(customerDynamicModel);
                                return mCustomerDynamicModelOptional;
                            })
                    )
                .filter(Optional::isPresent)
                .map(Optional::get)
                .takeLast(1)
                .map(customerDynamicModel -> customerDynamicModel.getResultList())
                .flatMapIterable(list -> list)
                .filter(resultListBean -> resultListBean.getBehaviorType().equals(behaviorType))
                .toList()
                .onErrorReturn(e -> new ArrayList<>());
    }

    /**
     * Goes through transform, so a status-1 reply yields the count model and any other status
     * becomes a typed error.
     */
    public Observable<StoreCountModel> getStoreCount(String cityId, String userId, String archiveId, String broViewType) {
        return transform(RetrofitFactory.createTestService(CustomerDynamicService.class)
            .getStoreCount(cityId, userId, archiveId, broViewType));
    }

    /**
     * 保存客户行为
     */
    public Observable<Object> saveCustBehavior(Map<String, String> paramMap) {
        // Each field is read from paramMap by its exact key, spelled as written here, so a missing
        // key sends null for that argument.
        return transformForData(RetrofitFactory.createTestService(CustomerDynamicService.class)
                .saveCustBehavior(
                        paramMap.get("cityId")
                        , paramMap.get("sourceType"), paramMap.get("cUserId"), paramMap.get("caseId")
                        , paramMap.get("caseType"), paramMap.get("intentionalityScore")
                        , paramMap.get("behaviorType"), paramMap.get("behaviorContent"), paramMap.get("residenceTime")
                        , paramMap.get("pirceUnit"), paramMap.get("intentionalityRegionId")
                        , paramMap.get("intentionalityRegionName"), paramMap.get("intentionalityRoom")
                        , paramMap.get("intentionalityHousePrice"), paramMap.get("ownerArchiveId")
                        , paramMap.get("plateformType")));
    }

}
