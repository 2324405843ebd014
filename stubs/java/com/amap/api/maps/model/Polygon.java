/*
 * Stand-in for com.amap.api.maps.model.Polygon of the AMap 3D map SDK (served jar has native
 * libraries that cannot load under Robolectric; see LatLng). A polygon kept by the map until
 * removed; contains() does the real point-in-polygon test. Nothing is drawn.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {

    private final List<LatLng> points;
    private Runnable onRemove;

    /** Made by AMap.addPolygon; onRemove takes the polygon off that map. */
    public Polygon(PolygonOptions options, Runnable onRemove) {
        this.points = new ArrayList<>(options.getPoints());
        this.onRemove = onRemove;
    }

    /** Whether the point lies inside the polygon (even-odd rule on latitude/longitude). */
    public boolean contains(LatLng point) {
        boolean inside = false;
        int n = points.size();
        for (int i = 0, j = n - 1; i < n; j = i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(j);
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude)
                    / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }

    /** Takes the polygon off the map. */
    public void remove() {
        if (onRemove != null) {
            onRemove.run();
            onRemove = null;
        }
    }
}
