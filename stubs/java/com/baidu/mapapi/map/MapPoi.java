/*
 * Stand-in for com.baidu.mapapi.map.MapPoi of the Baidu map SDK (not served here; native
 * libraries). A point of interest of the base map. The stand-in draws no base map, so it never
 * reports a POI click; the type exists for BaiduMap.OnMapClickListener.
 */
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
