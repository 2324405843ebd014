/*
 * Stand-in for com.baidu.mapapi.map.BaiduMap of the Baidu map SDK. The SDK is not served by any
 * registry here and renders through native libraries that cannot load under Robolectric, so this
 * map draws no tiles. It keeps what the app gives it: its overlays (until removed or cleared), the
 * camera (centre, zoom, tilt), map type, UI settings, "my location" layer and listeners.
 * Camera changes from setMapStatus/animateMapStatus take effect at once and are reported to the
 * status listener (start, change, finish) on the main thread afterwards. Touches on the map view
 * are reported as the real map does: every event to the touch listener, a drag pans the camera,
 * a tap on a marker goes to the marker listener, any other tap to the click listener, a double tap
 * to the double-click listener. A snapshot is the map view drawn into a bitmap.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    /** A new map shows Beijing at zoom 12, where the real SDK starts too. */
    private static final LatLng DEFAULT_TARGET = new LatLng(39.914935, 116.403119);
    private static final float DEFAULT_ZOOM = 12f;
    /** How far in pixels from a marker's point a tap still hits it. */
    private static final int MARKER_TOUCH_RADIUS = 30;

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus mapStatus = new MapStatus(DEFAULT_TARGET, DEFAULT_ZOOM, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    private OnMapStatusChangeListener mapStatusChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapDoubleClickListener mapDoubleClickListener;
    private OnMapTouchListener mapTouchListener;
    private GestureDetector gestureDetector;
    private boolean dragging;
    private boolean destroyed;

    BaiduMap(View view) {
        this.view = view;
    }

    /** Adds the overlay the options describe; it stays until removed or the map is cleared. */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    /** Removes every overlay. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
    }

    /**
     * Stand-in only (the real map has no such call): the overlays now on the map, in the order
     * added, so that tests can see what the app drew.
     */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /** The area the map view shows now. */
    public LatLngBounds getMapStatusLimit() {
        int w = view.getWidth();
        int h = view.getHeight();
        return new LatLngBounds.Builder()
                .include(MapMath.fromScreen(mapStatus, w, h, 0, 0))
                .include(MapMath.fromScreen(mapStatus, w, h, w, h))
                .build();
    }

    /** Pixel to map point conversion for the current camera and view size. */
    public Projection getProjection() {
        return new Projection(mapStatus, view.getWidth(), view.getHeight());
    }

    public void setMapStatus(MapStatusUpdate update) {
        moveCamera(update);
    }

    /** Applies the change at once; there is no animation to show. */
    public void animateMapStatus(MapStatusUpdate update) {
        moveCamera(update);
    }

    private void moveCamera(MapStatusUpdate update) {
        mapStatus = update.apply(mapStatus, view.getWidth(), view.getHeight());
        final MapStatus status = mapStatus;
        handler.post(() -> {
            OnMapStatusChangeListener listener = mapStatusChangeListener;
            if (destroyed || listener == null) {
                return;
            }
            listener.onMapStatusChangeStart(status);
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        });
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mapStatusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapDoubleClickListener(OnMapDoubleClickListener listener) {
        mapDoubleClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    /**
     * The map's approval number for display. The stand-in shows no licensed map data, so it has
     * none and answers an empty string.
     */
    public String getMapApprovalNumber() {
        return "";
    }

    /**
     * Draws the given part of the map view (the whole view when rect is null or empty) into a new
     * bitmap and hands it to the callback on the main thread.
     */
    public void snapshotScope(Rect rect, final SnapshotReadyCallback callback) {
        final Rect area = rect == null || rect.isEmpty()
                ? new Rect(0, 0, view.getWidth(), view.getHeight()) : new Rect(rect);
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, area.width()), Math.max(1, area.height()),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.translate(-area.left, -area.top);
            view.draw(canvas);
            callback.onSnapshotReady(bitmap);
        });
    }

    /** The map view's touches, handled as the real map handles gestures. */
    boolean onTouch(MotionEvent event) {
        if (destroyed) {
            return false;
        }
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(view.getContext(), new Gestures());
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            dragging = false;
            if (mapStatusChangeListener != null) {
                mapStatusChangeListener.onMapStatusChangeFinish(mapStatus);
            }
        }
        return true;
    }

    void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        clear();
    }

    private LatLng pointAt(MotionEvent event) {
        return MapMath.fromScreen(mapStatus, view.getWidth(), view.getHeight(), event.getX(), event.getY());
    }

    /** The topmost marker within reach of the touch, or null. */
    private Marker markerAt(MotionEvent event) {
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (overlay instanceof Marker && ((Marker) overlay).position != null) {
                double[] p = MapMath.toScreen(mapStatus, view.getWidth(), view.getHeight(),
                        ((Marker) overlay).position);
                if (Math.hypot(p[0] - event.getX(), p[1] - event.getY()) <= MARKER_TOUCH_RADIUS) {
                    return (Marker) overlay;
                }
            }
        }
        return null;
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            int w = view.getWidth();
            int h = view.getHeight();
            LatLng target = MapMath.fromScreen(mapStatus, w, h, w / 2.0 + distanceX, h / 2.0 + distanceY);
            mapStatus = new MapStatus(target, mapStatus.zoom, mapStatus.overlook);
            if (mapStatusChangeListener != null) {
                if (!dragging) {
                    mapStatusChangeListener.onMapStatusChangeStart(mapStatus);
                }
                mapStatusChangeListener.onMapStatusChange(mapStatus);
            }
            dragging = true;
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Marker marker = markerAt(e);
            if (marker != null && markerClickListener != null) {
                markerClickListener.onMarkerClick(marker);
            } else if (mapClickListener != null) {
                mapClickListener.onMapClick(pointAt(e));
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (mapDoubleClickListener != null) {
                mapDoubleClickListener.onMapDoubleClick(pointAt(e));
            }
            return true;
        }
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMapDoubleClickListener {
        void onMapDoubleClick(LatLng point);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}
