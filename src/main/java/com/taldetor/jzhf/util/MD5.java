/*
 * Computes MD5 digests and returns them as 32-character lowercase hex strings, either from a byte
 * array or from a string's bytes; each returns null when hashing fails.
 */
package com.taldetor.jzhf.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * A private constructor keeps this class static-only.
     */
    private MD5() {
    }

    public static final String getMessageDigest(byte[] buffer){
        char hexDigits[] ={'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
        try{
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md=mdTemp.digest();
            int j=md.length;
            char str[]=new char[j*2];
            int k=0;
            for(int i=0;i<j;i++){
                byte byte0=md[i];
                // byte0 is sign-extended to int, and masking with 0xf drops the extension bits,
                // e.g. byte 0xA3 gives 'a' then '3'.
                str[k++]=hexDigits[byte0>>>4&0xf];
                str[k++]=hexDigits[byte0&0xf];
            }
            return new String(str);
        }
        catch (Exception e){
            // Any exception, including a null buffer, yields null.
            return null;
        }
    }

    public static String parseStrToMd5L32(String str){
        String reStr=null;

        try {
            MessageDigest md5=MessageDigest.getInstance("MD5");
            // Uses the platform default charset; a null str throws, because only
            // NoSuchAlgorithmException is caught.
            byte[] bytes=md5.digest(str.getBytes());
            StringBuffer stringBuffer=new StringBuffer();
            for (byte b:bytes){
                int bt=b&0xff;
                // Pads values below 16 so each byte gives two chars, e.g. 0x0b becomes "0b".
                if (bt<16) {
                    stringBuffer.append(0);
                }
                stringBuffer.append(Integer.toHexString(bt));
            }
            reStr=stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return reStr;
    }
}
