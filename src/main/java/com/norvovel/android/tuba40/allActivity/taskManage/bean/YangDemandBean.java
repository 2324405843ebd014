/*
 * Holds one demand's data as plain fields with getters and setters and no logic of its own. Every
 * scalar is a String, including the counts, dates and flags, so anything that compares or computes
 * with them has to parse them first. The class is not Parcelable, but its media and buyer are, so
 * those two can be passed on between screens as they are.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;

import java.util.List;

/**
 * The service demand a quote was made on, as nested in a quote detail. Its fields are copied one
 * by one into the order detail that the confirm screen hands on.
 */
public class YangDemandBean {

    private String id;
    private String code;
    /**
     * SINGLE (one spot) or GROUP (group purchase).
     */
    private String mode;
    private String openMode;
    private String serviceType;
    private String serviceItem;
    private String crop;
    private String variety;
    /**
     * quantity is a string and means something only together with qtyUnit.
     */
    private String quantity;
    private String qtyUnit;
    /**
     * planDateFrom and planDateTo bound the planned period; they are stored as received, and
     * nothing here checks their format or that one comes before the other.
     */
    private String planDateFrom;
    private String planDateTo;
    private String expln;
    private String pubFee;
    /**
     * isLimit is a String, not a boolean, so it has to be checked by its text value; bidLimit sits
     * beside it.
     */
    private String isLimit;
    private String bidLimit;
    /**
     * bidNum is kept as text and is not checked against bidLimit here.
     */
    private String bidNum;
    private String expire;
    private String createTime;
    private String updateTime;
    private String status;
    private String limitDays;
    /**
     * memberStr is a text form kept apart from the members list, and setting one does not update
     * the other.
     */
    private String memberStr;
    /**
     * addrStr is likewise separate from addrs, so a caller that changes one has to keep the other
     * in step itself.
     */
    private String addrStr;
    /**
     * media is Parcelable, so the attached file's url can travel on by itself; it is null when the
     * demand has no media.
     */
    private YangMediaBean media;
    /**
     * The buyer is Parcelable and can go straight into an Intent for the profile and contract
     * screens.
     */
    private YangBuyerBean buyer;
    /**
     * members is null until set, so callers must check for null before walking it.
     */
    private List<MembersBean> members;
    private List<YangAddrsBean> addrs;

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

    public List<MembersBean> getMembers() {
        return members;
    }

    /**
     * The setter stores the given list itself, not a copy, so later changes to that list show
     * through getMembers.
     */
    public void setMembers(List<MembersBean> members) {
        this.members = members;
    }

    public List<YangAddrsBean> getAddrs() {
        return addrs;
    }

    /**
     * addrs is stored the same way, by reference; getAddrs returns that same list object.
     */
    public void setAddrs(List<YangAddrsBean> addrs) {
        this.addrs = addrs;
    }
}
