/*
 * Serializable data holder for one new-house listing response: the main list of NewHouseListBean
 * entries, a separate adsList of the same entry type with an Integer adsSortList beside it,
 * BannerBean items, an optional VoucherBean, and city data as dataCityId plus a CityModel. Every
 * member is a plain accessor over a private field, except NewHouseListBean.hadDecorationVR, which
 * turns the isIntelligentFitment text into a boolean. No method validates, copies or combines
 * fields. Callers fill the model through setters or a field-based mapper and read it back in any
 * order, and must handle null for anything never set.
 */
package com.taldetor.jzhf.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class NewHouseListModel implements Serializable {
    /**
     * Fixed version id for Java serialization; keep it when adding fields so that stored or passed
     * instances still read back, since a mismatched id makes reading throw InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Main entries; null until set. The getter hands back this same list object, so changes made
     * through it show in the model.
     */
    private List<NewHouseListModel.NewHouseListBean> list;
    /**
     * A single voucher per response; null when never set.
     */
    private NewHouseListModel.VoucherBean voucher;
    /**
     * City id kept as text at the response level; each NewHouseListBean carries its own dataCityId
     * and cityId, and nothing here checks that they agree.
     */
    private String dataCityId;
    /**
     * For Java serialization of the whole model, a non-null CityModel must be serializable at
     * runtime, or writing throws NotSerializableException.
     */
    private CityModel cityModel;
    /**
     * Kept as a String, not a boolean, so readers compare its text themselves and must allow for
     * null.
     */
    private String openDiKouQuan;
    /**
     * Banner items, separate from the main list and from adsList.
     */
    private List<NewHouseListModel.BannerBean> bannerList;
    /**
     * Integer list stored beside adsList; nothing in this class ties its entries to adsList by
     * position or value, so that pairing is up to the code that reads both.
     */
    private List<Integer> adsSortList;
    /**
     * Ad entries share the NewHouseListBean type with list, so every field and hadDecorationVR
     * apply to them too.
     */
    private List<NewHouseListModel.NewHouseListBean> adsList;

    public List<NewHouseListModel.NewHouseListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference as is, and null is accepted; later changes the caller makes to
     * that list show here.
     */
    public void setList(List<NewHouseListModel.NewHouseListBean> list) {
        this.list = list;
    }

    public NewHouseListModel.VoucherBean getVoucher() {
        return voucher;
    }

    public void setVoucher(NewHouseListModel.VoucherBean voucher) {
        this.voucher = voucher;
    }

    public String getDataCityId() {
        return dataCityId;
    }

    public void setDataCityId(String dataCityId) {
        this.dataCityId = dataCityId;
    }

    public CityModel getCityModel() {
        return cityModel;
    }

    public void setCityModel(CityModel cityModel) {
        this.cityModel = cityModel;
    }

    public String getOpenDiKouQuan() {
        return openDiKouQuan;
    }

    public void setOpenDiKouQuan(String openDiKouQuan) {
        this.openDiKouQuan = openDiKouQuan;
    }

    public List<NewHouseListModel.BannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<NewHouseListModel.BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<Integer> getAdsSortList() {
        return adsSortList;
    }

    public void setAdsSortList(List<Integer> adsSortList) {
        this.adsSortList = adsSortList;
    }

    public List<NewHouseListModel.NewHouseListBean> getAdsList() {
        return adsList;
    }

    public void setAdsList(List<NewHouseListModel.NewHouseListBean> adsList) {
        this.adsList = adsList;
    }

    /**
     * Banner item of six text fields; price and priceUnit stay separate and are never joined or
     * parsed here.
     */
    public static class BannerBean implements Serializable {
        /**
         * Each nested class keeps its own version id, and each id is checked separately when a
         * serialized model is read back.
         */
        private static final long serialVersionUID = 1L;

        private String icon;
        private String url;
        private String buildName;
        private String projectSpec;
        /**
         * Held as text and never parsed here; any numeric use must parse it and handle null or
         * empty values.
         */
        private String price;
        private String priceUnit;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBuildName() {
            return buildName;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public String getProjectSpec() {
            return projectSpec;
        }

        public void setProjectSpec(String projectSpec) {
            this.projectSpec = projectSpec;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }
    }

    /**
     * One listing entry, used for both list and adsList. Most fields are strings passed through as
     * received. Three are primitive booleans that read false when never set. hadDecorationVR is
     * its only derived value.
     */
    public static class NewHouseListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String caseType;
        private String photoAddr;
        private String buildName;
        private String buildStatus;
        private String buildAddr;
        private String roomText;
        /**
         * areaLow and areaHigh are separate strings, with no check here that low is not above
         * high; parse both before comparing.
         */
        private String areaLow;
        private String areaHigh;
        private String priceText;
        private String buildType;
        private String buildFitment;
        private String buildTag;
        /**
         * Primitive boolean, so a missing value reads as false rather than null.
         */
        private boolean youyouFlag;
        private String buildId;
        private String plateformType;
        /**
         * Same default of false as youyouFlag when never set.
         */
        private boolean hotSaleHouse;
        /**
         * Entry-level city id, independent of the model-level dataCityId and of cityId in this
         * same entry.
         */
        private String dataCityId;
        /**
         * hasPanorama is a String flag, unlike the boolean fields; callers compare its text, and
         * null means never set.
         */
        private String hasPanorama;
        private String panoramaThumbUrl;
        private String projectSpec;
        private String cityId;
        private String usecarStatus;
        private String nweTag;
        /**
         * Read through getCanUsecar rather than an is-prefixed getter; false when never set.
         */
        private boolean canUsecar;
        private String callMsg;
        /**
         * Coordinates kept as text; parse positionX and positionY before any numeric use, and
         * handle null or empty values, which this class allows.
         */
        private String positionX;
        private String positionY;
        private String soleSpecial;
        private String cooperateEnd;
        /** 0:没有装修VR; 1:有装修VR */
        private String isIntelligentFitment;

        public String getCaseType() {
            return caseType;
        }

        public void setCaseType(String caseType) {
            this.caseType = caseType;
        }

        public String getPhotoAddr() {
            return photoAddr;
        }

        public void setPhotoAddr(String photoAddr) {
            this.photoAddr = photoAddr;
        }

        public String getBuildName() {
            return buildName;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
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

        public String getBuildType() {
            return buildType;
        }

        public void setBuildType(String buildType) {
            this.buildType = buildType;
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

        public boolean isYouyouFlag() {
            return youyouFlag;
        }

        public void setYouyouFlag(boolean youyouFlag) {
            this.youyouFlag = youyouFlag;
        }

        public String getBuildId() {
            return buildId;
        }

        public void setBuildId(String buildId) {
            this.buildId = buildId;
        }

        public String getPlateformType() {
            return plateformType;
        }

        public void setPlateformType(String plateformType) {
            this.plateformType = plateformType;
        }

        public boolean isHotSaleHouse() {
            return hotSaleHouse;
        }

        public void setHotSaleHouse(boolean hotSaleHouse) {
            this.hotSaleHouse = hotSaleHouse;
        }

        public String getDataCityId() {
            return dataCityId;
        }

        public void setDataCityId(String dataCityId) {
            this.dataCityId = dataCityId;
        }

        public String getHasPanorama() {
            return hasPanorama;
        }

        public void setHasPanorama(String hasPanorama) {
            this.hasPanorama = hasPanorama;
        }

        public String getPanoramaThumbUrl() {
            return panoramaThumbUrl;
        }

        public void setPanoramaThumbUrl(String panoramaThumbUrl) {
            this.panoramaThumbUrl = panoramaThumbUrl;
        }

        public String getProjectSpec() {
            return projectSpec;
        }

        public void setProjectSpec(String projectSpec) {
            this.projectSpec = projectSpec;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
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

        public String getPositionX() {
            return positionX;
        }

        public void setPositionX(String positionX) {
            this.positionX = positionX;
        }

        public String getPositionY() {
            return positionY;
        }

        public void setPositionY(String positionY) {
            this.positionY = positionY;
        }

        public String getSoleSpecial() {
            return soleSpecial;
        }

        public void setSoleSpecial(String soleSpecial) {
            this.soleSpecial = soleSpecial;
        }

        public String getCooperateEnd() {
            return cooperateEnd;
        }

        public void setCooperateEnd(String cooperateEnd) {
            this.cooperateEnd = cooperateEnd;
        }

        /**
         * Returns the raw text; use hadDecorationVR for the yes or no reading.
         */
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
        // Null and empty give false at the isEmpty check. Otherwise only the text 1 matches, so 1
        // gives true, while 0, 01 or 1 with a trailing space give false.
        return !TextUtils.isEmpty(isIntelligentFitment) && "1".equalsIgnoreCase(isIntelligentFitment);
    }
    }

    /**
     * Voucher data attached to the response. usedVoucher is its one boolean, false when never set.
     * dueTime and useTime are strings that this class never parses or compares.
     */
    public static class VoucherBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String photo;
        private String voucherNo;
        private boolean usedVoucher;
        private String url;
        /**
         * qrCodeUrl is separate from url; nothing here derives one from the other.
         */
        private String qrCodeUrl;
        /**
         * Times kept as text in whatever format was received; parse before comparing with the
         * current time or with useTime.
         */
        private String dueTime;
        private String buildName;
        private String deductionDesc;
        private String useTime;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getVoucherNo() {
            return voucherNo;
        }

        public void setVoucherNo(String voucherNo) {
            this.voucherNo = voucherNo;
        }

        public boolean isUsedVoucher() {
            return usedVoucher;
        }

        public void setUsedVoucher(boolean usedVoucher) {
            this.usedVoucher = usedVoucher;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public String getDueTime() {
            return dueTime;
        }

        public void setDueTime(String dueTime) {
            this.dueTime = dueTime;
        }

        public String getBuildName() {
            return buildName;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public String getDeductionDesc() {
            return deductionDesc;
        }

        public void setDeductionDesc(String deductionDesc) {
            this.deductionDesc = deductionDesc;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }
    }
}
