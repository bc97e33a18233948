/*
 * Serializable user bean holding an id, a nickname and a nested TokenBean with two more String
 * values. The setters store references as given, so a TokenBean passed to setToken is shared with
 * the caller, not copied.
 */
package com.taldetor.jzhf.model.entity;

import java.io.Serializable;

public class UserModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userId;
    private TokenBean token;
    private String nickName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public TokenBean getToken() {
        return token;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Static nested class, so it can be created without a UserModel instance. It must stay
     * Serializable, because serializing a UserModel also serializes its token field.
     */
    public static class TokenBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String neToken;
        private String wxId;

        public String getNeToken() {
            return neToken;
        }

        public void setNeToken(String neToken) {
            this.neToken = neToken;
        }

        public String getWxId() {
            return wxId;
        }

        public void setWxId(String wxId) {
            this.wxId = wxId;
        }
    }
}
