/*
 * Stand-in for com.amap.api.maps.offlinemap.OfflineMapActivity, the offline-map download screen of
 * the AMap 3D map SDK. The served jar's screen needs its native libraries (which cannot load under
 * Robolectric) and AMap's download servers (which the app must not call), so this screen is
 * empty: it opens and closes with Back. It must be declared in the manifest, as the real one is.
 */
package com.amap.api.maps.offlinemap;

import android.app.Activity;

public class OfflineMapActivity extends Activity {
}
