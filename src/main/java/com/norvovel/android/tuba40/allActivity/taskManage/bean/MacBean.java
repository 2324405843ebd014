/*
 * Holds one machine's settings record: numeric mid, set info, photo url from the server, angle,
 * brachium, mac address and code, with plain getters and setters and a toString for logging.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

public class MacBean {
    /**
     * Fields are package-private, so other classes in this package can read or change them without
     * the accessors; mid is a primitive and defaults to 0.
     */
    long mid;
    String setInfo;
    /**
     * 服务器返回的照片url路径
     */
    String photoUrl;
    /**
     * 角度
     */
    String angle;
    /**
     * Kept as text like angle; no parsing or range check happens in this class.
     */
    String brachium;
    /**
     * mac地址
     */
    String mac;
    /**
     * 编码
     */
    String code;

    public long getMid() {
        return mid;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }

    public String getSetInfo() {
        return setInfo;
    }

    public void setSetInfo(String setInfo) {
        this.setInfo = setInfo;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public String getBrachium() {
        return brachium;
    }

    public void setBrachium(String brachium) {
        this.brachium = brachium;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "MacBean{" +
                "mid=" + mid +
                ", setInfo='" + setInfo + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", angle='" + angle + '\'' +
                ", brachium='" + brachium + '\'' +
                ", mac='" + mac + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
