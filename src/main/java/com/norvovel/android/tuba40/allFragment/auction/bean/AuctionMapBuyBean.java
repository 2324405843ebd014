/*
 * Empty Parcelable type: the parcel constructor reads nothing and writeToParcel writes nothing, so
 * CREATOR rebuilds each parceled instance as a fresh empty object.
 */
package com.norvovel.android.tuba40.allFragment.auction.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AuctionMapBuyBean implements Parcelable {

    public AuctionMapBuyBean() {
    }

    protected AuctionMapBuyBean(Parcel in) {
    }

    public static final Creator<AuctionMapBuyBean> CREATOR = new Creator<AuctionMapBuyBean>() {
        @Override
        public AuctionMapBuyBean createFromParcel(Parcel in) {
            return new AuctionMapBuyBean(in);
        }

        @Override
        public AuctionMapBuyBean[] newArray(int size) {
            return new AuctionMapBuyBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes must match the Parcel constructor's reads, field for field and in order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
