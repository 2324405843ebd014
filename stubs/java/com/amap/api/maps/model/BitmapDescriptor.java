/*
 * Stand-in for com.amap.api.maps.model.BitmapDescriptor of the AMap 3D map SDK (served jar has
 * native libraries that cannot load under Robolectric; see LatLng). A marker icon: a drawable
 * resource, or the default pin in a hue. Nothing is drawn.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    final int resourceId;
    final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }
}
