/*
 * Stand-in for MPAndroidChart 3.1's com.github.mikephil.charting.components.Description.
 * Not served here: MPAndroidChart is published on jitpack only, which is not reachable. Written
 * from this project's callers (the grain-drying record charts). The project only switches it off, so this stand-in draws no description.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's description text.
 */
public class Description extends ComponentBase {
}
