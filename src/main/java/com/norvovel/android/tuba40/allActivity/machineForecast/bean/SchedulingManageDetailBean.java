/*
 * Holds one work plan in full (id, code, status, category, crop, price mode and price, publishing
 * fee, audio, dates, per-pass prices, ranges and pictures) and lets Android carry it between
 * components as a Parcelable. writeToParcel writes every field in a fixed order and the Parcel
 * constructor reads them back in that same order, each nested type doing the same for its own
 * fields through its CREATOR. That order is the contract: a field added, removed or moved on one
 * side only shifts every later read and corrupts the rebuilt object. Unset fields stay null, and
 * price defaults to 0.0.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Detail of a published work plan. It is handed to the edit screen as a Parcelable extra.
 */
public class SchedulingManageDetailBean implements Parcelable {

    private String id;
    private String code;
    private String status;
    private String category;
    private String crop;
    /**
     * PROVIDE when a price is given.
     */
    private String priceMode;
    /**
     * Price as a double, unlike the string prices in PriceListBean; when unset it reads 0.0, the
     * same as a price of zero.
     */
    private double price;
    /**
     * Publishing fee as text; nothing here parses it.
     */
    private String pubFee;
    /**
     * Audio attached to the plan, only its url; it travels through the parcel as a nested
     * Parcelable and may be null.
     */
    private AudioBean audio;
    /**
     * Plan dates as raw strings.
     */
    private List<String> dates;
    /**
     * Prices per pass count, one PriceListBean each.
     */
    private List<PriceListBean> priceList;
    /**
     * Served ranges; unlike the ranges in PreBookingVOBean these hold no planId.
     */
    private List<RangesBean> ranges;
    /**
     * Picture addresses, each wrapped in a PicsBean.
     */
    private List<PicsBean> pics;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCrop() {
        return crop;
    }

    public void setCrop(String crop) {
        this.crop = crop;
    }

    public String getPriceMode() {
        return priceMode;
    }

    public void setPriceMode(String priceMode) {
        this.priceMode = priceMode;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPubFee() {
        return pubFee;
    }

    public void setPubFee(String pubFee) {
        this.pubFee = pubFee;
    }

    public AudioBean getAudio() {
        return audio;
    }

    public void setAudio(AudioBean audio) {
        this.audio = audio;
    }

    public List<String> getDates() {
        return dates;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }

    public List<PriceListBean> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<PriceListBean> priceList) {
        this.priceList = priceList;
    }

    public List<RangesBean> getRanges() {
        return ranges;
    }

