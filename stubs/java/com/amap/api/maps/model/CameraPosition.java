/*
 * Stand-in for com.amap.api.maps.model.CameraPosition of the AMap 3D map SDK (served jar has
 * native libraries that cannot load under Robolectric; see LatLng). The camera: centre, zoom,
 * tilt and bearing.
 */
package com.amap.api.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
