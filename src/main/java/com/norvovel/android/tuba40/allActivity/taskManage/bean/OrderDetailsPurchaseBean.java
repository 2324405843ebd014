/*
 * Holds a purchase demand as plain fields: mostly strings, plus the media, the buyer, the
 * instalment list and the member list. Parcelable support is written by hand. writeToParcel writes
 * the 27 string fields, then media and buyer as Parcelables, then divideds and members as typed
 * lists. The Parcel constructor reads them back in exactly that order. A field that is added,
 * removed or moved must change at the same position in both places, or every value after it is
 * read into the wrong field.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.BuyerBean;

import java.util.List;

/**
 * Detail of a farm supply purchase demand. It is handed to the edit screen as a Parcelable extra.
 */
public class OrderDetailsPurchaseBean implements Parcelable {

    private String id;
    private String code;
    private String status;
    private String mode;
    /**
     * REACH_PAY or paid in instalments.
     */
    private String payMode;
    /**
     * FERTILIZER or pesticide.
     */
    private String category;
    private String name;
    private String brand;
    private String crop;
    private String quantity;
    private String qtyUnit;
    /**
     * province, city, area, addr, lng and lat are all kept as text; lng and lat must be parsed
     * before any map or distance use.
     */
    private String province;
    private String city;
    private String area;
    private String addr;
    private String lng;
    private String lat;
    private String deliverDateFrom;
    private String deliverDateTo;
    private String expire;
    /**
     * Kept as text beside expire; nothing here keeps the two consistent.
     */
    private String remainDay;
    private String expln;
    /**
     * YES when the number of bidders is limited.
     */
    private String isLimit;
    /**
     * bidLimit and bidNum are strings and must be parsed before any arithmetic on them.
     */
    private String bidLimit;
    private String bidNum;
    /**
     * YES when the current member has already bid.
     */
    private String alreadyBid;
    private String pubFee;
    /**
     * Must be Parcelable itself, because writeToParcel passes it to writeParcelable and the
     * constructor reads it with YangMediaBean's class loader.
     */
    private YangMediaBean media;
    /**
     * BuyerBean comes from the bidInviting bean package and is written to the Parcel the same way
     * as media.
     */
    private BuyerBean buyer;
    /**
     * Written with writeTypedList and rebuilt with DividedsBean.CREATOR; members works the same
     * way with MembersBean.CREATOR.
     */
    private List<DividedsBean> divideds;
    private List<MembersBean> members;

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

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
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

    public String getRemainDay() {
        return remainDay;
    }

    public void setRemainDay(String remainDay) {
        this.remainDay = remainDay;
    }

    public String getExpln() {
        return expln;
    }

    public void setExpln(String expln) {
        this.expln = expln;
    }

    /**
     * Returns the raw flag text; callers compare it with YES themselves.
     */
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

    public String getAlreadyBid() {
        return alreadyBid;
    }

    public void setAlreadyBid(String alreadyBid) {
        this.alreadyBid = alreadyBid;
    }

    public String getPubFee() {
        return pubFee;
    }

    public void setPubFee(String pubFee) {
        this.pubFee = pubFee;
    }

    public YangMediaBean getMedia() {
        return media;
    }

    public void setMedia(YangMediaBean media) {
        this.media = media;
    }

    public BuyerBean getBuyer() {
        return buyer;
    }

    public void setBuyer(BuyerBean buyer) {
        this.buyer = buyer;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<DividedsBean> getDivideds() {
        return divideds;
    }

    public void setDivideds(List<DividedsBean> divideds) {
        this.divideds = divideds;
    }

    public List<MembersBean> getMembers() {
        return members;
    }

    public void setMembers(List<MembersBean> members) {
        this.members = members;
    }

    /**
     * Every field starts null, for callers that build the bean field by field.
     */
    public OrderDetailsPurchaseBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.status);
        dest.writeString(this.mode);
        dest.writeString(this.payMode);
        dest.writeString(this.category);
        dest.writeString(this.name);
        dest.writeString(this.brand);
        dest.writeString(this.crop);
        dest.writeString(this.quantity);
        dest.writeString(this.qtyUnit);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.addr);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.deliverDateFrom);
        dest.writeString(this.deliverDateTo);
        dest.writeString(this.expire);
        dest.writeString(this.remainDay);
        dest.writeString(this.expln);
        dest.writeString(this.isLimit);
        dest.writeString(this.bidLimit);
        dest.writeString(this.bidNum);
        dest.writeString(this.alreadyBid);
        dest.writeString(this.pubFee);
        // writeParcelable also writes the class name, so the reader needs a class loader that can
        // find it; a null media or buyer is written as null and read back as null.
        dest.writeParcelable(this.media, flags);
        dest.writeParcelable(this.buyer, flags);
        // writeTypedList writes the size and then each element, and writes -1 for a null list;
        // createTypedArrayList returns null for -1, so a null list comes back as null and an empty
        // one comes back empty.
        dest.writeTypedList(this.divideds);
        dest.writeTypedList(this.members);
    }

    protected OrderDetailsPurchaseBean(Parcel in) {
        // Each read pairs with the write at the same position in writeToParcel; for example,
        // swapping code and status in only one of the two methods would put the status text into
        // code.
        this.id = in.readString();
        this.code = in.readString();
        this.status = in.readString();
        this.mode = in.readString();
        this.payMode = in.readString();
        this.category = in.readString();
        this.name = in.readString();
        this.brand = in.readString();
        this.crop = in.readString();
        this.quantity = in.readString();
        this.qtyUnit = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.addr = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
        this.deliverDateFrom = in.readString();
        this.deliverDateTo = in.readString();
        this.expire = in.readString();
        this.remainDay = in.readString();
        this.expln = in.readString();
        this.isLimit = in.readString();
        this.bidLimit = in.readString();
        this.bidNum = in.readString();
        this.alreadyBid = in.readString();
        this.pubFee = in.readString();
        // The class loader is used to find the class named in the parcel and its CREATOR; buyer is
        // read the same way with BuyerBean's loader.
        this.media = in.readParcelable(YangMediaBean.class.getClassLoader());
        this.buyer = in.readParcelable(BuyerBean.class.getClassLoader());
        // createTypedArrayList rebuilds each element with the element type's CREATOR, so
        // DividedsBean and MembersBean must keep their own read and write orders matched too.
        this.divideds = in.createTypedArrayList(DividedsBean.CREATOR);
        this.members = in.createTypedArrayList(MembersBean.CREATOR);
    }

    /**
     * Used when the Parcelable extra is read back on the receiving screen to rebuild the bean.
     */
    public static final Creator<OrderDetailsPurchaseBean> CREATOR = new Creator<OrderDetailsPurchaseBean>() {
        @Override
        public OrderDetailsPurchaseBean createFromParcel(Parcel source) {
            return new OrderDetailsPurchaseBean(source);
        }

        @Override
        public OrderDetailsPurchaseBean[] newArray(int size) {
            // Allocates the array only; its elements start null.
            return new OrderDetailsPurchaseBean[size];
        }
    };
}
