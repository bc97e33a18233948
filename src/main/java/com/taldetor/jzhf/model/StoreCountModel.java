/*
 * Holds three in-store statistics as strings: a count, a residence time and a share count. Any
 * arithmetic or formatting therefore requires the caller to parse them first. There is no explicit
 * constructor, so every field starts null until its setter runs.
 */
package com.taldetor.jzhf.model;

public class StoreCountModel {

    private String inStoreCount;
    private String inStoreResidenceTime;
    private String inStoreShareCount;

    public String getInStoreCount() {
        return inStoreCount;
    }

    public void setInStoreCount(String inStoreCount) {
        this.inStoreCount = inStoreCount;
    }

    public String getInStoreResidenceTime() {
        return inStoreResidenceTime;
    }

    public void setInStoreResidenceTime(String inStoreResidenceTime) {
        this.inStoreResidenceTime = inStoreResidenceTime;
    }

    public String getInStoreShareCount() {
        return inStoreShareCount;
    }

    public void setInStoreShareCount(String inStoreShareCount) {
        this.inStoreShareCount = inStoreShareCount;
    }
}
