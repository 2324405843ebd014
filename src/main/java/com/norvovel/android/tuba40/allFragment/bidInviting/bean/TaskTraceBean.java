package com.norvovel.android.tuba40.allFragment.bidInviting.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One node of a task's progress trace: the status code it stands for, its label and an optional
 * description. Beans that are passed as Parcelable carry these in typed lists.
 */
public class TaskTraceBean implements Parcelable {

    private String code;
    private String label;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Needed so a bean can be built empty and filled through the setters.
     */
    public TaskTraceBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor.
        dest.writeString(this.code);
        dest.writeString(this.label);
        dest.writeString(this.desc);
    }

    /**
     * Reads code, label and desc in the order writeToParcel writes them. A new field must go at
     * the same place in both, or every later value shifts.
     */
    protected TaskTraceBean(Parcel in) {
        this.code = in.readString();
        this.label = in.readString();
        this.desc = in.readString();
    }

    /**
     * Without CREATOR, a TaskTraceBean inside an Intent extra or a typed list could not be
     * rebuilt. newArray serves typed arrays.
     */
    public static final Creator<TaskTraceBean> CREATOR = new Creator<TaskTraceBean>() {
        @Override
        public TaskTraceBean createFromParcel(Parcel source) {
            return new TaskTraceBean(source);
        }

        @Override
        public TaskTraceBean[] newArray(int size) {
            return new TaskTraceBean[size];
        }
    };
}
