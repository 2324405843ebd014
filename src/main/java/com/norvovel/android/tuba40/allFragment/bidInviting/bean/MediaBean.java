/*
 * Carries one url string through a Parcel. writeToParcel writes it, and the protected constructor,
 * called from CREATOR, reads it back, so a null url comes back as null.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A media file (voice note or video) attached to a demand; only its url is used.
 */
public class MediaBean implements Parcelable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public MediaBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written. A field added later must be written here and read in the
        // constructor at the same position.
        dest.writeString(this.url);
    }

    protected MediaBean(Parcel in) {
        this.url = in.readString();
    }

    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel source) {
            return new MediaBean(source);
        }

        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };
}
