/*
 * Sends release checks to ReleaseService. Each call takes the city id from CommonRepository's
 * current location and the user id from PersonalRepository's saved user, so both must be set
 * before either method is called.
 */
package com.taldetor.jzhf.data.repository;

import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.api.ReleaseService;
import com.taldetor.jzhf.model.ReleaseResult;
import com.taldetor.jzhf.model.TipMsgAndTypeModel;

import rx.Observable;

public class ReleaseRepository extends DataRepository {
    private static ReleaseRepository instance = null;

    public static ReleaseRepository getInstance() {
        if (instance == null) {
            instance = new ReleaseRepository();
        }
        return instance;
    }

    private ReleaseRepository() {
    }

    public Observable<ReleaseResult> isRequestRepeat(boolean fromModifyBuyPhone, String buyMobile) {
        // fromModifyBuyPhone is sent as "1" for true and "0" for false.
        return transform(RetrofitFactory.createTestService(ReleaseService.class).isReqestRepeat(CommonRepository.getInstance().getCurrentLocate().getCityID(), PersonalRepository.getInstance().getUserInfos().getUserId(), fromModifyBuyPhone ? "1" : "0", buyMobile));
    }

    public Observable<TipMsgAndTypeModel> checkUnionEntrust(String buyTel, String buildId, String houseName, String buyPrice, String buyArea, String buyHuxing, String buyCcode, String floorLevel) {
        // The buy details follow city and user id and are sent as given, without encryption.
        return transform(RetrofitFactory.createTestService(ReleaseService.class).checkUnionEntrust(CommonRepository.getInstance().getCurrentLocate().getCityID(), PersonalRepository.getInstance().getUserInfos().getUserId(), buyTel, buildId, houseName, buyPrice, buyArea, buyHuxing, buyCcode, floorLevel));
    }
}
