/*
 * Carries a name and a muNum string as a Parcelable, so the pair can be passed between Android
 * components. The no-argument constructor leaves both fields null. writeToParcel and the Parcel
 * constructor must keep name before muNum, or the two values swap on restore.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VillageGroupBean implements Parcelable {

    private String name;
    private String muNum;


    public VillageGroupBean() {
    }

    public VillageGroupBean(String name, String muNum) {
        this.name = name;
        this.muNum = muNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMuNum() {
        return muNum;
    }

    public void setMuNum(String muNum) {
        this.muNum = muNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.muNum);
    }

    protected VillageGroupBean(Parcel in) {
        this.name = in.readString();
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
    public static final Creator<VillageGroupBean> CREATOR = new Creator<VillageGroupBean>() {
        @Override
        public VillageGroupBean createFromParcel(Parcel source) {
            return new VillageGroupBean(source);
        }

        @Override
        public VillageGroupBean[] newArray(int size) {
            return new VillageGroupBean[size];
        }
    };
}
