/*
 * Holds a single unit price, kept as a string, with its getter and setter.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

public class UnitPrice {

    private String unit_price;

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }
}
