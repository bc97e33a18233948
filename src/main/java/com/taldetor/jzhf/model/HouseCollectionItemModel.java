/*
 * Holds one listing from a house collection list as mostly string fields, filled by Gson from JSON
 * and read back through plain getters and setters. Numeric data such as prices and area stay as
 * text and are only parsed when a price getter needs them. Three members share one rule: when
 * caseType is "1", guidePrice is non-empty and the parsed unit price is above the parsed guide
 * price, getHouseUnitPrice and getHouseTotalPrice return guide-price-based values and isAbove
 * returns true. hadDecorationVR turns the isIntelligentFitment text into a boolean.
 */
package com.taldetor.jzhf.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.StringUtil;

/**
 * Declares no constructor, so only the implicit no-argument one exists, and a new instance has
 * every string field null and hasVideo false until Gson or the setters fill them.
 */
public class HouseCollectionItemModel {

    // 缩略图摘要
    private String thumbUrl;

    private String houseRoom;
    private String houseHall;
    private String houseWei;
    /**
     * Raw total price as received; getHouseTotalPrice may ignore it and compute a value from
     * guidePrice and houseArea instead.
     */
    private String houseTotalPrice;
    // 面积
    private String houseArea;
    private String priceUnitCn;
    /**
     * Raw unit price; it is parsed and compared against guidePrice by getHouseUnitPrice,
     * getHouseTotalPrice and isAbove, so what the getter returns can differ from what was stored.
     */
    private String houseUnitPrice;
    // 二手房描述
    private String houseTagDesc;

    // 房源所在区域
    private String regionName;
    // 标题
    private String houseSubject;
    // 户型介绍
    private String xfRoomText;
    private String xfBuildStatus;
    // 价格文本
    private String xfPriceText;

    // 房源编号
    private String houseId;
    // 小区名称
    private String gyHftBuildName;
    private String gyHftSectionName;
    // 楼层和总楼层
    private String houseFloor;
    private String houseFloors;
    private String isOwner;
    // 租金
    private String gyMonthRent;
    private String trueFlag;

    private String xfBuildId;
    private String panoramaThumbUrl;

    /**
     * Gson reads this field from the JSON key gyJumpTemplate instead of its Java name, so renaming
     * the field does not change the JSON binding but changing the annotation does.
     */
    @SerializedName("gyJumpTemplate")
    private String skipJudgeValue;  // 跳转判定的关键值

    /**
     * Bound to the JSON key gyBookId through the annotation; the getter and setter use the Java
     * name subscribeId.
     */
    @SerializedName("gyBookId")
    private String subscribeId;

    /**
     * Kept as a string, so a missing key leaves it null.
     */
    private String hasPanorama; // 是否有全景
    /**
     * A primitive boolean, unlike the string flags around it, so a missing key leaves it false
     * rather than null.
     */
    private boolean hasVideo; // 是否有视频

    private String plateformType;
    private String isIntelligentFitment;//是否为装修VR
    /**
     * Compared with houseUnitPrice in the price getters; a null or empty value turns the guide
     * price rule off entirely.
     */
    private String guidePrice;          /**指导价**/

    public String getPanoramaThumbUrl() {
        return panoramaThumbUrl;
    }

    public void setPanoramaThumbUrl(String panoramaThumbUrl) {
        this.panoramaThumbUrl = panoramaThumbUrl;
    }

    private String archiveId;
    private String buildName;
    /**
     * Only the exact value "1" enables the guide price rule in the price getters and isAbove; any
     * other value, including null, leaves the raw prices untouched.
     */
    private String caseType;
    private String cityId;
    private String createTime;
    private String gyAppIdCn;
    // 户型
    private String gyBedRoomNum;
    private String gyHftBuildId;
    private String gyLivingRoomNum;
    private String gyRoomHouseNum;

      /*房源标签*/
    private String gyRoomTags;

    private String gyRoomUuid;
    private String gyThumbUrl;
    private String gyToiletNum;
    private String gyUuId;
    private String houseDirectCn;
    private String houseFitmentCn;
    private String houseUseage;
    private String houseUseageCn;
    private String reSource;
    private String sectionName;
    private String wxId;
    private String xfAreaHigh;
    private String xfAreaLow;
    private String xfBuildAddr;
    private String xfBuildFitment;
    private String xfBuildTag;
    private String xfExist;
    private String xfProjectSpec;

    public String getXfRoomText() {
        return xfRoomText;
    }

    public void setXfRoomText(String xfRoomText) {
        this.xfRoomText = xfRoomText;
    }

    public String getHouseTagDesc() {
        return houseTagDesc;
    }

    public void setHouseTagDesc(String houseTagDesc) {
        this.houseTagDesc = houseTagDesc;
    }

    public String getXfBuildStatus() {
        return xfBuildStatus;
    }

    public void setXfBuildStatus(String xfBuildStatus) {
        this.xfBuildStatus = xfBuildStatus;
    }

    public String getXfBuildId() {
        return xfBuildId;
    }

    public void setXfBuildId(String xfBuildId) {
        this.xfBuildId = xfBuildId;
    }

    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getHasPanorama() {
        return hasPanorama;
    }

    public void setHasPanorama(String hasPanorama) {
        this.hasPanorama = hasPanorama;
    }

