/*
 * Holds one demand row and moves it through an Android Parcel. writeToParcel writes the fields one
 * after another, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * the same order. Plain strings go through writeString and the two lists through typed lists,
 * which are rebuilt with their element CREATORs. media and buyer travel as nested Parcelables, and
 * bid and matBid go through writeValue, which tags each value with its type. Nothing but the order
 * of calls links the writer to the reader, so a field that is added or moved must change both
 * sides at the same position.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvovel.android.tuba40.allActivity.taskManage.bean.DividedsBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;

import java.util.List;

/**
 * One open demand on the demand list and map: a service demand (service item, crop, work addresses
 * and plan dates) or a farm supply demand (name, category, pay mode, delivery address and dates).
 * Counters and coordinates arrive as strings. The map keeps each row as a Parcelable in its marker.
 */
public class DemandGateRowsBean implements Parcelable {

    private String id;
    /**
     * SINGLE or GROUP (group purchase).
     */
    private String mode;
    private String openMode;
    private String serviceItem;
    private String crop;
    private String name;
    private String category;
    private String quantity;
    private String qtyUnit;
    /**
     * YES when the number of bids is limited.
     */
    private String isLimit;
    private String bidLimit;
    private String bidNum;
    private String expln;
    private String payMode;
    /**
     * Written with writeTypedList and rebuilt with DividedsBean.CREATOR, so a null list comes back
     * null and an empty list comes back as an empty ArrayList.
     */
    private List<DividedsBean> divideds;
    private String planDateFrom;
    private String planDateTo;
    private String deliverDateFrom;
    private String deliverDateTo;
    private String province;
    private String city;
    private String area;
    private String town;
    private String village;
    private String addr;
    private String lng;
    private String lat;
    private String distance;
    /**
     * Parcels like divideds, with YangAddrsBean.CREATOR rebuilding the elements; null and empty
     * are kept apart the same way.
     */
    private List<YangAddrsBean> addrs;
    /**
     * Nested Parcelable: a null media is written as a null class name and read back as null.
     */
    private MediaBean media;
    private BuyerBean buyer;
    /**
     * The current user's bid on a service demand, null while there is none. Only its presence is
     * read, so its shape is left open.
     */
    private Object bid;
    /**
     * The current user's bid on a farm supply demand, null while there is none. Only its presence is
     * read, so its shape is left open.
     */
    private Object matBid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getOpenMode() {
        return openMode;
    }

    public void setOpenMode(String openMode) {
        this.openMode = openMode;
    }

    public String getServiceItem() {
        return serviceItem;
    }

    public void setServiceItem(String serviceItem) {
        this.serviceItem = serviceItem;
    }

    public String getCrop() {
        return crop;
    }

