/*
 * Wraps a single string in a serializable bean; the value stays null until setFlag is called.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class FlagModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String flag;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
