/*
 * Stand-in for com.baidu.location.BDLocation of the Baidu location SDK (not served here; the real
 * SDK runs a device location service). One location fix: position, fix type, coordinate system,
 * altitude, satellites and address. The getters are those the app (and its TBLocation wrapper)
 * reads; the setters are how a test builds a fix to hand to LocationClient.deliverLocation.
 */
package com.baidu.location;

public class BDLocation {

    /** Fix type of a GPS fix (a network fix is 161). */
    public static final int TypeGpsLocation = 61;

    private double latitude;
    private double longitude;
    private int locType;
    private String coorType;
    private double altitude;
    private int satelliteNumber;
    private String locationDescribe;
    private Address address = new Address.Builder().build();

    public BDLocation() {
    }

    /** A copy of another fix, as the SDK's copy constructor makes. */
    public BDLocation(BDLocation other) {
        latitude = other.latitude;
        longitude = other.longitude;
        locType = other.locType;
        coorType = other.coorType;
        altitude = other.altitude;
        satelliteNumber = other.satelliteNumber;
        locationDescribe = other.locationDescribe;
        address = other.address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    public void setSatelliteNumber(int satelliteNumber) {
        this.satelliteNumber = satelliteNumber;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddr(Address address) {
        this.address = address != null ? address : new Address.Builder().build();
    }

    public String getAddrStr() {
        return address.address;
    }

    public String getProvince() {
        return address.province;
    }

    public String getCity() {
        return address.city;
    }

    public String getDistrict() {
        return address.district;
    }

    public String getTown() {
        return address.town;
    }

    public String getStreet() {
        return address.street;
    }

    public String getStreetNumber() {
        return address.streetNumber;
    }
}
