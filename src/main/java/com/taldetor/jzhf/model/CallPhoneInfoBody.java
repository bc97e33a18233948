/*
 * Carries the fields of one phone-call record as a serializable bean: call type, city, caller and
 * called ids, start time, length, source, resource, case id and type, and device type. Accessors
 * only store and return their field, with no validation or conversion.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class CallPhoneInfoBody implements Serializable {
    private static final long serialVersionUID = 1L;

    private String callType;
    private String cityId;
    private String callImid;
    private String calledImid;
    /**
     * Kept as raw text with no parsing, so any date format check has to happen where the string is
     * built or read.
     */
    private String startTime;
    /**
     * The only numeric field: a long that reads 0 when unset, so a zero length and a missing one
     * look alike; its unit is not fixed anywhere in this class.
     */
    private long callLength;
    private String callSource;
    private String resource;
    private String caseId;
    private String caseType;
    private String deviceType;

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCallImid() {
        return callImid;
    }

    public void setCallImid(String callImid) {
        this.callImid = callImid;
    }

    public String getCalledImid() {
        return calledImid;
    }

    public void setCalledImid(String calledImid) {
        this.calledImid = calledImid;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public long getCallLength() {
        return callLength;
    }

    public void setCallLength(long callLength) {
        this.callLength = callLength;
    }

    public String getCallSource() {
        return callSource;
    }

    public void setCallSource(String callSource) {
        this.callSource = callSource;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
