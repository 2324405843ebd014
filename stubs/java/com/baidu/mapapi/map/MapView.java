/*
 * Stand-in for com.baidu.mapapi.map.MapView of the Baidu map SDK. The SDK is not served here and
 * renders through native libraries that cannot load under Robolectric; this is a real Android
 * view (a FrameLayout, see BaseMapView) that layouts can hold, keeps its BaiduMap and draws no
 * tiles.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class MapView extends BaseMapView {

    public MapView(Context context) {
        super(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
