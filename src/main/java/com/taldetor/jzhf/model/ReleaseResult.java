/*
 * Carries two boolean flags, payIntentionMoney and type, with the Strings info, intentionMoney and
 * url.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class ReleaseResult implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both flags are primitives, so an unset result reads false for each. Their getters use the
     * get prefix, getPayIntentionMoney and getType, rather than is.
     */
    private boolean payIntentionMoney;
    private boolean type;
    private String info;
    /**
     * intentionMoney is text, so any amount needs parsing by the caller.
     */
    private String intentionMoney;
    private String url;

    public boolean getPayIntentionMoney() {
        return payIntentionMoney;
    }

    public void setPayIntentionMoney(boolean payIntentionMoney) {
        this.payIntentionMoney = payIntentionMoney;
    }

    public boolean getType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getIntentionMoney() {
        return intentionMoney;
    }

    public void setIntentionMoney(String intentionMoney) {
        this.intentionMoney = intentionMoney;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
