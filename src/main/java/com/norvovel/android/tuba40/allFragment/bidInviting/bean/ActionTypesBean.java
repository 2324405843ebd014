package com.norvovel.android.tuba40.allFragment.bidInviting.bean;

/**
 * One code/label option of the filter (action types and pay modes). select is the local state of the
 * filter popup.
 */
public class ActionTypesBean {

    private String code;
    private String label;
    /**
     * select defaults to false, so every option starts unchecked until the filter popup sets it.
     */
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
