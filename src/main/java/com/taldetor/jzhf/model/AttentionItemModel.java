/*
 * One entry of AttentionModel's list: six string fields with a getter and setter each, keyed by
 * archiveId.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class AttentionItemModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No equals or hashCode override, so two entries with the same archiveId are distinct objects
     * in sets and lookups.
     */
    private String archiveId;
    private String userPhoto;
    private String userName;
    private String deptName;
    private String regName;
    /**
     * The score is text, so ranking entries by it needs parsing; as strings, "100" sorts before
     * "99".
     */
    private String countScore;

    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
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

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getRegName() {
        return regName;
    }

    public void setRegName(String regName) {
        this.regName = regName;
    }

    public String getCountScore() {
        return countScore;
    }

    public void setCountScore(String countScore) {
        this.countScore = countScore;
    }
}
