/*
 * Serializable holder for a payment outcome: free text in payInfo and a primitive payStatus that
 * reads false until set, read through getPayStatus.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class PayResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private String payInfo;
    private boolean payStatus;

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public boolean getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(boolean payStatus) {
        this.payStatus = payStatus;
    }
}
