/*
 * Stand-in for com.amap.api.maps.AMap of the AMap 3D map SDK. The served jar
 * (com.amap.api:3dmap:8.0.0) renders through native libraries that cannot load under Robolectric,
 * so this map draws no tiles. It keeps what the app gives it: markers, polylines, polygons and
 * texts (until destroyed or removed), the camera, map type, UI settings and listeners. Camera
 * changes take effect at once. The map counts as loaded once its view is attached to a window;
 * then the loaded listeners run. A tap on the map view goes to the marker listener when it hits a
 * marker, else to the click listener. A screenshot is the map view drawn into a bitmap.
 */
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AMap {

    public static final int MAP_TYPE_SATELLITE = 2;

    /** A new map shows Beijing at zoom 10, where the real SDK starts too. */
    private static final CameraPosition DEFAULT_CAMERA = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    /** How far in pixels from a marker's point a tap still hits it. */
    private static final int MARKER_TOUCH_RADIUS = 30;

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> overlays = new ArrayList<>();
    private final Map<Marker, LatLng> markerPositions = new LinkedHashMap<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = DEFAULT_CAMERA;
    private int mapType = 1;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private GestureDetector gestureDetector;
    private boolean destroyed;

    AMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only stored: this map draws no imagery, while the real one switches its tiles to the chosen
     * type.
     */
    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] marker = new Marker[1];
        marker[0] = new Marker(options, () -> {
            overlays.remove(marker[0]);
            markerPositions.remove(marker[0]);
        });
        overlays.add(marker[0]);
        markerPositions.put(marker[0], options.getPosition());
        return marker[0];
    }

    /** Adds every marker; with moveToCenter the camera then frames them all. */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> markers = new ArrayList<>();
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (MarkerOptions option : options) {
            markers.add(addMarker(option));
            bounds.include(option.getPosition());
        }
        LatLngBounds built = bounds.build();
        if (moveToCenter && built != null) {
            moveCamera(CameraUpdateFactory.newLatLngBounds(built, 0));
        }
        return markers;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        overlays.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        final Polygon[] polygon = new Polygon[1];
        polygon[0] = new Polygon(options, () -> overlays.remove(polygon[0]));
        overlays.add(polygon[0]);
        return polygon[0];
    }

    public Text addText(TextOptions options) {
        Text text = new Text(options);
        overlays.add(text);
        return text;
    }

    /**
     * Stand-in only (the real map has no such call): the markers, polylines, polygons and texts
     * now on the map, in the order added, so that tests can see what the app drew.
     */
    public List<Object> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, view.getWidth(), view.getHeight());
    }

    /** Applies the change at once; there is no animation to show. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** The listener runs once the map view is attached to a window (at once if it already is). */
    public void addOnMapLoadedListener(final OnMapLoadedListener listener) {
        view.post(() -> {
            if (!destroyed) {
                listener.onMapLoaded();
            }
        });
    }

    /**
     * Draws the map view into a new bitmap and hands it, with status 1 (fully drawn), to the
     * two-argument callback on the main thread.
     */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                    Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            listener.onMapScreenShot(bitmap, 1);
        });
    }

    /** The map view's touches: a tap hits the topmost marker in reach, else the map. */
    boolean onTouch(MotionEvent event) {
        if (destroyed) {
            return false;
        }
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    onTap(e.getX(), e.getY());
                    return true;
                }
            });
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void onTap(float x, float y) {
        int w = view.getWidth();
        int h = view.getHeight();
        Marker hit = null;
        double world = 256.0 * Math.pow(2, camera.zoom);
        double cx = MapMath.x(camera.target.longitude);
        double cy = MapMath.y(camera.target.latitude);
        for (Map.Entry<Marker, LatLng> entry : markerPositions.entrySet()) {
            LatLng p = entry.getValue();
            if (p == null) {
                continue;
            }
            double px = (MapMath.x(p.longitude) - cx) * world + w / 2.0;
            double py = (MapMath.y(p.latitude) - cy) * world + h / 2.0;
            if (Math.hypot(px - x, py - y) <= MARKER_TOUCH_RADIUS) {
                hit = entry.getKey();
            }
        }
        if (hit != null) {
            if (markerClickListener != null) {
                markerClickListener.onMarkerClick(hit);
            }
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(MapMath.fromScreen(camera.target, camera.zoom, w, h, x, y));
        }
    }

    void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        overlays.clear();
        markerPositions.clear();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }
}
