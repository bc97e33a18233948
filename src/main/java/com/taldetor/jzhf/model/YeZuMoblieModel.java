/*
 * Holds owner contact flags parsed by Gson. isDecrypt and is400Mobile are stored as the JSON
 * strings but exposed only as booleans, each true only for exactly "1", so null or any other text
 * reads as false. The setters write "1" or "0", so setting a flag and reading it back gives the
 * same value.
 */
package com.taldetor.jzhf.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 业主信息
 */
public class YeZuMoblieModel implements Serializable{

    @SerializedName("isDecrypt")
    private String isDecrypt;
    @SerializedName("currUser400Mobile")
    private String currUser400Mobile;
    @SerializedName("is400Mobile")
    private String is400Mobile;

    public boolean isDecrypt() {
        return "1".equals(isDecrypt);
    }

    public void setIsDecrypt(boolean decrypt) {
        isDecrypt = decrypt?"1":"0";
    }

    public boolean is400Mobile() {
        return "1".equals(is400Mobile);
    }

    public void setIs400Mobile(boolean is400Mobile) {
        this.is400Mobile = is400Mobile?"1":"0";
    }

    public String getCurrUser400Mobile() {
        return currUser400Mobile;
    }

    public void setCurrUser400Mobile(String currUser400Mobile) {
        this.currUser400Mobile = currUser400Mobile;
    }
}
