/*
 * Holds one string, type, and lets Android pass it between components as a Parcelable:
 * writeToParcel writes the string, and CREATOR rebuilds the object through the Parcel constructor.
 */
package com.norvovel.android.tuba40.selfbooking.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One machine of a self-booking provider on the map; only its type is shown.
 */
public class QueryMapServicerHarvestersBean implements Parcelable {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public QueryMapServicerHarvestersBean() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
    }

    protected QueryMapServicerHarvestersBean(Parcel in) {
        // Reads back the single string that writeToParcel wrote; a null type comes back as null.
        this.type = in.readString();
    }

    public static final Creator<QueryMapServicerHarvestersBean> CREATOR = new Creator<QueryMapServicerHarvestersBean>() {
        @Override
        public QueryMapServicerHarvestersBean createFromParcel(Parcel source) {
            return new QueryMapServicerHarvestersBean(source);
        }

        @Override
        public QueryMapServicerHarvestersBean[] newArray(int size) {
            return new QueryMapServicerHarvestersBean[size];
        }
    };
}
