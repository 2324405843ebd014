/*
 * Parcelable with no state; CREATOR builds each instance through the Parcel constructor, which
 * reads nothing, matching writeToParcel, which writes nothing.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WantBidBean implements Parcelable {

    public WantBidBean() {
    }

    protected WantBidBean(Parcel in) {
    }

    public static final Creator<WantBidBean> CREATOR = new Creator<WantBidBean>() {
        @Override
        public WantBidBean createFromParcel(Parcel in) {
            return new WantBidBean(in);
        }

        @Override
        public WantBidBean[] newArray(int size) {
            return new WantBidBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Whatever this method writes, the Parcel constructor must read back in the same order, or
     * unparceling fails.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
