/*
 * Stand-in for com.baidu.mapapi.map.MapStatusUpdate of the Baidu map SDK (not served here; native
 * libraries). A camera change made by MapStatusUpdateFactory; BaiduMap applies it to its current
 * status and view size.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    private final MapStatus status;
    private final LatLngBounds bounds;
    private final int width;
    private final int height;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds, int width, int height) {
        this.status = status;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
    }

    /** The status that results from applying this change to the current one on a view of that size. */
    MapStatus apply(MapStatus current, int viewWidth, int viewHeight) {
        if (bounds != null) {
            int w = width > 0 ? width : viewWidth;
            int h = height > 0 ? height : viewHeight;
            LatLng center = MapMath.center(bounds);
            return new MapStatus(center, MapMath.fitZoom(bounds, w, h, current.zoom), current.overlook);
        }
        if (status == null) {
            return current;
        }
        return status.over(current);
    }
}
