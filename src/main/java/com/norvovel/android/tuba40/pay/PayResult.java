/*
 * Copies the resultStatus, result and memo entries out of a raw string map and classifies the
 * outcome by resultStatus alone; a null map leaves all three fields null, so both checks return
 * false.
 */
package com.norvovel.android.tuba40.pay;

import android.text.TextUtils;

import java.util.Map;

public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;
    public PayResult(Map<String, String> rawResult) {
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
    }
    public boolean isSuccess() {
        // Calling equals on the constant keeps a null status from throwing.
        return "9000".equals(resultStatus);
    }
    public boolean isCancel() {
        return "6001".equals(resultStatus);
    }
}
