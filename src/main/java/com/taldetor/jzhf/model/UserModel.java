/*
 * Holds one user's data as String fields, a nested TokenModel and a nested AccConfigModelBean,
 * with getters and setters that pass values through unchanged. getWxId(boolean) adds one derived
 * view: the wxId with the uu_, wd_ and ld_ markers removed. Five values, balanceDetail,
 * compTowardBtn, didiCallCarDetail, ipCallDetail and ticketDetail, exist both as top-level fields
 * and inside AccConfigModelBean. The two sets are separate fields, and setting one never updates
 * the other. The Gender enum supplies display labels.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

/**
 * 当前登录用户，存于表 USER_MODEL（token, accConfigModel 只在接口数据里）
 */
public class UserModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String accessToken;
    private String userId;
    private String mobile;
    private String yunxin_token;
    private String nickName;
    private String headimgUrl;
    /**
     * loginTime is text; nothing here parses it or compares it with the current time.
     */
    private String loginTime;
    /**
     * token holds its own wxId, separate from the wxId field below; this class does not keep the
     * two equal.
     */
    private TokenModel token;
    private AccConfigModelBean accConfigModel;
    /**
     * Read this raw with getWxId(), or with the markers stripped through getWxId(true);
     * getWxId(false) returns the same value as getWxId().
     */
    private String wxId;
    private String type;
    /**
     * sex is text; Gender below gives labels for its values, but nothing here converts between the
     * two.
     */
    private String sex;
    private String birthday;
    /**
     * These five fields share their names with the fields of AccConfigModelBean and are the ones
     * the 16-argument constructor fills.
     */
    private String balanceDetail;
    private String didiCallCarDetail;
    private String ticketDetail;
    private String ipCallDetail;
    private String compTowardBtn;

    public UserModel() {
    }

    /**
     * Takes 16 Strings in field order, leaving out token and accConfigModel, which stay null.
     * Because every parameter is a String, swapped arguments compile and land in the wrong fields.
     */
    public UserModel(String accessToken, String userId, String mobile, String yunxin_token, String nickName, String headimgUrl, String loginTime, String wxId, String type, String sex, String birthday, String balanceDetail, String didiCallCarDetail, String ticketDetail, String ipCallDetail, String compTowardBtn) {
        this.accessToken = accessToken;
        this.userId = userId;
        this.mobile = mobile;
        this.yunxin_token = yunxin_token;
        this.nickName = nickName;
        this.headimgUrl = headimgUrl;
        this.loginTime = loginTime;
        this.wxId = wxId;
        this.type = type;
        this.sex = sex;
        this.birthday = birthday;
        this.balanceDetail = balanceDetail;
        this.didiCallCarDetail = didiCallCarDetail;
        this.ticketDetail = ticketDetail;
        this.ipCallDetail = ipCallDetail;
        this.compTowardBtn = compTowardBtn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getYunxin_token() {
        return yunxin_token;
    }

    public void setYunxin_token(String yunxin_token) {
        this.yunxin_token = yunxin_token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public void setHeadimgUrl(String headimgUrl) {
        this.headimgUrl = headimgUrl;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public TokenModel getToken() {
        return token;
    }

    public void setToken(TokenModel token) {
        this.token = token;
    }

    public AccConfigModelBean getAccConfigModel() {
        return accConfigModel;
    }

    public void setAccConfigModel(AccConfigModelBean accConfigModel) {
        this.accConfigModel = accConfigModel;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBalanceDetail() {
        return balanceDetail;
    }

    public void setBalanceDetail(String balanceDetail) {
        this.balanceDetail = balanceDetail;
    }

    public String getDidiCallCarDetail() {
        return didiCallCarDetail;
    }

    public void setDidiCallCarDetail(String didiCallCarDetail) {
        this.didiCallCarDetail = didiCallCarDetail;
    }

    public String getTicketDetail() {
        return ticketDetail;
    }

    public void setTicketDetail(String ticketDetail) {
        this.ticketDetail = ticketDetail;
    }

    public String getIpCallDetail() {
        return ipCallDetail;
    }

    public void setIpCallDetail(String ipCallDetail) {
        this.ipCallDetail = ipCallDetail;
    }

    public String getCompTowardBtn() {
        return compTowardBtn;
    }

    public void setCompTowardBtn(String compTowardBtn) {
        this.compTowardBtn = compTowardBtn;
    }

/**
 * @param removePrefix true drops the account prefix (uu_, wd_, ld_) of the IM id
 */
public String getWxId(boolean removePrefix) {
    // Returns wxId untouched when no stripping is asked for or when it is null, so a null wxId
    // never reaches replace and never throws.
    if (!removePrefix || wxId == null) {
        return wxId;
    }
    // replace removes every occurrence anywhere in the string, applied in the order uu_, wd_, ld_.
    // For example, uu_123 gives 123, and wd_ld_7 gives 7 because both markers are dropped.
    return wxId.replace("uu_", "").replace("wd_", "").replace("ld_", "");
}

    /**
     * Static nested holder of the same five values as the top-level fields, listed alphabetically;
     * it is Serializable on its own, with its own serialVersionUID.
     */
    public static class AccConfigModelBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String balanceDetail;
        private String compTowardBtn;
        private String didiCallCarDetail;
        private String ipCallDetail;
        private String ticketDetail;

        public String getBalanceDetail() {
            return balanceDetail;
        }

        public void setBalanceDetail(String balanceDetail) {
            this.balanceDetail = balanceDetail;
        }

        public String getCompTowardBtn() {
            return compTowardBtn;
        }

        public void setCompTowardBtn(String compTowardBtn) {
            this.compTowardBtn = compTowardBtn;
        }

        public String getDidiCallCarDetail() {
            return didiCallCarDetail;
        }

        public void setDidiCallCarDetail(String didiCallCarDetail) {
            this.didiCallCarDetail = didiCallCarDetail;
        }

        public String getIpCallDetail() {
            return ipCallDetail;
        }

        public void setIpCallDetail(String ipCallDetail) {
            this.ipCallDetail = ipCallDetail;
        }

        public String getTicketDetail() {
            return ticketDetail;
        }

        public void setTicketDetail(String ticketDetail) {
            this.ticketDetail = ticketDetail;
        }
    }

    /**
     * 性别，按 sex 的值取：0 保密，1 男，2 女
     */
    public static enum Gender {
        /**
         * Declaration order fixes ordinal(): SECRET is 0, MALE 1 and FEMALE 2, so reordering the
         * constants changes those numbers.
         */
        SECRET("保密"),
        MALE("男"),
        FEMALE("女");

    /**
     * This private field is the display label returned by getName. It is separate from
     * Enum.name(), which still returns the constant name, for example MALE for the label 男.
     */
    private final String name;

    Gender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
    }
}
