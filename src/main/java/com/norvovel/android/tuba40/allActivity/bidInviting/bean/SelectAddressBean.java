/*
 * Carries a chosen address with its coordinates and is Parcelable, so Android can flatten it into
 * an Intent or Bundle and rebuild it on the other side. writeToParcel writes the six fields one
 * after another, and the protected Parcel constructor reads them back in the same order. CREATOR
 * is the hook Android uses to call that constructor.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An address picked on the map: province, city and district, the coordinates and the full address
 * text. It goes back to the caller as the Parcelable extra "result_address".
 */
public class SelectAddressBean implements Parcelable {

    private String province;
    private String city;
    private String district;
    /**
     * Latitude and longitude are doubles that default to 0.0; they are written and read as full
     * 64-bit values, so the parcel loses no precision.
     */
    private double latitude;
    private double longitude;
    private String addressStr;

    public SelectAddressBean(String province, String city, String district, double latitude,
                             double longitude, String addressStr) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addressStr = addressStr;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddressStr() {
        return addressStr;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads them.
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.addressStr);
    }

    /**
     * Reads strictly in write order. Swapping two readString calls would put the city into
     * province without any error, and reading a double where a string was written would corrupt
     * every later field.
     */
    protected SelectAddressBean(Parcel in) {
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.addressStr = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR when unparceling; without it,
     * rebuilding this class from a parcel fails at runtime.
     */
    public static final Creator<SelectAddressBean> CREATOR = new Creator<SelectAddressBean>() {
        @Override
        public SelectAddressBean createFromParcel(Parcel source) {
            return new SelectAddressBean(source);
        }

        @Override
        public SelectAddressBean[] newArray(int size) {
            return new SelectAddressBean[size];
        }
    };
}
