/*
 * Groups a list of HouseListBean entries under a recomCaseType code, its recomCaseTypeCn text and
 * a cityId, all kept as Strings.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class RecomHouseListModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String recomCaseType;
    private String cityId;
    private String recomCaseTypeCn;
    /**
     * The list reference is stored and returned as given, so changes made through
     * getRecomHouseList change this object's list; an unset list is null.
     */
    private List<HouseListBean> recomHouseList;

    public String getRecomCaseType() {
        return recomCaseType;
    }

    public void setRecomCaseType(String recomCaseType) {
        this.recomCaseType = recomCaseType;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getRecomCaseTypeCn() {
        return recomCaseTypeCn;
    }

    public void setRecomCaseTypeCn(String recomCaseTypeCn) {
        this.recomCaseTypeCn = recomCaseTypeCn;
    }

    public List<HouseListBean> getRecomHouseList() {
        return recomHouseList;
    }

    public void setRecomHouseList(List<HouseListBean> recomHouseList) {
        this.recomHouseList = recomHouseList;
    }
}
