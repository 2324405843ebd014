/*
 * Stand-in for MPAndroidChart 3.1's com.github.mikephil.charting.components.YAxis.
 * Not served here: MPAndroidChart is published on jitpack only, which is not reachable. Written
 * from this project's callers (the grain-drying record charts).
 */
package com.github.mikephil.charting.components;

/**
 * A vertical axis, drawn on the left of the chart.
 */
public class YAxis extends AxisBase {
}
