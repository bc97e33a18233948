/*
 * Serializable holder for a summary of one property in twelve String fields with plain accessors.
 * Nothing is parsed, validated or combined, so numeric-looking values such as area or price stay
 * as sent.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class PropertyShiftImModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String houseBuildName;
    private String houseRoom;
    /**
     * Area is text; parse it and handle null before any arithmetic.
     */
    private String houseArea;
    private String houseUseage;
    /**
     * caseType and coreInfoType are free strings; any set of accepted codes is checked only by the
     * code that reads them.
     */
    private String caseType;
    /**
     * Price stays as received and may not parse as a number; check before converting.
     */
    private String housePrice;
    /**
     * thumbPhoto is a plain string with no check of its form.
     */
    private String thumbPhoto;
    /**
     * houseRoof, houseUnit, houseFloor and houseNum are kept apart, so the caller joins them in
     * whatever order it displays.
     */
    private String houseRoof;
    private String houseUnit;
    private String houseFloor;
    private String houseNum;
    private String coreInfoType;

    public String getHouseBuildName() {
        return houseBuildName;
    }

    public void setHouseBuildName(String houseBuildName) {
        this.houseBuildName = houseBuildName;
    }

    public String getHouseRoom() {
        return houseRoom;
    }

    public void setHouseRoom(String houseRoom) {
        this.houseRoom = houseRoom;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getHouseUseage() {
        return houseUseage;
    }

    public void setHouseUseage(String houseUseage) {
        this.houseUseage = houseUseage;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getHousePrice() {
        return housePrice;
    }

    public void setHousePrice(String housePrice) {
        this.housePrice = housePrice;
    }

    public String getThumbPhoto() {
        return thumbPhoto;
    }

    public void setThumbPhoto(String thumbPhoto) {
        this.thumbPhoto = thumbPhoto;
    }

    public String getHouseRoof() {
        return houseRoof;
    }

    public void setHouseRoof(String houseRoof) {
        this.houseRoof = houseRoof;
    }

    public String getHouseUnit() {
        return houseUnit;
    }

    public void setHouseUnit(String houseUnit) {
        this.houseUnit = houseUnit;
    }

    public String getHouseFloor() {
        return houseFloor;
    }

    public void setHouseFloor(String houseFloor) {
        this.houseFloor = houseFloor;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getCoreInfoType() {
        return coreInfoType;
    }

    public void setCoreInfoType(String coreInfoType) {
        this.coreInfoType = coreInfoType;
    }
}
