package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

/**
 * A further work subject (person or cooperative) of a machine owner. It is also the request body of
 * buying one, so the fields are public.
 */
public class MultiMainWorkBean {

    /**
     * These field names form the request body, so renaming one changes what is sent.
     */
    public String mid;
    public String name;
    public String mobile;
    public String cutName;
    public String serviceId;
    public String amount;
    /**
     * 1 for a cooperative, 0 for a person.
     */
    public int type;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * True for a cooperative (type 1).
     */
    public boolean isServiceTeam() {
        // Any other type counts as a person.
        return type == 1;
    }
}
