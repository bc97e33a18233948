/*
 * Serializable holder that pairs an EntrustInfoModel and a BrokerInfoModel with a string existence
 * field. It only stores and returns them through setters and getters, and with no constructor
 * defaults each field stays null until set.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class VipBrokerModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private EntrustInfoModel entrustInfoVO;
    private String existence;
    private BrokerInfoModel brokerInfoModel;

    public EntrustInfoModel getEntrustInfoVO() {
        return entrustInfoVO;
    }

    public void setEntrustInfoVO(EntrustInfoModel entrustInfoVO) {
        this.entrustInfoVO = entrustInfoVO;
    }

    public String getExistence() {
        return existence;
    }

    public void setExistence(String existence) {
        this.existence = existence;
    }

    public BrokerInfoModel getBrokerInfoModel() {
        return brokerInfoModel;
    }

    public void setBrokerInfoModel(BrokerInfoModel brokerInfoModel) {
        this.brokerInfoModel = brokerInfoModel;
    }
}
