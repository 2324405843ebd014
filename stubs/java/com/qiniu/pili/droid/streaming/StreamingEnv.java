/*
 * Stand-in for com.qiniu.pili.droid.streaming.StreamingEnv (Qiniu PLDroidMediaStreaming). The
 * streaming SDK is not served and needs native libraries; streaming is a device, so init only
 * records that it was called.
 */
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class StreamingEnv {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
