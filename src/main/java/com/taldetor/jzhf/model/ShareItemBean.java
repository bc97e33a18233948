/*
 * Holds imgUrl, context, title and url for one share item, with a no-argument constructor and a
 * four-argument one.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class ShareItemBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String imgUrl;
    /**
     * The text field is named context, not content, and its accessors follow that name.
     */
    private String context;
    private String title;
    private String url;

    public ShareItemBean() {
    }

    /**
     * Arguments are taken by position as imgUrl, context, title and url. All are Strings, so
     * passing them in another order compiles and silently swaps fields.
     */
    public ShareItemBean(String imgUrl, String context, String title, String url) {
        this.imgUrl = imgUrl;
        this.context = context;
        this.title = title;
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
