package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

/**
 * An enumerated option (a machine category, member type and the like): code and display label.
 */
public class MachineTypeBean {

    private String code;
    private String label;
    /**
     * Local selection state of the picker; not sent by the server.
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

    /**
     * Changes only this option. The others keep their own flag, which starts as false. Code
     * identifies the option; label is only for display.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
