/*
 * Carries one item's text, date string and boolean status; the only constructor sets all three,
 * and the setters can change each one afterwards.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory.bean;

public class MachineForecastAfTomStatusBean {
    String itemText;
    /**
     * Kept as plain text; nothing here parses or checks it.
     */
    String itemDate;
    boolean itemStatus;

    public String getItemText() {
        return itemText;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    public String getItemDate() {
        return itemDate;
    }

    public void setItemDate(String itemDate) {
        this.itemDate = itemDate;
    }

    public boolean isItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(boolean itemStatus) {
        this.itemStatus = itemStatus;
    }


    public MachineForecastAfTomStatusBean(String itemText, String itemDate, boolean itemStatus) {
        this.itemText = itemText;
        this.itemDate = itemDate;
        this.itemStatus = itemStatus;
    }
}
