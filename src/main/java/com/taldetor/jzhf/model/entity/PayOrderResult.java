/*
 * Serializable bean holding the six String values of a prepared payment order, with plain getters
 * and setters; nothing is checked or transformed on the way in or out.
 */
package com.taldetor.jzhf.model.entity;

import java.io.Serializable;

public class PayOrderResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private String partnerid;
    private String prepayid;
    private String payPackage;
    private String noncestr;
    /**
     * The timestamp is text rather than a number, so it is passed on exactly as received.
     */
    private String timestamp;
    /**
     * The sign is stored as given; no signature is computed or checked in this class.
     */
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPayPackage() {
        return payPackage;
    }

    public void setPayPackage(String payPackage) {
        this.payPackage = payPackage;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
