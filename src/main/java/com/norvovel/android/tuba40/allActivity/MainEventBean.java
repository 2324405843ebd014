package com.norvovel.android.tuba40.allActivity;

/**
 * Asks the main screen to switch tabs. Type 2 comes from the "work signing" buttons with the
 * counterpart's mobile and name, so the signing tab can open pre-filled; type 1 is posted when
 * that pre-filled signing dialog is dismissed.
 */
public class MainEventBean {

    private int type;

    private String mobile;

    private String name;

    /**
     * Only type 2 reads mobile and name; for type 1 they are not used.
     */
    public MainEventBean(int type, String mobile, String name) {
        this.type = type;
        this.mobile = mobile;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }
}
