package com.norvovel.android.tuba40.allActivity.taskManage.bean;

/**
 * Province, city, area and town of the last work address, cached with the work info so the form
 * can restore them next time.
 */
public class DetailAddressParam {

    /**
     * Only these four levels are cached. Any of them stays null until set.
     */
    private String province;
    private String city;
    private String area;
    private String town;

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
}
