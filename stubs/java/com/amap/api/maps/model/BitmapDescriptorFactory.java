/*
 * Stand-in for com.amap.api.maps.model.BitmapDescriptorFactory of the AMap 3D map SDK (served jar
 * has native libraries that cannot load under Robolectric; see LatLng). Makes marker icons.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {

    /** The hue of the default pin (red). */
    private static final float DEFAULT_HUE = 0f;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, DEFAULT_HUE);
    }

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(0, DEFAULT_HUE);
    }

    /** The default pin in the given hue (0-360). */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(0, hue);
    }
}
