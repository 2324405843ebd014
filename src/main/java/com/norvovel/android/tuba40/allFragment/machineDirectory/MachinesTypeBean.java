package com.norvovel.android.tuba40.allFragment.machineDirectory;

import java.io.Serializable;

/**
 * One machine in the machine directory, under its category key; only brand and model are shown
 * (brand 其他 stands for an unnamed brand). Serializable because the directory entry that holds it is
 * handed on as a Serializable extra.
 */
public class MachinesTypeBean implements Serializable {

    /**
     * Any field added here must itself be Serializable, or serializing the holding entry throws
     * NotSerializableException.
     */
    private String brand;
    private String model;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
