package com.norvovel.android.tuba40.utils.math;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for areas, weights and money. Doubles are converted through their
 * decimal text, so 0.1 + 0.2 gives 0.3 rather than 0.30000000000000004.
 */
public class AppBigDecimal {

    public static double add(double a, double b) {
        // valueOf goes through Double.toString, which is what makes 0.1 exact here; new
        // BigDecimal(0.1) would carry the binary error.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double multiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * The product rounded half up to scale decimals, e.g. 12.5 × 0.4 at scale 2 gives 5.00.
     */
    public static double multiply(double a, double b, int scale) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b))
                .setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The product cut down to scale decimals, e.g. 1.237 × 5 = 6.185 gives 6.18 at scale 2.
     */
    public static double multiplyFloor(double a, double b, int scale) {
        // FLOOR rounds toward negative infinity, so a negative product moves away from zero:
        // -6.185 gives -6.19.
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b))
                .setScale(scale, RoundingMode.FLOOR).doubleValue();
    }

    /**
     * value rounded half up to scale decimals.
     */
    public static double round(double value, int scale) {
        // Half up on the decimal text: 2.675 at scale 2 gives 2.68, where Math.round(2.675 * 100)
        // / 100.0 gives 2.67.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
