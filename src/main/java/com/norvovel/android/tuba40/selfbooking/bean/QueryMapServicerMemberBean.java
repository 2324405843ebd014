/*
 * Carries a member's avatar url, nickname and mobile number as a Parcelable. writeToParcel
 * flattens the three strings in a fixed order, and CREATOR rebuilds the object through the Parcel
 * constructor, which reads them in that same order.
 */
package com.norvovel.android.tuba40.selfbooking.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The member who offers a self-booking service on the map.
 */
public class QueryMapServicerMemberBean implements Parcelable {

    private String headUrl;
    private String nickname;
    private String mobile;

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

    public QueryMapServicerMemberBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel entries carry no names, so the order headUrl, nickname, mobile is the format; a
        // new field must be appended here and read at the same place in the Parcel constructor.
        dest.writeString(this.headUrl);
        dest.writeString(this.nickname);
        dest.writeString(this.mobile);
    }

    protected QueryMapServicerMemberBean(Parcel in) {
        // Reads in exactly the order written; since all three are strings, swapping two lines
        // would put the nickname into headUrl without any error.
        this.headUrl = in.readString();
        this.nickname = in.readString();
        this.mobile = in.readString();
    }

    /**
     * Android looks up this static field by name to recreate instances; newArray only sizes an
     * array of nulls.
     */
    public static final Creator<QueryMapServicerMemberBean> CREATOR = new Creator<QueryMapServicerMemberBean>() {
        @Override
        public QueryMapServicerMemberBean createFromParcel(Parcel source) {
            return new QueryMapServicerMemberBean(source);
        }

        @Override
        public QueryMapServicerMemberBean[] newArray(int size) {
            return new QueryMapServicerMemberBean[size];
        }
    };
}
