/*
 * Moves one scene-forensics record between Android components as a Parcel. It has getters only,
 * and within this class the fields are filled only by the protected Parcel constructor. The four
 * stage records are nested parcelables and the four image urls are plain strings. writeToParcel
 * and the constructor must walk the ten fields in the same order.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One scene-forensics record: the acreage and its unit, the evidence taken before, during and
 * after the work and the track, each with the url of its image. Write and read order must stay
 * identical.
 */
public class SceneForensicsRowsBean implements Parcelable {

    /**
     * Kept as the string received, and nothing here parses it, so acreage and unit must be read
     * together.
     */
    private String acreage;
    private String unit;
    private SceneForensicsTrackBean before;
    private SceneForensicsTrackBean ing;
    private SceneForensicsTrackBean after;
    private SceneForensicsTrackBean track;
    private String beforeImg;
    private String ingImg;
    private String afterImg;
    private String trackImg;

    public SceneForensicsRowsBean() {
    }

    public String getAcreage() {
        return acreage;
    }

    public String getUnit() {
        return unit;
    }

    public SceneForensicsTrackBean getBefore() {
        return before;
    }

    public SceneForensicsTrackBean getIng() {
        return ing;
    }

    public SceneForensicsTrackBean getAfter() {
        return after;
    }

    public SceneForensicsTrackBean getTrack() {
        return track;
    }

    public String getBeforeImg() {
        return beforeImg;
    }

    public String getIngImg() {
        return ingImg;
    }

    public String getAfterImg() {
        return afterImg;
    }

    public String getTrackImg() {
        return trackImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is two strings, then the four nested records, then the four urls; the
        // constructor reads in exactly this sequence, so moving one write without its read would
        // hand values to the wrong fields.
        dest.writeString(this.acreage);
        dest.writeString(this.unit);
        // writeParcelable also writes the class name of each nested record, and a null stage is
        // written as null and read back as null, so a missing stage does not break reading.
        dest.writeParcelable(this.before, flags);
        dest.writeParcelable(this.ing, flags);
        dest.writeParcelable(this.after, flags);
        dest.writeParcelable(this.track, flags);
        dest.writeString(this.beforeImg);
        dest.writeString(this.ingImg);
        dest.writeString(this.afterImg);
        dest.writeString(this.trackImg);
    }

    protected SceneForensicsRowsBean(Parcel in) {
        this.acreage = in.readString();
        this.unit = in.readString();
        // The track bean's class loader is passed so readParcelable can find that class's CREATOR
        // when rebuilding the nested record.
        this.before = in.readParcelable(SceneForensicsTrackBean.class.getClassLoader());
        this.ing = in.readParcelable(SceneForensicsTrackBean.class.getClassLoader());
        this.after = in.readParcelable(SceneForensicsTrackBean.class.getClassLoader());
        this.track = in.readParcelable(SceneForensicsTrackBean.class.getClassLoader());
        this.beforeImg = in.readString();
        this.ingImg = in.readString();
        this.afterImg = in.readString();
        this.trackImg = in.readString();
    }

    /**
     * The framework uses CREATOR to rebuild this record, and arrays of it, from a Parcel.
     */
    public static final Creator<SceneForensicsRowsBean> CREATOR = new Creator<SceneForensicsRowsBean>() {
        @Override
        public SceneForensicsRowsBean createFromParcel(Parcel source) {
            return new SceneForensicsRowsBean(source);
        }

        @Override
        public SceneForensicsRowsBean[] newArray(int size) {
            return new SceneForensicsRowsBean[size];
        }
    };
}
