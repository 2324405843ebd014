/*
 * Mutable event pairing a selected option with its type as two strings, both null until their
 * setters run.
 */
package com.norvovel.android.tuba40.eventbean;

/**
 * 应急服务
 */
public class EmergencySelectOptionsEventBean {

    private String selectItem;
    private String selectType;

    public String getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(String selectItem) {
        this.selectItem = selectItem;
    }

    public String getSelectType() {
        return selectType;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }
}
