/*
 * Immutable event carrying coordinates and province, city and area names after a new location fix.
 */
package com.norvovel.android.tuba40.eventbean;

/**
 * 重新定位成功后发送事件
 */
public class HomePageLocSucEvent {

    private double lng;
    private double lat;
    private String province;
    private String city;
    private String area;

    /**
     * Longitude comes before latitude here, so callers must pass lng first or the two will be
     * swapped.
     */
    public HomePageLocSucEvent(double lng, double lat, String province, String city, String area) {
        this.lng = lng;
        this.lat = lat;
        this.province = province;
        this.city = city;
        this.area = area;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }



}
