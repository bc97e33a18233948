/*
 * Holds six strings, one boolean and one value of any type in a serializable bean. There is no
 * logic beyond plain getters and setters.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class MenuBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * needLogin is text, not a boolean. Callers compare its contents themselves and must allow for
     * null.
     */
    private String needLogin;
    private String actionType;
    private String action4Android;
    private String url;
    private String indexName;
    /**
     * showSwitch is false until set. Unlike the string fields, it can never be null.
     */
    private boolean showSwitch;
    /**
     * indexIcon is declared as Object, so any value can be stored in it. Readers must check its
     * runtime type before casting, or a ClassCastException follows. Java serialization of this
     * bean also needs the stored value to be Serializable.
     */
    private Object indexIcon;
    private String localDrawable;

    public String getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(String needLogin) {
        this.needLogin = needLogin;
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

    public boolean isShowSwitch() {
        return showSwitch;
    }

    public void setShowSwitch(boolean showSwitch) {
        this.showSwitch = showSwitch;
    }

    public Object getIndexIcon() {
        return indexIcon;
    }

    public void setIndexIcon(Object indexIcon) {
        this.indexIcon = indexIcon;
    }

    public String getLocalDrawable() {
        return localDrawable;
    }

    public void setLocalDrawable(String localDrawable) {
        this.localDrawable = localDrawable;
    }
}
