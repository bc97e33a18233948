package com.taldetor.jzhf.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * These Java bodies replace the native library reqsecurer-lib, which is not available: encrypt is
 * AES (CBC, PKCS5 padding) under the key and IV below with Base64 output, decrypt reverses it, and
 * token is an HMAC-SHA256 of the text under the same key, Base64 encoded. The server stand-in uses
 * this class for the same encoding.
 */
public final class Reqsecurer {
    private static final byte[] KEY = "jzhfReqsecurer01".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "jzhfReqsecurerIv".getBytes(StandardCharsets.UTF_8);

    //请求加密与解密
    public static String encrypt(String clearContent) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return Base64.getEncoder().encodeToString(cipher.doFinal(clearContent.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Text that is not the output of encrypt gives "".
     */
    public static String decrypt(String encryptedContent) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedContent)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * token is synchronized, so calls to it never overlap.
     */
    public static synchronized String token(String plainText) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(plainText.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

}
