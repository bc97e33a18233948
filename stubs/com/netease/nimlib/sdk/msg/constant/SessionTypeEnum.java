// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None(-1), P2P(0), Team(1), System(10001);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static SessionTypeEnum typeOfValue(int value) {
        for (SessionTypeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return P2P;
    }
}
