/*
 * Stand-in for MPAndroidChart 3.1's com.github.mikephil.charting.formatter.IndexAxisValueFormatter.
 * Not served here: MPAndroidChart is published on jitpack only, which is not reachable. Written
 * from this project's callers (the grain-drying record charts). The project only subclasses it and overrides getFormattedValue.
 */
package com.github.mikephil.charting.formatter;

/**
 * Axis formatter base for labels chosen by the value's index; subclasses supply the label.
 */
public class IndexAxisValueFormatter extends ValueFormatter {
}
