package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

/**
 * One administrative area (province, city, district, town or village) with its id.
 */
public class ProvinceBean {

    /**
     * One class serves every level, so nothing here tells which level an entry belongs to.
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
