/*
 * Serializable pair of a flag and a text value, with no logic.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class IpCallTipsModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean iPCallOpen;
    private String info;

    /**
     * The getter is isiPCallOpen and the setter is setIPCallOpen. Both names reach the same field,
     * which is false until set.
     */
    public boolean isiPCallOpen() {
        return iPCallOpen;
    }

    public void setIPCallOpen(boolean iPCallOpen) {
        this.iPCallOpen = iPCallOpen;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
