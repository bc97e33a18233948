/*
 * Serializable value object for an app release record with five string fields: version code, force
 * flag, version name, description and download URL. It is filled either by the five-argument
 * constructor, whose parameters run in field order, or by the no-argument constructor plus
 * setters. Nothing parses or checks the values, so versionCode and isForce stay text.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

/**
 * Android版本信息，存于表 VERSION_BEAN
 */
public class VersionBean implements Serializable {
    /**
     * Fixed at 1 so Java serialization still accepts previously written instances; changing it
     * makes them unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String versionCode;
    private String isForce;
    private String versionName;
    private String description;
    private String downloadUrl;

    public VersionBean() {
    }

    public VersionBean(String versionCode, String isForce, String versionName, String description, String downloadUrl) {
        this.versionCode = versionCode;
        this.isForce = isForce;
        this.versionName = versionName;
        this.description = description;
        this.downloadUrl = downloadUrl;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getIsForce() {
        return isForce;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
