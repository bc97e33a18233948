/*
 * Collects a login result as ten independent string fields with plain getters and setters, none of
 * which validates or links values, so each field reads null until its setter runs. The fixed
 * serialVersionUID keeps serialized instances readable as long as it stays 1.
 */
package com.taldetor.jzhf.jsdata;

import java.io.Serializable;

public class LoginResult implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * openid and unionid are kept as separate strings; no method here checks that they agree or
     * that either is present.
     */
    private String openid;
    private String province;
    private String city;
    private String sex;
    private String nickname;
    private String headimgurl;
    private String unionid;
    private String type;
    /**
     * token is stored and returned exactly as given, with no trimming, expiry or format check in
     * this class.
     */
    private String token;
    private String country;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