    public void setRanges(List<RangesBean> ranges) {
        this.ranges = ranges;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public void setPics(List<PicsBean> pics) {
        this.pics = pics;
    }

    /**
     * Empty constructor for building the bean field by field through the setters; the Parcel
     * constructor below is the other way in.
     */
    public SchedulingManageDetailBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // From here on the write order must match the read order in the Parcel constructor field
        // for field: the strings first, then price, then pubFee, audio and the lists.
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.status);
        dest.writeString(this.category);
        dest.writeString(this.crop);
        dest.writeString(this.priceMode);
        // Price goes as a raw double, so it is written even when unset and comes back as 0.0.
        dest.writeDouble(this.price);
        dest.writeString(this.pubFee);
        // Audio is written together with its class name so that readParcelable can find the right
        // CREATOR; a null audio is written as a null marker and reads back as null.
        dest.writeParcelable(this.audio, flags);
        // A null dates list is written as a marker and createStringArrayList gives null back, so
        // an unset list stays unset after the trip.
        dest.writeStringList(this.dates);
        // Typed lists write only the element data, not class names, so the reader must name each
        // element type's CREATOR in the same order: priceList, ranges, pics.
        dest.writeTypedList(this.priceList);
        dest.writeTypedList(this.ranges);
        dest.writeTypedList(this.pics);
    }

    /**
     * Rebuilds the bean from a parcel written by writeToParcel, reading fields in exactly the
     * order they were written.
     */
    protected SchedulingManageDetailBean(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.status = in.readString();
        this.category = in.readString();
        this.crop = in.readString();
        this.priceMode = in.readString();
        this.price = in.readDouble();
        this.pubFee = in.readString();
        // The class loader of AudioBean is passed so that the class named in the parcel can be
        // loaded; without it the default loader may not find it.
        this.audio = in.readParcelable(AudioBean.class.getClassLoader());
        this.dates = in.createStringArrayList();
        // Each list is rebuilt with the CREATOR of its element type, matching the typed lists
        // written above.
        this.priceList = in.createTypedArrayList(PriceListBean.CREATOR);
        this.ranges = in.createTypedArrayList(RangesBean.CREATOR);
        this.pics = in.createTypedArrayList(PicsBean.CREATOR);
    }

    /**
     * Android looks up this field by the exact name CREATOR to rebuild the bean from a parcel, for
     * example when the edit screen reads it back from its extra.
     */
    public static final Creator<SchedulingManageDetailBean> CREATOR = new Creator<SchedulingManageDetailBean>() {
        @Override
        public SchedulingManageDetailBean createFromParcel(Parcel source) {
            return new SchedulingManageDetailBean(source);
        }

        @Override
        public SchedulingManageDetailBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for Android to fill when
            // it reads arrays of this type.
            return new SchedulingManageDetailBean[size];
        }
    };

    /**
     * Plan audio, parceled as its url string alone.
     */
    public static class AudioBean implements Parcelable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public AudioBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The url is the only field, so writing and reading are one string each and stay in
            // step.
            dest.writeString(this.url);
        }

        protected AudioBean(Parcel in) {
            this.url = in.readString();
        }

        /**
         * Used by readParcelable in the outer bean, found through the class loader passed there.
         */
        public static final Creator<AudioBean> CREATOR = new Creator<AudioBean>() {
            @Override
            public AudioBean createFromParcel(Parcel source) {
                return new AudioBean(source);
            }

            @Override
            public AudioBean[] newArray(int size) {
                return new AudioBean[size];
            }
        };
    }

    /**
     * Price of one pass count; category tells the number of passes.
     */
    public static class PriceListBean implements Parcelable {

        private String category;
        /**
         * Price for that pass count as text, unlike the outer double price.
         */
        private String price;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public PriceListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes category then price; the constructor below reads them in the same order.
            dest.writeString(this.category);
            dest.writeString(this.price);
        }

        protected PriceListBean(Parcel in) {
            this.category = in.readString();
            this.price = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer bean to rebuild each price entry.
         */
        public static final Creator<PriceListBean> CREATOR = new Creator<PriceListBean>() {
            @Override
            public PriceListBean createFromParcel(Parcel source) {
                return new PriceListBean(source);
            }

            @Override
            public PriceListBean[] newArray(int size) {
                return new PriceListBean[size];
            }
        };
    }

    /**
     * One served area of the plan with its place names, parceled as eight strings in a fixed
     * order.
     */
    public static class RangesBean implements Parcelable {

        private String id;
        private String aid;
        private String level;
        private String province;
        private String city;
        private String area;
        private String town;
        /**
         * YES when the area is fully booked.
         */
        private String isFull;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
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

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getIsFull() {
            return isFull;
        }

        public void setIsFull(String isFull) {
            this.isFull = isFull;
        }

        public RangesBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order id, aid, level, province, city, area, town, isFull must stay identical to
            // the reads in the Parcel constructor below.
            dest.writeString(this.id);
            dest.writeString(this.aid);
            dest.writeString(this.level);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.area);
            dest.writeString(this.town);
            dest.writeString(this.isFull);
        }

        protected RangesBean(Parcel in) {
            this.id = in.readString();
            this.aid = in.readString();
            this.level = in.readString();
            this.province = in.readString();
            this.city = in.readString();
            this.area = in.readString();
            this.town = in.readString();
            this.isFull = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer bean for the ranges list.
         */
        public static final Creator<RangesBean> CREATOR = new Creator<RangesBean>() {
            @Override
            public RangesBean createFromParcel(Parcel source) {
                return new RangesBean(source);
            }

            @Override
            public RangesBean[] newArray(int size) {
                return new RangesBean[size];
            }
        };
    }

    /**
     * One picture of the plan, parceled as its url string alone.
     */
    public static class PicsBean implements Parcelable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public PicsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
        }

        protected PicsBean(Parcel in) {
            this.url = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer bean for the pics list.
         */
        public static final Creator<PicsBean> CREATOR = new Creator<PicsBean>() {
            @Override
            public PicsBean createFromParcel(Parcel source) {
                return new PicsBean(source);
            }

            @Override
            public PicsBean[] newArray(int size) {
                return new PicsBean[size];
            }
        };
    }
}
