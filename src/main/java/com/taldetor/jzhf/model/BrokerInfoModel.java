/*
 * Holds one broker's profile as seven string fields with a getter and setter each, keyed by
 * archiveId and cityId.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class BrokerInfoModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No equals or hashCode override; two objects with the same archiveId are distinct in sets and
     * maps.
     */
    private String archiveId;
    private String cityId;
    private String userName;
    /**
     * starLevel is text, not a number, so comparing levels needs parsing, and nothing here limits
     * its range.
     */
    private String starLevel;
    /**
     * userMobile is stored exactly as set, with no format check.
     */
    private String userMobile;
    private String serviceZoneCn;
    private String userPhoto;

    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getServiceZoneCn() {
        return serviceZoneCn;
    }

    public void setServiceZoneCn(String serviceZoneCn) {
        this.serviceZoneCn = serviceZoneCn;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }
}
