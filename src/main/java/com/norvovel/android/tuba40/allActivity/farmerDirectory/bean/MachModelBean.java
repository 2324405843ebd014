package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

/**
 * A machine model of a brand.
 */
public class MachModelBean {

    private String id;
    private String model;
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

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Changes only this object. Other models in the same list keep their own flag, and every flag
     * starts as false.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
