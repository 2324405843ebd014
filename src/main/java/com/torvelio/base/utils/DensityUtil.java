package com.torvelio.base.utils;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp / sp conversion with the system display metrics, for code that has no context at hand.
 */
public class DensityUtil {

    /**
     * Uses the system metrics, not the app's resources. The cast truncates, so 1 dp at density 1.5
     * gives 1.
     */
    public static int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * sp also follows the user's font scale.
     */
    public static int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics());
    }
}
