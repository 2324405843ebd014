/*
 * Stand-in for com.baidu.mapapi.search.geocode.GeoCodeOption of the Baidu map SDK (not served
 * here; native libraries). An address search: the city and the address within it.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {

    String city;
    String address;

    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}
