/*
 * Stand-in for com.amap.api.maps.model.LatLng of the AMap 3D map SDK. The served jar
 * (com.amap.api:3dmap:8.0.0) carries native libraries that cannot load under Robolectric and lacks
 * MapsInitializer.updatePrivacyShow/updatePrivacyAgree, so the members the app uses are written
 * here. An immutable latitude/longitude pair in degrees (GCJ-02 on AMap maps).
 */
package com.amap.api.maps.model;

/**
 * No equals here, unlike the real LatLng, so equal points compare unequal.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
