/*
 * Holds the seller fields of a map auction as strings and parcels them, so the seller travels
 * inside AuctionMapListBean. writeToParcel and the Parcel constructor handle the five fields in
 * the same order, id, headUrl, nickname, mobile, isStation, and must be changed together.
 */
package com.norvovel.android.tuba40.allFragment.auction.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The seller of an auction on the map. isStation is the station flag handed on to
 * HomepageActivity.
 */
public class AuctionMapSellerBean implements Parcelable {

    private String id;
    private String headUrl;
    private String nickname;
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

    public AuctionMapSellerBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Parcel holds no field names, so the reader takes the values by
        // position only.
        dest.writeString(this.id);
        dest.writeString(this.headUrl);
        dest.writeString(this.nickname);
        dest.writeString(this.mobile);
        dest.writeString(this.isStation);
    }

    /**
     * A field added to writeToParcel but not read here would leave its value in the parcel and
     * misalign what the enclosing AuctionMapListBean reads next, which is the picture list.
     */
    protected AuctionMapSellerBean(Parcel in) {
        this.id = in.readString();
        this.headUrl = in.readString();
        this.nickname = in.readString();
        this.mobile = in.readString();
        this.isStation = in.readString();
    }

    /**
     * AuctionMapListBean reads the seller with readParcelable, which finds this CREATOR through
     * the class loader it passes.
     */
    public static final Creator<AuctionMapSellerBean> CREATOR = new Creator<AuctionMapSellerBean>() {
        @Override
        public AuctionMapSellerBean createFromParcel(Parcel source) {
            return new AuctionMapSellerBean(source);
        }

        @Override
        public AuctionMapSellerBean[] newArray(int size) {
            return new AuctionMapSellerBean[size];
        }
    };
}
