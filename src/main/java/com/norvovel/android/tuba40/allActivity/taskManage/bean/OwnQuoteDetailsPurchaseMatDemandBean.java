/*
 * Carries the farm supply demand behind a purchase quote as a Parcelable, so it can travel in an
 * Intent or Bundle. The fields are text, except for a typed list of DividedsBean and two nested
 * Parcelables for the media and the buyer. writeToParcel writes them in declaration order, and the
 * protected constructor reads them back in the same order through CREATOR. Values are stored
 * exactly as set: no parsing, defaults or checks take place.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The farm supply demand (material demand) a purchase quote was made on.
 */
public class OwnQuoteDetailsPurchaseMatDemandBean implements Parcelable {

    private String id;
    private String name;
    private String category;
    private String brand;
    /**
     * SINGLE or GROUP.
     */
    private String mode;
    private String crop;
    /**
     * Quantity and its unit are separate text fields. A caller that shows or computes with them
     * must join or parse them itself.
     */
    private String quantity;
    private String qtyUnit;
    private String payMode;
    private List<DividedsBean> divideds;
    /**
     * The delivery window and the expiry below are plain strings. No date format or ordering, such
     * as from before to, is enforced here.
     */
    private String deliverDateFrom;
    private String deliverDateTo;
    private String expire;
    private String addr;
    /**
     * Coordinates are kept as strings. Nothing checks their format or range, so map code must
     * parse them and cope with a null or malformed value.
     */
    private String lng;
    private String lat;
    private String expln;
    private YangMediaBean media;
    private YangBuyerBean buyer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getCrop() {
        return crop;
    }

    public void setCrop(String crop) {
        this.crop = crop;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getQtyUnit() {
        return qtyUnit;
    }

    public void setQtyUnit(String qtyUnit) {
        this.qtyUnit = qtyUnit;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public List<DividedsBean> getDivideds() {
        return divideds;
    }

    public void setDivideds(List<DividedsBean> divideds) {
        this.divideds = divideds;
    }

    public String getDeliverDateFrom() {
        return deliverDateFrom;
    }

    public void setDeliverDateFrom(String deliverDateFrom) {
        this.deliverDateFrom = deliverDateFrom;
    }

    public String getDeliverDateTo() {
        return deliverDateTo;
    }

    public void setDeliverDateTo(String deliverDateTo) {
        this.deliverDateTo = deliverDateTo;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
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

    public String getExpln() {
        return expln;
    }

    public void setExpln(String expln) {
        this.expln = expln;
    }

    public YangMediaBean getMedia() {
        return media;
    }

    public void setMedia(YangMediaBean media) {
        this.media = media;
    }

    public YangBuyerBean getBuyer() {
        return buyer;
    }

    public void setBuyer(YangBuyerBean buyer) {
        this.buyer = buyer;
    }

    /**
     * Every field starts null and is filled through the setters.
     */
    public OwnQuoteDetailsPurchaseMatDemandBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write has a matching read at the same position in the Parcel constructor. Changing
        // one side without the other corrupts every field read after the change.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.category);
        dest.writeString(this.brand);
        dest.writeString(this.mode);
        dest.writeString(this.crop);
        dest.writeString(this.quantity);
        dest.writeString(this.qtyUnit);
        dest.writeString(this.payMode);
        // The list sits between the payment mode and the delivery dates in the stream. The reader
        // must take it at exactly that slot. A null list is written as a marker and read back as
        // null.
        dest.writeTypedList(this.divideds);
        dest.writeString(this.deliverDateFrom);
        dest.writeString(this.deliverDateTo);
        dest.writeString(this.expire);
        dest.writeString(this.addr);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.expln);
        // Nested Parcelables are written with their class name first, which the reader resolves
        // through the class loader it passes.
        dest.writeParcelable(this.media, flags);
        dest.writeParcelable(this.buyer, flags);
    }

    /**
     * Reached only through CREATOR, and it reads in the order writeToParcel wrote.
     */
    protected OwnQuoteDetailsPurchaseMatDemandBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.category = in.readString();
        this.brand = in.readString();
        this.mode = in.readString();
        this.crop = in.readString();
        this.quantity = in.readString();
        this.qtyUnit = in.readString();
        this.payMode = in.readString();
        // DividedsBean must expose its own CREATOR. The result is a new ArrayList, or null when
        // null was written.
        this.divideds = in.createTypedArrayList(DividedsBean.CREATOR);
        this.deliverDateFrom = in.readString();
        this.deliverDateTo = in.readString();
        this.expire = in.readString();
        this.addr = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
        this.expln = in.readString();
        // The loader of the nested bean's class is passed so its class name can be resolved. With
        // the wrong loader the read fails rather than returning the bean.
        this.media = in.readParcelable(YangMediaBean.class.getClassLoader());
        this.buyer = in.readParcelable(YangBuyerBean.class.getClassLoader());
    }

    /**
     * Looked up by the platform under this exact name when unparceling, so the name and modifiers
     * must not change.
     */
    public static final Creator<OwnQuoteDetailsPurchaseMatDemandBean> CREATOR = new Creator<OwnQuoteDetailsPurchaseMatDemandBean>() {
        @Override
        public OwnQuoteDetailsPurchaseMatDemandBean createFromParcel(Parcel source) {
            return new OwnQuoteDetailsPurchaseMatDemandBean(source);
        }

        @Override
        public OwnQuoteDetailsPurchaseMatDemandBean[] newArray(int size) {
            return new OwnQuoteDetailsPurchaseMatDemandBean[size];
        }
    };
}
