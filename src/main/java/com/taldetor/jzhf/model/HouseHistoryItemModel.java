/*
 * Holds one listing row read from JSON, with every field but hasVideo stored as a raw string and
 * two fields bound to differently named JSON keys through @SerializedName. Most members only store
 * and return a field. Three methods share one rule: when caseType is "1", guidePrice is non-empty
 * and the parsed houseUnitPrice is greater than the parsed guidePrice, getHouseUnitPrice returns
 * guidePrice, getTotalPrice recomputes the total from guidePrice and area, and isAbove reports
 * true. Every setter just stores its argument, so those two getters can return something other
 * than what was set. hadDecorationVR turns the isIntelligentFitment string into a boolean.
 */
package com.taldetor.jzhf.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.StringUtil;

//房源列表Model
public class HouseHistoryItemModel {
    private String panoramaThumbUrl;
    private String archiveId;

    /**
     * Stored as text; getTotalPrice parses it and multiplies it by guidePrice, so it only affects
     * the returned total when the guide-price cap applies.
     */
    private String area;

    private String buildId;

    private String buildName;

    private String caseId;

    /**
     * The cap methods compare this with "1" using exact, case-sensitive equals; any other value,
     * null included, leaves the prices exactly as stored.
     */
    private String caseType;

    private String cityId;

    private String floor;

    private String floors;

    private String gyAppIdCn;

    private String gyBedRoomNum;

    private String gyHftBuildId;

    private String gyHftBuildName;

    private String gyHftSectionName;

    private String gyLivingRoomNum;

    private String gyMonthRent;

    private String gyRoomHouseNum;

    private String gyRoomTags;

    private String gyRoomUuid;

    private String gyThumbUrl;

    private String gyToiletNum;

    private String gyUuId;

    private String hall;

    private String hasPanorama;

    private String houseDirect;

    private String houseDirectCn;

    private String houseTagDesc;

    private String houseUseage;

    private String isOwner;

    private String priceUnit;

    /**
     * Upper bound for houseUnitPrice when caseType is "1"; a null or empty value switches the cap
     * off, since TextUtils.isEmpty is true for both.
     */
    private String guidePrice;

    private String priceUnitCn;

    private String reSource;

    private String regionName;

    private String room;

    private String sectionName;

    private String subject;

    private String tagIds;

    private String thumbUrl;

    /**
     * Raw total from the JSON, which getTotalPrice returns unchanged unless the guide-price cap
     * applies.
     */
    private String totalPrice;

    private String trueFlag;

    private String videoNum;

    private String viewTime;

    private String wei;

    private String xfAreaHigh;

    private String xfAreaLow;

    private String xfBuildAddr;

    private String xfBuildFitment;

    private String xfBuildId;

    private String xfBuildName;

    private String xfBuildStatus;

    private String xfBuildTag;

    private String xfBuildType;

    private String xfPhotoAddr;

    private String xfPrice;

    private String xfPriceText;

    private String xfRoomText;

    /**
     * Raw unit price from the JSON; getHouseUnitPrice and isAbove compare its parsed value against
     * guidePrice.
     */
    private String houseUnitPrice;
    private String competePriceFlag;
    private String houseStatus;

    /**
     * Filled from the JSON key gyJumpTemplate, so renaming the field leaves the binding intact,
     * but changing the annotation breaks it.
     */
    @SerializedName("gyJumpTemplate")
    private String skipJudgeValue;

    /**
     * Filled from the JSON key gyBookId rather than from the field name.
     */
    @SerializedName("gyBookId")
    private String subscribeId;

    /**
     * The only primitive field here, so it stays false when the JSON omits it.
     */
    private boolean hasVideo;

    private String xfHotSaleHouse;

    private String xfUsecarStatus;

    private String xfProjectSpec;

    private String xfExist;

    private String plateformType;

    private String isIntelligentFitment;


    public String getPanoramaThumbUrl() {
        return panoramaThumbUrl;
    }

