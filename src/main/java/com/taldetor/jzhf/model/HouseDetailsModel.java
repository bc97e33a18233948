/*
 * Holds one house listing's detail record as Gson reads it from JSON, and is Serializable so the
 * whole record can be passed around in one piece. Most values stay raw strings. Yes/no flags are
 * stored as "1" or "0" strings and exposed through boolean getters, and most of their setters
 * write those same two strings back, so a value set in code reads the same as one parsed from
 * JSON. When caseType is "1", guidePrice is present and the unit price is above it,
 * getHouseUnitPrice, getHouseTotalPrice and isAbove all switch to the guide price.
 * getBuildInfoNumber counts how many estate fields are filled in.
 */
package com.taldetor.jzhf.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Gson fills the private fields directly by reflection, so no setter runs during parsing. The
 * boolean setters only matter for values changed in code after parsing. Fields and their accessors
 * are interleaved throughout the class, so look them up by name rather than by position.
 */
public class HouseDetailsModel implements Serializable {
    @SerializedName("houseNo")
    private String houseNo;
    @SerializedName("archiveId")
    private String archiveId;
    /**
     * Only the exact value "1" turns on the guide-price cap in the price getters. Any other value,
     * including null when the key is missing, leaves both prices as they came from the JSON.
     */
    @SerializedName("caseType")
    private String caseType;
    /**
     * This is the raw total from the JSON. Read it through getHouseTotalPrice, which can replace
     * it with a value rebuilt from guidePrice and houseArea.
     */
    @SerializedName("houseTotalPrice")
    private String houseTotalPrice;
    /**
     * This is the raw unit price. StringUtil.parseDouble compares it numerically with guidePrice
     * in getHouseUnitPrice, getHouseTotalPrice and isAbove, so its text decides whether the cap
     * applies.
     */
    @SerializedName("houseUnitPrice")
    private String houseUnitPrice;
    @SerializedName("houseReg")
    private String houseReg;
    @SerializedName("realHouseRule")
    private String realHouseRule;
    @SerializedName("houseNum")
    private String houseNum;
    /**
     * getHouseTotalPrice multiplies this by the parsed guide price when the cap applies. Otherwise
     * the class never parses it.
     */
    @SerializedName("houseArea")
    private String houseArea;
    @SerializedName("houseFloor")
    private String houseFloor;
    @SerializedName("houseFloors")
    private String houseFloors;
    @SerializedName("houseSubject")
    private String houseSubject;
    @SerializedName("buildName")
    private String buildName;
    @SerializedName("sectionName")
    private String sectionName;
    @SerializedName("regionName")
    private String regionName;
    @SerializedName("houseCharact")
    private String houseCharact;
    @SerializedName("houseType")
    private String houseType;
    @SerializedName("saleCharact")
    private String saleCharact;
    @SerializedName("leaseCharact")
    private String leaseCharact;
    @SerializedName("priceUnit")
    private String priceUnit;
    @SerializedName("priceUnitCn")
    private String priceUnitCn;
    /**
     * 图片
     */
    @SerializedName("photoList")
    private List<PhotoListBean> photoList;
    /**
     * 房本附件
     */
    private String businessLicensePicUrl;
    /**
     * 男女限制
     */
    @SerializedName("sexLimit")
    private String sexLimit;
    @SerializedName("userId")
    private String userId;
    @SerializedName("houseYear")
    private String houseYear;
    @SerializedName("cityId")
    private String cityId;

    /**
     * This is one of the ten fields that getBuildInfoNumber counts when it is non-empty.
     */
    @SerializedName("submitDate")
    private String submitDate;

    /**
     * 0表示完整
     * 1表示不完整，当列表中的图片都为空时，显示：在售楼
     * 蛋不见了~去其它楼盘逛逛吧
     * 2.表示完整，显示正常
     */
    private int mustBuyAGoodHouse;

    public String getHouseRoof() {
        return houseRoof;
    }

    public void setHouseRoof(String houseRoof) {
        this.houseRoof = houseRoof;
    }

    @SerializedName("houseRoof")
    private String houseRoof;

    /**
     * Bound to the JSON key gpBrokerCount, not to a key matching the field name. Read and write it
     * through getFamousAgentCount and setFamousAgentCount.
     */
    @SerializedName("gpBrokerCount")
    private String famousAgentCount;

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    private String tradeAddr;

    public String getTradeAddr() {
        return tradeAddr;
    }

    public void setTradeAddr(String tradeAddr) {
        this.tradeAddr = tradeAddr;
    }

    /**
     * Kept as raw text. Unlike the "1"/"0" flags further down, no accessor here turns it into a
     * boolean, so callers compare the string themselves.
     */
    @SerializedName("hasPanorama")
    private String hasPanorama;

    public String getHasPanorama() {
        return hasPanorama;
    }

    public void setHasPanorama(String hasPanorama) {
        this.hasPanorama = hasPanorama;
    }

    /**
     * 代理人imId
     */
    @SerializedName("imId")
    private String imId;

    /**
     * Kept as text. No arithmetic in this class touches it, unlike houseUnitPrice and guidePrice.
     */
    @SerializedName("buyMoney")
    private String buyMoney;
    /**
     * Also kept as text, with no parsing or formatting inside this model.
     */
    @SerializedName("rentMoney")
    private String rentMoney;
    @SerializedName("serviceRegs")
    private String serviceRegs;

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getBuyMoney() {
        return buyMoney;
    }

    public void setBuyMoney(String buyMoney) {
        this.buyMoney = buyMoney;
    }

    public String getRentMoney() {
        return rentMoney;
    }

    public void setRentMoney(String rentMoney) {
        this.rentMoney = rentMoney;
    }

