package com.norvovel.android.tuba40.allFragment.bidInviting.bean;

/**
 * One farm supply category of the filter options, as code and label. select is the local state of
 * the filter popup.
 */
public class MatCategorysBean {

    private String code;
    private String label;
    /**
     * Defaults to false, so a new bean starts unselected until setSelect is called.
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
