/*
 * Carries four string values in a serializable bean; each getter returns exactly what its setter
 * last stored, and every field stays null until its setter is called.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class EntrustOrderResult implements Serializable {
    /**
     * Fixed at 1, so serialized copies still read back after fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    private String type;
    private String info;
    private String caseType;
    private String caseId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }
}
