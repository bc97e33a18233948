/*
 * Bundles the four string inputs of a house search: city id, case type, house id and keyword. They
 * are supplied either through the four-argument constructor or through the empty constructor
 * followed by setters. No field is checked or given a default, so anything left unset reads back
 * as null.
 */
package com.taldetor.jzhf.model;

public class SearchHouseModel {

    private String cityId;

    private String caseType;

    private String houseId;

    private String keyword;

    public SearchHouseModel(String cityId, String caseType, String houseId,String keyword) {
        this.cityId = cityId;
        this.caseType = caseType;
        this.houseId = houseId;
        this.keyword = keyword;
    }

    public SearchHouseModel() {

    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
