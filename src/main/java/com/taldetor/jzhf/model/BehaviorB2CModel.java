/*
 * Holds five string fields for a behavior record; four have a getter and setter, while cUserId has
 * only a setter.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class BehaviorB2CModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String cityId;
    private String cUserId;
    private String sourceType;
    private String statisType;
    private String archiveId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * The sole accessor for cUserId; with no getter, outside code cannot read the value back
     * through this class's methods.
     */
    public void setcUserId(String cUserId) {
        this.cUserId = cUserId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getStatisType() {
        return statisType;
    }

    public void setStatisType(String statisType) {
        this.statisType = statisType;
    }

    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }
}
