/*
 * Serializable holder for broker details: name, company name, picture url, an authentication
 * value, archive id, mobile number and a push log time. All seven are strings with plain accessors
 * and no checks.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class PropertyUserVOModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String brokerName;
    private String compName;
    private String brokerUserPicUrl;
    /**
     * propertyAuthentication is text rather than a boolean, so callers compare its value and must
     * treat null as never set.
     */
    private String propertyAuthentication;
    private String brokerArchiveId;
    /**
     * Mobile number is kept unformatted and unchecked.
     */
    private String brokerMobile;
    /**
     * Time kept as text in whatever format was set; parse before comparing.
     */
    private String pushLogTime;

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public String getBrokerUserPicUrl() {
        return brokerUserPicUrl;
    }

    public void setBrokerUserPicUrl(String brokerUserPicUrl) {
        this.brokerUserPicUrl = brokerUserPicUrl;
    }

    public String getPropertyAuthentication() {
        return propertyAuthentication;
    }

    public void setPropertyAuthentication(String propertyAuthentication) {
        this.propertyAuthentication = propertyAuthentication;
    }

    public String getBrokerArchiveId() {
        return brokerArchiveId;
    }

    public void setBrokerArchiveId(String brokerArchiveId) {
        this.brokerArchiveId = brokerArchiveId;
    }

    public String getBrokerMobile() {
        return brokerMobile;
    }

    public void setBrokerMobile(String brokerMobile) {
        this.brokerMobile = brokerMobile;
    }

    public String getPushLogTime() {
        return pushLogTime;
    }

    public void setPushLogTime(String pushLogTime) {
        this.pushLogTime = pushLogTime;
    }
}
