/*
 * Carries one servicer returned by a map query: a member, lists of harvesters and service items,
 * and longitude and latitude kept as strings. It implements Parcelable so it can travel in Android
 * Parcels. CREATOR links writeToParcel to the Parcel constructor, and those two must handle the
 * fields in the same order.
 */
package com.norvovel.android.tuba40.selfbooking.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QueryMapServicerBean implements Parcelable  {

    private QueryMapServicerMemberBean member;
    private List<QueryMapServicerHarvestersBean> harvesters;
    private List<QueryMapServiceItemsBean> serviceItems;
    private String lng;
    private String lat;

    public List<QueryMapServiceItemsBean> getServiceItems() {
        return serviceItems;
    }

    public void setServiceItems(List<QueryMapServiceItemsBean> serviceItems) {
        this.serviceItems = serviceItems;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public QueryMapServicerMemberBean getMember() {
        return member;
    }

    public void setMember(QueryMapServicerMemberBean member) {
        this.member = member;
    }

    public List<QueryMapServicerHarvestersBean> getHarvesters() {
        return harvesters;
    }

    public void setHarvesters(List<QueryMapServicerHarvestersBean> harvesters) {
        this.harvesters = harvesters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.member, flags);
        dest.writeTypedList(this.harvesters);
        dest.writeList(this.serviceItems);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
    }

    public QueryMapServicerBean() {
    }

    protected QueryMapServicerBean(Parcel in) {
        // The member and harvester classes must be Parcelable, and createTypedArrayList uses the
        // harvester CREATOR. A harvesters list written as null reads back as null.
        this.member = in.readParcelable(QueryMapServicerMemberBean.class.getClassLoader());
        this.harvesters = in.createTypedArrayList(QueryMapServicerHarvestersBean.CREATOR);
        // readList only fills an existing list, so one is created first. As a result, a
        // serviceItems list written as null comes back empty rather than null.
        this.serviceItems = new ArrayList<>();
        in.readList(this.serviceItems, QueryMapServiceItemsBean.class.getClassLoader());
        this.lng = in.readString();
        this.lat = in.readString();
    }

    public static final Parcelable.Creator<QueryMapServicerBean> CREATOR = new Parcelable.Creator<QueryMapServicerBean>() {
        @Override
        public QueryMapServicerBean createFromParcel(Parcel source) {
            return new QueryMapServicerBean(source);
        }

        @Override
        public QueryMapServicerBean[] newArray(int size) {
            return new QueryMapServicerBean[size];
        }
    };
}
