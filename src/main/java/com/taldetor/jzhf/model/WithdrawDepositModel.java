/*
 * Holds a withdrawal response that Gson maps from the JSON keys tipMsg, isBindWx and skipModel.
 * The bind flag stays as the raw string with no boolean accessor, so callers must compare its text
 * themselves. A missing key leaves its field null.
 */
package com.taldetor.jzhf.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WithdrawDepositModel implements Serializable{

    @SerializedName("tipMsg")
    private String tipMsg;
    @SerializedName("isBindWx")
    private String isBindWx;
    @SerializedName("skipModel")
    private String skipModel;

    public String getIsBindWx() {
        return isBindWx;
    }

    public void setIsBindWx(String isBindWx) {
        this.isBindWx = isBindWx;
    }

    public String getSkipModel() {
        return skipModel;
    }

    public void setSkipModel(String skipModel) {
        this.skipModel = skipModel;
    }

    public String getTipMsg() {
        return tipMsg;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }
}
