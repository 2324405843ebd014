/*
 * Plain holder for an evidence plot: its own id, the order and work it belongs to, a numeric work
 * type and its location. It has no behaviour, so each value reads back exactly as set.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

/**
 * A plot created for taking work evidence.
 */
public class PlotBean {

    private String id;
    /**
     * Id of the order the plot belongs to.
     */
    private String oid;
    private String workId;
    /**
     * Unlike the nullable Integer in the work record rows, this is a primitive, so an unset work
     * type reads as 0 rather than null.
     */
    private int workType;
    private String city;
    private String area;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
