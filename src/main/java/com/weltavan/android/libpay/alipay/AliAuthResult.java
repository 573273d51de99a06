package com.weltavan.android.libpay.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result of an Alipay authorization, read from the SDK's raw result map.
 */
public class AliAuthResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * @param removeBrackets strip the double quotes Alipay puts around the values inside result
     */
    public AliAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        if (removeBrackets && result != null) {
            result = result.replace("\"", "");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
