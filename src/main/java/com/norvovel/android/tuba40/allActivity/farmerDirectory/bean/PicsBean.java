/*
 * Holds one machine picture's int id and url, and carries it across Android components as a
 * Parcelable that writes and reads the id first and then the url.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a machine: its id on the server (sent back when the picture is deleted) and url.
 */
public class PicsBean implements Parcelable {

    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public PicsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.url);
    }

    /**
     * Reads the id and then the url, in the order writeToParcel wrote them; swapping the order on
     * either side would misread both values.
     */
    protected PicsBean(Parcel in) {
        this.id = in.readInt();
        this.url = in.readString();
    }

    public static final Creator<PicsBean> CREATOR = new Creator<PicsBean>() {
        @Override
        public PicsBean createFromParcel(Parcel source) {
            return new PicsBean(source);
        }

        @Override
        public PicsBean[] newArray(int size) {
            return new PicsBean[size];
        }
    };
}
