package com.norvovel.android.tuba40.allFragment.machineDirectory.bean;

/**
 * Average price of one pass count (ONCE and more) of an announced machine.
 */
public class MachineForecastPriceListBean {

    /**
     * Key of the pass count, ONCE and more. Price is text beside unit, so any arithmetic needs
     * parsing, and the two are read together.
     */
    private String category;
    private String price;
    private String unit;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
