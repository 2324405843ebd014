/*
 * Stand-in for com.huawei.hms.aaid.HmsInstanceId (Huawei push). The HMS push SDK is only served
 * from Huawei's own repository, not here, and push is a device service: this stand-in has no
 * token and answers every request with an empty one, which the caller treats as "no token".
 */
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /**
     * Returns the push token for the app id and scope; no push service is here, so it is empty.
     */
    public String getToken(String appId, String scope) throws ApiException {
        // Never throws here; the SDK throws ApiException when the request fails.
        return "";
    }
}
