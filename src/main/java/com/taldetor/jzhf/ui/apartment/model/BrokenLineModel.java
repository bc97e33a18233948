/*
 * Holds a building's price trend data: ids and names for city, building and region, a unit price
 * with year and month ratios, and three lists of monthly points for city, region and house. The
 * unit price can be capped by an optional guide price. getUnitPrice returns the guide price when
 * the unit price is higher, and isAbove reports the same condition, so the two must stay in step.
 * DataBean is the point type also used by the assessment models.
 */
package com.taldetor.jzhf.ui.apartment.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.taldetor.jzhf.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class BrokenLineModel implements Serializable{

    /**
     * cityId : 调用公寓详情接口或我的收藏接口得到的【cityId】
     * buildId : 公寓id
     * cityName : 北京
     * buildName : 062-马撒瑞,科高
     * unitPrice : 13
     * ratioByLastYearForPrice : 13
     * ratioByLastMonthForPrice : 14
     * regName : 石景山
     * city : [{"price":"14","trendRatio":"","priceMonths":"4"},{"price":"13","trendRatio":"","priceMonths":"5"},{"price":"14","trendRatio":"","priceMonths":"6"}]
     * region : [{"price":"1500","trendRatio":"","priceMonths":"4"},{"price":"1500","trendRatio":"","priceMonths":"5"},{"price":"1500","trendRatio":"","priceMonths":"6"}]
     * house : [{"price":"1500","trendRatio":"","priceMonths":"4"},{"price":"1500","trendRatio":"","priceMonths":"5"},{"price":"1500","trendRatio":"","priceMonths":"6"}]
     */

    @SerializedName("cityId")
    private int cityId;
    /**
     * The numeric ids are ints, so a missing or null value reads as 0.
     */
    @SerializedName("buildId")
    private int buildId;

    @SerializedName("cityName")
    private String cityName;
    @SerializedName("buildName")
    private String buildName;

    /**
     * Stored as received; only getUnitPrice applies the guide-price cap.
     */
    @SerializedName("unitPrice")
    private String unitPrice;
    @SerializedName("ratioByLastYearForPrice")
    private String ratioByLastYearForPrice;
    @SerializedName("ratioByLastMonthForPrice")
    private String ratioByLastMonthForPrice;


    @SerializedName("regName")
    private String regName;
    @SerializedName("city")
    private List<DataBean> city;
    @SerializedName("region")
    private List<DataBean> region;
    @SerializedName("house")
    private List<DataBean> house;

    /**
     * Has no SerializedName, so when filled from JSON it matches the key guidePrice; an empty or
     * null value disables the cap.
     */
    private String guidePrice;

    /**
     * Compares the parsed numbers, not the strings. unitPrice "13" with guidePrice "12" returns
     * "12", and with guidePrice "15" or an equal "13" it returns "13". With guidePrice null or "",
     * it returns "13" without parsing anything, so after setUnitPrice the getter may return a
     * different value than was set.
     */
    public String getUnitPrice() {
        if (!TextUtils.isEmpty(guidePrice) && StringUtil.parseDouble(unitPrice) > StringUtil.parseDouble(guidePrice)){
            return guidePrice;
        }else {
            return unitPrice;
        }
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * True exactly when getUnitPrice substitutes the guide price; in the example above, "13" over
     * "12" gives true and the getter returns "12".
     */
    public boolean isAbove(){
        return !TextUtils.isEmpty(guidePrice) && StringUtil.parseDouble(unitPrice) > StringUtil.parseDouble(guidePrice);
    }

    public String getRatioByLastYearForPrice() {
        return ratioByLastYearForPrice;
    }

    public void setRatioByLastYearForPrice(String ratioByLastYearForPrice) {
        this.ratioByLastYearForPrice = ratioByLastYearForPrice;
    }

    public String getRatioByLastMonthForPrice() {
        return ratioByLastMonthForPrice;
    }

    public void setRatioByLastMonthForPrice(String ratioByLastMonthForPrice) {
        this.ratioByLastMonthForPrice = ratioByLastMonthForPrice;
    }

    public String getRegName() {
        return regName;
    }

    public void setRegName(String regName) {
        this.regName = regName;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getBuildId() {
        return buildId;
    }

    public void setBuildId(int buildId) {
        this.buildId = buildId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public List<DataBean> getCity() {
        return city;
    }

    public void setCity(List<DataBean> city) {
        this.city = city;
    }

    public List<DataBean> getRegion() {
        return region;
    }

    public void setRegion(List<DataBean> region) {
        this.region = region;
    }

    public List<DataBean> getHouse() {
        return house;
    }

    public void setHouse(List<DataBean> house) {
        this.house = house;
    }

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

    /**
     * One point of a trend line: a price for a month, with optional house type, ratio and trend
     * text.
     */
    public static class DataBean implements Serializable{
        /**
         * price : 14
         * trendRatio :
         * priceMonths : 4
         */
        public float Y;

        @SerializedName("houseType")
        private String houseType;
        @SerializedName("price")
        private String price;
        @SerializedName("trendRatio")
        private String trendRatio;
        /**
         * priceMonths is a month label held as a String, such as "4"; nothing here sorts the
         * points by it.
         */
        @SerializedName("priceMonths")
        private String priceMonths;
        @SerializedName("trend")
        private String trend;

        /**
         * Sets only price and priceMonths, so houseType, trendRatio and trend stay null and Y
         * stays 0 until set.
         */
        public DataBean(String price, String priceMonths) {
            this.price = price;
            this.priceMonths = priceMonths;
        }

        /**
         * Y is public and changes only by assignment or setY; nothing here derives it from the
         * price text.
         */
        public float getY() {
            return Y;
        }

        public void setY(float y) {
            Y = y;
        }

        public String getTrendRatio() {
            return trendRatio;
        }

        public void setTrendRatio(String trendRatio) {
            this.trendRatio = trendRatio;
        }

        public String getTrend() {
            return trend;
        }

        public void setTrend(String trend) {
            this.trend = trend;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public String getPriceMonths() {
            return priceMonths;
        }

        public void setPriceMonths(String priceMonths) {
            this.priceMonths = priceMonths;
        }
    }
}
