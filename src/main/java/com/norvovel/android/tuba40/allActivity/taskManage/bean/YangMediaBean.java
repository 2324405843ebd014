/*
 * Wraps a single url so a media file can travel inside a Parcel, either alone or nested in a bid
 * or demand. writeToParcel and the Parcel constructor handle just that one string, so a null url
 * comes back as null.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A media file (voice note or video) attached to a demand or a bid; only its url is used.
 */
public class YangMediaBean implements Parcelable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public YangMediaBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only field written, and the constructor reads exactly one string back.
        dest.writeString(this.url);
    }

    protected YangMediaBean(Parcel in) {
        this.url = in.readString();
    }

    public static final Creator<YangMediaBean> CREATOR = new Creator<YangMediaBean>() {
        @Override
        public YangMediaBean createFromParcel(Parcel source) {
            return new YangMediaBean(source);
        }

        @Override
        public YangMediaBean[] newArray(int size) {
            return new YangMediaBean[size];
        }
    };
}
