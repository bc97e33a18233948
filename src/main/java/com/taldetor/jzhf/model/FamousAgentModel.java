/*
 * Holds five string fields in a serializable bean; each setter stores its argument and each getter
 * returns it unchanged, with no formatting or validation.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class FamousAgentModel implements Serializable {
    /**
     * Fixed at 1, so serialized copies remain readable after the field list changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Kept as text, so leading zeros and any separators pass through exactly as given, and nothing
     * checks their format.
     */
    private String broker400Phone;
    private String brokerMobilePhone;
    private String famousAgentPhoto;
    private String famousAgentName;
    private String famousAgentDesc;

    public String getBroker400Phone() {
        return broker400Phone;
    }

    public void setBroker400Phone(String broker400Phone) {
        this.broker400Phone = broker400Phone;
    }

    public String getBrokerMobilePhone() {
        return brokerMobilePhone;
    }

    public void setBrokerMobilePhone(String brokerMobilePhone) {
        this.brokerMobilePhone = brokerMobilePhone;
    }

    public String getFamousAgentPhoto() {
        return famousAgentPhoto;
    }

    public void setFamousAgentPhoto(String famousAgentPhoto) {
        this.famousAgentPhoto = famousAgentPhoto;
    }

    public String getFamousAgentName() {
        return famousAgentName;
    }

    public void setFamousAgentName(String famousAgentName) {
        this.famousAgentName = famousAgentName;
    }

    public String getFamousAgentDesc() {
        return famousAgentDesc;
    }

    public void setFamousAgentDesc(String famousAgentDesc) {
        this.famousAgentDesc = famousAgentDesc;
    }
}
