package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

/**
 * Posted on the EventBus after a machine's photos were changed, so the screens that show the
 * owner's machines reload them.
 */
public class EditMachinePhotoEvent {

    /**
     * Readable through isUpdata; sid has no getter, so only this flag reaches receivers.
     */
    private boolean updata;
    /**
     * The machine owner's (servicer's) id whose machine changed.
     */
    private String sid;

    public EditMachinePhotoEvent(boolean updata, String sid) {
        this.updata = updata;
        this.sid = sid;
    }

    public boolean isUpdata() {
        return updata;
    }
}
