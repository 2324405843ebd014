/*
 * Stand-in for com.luck.picture.lib.tools.DoubleUtils (PictureSelector). The served
 * PictureSelector artifact lacks parts of the API this app calls, so the whole used API is stood
 * in for. Guards against double taps.
 */
package com.luck.picture.lib.tools;

import android.os.SystemClock;

public class DoubleUtils {

    private static final long TIME = 800;
    private static long lastClickTime;

    /**
     * True when called again within 800 ms of the last call that was let through.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && time - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
