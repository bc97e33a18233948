/*
 * Wraps one callback name string, fixed at construction because no setter exists; the object can
 * be passed through Java serialization.
 */
package com.taldetor.jzhf.jsdata;

import java.io.Serializable;

/**
 * 网页JS回调：回调函数名
 */
public class CallBack implements Serializable {
    private static final long serialVersionUID = 1L;

    private String callbackName;

    public CallBack(String callbackName) {
        this.callbackName = callbackName;
    }

    public String getCallbackName() {
        return callbackName;
    }
}
