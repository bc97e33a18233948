/*
 * Describes one selectable house type with display text, a lent flag, an id and a room number, all
 * fixed by the constructor and changeable through setters.
 */
package com.taldetor.jzhf.ui.apartment.model;

import java.io.Serializable;

/**
 * 选择房型
 */

public class ChoseHouseTypeBean implements Serializable{
    private String text;
    private boolean isLent;
    private String uuid;
    private String roomNum;

    /**
     * Takes all four values in one call; there is no constructor without arguments.
     */
    public ChoseHouseTypeBean(String text, boolean isLent, String uuid, String roomNum) {
        this.text = text;
        this.isLent = isLent;
        this.uuid = uuid;
        this.roomNum = roomNum;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The boolean getter is named isLent and the setter setLent, both backed by the field isLent.
     */
    public boolean isLent() {
        return isLent;
    }

    public void setLent(boolean lent) {
        isLent = lent;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }
}
