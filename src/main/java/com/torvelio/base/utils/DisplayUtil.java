/*
 * Pixel conversion and screen width from a context's display metrics.
 */
package com.torvelio.base.utils;

import android.content.Context;

/**
 * Screen size and dp conversion.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values: 10dp at density 2.75 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
