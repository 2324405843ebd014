/*
 * Stand-in for MPAndroidChart 3.1's com.github.mikephil.charting.data.Entry.
 * Not served here: MPAndroidChart is published on jitpack only, which is not reachable. Written
 * from this project's callers (the grain-drying record charts).
 */
package com.github.mikephil.charting.data;

/**
 * One point of a data set.
 */
public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
