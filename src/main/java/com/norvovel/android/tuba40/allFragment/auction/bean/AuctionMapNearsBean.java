/*
 * Carries a single picture url of an auction and parcels it as one string, so it can travel inside
 * AuctionMapListBean's typed list.
 */
package com.norvovel.android.tuba40.allFragment.auction.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A close-up picture of the goods of an auction on the map; only its url is used.
 */
public class AuctionMapNearsBean implements Parcelable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public AuctionMapNearsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    /**
     * Reads the url that writeToParcel wrote; a null url was written as null and comes back as
     * null.
     */
    protected AuctionMapNearsBean(Parcel in) {
        this.url = in.readString();
    }

    /**
     * AuctionMapListBean passes this CREATOR to createTypedArrayList to rebuild each element.
     */
    public static final Creator<AuctionMapNearsBean> CREATOR = new Creator<AuctionMapNearsBean>() {
        @Override
        public AuctionMapNearsBean createFromParcel(Parcel source) {
            return new AuctionMapNearsBean(source);
        }

        @Override
        public AuctionMapNearsBean[] newArray(int size) {
            return new AuctionMapNearsBean[size];
        }
    };
}
