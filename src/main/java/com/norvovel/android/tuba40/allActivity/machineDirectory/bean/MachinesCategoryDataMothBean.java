/*
 * Pairs a category name with its list of month numbers and flattens both into a Parcel, string
 * first and list second. The Parcel constructor reads them back in that same order, so any added
 * field must go in the same position on both sides.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A machine category the owner already has, with its work months.
 */
public class MachinesCategoryDataMothBean implements Parcelable {

    private String category;
    private List<Integer> months;

    public MachinesCategoryDataMothBean(String category, List<Integer> months) {
        this.category = category;
        this.months = months;
    }

    public String getCategory() {
        return category;
    }

    public List<Integer> getMonths() {
        return months;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.category);
        dest.writeList(this.months);
    }

    protected MachinesCategoryDataMothBean(Parcel in) {
        this.category = in.readString();
        // A fresh list is created before readList fills it, so a null months list, written as -1,
        // comes back as an empty list rather than null.
        this.months = new ArrayList<>();
        in.readList(this.months, Integer.class.getClassLoader());
    }

    public static final Creator<MachinesCategoryDataMothBean> CREATOR = new Creator<MachinesCategoryDataMothBean>() {
        @Override
        public MachinesCategoryDataMothBean createFromParcel(Parcel source) {
            return new MachinesCategoryDataMothBean(source);
        }

        @Override
        public MachinesCategoryDataMothBean[] newArray(int size) {
            return new MachinesCategoryDataMothBean[size];
        }
    };
}
