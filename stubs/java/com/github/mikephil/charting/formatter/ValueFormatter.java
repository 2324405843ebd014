/*
 * Stand-in for MPAndroidChart 3.1's com.github.mikephil.charting.formatter.ValueFormatter.
 * Not served here: MPAndroidChart is published on jitpack only, which is not reachable. Written
 * from this project's callers (the grain-drying record charts).
 */
package com.github.mikephil.charting.formatter;

/**
 * Turns an axis value into its label. Subclasses override {@link #getFormattedValue(float)}.
 */
public abstract class ValueFormatter {

    /** Plain number by default: no decimals for whole values, else one. */
    public String getFormattedValue(float value) {
        // The library returns String.valueOf(value), for example "5.0".
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.ROOT, "%.1f", value);
    }
}
