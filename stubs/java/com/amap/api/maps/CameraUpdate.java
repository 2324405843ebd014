/*
 * Stand-in for com.amap.api.maps.CameraUpdate of the AMap 3D map SDK (served jar has native
 * libraries that cannot load under Robolectric; see model.LatLng). A camera change made by
 * CameraUpdateFactory; AMap applies it to its camera and view size.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final CameraPosition position;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, LatLngBounds bounds, int padding) {
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this change, from the current one on a view of that size. */
    CameraPosition apply(CameraPosition current, int width, int height) {
        if (bounds != null) {
            LatLng center = MapMath.center(bounds);
            float zoom = MapMath.fitZoom(bounds, width - 2 * padding, height - 2 * padding, current.zoom);
            return new CameraPosition(center, zoom, current.tilt, current.bearing);
        }
        if (position == null || position.target == null) {
            return current;
        }
        return new CameraPosition(position.target, MapMath.clampZoom(position.zoom), position.tilt,
                position.bearing);
    }
}
