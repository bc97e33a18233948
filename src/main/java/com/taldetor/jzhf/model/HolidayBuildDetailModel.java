/*
 * Holds one detail record in a serializable bean made of thirty-four strings, one int, two boxed
 * Doubles, a list of strings, and two lists of the nested HouseSupport and Layout beans. Setters
 * store what they are given and getters return the same objects, so the lists are shared with the
 * caller rather than copied. Nothing is computed from other fields. Because the nested classes are
 * static and serializable, a whole record and its lists can be serialized in one pass, provided
 * the list implementations are serializable too.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class HolidayBuildDetailModel implements Serializable {
    /**
     * Fixed at 1 for this class. HouseSupport and Layout each declare their own, so changing one
     * class's fields does not alter the stream version of the others.
     */
    private static final long serialVersionUID = 1L;

    private String shareUrl;
    private String bannerPic;
    private String metaInfo;
    /**
     * Stored as text in whatever form it was set; no date parsing occurs, so ordering by it is
     * lexical.
     */
    private String openDate;
    /**
     * Text, so parse it before any arithmetic: compared as strings, "12" comes before "9".
     * priceUnit is a separate string that nothing here combines with this value.
     */
    private String price;
    private String priceUnit;
    private String buildName;
    /**
     * An int rather than a boolean, so any value is accepted. It reads 0 when never set, which
     * cannot be told apart from a stored 0.
     */
    private int isCollect;
    private String cityId;
    private String buildId;
    private String salePhone;
    /**
     * The accessors are getSharetitle and setSharetitle, with a lower-case t unlike shareBody and
     * shareImage, so name-based mapping uses the key sharetitle.
     */
    private String sharetitle;
    private String shareBody;
    private String shareImage;
    private String plateformType;
    private String buildTitle;
    private String buildDesc;
    private String innerPic;
    private String buildPicFont;
    /**
     * A boxed Double, so a missing coordinate stays null; unboxing it, as in double d = getLat(),
     * throws NullPointerException when unset.
     */
    private Double lat;
    /**
     * Follows the same null rule as lat; check both before using them together.
     */
    private Double lng;
    private String parkingPlace;
    private String hotStyle;
    private String parkingRate;
    private String propertyFee;
    private String innerCase;
    private String addCaseTitle;
    private String addCaseDesc;
    /**
     * Elements are HouseSupport beans of two strings each; the list is null until set and is
     * returned uncopied.
     */
    private List<HolidayBuildDetailModel.HouseSupport> cirPicList;
    private String trafficTitle;
    private String trafficDescSimple;
    private String trafficPic;
    private String trafficDescFull;
    private String buildAddr;
    private String introduceTitle;
    private String introduceDesc;
    /**
     * Holds plain strings rather than beans; the getter returns the stored list itself, so edits
     * made through it change this model.
     */
    private List<String> introducePicList;
    private String layoutTitle;
    private String layoutDesc;
    /**
     * Null when never set. An empty list and null are distinct, so callers that show a count must
     * handle both.
     */
    private List<HolidayBuildDetailModel.Layout> layoutList;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }

    public String getMetaInfo() {
        return metaInfo;
    }

    public void setMetaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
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

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public String getSalePhone() {
        return salePhone;
    }

    public void setSalePhone(String salePhone) {
        this.salePhone = salePhone;
    }

    public String getSharetitle() {
        return sharetitle;
    }

    public void setSharetitle(String sharetitle) {
        this.sharetitle = sharetitle;
    }

    public String getShareBody() {
        return shareBody;
    }

    public void setShareBody(String shareBody) {
        this.shareBody = shareBody;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getPlateformType() {
        return plateformType;
    }

    public void setPlateformType(String plateformType) {
        this.plateformType = plateformType;
    }

    public String getBuildTitle() {
        return buildTitle;
    }

    public void setBuildTitle(String buildTitle) {
        this.buildTitle = buildTitle;
    }

    public String getBuildDesc() {
        return buildDesc;
    }

    public void setBuildDesc(String buildDesc) {
        this.buildDesc = buildDesc;
    }

    public String getInnerPic() {
        return innerPic;
    }

    public void setInnerPic(String innerPic) {
        this.innerPic = innerPic;
    }

    public String getBuildPicFont() {
        return buildPicFont;
    }

    public void setBuildPicFont(String buildPicFont) {
        this.buildPicFont = buildPicFont;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public String getParkingPlace() {
        return parkingPlace;
    }

    public void setParkingPlace(String parkingPlace) {
        this.parkingPlace = parkingPlace;
    }

    public String getHotStyle() {
        return hotStyle;
    }

    public void setHotStyle(String hotStyle) {
        this.hotStyle = hotStyle;
    }

    public String getParkingRate() {
        return parkingRate;
    }

    public void setParkingRate(String parkingRate) {
        this.parkingRate = parkingRate;
    }

    public String getPropertyFee() {
        return propertyFee;
    }

    public void setPropertyFee(String propertyFee) {
        this.propertyFee = propertyFee;
    }

    public String getInnerCase() {
        return innerCase;
    }

    public void setInnerCase(String innerCase) {
        this.innerCase = innerCase;
    }

    public String getAddCaseTitle() {
        return addCaseTitle;
    }

    public void setAddCaseTitle(String addCaseTitle) {
        this.addCaseTitle = addCaseTitle;
    }

    public String getAddCaseDesc() {
        return addCaseDesc;
    }

    public void setAddCaseDesc(String addCaseDesc) {
        this.addCaseDesc = addCaseDesc;
    }

    /**
     * Returns the stored reference, so mutating the returned list, for example by calling clear(),
     * empties this model's list as well.
     */
    public List<HolidayBuildDetailModel.HouseSupport> getCirPicList() {
        return cirPicList;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to that list
     * show up here.
     */
    public void setCirPicList(List<HolidayBuildDetailModel.HouseSupport> cirPicList) {
        this.cirPicList = cirPicList;
    }

    public String getTrafficTitle() {
        return trafficTitle;
    }

    public void setTrafficTitle(String trafficTitle) {
        this.trafficTitle = trafficTitle;
    }

    public String getTrafficDescSimple() {
        return trafficDescSimple;
    }

    public void setTrafficDescSimple(String trafficDescSimple) {
        this.trafficDescSimple = trafficDescSimple;
    }

    public String getTrafficPic() {
        return trafficPic;
    }

    public void setTrafficPic(String trafficPic) {
        this.trafficPic = trafficPic;
    }

    public String getTrafficDescFull() {
        return trafficDescFull;
    }

    public void setTrafficDescFull(String trafficDescFull) {
        this.trafficDescFull = trafficDescFull;
    }

    public String getBuildAddr() {
        return buildAddr;
    }

    public void setBuildAddr(String buildAddr) {
        this.buildAddr = buildAddr;
    }

    public String getIntroduceTitle() {
        return introduceTitle;
    }

    public void setIntroduceTitle(String introduceTitle) {
        this.introduceTitle = introduceTitle;
    }

    public String getIntroduceDesc() {
        return introduceDesc;
    }

    public void setIntroduceDesc(String introduceDesc) {
        this.introduceDesc = introduceDesc;
    }

    public List<String> getIntroducePicList() {
        return introducePicList;
    }

    public void setIntroducePicList(List<String> introducePicList) {
        this.introducePicList = introducePicList;
    }

    public String getLayoutTitle() {
        return layoutTitle;
    }

    public void setLayoutTitle(String layoutTitle) {
        this.layoutTitle = layoutTitle;
    }

    public String getLayoutDesc() {
        return layoutDesc;
    }

    public void setLayoutDesc(String layoutDesc) {
        this.layoutDesc = layoutDesc;
    }

    public List<HolidayBuildDetailModel.Layout> getLayoutList() {
        return layoutList;
    }

    public void setLayoutList(List<HolidayBuildDetailModel.Layout> layoutList) {
        this.layoutList = layoutList;
    }

    /**
     * Static nested bean of two strings, used as the element type of cirPicList. It carries no
     * outer-instance reference, so it can be created on its own with new
     * HolidayBuildDetailModel.HouseSupport().
     */
    public static class HouseSupport implements Serializable {
        private static final long serialVersionUID = 1L;

        private String picUrl;
        private String picDesc;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getPicDesc() {
            return picDesc;
        }

        public void setPicDesc(String picDesc) {
            this.picDesc = picDesc;
        }
    }

    /**
     * Static nested bean of six independent strings, used as the element type of layoutList;
     * nothing checks that any of them is present.
     */
    public static class Layout implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * layoutBigPic and layoutThumbPic are separate fields, and neither is filled from the
         * other, so a Layout may carry one without the other.
         */
        private String layoutBigPic;
        private String layoutThumbPic;
        private String houseType;
        /**
         * Text, not a number, so sorting layouts by it compares characters: "90" sorts after
         * "120".
         */
        private String houseArea;
        private String houseIntro;
        private String houseFeature;

        public String getLayoutBigPic() {
            return layoutBigPic;
        }

        public void setLayoutBigPic(String layoutBigPic) {
            this.layoutBigPic = layoutBigPic;
        }

        public String getLayoutThumbPic() {
            return layoutThumbPic;
        }

        public void setLayoutThumbPic(String layoutThumbPic) {
            this.layoutThumbPic = layoutThumbPic;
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

        public String getHouseIntro() {
            return houseIntro;
        }

        public void setHouseIntro(String houseIntro) {
            this.houseIntro = houseIntro;
        }

        public String getHouseFeature() {
            return houseFeature;
        }

        public void setHouseFeature(String houseFeature) {
            this.houseFeature = houseFeature;
        }
    }
}
