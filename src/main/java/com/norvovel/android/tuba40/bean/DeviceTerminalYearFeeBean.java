package com.norvovel.android.tuba40.bean;

/**
 * Yearly fee order for a device terminal: the order code, the amount to pay and the camera number
 * it recharges.
 */
public class DeviceTerminalYearFeeBean {

    private String code;

    /**
     * Kept as the server's text; nothing here parses or rounds it.
     */
    private String amount;

    private String cameraNo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCameraNo() {
        return cameraNo;
    }

    public void setCameraNo(String cameraNo) {
        this.cameraNo = cameraNo;
    }
}
