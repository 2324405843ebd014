/*
 * Pairs a selected address with a muNum string as a Parcelable, so both can travel as one object
 * between Android components. writeToParcel and the Parcel constructor must keep the same order,
 * the nested address first and then muNum.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddAddressBean implements Parcelable {

    private SelectAddressBean selectAddressBean;
    private String muNum;

    public AddAddressBean(SelectAddressBean selectAddressBean, String muNum) {
        this.selectAddressBean = selectAddressBean;
        this.muNum = muNum;
    }

    public SelectAddressBean getSelectAddressBean() {
        return selectAddressBean;
    }

    public void setSelectAddressBean(SelectAddressBean selectAddressBean) {
        this.selectAddressBean = selectAddressBean;
    }

    public String getMuNum() {
        return muNum;
    }

    public void setMuNum(String muNum) {
        this.muNum = muNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.selectAddressBean, flags);
        dest.writeString(this.muNum);
    }

    protected AddAddressBean(Parcel in) {
        // SelectAddressBean's class loader is needed to rebuild the nested Parcelable, and a null
        // address written by writeParcelable reads back as null.
        this.selectAddressBean = in.readParcelable(SelectAddressBean.class.getClassLoader());
        this.muNum = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to make typed
     * arrays.
     */
    public static final Creator<AddAddressBean> CREATOR = new Creator<AddAddressBean>() {
        @Override
        public AddAddressBean createFromParcel(Parcel source) {
            return new AddAddressBean(source);
        }

        @Override
        public AddAddressBean[] newArray(int size) {
            return new AddAddressBean[size];
        }
    };
}
