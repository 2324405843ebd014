package com.norvovel.android.tuba40.bean;

/**
 * Posted when the stored user info has been replaced, so the "mine" tabs redraw their header.
 */
public class UpdataUserEvent {

    private boolean updata;

    /**
     * The flag is stored as given; UserLoginBiz always posts it with true.
     */
    public UpdataUserEvent(boolean updata) {
        this.updata = updata;
    }

    public boolean isUpdata() {
        return updata;
    }
}
