/*
 * Combines a list of ReportRewardListModel rows with the String amounts money and taxationMoney
 * and a wxBidUrl.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class ReportRewardModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<ReportRewardListModel> list;
    /**
     * money is stored on its own; nothing here recomputes it from the rows in list, so the two can
     * disagree.
     */
    private String money;
    private String wxBidUrl;
    private String taxationMoney;

    public List<ReportRewardListModel> getList() {
        return list;
    }

    public void setList(List<ReportRewardListModel> list) {
        this.list = list;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getWxBidUrl() {
        return wxBidUrl;
    }

    public void setWxBidUrl(String wxBidUrl) {
        this.wxBidUrl = wxBidUrl;
    }

    public String getTaxationMoney() {
        return taxationMoney;
    }

    public void setTaxationMoney(String taxationMoney) {
        this.taxationMoney = taxationMoney;
    }
}
