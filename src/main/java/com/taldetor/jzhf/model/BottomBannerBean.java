/*
 * Describes one bottom banner entry: icon, name, url, an action type and an Android action, all
 * strings with plain accessors.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class BottomBannerBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String indexIcon;
    /**
     * action4Android and actionType are kept apart and stored as text; no field here is derived
     * from or checked against url.
     */
    private String action4Android;
    private String actionType;
    private String url;
    private String indexName;

    public String getIndexIcon() {
        return indexIcon;
    }

    public void setIndexIcon(String indexIcon) {
        this.indexIcon = indexIcon;
    }

    public String getAction4Android() {
        return action4Android;
    }

    public void setAction4Android(String action4Android) {
        this.action4Android = action4Android;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }
}
