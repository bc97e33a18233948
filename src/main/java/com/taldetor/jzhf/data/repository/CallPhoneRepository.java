/*
 * Uploads one call record: callPhoneInfo unpacks a CallPhoneInfoBody into the arguments of a
 * single CallPhoneService request and passes the resulting Observable through DataRepository's
 * transform.
 */
package com.taldetor.jzhf.data.repository;

import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.api.CallPhoneService;
import com.taldetor.jzhf.model.CallPhoneInfoBody;

import rx.Observable;

/**
 * 通话相关信息repository
 */


public class CallPhoneRepository extends DataRepository {
    private static CallPhoneRepository instance ;
    private CallPhoneRepository() {

    }
    public static CallPhoneRepository getInstance() {
        if (instance == null) {
            instance = new CallPhoneRepository();
        }
        return instance;
    }

    /**
     * 上传通话信息
     */
    public Observable<Object> callPhoneInfo(CallPhoneInfoBody data) {
        // The body's ten fields are passed by position, so data must be non-null and this order
        // must match uploadCallInfo's parameters.
        return transform(RetrofitFactory.createTestService(CallPhoneService.class).uploadCallInfo(data.getCallType(), data.getCityId(),
                data.getCallImid(),data.getCalledImid(),
                data.getStartTime(),data.getCallLength(),data.getCallSource(),data.getResource(),data.getCaseId(),data.getCaseType()));

    }


}
