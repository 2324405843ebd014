package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

/**
 * A service agreement (contract template) that can be attached to a group purchase or demand.
 */
public class AgreementBean {

    /**
     * No field has a default, so any value the reply does not set stays null; check text before
     * showing it.
     */
    private String id;
    private String name;
    private String title;
    private String text;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
