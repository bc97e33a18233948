/*
 * Carries six separately named lists of PriceQueryCondition entries, and each entry pairs a value
 * string with a text string. The lists are stored and returned by reference with no copying,
 * sorting or deduplication. Any list not set stays null, so callers must handle null as well as
 * empty lists.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class HouseListQueryCondition implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * All six fields share one element type, so a list passed to the wrong setter compiles and
     * simply appears under the other name.
     */
    private List<HouseListQueryCondition.PriceQueryCondition> apartmentPriceList;
    private List<HouseListQueryCondition.PriceQueryCondition> hezuPriceList;
    private List<HouseListQueryCondition.PriceQueryCondition> leasePriceList;
    private List<HouseListQueryCondition.PriceQueryCondition> newHouseAveragePriceList;
    private List<HouseListQueryCondition.PriceQueryCondition> newHouseTotalPriceList;
    private List<HouseListQueryCondition.PriceQueryCondition> salePriceList;

    public List<HouseListQueryCondition.PriceQueryCondition> getApartmentPriceList() {
        return apartmentPriceList;
    }

    public void setApartmentPriceList(List<HouseListQueryCondition.PriceQueryCondition> apartmentPriceList) {
        this.apartmentPriceList = apartmentPriceList;
    }

    public List<HouseListQueryCondition.PriceQueryCondition> getHezuPriceList() {
        return hezuPriceList;
    }

    public void setHezuPriceList(List<HouseListQueryCondition.PriceQueryCondition> hezuPriceList) {
        this.hezuPriceList = hezuPriceList;
    }

    public List<HouseListQueryCondition.PriceQueryCondition> getLeasePriceList() {
        return leasePriceList;
    }

    public void setLeasePriceList(List<HouseListQueryCondition.PriceQueryCondition> leasePriceList) {
        this.leasePriceList = leasePriceList;
    }

    public List<HouseListQueryCondition.PriceQueryCondition> getNewHouseAveragePriceList() {
        return newHouseAveragePriceList;
    }

    public void setNewHouseAveragePriceList(List<HouseListQueryCondition.PriceQueryCondition> newHouseAveragePriceList) {
        this.newHouseAveragePriceList = newHouseAveragePriceList;
    }

    public List<HouseListQueryCondition.PriceQueryCondition> getNewHouseTotalPriceList() {
        return newHouseTotalPriceList;
    }

    public void setNewHouseTotalPriceList(List<HouseListQueryCondition.PriceQueryCondition> newHouseTotalPriceList) {
        this.newHouseTotalPriceList = newHouseTotalPriceList;
    }

    public List<HouseListQueryCondition.PriceQueryCondition> getSalePriceList() {
        return salePriceList;
    }

    public void setSalePriceList(List<HouseListQueryCondition.PriceQueryCondition> salePriceList) {
        this.salePriceList = salePriceList;
    }

    /**
     * Static nested and Serializable, so lists of it serialize with the outer object; value and
     * text are independent, so one entry may carry a null text with a non-null value or the
     * reverse.
     */
    public static class PriceQueryCondition implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * No mapping between value and text is kept, so finding the text for a given value means
         * scanning the list.
         */
        private String value;
        private String text;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
