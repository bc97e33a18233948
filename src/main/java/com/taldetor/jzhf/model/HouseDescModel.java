/*
 * Serializable pair of title and desc strings, filled through the two-argument constructor or the
 * setters; neither path checks for null or empty values.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class HouseDescModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String desc;

    public HouseDescModel() {
    }

    /**
     * Arguments go in title, desc order; both are Strings, so swapping them still compiles.
     */
    public HouseDescModel(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
