/*
 * Keeps four string values in a serializable bean. Each getter returns exactly what its setter
 * stored, and each value is null until set.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class LotteryInfoModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String rulesUrl;
    private String subJect;
    private String smallSubJect;
    /**
     * isSuccessUrl is a string even though its name starts with is. Its accessors are
     * getIsSuccessUrl and setIsSuccessUrl, not a boolean pair.
     */
    private String isSuccessUrl;

    public String getRulesUrl() {
        return rulesUrl;
    }

    public void setRulesUrl(String rulesUrl) {
        this.rulesUrl = rulesUrl;
    }

    public String getSubJect() {
        return subJect;
    }

    public void setSubJect(String subJect) {
        this.subJect = subJect;
    }

    public String getSmallSubJect() {
        return smallSubJect;
    }

    public void setSmallSubJect(String smallSubJect) {
        this.smallSubJect = smallSubJect;
    }

    public String getIsSuccessUrl() {
        return isSuccessUrl;
    }

    public void setIsSuccessUrl(String isSuccessUrl) {
        this.isSuccessUrl = isSuccessUrl;
    }
}
