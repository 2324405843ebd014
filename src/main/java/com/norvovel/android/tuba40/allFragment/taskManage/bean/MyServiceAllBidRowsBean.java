/*
 * Holds one quote row and carries it between screens as a Parcelable. writeToParcel writes 21
 * strings, then the seller and media objects, then four typed lists, in a fixed order. The
 * protected Parcel constructor reads them back in exactly that order, and CREATOR calls that
 * constructor when Android rebuilds the object. Outside a parcel, the object is built empty by the
 * no-argument constructor and filled through setters. No field is checked or given a default, so
 * any of them may be null.
 */
package com.norvovel.android.tuba40.allFragment.taskManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangBidExtrasBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangMediaBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangSellerBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.TaskTraceBean;

import java.util.List;

/**
 * One quote on the user's service demand. The confirm screen also builds one from a quote detail
 * and its contract, and hands it on as a Parcelable to the acceptance screen.
 */
public class MyServiceAllBidRowsBean implements Parcelable {

    private String id;
    private String code;
    private String openMode;
    private String quantity;
    private String qtyUnit;
    /**
     * Price and quantity stay as the strings received and are never parsed here, so a value such
     * as "12.50" survives a parcel trip unchanged.
     */
    private String price;
    private String priceUnit;
    private String expln;
    private String buyerEvaled;
    private String sellerEvaled;
    private String buyerStatus;
    private String sellerStatus;
    private String createTime;
    private String updateTime;
    private String status;
    private String demandDpst;
    private String demandDpstCode;
    private String demandDpstStatus;
    private String bidDpst;
    private String bidDpstCode;
    private String bidDpstStatus;
    /**
     * Written with writeParcelable, so the parcel records the object's class name and a null
     * seller comes back as null.
     */
    private YangSellerBean seller;
    private YangMediaBean media;
    /**
     * The lists go through writeTypedList, which stores no class names, so each list must be read
     * back with the CREATOR of its element type; a null list is written as a null marker and comes
     * back null rather than empty.
     */
    private List<YangBidExtrasBean> bidExtras;
    private List<YangAddrsBean> addrs;
    /**
     * buyerFlows and sellerFlows share an element type and are read with the same CREATOR. If
     * their write and read order ever disagree, the two lists swap silently and no error is
     * raised.
     */
    private List<TaskTraceBean> buyerFlows;
    private List<TaskTraceBean> sellerFlows;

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

    public String getOpenMode() {
        return openMode;
    }

