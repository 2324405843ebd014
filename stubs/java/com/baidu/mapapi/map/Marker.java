/*
 * Stand-in for com.baidu.mapapi.map.Marker of the Baidu map SDK (not served here; native
 * libraries). A point overlay that keeps its position, icon, rotation and scale; nothing is drawn.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    LatLng position;
    private BitmapDescriptor icon;
    private float rotate;
    private float scale = 1f;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
