/*
 * Parcelable type with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so unparceling through CREATOR always yields an empty instance.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MatBidListBean implements Parcelable {

    public MatBidListBean() {
    }

    protected MatBidListBean(Parcel in) {
    }

    public static final Creator<MatBidListBean> CREATOR = new Creator<MatBidListBean>() {
        @Override
        public MatBidListBean createFromParcel(Parcel in) {
            return new MatBidListBean(in);
        }

        @Override
        public MatBidListBean[] newArray(int size) {
            return new MatBidListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must be written in this method and read back in the Parcel constructor
     * in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
