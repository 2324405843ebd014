/*
 * Stand-in for com.huawei.hms.common.ApiException, the checked error of HmsInstanceId.getToken.
 * The HMS SDK is not served here (only from Huawei's own repository).
 */
package com.huawei.hms.common;

public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
