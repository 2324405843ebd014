/*
 * Carries one list entry as a set of text fields plus a nested media object, a buyer object and a
 * list of address objects, and is Parcelable so it can be handed between Android components.
 * writeToParcel writes every string first and then the three nested values, and the Parcel
 * constructor reads them back in exactly that order. The platform rebuilds instances through
 * CREATOR, which delegates to that constructor.
 */
package com.norvovel.android.tuba40.allActivity.emergency.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvovel.android.tuba40.allFragment.bidInviting.bean.BuyerBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.MediaBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;

import java.util.List;

public class MyEmergencyListBean implements Parcelable {

    /**
     * Nested Parcelable written after all the strings; it may be null, because writeParcelable
     * records null and readParcelable returns it.
     */
    private MediaBean     media;
    private BuyerBean     buyer;
    /**
     * Parcelled with writeTypedList and rebuilt through YangAddrsBean.CREATOR, so every element
     * must be a YangAddrsBean; a null list is written as a marker and comes back as null rather
     * than empty.
     */
    private List<YangAddrsBean> addrs;
    /**
     * Every scalar field, including quantity, price and distance, is kept as a String; nothing in
     * this class parses, validates or converts them.
     */
    private String        id;
    private String        code;
    private String        serviceType;
    private String        serviceItem;
    private String        crop;
    private String        quantity;
    private String        qtyUnit;
    private String        workload;
    private String        loadUnit;
    private String        price;
    private String        priceUnit;
    private String        planDateFrom;
    private String        planDateTo;
    private String        expln;
    private String        pubFee;
    private String        expire;
    private String        createTime;
    private String        updateTime;
    private String        status;
    /**
     * These three fields are parcelled last among the strings, after status, in the same order
     * they are declared.
     */
    private String distance;
    private String limitDays;
    private String addrStr;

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

    public List<YangAddrsBean> getAddrs() {
        return addrs;
    }

    public void setAddrs(List<YangAddrsBean> addrs) {
        this.addrs = addrs;
    }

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

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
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

    public String getWorkload() {
        return workload;
    }

    public void setWorkload(String workload) {
        this.workload = workload;
    }

    public String getLoadUnit() {
        return loadUnit;
    }

    public void setLoadUnit(String loadUnit) {
        this.loadUnit = loadUnit;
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

    public String getExpln() {
        return expln;
    }

    public void setExpln(String expln) {
        this.expln = expln;
    }

    public String getPubFee() {
        return pubFee;
    }

    public void setPubFee(String pubFee) {
        this.pubFee = pubFee;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLimitDays() {
        return limitDays;
    }

    public void setLimitDays(String limitDays) {
        this.limitDays = limitDays;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    @Override
    public int describeContents() {
        // None of the fields holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel format: the Parcel constructor must read the same fields in
        // the same order, so adding, removing or moving a field means editing both methods
        // together, or every later value lands in the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.serviceType);
        dest.writeString(this.serviceItem);
        dest.writeString(this.crop);
        dest.writeString(this.quantity);
        dest.writeString(this.qtyUnit);
        dest.writeString(this.workload);
        dest.writeString(this.loadUnit);
        dest.writeString(this.price);
        dest.writeString(this.priceUnit);
        dest.writeString(this.planDateFrom);
        dest.writeString(this.planDateTo);
        dest.writeString(this.expln);
        dest.writeString(this.pubFee);
        dest.writeString(this.expire);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.status);
        dest.writeString(this.distance);
        dest.writeString(this.limitDays);
        dest.writeString(this.addrStr);
        // The nested objects go after the strings; writeParcelable also stores the class name,
        // which is why the reader needs a class loader.
        dest.writeParcelable(this.media, flags);
        dest.writeParcelable(this.buyer, flags);
        // writeTypedList stores no class name per element, so the reader has to supply the element
        // CREATOR explicitly.
        dest.writeTypedList(this.addrs);
    }

    /**
     * Leaves every field null; callers fill the object through the setters.
     */
    public MyEmergencyListBean() {
    }

    /**
     * Mirror of writeToParcel; it must consume the parcel in the identical order, and it is
     * protected so that outside code goes through CREATOR.
     */
    protected MyEmergencyListBean(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.serviceType = in.readString();
        this.serviceItem = in.readString();
        this.crop = in.readString();
        this.quantity = in.readString();
        this.qtyUnit = in.readString();
        this.workload = in.readString();
        this.loadUnit = in.readString();
        this.price = in.readString();
        this.priceUnit = in.readString();
        this.planDateFrom = in.readString();
        this.planDateTo = in.readString();
        this.expln = in.readString();
        this.pubFee = in.readString();
        this.expire = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.status = in.readString();
        this.distance = in.readString();
        this.limitDays = in.readString();
        this.addrStr = in.readString();
        // readParcelable resolves the stored class name with the given loader; using MediaBean's
        // own loader ensures that class can be found.
        this.media = in.readParcelable(MediaBean.class.getClassLoader());
        this.buyer = in.readParcelable(BuyerBean.class.getClassLoader());
        // Returns a new ArrayList built with YangAddrsBean.CREATOR, or null when a null list was
        // written.
        this.addrs = in.createTypedArrayList(YangAddrsBean.CREATOR);
    }

    /**
     * Required by the Parcelable contract; without it the platform cannot recreate this type from
     * a Parcel.
     */
    public static final Creator<MyEmergencyListBean> CREATOR = new Creator<MyEmergencyListBean>() {
        @Override
        public MyEmergencyListBean createFromParcel(Parcel source) {
            return new MyEmergencyListBean(source);
        }

        @Override
        public MyEmergencyListBean[] newArray(int size) {
            // Only allocates the array; every slot starts as null.
            return new MyEmergencyListBean[size];
        }
    };
}
