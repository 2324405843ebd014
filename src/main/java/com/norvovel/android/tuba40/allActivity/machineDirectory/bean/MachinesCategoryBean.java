package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

/**
 * One machine category of the owner, as a selectable cell of the category dialog.
 */
public class MachinesCategoryBean {

    private boolean select;
    /**
     * No setter; the category is fixed at construction and only the selection changes.
     */
    private String category;

    public MachinesCategoryBean(boolean select, String category) {
        this.select = select;
        this.category = category;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getCategory() {
        return category;
    }
}
