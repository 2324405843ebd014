/*
 * A map view that draws a vehicle's work track: one current-position marker, line segments between
 * recorded points, photo and video markers, and a JPEG screenshot of the map. Every constructor
 * runs initMap, which fetches the map controller and turns off the zoom and scale controls and the
 * rotate and tilt gestures. pointRecordList and mLastPosition are shared state: history restore
 * and live updates add to them, each new segment starts at the last stored point, and
 * zoomToSpanWithCenter reads the list to frame the camera. updateMyLocation or
 * addWorkLocationRecordListOnMap can set mLastPosition first, so that the first live segment
 * starts from it.
 */
package com.norvovel.android.tuba40.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.db.entity.WorkMediaHistory;
import com.norvovel.android.tuba40.utils.CollectionUtils;
import com.norvovel.android.tuba40.utils.ThreadPoolUtil;
import com.norvovel.android.tuba40.work.LocationConverter;
import com.norvovel.android.tuba40.work.WorkLocationRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * mapView
 * 高德地图
 */
public class TubaMap extends MapView {
    private static final String TAG = "TubaMap";

    /**
     * Controller for markers, lines and the camera; it is taken from getMap in initMap, so it is
     * set once any constructor returns.
     */
    private AMap mMapController;
    /**
     * The four icons are built from resources once per view and reused by every marker; the
     * sugarcane variant is picked when a caller passes the sugarcane flag.
     */
    private final BitmapDescriptor defaultPositionIcon = BitmapDescriptorFactory.fromResource(R.mipmap.gps_gps_icon_3); //默认位置图形标识
    private final BitmapDescriptor defaultPositionIconForSugarcane = BitmapDescriptorFactory.fromResource(R.mipmap.dty); //默认位置图形标识
    private final BitmapDescriptor defaultPhotoMarkIcon = BitmapDescriptorFactory.fromResource(R.mipmap.gps_pic_icon); //拍照标识
    private final BitmapDescriptor defaultVideoMarkIcon = BitmapDescriptorFactory.fromResource(R.mipmap.gps_video_icon); //录像标识

    /**
     * Normal tracks are drawn 8 px wide in opaque light blue, and sugarcane-mode segments use the
     * same width in opaque red.
     */
    private final int WIDTH_TRACK_LINE = 8; //轨迹线宽度，单位px
    private final int WIDTH_TRACK_LINE_FOR_SUGARCANE = 8; //轨迹线宽度，单位px
    private final int COLOR_TRACK_LINE = 0xff55b9ff; //远行轨迹颜色
    private final int COLOR_TRACK_LINE_FOR_SUGARCANE = 0xffff0000; //远行轨迹颜色
    /**
     * Set by updateMyLocation and by history restore; addWorkLocationRecordOnMap reads it only
     * when pointRecordList is empty, to start the first segment there.
     */
    private LatLng mLastPosition; //最后一次更新的位置点
    /**
     * This is the only marker that gets replaced; media markers and the markers from the sugarcane
     * methods stay on the map.
     */
    private Marker mCurrentPositionMarker;

    public TubaMap(Context context) {
        super(context);
        initMap();
    }

    public TubaMap(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initMap();
    }

    public TubaMap(Context context, AttributeSet attributeSet, int def) {
        super(context, attributeSet, def);
        initMap();
    }

    public TubaMap(Context context, AMapOptions aMapOptions) {
        super(context, aMapOptions);
        initMap();
    }

    private void initMap() {
        mMapController = getMap();
        UiSettings uiSettings = mMapController.getUiSettings();
        //不显示缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScaleControlsEnabled(false);
        //不显示logo图片
        uiSettings.setLogoBottomMargin(-100);
        // Rotate and tilt gestures are off, so the map stays flat and north-up, matching the zero
        // tilt and bearing that zoomToSpanWithCenter uses.
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
    }

