package com.norvovel.android.tuba40.allActivity.chooser.serviceteam;

import java.io.Serializable;

/**
 * A service station or service team that a job can be bound to. It is handed back from the chooser
 * as a Serializable extra.
 */
public class ServiceTeamBean implements Serializable {

    /**
     * Serializable because the chooser returns the whole bean as an Intent extra. A field added
     * here must also be Serializable, or returning the bean through the Intent breaks.
     */
    private String id;
    private String name;
    /**
     * Name of the team's contact person.
     */
    private String contactName;
    /**
     * "Y" for a service team, anything else for a station.
     */
    private String serviceTeamFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getServiceTeamFlag() {
        return serviceTeamFlag;
    }

    public void setServiceTeamFlag(String serviceTeamFlag) {
        this.serviceTeamFlag = serviceTeamFlag;
    }

    /**
     * True only for the exact flag "Y"; null or any other value is false.
     */
    public boolean isServiceTeam() {
        // The constant comes first, so a null flag yields false instead of a NullPointerException.
        return "Y".equals(serviceTeamFlag);
    }
}
