/*
 * Rescales the app's display metrics in place so the screen is always 750 / 2 = 375 dp wide.
 */
package com.norvovel.android.tuba40.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenAdaptive {

    /**
     * 按750宽度的设计图重设density：屏幕宽度除以750再乘2，densityDpi与scaledDensity随之调整
     */

    public static void resetDensity(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // Example: widthPixels 1080 gives density 2.88 and densityDpi (int) 460.8 = 460. Since
        // scaledDensity equals density, the system font scale no longer changes sp sizes.
        float targetDensity = metrics.widthPixels / (float) 750 * 2;
        metrics.density = targetDensity;
        metrics.densityDpi = (int) (160f * targetDensity);

        //metrics.scaledDensity：显示密度的缩放系数，即字体的缩放系数
        metrics.scaledDensity = targetDensity;
    }
}
