/*
 * Carries thirteen values, twelve strings and one int, as a plain serializable bean. Each value is
 * read and written only through its own getter and setter, with no checks, conversion or side
 * effects. Nothing is derived here, so any meaning a value has is decided by the code that fills
 * and reads it.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class IndexBean implements Serializable {
    /**
     * Java serialization matches stored streams to the class by this number. Adding a field keeps
     * old streams readable, and the new field comes back as null or 0. Changing the number makes
     * every older stream fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String actionType;
    private String action4Android;
    /**
     * isOpen, needLogin and needNavigation are raw strings, not booleans. Nothing parses them
     * here, so callers must compare the text themselves and allow for null.
     */
    private String isOpen;
    private String indexName;
    private String url;
    private String needLogin;
    private String needYouYouUserId;
    private String needNavigation;
    /**
     * parentType is the only primitive field, so it reads 0 until set, while every string field
     * reads null.
     */
    private int parentType;
    private String indexIcon;
    /**
     * localDrawable and indexIcon are two independent strings. Nothing in this class prefers one
     * over the other or fills one from the other.
     */
    private String localDrawable;
    private String indexSubName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getAction4Android() {
        return action4Android;
    }

    public void setAction4Android(String action4Android) {
        this.action4Android = action4Android;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(String needLogin) {
        this.needLogin = needLogin;
    }

    public String getNeedYouYouUserId() {
        return needYouYouUserId;
    }

    public void setNeedYouYouUserId(String needYouYouUserId) {
        this.needYouYouUserId = needYouYouUserId;
    }

    public String getNeedNavigation() {
        return needNavigation;
    }

    public void setNeedNavigation(String needNavigation) {
        this.needNavigation = needNavigation;
    }

    public int getParentType() {
        return parentType;
    }

    public void setParentType(int parentType) {
        this.parentType = parentType;
    }

    public String getIndexIcon() {
        return indexIcon;
    }

    public void setIndexIcon(String indexIcon) {
        this.indexIcon = indexIcon;
    }

    public String getLocalDrawable() {
        return localDrawable;
    }

    public void setLocalDrawable(String localDrawable) {
        this.localDrawable = localDrawable;
    }

    public String getIndexSubName() {
        return indexSubName;
    }

    public void setIndexSubName(String indexSubName) {
        this.indexSubName = indexSubName;
    }
}
