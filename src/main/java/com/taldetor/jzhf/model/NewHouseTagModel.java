/*
 * Serializable pair of tag text and an int type code. The two-argument constructor sets both at
 * once. The no-arg one leaves houseTag null and type 0, so a tag built that way reads as type 0
 * until setType is called.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class NewHouseTagModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String houseTag;
    /** 0 物业类型, 1 装修, 2 特色标签 */
    private int type;

    public NewHouseTagModel() {
    }

    public NewHouseTagModel(String houseTag, int type) {
        this.houseTag = houseTag;
        this.type = type;
    }

    public String getHouseTag() {
        return houseTag;
    }

    public void setHouseTag(String houseTag) {
        this.houseTag = houseTag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
