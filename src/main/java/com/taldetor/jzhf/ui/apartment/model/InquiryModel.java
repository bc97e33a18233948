/*
 * Holds an inquiry result with a guid, rent, price, total price and building price, plus an
 * unannotated guide price; each value is a String read and written as is.
 */
package com.taldetor.jzhf.ui.apartment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 描述:询价
 */
public class InquiryModel implements Serializable {

    /**
     * guid : <guid>
     * rent : 400-500
     * price : 15000--20000
     * totalprice : 400--500
     */

    @SerializedName("guid")
    private String guid;
    /**
     * The "0" defaults remain when the key is absent; a JSON null read by Gson overwrites the
     * default with null.
     */
    @SerializedName("rent")
    private String rent = "0";
    @SerializedName("price")
    private String price = "0";
    @SerializedName("totalprice")
    private String totalprice = "0";

    @SerializedName("buildPrice")
    private String buildPrice = "0";
    /**
     * Has no default, so it stays null until setGuidePrice runs or a guidePrice key is read.
     */
    private String guidePrice;

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

    public String getBuildPrice() {
        return buildPrice;
    }

    public void setBuildPrice(String buildPrice) {
        this.buildPrice = buildPrice;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }
}
