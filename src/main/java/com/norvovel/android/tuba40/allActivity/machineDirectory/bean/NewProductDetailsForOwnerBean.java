/*
 * Holds a publisher's view of one product: id and code, status, descriptive text fields,
 * publishing range, fee amount, view count, system and expiry times, the two single media items
 * lic and vid, and a list of picture media items. Every field is a string, a MediaBean or a list
 * of MediaBean. The whole object is flattened field by field into a Parcel and rebuilt by the
 * protected constructor through CREATOR. Writing and reading must use the same order, because a
 * Parcel carries values by position and not by name.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Detail of a new machine product as its publisher sees it, with the fee and the publishing state.
 * It is handed to the edit screen as a Parcelable extra.
 */
public class NewProductDetailsForOwnerBean implements Parcelable {

    private String id;
    private String code;
    private String status;
    private String category;
    private String brand;
    private String model;
    private String price;
    private String priceUnit;
    private String feature;
    private String company;
    private String produceDate;
    private String expln;
    /**
     * Publishing range as text.
     */
    private String distribut;
    /**
     * Publishing range and time as JSON.
     */
    private String distrTimeArea;
    /**
     * The fee is kept as text, so it must be parsed before any sum or comparison; an empty or
     * non-numeric value is not rejected here.
     */
    private String amount;
    private String viewNum;
    /**
     * Both times are strings with no format checked here, so comparing sysTime with expireTime
     * needs parsing first.
     */
    private String sysTime;
    private String expireTime;
    private MediaBean lic;
    private MediaBean vid;
    private List<MediaBean> pics;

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

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getProduceDate() {
        return produceDate;
    }

    public void setProduceDate(String produceDate) {
        this.produceDate = produceDate;
    }

    public String getExpln() {
        return expln;
    }

    public void setExpln(String expln) {
        this.expln = expln;
    }

    public String getDistribut() {
        return distribut;
    }

    public void setDistribut(String distribut) {
        this.distribut = distribut;
    }

    public String getDistrTimeArea() {
        return distrTimeArea;
    }

    public void setDistrTimeArea(String distrTimeArea) {
        this.distrTimeArea = distrTimeArea;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getViewNum() {
        return viewNum;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public MediaBean getLic() {
        return lic;
    }

    public void setLic(MediaBean lic) {
        this.lic = lic;
    }

    public MediaBean getVid() {
        return vid;
    }

    public void setVid(MediaBean vid) {
        this.vid = vid;
    }

    public List<MediaBean> getPics() {
        return pics;
    }

    public void setPics(List<MediaBean> pics) {
        this.pics = pics;
    }

    /**
     * The empty constructor leaves every field null; the setters fill the object field by field.
     */
    public NewProductDetailsForOwnerBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written; the fields are only strings, media
        // items and a list of them.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The eighteen strings go first in declared order. writeString accepts null and readString
        // returns null for it, so unset fields survive the trip.
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.status);
        dest.writeString(this.category);
        dest.writeString(this.brand);
        dest.writeString(this.model);
        dest.writeString(this.price);
        dest.writeString(this.priceUnit);
        dest.writeString(this.feature);
        dest.writeString(this.company);
        dest.writeString(this.produceDate);
        dest.writeString(this.expln);
        dest.writeString(this.distribut);
        dest.writeString(this.distrTimeArea);
        dest.writeString(this.amount);
        dest.writeString(this.viewNum);
        dest.writeString(this.sysTime);
        dest.writeString(this.expireTime);
        // writeParcelable records the class name before the fields, so a null lic or vid is
        // written as a null marker and read back as null.
        dest.writeParcelable(this.lic, flags);
        dest.writeParcelable(this.vid, flags);
        // The list goes last as a typed list: its size, then each item's fields, with -1 for a
        // null list so the reader gets null back.
        dest.writeTypedList(this.pics);
    }

    /**
     * Reads in exactly the order writeToParcel writes. Swapping two reads would put one field's
     * value into another without any error, since the strings carry no names.
     */
    protected NewProductDetailsForOwnerBean(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.status = in.readString();
        this.category = in.readString();
        this.brand = in.readString();
        this.model = in.readString();
        this.price = in.readString();
        this.priceUnit = in.readString();
        this.feature = in.readString();
        this.company = in.readString();
        this.produceDate = in.readString();
        this.expln = in.readString();
        this.distribut = in.readString();
        this.distrTimeArea = in.readString();
        this.amount = in.readString();
        this.viewNum = in.readString();
        this.sysTime = in.readString();
        this.expireTime = in.readString();
        // The class loader of MediaBean lets readParcelable find that nested class when it looks
        // up the name written by writeParcelable.
        this.lic = in.readParcelable(MediaBean.class.getClassLoader());
        this.vid = in.readParcelable(MediaBean.class.getClassLoader());
        // createTypedArrayList uses MediaBean.CREATOR, so each item is built by MediaBean's own
        // Parcel constructor, with no class name in the stream.
        this.pics = in.createTypedArrayList(MediaBean.CREATOR);
    }

    /**
     * The Parcelable framework looks up this public static field by name to rebuild the object;
     * newArray only sizes the array.
     */
    public static final Creator<NewProductDetailsForOwnerBean> CREATOR = new Creator<NewProductDetailsForOwnerBean>() {
        @Override
        public NewProductDetailsForOwnerBean createFromParcel(Parcel source) {
            return new NewProductDetailsForOwnerBean(source);
        }

        @Override
        public NewProductDetailsForOwnerBean[] newArray(int size) {
            return new NewProductDetailsForOwnerBean[size];
        }
    };

    /**
     * One media entry: an id with a type string and a url. It is Parcelable on its own so the
     * outer class can write lic, vid and pics through it.
     */
    public static class MediaBean implements Parcelable {

        private String id;
        private String type;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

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
            // The id, type, url order is shared with the Parcel constructor below; a field added
            // here must be read at the same place there.
            dest.writeString(this.id);
            dest.writeString(this.type);
            dest.writeString(this.url);
        }

        protected MediaBean(Parcel in) {
            this.id = in.readString();
            this.type = in.readString();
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
