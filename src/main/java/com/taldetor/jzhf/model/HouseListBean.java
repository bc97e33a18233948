/*
 * Holds one listing row as 49 independent fields, almost all Strings, with a no-argument
 * constructor, a positional all-fields constructor, plain getters and setters, and one derived
 * check, hadDecorationVR. Values come in through the big constructor or field by field through
 * setters, and go out through getters. No method validates, trims or converts a value, so nulls
 * and raw text pass through unchanged. The object is Serializable, so its field set is part of any
 * stored or transferred form.
 */
package com.taldetor.jzhf.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 房源列表的一项，存于表 HOUSE_LIST_BEAN
 */
public class HouseListBean implements Serializable {
    /**
     * Kept at 1L while fields change, so Java serialization reads older data by matching field
     * names and leaves fields missing from that data at null, false or 0; changing a primitive
     * field's type makes older data fail to read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every String field starts as null and stays null unless the constructor or its setter
     * supplies a value; no field has a default text.
     */
    private String caseType;
    private String thumbUrl;
    private String houseSubject;
    private String tag;
    private String houseUseageCn;
    /**
     * houseRoom, houseHall, houseWei and houseArea are kept as text, so counting, comparing or
     * summing them needs a parse in the calling code, which must handle null and non-numeric text.
     */
    private String houseRoom;
    private String houseHall;
    private String houseWei;
    private String houseArea;
    private String houseDirectCn;
    private String regionName;
    private String houseFloor;
    /**
     * houseFloor and houseFloors are two independent Strings; no ordering or consistency between
     * them is checked here.
     */
    private String houseFloors;
    private String buildName;
    /**
     * houseUseage is stored apart from houseUseageCn; setting one never updates the other, so a
     * caller that changes one must set both to keep them in step.
     */
    private String houseUseage;
    private String houseUnitPrice;
    /**
     * Primitive boolean, so it reads false when never set and, unlike the String flags, cannot be
     * null.
     */
    private boolean above;
    /**
     * houseUnitPrice, houseTotalPrice and priceUnitCn are separate texts; the total is not derived
     * from the unit price here, so whoever fills the object must set all three together.
     */
    private String houseTotalPrice;
    private String priceUnitCn;
    private String houseStatus;
    private String competePriceFlag;
    /**
     * An int rather than a String; an unset value reads 0, which cannot be told apart from an
     * explicit 0.
     */
    private int mustBuyAGoodHouse;
    /**
     * trueFlag, like competePriceFlag, hasPanorama, isOwner and exist, is a String flag whose
     * values this class never interprets; only isIntelligentFitment gets a helper,
     * hadDecorationVR.
     */
    private String trueFlag;
    private String houseTagDesc;
    /**
     * hasVideo is a primitive boolean while hasPanorama is a String, so code reading both uses a
     * boolean test for one and a text comparison for the other.
     */
    private boolean hasVideo;
    private String hasPanorama;
    /**
     * houseId carries no uniqueness or non-null rule here, and equals and hashCode are not
     * overridden, so two beans with the same houseId are still different objects in sets and maps.
     */
    private String houseId;
    private String reSource;
    private String cityId;
    private String plateformType;
    private String panoramaThumbUrl;
    private String usecarStatus;
    private String nweTag;
    private String buildStatus;
    private String buildAddr;
    private String roomText;
    /**
     * areaLow and areaHigh are set independently and never compared, so a pair with the low end
     * above the high end is stored as given.
     */
    private String areaLow;
    private String areaHigh;
    private String priceText;
    private String buildTag;
    private String buildType;
    private String houseFitmentCn;
    /**
     * buildId is a String here while HousePriceForCityModel.BuildListBean keeps buildId as an int,
     * so moving a value between them needs a conversion.
     */
    private String buildId;
    /**
     * buildPositionx and buildPositiony are separate Strings; a caller needing them as numbers
     * must parse both and handle either being null or empty.
     */
    private String buildPositionx;
    private String buildPositiony;
    /**
     * updateTime is plain text with no format enforced, so comparing two values as Strings orders
     * them correctly only if the source always uses one fixed-width format.
     */
    private String updateTime;
    private String isOwner;
    private String exist;
    /** 0:没有装修VR; 1:有装修VR */
    private String isIntelligentFitment;

    /**
     * Leaves every field at its language default: null for the Strings, false for above and
     * hasVideo, 0 for mustBuyAGoodHouse.
     */
    public HouseListBean() {
    }

