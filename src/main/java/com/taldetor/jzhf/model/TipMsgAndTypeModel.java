/*
 * Holds a tip message together with its type string; both start null and are returned exactly as
 * set.
 */
package com.taldetor.jzhf.model;

public class TipMsgAndTypeModel {
    private String tipMsg;
    private String type;

    public String getTipMsg() {
        return tipMsg;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
