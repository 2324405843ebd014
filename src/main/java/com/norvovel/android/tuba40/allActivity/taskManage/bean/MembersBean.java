/*
 * Keeps one member as three strings and writes them to a Parcel. writeToParcel writes name,
 * quantity and qtyUnit, and the Parcel constructor reads them in that same order, so the two
 * methods must always change together.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One group member of a demand with the quantity they bring. It travels inside Parcelable demand
 * details.
 */
public class MembersBean implements Parcelable {

    private String name;
    /**
     * Read as a number by callers.
     */
    private String quantity;
    private String qtyUnit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the raw text; a caller parsing it as a number must handle null or non-numeric values
     * itself.
     */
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

    /**
     * Leaves every field null until its setter runs.
     */
    public MembersBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.quantity);
        dest.writeString(this.qtyUnit);
    }

    protected MembersBean(Parcel in) {
        this.name = in.readString();
        this.quantity = in.readString();
        this.qtyUnit = in.readString();
    }

    /**
     * OrderDetailsPurchaseBean passes this CREATOR to createTypedArrayList to read its members
     * list back.
     */
    public static final Creator<MembersBean> CREATOR = new Creator<MembersBean>() {
        @Override
        public MembersBean createFromParcel(Parcel source) {
            return new MembersBean(source);
        }

        @Override
        public MembersBean[] newArray(int size) {
            return new MembersBean[size];
        }
    };
}
