/*
 * Holds six String fields, shareArchiveId, userPhoto, userName, starLevel, integrity and
 * userMobile, with getters and setters that pass values through unchanged.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class ShareBrokerInfoModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String shareArchiveId;
    private String userPhoto;
    private String userName;
    /**
     * starLevel and integrity are text, so comparing or averaging them needs the caller to parse
     * them, which fails on empty or non-numeric values.
     */
    private String starLevel;
    private String integrity;
    /**
     * userMobile is kept verbatim; no format check runs when it is set.
     */
    private String userMobile;

    public String getShareArchiveId() {
        return shareArchiveId;
    }

    public void setShareArchiveId(String shareArchiveId) {
        this.shareArchiveId = shareArchiveId;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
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

    public String getIntegrity() {
        return integrity;
    }

    public void setIntegrity(String integrity) {
        this.integrity = integrity;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
