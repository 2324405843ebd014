package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A work type that can be paid for, grouped under its crop category (child). It travels in the
 * Serializable result of the work type chooser.
 */
public class WorkPaidTypesBean implements Serializable {

    private int id;
    /**
     * parentId is text while id is an int, so comparing the two needs a conversion.
     */
    private String parentId;
    private String name;
    private int count;
    /**
     * Local: the crop category name shown next to the work type.
     */
    private String cropsName;
    /**
     * Local selection state; not sent by the server.
     */
    private boolean checked;
    /**
     * The nested beans are of this same class. The whole tree is serialized with the chooser
     * result, so every nested bean must stay Serializable.
     */
    private List<WorkPaidTypesBean> child;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCropsName() {
        return cropsName;
    }

    public void setCropsName(String cropsName) {
        this.cropsName = cropsName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<WorkPaidTypesBean> getChild() {
        return child;
    }

    public void setChild(List<WorkPaidTypesBean> child) {
        this.child = child;
    }
}
