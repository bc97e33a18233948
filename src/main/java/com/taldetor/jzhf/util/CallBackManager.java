/*
 * Lazily created singleton holding a map from event name to CallBack. The static map is created
 * only on the first getInstance call, so it is null before then.
 */
package com.taldetor.jzhf.util;

import com.taldetor.jzhf.jsdata.CallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 回调管理类
 */

public class CallBackManager {

    public static CallBackManager mInstance;
    public static Map<String,CallBack> callBackMap;

    private CallBackManager(){

    }

    public static CallBackManager getInstance(){
        if (mInstance==null) {
            callBackMap = new HashMap<>();
            mInstance = new CallBackManager();
        }
        return mInstance;
    }

    /**
     * Adding under an existing event name replaces the earlier callback.
     */
    public void addCallback(String eventName, CallBack callback){
        callBackMap.put(eventName,callback);
    }

    /**
     * Returns null for a name that was never added.
     */
    public CallBack getCallback(String eventName){
        return callBackMap.get(eventName);
    }
}
