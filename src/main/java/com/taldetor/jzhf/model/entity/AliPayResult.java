/*
 * Holds the two strings read from a result map, a status and a result, with plain getters and
 * setters.
 */
package com.taldetor.jzhf.model.entity;

import java.io.Serializable;
import java.util.Map;

public class AliPayResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private String resultStatus;
    private String result;

    /** From the map the Alipay SDK's payV2 returns. */
    public AliPayResult(Map<String, String> rawResult) {
        // Map.get gives null for a missing key, so an absent entry leaves its field null; a null
        // map throws NullPointerException here.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
