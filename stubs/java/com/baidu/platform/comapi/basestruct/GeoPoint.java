/*
 * Stand-in for com.baidu.platform.comapi.basestruct.GeoPoint, an internal class of the Baidu map
 * SDK (not served here; native libraries). Holds a latitude and longitude in degrees times 1e6.
 */
package com.baidu.platform.comapi.basestruct;

public class GeoPoint {

    private double latitudeE6;
    private double longitudeE6;

    public GeoPoint(double latitudeE6, double longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    public double getLatitudeE6() {
        return latitudeE6;
    }

    public double getLongitudeE6() {
        return longitudeE6;
    }
}
