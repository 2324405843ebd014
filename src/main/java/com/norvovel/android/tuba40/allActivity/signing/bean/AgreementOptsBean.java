package com.norvovel.android.tuba40.allActivity.signing.bean;

/**
 * Options for applying for an agreement; pubFee is the platform fee.
 */
public class AgreementOptsBean {

    /**
     * pubFee is text as received and must be parsed before any arithmetic.
     */
    private String pubFee;

    public String getPubFee() {
        return pubFee;
    }

    public void setPubFee(String pubFee) {
        this.pubFee = pubFee;
    }
}
