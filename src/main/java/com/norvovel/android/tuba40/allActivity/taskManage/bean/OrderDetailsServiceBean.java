/*
 * Describes one service order as a set of text fields, a media object, member and address lists,
 * and a buyer object, and can be passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor handle the same fields in the same order, and CREATOR calls that
 * constructor to rebuild the object. The getters for crop, planDateFrom and planDateTo turn empty
 * values into 无 and shorten long crop names for display. Every other getter returns the stored
 * value as is, and the parcel code uses the raw fields.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.BuyerBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;

import java.util.List;

public class OrderDetailsServiceBean implements Parcelable {

    private String id;
    private String code;
    private String mode;
    private String openMode;
    private String serviceType;
    private String serviceItem;
    private String crop;
    private String variety;
    private String quantity;
    private String qtyUnit;
    private String planDateFrom;
    private String planDateTo;
    private String expln;
    private String pubFee;
    private String isLimit;
    private String bidLimit;
    private String bidNum;
    private String expire;
    private String isEvidence;
    private String createTime;
    private String updateTime;
    private String status;
    private YangMediaBean media;
    private String limitDays;
    private String memberStr;
    private String addrStr;
    private String bid;

    /**
     * Returns the stored list itself; it is null until setMembers is called or a parcel is read,
     * and changes made through the returned list alter this object.
     */
    public List<MembersBean> getMembers() {
        return members;
    }

    public void setMembers(List<MembersBean> members) {
        this.members = members;
    }

    public List<YangAddrsBean> getAddrs() {
        return addrs;
    }

    public void setAddrs(List<YangAddrsBean> addrs) {
        this.addrs = addrs;
    }

    /**
     * These fields are declared after the member and address accessors, but they go into the
     * parcel in the order used in writeToParcel, not in declaration order.
     */
    private List<MembersBean> members;
    private List<YangAddrsBean> addrs;
    private String alreadyBid;
    private YangBuyerBean buyer;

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
        // StringUtils.isEmpty decides the fallback; an empty crop is shown as 无 rather than blank.
        if (StringUtils.isEmpty(crop)) {
            return "无";
        }
        // Names longer than six characters are cut to the first five plus two dots, so "ABCDEFG"
        // becomes "ABCDE..", while a six-character name is returned whole.
        if (crop.length() > 6) {
            return crop.substring(0, 5) + "..";
        }
        return crop;
    }

    public void setCrop(String crop) {
        this.crop = crop;
    }

    public String getVariety() {
        return variety;
    }

    public void setVariety(String variety) {
        this.variety = variety;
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

    public String getPlanDateFrom() {
        // Same 无 fallback as getCrop, without truncation.
        if (StringUtils.isEmpty(planDateFrom)) {
            return "无";
        }
        return planDateFrom;
    }

    public void setPlanDateFrom(String planDateFrom) {
        this.planDateFrom = planDateFrom;
    }

    public String getPlanDateTo() {
        if (StringUtils.isEmpty(planDateTo)) {
            return "无";
        }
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

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getIsEvidence() {
        return isEvidence;
    }

    public void setIsEvidence(String isEvidence) {
        this.isEvidence = isEvidence;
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

    public YangMediaBean getMedia() {
        return media;
    }

    public void setMedia(YangMediaBean media) {
        this.media = media;
    }

    public String getLimitDays() {
        return limitDays;
    }

    public void setLimitDays(String limitDays) {
        this.limitDays = limitDays;
    }

    public String getMemberStr() {
        return memberStr;
    }

    public void setMemberStr(String memberStr) {
        this.memberStr = memberStr;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getAlreadyBid() {
        return alreadyBid;
    }

    public void setAlreadyBid(String alreadyBid) {
        this.alreadyBid = alreadyBid;
    }

    public YangBuyerBean getBuyer() {
        return buyer;
    }

    public void setBuyer(YangBuyerBean buyer) {
        this.buyer = buyer;
    }

    /**
     * An explicit no-argument constructor is needed because declaring the Parcel constructor
     * removes the implicit default one; code that builds the object field by field relies on it.
     */
    public OrderDetailsServiceBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object writes no file descriptors into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.mode);
        dest.writeString(this.openMode);
        dest.writeString(this.serviceType);
        dest.writeString(this.serviceItem);
        // Writes the raw crop and plan dates, not the 无 or truncated text from their getters, so
        // the receiver gets the original values.
        dest.writeString(this.crop);
        dest.writeString(this.variety);
        dest.writeString(this.quantity);
        dest.writeString(this.qtyUnit);
        dest.writeString(this.planDateFrom);
        dest.writeString(this.planDateTo);
        dest.writeString(this.expln);
        dest.writeString(this.pubFee);
        dest.writeString(this.isLimit);
        dest.writeString(this.bidLimit);
        dest.writeString(this.bidNum);
        dest.writeString(this.expire);
        dest.writeString(this.isEvidence);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.status);
        // writeParcelable records the concrete class name before the data, which is why the
        // reading side must supply a class loader.
        dest.writeParcelable(this.media, flags);
        dest.writeString(this.limitDays);
        dest.writeString(this.memberStr);
        dest.writeString(this.addrStr);
        dest.writeString(this.bid);
        // writeTypedList writes only the element data, not class names, so the reader must supply
        // the matching CREATOR; a null list is written as a marker and read back as null.
        dest.writeTypedList(this.members);
        dest.writeTypedList(this.addrs);
        dest.writeString(this.alreadyBid);
        dest.writeParcelable(this.buyer, flags);
    }

    /**
     * Rebuilds the object from a parcel produced by writeToParcel, reading each value at the
     * position where it was written.
     */
    protected OrderDetailsServiceBean(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.mode = in.readString();
        this.openMode = in.readString();
        this.serviceType = in.readString();
        this.serviceItem = in.readString();
        this.crop = in.readString();
        this.variety = in.readString();
        this.quantity = in.readString();
        this.qtyUnit = in.readString();
        this.planDateFrom = in.readString();
        this.planDateTo = in.readString();
        this.expln = in.readString();
        this.pubFee = in.readString();
        this.isLimit = in.readString();
        this.bidLimit = in.readString();
        this.bidNum = in.readString();
        this.expire = in.readString();
        this.isEvidence = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.status = in.readString();
        // Reads media with the class loader of YangMediaBean, matching the writeParcelable call on
        // the writing side.
        this.media = in.readParcelable(YangMediaBean.class.getClassLoader());
        this.limitDays = in.readString();
        this.memberStr = in.readString();
        this.addrStr = in.readString();
        this.bid = in.readString();
        // createTypedArrayList uses each element type's CREATOR, so MembersBean and YangAddrsBean
        // must themselves be Parcelable with a CREATOR.
        this.members = in.createTypedArrayList(MembersBean.CREATOR);
        this.addrs = in.createTypedArrayList(YangAddrsBean.CREATOR);
        this.alreadyBid = in.readString();
        this.buyer = in.readParcelable(BuyerBean.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract: Android looks up this static field by name to recreate
     * objects and arrays of this type from a parcel.
     */
    public static final Creator<OrderDetailsServiceBean> CREATOR = new Creator<OrderDetailsServiceBean>() {
        @Override
        public OrderDetailsServiceBean createFromParcel(Parcel source) {
            return new OrderDetailsServiceBean(source);
        }

        @Override
        public OrderDetailsServiceBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework then fills.
            return new OrderDetailsServiceBean[size];
        }
    };
}
