/*
 * Tracks a closed numeric range that can widen to take in new values. The bounds are rounded to
 * five decimals when the range is built, and count reports how many 0.00001 steps the range spans.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import com.torvelio.base.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SimpleTrackRangeBean {

    /**
     * Scale factor that turns five-decimal values into whole step counts, one step per 0.00001.
     */
    private static final long BASE = 100000;

    private double mLower;
    private double mUpper;

    /**
     * Locale.US keeps a dot as the decimal separator so the formatted text parses back in any
     * locale.
     */
    private static DecimalFormat df = new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.US));

    public SimpleTrackRangeBean(double lower, double upper) {
        this.mLower = StringUtils.strToDouble(df.format(lower));
        this.mUpper = StringUtils.strToDouble(df.format(upper));
    }

    public long count() {
        // Example: lower 30.00000 and upper 30.00010 gives 10 steps plus 1, which is 11 cells. The
        // difference is rounded, so float error cannot drop one.
        return Math.round(Math.abs(mUpper * BASE - mLower * BASE)) + 1;
    }

    public double getLower() {
        return mLower;
    }

    public double getUpper() {
        return mUpper;
    }

    /**
     * Inclusive at both ends, so a value equal to either bound counts as inside.
     */
    public boolean contains(double value) {
        return value >= this.mLower && value <= this.mUpper;
    }

    /**
     * Values already inside leave the range unchanged. A value outside moves only the bound on its
     * side and is stored as given, without the five-decimal rounding the constructor applies.
     */
    public void extend(double value) {
        if (!contains(value)) {
            if (value < this.mLower) {
                this.mLower = value;
            } else if (value > this.mUpper) {
                this.mUpper = value;
            }
        }
    }
}
