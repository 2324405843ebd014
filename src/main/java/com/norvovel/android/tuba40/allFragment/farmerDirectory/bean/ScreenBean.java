package com.norvovel.android.tuba40.allFragment.farmerDirectory.bean;

/**
 * One row of the farmer directory's filter list: the code sent as the filter, the label shown,
 * and whether it is the chosen row.
 */
public class ScreenBean {

    /**
     * This has the same shape as BizStatusBean: code is sent, label is shown, and checked is the
     * selection.
     */
    private String code;
    private String label;
    /**
     * Only one row is meant to be checked at a time. Clear the others when setting one.
     */
    private boolean checked;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
