/*
 * Describes one reward row with houseSubject, time, money and status, all Strings;
 * ReportRewardModel holds a list of these.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class ReportRewardListModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String houseSubject;
    private String time;
    /**
     * money and time are text, so summing rows or ordering them by time needs parsing by the
     * caller.
     */
    private String money;
    private String status;

    public String getHouseSubject() {
        return houseSubject;
    }

    public void setHouseSubject(String houseSubject) {
        this.houseSubject = houseSubject;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
