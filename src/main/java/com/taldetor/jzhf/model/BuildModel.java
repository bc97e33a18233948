/*
 * Represents one estate on a map with a name, coordinates, id, three listing counts and photo and
 * flag strings. Estates are ordered by buildId text, so sorted collections keep one entry per id.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class BuildModel implements Serializable, Comparable<BuildModel> {
    /** MapActivity keeps the estates in a sorted set: one entry per estate id. */
    @Override
    public int compareTo(BuildModel o) {
        // String.valueOf turns a null buildId into the text "null", so two estates without ids
        // compare equal and one replaces the other in a sorted set. Ordering is by characters, so
        // "10" sorts before "9".
        return String.valueOf(buildId).compareTo(String.valueOf(o.buildId));
    }

    private static final long serialVersionUID = 1L;

    /**
     * Counts are ints and read 0 when never set.
     */
    private int saleCount;
    private int leaseCount;
    private int hezuCount;
    private String brokerUserPhoto;
    private String isOpenRent;
    private String buildName;
    /**
     * Coordinates are strings; map code must parse them, and nothing here checks range or format.
     */
    private String positionX;
    private String positionY;
    private String buildId;

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public int getLeaseCount() {
        return leaseCount;
    }

    public void setLeaseCount(int leaseCount) {
        this.leaseCount = leaseCount;
    }

    public int getHezuCount() {
        return hezuCount;
    }

    public void setHezuCount(int hezuCount) {
        this.hezuCount = hezuCount;
    }

    public String getBrokerUserPhoto() {
        return brokerUserPhoto;
    }

    public void setBrokerUserPhoto(String brokerUserPhoto) {
        this.brokerUserPhoto = brokerUserPhoto;
    }

    public String getIsOpenRent() {
        return isOpenRent;
    }

    public void setIsOpenRent(String isOpenRent) {
        this.isOpenRent = isOpenRent;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public String getPositionX() {
        return positionX;
    }

    public void setPositionX(String positionX) {
        this.positionX = positionX;
    }

    public String getPositionY() {
        return positionY;
    }

    public void setPositionY(String positionY) {
        this.positionY = positionY;
    }

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }
}
