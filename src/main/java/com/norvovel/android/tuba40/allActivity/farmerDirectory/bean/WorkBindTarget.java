package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

/**
 * Who a job is bound to: a driver, or a service team with the member (cutName) doing the work.
 */
public class WorkBindTarget {

    private String name;
    private String mobile;
    /**
     * The team member doing the work. Name and mobile belong to the driver or to the team.
     */
    private String cutName;
    /**
     * "Y" for a service team.
     */
    private String serviceTeamFlag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCutName() {
        return cutName;
    }

    public void setCutName(String cutName) {
        this.cutName = cutName;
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
        // The match is case-sensitive, so a lower-case "y" gives false.
        return "Y".equals(serviceTeamFlag);
    }
}
