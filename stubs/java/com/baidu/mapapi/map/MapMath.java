/*
 * Part of the stand-in for the Baidu map SDK (not served here; native libraries): the Web
 * Mercator arithmetic that the stand-in map uses for its projection and for fitting bounds. A
 * world of 256 * 2^zoom pixels, as with the usual 256-pixel tiles.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

final class MapMath {

    static final float MIN_ZOOM = 4f;
    static final float MAX_ZOOM = 21f;

    private MapMath() {
    }

    static double worldSize(float zoom) {
        return 256.0 * Math.pow(2, zoom);
    }

    /** Longitude to the world's x in 0..1. */
    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude to the world's y in 0..1 (0 at the top). */
    static double y(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360.0 - 180.0;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    /** The point shown at screen pixel (px, py) of a width x height view centred on the status. */
    static LatLng fromScreen(MapStatus status, int width, int height, double px, double py) {
        double world = worldSize(status.zoom);
        double wx = x(status.target.longitude) * world + (px - width / 2.0);
        double wy = y(status.target.latitude) * world + (py - height / 2.0);
        return new LatLng(latitude(wy / world), longitude(wx / world));
    }

    /** The screen pixel of a width x height view centred on the status where the point shows. */
    static double[] toScreen(MapStatus status, int width, int height, LatLng point) {
        double world = worldSize(status.zoom);
        double px = (x(point.longitude) - x(status.target.longitude)) * world + width / 2.0;
        double py = (y(point.latitude) - y(status.target.latitude)) * world + height / 2.0;
        return new double[]{px, py};
    }

    /** The middle of the bounds, taken in projected space. */
    static LatLng center(LatLngBounds bounds) {
        double cx = (x(bounds.southwest.longitude) + x(bounds.northeast.longitude)) / 2;
        double cy = (y(bounds.southwest.latitude) + y(bounds.northeast.latitude)) / 2;
        return new LatLng(latitude(cy), longitude(cx));
    }

    /**
     * The largest zoom at which the bounds fit a width x height view, within the map's zoom
     * range; the fallback when the view has no size yet.
     */
    static float fitZoom(LatLngBounds bounds, int width, int height, float fallback) {
        if (width <= 0 || height <= 0) {
            return fallback;
        }
        double spanX = Math.abs(x(bounds.northeast.longitude) - x(bounds.southwest.longitude));
        double spanY = Math.abs(y(bounds.southwest.latitude) - y(bounds.northeast.latitude));
        double zoom = MAX_ZOOM;
        if (spanX > 0) {
            zoom = Math.min(zoom, log2(width / (spanX * 256.0)));
        }
        if (spanY > 0) {
            zoom = Math.min(zoom, log2(height / (spanY * 256.0)));
        }
        return clampZoom((float) zoom);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
