/*
 * Stand-in for com.baidu.mapapi.map.Projection of the Baidu map SDK (not served here; native
 * libraries). Turns a pixel of the map view into the point shown there, from the map's current
 * centre and zoom (Web Mercator, north up; tilt and rotation are not modelled).
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    /** The point shown at the given pixel of the map view. */
    public LatLng fromScreenLocation(Point point) {
        return MapMath.fromScreen(status, width, height, point.x, point.y);
    }
}
