/*
 * Stand-in for com.baidu.mapapi.SDKInitializer of the Baidu map SDK. The SDK (an AAR with native
 * libraries) is not served by any registry here and its renderer cannot run under Robolectric.
 * Only the call the app makes is kept: initialize(Context) records the application context, which
 * BMapManager.getContext() hands back.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    /** Records the application context for the rest of the map stand-in. */
    public static void initialize(Context context) {
        BMapManager.setContext(context.getApplicationContext());
    }
}
