/*
 * Holds a house price and loan quote as plain strings, with one getter and one setter per field
 * and no logic between them. Serializable, so a whole quote can be passed from screen to screen in
 * an Intent extra.
 */
package com.taldetor.jzhf.ui.apartment.model;

import java.io.Serializable;

public class InquiryFormModel implements Serializable {
    /**
     * Fixed at 1 so that a stream written before fields were added still reads back; a field
     * missing from that stream is left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every value, numbers and rates included, is kept as the text received. A caller must parse
     * it and handle null, an empty string or a non-numeric value itself.
     */
    private String totalprice;
    private String price;
    private String dyPrice;
    private String totalDyPrice;
    private String hftDyTotalPrice;
    /**
     * Both URL fields are stored exactly as set, without checks.
     */
    private String shareUrl;
    private String regionName;
    private String rent;
    /**
     * The flag is a String, not a boolean, so a caller compares its text.
     */
    private String openDyFlag;
    private String ratioByLastMonthForPrice;
    private String loanUrl;
    private String guidePrice;

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDyPrice() {
        return dyPrice;
    }

    public void setDyPrice(String dyPrice) {
        this.dyPrice = dyPrice;
    }

    public String getTotalDyPrice() {
        return totalDyPrice;
    }

    public void setTotalDyPrice(String totalDyPrice) {
        this.totalDyPrice = totalDyPrice;
    }

    public String getHftDyTotalPrice() {
        return hftDyTotalPrice;
    }

    public void setHftDyTotalPrice(String hftDyTotalPrice) {
        this.hftDyTotalPrice = hftDyTotalPrice;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getOpenDyFlag() {
        return openDyFlag;
    }

    public void setOpenDyFlag(String openDyFlag) {
        this.openDyFlag = openDyFlag;
    }

    public String getRatioByLastMonthForPrice() {
        return ratioByLastMonthForPrice;
    }

    public void setRatioByLastMonthForPrice(String ratioByLastMonthForPrice) {
        this.ratioByLastMonthForPrice = ratioByLastMonthForPrice;
    }

    public String getLoanUrl() {
        return loanUrl;
    }

    public void setLoanUrl(String loanUrl) {
        this.loanUrl = loanUrl;
    }

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }
}
