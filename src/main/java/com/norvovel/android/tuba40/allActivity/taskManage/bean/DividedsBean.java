/*
 * Keeps one instalment as three strings and can be written to a Parcel. writeToParcel writes
 * number, planPayDate and perc, and the Parcel constructor reads them back in that same order, so
 * any new field must be added at the same position in both.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One instalment of a farm supply purchase paid in several parts (pay mode MANY_TIMES): its number,
 * the planned pay date and the percentage of the total.
 */
public class DividedsBean implements Parcelable {

    private String number;
    private String planPayDate;
    /**
     * Percentage as text; nothing here checks that a contract's instalments add up to 100.
     */
    private String perc;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPlanPayDate() {
        return planPayDate;
    }

    public void setPlanPayDate(String planPayDate) {
        this.planPayDate = planPayDate;
    }

    public String getPerc() {
        return perc;
    }

    public void setPerc(String perc) {
        this.perc = perc;
    }

    /**
     * Leaves every field null, for callers that fill the bean through its setters.
     */
    public DividedsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.number);
        dest.writeString(this.planPayDate);
        dest.writeString(this.perc);
    }

    protected DividedsBean(Parcel in) {
        this.number = in.readString();
        this.planPayDate = in.readString();
        this.perc = in.readString();
    }

    /**
     * OrderDetailsPurchaseBean passes this CREATOR to createTypedArrayList to rebuild its divideds
     * list from a Parcel.
     */
    public static final Creator<DividedsBean> CREATOR = new Creator<DividedsBean>() {
        @Override
        public DividedsBean createFromParcel(Parcel source) {
            return new DividedsBean(source);
        }

        @Override
        public DividedsBean[] newArray(int size) {
            return new DividedsBean[size];
        }
    };
}
