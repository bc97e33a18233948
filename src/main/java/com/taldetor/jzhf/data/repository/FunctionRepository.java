/*
 * Sends call-related requests (call type, call tips and several phone-call endpoints) through
 * Functionervice, and each reply goes through transform. Every method reads the logged-in user id
 * from PersonalRepository and the city id from CommonRepository at call time. Both repositories
 * must therefore already hold a user and a current location, or the call throws before any request
 * is built.
 */
package com.taldetor.jzhf.data.repository;

import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.api.Functionervice;
import com.taldetor.jzhf.model.CallTypeModel;
import com.taldetor.jzhf.model.IpCallTipsModel;

import rx.Observable;

public class FunctionRepository extends DataRepository {

    private static FunctionRepository instance;

    private FunctionRepository() {
    }

    public static FunctionRepository getInstance() {
        if (instance == null) {
            instance = new FunctionRepository();
        }
        return instance;
    }

    /**
     * The service receives the caller's four values first, then the logged-in user id,
     * platformType and city id, in that order.
     */
    public Observable<CallTypeModel> getCallType(String houseId, String caseId, String sourceType, String calleePhone, String platformType) {
        return transform(RetrofitFactory.createTestService(Functionervice.class)
                .getCallType(houseId, caseId, sourceType, calleePhone, PersonalRepository.getInstance().getUserInfos().getUserId(), platformType, CommonRepository.getInstance().getCurrentLocate().getCityID()));
    }

    public Observable<IpCallTipsModel> getIpCallTips(String calleePhone) {
        return transform(RetrofitFactory.createTestService(Functionervice.class)
                .getIpCallTips(PersonalRepository.getInstance().getUserInfos().getUserId(), calleePhone,
                        CommonRepository.getInstance().getCurrentLocate().getCityID()));
    }

    /**
     * callerPhone is sent after the city id and the logged-in user id.
     */
    public Observable<Object> ipMobileToBroker(String callerPhone) {
        return transform(RetrofitFactory.createTestService(Functionervice.class).ipMobileToBroker(
                CommonRepository.getInstance().getCurrentLocate().getCityID(),
                PersonalRepository.getInstance().getUserInfos().getUserId(),
                callerPhone
        ));
    }

    /**
     * The userId argument is sent as a second id after the logged-in user id taken from
     * PersonalRepository.
     */
    public Observable<Object> vipCallOwnerPhone(String userId, String caseId, String calleePhone) {
        return transform(RetrofitFactory.createTestService(Functionervice.class)
                .vipCallOwnerPhone(PersonalRepository.getInstance().getUserInfos().getUserId(), userId, caseId, calleePhone
                        , CommonRepository.getInstance().getCurrentLocate().getCityID()));
    }

    /**
     * Unlike vipCallOwnerPhone, the city id comes first in the argument list here.
     */
    public Observable<Object> freeCallOwnerPhone(String userId, String caseId, String calleePhone) {
        return transform(RetrofitFactory.createTestService(Functionervice.class)
                .freeCallOwnerPhone(CommonRepository.getInstance().getCurrentLocate().getCityID(), PersonalRepository.getInstance().getUserInfos().getUserId(), userId, caseId, calleePhone));
    }

    public Observable<Object> callNewHouseIpPhone(String calleePhone) {
        return transform(RetrofitFactory.createTestService(Functionervice.class)
                .callNewHouseIpPhone(
                        PersonalRepository.getInstance().getUserInfos().getUserId(), calleePhone
                        , CommonRepository.getInstance().getCurrentLocate().getCityID()));
    }
}
