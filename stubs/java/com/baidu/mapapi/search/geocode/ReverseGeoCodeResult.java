/*
 * Stand-in for com.baidu.mapapi.search.geocode.ReverseGeoCodeResult of the Baidu map SDK (not
 * served here; native libraries). The answer to a reverse search: the point, its formatted
 * address, its parts (AddressComponent) and a description of the place.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    private String address;
    private LatLng location;
    private AddressComponent addressDetail;
    private String sematicDescription;

    ReverseGeoCodeResult(ERRORNO error, LatLng location, String address, AddressComponent addressDetail,
                         String sematicDescription) {
        this.error = error;
        this.location = location;
        this.address = address;
        this.addressDetail = addressDetail;
        this.sematicDescription = sematicDescription;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public String getSematicDescription() {
        return sematicDescription;
    }

    /** The parts of an address. */
    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String street;

        AddressComponent(String province, String city, String district, String street) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.street = street;
        }
    }
}
