/*
 * Stand-in for MPAndroidChart 3.1's com.github.mikephil.charting.components.Legend.
 * Not served here: MPAndroidChart is published on jitpack only, which is not reachable. Written
 * from this project's callers (the grain-drying record charts). The project only switches it off, so this stand-in draws no legend.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's legend.
 */
public class Legend extends ComponentBase {
}
