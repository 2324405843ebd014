package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One extra price of a service quote, on top of the base price. item is the extra's code as the
 * quote dialog sends it: TERRACE (terraced field, per pass), FALL (lodged crop, per mu) or ROTTEN
 * (waterlogged field, per mu).
 */
public class YangBidExtrasBean implements Parcelable {

    /**
     * Price is kept as text and is never parsed or formatted here.
     */
    private String item;
    private String price;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public YangBidExtrasBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor.
        dest.writeString(this.item);
        dest.writeString(this.price);
    }

    protected YangBidExtrasBean(Parcel in) {
        this.item = in.readString();
        this.price = in.readString();
    }

    public static final Creator<YangBidExtrasBean> CREATOR = new Creator<YangBidExtrasBean>() {
        @Override
        public YangBidExtrasBean createFromParcel(Parcel source) {
            return new YangBidExtrasBean(source);
        }

        @Override
        public YangBidExtrasBean[] newArray(int size) {
            return new YangBidExtrasBean[size];
        }
    };

    /**
     * One line per extra, e.g. "倒伏：20元/亩", in list order. Returns null for a null or empty
     * list, which the callers take as "no extras" and hide the row. An unknown item code is shown
     * as is, without a unit.
     */
    public static String getBidExtrasStr(List<YangBidExtrasBean> bidExtras) {
        if (bidExtras == null || bidExtras.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (YangBidExtrasBean extra : bidExtras) {
            // The newline goes only between entries, so there is no trailing break. FALL at 20
            // followed by TERRACE at 50 gives "倒伏：20元/亩\n梯田：50元/次".
            if (sb.length() > 0) {
                sb.append("\n");
            }
            String item = extra.getItem();
            // The codes are compared case-sensitively, and a null item falls through to the last
            // branch.
            if ("TERRACE".equals(item)) {
                sb.append("梯田：").append(extra.getPrice()).append("元/次");
            } else if ("FALL".equals(item)) {
                sb.append("倒伏：").append(extra.getPrice()).append("元/亩");
            } else if ("ROTTEN".equals(item)) {
                sb.append("烂田：").append(extra.getPrice()).append("元/亩");
            } else {
                // Both the item and the price are appended as text, so a null value shows as
                // "null".
                sb.append(item).append("：").append(extra.getPrice());
            }
        }
        return sb.toString();
    }
}
