package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * A plot address of an order that evidence can be taken on.
 */
public class SeceneForensicsNewAddress {

    private String id;
    private String address;
    /**
     * Local selection state of the chooser; not sent by the server.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    /**
     * Changes only this entry's flag. Nothing here clears the others, so whoever holds the list
     * keeps the single choice.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