    public boolean getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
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

    public String getHouseFitmentCn() {
        return houseFitmentCn;
    }

    public void setHouseFitmentCn(String houseFitmentCn) {
        this.houseFitmentCn = houseFitmentCn;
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

    public String getHouseHall() {
        return houseHall;
    }

    public void setHouseHall(String houseHall) {
        this.houseHall = houseHall;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseRoom() {
        return houseRoom;
    }

    public void setHouseRoom(String houseRoom) {
        this.houseRoom = houseRoom;
    }

    public String getHouseSubject() {
        return houseSubject;
    }

    public void setHouseSubject(String houseSubject) {
        this.houseSubject = houseSubject;
    }

    /**
     * Returns the stored total unless the guide price rule applies, in which case it computes
     * guide price times area, converted by dividing by 10000 and formatted with at most two
     * decimals.
     */
    public String getHouseTotalPrice() {
        // Both values are parsed on every call, before the condition is checked, even when the
        // stored total ends up being returned.
        double price = StringUtil.parseDouble(guidePrice);
        double area = StringUtil.parseDouble(houseArea);
        // Same three-part condition as getHouseUnitPrice and isAbove; if one copy is changed the
        // others must change too, or a listing could show a capped unit price next to an uncapped
        // total.
        if ("1".equals(caseType) && !TextUtils.isEmpty(guidePrice) && StringUtil.parseDouble(houseUnitPrice) > price) {
            // Example: guidePrice "12000", houseArea "85" and houseUnitPrice "15000" with caseType
            // "1" give 12000 * 85 / 10000 = 102, formatted as "102"; an area of "85.5" gives
            // 102.6, shown as "102.6".
            return NumberHelper.formatNumber(price * area / 10000, "##0.##");
        }
        // Returned as stored, with no formatting, so callers see the server's text in the normal
        // case.
        return houseTotalPrice;
    }

    /**
     * Stores the raw total only; getHouseTotalPrice may still return a computed value instead of
     * this one.
     */
    public void setHouseTotalPrice(String houseTotalPrice) {
        this.houseTotalPrice = houseTotalPrice;
    }

    /**
     * Unlike getHouseTotalPrice, the capped branch returns the guidePrice text exactly as
     * received, without parsing or reformatting it.
     */
    public String getHouseUnitPrice() {
        // caseType为1且单价高于指导价时，返回指导价
        if ("1".equals(caseType) && !TextUtils.isEmpty(guidePrice) && StringUtil.parseDouble(houseUnitPrice) > StringUtil.parseDouble(guidePrice)) {
            return guidePrice;
        }
        return houseUnitPrice;
    }

    /**
     * Stores the raw unit price; the value read back through getHouseUnitPrice can be guidePrice
     * instead.
     */
    public void setHouseUnitPrice(String houseUnitPrice) {
        this.houseUnitPrice = houseUnitPrice;
    }

    /**
     * True exactly when the price getters replace the raw unit and total prices with
     * guide-price-based values, so callers can mark listings priced above the guide price.
     */
    public boolean isAbove() {
        return "1".equals(caseType) && !TextUtils.isEmpty(guidePrice) && StringUtil.parseDouble(houseUnitPrice) > StringUtil.parseDouble(guidePrice);
    }

    public String getHouseUseageCn() {
        return houseUseageCn;
    }

    public void setHouseUseageCn(String houseUseageCn) {
        this.houseUseageCn = houseUseageCn;
    }

    public String getHouseWei() {
        return houseWei;
    }

    public void setHouseWei(String houseWei) {
        this.houseWei = houseWei;
    }

    public String getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(String isOwner) {
        this.isOwner = isOwner;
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

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getTrueFlag() {
        return trueFlag;
    }

    public void setTrueFlag(String trueFlag) {
        this.trueFlag = trueFlag;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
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

    public String getXfBuildName() {
        return xfBuildName;
    }

    public void setXfBuildName(String xfBuildName) {
        this.xfBuildName = xfBuildName;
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

    public String getXfPrice() {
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

    /**
     * These fields back the getXfBuildName, getXfBuildType, getXfPhotoAddr and getXfPrice methods
     * declared earlier; Java lets methods use fields declared later in the class body.
     */
    private String xfBuildName;
    private String xfBuildType;
    private String xfPhotoAddr;
    private String xfPrice;

    public String getHouseUseage() {
        return houseUseage;
    }

    public void setHouseUseage(String houseUseage) {
        this.houseUseage = houseUseage;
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

    /**
     * Returns true only when isIntelligentFitment is "1"; null, empty or any other text gives
     * false.
     */
    public boolean hadDecorationVR(){
        return !TextUtils.isEmpty(isIntelligentFitment) && "1".equalsIgnoreCase(isIntelligentFitment);
    }

    /**
     * This class has no setter for xfBuildTag, so its value can only come from deserialization.
     */
    public String getXfBuildTag() {
        return xfBuildTag;
    }

    public String getGuidePrice() {
        return guidePrice;
    }

    /**
     * Changing the guide price changes what getHouseUnitPrice, getHouseTotalPrice and isAbove
     * return, even when the unit and total price fields are left untouched.
     */
    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }
}