    /**
     * Moves the position marker without drawing a line or touching pointRecordList; while that
     * list is empty, the camera centers on the point at zoom 19.
     */
    public void updateMyLocation(WorkLocationRecord record, boolean isSugarcaneCultivating) {
        Log.d(TAG, "updateMyLocation");
        LatLng latLng = new LatLng(record.getLatGcj(),record.getLonGcj());
        // Destroying the old marker first keeps a single position marker on the map.
        if (mCurrentPositionMarker != null) {
            mCurrentPositionMarker.destroy();
        }
        // Stored so that the next addWorkLocationRecordOnMap can begin its segment here if no
        // track points exist yet.
        mLastPosition = latLng;
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        if (!isSugarcaneCultivating) {
            markerOptions.icon(defaultPositionIcon);
        } else {
            markerOptions.icon(defaultPositionIconForSugarcane);
        }
        mCurrentPositionMarker = mMapController.addMarker(markerOptions);
        zoomToSpanWithCenter(latLng);
    }


    /**
     * 在地图上恢复历史轨迹
     * @param list
     */
    public void addWorkLocationRecordListOnMap(List<WorkLocationRecord> list) {
        long start = System.currentTimeMillis();
        Log.d(TAG,"addWOrkLocationRecordListOnMap");
        // Nothing is drawn or stored when CollectionUtils reports the list empty.
        if (CollectionUtils.isEmpty(list)) {
            Log.d(TAG, "addWOrkLocationRecordListOnMap end, no history to resume");
            return;
        }
        // A single record cannot form a line, so it is only stored as the track start and the last
        // position, and the camera does not move.
        if (list.size() == 1) {
            LatLng latLng = new LatLng(list.get(0).getLatGcj(), list.get(0).getLonGcj());
            pointRecordList.add(latLng);
            mLastPosition = latLng;
            return;
        }
        if (!CollectionUtils.isEmpty(list)){
            List<LatLng> latLngList = new ArrayList<>();
            for (WorkLocationRecord record : list) {
                latLngList.add(new LatLng(record.getLatGcj(), record.getLonGcj()));
            }
            // History is drawn as one polyline in the normal style whatever the mode; for records
            // A, B, C it draws A-B-C and leaves C as mLastPosition.
            mMapController.addPolyline(new PolylineOptions().addAll(latLngList)
                    .width(WIDTH_TRACK_LINE)
                    .color(COLOR_TRACK_LINE));
            pointRecordList.addAll(latLngList);
            mLastPosition = latLngList.get(latLngList.size()-1);
            // The camera frames the whole restored track, centered on its last point.
            zoomToSpanWithCenter(mLastPosition);
        }
        // The timing log is reached only on the multi-record path.
        long end = System.currentTimeMillis();
        Log.d(TAG, "addWOrkLocationRecordListOnMap cost " + (end - start) + " ms");

    }


