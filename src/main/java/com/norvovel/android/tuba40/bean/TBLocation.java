package com.norvovel.android.tuba40.bean;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;

/**
 * A location fix as the app passes it around: wraps the location SDK's result and reads from it.
 */
public class TBLocation {

    private final BDLocation location;

    /**
     * The location must not be null: every getter reads it directly.
     */
    public TBLocation(BDLocation location) {
        this.location = location;
    }

    /**
     * The SDK result this fix was made from.
     */
    public BDLocation getLocation() {
        return location;
    }

    /**
     * Coordinates come straight from the SDK result without conversion, in the system that
     * getCoorType names.
     */
    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public double getAltitude() {
        return location.getAltitude();
    }

    /**
     * 61 for a GPS fix, 161 for a network fix; other values are failures.
     */
    public int getLocType() {
        return location.getLocType();
    }

    public String getCoorType() {
        return location.getCoorType();
    }

    public int getSatelliteNumber() {
        return location.getSatelliteNumber();
    }

    public Address getAddress() {
        return location.getAddress();
    }

    public String getAddrStr() {
        return location.getAddrStr();
    }

    public String getProvince() {
        return location.getProvince();
    }

    public String getCity() {
        return location.getCity();
    }

    public String getDistrict() {
        return location.getDistrict();
    }

    public String getStreet() {
        return location.getStreet();
    }

    public String getStreetNumber() {
        return location.getStreetNumber();
    }

    public String getLocationDescribe() {
        return location.getLocationDescribe();
    }
}
