/*
 * Holds one work address: region names, a street address, coordinates and the quantity to be
 * worked there, all as strings, plus a local selection flag. writeToParcel and the protected
 * Parcel constructor move the fields in one shared order, and CREATOR calls that constructor. The
 * five-argument constructor builds an entry from only the address, coordinates and quantity. The
 * static getAddrStr turns a whole list into display text.
 */
package com.norvovel.android.tuba40.allFragment.taskManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One work address of a demand with the quantity to be worked there. It travels in Parcelable lists
 * between screens.
 */
public class YangAddrsBean implements Parcelable {

    private String id;
    private String demandId;
    private String province;
    private String city;
    private String area;
    private String town;
    private String village;
    private String addr;
    /**
     * Longitude and latitude are kept as strings and never parsed here, so an unreadable value
     * passes through unchanged.
     */
    private String lng;
    private String lat;
    private String quantity;
    private String qtyUnit;
    /**
     * Local selection state of the chooser; not sent by the server.
     */
    private Boolean isSelect = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDemandId() {
        return demandId;
    }

    public void setDemandId(String demandId) {
        this.demandId = demandId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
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

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getQtyUnit() {
        return qtyUnit;
    }

    public void setQtyUnit(String qtyUnit) {
        this.qtyUnit = qtyUnit;
    }

    public Boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(Boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Leaves every string null; isSelect is still false because field initializers run in every
     * constructor.
     */
    public YangAddrsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.demandId);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.town);
        dest.writeString(this.village);
        dest.writeString(this.addr);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.quantity);
        dest.writeString(this.qtyUnit);
        // writeValue is used because isSelect is a Boolean object that may be null; it records a
        // type tag, so null comes back as null rather than failing.
        dest.writeValue(this.isSelect);
    }

    /**
     * Reads the values in the same order writeToParcel wrote them, which is the only link between
     * a value and its field.
     */
    protected YangAddrsBean(Parcel in) {
        this.id = in.readString();
        this.demandId = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.town = in.readString();
        this.village = in.readString();
        this.addr = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
        this.quantity = in.readString();
        this.qtyUnit = in.readString();
        // readValue returns an Object, so the result is cast back to Boolean; a null that was
        // written comes back as null.
        this.isSelect = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<YangAddrsBean> CREATOR = new Creator<YangAddrsBean>() {
        @Override
        public YangAddrsBean createFromParcel(Parcel source) {
            return new YangAddrsBean(source);
        }

        @Override
        public YangAddrsBean[] newArray(int size) {
            return new YangAddrsBean[size];
        }
    };

    /**
     * Sets only these five fields. id, demandId and the region fields stay null, and isSelect
     * stays false.
     */
    public YangAddrsBean(String addr, String lng, String lat, String quantity, String qtyUnit) {
        this.addr = addr;
        this.lng = lng;
        this.lat = lat;
        this.quantity = quantity;
        this.qtyUnit = qtyUnit;
    }

    /**
     * One line per address, each as the address followed by its quantity and unit in brackets, for
     * example "东村(30亩)". Returns "" for a null or empty list.
     */
    public static String getAddrStr(List<YangAddrsBean> addrs) {
        // This check covers both null and empty lists before the loop, so the loop never runs on
        // null.
        if (addrs == null || addrs.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < addrs.size(); i++) {
            YangAddrsBean bean = addrs.get(i);
            // The separator goes before every entry except the first, so there is no trailing
            // newline. For example, two entries A (3 亩) and B (4 亩) give "A(3亩)\nB(4亩)".
            if (i > 0) {
                sb.append("\n");
            }
            // StringBuilder turns a null address, quantity or unit into the text "null" instead of
            // skipping it.
            sb.append(bean.getAddr()).append("(").append(bean.getQuantity()).append(bean.getQtyUnit()).append(")");
        }
        return sb.toString();
    }
}
