package com.norvovel.android.tuba40.allActivity.signing.bean;

/**
 * Reply to applying for an agreement: its id and the code of the order that pays the fee.
 */
public class ApplyFastBean {

    /**
     * Both fields are read from the reply.
     */
    private int id;
    private String code;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
