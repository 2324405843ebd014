package com.norvovel.android.tuba40.allActivity.mine.bean;

import java.io.Serializable;

/**
 * The member's service station (cooperative). It is passed between screens as a Serializable extra;
 * status is AUDITING, UNPASS or VALID, and empty when no station was applied for.
 */
public class ServiceSiteBean implements Serializable {

    private String id;
    /**
     * Station number.
     */
    private String number;
    private String name;
    private String province;
    private String area;
    /**
     * Compared as text against AUDITING, UNPASS or VALID. Both null and empty can mean no station,
     * so test for emptiness, not only null.
     */
    private String status;
    private String contactName;
    /**
     * "Y" for a service team.
     */
    private String serviceTeamFlag;
    /**
     * Signed cooperation agreement.
     */
    private SignatureBean signature;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * This is the raw flag. isServiceTeam is the null-safe test to use.
     */
    public String getServiceTeamFlag() {
        return serviceTeamFlag;
    }

    public void setServiceTeamFlag(String serviceTeamFlag) {
        this.serviceTeamFlag = serviceTeamFlag;
    }

    /**
     * Null unless set, so check it before reading the url.
     */
    public SignatureBean getSignature() {
        return signature;
    }

    public void setSignature(SignatureBean signature) {
        this.signature = signature;
    }

    /**
     * True only for the exact flag "Y"; null or any other value is false.
     */
    public boolean isServiceTeam() {
        return "Y".equals(serviceTeamFlag);
    }

    /**
     * Nested beans must be Serializable too. Otherwise passing the station as an extra fails with
     * NotSerializableException once a signature is set.
     */
    public static class SignatureBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
