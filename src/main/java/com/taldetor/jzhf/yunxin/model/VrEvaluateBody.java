/*
 * Carries the fields of one evaluation: the archive, case, case type and city it concerns, the
 * written content, evaStar, evaTagIndex and wxId. Every value is a String with a plain getter and
 * setter. Numeric-looking values are therefore held and sent as text, and nothing here checks
 * them.
 */
package com.taldetor.jzhf.yunxin.model;

import java.io.Serializable;

public class VrEvaluateBody implements Serializable {
    private static final long serialVersionUID = 1L;

    private String archiveId;
    private String caseId;
    private String caseType;
    private String cityId;
    private String evaContent;
    /**
     * Held as a String, so a value of 5 is stored as "5".
     */
    private String evaStar;
    private String evaTagIndex;
    private String wxId;

    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getEvaContent() {
        return evaContent;
    }

    public void setEvaContent(String evaContent) {
        this.evaContent = evaContent;
    }

    public String getEvaStar() {
        return evaStar;
    }

    public void setEvaStar(String evaStar) {
        this.evaStar = evaStar;
    }

    public String getEvaTagIndex() {
        return evaTagIndex;
    }

    public void setEvaTagIndex(String evaTagIndex) {
        this.evaTagIndex = evaTagIndex;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }
}
