/*
 * Stand-in for com.baidu.mapapi.map.OverlayOptions of the Baidu map SDK (not served here; native
 * libraries). The description of an overlay; BaiduMap.addOverlay turns it into the overlay.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class OverlayOptions {

    Bundle extraInfo;

    /** The overlay these options describe. */
    abstract Overlay createOverlay();

    Overlay withExtraInfo(Overlay overlay) {
        overlay.setExtraInfo(extraInfo);
        return overlay;
    }
}
