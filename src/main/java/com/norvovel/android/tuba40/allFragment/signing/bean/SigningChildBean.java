/*
 * Plain record of seven string fields, each with a getter and a setter. Setters store whatever
 * they receive, including null. Every getter turns a null field into an empty string, so callers
 * can show or compare values without null checks.
 */
package com.norvovel.android.tuba40.allFragment.signing.bean;

public class SigningChildBean {

    private String id;
    private String title;
    private String date;
    private String farmer;
    private String machine;
    private String state;
    private String type;

    /**
     * A bean whose id was never set returns "" here rather than null. Each getter below follows
     * the same rule.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFarmer() {
        return farmer == null ? "" : farmer;
    }

    public void setFarmer(String farmer) {
        this.farmer = farmer;
    }

    public String getMachine() {
        return machine == null ? "" : machine;
    }

    public void setMachine(String machine) {
        this.machine = machine;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
