/*
 * Stand-in for com.baidu.mapapi.map.Overlay of the Baidu map SDK (not served here; native
 * libraries). Something added to a BaiduMap with addOverlay: it stays in the map's overlay list
 * until removed or the map is cleared, and carries the caller's extra Bundle. Nothing is drawn.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {

    BaiduMap map;
    private Bundle extraInfo;

    Overlay() {
    }

    /** Takes this overlay off its map. */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }
}
