/*
 * Carries the description of one house for an assessment: location, layout, floors, price and case
 * fields, all held as strings with a getter and setter each. No field is derived from or checked
 * against another, so values that describe the same thing in two ways can disagree, and the reader
 * decides which to use.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class AssessmentModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String buildId;
    private String houseType;
    /**
     * Area is text, so a reader must parse it before any per-unit arithmetic; nothing here
     * enforces a number.
     */
    private String houseArea;
    /**
     * floor and totalfloor are independent strings; no check keeps floor within totalfloor, so a
     * pair like 30 over 18 is stored as given.
     */
    private String floor;
    private String totalfloor;
    /**
     * roomNum, hallNum and toiletNum exist beside houseType; setting the counts does not update
     * houseType, nor the reverse.
     */
    private String roomNum;
    private String hallNum;
    private String toiletNum;
    /**
     * houseTotalPrice, price and rentPrice are three separate strings with no link between them in
     * this class.
     */
    private String houseTotalPrice;
    private String caseId;
    private String caseType;
    private String reSource;
    private String floorBuilding;
    /**
     * toward and orientation are two distinct fields; code that writes one must also write the
     * other if both are read.
     */
    private String toward;
    private String houseNumber;
    private String renovation;
    /**
     * buildName is text kept beside buildId; nothing here looks one up from the other.
     */
    private String buildName;
    private String houseSite;
    /**
     * builtedTime and year are likewise kept apart, each read and written on its own.
     */
    private String builtedTime;
    private String price;
    private String orientation;
    private String year;
    private String rentPrice;

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getTotalfloor() {
        return totalfloor;
    }

    public void setTotalfloor(String totalfloor) {
        this.totalfloor = totalfloor;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getHallNum() {
        return hallNum;
    }

    public void setHallNum(String hallNum) {
        this.hallNum = hallNum;
    }

    public String getToiletNum() {
        return toiletNum;
    }

    public void setToiletNum(String toiletNum) {
        this.toiletNum = toiletNum;
    }

    public String getHouseTotalPrice() {
        return houseTotalPrice;
    }

    public void setHouseTotalPrice(String houseTotalPrice) {
        this.houseTotalPrice = houseTotalPrice;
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

    public String getReSource() {
        return reSource;
    }

    public void setReSource(String reSource) {
        this.reSource = reSource;
    }

    public String getFloorBuilding() {
        return floorBuilding;
    }

    public void setFloorBuilding(String floorBuilding) {
        this.floorBuilding = floorBuilding;
    }

    public String getToward() {
        return toward;
    }

    public void setToward(String toward) {
        this.toward = toward;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getRenovation() {
        return renovation;
    }

    public void setRenovation(String renovation) {
        this.renovation = renovation;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public String getHouseSite() {
        return houseSite;
    }

    public void setHouseSite(String houseSite) {
        this.houseSite = houseSite;
    }

    public String getBuiltedTime() {
        return builtedTime;
    }

    public void setBuiltedTime(String builtedTime) {
        this.builtedTime = builtedTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(String rentPrice) {
        this.rentPrice = rentPrice;
    }
}
