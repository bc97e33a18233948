/*
 * Holds the price-trend data for one building: three point series for its city, its region and the
 * building itself, a related house list, an expert record, and price figures kept as text. Gson
 * fills each field from the JSON key of the same name, except communityExpert, which it reads from
 * the key biddBuilder. The getters and setters only read and write the fields, with no checks or
 * conversion, so every value is exactly what was parsed or last set.
 */
package com.taldetor.jzhf.ui.apartment.model;

import com.google.gson.annotations.SerializedName;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.HouseListModel;

import java.util.List;

public class TrendTotal {

    /**
     * These ids are primitive ints, so when the JSON has no such key they stay 0 rather than null,
     * and a real 0 can't be told apart from a missing id.
     */
    private int buildId;
    private int cityId;
    private String regName;
    /**
     * city, region and house all hold points of the same BrokenLineModel.DataBean type; each is
     * null when its key is absent from the JSON.
     */
    private List<BrokenLineModel.DataBean> city;
    private List<BrokenLineModel.DataBean> region;
    private List<BrokenLineModel.DataBean> house;
    /**
     * The JSON key differs from the field name, so the field can be renamed freely, but changing
     * this annotation value stops this object from being parsed.
     */
    @SerializedName("biddBuilder")
    private HouseListModel.CommunityExpert communityExpert;
    private List<HouseListBean> houseList;
    /**
     * Prices and ratios are text, so callers must parse them before any arithmetic; each is null
     * when its key is absent.
     */
    private String unitPrice;
    private String ratioByLastYearForPrice; //本月房价与去年同期房价的比值
    private String ratioByLastMonthForPrice; //本月房价与上月房价的比值
    private String buildName;
    private String cityName;
    /**
     * A String, not a boolean, so any check on it has to compare text.
     */
    private String isNearHouse;
    private String guidePrice;

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it also change
     * this object.
     */
    public List<HouseListBean> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<HouseListBean> houseList) {
        this.houseList = houseList;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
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

    public String getRegName() {
        return regName;
    }

    public void setRegName(String regName) {
        this.regName = regName;
    }

    /**
     * The chart series getters and setters pass the list reference through unchanged, like the
     * house list.
     */
    public List<BrokenLineModel.DataBean> getCity() {
        return city;
    }

    public void setCity(List<BrokenLineModel.DataBean> city) {
        this.city = city;
    }

    public List<BrokenLineModel.DataBean> getRegion() {
        return region;
    }

    public void setRegion(List<BrokenLineModel.DataBean> region) {
        this.region = region;
    }

    public List<BrokenLineModel.DataBean> getHouse() {
        return house;
    }

    public void setHouse(List<BrokenLineModel.DataBean> house) {
        this.house = house;
    }

    public HouseListModel.CommunityExpert getCommunityExpert() {
        return communityExpert;
    }

    public String getIsNearHouse() {
        return isNearHouse;
    }

    public void setIsNearHouse(String isNearHouse) {
        this.isNearHouse = isNearHouse;
    }

    public void setCommunityExpert(HouseListModel.CommunityExpert communityExpert) {
        this.communityExpert = communityExpert;
    }

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }
}
