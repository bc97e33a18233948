/*
 * Serializable holder for the fields of a payment order result, all kept as strings exactly as
 * set, with no validation, parsing or signing logic here.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class PayOrderResult implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * outTradeNo and tradeNo are separate fields; nothing here links or compares them.
     */
    private String outTradeNo;
    private String partnerId;
    private String prepayId;
    private String paypackage;
    private String nonceStr;
    /**
     * timeStamp is a String, so it is passed on as text and never converted to a number here.
     */
    private String timeStamp;
    /**
     * sign and paramSign are two separate values; this class neither computes nor checks either
     * one.
     */
    private String sign;
    private String tradeNo;
    private String paramSign;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    /**
     * Java reserves the word package, so no field can take that exact name.
     */
    public String getPaypackage() {
        return paypackage;
    }

    public void setPaypackage(String paypackage) {
        this.paypackage = paypackage;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getParamSign() {
        return paramSign;
    }

    public void setParamSign(String paramSign) {
        this.paramSign = paramSign;
    }
}
