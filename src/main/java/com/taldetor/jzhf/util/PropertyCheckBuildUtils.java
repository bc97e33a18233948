/*
 * Builds an address label from optional parts, appending each non-empty part followed by its fixed
 * suffix and skipping null or empty parts.
 */
package com.taldetor.jzhf.util;

import android.text.TextUtils;

public class PropertyCheckBuildUtils {
    public static String getPropertyBuildName(String demodCode, String demodPrefix, String demodSuffix, String demodNum, String type) {
        // Type "0" uses all four parts. Any other type, null included, uses only prefix and
        // number, with different suffixes. If every used part is empty, the result is an empty
        // string.
        if ("0".equals(type)) {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(demodCode)) {
                sb.append(demodCode).append("栋");
            }
            if (!TextUtils.isEmpty(demodPrefix)) {
                sb.append(demodPrefix).append("单元");
            }
            if(!TextUtils.isEmpty(demodSuffix)){
                sb.append(demodSuffix).append("楼");
            }
            if(!TextUtils.isEmpty(demodNum)){
                sb.append(demodNum).append("号");
            }
            return sb.toString();
        } else {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(demodPrefix)) {
                sb.append(demodPrefix).append("号");
            }
            if(!TextUtils.isEmpty(demodNum)){
                sb.append(demodNum).append("室");
            }
            return sb.toString();
        }

    }
}
