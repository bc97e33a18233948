/*
 * Holds a single String icon, null until setIcon is called; nothing checks its value.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class TopBannerModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
