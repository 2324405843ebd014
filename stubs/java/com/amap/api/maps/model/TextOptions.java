/*
 * Stand-in for com.amap.api.maps.model.TextOptions of the AMap 3D map SDK (served jar has native
 * libraries that cannot load under Robolectric; see LatLng). Describes a Text label on the map.
 */
package com.amap.api.maps.model;

public final class TextOptions {

    LatLng position;
    String text;
    private int fontColor;
    private int fontSize;
    private int backgroundColor;

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public TextOptions fontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public TextOptions fontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions backgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }
}
