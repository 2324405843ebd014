/*
 * Stand-in for com.baidu.mapapi.BMapManager of the Baidu map SDK (not served here; native
 * libraries). Hands back the application context that SDKInitializer.initialize recorded, or null
 * before that call, as the real SDK does before initialisation.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

    private static volatile Context sContext;

    static void setContext(Context context) {
        sContext = context;
    }

    /** The context passed to SDKInitializer.initialize, or null if it has not been called. */
    public static Context getContext() {
        return sContext;
    }
}
