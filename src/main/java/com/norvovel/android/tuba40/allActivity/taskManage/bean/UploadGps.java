/*
 * Serializable record of an upload, holding its time as text, a count and a boolean flag.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import java.io.Serializable;

public class UploadGps implements Serializable {


    private static final long serialVersionUID = -2564237095728159257L;

    private String uploadTime;
    private int count;
    private boolean is_same;

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Reads the is_same field; the isSame and setSame pair is named without the underscore.
     */
    public boolean isSame() {
        return is_same;
    }

    public void setSame(boolean same) {
        is_same = same;
    }
}
