package com.norvovel.android.tuba40.utils;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

/**
 * Keep-alive helpers for work monitoring, which must keep recording in the background.
 */
public class FcfrtAppBhUtils {

    /**
     * Whether the system exempts this app from battery optimisation (always true before Android
     * 6, which has none).
     */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Without a PowerManager the app counts as not exempt.
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}
