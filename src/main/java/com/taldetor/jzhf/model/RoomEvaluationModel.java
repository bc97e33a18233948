/*
 * Holds one room evaluation record as plain string fields that are set and read through accessors.
 * The only behaviour is in the take-time getter, which returns a dash for null or empty values.
 * Every field, the counts included, is kept as a String, so callers that need numbers must parse
 * them. Setters do no validation: whatever they receive, null included, is returned unchanged by
 * the matching getter, except for takeTime.
 */
package com.taldetor.jzhf.model;

import android.text.TextUtils;

public class RoomEvaluationModel {
    private String archiveId;
    /**
     * This and the other count fields arrive as text and are never converted to numbers in this
     * class.
     */
    private String brokerDkCount;
    private String coreInfo;
    private String fitmentInfo;
    private String monthDkCount;
    private String roomInfo;
    /**
     * May be null or empty; getTakeTime hides both cases behind a dash instead of returning them.
     */
    private String takeTime;
    private String taxInfo;
    private String totalDkCount;
    private String userMobile;
    private String userName;
    private String userPhoto;
    private String evaluationUrl;

    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    public String getBrokerDkCount() {
        return brokerDkCount;
    }

    public void setBrokerDkCount(String brokerDkCount) {
        this.brokerDkCount = brokerDkCount;
    }

    public String getCoreInfo() {
        return coreInfo;
    }

    public void setCoreInfo(String coreInfo) {
        this.coreInfo = coreInfo;
    }

    public String getFitmentInfo() {
        return fitmentInfo;
    }

    public void setFitmentInfo(String fitmentInfo) {
        this.fitmentInfo = fitmentInfo;
    }

    public String getMonthDkCount() {
        return monthDkCount;
    }

    public void setMonthDkCount(String monthDkCount) {
        this.monthDkCount = monthDkCount;
    }

    public String getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(String roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length string, so a stored "" or null reads
     * back as "-", while "2" reads back unchanged. The field itself is not modified, so
     * setTakeTime(null) followed by this call still yields "-".
     */
    public String getTakeTime() {
        if(TextUtils.isEmpty(takeTime)){
            return "-";
        }
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getTaxInfo() {
        return taxInfo;
    }

    public void setTaxInfo(String taxInfo) {
        this.taxInfo = taxInfo;
    }

    public String getTotalDkCount() {
        return totalDkCount;
    }

    public void setTotalDkCount(String totalDkCount) {
        this.totalDkCount = totalDkCount;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getEvaluationUrl() {
        return evaluationUrl;
    }

    public void setEvaluationUrl(String evaluationUrl) {
        this.evaluationUrl = evaluationUrl;
    }
}
