/*
 * Holds three display strings (a text, an icon URL and a company name), each with a plain getter
 * and setter, all null until set and never checked.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class AdvInfoModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String haofangInfoText;
    /**
     * iconUrl is kept as raw text; nothing here parses it or validates it as a URL.
     */
    private String iconUrl;
    private String compName;

    public String getHaofangInfoText() {
        return haofangInfoText;
    }

    public void setHaofangInfoText(String haofangInfoText) {
        this.haofangInfoText = haofangInfoText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }
}
