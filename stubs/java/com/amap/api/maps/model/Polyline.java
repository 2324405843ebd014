/*
 * Stand-in for com.amap.api.maps.model.Polyline of the AMap 3D map SDK (served jar has native
 * libraries that cannot load under Robolectric; see LatLng). A line kept by the map; nothing is
 * drawn.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final List<LatLng> points;

    /** Made by AMap.addPolyline. */
    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.points);
    }
}
