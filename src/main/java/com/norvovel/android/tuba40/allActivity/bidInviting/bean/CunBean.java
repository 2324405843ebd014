package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

/**
 * One village (村) offered for ticking under a chosen town.
 */
public class CunBean {

    /**
     * Both fields stay null until set; nothing here checks them.
     */
    private String id;
    private String name;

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
}
