package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

/**
 * Contact person and phone of the work subject bound to a job.
 */
public class WorkInfo {

    private String contact;
    private String mobile;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public WorkInfo(String contact, String mobile) {
        this.contact = contact;
        this.mobile = mobile;
    }

    /**
     * True when a contact or a phone number is known.
     */
    public boolean haveInfo() {
        // Only null and "" count as missing. A contact made only of spaces counts as known,
        // because isEmpty does not trim.
        return (contact != null && !contact.isEmpty()) || (mobile != null && !mobile.isEmpty());
    }
}
