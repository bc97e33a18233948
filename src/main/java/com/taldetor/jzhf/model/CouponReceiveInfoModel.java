/*
 * Serializable bean with twelve String fields for a coupon receipt: user photo, name and mobile,
 * department, service and house counts, case type, coupon amount, discount type, valid time and
 * voucher URL. Accessors only read or write their field.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class CouponReceiveInfoModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userPhoto;
    private String userName;
    private String userMobile;
    private String deptName;
    /**
     * servicNum, saleHouseNum and leaseHouseNum are Strings, not ints, so they need parsing before
     * arithmetic and may hold text that isn't a number.
     */
    private String servicNum;
    private String saleHouseNum;
    private String leaseHouseNum;
    private String caseType;
    /**
     * Kept as text, so its decimal form is whatever was set; no rounding or formatting happens
     * here.
     */
    private String couponMoney;
    private String discountType;
    /**
     * Raw text with no date parsing or check here.
     */
    private String validTime;
    /**
     * Stored as given; nothing here checks that it is a well-formed URL.
     */
    private String voucherUrl;

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getServicNum() {
        return servicNum;
    }

    public void setServicNum(String servicNum) {
        this.servicNum = servicNum;
    }

    public String getSaleHouseNum() {
        return saleHouseNum;
    }

    public void setSaleHouseNum(String saleHouseNum) {
        this.saleHouseNum = saleHouseNum;
    }

    public String getLeaseHouseNum() {
        return leaseHouseNum;
    }

    public void setLeaseHouseNum(String leaseHouseNum) {
        this.leaseHouseNum = leaseHouseNum;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getVoucherUrl() {
        return voucherUrl;
    }

    public void setVoucherUrl(String voucherUrl) {
        this.voucherUrl = voucherUrl;
    }
}
