/*
 * Plain data holder for an assessment summary: month strings, a city name, a list of monthly price
 * points shared with BrokenLineModel, three count strings and a guide price, each read and written
 * through a getter and setter with no other logic.
 */
package com.taldetor.jzhf.ui.apartment.model;

import java.util.List;

public class AssessmentInfoForNewModel {

    /**
     * currentMonth : 6
     * list : [{"cityId":0,"buildId":0,"cityName":"北京1","buildName":"21","price":"13","priceMonths":"6","rowNum":null}]
     */

    private String currentMonth;
    /**
     * Every field is a String, so numbers arrive and leave as text and callers must parse them.
     */
    private String months;

    private String cityName;


    /**
     * Reuses BrokenLineModel.DataBean as the point type, so the same price and priceMonths fields
     * serve here.
     */
    private List<BrokenLineModel.DataBean> list;

    private String dkNum;  //公寓贷款数量
    private String custNum;  //注册客户数量
    private String houseNum;  //在租房源数量
    /**
     * No getter adjusts other fields against this value; it is stored and returned as given.
     */
    private String guidePrice;

    public String getMonths() {
        return months;
    }

    public void setMonths(String months) {
        this.months = months;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }

    public List<BrokenLineModel.DataBean> getList() {
        return list;
    }

    public void setList(List<BrokenLineModel.DataBean> list) {
        this.list = list;
    }

    public String getDkNum() {
        return dkNum;
    }

    public void setDkNum(String dkNum) {
        this.dkNum = dkNum;
    }

    public String getCustNum() {
        return custNum;
    }

    public void setCustNum(String custNum) {
        this.custNum = custNum;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }
}
