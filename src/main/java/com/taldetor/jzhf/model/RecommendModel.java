/*
 * Carries one person's archiveId, userMobile, userPhoto, userName and peopleType as five Strings
 * with plain getters and setters.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class RecommendModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String archiveId;
    /**
     * userMobile is stored as a String, so leading zeros and any separators survive unchanged; no
     * format is checked.
     */
    private String userMobile;
    private String userPhoto;
    private String userName;
    /**
     * peopleType is free text here; no enum or check in this class limits which values it may
     * take.
     */
    private String peopleType;

    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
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

    public String getPeopleType() {
        return peopleType;
    }

    public void setPeopleType(String peopleType) {
        this.peopleType = peopleType;
    }
}
