/*
 * Stand-in for com.amap.api.maps.offlinemap.OfflineMapManager of the AMap 3D map SDK. The served
 * jar needs its native libraries (which cannot load under Robolectric) and AMap's download
 * servers. Nothing can be downloaded here, so the device holds no offline city maps.
 */
package com.amap.api.maps.offlinemap;

import android.content.Context;

import java.util.ArrayList;

public final class OfflineMapManager {

    public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
    }

    /** The cities whose offline maps are downloaded: none. */
    public ArrayList<OfflineMapCity> getDownloadOfflineMapCityList() {
        return new ArrayList<>();
    }

    /** Download progress callbacks; the stand-in downloads nothing, so none are made. */
    public interface OfflineMapDownloadListener {
    }
}
