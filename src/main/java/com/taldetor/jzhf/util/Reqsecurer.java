package com.taldetor.jzhf.util;

public final class Reqsecurer {
    //请求加密与解密
    public static native String encrypt(String clearContent);

    public static native String decrypt(String encryptedContent);

    /**
     * token is synchronized, so calls to it never overlap.
     */
    public static synchronized native String token(String plainText);

    static {
        System.loadLibrary("reqsecurer-lib");
    }

}
