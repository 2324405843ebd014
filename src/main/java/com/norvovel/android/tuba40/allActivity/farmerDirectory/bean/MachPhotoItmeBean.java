/*
 * Carries one machine's ids, its text fields, a working flag and its pictures, and lets Android
 * pass it between components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order. The two
 * must change together, or every later field is read from the wrong position.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One machine of an owner, with its pictures. id is the terminal number, sid the owner's station id,
 * cameraNo the 4G device bound to the machine (null when there is none). It is handed to the photo
 * editor and the machine lists as a Parcelable.
 */
public class MachPhotoItmeBean implements Parcelable {

    /**
     * Both ids are ints, so they read as 0 when never set.
     */
    private int id;
    private int sid;
    /**
     * Machine category code (see MachineCateUtil).
     */
    private String category;
    private String brand;
    private String model;
    private String plate;
    private String cameraNo;
    private String remark;
    /**
     * True while the machine is in a work that has not ended.
     */
    private boolean working;
    /**
     * Each picture is itself Parcelable, which lets the whole list travel inside the same Parcel
     * as the machine.
     */
    private List<PicsBean> pics;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getCameraNo() {
        return cameraNo;
    }

    public void setCameraNo(String cameraNo) {
        this.cameraNo = cameraNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isWorking() {
        return working;
    }

    public void setWorking(boolean working) {
        this.working = working;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public void setPics(List<PicsBean> pics) {
        this.pics = pics;
    }

    public MachPhotoItmeBean() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so the flags value is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.sid);
        dest.writeString(this.category);
        dest.writeString(this.brand);
        dest.writeString(this.model);
        dest.writeString(this.plate);
        dest.writeString(this.cameraNo);
        dest.writeString(this.remark);
        // The flag is packed as one byte, 1 for true and 0 for false, and any non-zero byte is
        // read back as true.
        dest.writeByte(this.working ? (byte) 1 : (byte) 0);
        // A null list is written as a marker that createTypedArrayList turns back into null, so a
        // null list and an empty list stay distinct after the round trip.
        dest.writeTypedList(this.pics);
    }

    protected MachPhotoItmeBean(Parcel in) {
        this.id = in.readInt();
        this.sid = in.readInt();
        this.category = in.readString();
        this.brand = in.readString();
        this.model = in.readString();
        this.plate = in.readString();
        this.cameraNo = in.readString();
        this.remark = in.readString();
        this.working = in.readByte() != 0;
        // This read must come last to match the write order, and it rebuilds each element with
        // PicsBean.CREATOR.
        this.pics = in.createTypedArrayList(PicsBean.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild instances, and newArray supplies typed
     * arrays when a Parcel reads an array of them.
     */
    public static final Creator<MachPhotoItmeBean> CREATOR = new Creator<MachPhotoItmeBean>() {
        @Override
        public MachPhotoItmeBean createFromParcel(Parcel source) {
            return new MachPhotoItmeBean(source);
        }

        @Override
        public MachPhotoItmeBean[] newArray(int size) {
            return new MachPhotoItmeBean[size];
        }
    };
}
