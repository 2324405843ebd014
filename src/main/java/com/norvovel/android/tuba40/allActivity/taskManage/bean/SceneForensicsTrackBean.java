/*
 * Holds one evidence track entry: its id, the evidence id and type, a picture object, longitude
 * and latitude as strings, an address, an explanation and a creation time. It implements
 * Parcelable so it can be passed in an Intent or Bundle. writeToParcel and the Parcel constructor
 * walk the fields in the same fixed order. The nested picture travels as a Parcelable, so it must
 * supply its own CREATOR.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SceneForensicsTrackBean implements Parcelable {

    private String id;
    private String eviId;
    private String eviType;
    private SceneForensicsPicBean pic;
    /**
     * Coordinates are kept as text; this class never parses them, so any numeric use happens in
     * the caller.
     */
    private String lng;
    private String lat;
    private String addr;
    private String expln;
    private String createTime;

    public SceneForensicsTrackBean() {
    }

    /**
     * Sets only the evidence type; all other fields stay null until their setters are called.
     */
    public SceneForensicsTrackBean(String eviType) {
        this.eviType = eviType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEviId() {
        return eviId;
    }

    public void setEviId(String eviId) {
        this.eviId = eviId;
    }

    public String getEviType() {
        return eviType;
    }

    public void setEviType(String eviType) {
        this.eviType = eviType;
    }

    public SceneForensicsPicBean getPic() {
        return pic;
    }

    public void setPic(SceneForensicsPicBean pic) {
        this.pic = pic;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getExpln() {
        return expln;
    }

    public void setExpln(String expln) {
        this.expln = expln;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.eviId);
        dest.writeString(this.eviType);
        // writeParcelable records the picture's class name before its data, and a null picture is
        // written as a null marker that reads back as null.
        dest.writeParcelable(this.pic, flags);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.addr);
        dest.writeString(this.expln);
        dest.writeString(this.createTime);
    }

    /**
     * Reads each value in the order writeToParcel wrote it; inserting or moving a field on one
     * side without the other corrupts every later value.
     */
    protected SceneForensicsTrackBean(Parcel in) {
        this.id = in.readString();
        this.eviId = in.readString();
        this.eviType = in.readString();
        // Uses the picture class's own class loader so the framework can find that class when
        // rebuilding it.
        this.pic = in.readParcelable(SceneForensicsPicBean.class.getClassLoader());
        this.lng = in.readString();
        this.lat = in.readString();
        this.addr = in.readString();
        this.expln = in.readString();
        this.createTime = in.readString();
    }

    /**
     * Required by the Parcelable contract; the framework uses it to rebuild instances and to
     * allocate typed arrays.
     */
    public static final Creator<SceneForensicsTrackBean> CREATOR = new Creator<SceneForensicsTrackBean>() {
        @Override
        public SceneForensicsTrackBean createFromParcel(Parcel source) {
            return new SceneForensicsTrackBean(source);
        }

        @Override
        public SceneForensicsTrackBean[] newArray(int size) {
            return new SceneForensicsTrackBean[size];
        }
    };
}
