/*
 * Stand-in for com.cjt2325.cameralibrary.util.LogUtil (CJT2325 CameraView, not served). The app
 * also calls it from its area calculators; it writes to logcat.
 */
package com.cjt2325.cameralibrary.util;

import android.util.Log;

public class LogUtil {

    private static final String DEFAULT_TAG = "CJT";

    public static void i(String msg) {
        Log.i(DEFAULT_TAG, msg);
    }

    public static void e(String msg) {
        Log.e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
