/*
 * Holds String option lists for several filters, each declared beside one String naming its
 * preselected choice, such as floorList with floorDefault or rentArea with rentAreaIndex, plus one
 * list of BuildListBean entries. Four pairs use an Index suffix and seven a Default suffix, yet
 * all those markers are Strings and none is checked against its list. Accessors only store and
 * return references, and nothing links one pair to another.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class HousePriceForCityModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> floorList;
    /**
     * The Default fields are never looked up in their lists here, so a floorDefault absent from
     * floorList is stored without error.
     */
    private String floorDefault;
    private List<String> rentArea;
    /**
     * rentAreaIndex is text, not an int; using it as a position in rentArea needs Integer.parseInt
     * plus a bounds check, since "3" against a three-element list would throw
     * IndexOutOfBoundsException.
     */
    private String rentAreaIndex;
    private List<String> hezuArea;
    private String hezuAreaDefault;
    private List<String> leaseArea;
    private String leaseAreaDefault;
    private List<String> saleArea;
    private String saleAreaDefault;
    private List<String> buyArea;
    private String buyAreaIndex;
    /**
     * buildList is the only list here whose elements are objects; each BuildListBean carries its
     * own checked flag, so selection state lives in the elements and is lost if they are replaced
     * with new ones.
     */
    private List<HousePriceForCityModel.BuildListBean> buildList;
    private List<String> rentPrice;
    private String rentPriceIndex;
    /**
     * Price lists here are List<String>, unlike HouseListQueryCondition, whose price lists hold
     * value and text pairs; converting between the two needs code outside both classes.
     */
    private List<String> hezuPriceList;
    private String hezuPriceDefault;
    private List<String> leasePriceList;
    private String leasePriceDefault;
    private List<String> salePriceList;
    private String salePriceDefault;
    private List<String> buyPrice;
    private String buyPriceIndex;

    public List<String> getFloorList() {
        return floorList;
    }

    public void setFloorList(List<String> floorList) {
        this.floorList = floorList;
    }

    public String getFloorDefault() {
        return floorDefault;
    }

    public void setFloorDefault(String floorDefault) {
        this.floorDefault = floorDefault;
    }

    public List<String> getRentArea() {
        return rentArea;
    }

    public void setRentArea(List<String> rentArea) {
        this.rentArea = rentArea;
    }

    public String getRentAreaIndex() {
        return rentAreaIndex;
    }

    public void setRentAreaIndex(String rentAreaIndex) {
        this.rentAreaIndex = rentAreaIndex;
    }

    public List<String> getHezuArea() {
        return hezuArea;
    }

    public void setHezuArea(List<String> hezuArea) {
        this.hezuArea = hezuArea;
    }

    public String getHezuAreaDefault() {
        return hezuAreaDefault;
    }

    public void setHezuAreaDefault(String hezuAreaDefault) {
        this.hezuAreaDefault = hezuAreaDefault;
    }

    public List<String> getLeaseArea() {
        return leaseArea;
    }

    public void setLeaseArea(List<String> leaseArea) {
        this.leaseArea = leaseArea;
    }

    public String getLeaseAreaDefault() {
        return leaseAreaDefault;
    }

    public void setLeaseAreaDefault(String leaseAreaDefault) {
        this.leaseAreaDefault = leaseAreaDefault;
    }

    public List<String> getSaleArea() {
        return saleArea;
    }

    public void setSaleArea(List<String> saleArea) {
        this.saleArea = saleArea;
    }

    public String getSaleAreaDefault() {
        return saleAreaDefault;
    }

    public void setSaleAreaDefault(String saleAreaDefault) {
        this.saleAreaDefault = saleAreaDefault;
    }

    public List<String> getBuyArea() {
        return buyArea;
    }

    public void setBuyArea(List<String> buyArea) {
        this.buyArea = buyArea;
    }

    public String getBuyAreaIndex() {
        return buyAreaIndex;
    }

    public void setBuyAreaIndex(String buyAreaIndex) {
        this.buyAreaIndex = buyAreaIndex;
    }

    public List<HousePriceForCityModel.BuildListBean> getBuildList() {
        return buildList;
    }

    public void setBuildList(List<HousePriceForCityModel.BuildListBean> buildList) {
        this.buildList = buildList;
    }

    public List<String> getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(List<String> rentPrice) {
        this.rentPrice = rentPrice;
    }

    public String getRentPriceIndex() {
        return rentPriceIndex;
    }

    public void setRentPriceIndex(String rentPriceIndex) {
        this.rentPriceIndex = rentPriceIndex;
    }

    public List<String> getHezuPriceList() {
        return hezuPriceList;
    }

    public void setHezuPriceList(List<String> hezuPriceList) {
        this.hezuPriceList = hezuPriceList;
    }

    public String getHezuPriceDefault() {
        return hezuPriceDefault;
    }

    public void setHezuPriceDefault(String hezuPriceDefault) {
        this.hezuPriceDefault = hezuPriceDefault;
    }

    public List<String> getLeasePriceList() {
        return leasePriceList;
    }

    public void setLeasePriceList(List<String> leasePriceList) {
        this.leasePriceList = leasePriceList;
    }

    public String getLeasePriceDefault() {
        return leasePriceDefault;
    }

    public void setLeasePriceDefault(String leasePriceDefault) {
        this.leasePriceDefault = leasePriceDefault;
    }

    public List<String> getSalePriceList() {
        return salePriceList;
    }

    public void setSalePriceList(List<String> salePriceList) {
        this.salePriceList = salePriceList;
    }

    public String getSalePriceDefault() {
        return salePriceDefault;
    }

    public void setSalePriceDefault(String salePriceDefault) {
        this.salePriceDefault = salePriceDefault;
    }

    public List<String> getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(List<String> buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getBuyPriceIndex() {
        return buyPriceIndex;
    }

    public void setBuyPriceIndex(String buyPriceIndex) {
        this.buyPriceIndex = buyPriceIndex;
    }

    /**
     * Static nested and Serializable so buildList serializes with the outer object; its buildId is
     * an int while HouseListBean stores buildId as a String.
     */
    public static class BuildListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * An unset buildId reads 0, which cannot be told apart from an id of 0.
         */
        private int buildId;
        /**
         * checked starts false; setChecked only stores the value, and nothing here notifies a list
         * or view, so a caller showing the state must refresh it itself.
         */
        private boolean checked;
        private String buildName;
        /**
         * buildRegion and regName are two independent Strings; neither is derived from the other
         * here.
         */
        private String buildRegion;
        private String regName;

        public int getBuildId() {
            return buildId;
        }

        public void setBuildId(int buildId) {
            this.buildId = buildId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getBuildName() {
            return buildName;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public String getBuildRegion() {
            return buildRegion;
        }

        public void setBuildRegion(String buildRegion) {
            this.buildRegion = buildRegion;
        }

        public String getRegName() {
            return regName;
        }

        public void setRegName(String regName) {
            this.regName = regName;
        }
    }
}
