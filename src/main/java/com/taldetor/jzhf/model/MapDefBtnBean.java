/*
 * Holds one button record: a city id, a button id, a name and the def value. A bean can be created
 * empty and filled through setters, or filled all at once through the five-argument constructor.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

/**
 * 地图找房的默认按钮，存于表 MAP_DEF_BTN_BEAN
 */
public class MapDefBtnBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * id is a boxed Long, so it can be null, which a primitive long cannot hold.
     */
    private Long id;
    private String cityId;
    private String btnId;
    private String btnName;
    private String def;

    /**
     * Declaring the five-argument constructor removes Java's implicit no-argument one. This
     * explicit constructor keeps new MapDefBtnBean() compiling, and it leaves every field null.
     */
    public MapDefBtnBean() {
    }

    /**
     * Arguments are assigned in parameter order. cityId, btnId, btnName and def are all Strings,
     * so swapping two of them at a call site compiles without any error.
     */
    public MapDefBtnBean(Long id, String cityId, String btnId, String btnName, String def) {
        this.id = id;
        this.cityId = cityId;
        this.btnId = btnId;
        this.btnName = btnName;
        this.def = def;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getBtnId() {
        return btnId;
    }

    public void setBtnId(String btnId) {
        this.btnId = btnId;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public String getDef() {
        return def;
    }

    public void setDef(String def) {
        this.def = def;
    }
}
