/*
 * Groups a VersionBean reference with five scalar values in one serializable bean, reached only
 * through plain getters and setters.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class InfoModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Serializing this bean also serializes the object held here. When this field is non-null,
     * VersionBean must be Serializable, or writing fails with NotSerializableException.
     */
    private VersionBean androidVersion;
    private String limitWord;
    /**
     * The server time is kept as text. This class does no parsing or format check on it.
     */
    private String serverDateTime;
    /**
     * This is a primitive flag, false until its setter runs. Its getter uses the is prefix rather
     * than get.
     */
    private boolean dynaPicSizeFlag;
    private String loginPageType;
    private String loginPageTips;

    public VersionBean getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(VersionBean androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getLimitWord() {
        return limitWord;
    }

    public void setLimitWord(String limitWord) {
        this.limitWord = limitWord;
    }

    public String getServerDateTime() {
        return serverDateTime;
    }

    public void setServerDateTime(String serverDateTime) {
        this.serverDateTime = serverDateTime;
    }

    public boolean isDynaPicSizeFlag() {
        return dynaPicSizeFlag;
    }

    public void setDynaPicSizeFlag(boolean dynaPicSizeFlag) {
        this.dynaPicSizeFlag = dynaPicSizeFlag;
    }

    public String getLoginPageType() {
        return loginPageType;
    }

    public void setLoginPageType(String loginPageType) {
        this.loginPageType = loginPageType;
    }

    public String getLoginPageTips() {
        return loginPageTips;
    }

    public void setLoginPageTips(String loginPageTips) {
        this.loginPageTips = loginPageTips;
    }
}
