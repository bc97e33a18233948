/*
 * Serializable item with a type code, display text, two optional ids, a locate flag and a pyCode
 * string, built either empty or with type and text.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class CityItemModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private int type;
    private String text;
    /**
     * areaAgencyId and cityId are boxed Integers that stay null when unset; unboxing a null one
     * into an int throws NullPointerException.
     */
    private Integer areaAgencyId;
    private Integer cityId;
    private boolean locateStatus;
    private String pyCode;

    public CityItemModel() {
    }

    /**
     * Sets only type and text; the ids stay null, locateStatus false and pyCode null.
     */
    public CityItemModel(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getAreaAgencyId() {
        return areaAgencyId;
    }

    public void setAreaAgencyId(Integer areaAgencyId) {
        this.areaAgencyId = areaAgencyId;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public boolean isLocateStatus() {
        return locateStatus;
    }

    public void setLocateStatus(boolean locateStatus) {
        this.locateStatus = locateStatus;
    }

    public String getPyCode() {
        return pyCode;
    }

    public void setPyCode(String pyCode) {
        this.pyCode = pyCode;
    }
}
