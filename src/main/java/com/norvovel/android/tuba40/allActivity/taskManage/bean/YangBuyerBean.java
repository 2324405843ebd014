/*
 * Holds the demand publisher's profile as six strings and moves it between screens as a Parcel.
 * isStation is text too, so any check on it compares strings rather than booleans. Callers fill
 * the fields through the setters. writeToParcel and the Parcel constructor handle the six fields
 * in one shared order.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The buyer (publisher) of a demand, as shown on quote, contract and order screens.
 * isStation is the station flag handed on to HomepageActivity.
 */
public class YangBuyerBean implements Parcelable {

    private String id;
    private String headUrl;
    private String nickname;
    private String realName;
    private String mobile;
    private String isStation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIsStation() {
        return isStation;
    }

    public void setIsStation(String isStation) {
        this.isStation = isStation;
    }

    public YangBuyerBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in declaration order, and a null field is written as null and
        // read back as null.
        dest.writeString(this.id);
        dest.writeString(this.headUrl);
        dest.writeString(this.nickname);
        dest.writeString(this.realName);
        dest.writeString(this.mobile);
        dest.writeString(this.isStation);
    }

    /**
     * The reads must mirror writeToParcel one for one; a new field has to go at the same position
     * in both, or every later field would shift into the wrong slot.
     */
    protected YangBuyerBean(Parcel in) {
        this.id = in.readString();
        this.headUrl = in.readString();
        this.nickname = in.readString();
        this.realName = in.readString();
        this.mobile = in.readString();
        this.isStation = in.readString();
    }

    /**
     * The framework calls CREATOR to rebuild the buyer from a Parcel, for example when it is read
     * back out of an Intent extra.
     */
    public static final Creator<YangBuyerBean> CREATOR = new Creator<YangBuyerBean>() {
        @Override
        public YangBuyerBean createFromParcel(Parcel source) {
            return new YangBuyerBean(source);
        }

        @Override
        public YangBuyerBean[] newArray(int size) {
            return new YangBuyerBean[size];
        }
    };
}
