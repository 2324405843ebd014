/*
 * Stand-in for com.baidu.mapapi.map.PolygonOptions of the Baidu map SDK (not served here; native
 * libraries). Describes a filled polygon: its points, fill colour and outline.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions extends OverlayOptions {

    private List<LatLng> points = new ArrayList<>();
    private int fillColor;
    private Stroke stroke;

    public PolygonOptions points(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    @Override
    Overlay createOverlay() {
        // A plain Overlay here, where the SDK gives a Polygon.
        return withExtraInfo(new Overlay());
    }
}
