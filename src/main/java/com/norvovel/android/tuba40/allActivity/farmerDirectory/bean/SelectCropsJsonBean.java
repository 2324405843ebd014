package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

/**
 * One crop row of a farm as the add and details screens edit it: crop name, acreage and unit.
 * Gson sends a list of these as the "crops" JSON.
 */
public class SelectCropsJsonBean {

    private String name;
    /**
     * The acreage is kept as text in the unit given by unit, and nothing here checks that it is a
     * number. Field names are the JSON keys.
     */
    private String acre;
    private String unit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAcre() {
        return acre;
    }

    public void setAcre(String acre) {
        this.acre = acre;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
