package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

/**
 * The business licence already on file for publishing new machine products.
 */
public class GetMachOptsAndLicenseBean {

    /**
     * Null until it is set or filled from a response.
     */
    private String licenseUrl;

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }
}
