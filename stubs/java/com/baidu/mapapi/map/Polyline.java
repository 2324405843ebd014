/*
 * Stand-in for com.baidu.mapapi.map.Polyline of the Baidu map SDK (not served here; native
 * libraries). A line overlay that keeps its points and dotted flag; nothing is drawn.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polyline extends Overlay {

    private List<LatLng> points;
    private boolean dottedLine;

    Polyline(List<LatLng> points) {
        this.points = points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public void setDottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
    }
}
