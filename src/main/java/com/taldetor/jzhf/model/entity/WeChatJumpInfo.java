/*
 * Serializable pair of Strings, a corp id and a URL, kept as given with plain getters and setters;
 * both stay null until set.
 */
package com.taldetor.jzhf.model.entity;

import java.io.Serializable;

public class WeChatJumpInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String openCorpId;
    private String url;

    public String getOpenCorpId() {
        return openCorpId;
    }

    public void setOpenCorpId(String openCorpId) {
        this.openCorpId = openCorpId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
