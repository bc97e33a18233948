/*
 * Sends a sheild request to SheildService in two forms and returns the result of the inherited
 * transformWithInfo.
 */
package com.taldetor.jzhf.data.repository;

import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.api.SheildService;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;

import rx.Observable;

public class SheildRepository extends DataRepository {

    private static SheildRepository sInstance;

    /**
     * Creates the shared instance on the first call.
     */
    public static SheildRepository getInstance(){
        if (null == sInstance){
            sInstance = new SheildRepository();
        }

        return sInstance;
    }

    public Observable<ResultDataWithInfoModel<Object>> sheild(String agentId, String monitorUid, String mobile, String tag){

        return transformWithInfo(RetrofitFactory.createTestService(SheildService.class).sheild(agentId, monitorUid, mobile, tag));
    }

    /**
     * cancel true sends "2" and false sends "1" as a fifth argument; the four-argument overload
     * sends no such value.
     */
    public Observable<ResultDataWithInfoModel<Object>> sheild(String agentId, String monitorUid, String mobile, String tag, boolean cancel){

        return transformWithInfo(RetrofitFactory.createTestService(SheildService.class).sheild(agentId, monitorUid, mobile, tag, cancel ? "2" : "1"));
    }
}
