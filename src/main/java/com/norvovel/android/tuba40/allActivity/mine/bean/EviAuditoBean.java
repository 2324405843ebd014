/*
 * Holds a village auditor application and flattens it into a Parcel so it can pass between Android
 * components. The outer record writes its id and status strings, then delegates to two nested
 * parcelables. RangeBean carries five location strings from province down to village, and
 * CredentialBean carries one url. Each class reads back in the order it wrote, and each one's
 * CREATOR calls its protected Parcel constructor.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The member's application as a village evidence auditor. It is handed to the application screen as
 * a Parcelable extra; status is AUDITING, UNPASS or VALID.
 */
public class EviAuditoBean implements Parcelable {

    private String id;
    private String status;
    /**
     * range and credential may be null. writeParcelable then writes a null marker, and
     * readParcelable restores null.
     */
    private RangeBean range;
    private CredentialBean credential;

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

    public RangeBean getRange() {
        return range;
    }

    public void setRange(RangeBean range) {
        this.range = range;
    }

    public CredentialBean getCredential() {
        return credential;
    }

    public void setCredential(CredentialBean credential) {
        this.credential = credential;
    }

    /**
     * Starts with all four fields null, to be filled through the setters.
     */
    public EviAuditoBean() {
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are in the flattened form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is the format: id, status, range, credential. The Parcel constructor must read
        // exactly this sequence, or every later field shifts.
        dest.writeString(this.id);
        dest.writeString(this.status);
        // The outer flags are forwarded so both nested objects are written under the same flags.
        dest.writeParcelable(this.range, flags);
        dest.writeParcelable(this.credential, flags);
    }

    /**
     * Reads back the two strings first, then the two nested objects, matching writeToParcel.
     */
    protected EviAuditoBean(Parcel in) {
        this.id = in.readString();
        this.status = in.readString();
        // Each nested read passes that class's own loader so readParcelable can resolve the class
        // name stored in the parcel and call its CREATOR.
        this.range = in.readParcelable(RangeBean.class.getClassLoader());
        this.credential = in.readParcelable(CredentialBean.class.getClassLoader());
    }

    /**
     * Android finds this public static CREATOR field by name when rebuilding an instance. newArray
     * only allocates an array of nulls.
     */
    public static final Creator<EviAuditoBean> CREATOR = new Creator<EviAuditoBean>() {
        @Override
        public EviAuditoBean createFromParcel(Parcel source) {
            return new EviAuditoBean(source);
        }

        @Override
        public EviAuditoBean[] newArray(int size) {
            return new EviAuditoBean[size];
        }
    };

    /**
     * The five levels are written and read in the same order: province, city, area, town, then
     * village. A new level must go in at the same position in both methods.
     */
    public static class RangeBean implements Parcelable {

        private String province;
        private String city;
        private String area;
        private String town;
        private String village;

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

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getVillage() {
            return village;
        }

        public void setVillage(String village) {
            this.village = village;
        }

        public RangeBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any of these strings may be null; writeString and readString carry null through
            // unchanged.
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.area);
            dest.writeString(this.town);
            dest.writeString(this.village);
        }

        protected RangeBean(Parcel in) {
            this.province = in.readString();
            this.city = in.readString();
            this.area = in.readString();
            this.town = in.readString();
            this.village = in.readString();
        }

        public static final Creator<RangeBean> CREATOR = new Creator<RangeBean>() {
            @Override
            public RangeBean createFromParcel(Parcel source) {
                return new RangeBean(source);
            }

            @Override
            public RangeBean[] newArray(int size) {
                return new RangeBean[size];
            }
        };
    }

    /**
     * Its parcel format is just the url string, so write and read stay symmetric with one call
     * each.
     */
    public static class CredentialBean implements Parcelable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public CredentialBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
        }

        protected CredentialBean(Parcel in) {
            this.url = in.readString();
        }

        public static final Creator<CredentialBean> CREATOR = new Creator<CredentialBean>() {
            @Override
            public CredentialBean createFromParcel(Parcel source) {
                return new CredentialBean(source);
            }

            @Override
            public CredentialBean[] newArray(int size) {
                return new CredentialBean[size];
            }
        };
    }
}
