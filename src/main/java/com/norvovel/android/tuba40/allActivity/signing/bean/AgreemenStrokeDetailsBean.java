/*
 * Holder of six string fields with plain getters and setters. It does no parsing or validation.
 */
package com.norvovel.android.tuba40.allActivity.signing.bean;

/**
 * Detail of a request to cancel a guarantee agreement; status and settleStauts are code strings.
 */
public class AgreemenStrokeDetailsBean {

    /**
     * id is a string here, while AgreementVoiceDetailsBean keeps its own id as an int.
     */
    private String id;
    /**
     * The amount is kept as text, so a caller must parse it before comparing or adding.
     */
    private String amount;
    private String reason;
    private String expln;
    private String status;
    private String settleStauts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getExpln() {
        return expln;
    }

    public void setExpln(String expln) {
        this.expln = expln;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSettleStauts() {
        return settleStauts;
    }

    public void setSettleStauts(String settleStauts) {
        this.settleStauts = settleStauts;
    }
}
