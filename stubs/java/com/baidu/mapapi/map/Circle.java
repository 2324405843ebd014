/*
 * Stand-in for com.baidu.mapapi.map.Circle of the Baidu map SDK (not served here; native
 * libraries). A circle overlay that keeps its centre and radius; nothing is drawn.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Circle extends Overlay {

    private LatLng center;
    private final int radius;

    Circle(LatLng center, int radius) {
        this.center = center;
        this.radius = radius;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }
}
