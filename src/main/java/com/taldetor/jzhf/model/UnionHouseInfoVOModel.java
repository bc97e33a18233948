/*
 * Holds a house's audit outcome: a status string, a failure-type string and an int contact count.
 * It is Serializable so it can travel between components intact. contactNum defaults to 0 when
 * never set, while the two strings default to null.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class UnionHouseInfoVOModel implements Serializable {

    private String auditFailType; //审核失败的原因
    private String auditStatus;
    private int contactNum;

    public String getAuditFailType() {
        return auditFailType;
    }

    public void setAuditFailType(String auditFailType) {
        this.auditFailType = auditFailType;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getContactNum() {
        return contactNum;
    }

    public void setContactNum(int contactNum) {
        this.contactNum = contactNum;
    }
}