    public String getServiceRegs() {
        return serviceRegs;
    }

    public void setServiceRegs(String serviceRegs) {
        this.serviceRegs = serviceRegs;
    }
    private String guidePrice;

    public String getGuidePrice() {
        return guidePrice;
    }

    /**
     * The price getters recompute on every call, so setting this can at once change what
     * getHouseUnitPrice and getHouseTotalPrice return.
     */
    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

    /**
     * Stored as the string from JSON. getIsOpenRent reads only the exact text "1" as true, so
     * null, "0", "true" or " 1" all read false.
     */
    @SerializedName("isOpenRent")
    private String isOpenRent;

    public boolean getIsOpenRent() {
        return "1".equals(isOpenRent);
    }

    /**
     * Writes "1" or "0" so the value comes back unchanged through getIsOpenRent, while the field
     * stays a string for Gson.
     */
    public void setIsOpenRent(boolean isOpenRent) {
        this.isOpenRent = isOpenRent ? "1" : "0";
    }
    @SerializedName("buildIsOpenRent")
    private String buildIsOpenRent;

    /**
     * Applies the same "1"-only rule as getIsOpenRent, but to buildIsOpenRent, a separate field
     * with its own JSON key.
     */
    public boolean getBuildIsOpenRent() {
        return "1".equals(buildIsOpenRent);
    }

    public void setBuildIsOpenRent(boolean buildIsOpenRent) {
        this.buildIsOpenRent = buildIsOpenRent ? "1" : "0";
    }

    /**
     * Unlike its neighbours, this flag's setter stores any string exactly as given. Only an exact
     * "1" later reads true in getOpenAssessFalg.
     */
    @SerializedName("openAssessFalg")
    private String openAssessFalg;

    public boolean getOpenAssessFalg() {
        return "1".equals(openAssessFalg);
    }

    /**
     * Takes a String, not a boolean, so a caller passing "true" gets false back from
     * getOpenAssessFalg.
     */
    public void setOpenAssessFalg(String openAssessFalg) {
        this.openAssessFalg = openAssessFalg;
    }

    @SerializedName("buildOwnerHouseList")
    private List<HouseListBean> buildOwnerHouseList;

    public List<HouseListBean> getBuildOwnerHouseList() {
        return buildOwnerHouseList;
    }

    public void setBuildOwnerHouseList(List<HouseListBean> buildOwnerHouseList) {
        this.buildOwnerHouseList = buildOwnerHouseList;
    }

    /**
     * The field this reads is declared further down, bound to the JSON key checkCodeCityName.
     */
    public String getCheckCodeCityName() {
        return checkCodeCityName;
    }

    public void setCheckCodeCityName(String checkCodeCityName) {
        this.checkCodeCityName = checkCodeCityName;
    }

    /**
     * Bound to the JSON key houseList but read through getNewHouseList. getHouseList returns a
     * different field, so the key name and the getter name do not line up here.
     */
    @SerializedName("houseList")
    private List<NewHouseListModel.NewHouseListBean> newHouseList;

    @SerializedName("checkCodeCityName")
    private String checkCodeCityName;

    public List<NewHouseListModel.NewHouseListBean> getNewHouseList() {
        return newHouseList;
    }

    public void setNewHouseList(List<NewHouseListModel.NewHouseListBean> newHouseList) {
        this.newHouseList = newHouseList;
    }

    /**
     * Returns the list bound to surroundSecondHouseList, not the one from the JSON key houseList.
     * That one is returned by getNewHouseList.
     */
    public List<HouseListBean> getHouseList() {
        return HouseList;
    }

    public void setHouseList(List<HouseListBean> houseList) {
        HouseList = houseList;
    }

    /**
     * The key, the capitalised field name and the accessor names all differ for this list. Rename
     * any one of them with care, because the JSON key is what Gson matches.
     */
    @SerializedName("surroundSecondHouseList")
    private List<HouseListBean> HouseList;

    /**
     * Returns true only for the exact string "1". A null field, as when the JSON lacks isDecrypt,
     * reads false.
     */
    public boolean IsDecrypt() {
        return "1".equals(isDecrypt);
    }

    public void setIsDecrypt(boolean decrypt) {
        isDecrypt = decrypt ? "1" : "0";
    }

    @SerializedName("isDecrypt")
    private String isDecrypt;

    /**
     * Follows the same "1"-only test as IsDecrypt. setIsMySelfHouse writes "1" or "0" to match.
     */
    public boolean IsMySelfHouse() {
        return "1".equals(isMySelfHouse);
    }

    public void setIsMySelfHouse(boolean mySelf) {
        isMySelfHouse = mySelf ? "1" : "0";
    }

    @SerializedName("isMySelfHouse")
    private String isMySelfHouse;

    /**
     * The method shares its name with the field it reads. Java keeps fields and methods in
     * separate namespaces, so this is a plain "1" test on the field, not recursion.
     */
    public boolean isHezu() {
        return "1".equals(isHezu);
    }

    public void setIsHezu(boolean hezu) {
        isHezu = hezu ? "1" : "0";
    }

    @SerializedName("isHezu")
    private String isHezu;
    /**
     * 是否支持同步400电话号码
     */
    @SerializedName("openSynGet400phone")
    private String openSynGet400phone;

    /**
     * Reads openSynGet400phone with the "1"-only rule. A missing key leaves null, which reads
     * false.
     */
    public boolean isOpenSynGet400phone() {
        return "1".equals(openSynGet400phone);
    }

    /**
     * Writes "1" or "0" so the flag comes back unchanged through isOpenSynGet400phone.
     */
    public void setIsOpenSynGet400phone(boolean openSynGet400phone) {
        this.openSynGet400phone = openSynGet400phone ? "1" : "0";
    }

