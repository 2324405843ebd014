package com.torvelio.base.network;

import java.io.Serializable;

/**
 * The reply envelope read back from an error's response JSON, with data as plain text (e.g. the
 * member id that comes with code 4206).
 */
public class BaseDataBean implements Serializable {
    /**
     * This uses the same keys as BaseBean. Reading works only when the reply's data is a JSON
     * string or absent.
     */
    private String code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