    /**
     * Takes all 49 values positionally in field declaration order; 46 are Strings, so swapping two
     * of them still compiles and silently stores text in the wrong fields. The three non-String
     * slots are above (17th), mustBuyAGoodHouse (22nd) and hasVideo (25th).
     */
    public HouseListBean(String caseType, String thumbUrl, String houseSubject, String tag, String houseUseageCn, String houseRoom, String houseHall, String houseWei, String houseArea, String houseDirectCn, String regionName, String houseFloor, String houseFloors, String buildName, String houseUseage, String houseUnitPrice, boolean above, String houseTotalPrice, String priceUnitCn, String houseStatus, String competePriceFlag, int mustBuyAGoodHouse, String trueFlag, String houseTagDesc, boolean hasVideo, String hasPanorama, String houseId, String reSource, String cityId, String plateformType, String panoramaThumbUrl, String usecarStatus, String nweTag, String buildStatus, String buildAddr, String roomText, String areaLow, String areaHigh, String priceText, String buildTag, String buildType, String houseFitmentCn, String buildId, String buildPositionx, String buildPositiony, String updateTime, String isOwner, String exist, String isIntelligentFitment) {
        this.caseType = caseType;
        this.thumbUrl = thumbUrl;
        this.houseSubject = houseSubject;
        this.tag = tag;
        this.houseUseageCn = houseUseageCn;
        this.houseRoom = houseRoom;
        this.houseHall = houseHall;
        this.houseWei = houseWei;
        this.houseArea = houseArea;
        this.houseDirectCn = houseDirectCn;
        this.regionName = regionName;
        this.houseFloor = houseFloor;
        this.houseFloors = houseFloors;
        this.buildName = buildName;
        this.houseUseage = houseUseage;
        this.houseUnitPrice = houseUnitPrice;
        this.above = above;
        this.houseTotalPrice = houseTotalPrice;
        this.priceUnitCn = priceUnitCn;
        this.houseStatus = houseStatus;
        this.competePriceFlag = competePriceFlag;
        this.mustBuyAGoodHouse = mustBuyAGoodHouse;
        this.trueFlag = trueFlag;
        this.houseTagDesc = houseTagDesc;
        this.hasVideo = hasVideo;
        this.hasPanorama = hasPanorama;
        this.houseId = houseId;
        this.reSource = reSource;
        this.cityId = cityId;
        this.plateformType = plateformType;
        this.panoramaThumbUrl = panoramaThumbUrl;
        this.usecarStatus = usecarStatus;
        this.nweTag = nweTag;
        this.buildStatus = buildStatus;
        this.buildAddr = buildAddr;
        this.roomText = roomText;
        this.areaLow = areaLow;
        this.areaHigh = areaHigh;
        this.priceText = priceText;
        this.buildTag = buildTag;
        this.buildType = buildType;
        this.houseFitmentCn = houseFitmentCn;
        this.buildId = buildId;
        this.buildPositionx = buildPositionx;
        this.buildPositiony = buildPositiony;
        this.updateTime = updateTime;
        this.isOwner = isOwner;
        this.exist = exist;
        this.isIntelligentFitment = isIntelligentFitment;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getHouseSubject() {
        return houseSubject;
    }

    public void setHouseSubject(String houseSubject) {
        this.houseSubject = houseSubject;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getHouseUseageCn() {
        return houseUseageCn;
    }

    public void setHouseUseageCn(String houseUseageCn) {
        this.houseUseageCn = houseUseageCn;
    }

    public String getHouseRoom() {
        return houseRoom;
    }

    public void setHouseRoom(String houseRoom) {
        this.houseRoom = houseRoom;
    }

    public String getHouseHall() {
        return houseHall;
    }

    public void setHouseHall(String houseHall) {
        this.houseHall = houseHall;
    }

    public String getHouseWei() {
        return houseWei;
    }

    public void setHouseWei(String houseWei) {
        this.houseWei = houseWei;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getHouseDirectCn() {
        return houseDirectCn;
    }

    public void setHouseDirectCn(String houseDirectCn) {
        this.houseDirectCn = houseDirectCn;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getHouseFloor() {
        return houseFloor;
    }

    public void setHouseFloor(String houseFloor) {
        this.houseFloor = houseFloor;
    }

    public String getHouseFloors() {
        return houseFloors;
    }

    public void setHouseFloors(String houseFloors) {
        this.houseFloors = houseFloors;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public String getHouseUseage() {
        return houseUseage;
    }

    public void setHouseUseage(String houseUseage) {
        this.houseUseage = houseUseage;
    }

    public String getHouseUnitPrice() {
        return houseUnitPrice;
    }

    public void setHouseUnitPrice(String houseUnitPrice) {
        this.houseUnitPrice = houseUnitPrice;
    }

    public boolean isAbove() {
        return above;
    }

    public void setAbove(boolean above) {
        this.above = above;
    }

    public String getHouseTotalPrice() {
        return houseTotalPrice;
    }

    public void setHouseTotalPrice(String houseTotalPrice) {
        this.houseTotalPrice = houseTotalPrice;
    }

    public String getPriceUnitCn() {
        return priceUnitCn;
    }

    public void setPriceUnitCn(String priceUnitCn) {
        this.priceUnitCn = priceUnitCn;
    }

    public String getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(String houseStatus) {
        this.houseStatus = houseStatus;
    }

    public String getCompetePriceFlag() {
        return competePriceFlag;
    }

    public void setCompetePriceFlag(String competePriceFlag) {
        this.competePriceFlag = competePriceFlag;
    }

    public int getMustBuyAGoodHouse() {
        return mustBuyAGoodHouse;
    }

    public void setMustBuyAGoodHouse(int mustBuyAGoodHouse) {
        this.mustBuyAGoodHouse = mustBuyAGoodHouse;
    }

    public String getTrueFlag() {
        return trueFlag;
    }

    public void setTrueFlag(String trueFlag) {
        this.trueFlag = trueFlag;
    }

    public String getHouseTagDesc() {
        return houseTagDesc;
    }

    public void setHouseTagDesc(String houseTagDesc) {
        this.houseTagDesc = houseTagDesc;
    }

    /**
     * Boolean getters use the is prefix, so isAbove and isHasVideo expose the properties above and
     * hasVideo to JavaBeans-style introspection.
     */
    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public String getHasPanorama() {
        return hasPanorama;
    }

    public void setHasPanorama(String hasPanorama) {
        this.hasPanorama = hasPanorama;
    }

    public String getHouseId() {
        return houseId;
    }

    /**
     * Setters here assign directly with no checks; passing null clears the field, and the same
     * holds for every setter in the class.
     */
    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getReSource() {
        return reSource;
    }

    public void setReSource(String reSource) {
        this.reSource = reSource;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getPlateformType() {
        return plateformType;
    }

    public void setPlateformType(String plateformType) {
        this.plateformType = plateformType;
    }

    public String getPanoramaThumbUrl() {
        return panoramaThumbUrl;
    }

    public void setPanoramaThumbUrl(String panoramaThumbUrl) {
        this.panoramaThumbUrl = panoramaThumbUrl;
    }

    public String getUsecarStatus() {
        return usecarStatus;
    }

    public void setUsecarStatus(String usecarStatus) {
        this.usecarStatus = usecarStatus;
    }

    public String getNweTag() {
        return nweTag;
    }

    public void setNweTag(String nweTag) {
        this.nweTag = nweTag;
    }

    public String getBuildStatus() {
        return buildStatus;
    }

    public void setBuildStatus(String buildStatus) {
        this.buildStatus = buildStatus;
    }

    public String getBuildAddr() {
        return buildAddr;
    }

    public void setBuildAddr(String buildAddr) {
        this.buildAddr = buildAddr;
    }

    public String getRoomText() {
        return roomText;
    }

    public void setRoomText(String roomText) {
        this.roomText = roomText;
    }

    public String getAreaLow() {
        return areaLow;
    }

    public void setAreaLow(String areaLow) {
        this.areaLow = areaLow;
    }

    public String getAreaHigh() {
        return areaHigh;
    }

    public void setAreaHigh(String areaHigh) {
        this.areaHigh = areaHigh;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public String getBuildTag() {
        return buildTag;
    }

    public void setBuildTag(String buildTag) {
        this.buildTag = buildTag;
    }

    public String getBuildType() {
        return buildType;
    }

    public void setBuildType(String buildType) {
        this.buildType = buildType;
    }

    public String getHouseFitmentCn() {
        return houseFitmentCn;
    }

    public void setHouseFitmentCn(String houseFitmentCn) {
        this.houseFitmentCn = houseFitmentCn;
    }

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public String getBuildPositionx() {
        return buildPositionx;
    }

    public void setBuildPositionx(String buildPositionx) {
        this.buildPositionx = buildPositionx;
    }

    public String getBuildPositiony() {
        return buildPositiony;
    }

    public void setBuildPositiony(String buildPositiony) {
        this.buildPositiony = buildPositiony;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Because isOwner is a String, its getter takes the get prefix, giving getIsOwner rather than
     * an is-style name.
     */
    public String getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(String isOwner) {
        this.isOwner = isOwner;
    }

    public String getExist() {
        return exist;
    }

    public void setExist(String exist) {
        this.exist = exist;
    }

    public String getIsIntelligentFitment() {
        return isIntelligentFitment;
    }

    public void setIsIntelligentFitment(String isIntelligentFitment) {
        this.isIntelligentFitment = isIntelligentFitment;
    }

/**
 * True only when isIntelligentFitment is exactly "1".
 */
public boolean hadDecorationVR() {
    // Null or empty text fails the TextUtils.isEmpty test first; otherwise the value must be the
    // single character 1, so "0", " 1" and "01" all give false.
    return !TextUtils.isEmpty(isIntelligentFitment) && "1".equalsIgnoreCase(isIntelligentFitment);
}
}
