/*
 * Holds a dealer application and lets it pass between Android components by flattening it into a
 * Parcel. writeToParcel writes nine strings, two doubles and two nested MediaBean parcelables in a
 * fixed order. The protected Parcel constructor, reached through CREATOR, reads them back in
 * exactly that order. MediaBean wraps one url and uses the same write, read and CREATOR pattern,
 * so the outer class hands both media entries to it.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The member's application as a farm supply dealer. It is handed to the certification screen as a
 * Parcelable extra; status is AUDITING, UNPASS or VALID.
 */
public class DealerDetailBean implements Parcelable {

    private String id;
    private String status;
    private String name;
    private String realName;
    private String idNumber;
    private String province;
    private String city;
    private String area;
    private String addr;
    /**
     * lat and lng are primitives, so an unset coordinate is 0.0 rather than null, and it still
     * goes into the parcel as 0.0.
     */
    private double lat;
    private double lng;
    /**
     * idFace and license may be null: writeParcelable writes a null marker for them, and
     * readParcelable then gives null back.
     */
    private MediaBean idFace;
    private MediaBean license;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public MediaBean getIdFace() {
        return idFace;
    }

    public void setIdFace(MediaBean idFace) {
        this.idFace = idFace;
    }

    public MediaBean getLicense() {
        return license;
    }

    public void setLicense(MediaBean license) {
        this.license = license;
    }

    /**
     * An instance built this way starts with null strings and media and 0.0 coordinates until the
     * setters fill it.
     */
    public DealerDetailBean() {
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format. The Parcel constructor must read the same types in
        // the same order. A field added in one method but not the other shifts every later read.
        dest.writeString(this.id);
        dest.writeString(this.status);
        dest.writeString(this.name);
        dest.writeString(this.realName);
        dest.writeString(this.idNumber);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.addr);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        // The caller's flags are passed on so both nested objects are written under the same flags
        // as this one.
        dest.writeParcelable(this.idFace, flags);
        dest.writeParcelable(this.license, flags);
    }

    /**
     * Mirrors writeToParcel step for step: strings, then doubles, then the two nested objects.
     */
    protected DealerDetailBean(Parcel in) {
        this.id = in.readString();
        this.status = in.readString();
        this.name = in.readString();
        this.realName = in.readString();
        this.idNumber = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.addr = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        // MediaBean's class loader lets readParcelable resolve the class name stored in the
        // parcel, and the object is then built through MediaBean.CREATOR.
        this.idFace = in.readParcelable(MediaBean.class.getClassLoader());
        this.license = in.readParcelable(MediaBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by its name CREATOR to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Creator<DealerDetailBean> CREATOR = new Creator<DealerDetailBean>() {
        @Override
        public DealerDetailBean createFromParcel(Parcel source) {
            return new DealerDetailBean(source);
        }

        @Override
        public DealerDetailBean[] newArray(int size) {
            return new DealerDetailBean[size];
        }
    };

    /**
     * Its parcel format is the single url string, written and read in one step each.
     */
    public static class MediaBean implements Parcelable {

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
}
