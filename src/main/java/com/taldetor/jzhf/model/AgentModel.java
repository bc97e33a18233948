/*
 * Holds one agent's listing data, mostly strings plus a string array and a boolean, and Gson's
 * @SerializedName maps the JSON key "400Phone" onto the field phone400. Every other field has a
 * plain getter and setter that store the value unchanged.
 */
package com.taldetor.jzhf.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AgentModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * setRegIds stores the caller's array itself, not a copy, so writing into that array later
     * also changes what getRegIds returns.
     */
    private String[] regIds;
    private String userName;
    private String id;
    /**
     * buy_money and rent_money keep their underscore names; under Gson's default naming they match
     * JSON keys spelled exactly the same way.
     */
    private String buy_money;
    private String rent_money;
    private String portrait;
    private String phone;
    private String grade;
    private String brokerSign;
    private String imId;
    private String userType;
    private String phone400Num;
    /**
     * A Java identifier cannot start with a digit, so the annotation binds the JSON key "400Phone"
     * to this field; without it, Gson's default naming would look for "phone400".
     */
    @SerializedName("400Phone")
    private boolean phone400;
    private String compCname;

    public String[] getRegIds() {
        return regIds;
    }

    public void setRegIds(String[] regIds) {
        this.regIds = regIds;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuy_money() {
        return buy_money;
    }

    public void setBuy_money(String buy_money) {
        this.buy_money = buy_money;
    }

    public String getRent_money() {
        return rent_money;
    }

    public void setRent_money(String rent_money) {
        this.rent_money = rent_money;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getBrokerSign() {
        return brokerSign;
    }

    public void setBrokerSign(String brokerSign) {
        this.brokerSign = brokerSign;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getPhone400Num() {
        return phone400Num;
    }

    public void setPhone400Num(String phone400Num) {
        this.phone400Num = phone400Num;
    }

    /**
     * The field has no setter, so unless deserialization or reflection fills it, its value stays
     * false, the boolean default.
     */
    public boolean is400Phone() {
        return phone400;
    }

    public String getCompCname() {
        return compCname;
    }

    public void setCompCname(String compCname) {
        this.compCname = compCname;
    }
}
