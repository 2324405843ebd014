/*
 * Holds one price line of a supply bid plus two fields of local picker state, and carries it
 * between screens as a Parcelable. writeToParcel writes ten strings and then a byte for isSelect,
 * and the protected Parcel constructor reads them back in the same order. Because num and isSelect
 * are included in the parcel, a pick made on one screen survives the trip to the next. CREATOR
 * calls the Parcel constructor.
 */
package com.norvovel.android.tuba40.allFragment.taskManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One price line of a farm supply bid: brand, component, specification, unit price and quantity.
 * num and isSelect are local state of the quote pickers (the quantity chosen for the contract and
 * whether the line is ticked); they are not sent by the server.
 */
public class YangBidPricesBean implements Parcelable {

    private String id;
    private String brand;
    private String component;
    private String spec;
    /**
     * The price, unit and quantity stay as the strings received; nothing here parses or checks
     * them.
     */
    private String price;
    private String priceUnit;
    private String quantity;
    /**
     * Version of the price line, sent back with the chosen lines when a contract is updated.
     */
    private String version;
    /**
     * YES when the line is already part of a signed contract.
     */
    private String isSigned;
    private String num;
    /**
     * A primitive boolean, so it is false on a new object and can never be null, unlike the
     * Boolean in YangAddrsBean.
     */
    private boolean isSelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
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

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(String isSigned) {
        this.isSigned = isSigned;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Named getIsSelect rather than isSelect, so callers and any bean mapping see the property as
     * isSelect.
     */
    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Builds a line with every string null and isSelect false, to be filled through setters.
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this one
     * has to be written out.
     */
    public YangBidPricesBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format: the Parcel constructor must read the same ten strings
        // in the same order before it reads the byte.
        dest.writeString(this.id);
        dest.writeString(this.brand);
        dest.writeString(this.component);
        dest.writeString(this.spec);
        dest.writeString(this.price);
        dest.writeString(this.priceUnit);
        dest.writeString(this.quantity);
        dest.writeString(this.version);
        dest.writeString(this.isSigned);
        dest.writeString(this.num);
        // A Parcel has no plain boolean write here, so the flag is written as the byte 1 or 0.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    protected YangBidPricesBean(Parcel in) {
        this.id = in.readString();
        this.brand = in.readString();
        this.component = in.readString();
        this.spec = in.readString();
        this.price = in.readString();
        this.priceUnit = in.readString();
        this.quantity = in.readString();
        this.version = in.readString();
        this.isSigned = in.readString();
        this.num = in.readString();
        // Any nonzero byte reads as true, so only 0 gives false.
        this.isSelect = in.readByte() != 0;
    }

    /**
     * Android finds this through reflection, so it has to be a public static final field named
     * CREATOR. newArray returns an array of nulls that Parcel fills.
     */
    public static final Creator<YangBidPricesBean> CREATOR = new Creator<YangBidPricesBean>() {
        @Override
        public YangBidPricesBean createFromParcel(Parcel source) {
            return new YangBidPricesBean(source);
        }

        @Override
        public YangBidPricesBean[] newArray(int size) {
            return new YangBidPricesBean[size];
        }
    };
}
