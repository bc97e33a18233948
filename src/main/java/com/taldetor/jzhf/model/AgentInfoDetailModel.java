/*
 * Holds one agent's profile details as fifteen string fields, each stored and returned unchanged
 * by its own getter and setter. Counts, years, star levels and flags are all kept as text, so any
 * arithmetic or yes/no test needs parsing by the caller, and every field reads null until set. The
 * fixed serialVersionUID keeps serialized instances compatible as long as it stays 1.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class AgentInfoDetailModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userName;
    private String userPhoto;
    private String deptName;
    private String regName;
    /**
     * starLevel is a String, so comparing levels with compareTo orders them by characters, and
     * "10" sorts before "9".
     */
    private String starLevel;
    private String entryYear;
    private String joinYouyouDay;
    /**
     * servicNum and dkNum are counts held as text; Integer.parseInt on them throws
     * NumberFormatException when a value is empty or non-numeric.
     */
    private String servicNum;
    private String dkNum;
    private String userSex;
    /**
     * isAttention is a String, not a boolean, so it must be compared against the expected text
     * rather than tested directly; null means it was never set.
     */
    private String isAttention;
    private String cityId;
    private String archiveId;
    /**
     * serviceRegs is one string, not a list; any splitting into several entries is left to the
     * caller.
     */
    private String serviceRegs;
    private String brokerIDInformationWebLinks;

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

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getRegName() {
        return regName;
    }

    public void setRegName(String regName) {
        this.regName = regName;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getEntryYear() {
        return entryYear;
    }

    public void setEntryYear(String entryYear) {
        this.entryYear = entryYear;
    }

    public String getJoinYouyouDay() {
        return joinYouyouDay;
    }

    public void setJoinYouyouDay(String joinYouyouDay) {
        this.joinYouyouDay = joinYouyouDay;
    }

    public String getServicNum() {
        return servicNum;
    }

    public void setServicNum(String servicNum) {
        this.servicNum = servicNum;
    }

    public String getDkNum() {
        return dkNum;
    }

    public void setDkNum(String dkNum) {
        this.dkNum = dkNum;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    public String getServiceRegs() {
        return serviceRegs;
    }

    public void setServiceRegs(String serviceRegs) {
        this.serviceRegs = serviceRegs;
    }

    public String getBrokerIDInformationWebLinks() {
        return brokerIDInformationWebLinks;
    }

    public void setBrokerIDInformationWebLinks(String brokerIDInformationWebLinks) {
        this.brokerIDInformationWebLinks = brokerIDInformationWebLinks;
    }
}