    /**
     * Every track point recorded so far, in order; it only grows, its last entry starts the next
     * segment, and its contents set the camera bounds.
     */
    private final List<LatLng> pointRecordList = new ArrayList<LatLng>(); //记录所有的轨迹点
    /**
     * 正常作业更新地图marker和轨迹
     *
     * @param record
     */
    public void addWorkLocationRecordOnMap(WorkLocationRecord record, boolean isSugarcaneCultivating) {
        // Each call replaces the position marker and draws one two-point segment from the last
        // stored point to the new one, colored by mode.
        Log.d(TAG,"addWorkLocationRecordOnMap");
        LatLng latLng = new LatLng(record.getLatGcj(), record.getLonGcj());
        if (mCurrentPositionMarker != null) {
            mCurrentPositionMarker.destroy();
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        if (!isSugarcaneCultivating) {
            markerOptions.icon(defaultPositionIcon);
        } else {
            markerOptions.icon(defaultPositionIconForSugarcane);
        }
        // The new marker is stored in mCurrentPositionMarker, so the next update removes it.
        mCurrentPositionMarker = mMapController.addMarker(markerOptions);
        // After only updateMyLocation the list is empty, so mLastPosition seeds it and the first
        // live segment starts there; if both are empty, no segment is drawn.
        if (pointRecordList.isEmpty()) {
            if (mLastPosition != null) {
                pointRecordList.add(mLastPosition);
            }
        }
        if (!pointRecordList.isEmpty()) {
            if (!isSugarcaneCultivating) {
                mMapController.addPolyline(new PolylineOptions().add(pointRecordList.get(pointRecordList.size() - 1), latLng)
                        .width(WIDTH_TRACK_LINE)
                        .color(COLOR_TRACK_LINE));
            } else {
                mMapController.addPolyline(new PolylineOptions().add(pointRecordList.get(pointRecordList.size() - 1), latLng)
                        .width(WIDTH_TRACK_LINE_FOR_SUGARCANE)
                        .color(COLOR_TRACK_LINE_FOR_SUGARCANE));
            }
        }
        // The camera is framed before the new point is appended, so the bounds come from the
        // earlier points mirrored around the new point, which becomes the center.
        zoomToSpanWithCenter(latLng);
        // Appended last so that the next call's segment starts here.
        pointRecordList.add(latLng);
    }

    /**
     * 甘蔗种植模式(不正常)，更新地图
     * @param currentLocation
     * @param lastLocation
     */
    public void addWorkLocationRecordOnMapForSugarcaneInCorrect(Location currentLocation, Location lastLocation) {
        // Draws a red segment and a sugarcane-icon marker between two converted locations; the
        // marker is not stored, and pointRecordList and mLastPosition are left unchanged.
        Log.d(TAG,"addWorkLocationRecordOnMapForSugarcane");
        // Both locations are needed because the segment has two ends; if either is null, nothing
        // is drawn.
        if(currentLocation == null || lastLocation == null) {
            return;
        }
        LatLng mLatLngNow = LocationConverter.convertGpsToLatLng(currentLocation);
        LatLng mLatLngLast = LocationConverter.convertGpsToLatLng(lastLocation);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(mLatLngNow);
        markerOptions.icon(defaultPositionIconForSugarcane);
        mMapController.addMarker(markerOptions);
        mMapController.addPolyline(new PolylineOptions().add(mLatLngLast, mLatLngNow)
                .width(WIDTH_TRACK_LINE_FOR_SUGARCANE)
                .color(COLOR_TRACK_LINE_FOR_SUGARCANE));
        zoomToSpanWithCenter(mLatLngNow);
    }

    /**
     * 甘蔗种植模式(正常)，更新地图
     * @param currentLocation
     * @param lastLocation
     */
    public void addWorkLocationRecordOnMapForSugarcaneCorrect(Location currentLocation, Location lastLocation) {
        // Same steps as the method above, but with the default icon and the blue normal line
        // style.
        Log.d(TAG,"addWorkLocationRecordOnMapForSugarcane");
        if(currentLocation == null || lastLocation == null) {
            return;
        }
        LatLng mLatLngNow = LocationConverter.convertGpsToLatLng(currentLocation);
        LatLng mLatLngLast = LocationConverter.convertGpsToLatLng(lastLocation);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(mLatLngNow);
        markerOptions.icon(defaultPositionIcon);
        mMapController.addMarker(markerOptions);
        mMapController.addPolyline(new PolylineOptions().add( mLatLngLast, mLatLngNow)
                .width(WIDTH_TRACK_LINE)
                .color(COLOR_TRACK_LINE));
        zoomToSpanWithCenter(mLatLngNow);
    }

    /**
     * PIC gets the photo icon and any other type gets the video icon; the marker is not tracked by
     * this view.
     */
    public void addMediaMarkIconOnMap(WorkMediaHistory.MediaType type, WorkLocationRecord record) {
        Log.d(TAG, "addMediaMarkIconOnMap");
        LatLng latLng = new LatLng(record.getLatGcj(), record.getLonGcj());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(type == WorkMediaHistory.MediaType.PIC ? defaultPhotoMarkIcon : defaultVideoMarkIcon);
        mMapController.addMarker(markerOptions);
    }

    /**
     * Builds every media marker first and adds them in one batch; false keeps the camera from
     * moving to the markers.
     */
    public void addMediaMarkIconListOnMap(List<WorkMediaHistory> list) {
        Log.d(TAG, "addMediaMarkIconListOnMap");
        ArrayList<MarkerOptions> options = new ArrayList<>();
        for (WorkMediaHistory item : list) {
            LatLng latLng = new LatLng(item.lat_gcj02, item.lon_gcj02);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            // Here mediaType is held as an int, so it is compared with the PIC type code rather
            // than with the enum.
            markerOptions.icon(item.mediaType == WorkMediaHistory.MediaType.PIC.getType()? defaultPhotoMarkIcon : defaultVideoMarkIcon);
            options.add(markerOptions);
        }
        mMapController.addMarkers(options, false);
    }


    /**
     * 根据动态位置移动地图中心点
     *
     * @param latLng
     */
    private void zoomToSpanWithCenter(LatLng latLng) {
        // With no track points there is nothing to fit, so the camera centers on the point at zoom
        // 19 with no tilt or bearing.
        if (pointRecordList.isEmpty()) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(latLng, 19, 0, 0)
            );
            mMapController.animateCamera(cameraUpdate);
            return;
        }
        // Otherwise the camera fits the mirrored bounds with 50 px padding, which keeps latLng at
        // the center.
        LatLngBounds latLngBounds = getLatLngBounds(latLng, pointRecordList);
        mMapController.animateCamera(CameraUpdateFactory.newLatLngBounds(
                latLngBounds, 50));
    }

    /**
     * Includes each point and its reflection through center, so the box is symmetric around
     * center; for example, center (10, 20) and point (11, 22) add (9, 18), giving latitudes 9 to
     * 11 and longitudes 18 to 22, centered on (10, 20).
     */
    private LatLngBounds getLatLngBounds(LatLng center, List<LatLng> list) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (center != null) {
            for (int i = 0; i < list.size(); i++) {
                LatLng p = list.get(i);
                LatLng newP = new LatLng(center.latitude * 2 - p.latitude, center.longitude * 2 - p.longitude);
                builder.include(p);
                builder.include(newP);
            }
        }
        return builder.build();
    }

    /**
     * The screenshot request is started from a pool thread; the listener gets a file path on
     * success, or null when no bitmap arrives or the file ends up missing or empty.
     */
    public void captureMapScreenShot(final OnMapScreenShotCaptureListener listener) {
        ThreadPoolUtil.getInstance().execute(() ->
                mMapController.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap mapBitmap, int status) {
                if(mapBitmap == null) {
                    listener.onMapCaptured(null);
                    return;
                }
                // The file is named by the current milliseconds in the public Pictures directory;
                // quality 30 keeps the JPEG small.
                File file = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).getAbsolutePath(), System.currentTimeMillis() + ".jpeg");
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    mapBitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos);
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // This runs whether or not writing threw, so the listener is called once per
                    // bitmap; any non-empty file, even a partly written one, counts as success.
                    if (file.exists() && file.length() > 0) {
                        Log.d(TAG, "地图截图成功");
                        listener.onMapCaptured(file.getAbsolutePath());
                    } else {
                        listener.onMapCaptured(null);
                    }
                }
            }

            // Only the two-argument callback reports to the listener.
            @Override
            public void onMapScreenShot(Bitmap bitmap) {

            }
        }));
    }

    /**
     * localPath is the absolute path of the saved JPEG, or null on failure.
     */
    public interface OnMapScreenShotCaptureListener {
        void onMapCaptured(String localPath);
    }
}
