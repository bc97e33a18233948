/*
 * Serializable pair of string ids, imId and youyouUserId, each set and read independently and null
 * until set.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class ClaimEntrustResultModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String imId;
    private String youyouUserId;

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getYouyouUserId() {
        return youyouUserId;
    }

    public void setYouyouUserId(String youyouUserId) {
        this.youyouUserId = youyouUserId;
    }
}
