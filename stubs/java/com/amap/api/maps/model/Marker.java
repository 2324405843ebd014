/*
 * Stand-in for com.amap.api.maps.model.Marker of the AMap 3D map SDK (served jar has native
 * libraries that cannot load under Robolectric; see LatLng). A point on the map, kept by the map
 * until destroyed; nothing is drawn.
 */
package com.amap.api.maps.model;

public final class Marker {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final String title;
    private Runnable onDestroy;

    /** Made by AMap.addMarker; onDestroy takes the marker off that map. */
    public Marker(MarkerOptions options, Runnable onDestroy) {
        this.position = options.position;
        this.icon = options.icon;
        this.title = options.title;
        this.onDestroy = onDestroy;
    }

    /** Takes the marker off the map. */
    public void destroy() {
        if (onDestroy != null) {
            onDestroy.run();
            onDestroy = null;
        }
    }
}
