package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * One code/label entry of the appeal lookup lists (business types and categories).
 */
public class CategoryListBean {

    private String code;
    private String label;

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
}
