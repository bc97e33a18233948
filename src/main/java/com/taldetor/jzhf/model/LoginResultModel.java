/*
 * Serializable single-value holder. wxMobile stays null until setWxMobile runs, and the getter
 * returns it unchanged.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class LoginResultModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String wxMobile;

    public String getWxMobile() {
        return wxMobile;
    }

    public void setWxMobile(String wxMobile) {
        this.wxMobile = wxMobile;
    }
}
