/*
 * Part of the stand-in for the AMap 3D map SDK (served jar has native libraries that cannot load
 * under Robolectric): the Web Mercator arithmetic the stand-in map uses to place a tap and to fit
 * bounds. A world of 256 * 2^zoom pixels.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

final class MapMath {

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private MapMath() {
    }

    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double y(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng point(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360.0 - 180.0);
    }

    /** The point shown at pixel (px, py) of a width x height view centred on target at zoom. */
    static LatLng fromScreen(LatLng target, float zoom, int width, int height, double px, double py) {
        double world = 256.0 * Math.pow(2, zoom);
        return point(x(target.longitude) + (px - width / 2.0) / world,
                y(target.latitude) + (py - height / 2.0) / world);
    }

    static LatLng center(LatLngBounds bounds) {
        return point((x(bounds.southwest.longitude) + x(bounds.northeast.longitude)) / 2,
                (y(bounds.southwest.latitude) + y(bounds.northeast.latitude)) / 2);
    }

    /** The largest zoom at which the bounds fit the area; the fallback when it has no size. */
    static float fitZoom(LatLngBounds bounds, int width, int height, float fallback) {
        if (width <= 0 || height <= 0) {
            return fallback;
        }
        double spanX = Math.abs(x(bounds.northeast.longitude) - x(bounds.southwest.longitude));
        double spanY = Math.abs(y(bounds.southwest.latitude) - y(bounds.northeast.latitude));
        double zoom = MAX_ZOOM;
        if (spanX > 0) {
            zoom = Math.min(zoom, Math.log(width / (spanX * 256.0)) / Math.log(2));
        }
        if (spanY > 0) {
            zoom = Math.min(zoom, Math.log(height / (spanY * 256.0)) / Math.log(2));
        }
        return clampZoom((float) zoom);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
