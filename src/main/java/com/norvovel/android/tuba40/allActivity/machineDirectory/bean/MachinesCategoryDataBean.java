/*
 * Wraps the list of category entries so the whole list can travel between components as one
 * Parcelable. It writes the list as a typed list and rebuilds it through the entry type's CREATOR.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The owner's machine categories with their work months, passed as the "cbean" extra to the
 * add-machine screen.
 */
public class MachinesCategoryDataBean implements Parcelable {

    private List<MachinesCategoryDataMothBean> machinesCategory;

    public MachinesCategoryDataBean() {
    }

    public List<MachinesCategoryDataMothBean> getMachinesCategory() {
        return machinesCategory;
    }

    public void setMachinesCategory(List<MachinesCategoryDataMothBean> machinesCategory) {
        this.machinesCategory = machinesCategory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor: a null list is written as a length of -1
        // and read back as null, so absence survives the round trip.
        dest.writeTypedList(this.machinesCategory);
    }

    protected MachinesCategoryDataBean(Parcel in) {
        this.machinesCategory = in.createTypedArrayList(MachinesCategoryDataMothBean.CREATOR);
    }

    public static final Creator<MachinesCategoryDataBean> CREATOR = new Creator<MachinesCategoryDataBean>() {
        @Override
        public MachinesCategoryDataBean createFromParcel(Parcel source) {
            return new MachinesCategoryDataBean(source);
        }

        @Override
        public MachinesCategoryDataBean[] newArray(int size) {
            return new MachinesCategoryDataBean[size];
        }
    };
}
