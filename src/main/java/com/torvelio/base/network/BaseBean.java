package com.torvelio.base.network;

import java.io.Serializable;

/**
 * Envelope of every server reply: code "0000" means success, msg is the server's message and data
 * the payload.
 */
public class BaseBean<T> implements Serializable {
    /**
     * Gson serialises these field names into ApiException's response data, so renaming them
     * changes that JSON.
     */
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
