/*
 * Stand-in for com.amap.api.maps.AMapOptions of the AMap 3D map SDK (served jar has native
 * libraries that cannot load under Robolectric; see model.LatLng). Start-up options of a MapView;
 * the app passes them through TubaMap's constructor and sets none.
 */
package com.amap.api.maps;

/**
 * Empty here, unlike the real options with their setters.
 */
public class AMapOptions {
}
