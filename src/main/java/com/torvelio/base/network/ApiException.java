package com.torvelio.base.network;

/**
 * A reply whose code is not "0000". Carries the server's code and message, and the whole reply as
 * JSON so that callers can read its data (CommonObserver passes it to _onErrorCode).
 */
public class ApiException extends Exception {
    private String code;
    private String errorMsg;
    private String responseData;

    public ApiException(String code, String errorMsg, String responseData) {
        // The exception message is the server's message, so getMessage matches getErrorMsg.
        super(errorMsg);
        this.code = code;
        this.errorMsg = errorMsg;
        // The response data is the whole envelope as JSON, including its data field.
        this.responseData = responseData;
    }

    public String getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getResponseData() {
        return responseData;
    }
}
