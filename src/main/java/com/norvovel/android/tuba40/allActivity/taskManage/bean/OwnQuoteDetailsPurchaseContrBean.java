/*
 * Carries the contract of a purchase quote between Android components as a Parcelable. The setters
 * fill plain text fields, a list of price lines and the two parties. writeToParcel flattens them
 * in a fixed order, and the protected Parcel constructor reads them back in exactly that order.
 * CREATOR is the hook the platform calls to rebuild the bean, and it passes the parcel straight to
 * that constructor. Nothing here validates or converts values, so amounts, quantities and statuses
 * reach callers as the text that was set.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangBidPricesBean;

import java.util.List;

/**
 * Contract of a farm supply quote: the chosen price lines with total quantity and amount, extra
 * terms, the pay mode (REACH_PAY, MANY_TIMES ...) and the deposits both sides owe with their payment
 * codes and states (WAIT_PAY, PAY_SUCC, PAY_FAIL ...).
 */
public class OwnQuoteDetailsPurchaseContrBean implements Parcelable {

    private String id;
    private String bidId;
    private String payMode;
    /**
     * Held as text, like the amount below. Nothing in this class parses or checks it, so a caller
     * that needs a number must parse it and handle a malformed or null value itself.
     */
    private String totalQty;
    private String qtyUnit;
    private String totalAmount;
    /**
     * Additional contract terms.
     */
    private String addl;
    /**
     * Deposit the buyer (demand side) pays.
     */
    private String demandDpst;
    private String demandDpstCode;
    /**
     * The state is free text here. No value is checked or defaulted, so comparisons against the
     * known states happen in the callers.
     */
    private String demandDpstStatus;
    /**
     * Deposit the seller (bid side) pays.
     */
    private String bidDpst;
    private String bidDpstCode;
    private String bidDpstStatus;
    /**
     * May be null. A null list survives the parcel round trip as null, not as an empty list,
     * because writeTypedList marks it and createTypedArrayList returns null for that mark.
     */
    private List<YangBidPricesBean> bidPrices;
    /**
     * The two parties of the contract; the screens fall back to these when the quote or the demand
     * carries none.
     */
    private YangSellerBean seller;
    private YangBuyerBean buyer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBidId() {
        return bidId;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public String getQtyUnit() {
        return qtyUnit;
    }

    public void setQtyUnit(String qtyUnit) {
        this.qtyUnit = qtyUnit;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getAddl() {
        return addl;
    }

    public void setAddl(String addl) {
        this.addl = addl;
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

    public List<YangBidPricesBean> getBidPrices() {
        return bidPrices;
    }

    public void setBidPrices(List<YangBidPricesBean> bidPrices) {
        this.bidPrices = bidPrices;
    }

    public YangSellerBean getSeller() {
        return seller;
    }

    public void setSeller(YangSellerBean seller) {
        this.seller = seller;
    }

    public YangBuyerBean getBuyer() {
        return buyer;
    }

    public void setBuyer(YangBuyerBean buyer) {
        this.buyer = buyer;
    }

    /**
     * Leaves every field null, so an empty bean can be built and then filled through the setters.
     */
    public OwnQuoteDetailsPurchaseContrBean() {
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors, which is true because only strings, a
        // typed list and nested Parcelables are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here and the read order in the Parcel constructor must stay in step,
        // field for field. Inserting or reordering a write without the matching read shifts every
        // later value into the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.bidId);
        dest.writeString(this.payMode);
        dest.writeString(this.totalQty);
        dest.writeString(this.qtyUnit);
        dest.writeString(this.totalAmount);
        dest.writeString(this.addl);
        dest.writeString(this.demandDpst);
        dest.writeString(this.demandDpstCode);
        dest.writeString(this.demandDpstStatus);
        dest.writeString(this.bidDpst);
        dest.writeString(this.bidDpstCode);
        dest.writeString(this.bidDpstStatus);
        // Writes the element count and then each price line through its own writeToParcel, so
        // YangBidPricesBean must be Parcelable for this to compile.
        dest.writeTypedList(this.bidPrices);
        // Writes the class name before the contents so the reader can find the right CREATOR. A
        // null party is written as a null marker and read back as null.
        dest.writeParcelable(this.seller, flags);
        dest.writeParcelable(this.buyer, flags);
    }

    /**
     * Only CREATOR calls this. It must consume the parcel in the same sequence writeToParcel
     * produced.
     */
    protected OwnQuoteDetailsPurchaseContrBean(Parcel in) {
        this.id = in.readString();
        this.bidId = in.readString();
        this.payMode = in.readString();
        this.totalQty = in.readString();
        this.qtyUnit = in.readString();
        this.totalAmount = in.readString();
        this.addl = in.readString();
        this.demandDpst = in.readString();
        this.demandDpstCode = in.readString();
        this.demandDpstStatus = in.readString();
        this.bidDpst = in.readString();
        this.bidDpstCode = in.readString();
        this.bidDpstStatus = in.readString();
        // Rebuilds the price lines through YangBidPricesBean.CREATOR into a fresh ArrayList, so
        // the list read back is never the instance that was written.
        this.bidPrices = in.createTypedArrayList(YangBidPricesBean.CREATOR);
        // The class loader resolves the class name written by writeParcelable. Without an app
        // class loader the platform's default loader may not find the app's own bean classes.
        this.seller = in.readParcelable(YangSellerBean.class.getClassLoader());
        this.buyer = in.readParcelable(YangBuyerBean.class.getClassLoader());
    }

    /**
     * The platform finds this field by its exact name, CREATOR, so it has to stay public, static
     * and named this way for the bean to be unparceled.
     */
    public static final Creator<OwnQuoteDetailsPurchaseContrBean> CREATOR = new Creator<OwnQuoteDetailsPurchaseContrBean>() {
        @Override
        public OwnQuoteDetailsPurchaseContrBean createFromParcel(Parcel source) {
            return new OwnQuoteDetailsPurchaseContrBean(source);
        }

        @Override
        public OwnQuoteDetailsPurchaseContrBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the platform fills it.
            return new OwnQuoteDetailsPurchaseContrBean[size];
        }
    };
}
