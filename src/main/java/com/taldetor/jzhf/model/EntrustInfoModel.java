/*
 * Holds eight String fields for one record, each read and written through its own getter and
 * setter with no validation, defaults or derived values, so every field stays null until set.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class EntrustInfoModel implements Serializable {
    /**
     * Fixed at 1 so Java serialization keeps reading earlier streams after fields change; fields
     * missing from a stream come back null.
     */
    private static final long serialVersionUID = 1L;

    private String caseType;
    private String pushLogId;
    private String caseSubject;
    /**
     * JavaBeans property tools derive the name broberComitionRage from these accessors, and
     * EntrustUsersBean uses the same spelling, so renaming it here alone makes the two differ.
     */
    private String broberComitionRage;
    private String pushLogTime;
    private String pushStatus;
    private String recomHouseStatus;
    /**
     * recomHouseStatus and seeStatus also appear as Strings on Detabean, and pushLogId and
     * pushStatus on EntrustUsersBean; no code here links the copies.
     */
    private String seeStatus;

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getPushLogId() {
        return pushLogId;
    }

    public void setPushLogId(String pushLogId) {
        this.pushLogId = pushLogId;
    }

    public String getCaseSubject() {
        return caseSubject;
    }

    public void setCaseSubject(String caseSubject) {
        this.caseSubject = caseSubject;
    }

    public String getBroberComitionRage() {
        return broberComitionRage;
    }

    public void setBroberComitionRage(String broberComitionRage) {
        this.broberComitionRage = broberComitionRage;
    }

    public String getPushLogTime() {
        return pushLogTime;
    }

    public void setPushLogTime(String pushLogTime) {
        this.pushLogTime = pushLogTime;
    }

    public String getPushStatus() {
        return pushStatus;
    }

    public void setPushStatus(String pushStatus) {
        this.pushStatus = pushStatus;
    }

    public String getRecomHouseStatus() {
        return recomHouseStatus;
    }

    public void setRecomHouseStatus(String recomHouseStatus) {
        this.recomHouseStatus = recomHouseStatus;
    }

    public String getSeeStatus() {
        return seeStatus;
    }

    public void setSeeStatus(String seeStatus) {
        this.seeStatus = seeStatus;
    }
}
