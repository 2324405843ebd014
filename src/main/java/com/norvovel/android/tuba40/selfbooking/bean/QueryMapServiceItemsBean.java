package com.norvovel.android.tuba40.selfbooking.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One service item of a self-booking provider on the map. The first item picks the marker icon:
 * serviceType MACHINE with a name containing 收割 or 耕地, other machines, or non-machine services.
 */
public class QueryMapServiceItemsBean implements Parcelable {

    private String serviceType;
    private String name;

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Builds an empty bean to fill through the setters; CREATOR uses the Parcel constructor
     * instead.
     */
    public QueryMapServiceItemsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor.
        dest.writeString(this.serviceType);
        dest.writeString(this.name);
    }

    protected QueryMapServiceItemsBean(Parcel in) {
        // Reads in the order writeToParcel wrote; a null written comes back as null.
        this.serviceType = in.readString();
        this.name = in.readString();
    }

    public static final Creator<QueryMapServiceItemsBean> CREATOR = new Creator<QueryMapServiceItemsBean>() {
        @Override
        public QueryMapServiceItemsBean createFromParcel(Parcel source) {
            return new QueryMapServiceItemsBean(source);
        }

        @Override
        public QueryMapServiceItemsBean[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new QueryMapServiceItemsBean[size];
        }
    };
}
