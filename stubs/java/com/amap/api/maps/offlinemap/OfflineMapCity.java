/*
 * Stand-in for com.amap.api.maps.offlinemap.OfflineMapCity of the AMap 3D map SDK (served jar has
 * native libraries that cannot load under Robolectric). A city whose offline map is on the
 * device; the stand-in has none, so none is ever made.
 */
package com.amap.api.maps.offlinemap;

public final class OfflineMapCity {

    private OfflineMapCity() {
    }
}
