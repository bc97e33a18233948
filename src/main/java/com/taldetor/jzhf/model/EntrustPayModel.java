/*
 * Holds fifteen string values in a serializable bean whose setters store and getters return each
 * value unchanged. Even fields named for money, time or stars are typed as String, so no parsing,
 * rounding or validation happens here. Any caller that needs numbers must convert them itself and
 * handle null or malformed text.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class EntrustPayModel implements Serializable {
    /**
     * Fixed at 1, so adding or removing fields does not change the stream version, and older
     * serialized copies still read back with the missing fields left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stored as text, as is every other field here. A blank or non-numeric value passes through
     * unchanged, so converting it with Double.parseDouble or new BigDecimal must catch
     * NumberFormatException.
     */
    private String onlinePayMoney;
    private String pushLogTime;
    /**
     * Name-based mapping sees this property as broberComitionRage, matching the accessor pair
     * getBroberComitionRage and setBroberComitionRage, so incoming data must use that exact key.
     */
    private String broberComitionRage;
    private String caseType;
    private String evaStar;
    private String evaTag;
    private String brokerMoney;
    private String houseMoney;
    private String priceUnit;
    private String brokerBuTieMoneyDesc;
    private String offlinePayMoney;
    private String prizeRedMoney;
    private String shareMoney;
    private String redMoney;
    /**
     * A String rather than a boolean, so an unset value is null and any check must compare against
     * the exact text the producer writes; calling equals on the field itself throws
     * NullPointerException when it is unset.
     */
    private String isShareFlag;

    public String getOnlinePayMoney() {
        return onlinePayMoney;
    }

    public void setOnlinePayMoney(String onlinePayMoney) {
        this.onlinePayMoney = onlinePayMoney;
    }

    public String getPushLogTime() {
        return pushLogTime;
    }

    public void setPushLogTime(String pushLogTime) {
        this.pushLogTime = pushLogTime;
    }

    public String getBroberComitionRage() {
        return broberComitionRage;
    }

    public void setBroberComitionRage(String broberComitionRage) {
        this.broberComitionRage = broberComitionRage;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getEvaStar() {
        return evaStar;
    }

    public void setEvaStar(String evaStar) {
        this.evaStar = evaStar;
    }

    public String getEvaTag() {
        return evaTag;
    }

    public void setEvaTag(String evaTag) {
        this.evaTag = evaTag;
    }

    public String getBrokerMoney() {
        return brokerMoney;
    }

    public void setBrokerMoney(String brokerMoney) {
        this.brokerMoney = brokerMoney;
    }

    public String getHouseMoney() {
        return houseMoney;
    }

    public void setHouseMoney(String houseMoney) {
        this.houseMoney = houseMoney;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getBrokerBuTieMoneyDesc() {
        return brokerBuTieMoneyDesc;
    }

    public void setBrokerBuTieMoneyDesc(String brokerBuTieMoneyDesc) {
        this.brokerBuTieMoneyDesc = brokerBuTieMoneyDesc;
    }

    public String getOfflinePayMoney() {
        return offlinePayMoney;
    }

    public void setOfflinePayMoney(String offlinePayMoney) {
        this.offlinePayMoney = offlinePayMoney;
    }

    public String getPrizeRedMoney() {
        return prizeRedMoney;
    }

    public void setPrizeRedMoney(String prizeRedMoney) {
        this.prizeRedMoney = prizeRedMoney;
    }

    public String getShareMoney() {
        return shareMoney;
    }

    public void setShareMoney(String shareMoney) {
        this.shareMoney = shareMoney;
    }

    public String getRedMoney() {
        return redMoney;
    }

    public void setRedMoney(String redMoney) {
        this.redMoney = redMoney;
    }

    public String getIsShareFlag() {
        return isShareFlag;
    }

    public void setIsShareFlag(String isShareFlag) {
        this.isShareFlag = isShareFlag;
    }
}
