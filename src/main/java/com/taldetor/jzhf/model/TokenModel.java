/*
 * Holds two Strings, ne_token and wxId; UserModel keeps one of these in its token field, apart
 * from its own wxId.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class TokenModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String ne_token;
    private String wxId;

    public String getNe_token() {
        return ne_token;
    }

    public void setNe_token(String ne_token) {
        this.ne_token = ne_token;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }
}
