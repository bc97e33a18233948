/*
 * Bundles one boolean, four strings and one double in a serializable bean. The primitive fields
 * start at false and 0.0 rather than null, so an unset value cannot be told apart from a real
 * false or zero.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class EntrustResultModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean collect;
    private String callType;
    private String buyMemberTip;
    private String downHftMobileUrl;
    private String isMember;
    /**
     * A double, so binary rounding applies: for example 0.1 + 0.2 gives 0.30000000000000004, which
     * matters if this value is summed or tested for equality.
     */
    private double surplusMoney;

    public boolean getCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getBuyMemberTip() {
        return buyMemberTip;
    }

    public void setBuyMemberTip(String buyMemberTip) {
        this.buyMemberTip = buyMemberTip;
    }

    public String getDownHftMobileUrl() {
        return downHftMobileUrl;
    }

    public void setDownHftMobileUrl(String downHftMobileUrl) {
        this.downHftMobileUrl = downHftMobileUrl;
    }

    public String getIsMember() {
        return isMember;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public double getSurplusMoney() {
        return surplusMoney;
    }

    public void setSurplusMoney(double surplusMoney) {
        this.surplusMoney = surplusMoney;
    }
}
