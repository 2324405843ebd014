package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

/**
 * A province that a new product may be published in, as a cell of the province grid.
 */
public class SelectAddressProvinceBean {

    private String id;
    private String province;
    /**
     * Marks the province's grid cell as chosen. This bean does not stop several provinces from
     * being checked at once.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
