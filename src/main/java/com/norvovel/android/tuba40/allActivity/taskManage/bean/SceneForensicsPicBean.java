package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Picture of an evidence track record. It is only carried inside SceneForensicsTrackBean, which
 * writes it with writeParcelable; nothing reads its content.
 */
public class SceneForensicsPicBean implements Parcelable {

    public SceneForensicsPicBean() {
    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing. A new field needs a matching
     * write and read in the same order.
     */
    protected SceneForensicsPicBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<SceneForensicsPicBean> CREATOR = new Creator<SceneForensicsPicBean>() {
        @Override
        public SceneForensicsPicBean createFromParcel(Parcel source) {
            return new SceneForensicsPicBean(source);
        }

        @Override
        public SceneForensicsPicBean[] newArray(int size) {
            return new SceneForensicsPicBean[size];
        }
    };
}
