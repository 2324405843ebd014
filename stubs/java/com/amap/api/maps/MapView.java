/*
 * Stand-in for com.amap.api.maps.MapView of the AMap 3D map SDK. The served jar
 * (com.amap.api:3dmap:8.0.0) renders through native libraries that cannot load under Robolectric;
 * this is a real Android view (a FrameLayout) that layouts can hold and the app's TubaMap extends.
 * It keeps its AMap, draws no tiles, and passes its touches to the map.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final AMap map = new AMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The options are ignored here, unlike the real view, which starts its map with them.
     */
    public MapView(Context context, AMapOptions options) {
        super(context);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These four lifecycle calls do nothing here; the real ones drive the map's rendering.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Ends the map: its overlays are dropped and no callbacks follow. */
    public void onDestroy() {
        map.destroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return map.onTouch(event);
    }
}
