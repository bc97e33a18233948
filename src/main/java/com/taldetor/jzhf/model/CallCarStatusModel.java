/*
 * Holds the status data for a car call as one serializable bean: an int status with a tip message,
 * two pairs of double coordinates, order and payment values, road distances, consultant details
 * and a list of AgentModel entries. Each accessor only reads or writes its own field, with no
 * checks, conversion or shared state, so calls can come in any order. Fields never set keep Java
 * defaults: 0 for numbers, null for strings and the list.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class CallCarStatusModel implements Serializable {
    /**
     * Fixed at 1L so Java serialization still reads older streams after compatible changes such as
     * added fields; changing a field's type still breaks reading old data.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Plain int with no range enforced here; 0 is also the value when nothing has set it, so an
     * explicit 0 and an unset status look the same.
     */
    private int callStatus;
    private String tipMessage;
    /**
     * flat, flng, tlat and tlng are stored as given with no range checks; an unset pair reads as
     * 0.0, 0.0 rather than null.
     */
    private double flat;
    private double flng;
    private double tlat;
    private double tlng;
    private String orderId;
    private String qrCodeUrl;
    private String endName;
    /**
     * payMoney and maxPayCarMoney are doubles while payUserMoney is an int, so mixing them in
     * arithmetic promotes the int to double, and double sums can carry binary rounding, e.g. 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double payMoney;
    private String intentionMoneyTips;
    private int payUserMoney;
    private String buildId;
    /**
     * Null until set; getRecConsultant returns the stored list reference itself, so a caller's
     * edits show up in this object. AgentModel must also be Serializable for this object to
     * serialize with a non-empty list.
     */
    private List<AgentModel> recConsultant;
    private String startName;
    private String consultantName;
    private String consultantPhoto;
    /**
     * maxRoadKm and endRoadKm hold whole numbers only; no setter takes a double, so callers must
     * round or truncate before setting them.
     */
    private int maxRoadKm;
    private double maxPayCarMoney;
    private String consultantPhone400;
    private String consultantId;
    private String mobilePhone;
    private int endRoadKm;
    private String rule;

    public int getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public String getTipMessage() {
        return tipMessage;
    }

    public void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }

    public double getFlat() {
        return flat;
    }

    public void setFlat(double flat) {
        this.flat = flat;
    }

    public double getFlng() {
        return flng;
    }

    public void setFlng(double flng) {
        this.flng = flng;
    }

    public double getTlat() {
        return tlat;
    }

    public void setTlat(double tlat) {
        this.tlat = tlat;
    }

    public double getTlng() {
        return tlng;
    }

    public void setTlng(double tlng) {
        this.tlng = tlng;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public String getIntentionMoneyTips() {
        return intentionMoneyTips;
    }

    public void setIntentionMoneyTips(String intentionMoneyTips) {
        this.intentionMoneyTips = intentionMoneyTips;
    }

    public int getPayUserMoney() {
        return payUserMoney;
    }

    public void setPayUserMoney(int payUserMoney) {
        this.payUserMoney = payUserMoney;
    }

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public List<AgentModel> getRecConsultant() {
        return recConsultant;
    }

    public void setRecConsultant(List<AgentModel> recConsultant) {
        this.recConsultant = recConsultant;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public String getConsultantPhoto() {
        return consultantPhoto;
    }

    public void setConsultantPhoto(String consultantPhoto) {
        this.consultantPhoto = consultantPhoto;
    }

    public int getMaxRoadKm() {
        return maxRoadKm;
    }

    public void setMaxRoadKm(int maxRoadKm) {
        this.maxRoadKm = maxRoadKm;
    }

    public double getMaxPayCarMoney() {
        return maxPayCarMoney;
    }

    public void setMaxPayCarMoney(double maxPayCarMoney) {
        this.maxPayCarMoney = maxPayCarMoney;
    }

    public String getConsultantPhone400() {
        return consultantPhone400;
    }

    public void setConsultantPhone400(String consultantPhone400) {
        this.consultantPhone400 = consultantPhone400;
    }

    public String getConsultantId() {
        return consultantId;
    }

    public void setConsultantId(String consultantId) {
        this.consultantId = consultantId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public int getEndRoadKm() {
        return endRoadKm;
    }

    public void setEndRoadKm(int endRoadKm) {
        this.endRoadKm = endRoadKm;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
