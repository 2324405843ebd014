/*
 * Part of the stand-in for the Baidu map SDK (not served here; its renderer is native and cannot
 * run under Robolectric): the view behind MapView and TextureMapView. A plain FrameLayout that
 * holds its BaiduMap and, like the real view, four children in this order: the map surface, the
 * logo, the zoom controls and the scale bar (the app removes some of them by index). It draws no
 * tiles; its touches go to the map.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import android.widget.FrameLayout;

abstract class BaseMapView extends FrameLayout {

    private final BaiduMap map;
    private final View zoomControls;

    BaseMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new View(context), new LayoutParams(0, 0));
        zoomControls = new View(context);
        addView(zoomControls, new LayoutParams(0, 0));
        addView(new View(context), new LayoutParams(0, 0));
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Empty here; in the SDK, onResume and onPause resume and pause the native map rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /** Ends the map: overlays are dropped and no callbacks follow. */
    public void onDestroy() {
        map.destroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return map.onTouch(event);
    }
}
