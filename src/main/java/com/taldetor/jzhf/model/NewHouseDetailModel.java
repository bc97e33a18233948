/*
 * Holds a large set of values tied to one buildId in a single serializable object: text fields, a
 * few boolean flags, lists of nested beans and one ShareBrokerInfoModel. Values enter only through
 * setters and leave through getters, which pass lists and objects by reference. The only derived
 * value is hadDecorationVR, which rereads isIntelligentFitment on every call. Three static nested
 * classes describe layouts, typed photos and plain photos. They share no state with the outer
 * object or with each other, and a field name repeated across levels, such as buildArea or
 * photoAddr, is an independent copy.
 */
package com.taldetor.jzhf.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class NewHouseDetailModel implements Serializable {
    /**
     * Java serialization checks this number separately for the outer class and for each nested
     * class. Changing only this one makes older streams of NewHouseDetailModel fail to load, while
     * the nested classes stay readable on their own.
     */
    private static final long serialVersionUID = 1L;

    private String buildId;
    /**
     * Serializing this bean also writes every element of its non-null lists and
     * shareBrokerInfoModel. NewHouseListModel.NewHouseListBean, HouseListBean, AgentModel and
     * ShareBrokerInfoModel must therefore be Serializable whenever they are present, or
     * writeObject throws NotSerializableException.
     */
    private List<NewHouseListModel.NewHouseListBean> newHouseList;
    /**
     * houseList and newHouseList are two separate lists with different element types. Nothing here
     * merges them or keeps them in step.
     */
    private List<HouseListBean> houseList;
    private String plateformType;
    /**
     * This primitive flag reads false until set. Its accessors are getIsCollected and
     * setIsCollected, so code looking for isCollected() as a method will not find one.
     */
    private boolean isCollected;
    private String dataCityId;
    private String calculatorUrl;
    private String shareUrl;
    private String shareImgUrl;
    private String shareDesc;
    private String shareTitle;
    /**
     * Both coordinates are strings, and positionY is declared before positionX with no effect on
     * behavior. Nothing parses or range-checks them here, so callers must handle null and
     * non-numeric text before using them as numbers.
     */
    private String positionY;
    private String positionX;
    /**
     * hasPanorama is a string flag kept apart from panoramaThumbUrl and panoramaPicsUrlPath.
     * Nothing here sets or clears one based on another, so the flag can say one thing while the
     * URLs are null.
     */
    private String hasPanorama;
    private String regName;
    private List<NewHouseDetailModel.LayoutListBean> layoutList;
    private String buildName;
    /**
     * The phone number is stored as text. This class does no format check.
     */
    private String buildPhone400Num;
    /**
     * canUsecar is a primitive set independently of usecarStatus. The two can disagree, and
     * callers choose which to trust.
     */
    private boolean canUsecar;
    private String callMsg;
    private List<PhotoListBean> photoList;
    /**
     * userList and hasSaleUsers are set separately, and hasSaleUsers is not computed from the
     * list. It can read false while the list has entries, or true while the list is null.
     */
    private List<AgentModel> userList;
    private ShareBrokerInfoModel shareBrokerInfoModel;
    private String systemFlag;
    private boolean hasSaleUsers;
    private String usecarStatus;
    private String buildStatus;
    /**
     * Prices are strings. No arithmetic or currency handling happens here, so totalPriceLow cannot
     * be compared with another price without a parse by the caller.
     */
    private String priceText;
    private String totalPriceLow;
    /**
     * areaLow and areaHigh are independent strings. Nothing checks that low is not above high.
     */
    private String areaLow;
    private String areaHigh;
    private String rightYears;
    private String buildFitment;
    private String buildTag;
    private String buildType;
    private String buildAddr;
    /**
     * openDate and submitDate are plain text. Nothing here parses or orders them.
     */
    private String openDate;
    private String roomText;
    private String sellOutRoom;
    private String soleSpecial;
    /**
     * layoutCount is a string stored on its own and not derived from layoutList. For example, it
     * can read "5" while layoutList holds three entries or is null.
     */
    private String layoutCount;
    /**
     * photoTypeList and photoList are separate lists with different element classes, even though
     * both element classes carry a photoAddr. Moving items from one list to the other requires
     * building new objects.
     */
    private List<NewHouseDetailModel.PhotoTypeListBean> photoTypeList;
    private String panoramaThumbUrl;
    private String submitDate;
    private String constractArea;
    /**
     * This buildArea belongs to the whole building and is separate from LayoutListBean.buildArea.
     * Neither one fills the other.
     */
    private String buildArea;
    private String carsCase;
    private String compCname;
    private String propertyComp;
    private String projectSpace;
    private String projectGreen;
    private String saleLicense;
    private String sellAddr;
    private String useageType;
    private String panoramaPicsUrlPath;
    private String regId;
    /** 0:没有装修VR; 1:有装修VR */
    private String isIntelligentFitment;

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public List<NewHouseListModel.NewHouseListBean> getNewHouseList() {
        return newHouseList;
    }

    public void setNewHouseList(List<NewHouseListModel.NewHouseListBean> newHouseList) {
        this.newHouseList = newHouseList;
    }

    public List<HouseListBean> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<HouseListBean> houseList) {
        this.houseList = houseList;
    }

    public String getPlateformType() {
        return plateformType;
    }

    public void setPlateformType(String plateformType) {
        this.plateformType = plateformType;
    }

    public boolean getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public String getDataCityId() {
        return dataCityId;
    }

    public void setDataCityId(String dataCityId) {
        this.dataCityId = dataCityId;
    }

    public String getCalculatorUrl() {
        return calculatorUrl;
    }

    public void setCalculatorUrl(String calculatorUrl) {
        this.calculatorUrl = calculatorUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getPositionY() {
        return positionY;
    }

    public void setPositionY(String positionY) {
        this.positionY = positionY;
    }

    public String getPositionX() {
        return positionX;
    }

    public void setPositionX(String positionX) {
        this.positionX = positionX;
    }

    public String getHasPanorama() {
        return hasPanorama;
    }

    public void setHasPanorama(String hasPanorama) {
        this.hasPanorama = hasPanorama;
    }

    public String getRegName() {
        return regName;
    }

    public void setRegName(String regName) {
        this.regName = regName;
    }

    public List<NewHouseDetailModel.LayoutListBean> getLayoutList() {
        return layoutList;
    }

    public void setLayoutList(List<NewHouseDetailModel.LayoutListBean> layoutList) {
        this.layoutList = layoutList;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public String getBuildPhone400Num() {
        return buildPhone400Num;
    }

    public void setBuildPhone400Num(String buildPhone400Num) {
        this.buildPhone400Num = buildPhone400Num;
    }

    /**
     * Returns the primitive flag, false unless setCanUsecar(true) ran.
     */
    public boolean getCanUsecar() {
        return canUsecar;
    }

    public void setCanUsecar(boolean canUsecar) {
        this.canUsecar = canUsecar;
    }

    public String getCallMsg() {
        return callMsg;
    }

    public void setCallMsg(String callMsg) {
        this.callMsg = callMsg;
    }

    public List<PhotoListBean> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<PhotoListBean> photoList) {
        this.photoList = photoList;
    }

    public List<AgentModel> getUserList() {
        return userList;
    }

    public void setUserList(List<AgentModel> userList) {
        this.userList = userList;
    }

    public ShareBrokerInfoModel getShareBrokerInfoModel() {
        return shareBrokerInfoModel;
    }

    public void setShareBrokerInfoModel(ShareBrokerInfoModel shareBrokerInfoModel) {
        this.shareBrokerInfoModel = shareBrokerInfoModel;
    }

    public String getSystemFlag() {
        return systemFlag;
    }

    public void setSystemFlag(String systemFlag) {
        this.systemFlag = systemFlag;
    }

    /**
     * Returns only what was last stored through setHasSaleUsers. It never inspects userList.
     */
    public boolean getHasSaleUsers() {
        return hasSaleUsers;
    }

    public void setHasSaleUsers(boolean hasSaleUsers) {
        this.hasSaleUsers = hasSaleUsers;
    }

    public String getUsecarStatus() {
        return usecarStatus;
    }

    public void setUsecarStatus(String usecarStatus) {
        this.usecarStatus = usecarStatus;
    }

    public String getBuildStatus() {
        return buildStatus;
    }

    public void setBuildStatus(String buildStatus) {
        this.buildStatus = buildStatus;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public String getTotalPriceLow() {
        return totalPriceLow;
    }

    public void setTotalPriceLow(String totalPriceLow) {
        this.totalPriceLow = totalPriceLow;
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

    public String getRightYears() {
        return rightYears;
    }

    public void setRightYears(String rightYears) {
        this.rightYears = rightYears;
    }

    public String getBuildFitment() {
        return buildFitment;
    }

    public void setBuildFitment(String buildFitment) {
        this.buildFitment = buildFitment;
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

    public String getBuildAddr() {
        return buildAddr;
    }

    public void setBuildAddr(String buildAddr) {
        this.buildAddr = buildAddr;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getRoomText() {
        return roomText;
    }

    public void setRoomText(String roomText) {
        this.roomText = roomText;
    }

    public String getSellOutRoom() {
        return sellOutRoom;
    }

    public void setSellOutRoom(String sellOutRoom) {
        this.sellOutRoom = sellOutRoom;
    }

    public String getSoleSpecial() {
        return soleSpecial;
    }

    public void setSoleSpecial(String soleSpecial) {
        this.soleSpecial = soleSpecial;
    }

    public String getLayoutCount() {
        return layoutCount;
    }

    public void setLayoutCount(String layoutCount) {
        this.layoutCount = layoutCount;
    }

    public List<NewHouseDetailModel.PhotoTypeListBean> getPhotoTypeList() {
        return photoTypeList;
    }

    public void setPhotoTypeList(List<NewHouseDetailModel.PhotoTypeListBean> photoTypeList) {
        this.photoTypeList = photoTypeList;
    }

    public String getPanoramaThumbUrl() {
        return panoramaThumbUrl;
    }

    public void setPanoramaThumbUrl(String panoramaThumbUrl) {
        this.panoramaThumbUrl = panoramaThumbUrl;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public String getConstractArea() {
        return constractArea;
    }

    public void setConstractArea(String constractArea) {
        this.constractArea = constractArea;
    }

    public String getBuildArea() {
        return buildArea;
    }

    public void setBuildArea(String buildArea) {
        this.buildArea = buildArea;
    }

    public String getCarsCase() {
        return carsCase;
    }

    public void setCarsCase(String carsCase) {
        this.carsCase = carsCase;
    }

    public String getCompCname() {
        return compCname;
    }

    public void setCompCname(String compCname) {
        this.compCname = compCname;
    }

    public String getPropertyComp() {
        return propertyComp;
    }

    public void setPropertyComp(String propertyComp) {
        this.propertyComp = propertyComp;
    }

    public String getProjectSpace() {
        return projectSpace;
    }

    public void setProjectSpace(String projectSpace) {
        this.projectSpace = projectSpace;
    }

    public String getProjectGreen() {
        return projectGreen;
    }

    public void setProjectGreen(String projectGreen) {
        this.projectGreen = projectGreen;
    }

    public String getSaleLicense() {
        return saleLicense;
    }

    public void setSaleLicense(String saleLicense) {
        this.saleLicense = saleLicense;
    }

    public String getSellAddr() {
        return sellAddr;
    }

    public void setSellAddr(String sellAddr) {
        this.sellAddr = sellAddr;
    }

    public String getUseageType() {
        return useageType;
    }

    public void setUseageType(String useageType) {
        this.useageType = useageType;
    }

    public String getPanoramaPicsUrlPath() {
        return panoramaPicsUrlPath;
    }

    public void setPanoramaPicsUrlPath(String panoramaPicsUrlPath) {
        this.panoramaPicsUrlPath = panoramaPicsUrlPath;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getIsIntelligentFitment() {
        return isIntelligentFitment;
    }

    /**
     * hadDecorationVR rereads this field on every call and caches nothing, so each call to this
     * setter changes its answer immediately.
     */
    public void setIsIntelligentFitment(String isIntelligentFitment) {
        this.isIntelligentFitment = isIntelligentFitment;
    }

/**
 * True only when isIntelligentFitment is exactly "1".
 */
public boolean hadDecorationVR() {
    // TextUtils.isEmpty catches null and "" first and short-circuits to false. Otherwise
    // equalsIgnoreCase compares the value with "1". Traces: null gives false, "" gives false, "0"
    // gives false, "1" gives true, and " 1" with a leading space gives false because nothing trims
    // the value.
    return !TextUtils.isEmpty(isIntelligentFitment) && "1".equalsIgnoreCase(isIntelligentFitment);
}

    /**
     * All nine fields are strings, including price, rooms, halls and weis, and nothing here parses
     * them. Each LayoutListBean is independent and holds no link to the outer model or to its
     * neighbors in layoutList.
     */
    public static class LayoutListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String price;
        /**
         * layoutNo is free text. No uniqueness within layoutList is enforced, so two entries can
         * carry the same number.
         */
        private String layoutNo;
        private String layoutStatus;
        private String rooms;
        private String halls;
        private String weis;
        private String buildArea;
        private String layoutPic1;
        private String layoutTag;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLayoutNo() {
            return layoutNo;
        }

        public void setLayoutNo(String layoutNo) {
            this.layoutNo = layoutNo;
        }

        public String getLayoutStatus() {
            return layoutStatus;
        }

        public void setLayoutStatus(String layoutStatus) {
            this.layoutStatus = layoutStatus;
        }

        public String getRooms() {
            return rooms;
        }

        public void setRooms(String rooms) {
            this.rooms = rooms;
        }

        public String getHalls() {
            return halls;
        }

        public void setHalls(String halls) {
            this.halls = halls;
        }

        public String getWeis() {
            return weis;
        }

        public void setWeis(String weis) {
            this.weis = weis;
        }

        public String getBuildArea() {
            return buildArea;
        }

        public void setBuildArea(String buildArea) {
            this.buildArea = buildArea;
        }

        public String getLayoutPic1() {
            return layoutPic1;
        }

        public void setLayoutPic1(String layoutPic1) {
            this.layoutPic1 = layoutPic1;
        }

        public String getLayoutTag() {
            return layoutTag;
        }

        public void setLayoutTag(String layoutTag) {
            this.layoutTag = layoutTag;
        }
    }

    public static class PhotoTypeListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String photoType;
        private String photoAddr;

        /**
         * Declaring the two-argument constructor removes Java's implicit no-argument one. This
         * explicit constructor keeps new PhotoTypeListBean() compiling, and it leaves both fields
         * null.
         */
        public PhotoTypeListBean() {
        }

        /**
         * photoType is assigned first, then photoAddr. Both are Strings, so passing them in the
         * wrong order compiles without an error.
         */
        public PhotoTypeListBean(String photoType, String photoAddr) {
            this.photoType = photoType;
            this.photoAddr = photoAddr;
        }

        public String getPhotoType() {
            return photoType;
        }

        public void setPhotoType(String photoType) {
            this.photoType = photoType;
        }

        public String getPhotoAddr() {
            return photoAddr;
        }

        public void setPhotoAddr(String photoAddr) {
            this.photoAddr = photoAddr;
        }
    }

    /**
     * Holds a single photoAddr with no type. Because it is a class distinct from
     * PhotoTypeListBean, instances of the two cannot be put in each other's lists.
     */
    public static class PhotoListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String photoAddr;

        public String getPhotoAddr() {
            return photoAddr;
        }

        public void setPhotoAddr(String photoAddr) {
            this.photoAddr = photoAddr;
        }
    }
}