    public void setPanoramaThumbUrl(String panoramaThumbUrl) {
        this.panoramaThumbUrl = panoramaThumbUrl;
    }
    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }
    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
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
    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }
    public String getFloors() {
        return floors;
    }

    public void setFloors(String floors) {
        this.floors = floors;
    }
    public String getGyAppIdCn() {
        return gyAppIdCn;
    }

    public void setGyAppIdCn(String gyAppIdCn) {
        this.gyAppIdCn = gyAppIdCn;
    }
    public String getGyBedRoomNum() {
        return gyBedRoomNum;
    }

    public void setGyBedRoomNum(String gyBedRoomNum) {
        this.gyBedRoomNum = gyBedRoomNum;
    }
    public String getGyHftBuildId() {
        return gyHftBuildId;
    }

    public void setGyHftBuildId(String gyHftBuildId) {
        this.gyHftBuildId = gyHftBuildId;
    }
    public String getGyHftBuildName() {
        return gyHftBuildName;
    }

    public void setGyHftBuildName(String gyHftBuildName) {
        this.gyHftBuildName = gyHftBuildName;
    }
    public String getGyHftSectionName() {
        return gyHftSectionName;
    }

    public void setGyHftSectionName(String gyHftSectionName) {
        this.gyHftSectionName = gyHftSectionName;
    }
    public String getGyLivingRoomNum() {
        return gyLivingRoomNum;
    }

    public void setGyLivingRoomNum(String gyLivingRoomNum) {
        this.gyLivingRoomNum = gyLivingRoomNum;
    }
    public String getGyMonthRent() {
        return gyMonthRent;
    }

    public void setGyMonthRent(String gyMonthRent) {
        this.gyMonthRent = gyMonthRent;
    }
    public String getGyRoomHouseNum() {
        return gyRoomHouseNum;
    }

    public void setGyRoomHouseNum(String gyRoomHouseNum) {
        this.gyRoomHouseNum = gyRoomHouseNum;
    }
    public String getGyRoomTags() {
        return gyRoomTags;
    }

    public void setGyRoomTags(String gyRoomTags) {
        this.gyRoomTags = gyRoomTags;
    }
    public String getGyRoomUuid() {
        return gyRoomUuid;
    }

    public void setGyRoomUuid(String gyRoomUuid) {
        this.gyRoomUuid = gyRoomUuid;
    }
    public String getGyThumbUrl() {
        return gyThumbUrl;
    }

    public void setGyThumbUrl(String gyThumbUrl) {
        this.gyThumbUrl = gyThumbUrl;
    }
    public String getGyToiletNum() {
        return gyToiletNum;
    }

    public void setGyToiletNum(String gyToiletNum) {
        this.gyToiletNum = gyToiletNum;
    }
    public String getGyUuId() {
        return gyUuId;
    }

    public void setGyUuId(String gyUuId) {
        this.gyUuId = gyUuId;
    }
    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }
    public String getHasPanorama() {
        return hasPanorama;
    }

    public void setHasPanorama(String hasPanorama) {
        this.hasPanorama = hasPanorama;
    }
    public String getHouseDirect() {
        return houseDirect;
    }

    public void setHouseDirect(String houseDirect) {
        this.houseDirect = houseDirect;
    }
    public String getHouseDirectCn() {
        return houseDirectCn;
    }

    public void setHouseDirectCn(String houseDirectCn) {
        this.houseDirectCn = houseDirectCn;
    }
    public String getHouseTagDesc() {
        return houseTagDesc;
    }

    public void setHouseTagDesc(String houseTagDesc) {
        this.houseTagDesc = houseTagDesc;
    }
    public String getHouseUseage() {
        return houseUseage;
    }

    public void setHouseUseage(String houseUseage) {
        this.houseUseage = houseUseage;
    }
    public String getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(String isOwner) {
        this.isOwner = isOwner;
    }
    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }
    public String getPriceUnitCn() {
        return priceUnitCn;
    }

    public void setPriceUnitCn(String priceUnitCn) {
        this.priceUnitCn = priceUnitCn;
    }
    public String getReSource() {
        return reSource;
    }

    public void setReSource(String reSource) {
        this.reSource = reSource;
    }
    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }
    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
    public String getTagIds() {
        return tagIds;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }
    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
    /**
     * Recomputes the total from the guide price when the unit price is over it. For example, with
     * caseType "1", guidePrice "30000", houseUnitPrice "35000" and area "89.5", the result is
     * 30000 * 89.5 / 10000 = 268.5 before formatting. If the unit price is equal to or below the
     * guide price, the stored totalPrice is returned instead.
     */
    public String getTotalPrice() {
        double total = StringUtil.parseDouble(guidePrice);
        // This local shadows the field, so this.area is needed to read the stored string.
        double area = StringUtil.parseDouble(this.area);
        if("1".equals(caseType) && !TextUtils.isEmpty(guidePrice) && StringUtil.parseDouble(houseUnitPrice) > total) {
            // The ##0.## pattern is applied by NumberHelper to the product, which is divided by
            // 10000.0 in floating point.
            return NumberHelper.formatNumber(total * area/10000.0, "##0.##");
        }
        // Reached when the cap does not apply; the stored value is returned as is, even when it is
        // null.
        return totalPrice;
    }

    /**
     * Stores the raw value only; getTotalPrice may still return a value derived from guidePrice
     * and area instead.
     */
    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
    public String getTrueFlag() {
        return trueFlag;
    }

    public void setTrueFlag(String trueFlag) {
        this.trueFlag = trueFlag;
    }
    public String getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(String videoNum) {
        this.videoNum = videoNum;
    }
    public String getViewTime() {
        return viewTime;
    }

    public void setViewTime(String viewTime) {
        this.viewTime = viewTime;
    }
    public String getWei() {
        return wei;
    }

    public void setWei(String wei) {
        this.wei = wei;
    }
    public String getXfAreaHigh() {
        return xfAreaHigh;
    }

    public void setXfAreaHigh(String xfAreaHigh) {
        this.xfAreaHigh = xfAreaHigh;
    }
    public String getXfAreaLow() {
        return xfAreaLow;
    }

    public void setXfAreaLow(String xfAreaLow) {
        this.xfAreaLow = xfAreaLow;
    }
    public String getXfBuildAddr() {
        return xfBuildAddr;
    }

    public void setXfBuildAddr(String xfBuildAddr) {
        this.xfBuildAddr = xfBuildAddr;
    }
    public String getXfBuildFitment() {
        return xfBuildFitment;
    }

    public void setXfBuildFitment(String xfBuildFitment) {
        this.xfBuildFitment = xfBuildFitment;
    }

    public String getXfBuildId() {
        return xfBuildId;
    }

    public void setXfBuildId(String xfBuildId) {
        this.xfBuildId = xfBuildId;
    }

    public String getXfBuildName() {
        return xfBuildName;
    }

    public void setXfBuildName(String xfBuildName) {
        this.xfBuildName = xfBuildName;
    }

    public String getXfBuildStatus() {
        return xfBuildStatus;
    }

    public void setXfBuildStatus(String xfBuildStatus) {
        this.xfBuildStatus = xfBuildStatus;
    }

    public String getXfBuildTag() {
        return xfBuildTag;
    }

    public void setXfBuildTag(String xfBuildTag) {
        this.xfBuildTag = xfBuildTag;
    }

    public String getXfBuildType() {
        return xfBuildType;
    }

    public void setXfBuildType(String xfBuildType) {
        this.xfBuildType = xfBuildType;
    }


    public String getXfPhotoAddr() {
        return xfPhotoAddr;
    }

    public void setXfPhotoAddr(String xfPhotoAddr) {
        this.xfPhotoAddr = xfPhotoAddr;
    }

    public String getXfPrice(){
        return xfPrice;
    }

    public void setXfPrice(String xfPrice) {
        this.xfPrice = xfPrice;
    }

    public String getXfPriceText() {
        return xfPriceText;
    }

    public void setXfPriceText(String xfPriceText) {
        this.xfPriceText = xfPriceText;
    }

    public String getXfRoomText() {
        return xfRoomText;
    }

    public void setXfRoomText(String xfRoomText) {
        this.xfRoomText = xfRoomText;
    }

    /**
     * Returns guidePrice in place of the stored unit price when caseType is "1", guidePrice is
     * non-empty and the unit price is strictly greater. For example, "35000" against a guide of
     * "30000" gives "30000", while "28000" or "30000" gives back the stored value.
     */
    public String getHouseUnitPrice() {
        if("1".equals(caseType) && !TextUtils.isEmpty(guidePrice) && StringUtil.parseDouble(houseUnitPrice) > StringUtil.parseDouble(guidePrice)) {
            return guidePrice;
        }
        return houseUnitPrice;
    }

    /**
     * Stores the raw value; later reads may return guidePrice instead, depending on caseType and
     * guidePrice.
     */
    public void setHouseUnitPrice(String houseUnitPrice) {
        this.houseUnitPrice = houseUnitPrice;
    }

    /**
     * True in exactly the case where getHouseUnitPrice and getTotalPrice substitute guide-price
     * values, so callers can flag the row. The same condition appears in all three methods and
     * must be changed in every one to keep them in step.
     */
    public boolean isAbove() {
        if("1".equals(caseType) && !TextUtils.isEmpty(guidePrice) && StringUtil.parseDouble(houseUnitPrice) > StringUtil.parseDouble(guidePrice)) {
            return true;
        }
        return false;
    }

    public String getCompetePriceFlag() {
        return competePriceFlag;
    }

    public void setCompetePriceFlag(String competePriceFlag) {
        this.competePriceFlag = competePriceFlag;
    }

    public String getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(String houseStatus) {
        this.houseStatus = houseStatus;
    }

    public String getSkipJudgeValue() {
        return skipJudgeValue;
    }

    public void setSkipJudgeValue(String skipJudgeValue) {
        this.skipJudgeValue = skipJudgeValue;
    }

    public String getSubscribeId() {
        return subscribeId;
    }

    public void setSubscribeId(String subscribeId) {
        this.subscribeId = subscribeId;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public String getXfHotSaleHouse() {
        return xfHotSaleHouse;
    }

    public void setXfHotSaleHouse(String xfHotSaleHouse) {
        this.xfHotSaleHouse = xfHotSaleHouse;
    }

    public String getXfUsecarStatus() {
        return xfUsecarStatus;
    }

    public void setXfUsecarStatus(String xfUsecarStatus) {
        this.xfUsecarStatus = xfUsecarStatus;
    }

    public String getXfProjectSpec() {
        return xfProjectSpec;
    }

    public void setXfProjectSpec(String xfProjectSpec) {
        this.xfProjectSpec = xfProjectSpec;
    }

    public String getXfExist() {
        return xfExist;
    }

    public void setXfExist(String xfExist) {
        this.xfExist = xfExist;
    }

    public String getPlateformType() {
        return plateformType;
    }

    public void setPlateformType(String plateformType) {
        this.plateformType = plateformType;
    }

    public String getIsIntelligentFitment() {
        return isIntelligentFitment;
    }

    public void setIsIntelligentFitment(String isIntelligentFitment) {
        this.isIntelligentFitment = isIntelligentFitment;
    }

    //0:表示这个房源没有装修VR;1:表示有装修VR
    public boolean hadDecorationVR(){
        // True only for the string "1" (compared ignoring case); null, empty, "0" or any other
        // text give false.
        if(!TextUtils.isEmpty(isIntelligentFitment) && "1".equalsIgnoreCase(isIntelligentFitment)){
            return true;
        }
        return false;
    }

    public String getGuidePrice() {
        return guidePrice;
    }

    /**
     * Setting this changes what getHouseUnitPrice, getTotalPrice and isAbove return, without
     * touching the stored prices.
     */
    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

}
