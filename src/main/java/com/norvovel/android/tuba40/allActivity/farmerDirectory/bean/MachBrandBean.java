package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

/**
 * A machine brand of a machine category.
 */
public class MachBrandBean {

    private String id;
    private String brand;
    /**
     * Local selection state of the picker; not sent by the server.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Changes only this object. Other brands in the same list keep their own flag, and every flag
     * starts as false.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