    public void setCrop(String crop) {
        this.crop = crop;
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

    public String getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(String isLimit) {
        this.isLimit = isLimit;
    }

    public String getBidLimit() {
        return bidLimit;
    }

    public void setBidLimit(String bidLimit) {
        this.bidLimit = bidLimit;
    }

    public String getBidNum() {
        return bidNum;
    }

    public void setBidNum(String bidNum) {
        this.bidNum = bidNum;
    }

    public String getExpln() {
        return expln;
    }

    public void setExpln(String expln) {
        this.expln = expln;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    /**
     * Returns the field itself, not a copy, so a caller that changes the list changes this row.
     */
    public List<DividedsBean> getDivideds() {
        return divideds;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here and in the next
     * parcel written.
     */
    public void setDivideds(List<DividedsBean> divideds) {
        this.divideds = divideds;
    }

    public String getPlanDateFrom() {
        return planDateFrom;
    }

    public void setPlanDateFrom(String planDateFrom) {
        this.planDateFrom = planDateFrom;
    }

    public String getPlanDateTo() {
        return planDateTo;
    }

    public void setPlanDateTo(String planDateTo) {
        this.planDateTo = planDateTo;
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public List<YangAddrsBean> getAddrs() {
        return addrs;
    }

    /**
     * Shares the caller's list in the same way as setDivideds.
     */
    public void setAddrs(List<YangAddrsBean> addrs) {
        this.addrs = addrs;
    }

    public MediaBean getMedia() {
        return media;
    }

    public void setMedia(MediaBean media) {
        this.media = media;
    }

    public BuyerBean getBuyer() {
        return buyer;
    }

    public void setBuyer(BuyerBean buyer) {
        this.buyer = buyer;
    }

    public Object getBid() {
        return bid;
    }

    /**
     * writeToParcel hands this value to Parcel.writeValue unchanged, so it must be null or a type
     * writeValue supports (such as String, Map, List, a boxed primitive or a Parcelable); any
     * other type makes writing throw a RuntimeException.
     */
    public void setBid(Object bid) {
        this.bid = bid;
    }

    public Object getMatBid() {
        return matBid;
    }

    public void setMatBid(Object matBid) {
        this.matBid = matBid;
    }

    /**
     * Leaves every field null. It has to be declared because the Parcel constructor below removes
     * the implicit no-argument constructor.
     */
    public DemandGateRowsBean() {
    }

    @Override
    public int describeContents() {
        // 0 means no field holds a file descriptor, so the CONTENTS_FILE_DESCRIPTOR flag is not
        // set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. Each call here pairs with the read of the same field
        // in the Parcel constructor, and the reader has no names to match by.
        dest.writeString(this.id);
        dest.writeString(this.mode);
        dest.writeString(this.openMode);
        dest.writeString(this.serviceItem);
        dest.writeString(this.crop);
        dest.writeString(this.name);
        dest.writeString(this.category);
        dest.writeString(this.quantity);
        dest.writeString(this.qtyUnit);
        dest.writeString(this.isLimit);
        dest.writeString(this.bidLimit);
        dest.writeString(this.bidNum);
        dest.writeString(this.expln);
        dest.writeString(this.payMode);
        // writeTypedList writes a count, or -1 for a null list, and then each element's own
        // writeToParcel body without a class name. For that reason the reader must supply
        // DividedsBean.CREATOR itself.
        dest.writeTypedList(this.divideds);
        dest.writeString(this.planDateFrom);
        dest.writeString(this.planDateTo);
        dest.writeString(this.deliverDateFrom);
        dest.writeString(this.deliverDateTo);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.town);
        dest.writeString(this.village);
        dest.writeString(this.addr);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.distance);
        dest.writeTypedList(this.addrs);
        // writeParcelable writes the class name before the body, which lets the reader find
        // MediaBean by name; flags are passed on unchanged.
        dest.writeParcelable(this.media, flags);
        dest.writeParcelable(this.buyer, flags);
        // writeValue puts a type tag before the value. A null bid is written as the null tag and
        // read back as null.
        dest.writeValue(this.bid);
        dest.writeValue(this.matBid);
    }

    /**
     * Must read exactly the sequence that writeToParcel wrote. Reading one field early or late
     * shifts every later read onto the wrong value.
     */
    protected DemandGateRowsBean(Parcel in) {
        this.id = in.readString();
        this.mode = in.readString();
        this.openMode = in.readString();
        this.serviceItem = in.readString();
        this.crop = in.readString();
        this.name = in.readString();
        this.category = in.readString();
        this.quantity = in.readString();
        this.qtyUnit = in.readString();
        this.isLimit = in.readString();
        this.bidLimit = in.readString();
        this.bidNum = in.readString();
        this.expln = in.readString();
        this.payMode = in.readString();
        // createTypedArrayList returns null for the -1 count that a null list wrote, and otherwise
        // builds a new ArrayList with DividedsBean.CREATOR.
        this.divideds = in.createTypedArrayList(DividedsBean.CREATOR);
        this.planDateFrom = in.readString();
        this.planDateTo = in.readString();
        this.deliverDateFrom = in.readString();
        this.deliverDateTo = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.town = in.readString();
        this.village = in.readString();
        this.addr = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
        this.distance = in.readString();
        this.addrs = in.createTypedArrayList(YangAddrsBean.CREATOR);
        // The MediaBean class loader resolves the class name that writeParcelable stored.
        this.media = in.readParcelable(MediaBean.class.getClassLoader());
        this.buyer = in.readParcelable(BuyerBean.class.getClassLoader());
        // readValue uses this class's loader to resolve any Parcelable class named inside the
        // tagged value.
        this.bid = in.readValue(getClass().getClassLoader());
        this.matBid = in.readValue(getClass().getClassLoader());
    }

    /**
     * Android looks this field up by the name CREATOR through reflection when it unparcels a
     * DemandGateRowsBean, so it must stay public, static and named exactly this.
     */
    public static final Creator<DemandGateRowsBean> CREATOR = new Creator<DemandGateRowsBean>() {
        @Override
        public DemandGateRowsBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads this row's fields starting at the
            // parcel's current position.
            return new DemandGateRowsBean(source);
        }

        @Override
        public DemandGateRowsBean[] newArray(int size) {
            // Only allocates the array; every slot stays null until the caller fills it.
            return new DemandGateRowsBean[size];
        }
    };
}
