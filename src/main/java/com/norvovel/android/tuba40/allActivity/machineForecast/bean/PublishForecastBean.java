package com.norvovel.android.tuba40.allActivity.machineForecast.bean;

/**
 * Reply to publishing a work plan: whether it is free, else the code of the order that pays the
 * fee.
 */
public class PublishForecastBean {

    /**
     * NO when a fee has to be paid.
     */
    private String isFree;
    private String code;

    /**
     * A string, not a boolean: it is matched against "NO" as text and is null when the reply omits
     * it.
     */
    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