    /**
     * 是否是400 新建的虚拟机
     */
    @SerializedName("is400Mobile")
    private String is400Mobile;

    /**
     * Same "1"-only test, on is400Mobile. setIs400Mobile writes the matching "1" or "0".
     */
    public boolean Is400Mobile() {
        return "1".equals(is400Mobile);
    }

    public void setIs400Mobile(boolean is400Mobile) {
        this.is400Mobile = is400Mobile ? "1" : "0";
    }

    @SerializedName("publishUserMobile")
    private String publishUserMobile;
    @SerializedName("publishUserName")
    private String publishUserName;
    @SerializedName("ownerPhotoUrl")
    private String ownerPhotoUrl;

    public String getBuyMemberTip() {
        return buyMemberTip;
    }

    public void setBuyMemberTip(String buyMemberTip) {
        this.buyMemberTip = buyMemberTip;
    }

    /**
     * 买房知道认领提示
     */
    @SerializedName("buyMemberTip")
    private String buyMemberTip;
    /**
     * 是否是会员
     */
    @SerializedName("isMember")
    private String isMember;

    /**
     * Returns the raw string rather than a boolean, so callers do their own comparison. It is null
     * when the JSON has no isMember key.
     */
    public String getIsMember() {
        return isMember;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    /**
     * Unlike the three share fields below, this one has no alternate JSON key.
     */
    @SerializedName("shareImageUrl")
    private String shareImageUrl;
    /**
     * Gson accepts either shareInfoUrl or ownerShareUrl for this field. If both keys appear in one
     * object, whichever Gson reads last decides the value.
     */
    @SerializedName(value = "shareInfoUrl", alternate = {"ownerShareUrl"})
    private String shareInfoUrl;
    /**
     * Uses the same alternate-key rule as shareInfoUrl, with ownerShareTitle as the second
     * accepted name.
     */
    @SerializedName(value = "shareTitle", alternate = {"ownerShareTitle"})
    private String shareTitle;
    /**
     * Uses the same alternate-key rule, with ownerShareBody as the second accepted name.
     */
    @SerializedName(value = "shareBody", alternate = {"ownerShareBody"})
    private String shareBody;

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public String getShareInfoUrl() {
        return shareInfoUrl;
    }

    public void setShareInfoUrl(String shareInfoUrl) {
        this.shareInfoUrl = shareInfoUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareBody() {
        return shareBody;
    }

    public void setShareBody(String shareBody) {
        this.shareBody = shareBody;
    }

    @SerializedName("checkCodeFun")
    private String checkCodeFun;//回访码提示语
    @SerializedName("checkCodeFunUrl")
    private String checkCodeFunUrl;//验证码接口地址

    public String getCheckCodeFun() {
        return checkCodeFun;
    }

    public void setCheckCodeFun(String checkCodeFun) {
        this.checkCodeFun = checkCodeFun;
    }

    public String getCheckCodeFunUrl() {
        return checkCodeFunUrl;
    }

    public void setCheckCodeFunUrl(String checkCodeFunUrl) {
        this.checkCodeFunUrl = checkCodeFunUrl;
    }

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    @SerializedName("buildId")
    private String buildId;
    /**
     * 是否已经打给经纪人
     */
    @SerializedName("hasCalled")
    private String hasCalled;

    /**
     * Returns the raw hasCalled string. There is no boolean form, so callers decide which values
     * count as true.
     */
    public String getHasCalled() {
        return hasCalled;
    }

    public void setHasCalled(String hasCalled) {
        this.hasCalled = hasCalled;
    }

    @SerializedName("houseIsExist")
    private String houseIsExist;//房源下架标记

    public String getHouseIsExist() {
        return houseIsExist;
    }

    public void setHouseIsExist(String houseIsExist) {
        this.houseIsExist = houseIsExist;
    }

    /**
     * Besides being returned as is, the value "1" changes what getHouseUnitPrice and
     * getHouseTotalPrice return.
     */
    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getVipCaseId() {
        return vipCaseId;
    }

    public void setVipCaseId(String vipCaseId) {
        this.vipCaseId = vipCaseId;
    }

    @SerializedName("vipCaseId")
    private String vipCaseId;

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getHouseSubject() {
        return houseSubject;
    }


    public void setHouseSubject(String houseSubject) {
        this.houseSubject = houseSubject;
    }

    public String getHouseRound() {
        return houseRound;
    }

    public void setHouseRound(String houseRound) {
        this.houseRound = houseRound;
    }

    public String getHouseRoundCn() {
        return houseRoundCn;
    }

    public void setHouseRoundCn(String houseRoundCn) {
        this.houseRoundCn = houseRoundCn;
    }

    @SerializedName("houseRound")
    private String houseRound;
    @SerializedName("houseRoundCn")
    private String houseRoundCn;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    @SerializedName("wxId")
    private String wxId;

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    @SerializedName("houseRoom")
    private String houseRoom;//室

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

    @SerializedName("houseHall")
    private String houseHall;//厅

    @SerializedName("houseWei")
    private String houseWei;//卫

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

    public String getHouseUseage() {
        return houseUseage;
    }

    public void setHouseUseage(String houseUseage) {
        this.houseUseage = houseUseage;
    }

    public String getHouseUseageCn() {
        return houseUseageCn;
    }

    public void setHouseUseageCn(String houseUseageCn) {
        this.houseUseageCn = houseUseageCn;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    /**
     * Returns the raw text. getHouseTotalPrice parses this same field when it rebuilds a capped
     * total.
     */
    public String getHouseArea() {
        return houseArea;
    }

    /**
     * Changing the area also changes the capped total that getHouseTotalPrice computes on its next
     * call.
     */
    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    /**
     * Both inputs are parsed up front, even when the condition below then fails. If caseType is
     * "1", guidePrice is non-empty and the parsed unit price is greater than the parsed guide
     * price, the total is rebuilt from guide price and area. Otherwise the stored houseTotalPrice
     * comes back unchanged, which may be null.
     */
    public String getHouseTotalPrice() {

        // This parsed guide price is both compared in the condition and used as the multiplier, so
        // the two always agree.
        double h_tjg = StringUtil.parseDouble(guidePrice);
        // The parsed area is used only on the capped branch. An unparseable area only affects that
        // branch.
        double h_mj = StringUtil.parseDouble(houseArea);
        // Example: caseType "1", guidePrice "20000", houseUnitPrice "25000" and houseArea "90"
        // give 20000 × 90 / 10000 = 180, which is formatted and returned. With houseUnitPrice
        // "18000" the test fails and houseTotalPrice is returned instead.
        if ("1".equals(caseType) && !TextUtils.isEmpty(guidePrice) && StringUtil.parseDouble(houseUnitPrice) > h_tjg) {
            // Unit price times area gives the raw product, and dividing by 10000 rescales it
            // before formatting with pattern ##0.##. So a product of 1800000 comes out as 180.
            return NumberHelper.formatNumber(h_tjg * h_mj / 10000, "##0.##");
        }
        return houseTotalPrice;
    }

    /**
     * Writes the raw field only. While the cap applies, getHouseTotalPrice ignores this value and
     * recomputes, so a value set here may not read back.
     */
    public void setHouseTotalPrice(String houseTotalPrice) {
        this.houseTotalPrice = houseTotalPrice;
    }

    /**
     * Repeats the exact test used by getHouseUnitPrice and getHouseTotalPrice, so it tells callers
     * whether those getters returned guide-price values. Change the three conditions together or
     * they will disagree.
     */
    public boolean isAbove() {
        return "1".equals(caseType) && !TextUtils.isEmpty(guidePrice) && StringUtil.parseDouble(houseUnitPrice) > StringUtil.parseDouble(guidePrice);
    }


    public String getHouseYear() {
        return houseYear;
    }

    public void setHouseYear(String houseYear) {
        this.houseYear = houseYear;
    }


    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public String getBuildRegionId() {
        return buildRegionId;
    }

    public void setBuildRegionId(String buildRegionId) {
        this.buildRegionId = buildRegionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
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

    public String getSexLimit() {
        return sexLimit;
    }

    public void setSexLimit(String sexLimit) {
        this.sexLimit = sexLimit;
    }

    public String getBuildAddr() {
        return buildAddr;
    }

    public void setBuildAddr(String buildAddr) {
        this.buildAddr = buildAddr;
    }

    public String getHouseDesc() {
        return houseDesc;
    }

    public void setHouseDesc(String houseDesc) {
        this.houseDesc = houseDesc;
    }

    public String getHouseCharact() {
        return houseCharact;
    }

    public void setHouseCharact(String houseCharact) {
        this.houseCharact = houseCharact;
    }

    public String getHouseFitment() {
        return houseFitment;
    }

    public void setHouseFitment(String houseFitment) {
        this.houseFitment = houseFitment;
    }

    public String getHouseFitmentCn() {
        return houseFitmentCn;
    }

    public void setHouseFitmentCn(String houseFitmentCn) {
        this.houseFitmentCn = houseFitmentCn;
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

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    /**
     * Writes "1" or "0". getTrueFlag reads only "1" as true, so the two together round-trip a
     * boolean.
     */
    public void setTrueFlag(boolean trueFlag) {
        this.trueFlag = trueFlag ? "1" : "0";
    }

    public boolean getTrueFlag() {
        return "1".equals(trueFlag);
    }

    /**
     * Overloaded by a String version further down. This one normalises to "1" or "0", while the
     * other stores any text. getIsCollected reads true only for an exact "1".
     */
    public void setIsCollected(boolean isCollected) {
        this.isCollected = isCollected ? "1" : "0";
    }

    /**
     * Returns guidePrice instead of the stored unit price when the cap applies. setHouseUnitPrice
     * still writes the raw field, so a value set there may not read back.
     */
    public String getHouseUnitPrice() {
        // Example: caseType "1", guidePrice "20000" and houseUnitPrice "25000" return "20000".
        // With houseUnitPrice "20000" the values are equal, the strict test fails, and the field's
        // own "20000" is returned.
        if ("1".equals(caseType) && !TextUtils.isEmpty(guidePrice) && StringUtil.parseDouble(houseUnitPrice) > StringUtil.parseDouble(guidePrice)) {
            return guidePrice;
        }
        return houseUnitPrice;
    }

    public void setHouseUnitPrice(String houseUnitPrice) {
        this.houseUnitPrice = houseUnitPrice;
    }

    /**
     * Pairs with both setIsCollected overloads. Null, "0" or any text other than "1" reads false.
     */
    public boolean getIsCollected() {
        return "1".equals(isCollected);
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getHouseSet() {
        return houseSet;
    }

    public void setHouseSet(String houseSet) {
        this.houseSet = houseSet;
    }

    public String getHouseSetCn() {
        return houseSetCn;
    }

    public void setHouseSetCn(String houseSetCn) {
        this.houseSetCn = houseSetCn;
    }

    public String getTagIds() {
        return tagIds;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }

    public String getHouseTagDesc() {
        return houseTagDesc;
    }

    public void setHouseTagDesc(String houseTagDesc) {
        this.houseTagDesc = houseTagDesc;
    }

    public String getVideoUrlPath() {
        return videoUrlPath;
    }

    public void setVideoUrlPath(String videoUrlPath) {
        this.videoUrlPath = videoUrlPath;
    }

    public String getVideoTopPicUrlPath() {
        return videoTopPicUrlPath;
    }

    public void setVideoTopPicUrlPath(String videoTopPicUrlPath) {
        this.videoTopPicUrlPath = videoTopPicUrlPath;
    }

    public String getPanoramaPicsUrlPath() {
        return panoramaPicsUrlPath;
    }

    public void setPanoramaPicsUrlPath(String panoramaPicsUrlPath) {
        this.panoramaPicsUrlPath = panoramaPicsUrlPath;
    }

    public String getPicsUrlPath() {
        return picsUrlPath;
    }

    public void setPicsUrlPath(String picsUrlPath) {
        this.picsUrlPath = picsUrlPath;
    }

    public String getPanoramaMap() {
        return panoramaMap;
    }

    public void setPanoramaMap(String panoramaMap) {
        this.panoramaMap = panoramaMap;
    }

    public String getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(String videoNum) {
        this.videoNum = videoNum;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getHouseRight() {
        return houseRight;
    }

    public void setHouseRight(String houseRight) {
        this.houseRight = houseRight;
    }

    public String getHouseRightCn() {
        return houseRightCn;
    }

    public void setHouseRightCn(String houseRightCn) {
        this.houseRightCn = houseRightCn;
    }

    public String getBuildType() {
        return buildType;
    }

    public void setBuildType(String buildType) {
        this.buildType = buildType;
    }

    public String getBuildUsage() {
        return buildUsage;
    }

    public void setBuildUsage(String buildUsage) {
        this.buildUsage = buildUsage;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public String getRightYears() {
        return rightYears;
    }

    public void setRightYears(String rightYears) {
        this.rightYears = rightYears;
    }

    public String getProjectGreen() {
        return projectGreen;
    }

    public void setProjectGreen(String projectGreen) {
        this.projectGreen = projectGreen;
    }

    public String getProjectSpace() {
        return projectSpace;
    }

    public void setProjectSpace(String projectSpace) {
        this.projectSpace = projectSpace;
    }

    public String getCostStandard() {
        return costStandard;
    }

    public void setCostStandard(String costStandard) {
        this.costStandard = costStandard;
    }

    public String getPropertyComp() {
        return propertyComp;
    }

    public void setPropertyComp(String propertyComp) {
        this.propertyComp = propertyComp;
    }

    public String getBuilder() {
        return builder;
    }

    public void setBuilder(String builder) {
        this.builder = builder;
    }

    public String getBusLine() {
        return busLine;
    }

    public void setBusLine(String busLine) {
        this.busLine = busLine;
    }

    public String getBuildDescript() {
        return buildDescript;
    }

    public void setBuildDescript(String buildDescript) {
        this.buildDescript = buildDescript;
    }

    public String getAddCase() {
        return addCase;
    }

    public void setAddCase(String addCase) {
        this.addCase = addCase;
    }

    public String getBuildOwnerArchiveId() {
        return buildOwnerArchiveId;
    }

    public void setBuildOwnerArchiveId(String buildOwnerArchiveId) {
        this.buildOwnerArchiveId = buildOwnerArchiveId;
    }

    public String getBuildOwnerName() {
        return buildOwnerName;
    }

    public void setBuildOwnerName(String buildOwnerName) {
        this.buildOwnerName = buildOwnerName;
    }

    public String getBuildOwnerPicUrl() {
        return buildOwnerPicUrl;
    }

    public void setBuildOwnerPicUrl(String buildOwnerPicUrl) {
        this.buildOwnerPicUrl = buildOwnerPicUrl;
    }

    public String getBuildOwnerMobile() {
        return buildOwnerMobile;
    }

    public void setBuildOwnerMobile(String buildOwnerMobile) {
        this.buildOwnerMobile = buildOwnerMobile;
    }

    /**
     * Reads buildIntegrity, which is separate from the integrity field behind getIntegrity and
     * isIntegrity.
     */
    public boolean getBuildIntegrity() {
        return "1".equals(buildIntegrity);
    }

    /**
     * Writes "1" or "0" into buildIntegrity. The integrity field is not touched.
     */
    public void setBuildIntegrity(boolean buildIntegrity) {
        this.buildIntegrity = buildIntegrity ? "1" : "0";
    }

    public String getCaseAccount() {
        return caseAccount;
    }

    public void setCaseAccount(String caseAccount) {
        this.caseAccount = caseAccount;
    }

    public String getCaseAccountCn() {
        return caseAccountCn;
    }

    public void setCaseAccountCn(String caseAccountCn) {
        this.caseAccountCn = caseAccountCn;
    }

    public String getLeaseDeposit() {
        return leaseDeposit;
    }

    public void setLeaseDeposit(String leaseDeposit) {
        this.leaseDeposit = leaseDeposit;
    }

    public String getLeaseAccount() {
        return leaseAccount;
    }

    public void setLeaseAccount(String leaseAccount) {
        this.leaseAccount = leaseAccount;
    }

    /**
     * Returns the stored list itself, not a copy. It stays null when the JSON has no setting key,
     * so check for null before iterating.
     */
    public List<PeripheralMatchingBean> getSetting() {
        return setting;
    }

    public void setSetting(List<PeripheralMatchingBean> setting) {
        this.setting = setting;
    }

    /**
     * Returns the stored list reference, so changes a caller makes to it show up in this model. It
     * is null when photoList was absent.
     */
    public List<PhotoListBean> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<PhotoListBean> photoList) {
        this.photoList = photoList;
    }

    /**
     * Null when the JSON lacks gpBrokerList. Callers should check before looping.
     */
    public List<FamousAgentModel> getGpBrokerList() {
        return gpBrokerList;
    }

    public void setGpBrokerList(List<FamousAgentModel> gpBrokerList) {
        this.gpBrokerList = gpBrokerList;
    }

    /**
     * Stores the text as given, without normalising it. Pass "1" for getIsCollected to read true.
     */
    public void setIsCollected(String isCollected) {
        this.isCollected = isCollected;
    }

    public String getCurrUserName() {
        return currUserName;
    }

    public void setCurrUserName(String currUserName) {
        this.currUserName = currUserName;
    }

    public String getCurrUserMobile() {
        return currUserMobile;
    }

    public void setCurrUserMobile(String currUserMobile) {
        this.currUserMobile = currUserMobile;
    }

    public String getCurrUserPhotoUrlPath() {
        return currUserPhotoUrlPath;
    }

    public void setCurrUserPhotoUrlPath(String currUserPhotoUrlPath) {
        this.currUserPhotoUrlPath = currUserPhotoUrlPath;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    /**
     * integrity has this raw getter and isIntegrity, plus String and boolean setters. The boolean
     * setter replaces any other text with "1" or "0".
     */
    public String getIntegrity() {
        return integrity;
    }

    public void setIntegrity(String integrity) {
        this.integrity = integrity;
    }

    /**
     * Reads the same field as getIntegrity, treating only the exact "1" as true.
     */
    public boolean isIntegrity() {
        return "1".equals(integrity);
    }


    /**
     * Writes "1" or "0", after which getIntegrity returns that exact string.
     */
    public void setIntegrity(boolean integrity) {
        this.integrity = integrity ? "1" : "0";
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getFamousAgentCount() {
        return famousAgentCount;
    }

    public void setFamousAgentCount(String famousAgentCount) {
        this.famousAgentCount = famousAgentCount;
    }

    /**
     * Reads openHuabei with the "1"-only rule. setIsOpenHuabei writes the matching string.
     */
    public boolean isOpenHuabei() {
        return "1".equals(openHuabei);
    }

    public void setIsOpenHuabei(boolean openHuabei) {
        this.openHuabei = openHuabei ? "1" : "0";
    }

    public String getHuabeiUrl() {
        return huabeiUrl;
    }

    public void setHuabeiUrl(String huabeiUrl) {
        this.huabeiUrl = huabeiUrl;
    }

    /**
     * The setter below stores raw text, so only an exact "1" reads true here. Anything else, null
     * included, reads false.
     */
    public boolean isCallPhoneType() {
        return "1".equals(callPhoneType);
    }

    /**
     * Stores the string unchanged. It does not normalise to "1"/"0" the way the boolean setters
     * do.
     */
    public void setCallPhoneType(String callPhoneType) {
        this.callPhoneType = callPhoneType;
    }

    /**
     * 0 直拍，1贝壳转过来的,2 极简实勘
     */
    @SerializedName("cameraType")
    private String cameraType;
    /**
     * 0隐号 1直号
     */
    @SerializedName("callPhoneType")
    private String callPhoneType;
    /**
     * Only the houseUseageCn field, not this one, is counted by getBuildInfoNumber.
     */
    @SerializedName("houseUseage")
    private String houseUseage;//房屋用途
    @SerializedName("houseUseageCn")
    private String houseUseageCn;
    @SerializedName("buildRegionId")
    private String buildRegionId;
    @SerializedName("sectionId")
    private String sectionId;//楼盘条线ID
    @SerializedName("compId")
    private String compId;//经纪人所在公司ID
    @SerializedName("deptId")
    private String deptId;//经纪人所在部门ID
    @SerializedName("resource")
    private String resource;
    @SerializedName("houseSet")
    private String houseSet;
    @SerializedName("houseSetCn")
    private String houseSetCn;
    @SerializedName("tagIds")
    private String tagIds;//房源标签ID
    @SerializedName("houseTagDesc")
    private String houseTagDesc;//房源标签描述
    @SerializedName("videoUrlPath")
    private String videoUrlPath;//视频地址
    @SerializedName("videoTopPicUrlPath")
    private String videoTopPicUrlPath;//视频顶部图片
    @SerializedName("panoramaPicsUrlPath")
    private String panoramaPicsUrlPath;//全景照片
    @SerializedName("picsUrlPath")
    private String picsUrlPath;//照片
    @SerializedName("panoramaMap")
    private String panoramaMap;//全景地图png
    @SerializedName("videoNum")
    private String videoNum;//视频总量

    @SerializedName("updateTime")
    private String updateTime;

    @SerializedName("houseRight")
    private String houseRight;
    @SerializedName("houseRightCn")
    private String houseRightCn;
    @SerializedName("buildType")
    private String buildType;
    @SerializedName("buildUsage")
    private String buildUsage;
    @SerializedName("rightYears")
    private String rightYears;
    @SerializedName("projectGreen")
    private String projectGreen;
    @SerializedName("projectSpace")
    private String projectSpace;
    @SerializedName("costStandard")
    private String costStandard;
    @SerializedName("propertyComp")
    private String propertyComp;
    @SerializedName("builder")
    private String builder;
    @SerializedName("busLine")
    private String busLine;
    @SerializedName("buildDescript")
    private String buildDescript;

    @SerializedName("addCase")
    private String addCase;
    @SerializedName("buildOwnerArchiveId")
    private String buildOwnerArchiveId;
    @SerializedName("buildOwnerName")
    private String buildOwnerName;
    @SerializedName("buildOwnerPicUrl")
    private String buildOwnerPicUrl;
    @SerializedName("buildOwnerMobile")
    private String buildOwnerMobile;

    @SerializedName("currUserName")
    private String currUserName;
    @SerializedName("currUserMobile")
    private String currUserMobile;
    @SerializedName("currUserPhotoUrlPath")
    private String currUserPhotoUrlPath;
    @SerializedName("onlyTextFitment")
    private String onlyTextFitment;
    @SerializedName("onlyTextLayout")
    private String onlyTextLayout;
    @SerializedName("onlyTextRights")
    private String onlyTextRights;
    @SerializedName("buildIntegrity")
    private String buildIntegrity;
    @SerializedName("buildPositionx")
    private String buildPositionx;
    @SerializedName("buildPositiony")
    private String buildPositiony;
    @SerializedName("caseAccount")
    private String caseAccount;

    @SerializedName("caseAccountCn")
    private String caseAccountCn;


    @SerializedName("leaseDeposit")
    private String leaseDeposit;


    @SerializedName("leaseAccount")
    private String leaseAccount;
    @SerializedName("houseDirect")
    private String houseDirect;
    @SerializedName("houseDirectCn")
    private String houseDirectCn;
    @SerializedName("houseDesc")
    private String houseDesc;
    @SerializedName("houseFitment")
    private String houseFitment;
    @SerializedName("houseFitmentCn")
    private String houseFitmentCn;
    @SerializedName("buildAddr")
    private String buildAddr;
    @SerializedName("ownerName")
    private String ownerName;
    @SerializedName("trueFlag")
    private String trueFlag;
    /**
     * Read through isOldTrueFlag with the same "1"-only rule as trueFlag, but its setter takes raw
     * text rather than a boolean.
     */
    @SerializedName("oldTrueFlag")
    private String oldTrueFlag;
    private String panoramaThumbUrl;
    /**
     * No initializer, so it stays null until Gson or setSetting assigns a list.
     */
    @SerializedName("setting")
    private List<PeripheralMatchingBean> setting;

    @SerializedName("gpBrokerList")
    private List<FamousAgentModel> gpBrokerList;
    /**
     * Backs both setIsCollected overloads and getIsCollected.
     */
    @SerializedName("isCollected")
    private String isCollected;
    @SerializedName("isVip")
    private String isVip;
    @SerializedName("starLevel")
    private String starLevel;
    @SerializedName("integrity")
    private String integrity;
    @SerializedName("thumbUrl")
    private String thumbUrl;

    @SerializedName("openHuabei")
    private String openHuabei;
    @SerializedName("huabeiUrl")
    private String huabeiUrl;

    public String getPublishUserMobile() {
        return publishUserMobile;
    }

    public void setPublishUserMobile(String publishUserMobile) {
        this.publishUserMobile = publishUserMobile;
    }

    public String getPublishUserName() {
        return publishUserName;
    }

    public void setPublishUserName(String publishUserName) {
        this.publishUserName = publishUserName;
    }

    public String getOwnerPhotoUrl() {
        return ownerPhotoUrl;
    }

    public void setOwnerPhotoUrl(String ownerPhotoUrl) {
        this.ownerPhotoUrl = ownerPhotoUrl;
    }

    /**
     * 统计已填写的楼盘信息项个数
     */
    public int getBuildInfoNumber() {
        // Counts how many of ten fields are non-null and non-empty, so the result runs from 0 to
        // 10. A string of only spaces still counts, because TextUtils.isEmpty checks length only.
        int num = 0;
        // The Cn field is checked here, not houseUseage, so a record with only houseUseage set
        // does not count this item.
        if (!TextUtils.isEmpty(houseUseageCn)) {
            num++;
        }
        if (!TextUtils.isEmpty(buildType)) {
            num++;
        }
        if (!TextUtils.isEmpty(rightYears)) {
            num++;
        }
        if (!TextUtils.isEmpty(costStandard)) {
            num++;
        }
        if (!TextUtils.isEmpty(projectGreen)) {
            num++;
        }
        if (!TextUtils.isEmpty(projectSpace)) {
            num++;
        }
        // submitDate is one of the ten. It is the same top-level field that getSubmitDate returns.
        if (!TextUtils.isEmpty(submitDate)) {
            num++;
        }
        if (!TextUtils.isEmpty(propertyComp)) {
            num++;
        }
        if (!TextUtils.isEmpty(builder)) {
            num++;
        }
        if (!TextUtils.isEmpty(buildDescript)) {
            num++;
        }
        // Example: with only buildType "x" and builder "y" set and the rest null or "", the result
        // is 2.
        return num;
    }

    /**
     * One entry of photoList, mapped from an object with picUrl and photoId keys. Either field is
     * null when its key is missing.
     */
    public static class PhotoListBean implements Serializable{

        @SerializedName("picUrl")
        private String picUrl;
        @SerializedName("photoId")
        private String photoId;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getPhotoId() {
            return photoId;
        }

        public void setPhotoId(String photoId) {
            this.photoId = photoId;
        }
    }

    public String getRealHouseRule() {
        return realHouseRule;
    }

    public void setRealHouseRule(String realHouseRule) {
        this.realHouseRule = realHouseRule;
    }

    public String getPanoramaThumbUrl() {
        return panoramaThumbUrl;
    }

    public void setPanoramaThumbUrl(String panoramaThumbUrl) {
        this.panoramaThumbUrl = panoramaThumbUrl;
    }

    /**
     * Only the exact "1" reads true. setOldTrueFlag stores whatever string it is given.
     */
    public boolean isOldTrueFlag() {
        return "1".equals(oldTrueFlag);
    }

    public void setOldTrueFlag(String oldTrueFlag) {
        this.oldTrueFlag = oldTrueFlag;
    }

    public String getOnlyTextFitment() {
        return onlyTextFitment;
    }

    public void setOnlyTextFitment(String onlyTextFitment) {
        this.onlyTextFitment = onlyTextFitment;
    }

    public String getOnlyTextLayout() {
        return onlyTextLayout;
    }

    public void setOnlyTextLayout(String onlyTextLayout) {
        this.onlyTextLayout = onlyTextLayout;
    }

    public String getOnlyTextRights() {
        return onlyTextRights;
    }

    public void setOnlyTextRights(String onlyTextRights) {
        this.onlyTextRights = onlyTextRights;
    }

    public String getSaleCharact() {
        return saleCharact;
    }

    public void setSaleCharact(String saleCharact) {
        this.saleCharact = saleCharact;
    }

    public String getLeaseCharact() {
        return leaseCharact;
    }

    public void setLeaseCharact(String leaseCharact) {
        this.leaseCharact = leaseCharact;
    }

    public String getHouseReg() {
        return houseReg;
    }

    public void setHouseReg(String houseReg) {
        this.houseReg = houseReg;
    }

    /**
     * Bound to the JSON key shareBrokerInfoVO, not to the field name. It is null when that key is
     * absent.
     */
    @SerializedName("shareBrokerInfoVO")
    private ShareBrokerInfoModel shareBrokerInfoModel;

    public ShareBrokerInfoModel getShareBrokerInfoModel() {
        return shareBrokerInfoModel;
    }

    public void setShareBrokerInfoModel(ShareBrokerInfoModel shareBrokerInfoModel) {
        this.shareBrokerInfoModel = shareBrokerInfoModel;
    }

    @SerializedName("houseYang")
    private String houseYang;

    @SerializedName("propertyAuthentication")
    private String propertyAuthentication;// 物业权属认证 0 未认证 1已认证

    @SerializedName("propertyFlag")
    private String propertyFlag;// 物业权属企业标记

    public String getHouseYang() {
        return houseYang;
    }

    public void setHouseYang(String houseYang) {
        this.houseYang = houseYang;
    }

    public String getPropertyAuthentication() {
        return propertyAuthentication;
    }

    public void setPropertyAuthentication(String propertyAuthentication) {
        this.propertyAuthentication = propertyAuthentication;
    }

    public String getPropertyFlag() {
        return propertyFlag;
    }

    public void setPropertyFlag(String propertyFlag) {
        this.propertyFlag = propertyFlag;
    }

    private String houseUnit;// 单元
    public String getHouseUnit() {
        return houseUnit;
    }

    public void setHouseUnit(String houseUnit) {
        this.houseUnit = houseUnit;
    }

    /**
     * A primitive long with no annotation, so it reads 0 rather than null when never set or
     * missing from the JSON.
     */
    private long viewStopTime;

    public long getViewStopTime() {
        return viewStopTime;
    }

    public void setViewStopTime(long viewStopTime) {
        this.viewStopTime = viewStopTime;
    }

    /**
     * Same as viewStopTime: a primitive long defaulting to 0 when unset.
     */
    private long bubbleTime;

    public long getBubbleTime() {
        return bubbleTime;
    }

    public void setBubbleTime(long bubbleTime) {
        this.bubbleTime = bubbleTime;
    }

    private String plateformType; //"1" 表示这个是在redis中支持跳转到具体的详情
    //"2" 表示跳转到M站的详情
    //"3"表示跳转到M站的首页

    public String getPlateformType() {
        return plateformType;
    }

    public void setPlateformType(String plateformType) {
        this.plateformType = plateformType;
    }

    /**
     * An int with no annotation, so a missing key leaves 0, which the field comment treats as its
     * own state, not as "unset".
     */
    public int getMustBuyAGoodHouse() {
        return mustBuyAGoodHouse;
    }

    /**
     * Stores any int as given. There is no check that it is one of the values the field comment
     * lists.
     */
    public void setMustBuyAGoodHouse(int mustBuyAGoodHouse) {
        this.mustBuyAGoodHouse = mustBuyAGoodHouse;
    }

    private String checkQrcode;

    public String getCheckQrcode() {
        return checkQrcode;
    }

    public void setCheckQrcode(String checkQrcode) {
        this.checkQrcode = checkQrcode;
    }

    /**
     * Returns the raw code string. Nothing in this class maps it to a boolean or an enum.
     */
    public String getCameraType() {
        return cameraType;
    }

    public void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

    private String isIntelligentFitment;

    public String getIsIntelligentFitment() {
        return isIntelligentFitment;
    }

    public void setIsIntelligentFitment(String isIntelligentFitment) {
        this.isIntelligentFitment = isIntelligentFitment;
    }

    /**
     * @return true 有 false 没有
     */

    public boolean hadDecorationVR() {
        // The empty check comes first, then a case-insensitive compare with "1". Since "1" has no
        // letters, only the exact string "1" returns true, and null or empty returns false.
        return !TextUtils.isEmpty(isIntelligentFitment)
                && "1"
                .equalsIgnoreCase(isIntelligentFitment);
    }

    public String getBusinessLicensePicUrl() {
        return businessLicensePicUrl;
    }

    public void setBusinessLicensePicUrl(String businessLicensePicUrl) {
        this.businessLicensePicUrl = businessLicensePicUrl;
    }

    private String publishingOrganizationWebLink;

    public String getPublishingOrganizationWebLink() {
        return publishingOrganizationWebLink;
    }

    public void setPublishingOrganizationWebLink(String publishingOrganizationWebLink) {
        this.publishingOrganizationWebLink = publishingOrganizationWebLink;
    }
}