    public void setOpenMode(String openMode) {
        this.openMode = openMode;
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

    public String getExpln() {
        return expln;
    }

    public void setExpln(String expln) {
        this.expln = expln;
    }

    public String getBuyerEvaled() {
        return buyerEvaled;
    }

    public void setBuyerEvaled(String buyerEvaled) {
        this.buyerEvaled = buyerEvaled;
    }

    public String getSellerEvaled() {
        return sellerEvaled;
    }

    public void setSellerEvaled(String sellerEvaled) {
        this.sellerEvaled = sellerEvaled;
    }

    public String getBuyerStatus() {
        return buyerStatus;
    }

    public void setBuyerStatus(String buyerStatus) {
        this.buyerStatus = buyerStatus;
    }

    public String getSellerStatus() {
        return sellerStatus;
    }

    public void setSellerStatus(String sellerStatus) {
        this.sellerStatus = sellerStatus;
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

    public String getDemandDpst() {
        return demandDpst;
    }

    public void setDemandDpst(String demandDpst) {
        this.demandDpst = demandDpst;
    }

    public String getDemandDpstCode() {
        return demandDpstCode;
    }

    public void setDemandDpstCode(String demandDpstCode) {
        this.demandDpstCode = demandDpstCode;
    }

    public String getDemandDpstStatus() {
        return demandDpstStatus;
    }

    public void setDemandDpstStatus(String demandDpstStatus) {
        this.demandDpstStatus = demandDpstStatus;
    }

    public String getBidDpst() {
        return bidDpst;
    }

    public void setBidDpst(String bidDpst) {
        this.bidDpst = bidDpst;
    }

    public String getBidDpstCode() {
        return bidDpstCode;
    }

    public void setBidDpstCode(String bidDpstCode) {
        this.bidDpstCode = bidDpstCode;
    }

    public String getBidDpstStatus() {
        return bidDpstStatus;
    }

    public void setBidDpstStatus(String bidDpstStatus) {
        this.bidDpstStatus = bidDpstStatus;
    }

    public YangSellerBean getSeller() {
        return seller;
    }

    public void setSeller(YangSellerBean seller) {
        this.seller = seller;
    }

    public YangMediaBean getMedia() {
        return media;
    }

    public void setMedia(YangMediaBean media) {
        this.media = media;
    }

    public List<YangBidExtrasBean> getBidExtras() {
        return bidExtras;
    }

    public void setBidExtras(List<YangBidExtrasBean> bidExtras) {
        this.bidExtras = bidExtras;
    }

    public List<YangAddrsBean> getAddrs() {
        return addrs;
    }

    public void setAddrs(List<YangAddrsBean> addrs) {
        this.addrs = addrs;
    }

    public List<TaskTraceBean> getBuyerFlows() {
        return buyerFlows;
    }

    public void setBuyerFlows(List<TaskTraceBean> buyerFlows) {
        this.buyerFlows = buyerFlows;
    }

    public List<TaskTraceBean> getSellerFlows() {
        return sellerFlows;
    }

    public void setSellerFlows(List<TaskTraceBean> sellerFlows) {
        this.sellerFlows = sellerFlows;
    }

    /**
     * Builds an empty quote with every field null. Declaring the Parcel constructor removes Java's
     * implicit default constructor, so this one has to be written out for code that builds the
     * object and then calls the setters.
     */
    public MyServiceAllBidRowsBean() {
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors that need special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds values in sequence with no field names, so this order is the format. It
        // must match the reads in the Parcel constructor line for line. For example, if a string
        // were written after price but read after expln, every string read after that point would
        // shift by one.
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.openMode);
        dest.writeString(this.quantity);
        dest.writeString(this.qtyUnit);
        dest.writeString(this.price);
        dest.writeString(this.priceUnit);
        dest.writeString(this.expln);
        dest.writeString(this.buyerEvaled);
        dest.writeString(this.sellerEvaled);
        dest.writeString(this.buyerStatus);
        dest.writeString(this.sellerStatus);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.status);
        dest.writeString(this.demandDpst);
        dest.writeString(this.demandDpstCode);
        dest.writeString(this.demandDpstStatus);
        dest.writeString(this.bidDpst);
        dest.writeString(this.bidDpstCode);
        dest.writeString(this.bidDpstStatus);
        // The flags received here are passed on, so the nested seller and media are written under
        // the same write conditions as this object.
        dest.writeParcelable(this.seller, flags);
        dest.writeParcelable(this.media, flags);
        // Each list is written as a count followed by its elements, in the position its read
        // expects.
        dest.writeTypedList(this.bidExtras);
        dest.writeTypedList(this.addrs);
        dest.writeTypedList(this.buyerFlows);
        dest.writeTypedList(this.sellerFlows);
    }

    /**
     * Reads the values in the same order writeToParcel wrote them, which is the only link between
     * a value and its field. Adding a field means adding a write and a read at the same position.
     */
    protected MyServiceAllBidRowsBean(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.openMode = in.readString();
        this.quantity = in.readString();
        this.qtyUnit = in.readString();
        this.price = in.readString();
        this.priceUnit = in.readString();
        this.expln = in.readString();
        this.buyerEvaled = in.readString();
        this.sellerEvaled = in.readString();
        this.buyerStatus = in.readString();
        this.sellerStatus = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.status = in.readString();
        this.demandDpst = in.readString();
        this.demandDpstCode = in.readString();
        this.demandDpstStatus = in.readString();
        this.bidDpst = in.readString();
        this.bidDpstCode = in.readString();
        this.bidDpstStatus = in.readString();
        // The class loader of the expected type lets readParcelable find the app's classes when it
        // turns the recorded class name back into a CREATOR.
        this.seller = in.readParcelable(YangSellerBean.class.getClassLoader());
        this.media = in.readParcelable(YangMediaBean.class.getClassLoader());
        // createTypedArrayList builds a new ArrayList from the element count, or returns null when
        // a null list was written.
        this.bidExtras = in.createTypedArrayList(YangBidExtrasBean.CREATOR);
        this.addrs = in.createTypedArrayList(YangAddrsBean.CREATOR);
        this.buyerFlows = in.createTypedArrayList(TaskTraceBean.CREATOR);
        this.sellerFlows = in.createTypedArrayList(TaskTraceBean.CREATOR);
    }

    /**
     * Android finds this through reflection, so it has to be a public static final field named
     * CREATOR.
     */
    public static final Creator<MyServiceAllBidRowsBean> CREATOR = new Creator<MyServiceAllBidRowsBean>() {
        @Override
        public MyServiceAllBidRowsBean createFromParcel(Parcel source) {
            return new MyServiceAllBidRowsBean(source);
        }

        @Override
        public MyServiceAllBidRowsBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which Parcel fills when it
            // reads arrays of this type.
            return new MyServiceAllBidRowsBean[size];
        }
    };
}
