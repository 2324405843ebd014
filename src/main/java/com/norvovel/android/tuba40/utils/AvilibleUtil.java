package com.norvovel.android.tuba40.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks whether another app (e.g. a map app for navigation) is installed.
 */
public class AvilibleUtil {

    public static boolean isAvilible(Context context, String packageName) {
        try {
            // From Android 11, a package this app cannot see reads as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
