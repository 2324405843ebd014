/*
 * Stand-in for com.baidu.mapapi.map.Stroke of the Baidu map SDK (not served here; native
 * libraries). An outline: width in pixels and colour.
 */
package com.baidu.mapapi.map;

public final class Stroke {

    public final int strokeWidth;
    public final int color;

    public Stroke(int strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }
}
