/*
 * Converts GPS (WGS-84) coordinates to GCJ-02 through one AMap CoordinateConverter shared by every
 * call. The converter is built when the class initializes, so MyApp.getAppContext() must already
 * be usable by then. The Location overloads go through the same conversion.
 */
package com.norvovel.android.tuba40.work;

import android.location.Location;
import android.util.Pair;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.norvovel.android.tuba40.appContext.MyApp;

/**
 * 将gps坐标系转化为gcj-02坐标系
 */

public class LocationConverter {
    private static final CoordinateConverter converter = new CoordinateConverter(MyApp.getAppContext())
            .from(CoordinateConverter.CoordType.GPS);

    public static Pair<Double, Double> convertGpsToGcj(double latitude, double longitude) {
        LatLng loc_gsp = new LatLng(latitude, longitude);
        // coord sets the input point on the shared converter and convert returns the result for
        // that point, so the two calls go together.
        LatLng loc_gcj = converter.coord(loc_gsp).convert();
        return new Pair<>(loc_gcj.latitude, loc_gcj.longitude);
    }

    public static Pair<Double, Double> convertGpsToGcj(Location location) {
        LatLng loc_gsp = new LatLng(location.getLatitude(), location.getLongitude());
        LatLng loc_gcj = converter.coord(loc_gsp).convert();
        return new Pair<>(loc_gcj.latitude, loc_gcj.longitude);
    }

    public static LatLng convertGpsToLatLng(Location location){
        Pair<Double, Double> pair = convertGpsToGcj(location);
        return new LatLng(pair.first, pair.second);
    }
}
