/*
 * Stand-in for com.amap.api.maps.model.Text of the AMap 3D map SDK (served jar has native
 * libraries that cannot load under Robolectric; see LatLng). A label kept by the map; nothing is
 * drawn.
 */
package com.amap.api.maps.model;

public final class Text {

    private final LatLng position;
    private final String text;

    /** Made by AMap.addText. */
    public Text(TextOptions options) {
        this.position = options.position;
        this.text = options.text;
    }
}
