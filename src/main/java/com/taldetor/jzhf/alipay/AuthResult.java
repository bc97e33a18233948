/*
 * Parses the SDK's result map into three fields; any field not found stays null.
 */
package com.taldetor.jzhf.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付、授权的结果：resultStatus from the SDK's map; result_code and auth_code are read
 * out of its result text ("k1=v1&k2=v2").
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets drops the double quotes around the values of result
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // Missing or empty result text keeps resultCode and authCode null, though resultStatus is
        // already set.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splits at the first '=' only, so a value may itself contain '='; pairs without '='
            // are skipped.
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + 1);
            // Example: with removeBrackets, auth_code="A1" gives A1; a lone quote stays because
            // length must be at least 2.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Other keys are ignored; a repeated key keeps its last value.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
