package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * One choice of a single-choice list dialog: its id, the label shown, a status appended to the
 * label and whether it is the chosen one.
 */
public class SelectForensicsAddressBean {

    private String aid;
    private String address;
    private String status;
    private boolean select;

    /**
     * Only select can change after construction. aid, address and status stay fixed for the life
     * of the choice.
     */
    public SelectForensicsAddressBean(String aid, String address, String status, boolean select) {
        this.aid = aid;
        this.address = address;
        this.status = status;
        this.select = select;
    }

    public String getAid() {
        return aid;
    }

    public String getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Setting one choice does not clear the others, so the holder of the list must unset the
     * previous one.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
