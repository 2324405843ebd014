/*
 * Shows one recorded work track on a Baidu map. When the screen is not in local mode, the track id
 * from the intent goes to the presenter, and queryListSucc receives the answer. The photos, videos
 * and GPS strings are parsed on a pool thread into pointBeanList, and the GPS coordinates are
 * snapped to a 0.00001° grid. Each snapped point updates the latitude/longitude bounds and a
 * per-latitude longitude range in lats/latKeys, and predictRange4 then reshapes those rows. Back
 * on the main thread, autoAdjust centres and zooms the map from the bounds, addPoint draws a
 * marker for each GPS point and drawTrackLine joins them. When the screen is opened in local mode,
 * only the presence of the path is checked and no data is requested.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ShowLargerActivity;
import com.norvovel.android.tuba40.allActivity.auction.bean.VideoBean;
import com.norvovel.android.tuba40.allActivity.mine.LookForensicVideoActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.SceneForensicsNewBean;
import com.norvovel.android.tuba40.allActivity.taskManage.AutoShowerPresenter;
import com.norvovel.android.tuba40.allActivity.taskManage.AutoShowerView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SimpleTrackPointBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SimpleTrackRangeBean;
import com.norvovel.android.tuba40.utils.ThreadPoolUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * <p>描述：自动化作业轨迹回显</p>
 */

public class GrainShowTrackActivity extends BaseActivity<AutoShowerPresenter> implements AutoShowerView {

    /**
     * Intent key for the track id, which is passed unchanged to the presenter's queryList.
     */
    private static final String EXTRA_ID = "track_show_id";
    private String bidid;

    public static final String DATA_TYPE = "d_type";
    public static final String LOCAL_PATH = "path";
    private boolean isLocal;
    private String localPath;

    /**
     * The local flag is always stored, but the path only when the flag is true; initView closes
     * the screen if the flag is true and no path arrived.
     */
    public static void start(Context context, boolean isLocal, String path, String trackId) {
        Intent intent = new Intent(context, GrainShowTrackActivity.class);
        intent.putExtra(DATA_TYPE, isLocal);
        if (isLocal) {
            intent.putExtra(LOCAL_PATH, path);
        }
        intent.putExtra(EXTRA_ID, trackId);
        context.startActivity(intent);
    }

    /**
     * Both constants are rounded to five decimals to match normalDf. calcRadian returns HALF_PI
     * itself for a vertical step, and the replenish methods test radian == HALF_PI, so the two
     * must stay the same value.
     */
    private static final double PI = 3.14159D;
    private static final double HALF_PI = 1.5708D;
    /**
     * upDf snaps raw GPS coordinates onto the grid, normalDf rounds derived values, and
     * sixNormalDf keeps six decimals; all three are created in initView.
     */
    private DecimalFormat upDf = null;
    private DecimalFormat normalDf = null;
    private DecimalFormat sixNormalDf = null;
    /**
     * onStop removes every pending callback and drops the handler; onStart and onResume create a
     * new one when it is null.
     */
    private Handler mHandler = new Handler();
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Shared by drawTrackLine and drawLine: each removes the line already held here before adding
     * its own, so only one of the two lines is on the map at a time.
     */
    private Polyline mLatPolyline;
    private Polyline mLonPolyline;
    private Polyline mDottedLine;
    /**
     * Latest response; the pool task reads its photo, video and GPS lists through this field.
     */
    private ActualBlockDiagramAutoBean abean;
    /**
     * Bundle key under which addPoint stores a point's file path on its marker and the click
     * listener reads it back.
     */
    private static final String MARK_PARA_PATH = "pt";

    /**
     * One entry per marker drawn; addPoint uses it for its duplicate check and cancelAllOverlay
     * checks its size.
     */
    private List<SimpleTrackPointBean> mPointData = new ArrayList<>();
    /**
     * Map-coordinate positions of the drawn GPS markers in drawing order; drawTrackLine joins them
     * into the track.
     */
    private List<LatLng> mPointLatLngData = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter = new AutoShowerPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.auto_show_actual_block_diagram;
    }

    /**
     * The formatters are built before requestData because the response is parsed with upDf and
     * calcRadian needs normalDf.
     */
    @Override
    public void initView() {
        setTitle();
        tv_title.setText("轨迹图");
        Intent intent = getIntent();
        // Without the extra, bidid stays null and null is what requestData sends.
        if (intent.hasExtra(EXTRA_ID)) {
            bidid = intent.getStringExtra(EXTRA_ID);
        }

        if (intent.hasExtra(DATA_TYPE)) {
            isLocal = intent.getBooleanExtra(DATA_TYPE, false);
        }
        if (isLocal) {
            if (intent.hasExtra(LOCAL_PATH)) {
                localPath = intent.getStringExtra(LOCAL_PATH);
            }
            // A local open with no path shows a toast and finishes before the map and formatters
            // are built, so nothing below runs.
            if (localPath == null) {
                showShortToast("数据错误");
                finish();
                fininshActivityAnim();
                return;
            }
        }
        initMapView();

        if (upDf == null) {
            // The pattern gives five decimals and Locale.US forces a '.' separator, so
            // StringUtils.strToDouble can read the text back. Rounding UP moves away from zero,
            // e.g. 31.2345612 becomes 31.23457.
            upDf = new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.US));
            upDf.setRoundingMode(RoundingMode.UP);
        }

        if (normalDf == null) {
            // HALF_UP rounds to the nearest fifth decimal, e.g. 1.234564 becomes 1.23456.
            normalDf = new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.US));
            normalDf.setRoundingMode(RoundingMode.HALF_UP);
        }

        if (sixNormalDf == null) {
            // Unlike the two formatters above, this one uses the device locale's symbols.
            sixNormalDf = new DecimalFormat("#.000000");
            sixNormalDf.setRoundingMode(RoundingMode.HALF_UP);
        }

        // Only the remote mode loads data; the result arrives through queryListSucc.
        if (!isLocal) {
            requestData();
        }
    }

    private void initMapView() {
        mMapView = (MapView) this.findViewById(R.id.act_actual_block_diagram_mv);
        // ViewGroup indexes shift after a removal, so the second call removes the child that was
        // originally at index 3, not index 2.
        mMapView.removeViewAt(1);
        mMapView.removeViewAt(2);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        //设置地图的类别
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // Reads the path stored by addPoint. A path ending in .jpg opens ShowLargerActivity with a
        // one-item list at position 0. Markers without extra info or with an empty path do nothing
        // here.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle extraInfo = marker.getExtraInfo();
                if (extraInfo != null) {
                    String md5 = extraInfo.getString(MARK_PARA_PATH);
                    if (!TextUtils.isEmpty(md5)) {
                        if (md5.endsWith(".jpg")) {
                            ArrayList<String> list = new ArrayList<>(1);
                            list.add(md5);
                            ShowLargerActivity.startActivity(mContext, list, 0);
                        } else if (md5.endsWith(".mp4")) {
                            SceneForensicsNewBean.RowsBean bean = new SceneForensicsNewBean.RowsBean();
                            VideoBean videoBean = new VideoBean();
                            videoBean.setMedia(md5);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("scene_forensics_rows_bean", bean);
                            startActivity(LookForensicVideoActivity.class, bundle);
                        }
                    }
                }

                return false;
            }
        });
        // With tilt and rotation locked, the map stays flat and north-up.
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);//禁止俯视
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);//禁止地图旋转

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restores the handler that onStop sets to null.
        if (mHandler == null) {
            mHandler = new Handler();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing with a null token drops every queued message and runnable, so nothing posted
        // earlier runs after the screen stops.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView needs the activity lifecycle forwarded to it; its child views are removed
        // before it is destroyed.
        if (mMapView != null) {
            mMapView.removeAllViews();
            mMapView.onDestroy();
        }
    }

    @Override
    public void showLoading(String str) {
        startProgressDialog(str);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void getUploadTokenSuc(String s) {
        //空实现
    }

    @Override
    public void trackParamsSuc(AutoTrackParamsBean autoTrackParamsBean) {
        //空实现
    }

    /**
     * Sends bidid, possibly null, to the presenter; the data is handled when the presenter calls
     * queryListSucc.
     */
    public void requestData() {
        mPresenter.queryList(bidid);
    }

    @Override
    public void queryListSucc(ActualBlockDiagramAutoBean actualBlockDiagramAutoBean) {
        // A null response is ignored and leaves the map unchanged.
        if (actualBlockDiagramAutoBean != null) {
            abean = actualBlockDiagramAutoBean;
            mPointLatLngData.clear();
            // Parsing runs on a pool thread and the drawing on the main thread; pointBeanList and
            // the range maps are never cleared, so a second successful response appends to the
            // earlier data.
            ThreadPoolUtil.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Photos and then videos are appended before the GPS points, so pointBeanList
                    // keeps that order. Their coordinates are not snapped or added to the ranges.
                    if (abean.photos != null && !abean.photos.isEmpty()) {
                        for (ActualBlockDiagramAutoBean.Photo photo : abean.photos) {
                            PointBean p = new PointBean();
                            p.type = PIC_POINT;
                            p.lat = photo.lat;
                            p.lon = photo.lng;
                            p.path = photo.fileurl;
                            pointBeanList.add(p);
                        }
                    }

                    if (abean.videos != null && !abean.videos.isEmpty()) {
                        for (ActualBlockDiagramAutoBean.Video video : abean.videos) {
                            PointBean p = new PointBean();
                            p.type = VIDEO_POINT;
                            p.lat = video.lat;
                            p.lon = video.lng;
                            p.path = video.fileurl;
                            pointBeanList.add(p);
                        }
                    }

                    // Each GPS entry is a "lat|lon" string. For example, "31.2345612|121.4567891"
                    // becomes lat 31.23457 and lon 121.45679 through upDf. Snapping makes points
                    // on the same grid row produce the same Double key in lats. Entries with fewer
                    // than two parts are skipped.
                    if (abean.gps != null && !abean.gps.isEmpty()) {
                        for (int i = 0; i < abean.gps.size(); i++) {
                            String str = abean.gps.get(i);
                            Log.i("gpsData", str);
                            String[] points = str.split("\\|");
                            if (points.length >= 2) {
                                double lat = StringUtils.strToDouble(upDf.format(StringUtils.strToDouble(points[0])));
                                double lon = StringUtils.strToDouble(upDf.format(StringUtils.strToDouble(points[1])));
                                PointBean p = new PointBean();
                                // The type is chosen by position in abean.gps, not among the
                                // accepted entries. If the first or last string is malformed, the
                                // track has no start or end point.
                                if (i == 0) {
                                    p.type = GPS_POINT_START;
                                } else if (i == abean.gps.size() - 1) {
                                    p.type = GPS_POINT_END;
                                } else {
                                    p.type = GPS_POINT;
                                }
                                p.lat = lat;
                                p.lon = lon;
                                p.path = null;

                                pointBeanList.add(p);
                                // Bounds and row ranges use the snapped GPS coordinates;
                                // conversion to map coordinates happens only when drawing.
                                handleAreaRange(lat, lon);
                            }
                        }
                        // Runs once, after every row is recorded, because it walks latKeys in
                        // sorted order.
                        predictRange4();
                    }

                    // The map is centred before any markers are added, using the range collected
                    // from the GPS points. The map is touched only on the main thread, and not once
                    // the screen is destroyed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) {
                                return;
                            }
                            autoAdjust();

                            // Markers go on first because addPoint fills mPointLatLngData, which
                            // drawTrackLine needs when it draws the track.
                            if (!pointBeanList.isEmpty()) {
                                for (PointBean p : pointBeanList) {
                                    addPoint(p);
                                }

                                drawTrackLine();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Point type codes. addPoint draws markers only for the three GPS codes and returns early for
     * photos and videos.
     */
    private static final int GPS_POINT = 0;
    private static final int PIC_POINT = 1;
    private static final int VIDEO_POINT = 2;
    private static final int GPS_POINT_START = 3;
    private static final int GPS_POINT_END = 4;

    /**
     * A parsed point in its input coordinates; path holds the file URL for photos and videos and
     * is null for GPS points.
     */
    private static class PointBean {
        double lat;
        double lon;
        int type;
        String path;
    }

    /**
     * Written on the pool thread and read on the main thread only after runOnUiThread.
     */
    private List<PointBean> pointBeanList = new ArrayList<>();

    /**
     * A group of nearby points is accepted at 10 points. Neighbours must be within 4 m, and points
     * more than 60 000 ms older than the group's newest are trimmed.
     */
    private static final int VALIDATION_COUNT = 10;
    private static final int VALIDATION_LENGTH = 4;
    private static final int MAX_NO_ACTIVE_TIME = 60 * 1000;

    /**
     * Pending groups of mutually near points, the anchor for the near-enough shortcut, the
     * accepted points, and a buffer that calcDistance reuses on every call.
     */
    private List<List<Location>> invalidLocations = new ArrayList<>();
    private Location workingAreaLocation = null;
    private List<Location> realHandleList = new ArrayList<>();
    private float[] distanceResult = new float[3];

    /**
     * Position with a time stamp in milliseconds; the copy constructor lets filterGps store its
     * own instance.
     */
    private static class Location {
        private double mLatitude = 0.0;
        private double mLongitude = 0.0;
        private long mTime = 0L;

        Location(double latitude, double longitude, long time) {
            this.mLatitude = latitude;
            this.mLongitude = longitude;
            this.mTime = time;
        }

        Location(Location location) {
            mLatitude = location.getLatitude();
            mLongitude = location.getLongitude();
            mTime = location.getTime();
        }

        public long getTime() {
            return mTime;
        }

        public double getLatitude() {
            return mLatitude;
        }

        public double getLongitude() {
            return mLongitude;
        }
    }

    /**
     * 滤波
     */
    private boolean filterGps(Location location) {
        // Returns true while the point is held back in a pending group and false once it counts as
        // accepted, either directly or as part of a group that just reached full size.
        Location loc = new Location(location);

        // 距作业区域足够近，直接作为有效点
        if (workingAreaLocation != null) {
            // calcDistance gives -1 for a zero distance, and -1 is at most 4, so a point exactly
            // on the anchor is also accepted.
            int distance = calcDistance(workingAreaLocation.getLatitude(), workingAreaLocation.getLongitude(), loc.getLatitude(), loc.getLongitude());
            if (distance <= VALIDATION_LENGTH) {
                realHandleList.add(loc);
                return false;
            }
        }

        // 容错矫正
        // 1. 相邻两点间的距离必须在VALIDATION_LENGTH以下
        if (invalidLocations.isEmpty()) {
            // The first point ever seen starts the first group and stays pending.
            List<Location> locs = new ArrayList<>(VALIDATION_COUNT);
            locs.add(loc);
            invalidLocations.add(locs);
            return true;
        }

        List<Location> checkList = null;
        List<List<Location>> discardedList = null;
        // Groups are tried in order, each from its newest point backwards. The point joins the
        // first group that has any member within 4 m. Empty groups are only collected here and
        // removed after the loop, because removing during a for-each would throw
        // ConcurrentModificationException.
        for (List<Location> locs : invalidLocations) {
            if (locs.isEmpty()) {
                if (discardedList == null) {
                    discardedList = new ArrayList<>();
                }
                discardedList.add(locs);
                continue;
            }
            int lastLocIndex = locs.size() - 1;
            for (int i = lastLocIndex; i >= 0; i--) {
                Location loc1 = locs.get(i);
                int distance = calcDistance(loc1.getLatitude(), loc1.getLongitude(), loc.getLatitude(), loc.getLongitude());
                if (distance <= VALIDATION_LENGTH) {
                    locs.add(loc);
                    checkList = locs;
                    break;
                }
            }
            if (checkList != null) {
                break;
            }
        }

        if (discardedList != null) {
            invalidLocations.removeAll(discardedList);
        }

        if (checkList != null) {
            // Once the group has 10 points, the code looks for the first point within 60 s of the
            // newest without sharing its time and drops every point before it. Example with times
            // in seconds 0,1,2,70,…,76: the point at 70 is at index 3, so three points go, seven
            // remain, and the group stays pending.
            if (checkList.size() >= VALIDATION_COUNT) {
                long referenceTime = checkList.get(checkList.size() - 1).getTime();
                int timeoutIndex = -1;
                for (Location invalidLoc : checkList) {
                    if (referenceTime - invalidLoc.getTime() <= MAX_NO_ACTIVE_TIME && referenceTime != invalidLoc.getTime()) {
                        // 找到第一个超时时间内的数据
                        timeoutIndex = checkList.indexOf(invalidLoc);
                        break;
                    }
                }
                // 删除多于数据
                if (timeoutIndex >= 0) {
                    // If no point qualifies, timeoutIndex stays -1 and nothing is trimmed.
                    checkList.subList(0, timeoutIndex).clear();
                }

                // 再判定一次基本的可用数量
                boolean valid = checkList.size() >= VALIDATION_COUNT;
                // The trimmed group must still hold 10 points; its points then move to
                // realHandleList and the group is emptied and removed.
                if (valid) {
                    realHandleList.addAll(checkList);
                    checkList.clear();
                    invalidLocations.remove(checkList);
                    return false;
                }
            }
        } else {
            // 与已有分组都不相邻，新建一组
            List<Location> locs = new ArrayList<>(VALIDATION_COUNT);
            // The point is near no existing group, so it starts a new pending one.
            locs.add(loc);
            invalidLocations.add(locs);
        }
        return true;
    }

    /**
     * 计算两点距离，单位米
     */
    private int calcDistance(double lat1, double lon1, double lat2, double lon2) {
        // distanceBetween writes metres into result[0]. The -1 preset and the > 0 test make a zero
        // distance return -1. Other values are truncated, e.g. 3.9 m gives 3.
        distanceResult[0] = -1.0f;
        android.location.Location.distanceBetween(lat1, lon1, lat2, lon2, distanceResult);
        return distanceResult[0] > 0 ? (int) distanceResult[0] : -1;
    }

    //网格基准步长（度）
    private static final double GRID_BASE = 0.00001D;
    /**
     * The minima start at the top of their ranges and the maxima at 0, so the bounds are correct
     * for positive latitudes and longitudes. With no GPS points they stay 90/0/180/0, and
     * autoAdjust centres on lat 45, lon 90.
     */
    private double mMinLat = 90;
    private double mMaxLat = 0;
    private double mMinLon = 180;
    private double mMaxLon = 0;

    /**
     * lats maps each snapped latitude to the range of longitudes seen on that row; latKeys holds
     * the same keys in ascending order for index-based walks.
     */
    private LinkedHashMap<Double, SimpleTrackRangeBean> lats = new LinkedHashMap<>();
    private List<Double> latKeys = new ArrayList<>();
    private LinkedHashMap<Double, SimpleTrackRangeBean> lons = new LinkedHashMap<>();
    private List<Double> lonKeys = new ArrayList<>();

    /**
     * Widens the global bounds and then the row for this latitude. A new row starts as (lon, lon)
     * before extend. latKeys is re-sorted after each new key so that it stays ascending.
     */
    private void handleAreaRange(double lat, double lon) {
        mMinLat = Math.min(mMinLat, lat);
        mMaxLat = Math.max(mMaxLat, lat);
        mMinLon = Math.min(mMinLon, lon);
        mMaxLon = Math.max(mMaxLon, lon);

        if (!lats.containsKey(lat)) {
            lats.put(lat, new SimpleTrackRangeBean(lon, lon));
            if (!latKeys.contains(lat)) {
                latKeys.add(lat);
                Collections.sort(latKeys);
            }
        }

        SimpleTrackRangeBean latRange = lats.get(lat);
        if (latRange != null) {
            latRange.extend(lon);
        }
    }

    /**
     * Ground area of one grid cell in square metres, set by initBaseArea and used by calcArea and
     * countAbsentArea.
     */
    private float baseArea = 0;

    /**
     * Measures one GRID_BASE step north and one east from the given point and multiplies them. A
     * non-positive distance counts as 0, which makes the whole product 0.
     */
    private void initBaseArea(double lat, double lon) {
        float[] result = new float[3];
        android.location.Location.distanceBetween(lat, lon, lat + GRID_BASE, lon, result);
        float latBase = result[0] > 0 ? result[0] : 0;

        float[] result2 = new float[3];
        android.location.Location.distanceBetween(lat, lon, lat, lon + GRID_BASE, result2);
        float lonBase = result2[0] > 0 ? result2[0] : 0;

        baseArea = latBase * lonBase;
    }

    /**
     * Walks the rows in latitude order. The first row adds its count() times baseArea, and each
     * later row adds countAbsentArea against the previous row's latitude and count. The total is
     * logged after multiplying by 3/2000.
     */
    private void calcArea() {
        if (!latKeys.isEmpty()) {
            double lastLat = 0;
            long lastTime = 0;
            double area = 0;
            for (double lat : latKeys) {
                if (!lats.containsKey(lat)) {
                    Log.i("auto_auto", "???? " + lat);
                    continue;
                }
                SimpleTrackRangeBean simpleTrackRangeBean = lats.get(lat);
                long fixedTime = simpleTrackRangeBean.count();
                if (latKeys.indexOf(lat) == 0) {
                    area += fixedTime * baseArea;
                } else {
                    area += countAbsentArea(lastLat, lat, lastTime, fixedTime);
                }

                lastLat = lat;
                lastTime = fixedTime;
            }
            Log.i("auto_auto", "area lat : " + area * 3.0D / 2000D);
        }
    }

    private void predictRange4() {
        // Splits the lower and upper longitude edges into runs. Merging repeats until a pass
        // removes nothing, and each true pass removes at least one run, so the loop ends. The
        // outline points are then built from the runs.
        findAllProtrudingPoint(latKeys, lats, latLowPpsList, latUpPpsList);
        while (mergeProtrudingPoint(latKeys, lats, latLowPpsList, latUpPpsList)) {
            ;
        }
        preparePolyline();
    }

    /**
     * Runs along the lower (minimum longitude) and upper (maximum longitude) edges of the rows.
     */
    private List<ProtrudingPoint> latLowPpsList = new ArrayList<>();
    private List<ProtrudingPoint> latUpPpsList = new ArrayList<>();
    private List<ProtrudingPoint> lonLowPpsList = new ArrayList<>();
    private List<ProtrudingPoint> lonUpPpsList = new ArrayList<>();

    /**
     * A run of rows from startIndex to endIndex, both indexes into latKeys, with radians as its
     * slope angle; -1 means not set.
     */
    private static class ProtrudingPoint {
        double radians = -1;
        int startIndex = -1;
        int endIndex = -1;

        /**
         * The first call seeds the slope and start. An equal slope continues the run, and a
         * smaller slope closes the run at i and returns true. A larger slope replaces the stored
         * slope with r2, the angle from the run's start to the current row. handleUp is the same
         * with the comparison reversed.
         */
        boolean handleLow(double r, int i, double r2) {
            if (radians < 0) {
                radians = r;
                startIndex = i;
                return false;
            }
            if (radians == r) {
                return false;
            } else {
                // 凹，切换
                if (r < radians) {
                    endIndex = i;
                    return true;
                } else {
                    radians = r2;
                    return false;
                }
            }
        }

        boolean handleUp(double r, int i, double r2) {
            if (radians < 0) {
                radians = r;
                startIndex = i;
                return false;
            }
            if (radians == r) {
                return false;
            } else {
                // 凹，切换
                if (r > radians) {
                    endIndex = i;
                    return true;
                } else {
                    radians = r2;
                    return false;
                }
            }
        }
    }

    /**
     * Needs at least two rows. Each adjacent pair gives a lower-edge and an upper-edge angle. The
     * fallback angle passed in is measured from the current run's start row. When a run closes, a
     * new one starts at the pair's first row with the pair's angle, and the last row closes
     * whatever run is open. The seeded runs have radians -1, so the first pair sets their slope.
     */
    private void findAllProtrudingPoint(List<Double> latKeys, LinkedHashMap<Double, SimpleTrackRangeBean> lats, List<ProtrudingPoint> latLowPpsList, List<ProtrudingPoint> latUpPpsList) {
        if (!latKeys.isEmpty() && latKeys.size() > 1) {
            ProtrudingPoint latLowPp = new ProtrudingPoint();
            latLowPp.startIndex = 0;
            ProtrudingPoint latUpPp = new ProtrudingPoint();
            latUpPp.startIndex = 0;
            latLowPpsList.add(latLowPp);
            latUpPpsList.add(latUpPp);
            int size = latKeys.size();
            for (int i = 1; i < size; i++) {
                double lat = latKeys.get(i);
                double lastLat = latKeys.get(i - 1);
                if (!lats.containsKey(lat) || !lats.containsKey(lastLat)) {
                    continue;
                }
                SimpleTrackRangeBean r = lats.get(lat);
                SimpleTrackRangeBean r2 = lats.get(lastLat);
                if (r == null || r2 == null) {
                    continue;
                }

                double latLowRadian = calcRadian(lastLat, r2.getLower(), lat, r.getLower());
                // For a new run, startIndex equals i - 1, so the fallback angle is the same as the
                // pair angle.
                boolean latLowBulge = latLowPp.handleLow(latLowRadian, i - 1, calcRadian(latKeys.get(latLowPp.startIndex), lats.get(latKeys.get(latLowPp.startIndex)).getLower(), lat, r.getLower()));
                if (!latLowBulge && i == size - 1) {
                    latLowPp.endIndex = i;
                }
                if (latLowBulge) {
                    latLowPp = new ProtrudingPoint();
                    latLowPp.radians = latLowRadian;
                    latLowPp.startIndex = i - 1;
                    if (i == size - 1) {
                        latLowPp.endIndex = i;
                    }
                    latLowPpsList.add(latLowPp);
                }

                double latUpRadian = calcRadian(lastLat, r2.getUpper(), lat, r.getUpper());
                boolean latUpBowl = latUpPp.handleUp(latUpRadian, i - 1, calcRadian(latKeys.get(latUpPp.startIndex), lats.get(latKeys.get(latUpPp.startIndex)).getUpper(), lat, r.getUpper()));
                if (!latUpBowl && i == size - 1) {
                    latUpPp.endIndex = i;
                }
                if (latUpBowl) {
                    latUpPp = new ProtrudingPoint();
                    latUpPp.radians = latUpRadian;
                    latUpPp.startIndex = i - 1;
                    if (i == size - 1) {
                        latUpPp.endIndex = i;
                    }
                    latUpPpsList.add(latUpPp);
                }
            }
        }
    }

    /**
     * Each run after the first is tested against the current anchor run, using the run's slope and
     * the angle from the anchor's start row to the run's end row; the test may change the anchor's
     * slope. The last run is merged into the anchor when the test passes. When the anchor closes,
     * its inner rows are filled and the runs passed over since it are queued for removal. Returns
     * true only if a run was removed.
     */
    private boolean mergeProtrudingPoint(List<Double> latKeys, LinkedHashMap<Double, SimpleTrackRangeBean> lats, List<ProtrudingPoint> latLowPpsList, List<ProtrudingPoint> latUpPpsList) {
        boolean merge = false;
        if (!latLowPpsList.isEmpty()) {
            List<ProtrudingPoint> checkList = new ArrayList<>();
            int latLowPpsSize = latLowPpsList.size();
            ProtrudingPoint lastPoint = null;
            for (ProtrudingPoint ptp : latLowPpsList) {
                if (lastPoint == null) {
                    lastPoint = ptp;
                } else {
                    double lastLat = latKeys.get(lastPoint.startIndex);
                    SimpleTrackRangeBean lastRange = lats.get(lastLat);
                    double lat = latKeys.get(ptp.endIndex);
                    SimpleTrackRangeBean range = lats.get(lat);
                    double nowLowRadian = calcRadian(lastLat, lastRange.getLower(), lat, range.getLower());
                    int flag = latLowPpsList.indexOf(ptp);

                    boolean latLowBulge = lastPoint.handleLow(ptp.radians, ptp.startIndex, nowLowRadian);
                    if (!latLowBulge && flag == latLowPpsSize - 1) {
                        //合并成功
                        lastPoint.endIndex = ptp.endIndex;
                        checkList.add(ptp);
                    }

                    // 如果当前不是最后一个点，或最后一个点合并失败就显示处理点数据
                    if (latLowBulge || flag == latLowPpsSize - 1) {
                        // 补齐数据
                        if (lastPoint.endIndex - lastPoint.startIndex >= 2) {
                            // Filling needs at least one row strictly between start and end.
                            pointBasedLowReplenish(lastPoint.radians, lastPoint.startIndex, lastRange.getLower(), lastPoint.endIndex, lats.get(latKeys.get(lastPoint.endIndex)).getLower(), latKeys, lats);
                        }
                        // 计算需要清理的数据
                        for (int i = latLowPpsList.indexOf(lastPoint) + 1; i < flag && i < latLowPpsSize; i++) {
                            checkList.add(latLowPpsList.get(i));
                        }

                        //如果是最后一个点，合并失败
                        if (flag == latLowPpsSize - 1) {
                            // The last run could not be merged, so its own inner rows are filled
                            // as well.
                            if (lastPoint.endIndex != ptp.endIndex && ptp.endIndex - ptp.startIndex >= 2) {
                                pointBasedLowReplenish(ptp.radians, ptp.startIndex, lats.get(latKeys.get(ptp.startIndex)).getLower(), ptp.endIndex, range.getLower(), latKeys, lats);
                            }
                        }
                        lastPoint = ptp;
                    }
                }
            }
            if (!checkList.isEmpty()) {
                latLowPpsList.removeAll(checkList);
                merge = true;
            }
        }

        // Same pass for the upper edge, using handleUp and pointBasedUpReplenish.
        if (!latUpPpsList.isEmpty()) {
            List<ProtrudingPoint> checkList = new ArrayList<>();
            int latUpPpsSize = latUpPpsList.size();
            ProtrudingPoint lastPoint = null;
            for (ProtrudingPoint ptp : latUpPpsList) {
                if (lastPoint == null) {
                    lastPoint = ptp;
                } else {
                    double lastLat = latKeys.get(lastPoint.startIndex);
                    SimpleTrackRangeBean lastRange = lats.get(lastLat);
                    double lat = latKeys.get(ptp.endIndex);
                    SimpleTrackRangeBean range = lats.get(lat);
                    double nowUpRadian = calcRadian(lastLat, lastRange.getUpper(), lat, range.getUpper());
                    int flag = latUpPpsList.indexOf(ptp);

                    boolean latUpBowl = lastPoint.handleUp(ptp.radians, ptp.startIndex, nowUpRadian);
                    if (!latUpBowl && flag == latUpPpsSize - 1) {
                        //合并成功
                        lastPoint.endIndex = ptp.endIndex;
                        checkList.add(ptp);
                    }

                    // 如果当前不是最后一个点，或最后一个点合并失败就显示处理点数据
                    if (latUpBowl || flag == latUpPpsSize - 1) {
                        // 补齐数据
                        if (lastPoint.endIndex - lastPoint.startIndex >= 2) {
                            pointBasedUpReplenish(lastPoint.radians, lastPoint.startIndex, lastRange.getUpper(), lastPoint.endIndex, lats.get(latKeys.get(lastPoint.endIndex)).getUpper(), latKeys, lats);
                        }
                        // 计算需要清理的数据
                        for (int i = latUpPpsList.indexOf(lastPoint) + 1; i < flag && i < latUpPpsSize; i++) {
                            checkList.add(latUpPpsList.get(i));
                        }

                        //如果是最后一个点，合并失败
                        if (flag == latUpPpsSize - 1) {
                            if (lastPoint.endIndex != ptp.endIndex && ptp.endIndex - ptp.startIndex >= 2) {
                                pointBasedUpReplenish(ptp.radians, ptp.startIndex, lats.get(latKeys.get(ptp.startIndex)).getUpper(), ptp.endIndex, range.getUpper(), latKeys, lats);
                            }
                        }
                        lastPoint = ptp;
                    }
                }
            }
            if (!checkList.isEmpty()) {
                latUpPpsList.removeAll(checkList);
                merge = true;
            }
        }

        return merge;
    }


    /**
     * Outline points in map coordinates. The minimum list runs up the lower edge and the maximum
     * list is kept in reverse order, so drawLine can join them into one loop.
     */
    List<LatLng> latLineMinPoint = new ArrayList<>();
    List<LatLng> latLineMaxPoint = new ArrayList<>();
    List<List<LatLng>> ass = new ArrayList<>();
    List<LatLng> lonLineMinPoint = new ArrayList<>();
    List<LatLng> lonLineMaxPoint = new ArrayList<>();
    List<List<LatLng>> ass2 = new ArrayList<>();

    /**
     * Adds the start of each lower run, plus the end of the last run. Upper run points are
     * inserted at index 0, so that list ends up in descending latitude. The first lower point is
     * also put in the maximum list when it is empty, so the joined loop returns to its start. None
     * of these lists is cleared first.
     */
    private void preparePolyline() {
        if (!latLowPpsList.isEmpty()) {
            for (ProtrudingPoint ptp : latLowPpsList) {
                double lat = latKeys.get(ptp.startIndex);
                double lon = lats.get(lat).getLower();
                LatLng latLng = conversionCoordinates(lat, lon);

                latLineMinPoint.add(latLng);
                if (latLineMaxPoint.isEmpty()) {
                    latLineMaxPoint.add(0, latLng);
                }

                if (latLowPpsList.indexOf(ptp) == latLowPpsList.size() - 1) {
                    double endLat = latKeys.get(ptp.endIndex);
                    SimpleTrackRangeBean endRange = lats.get(endLat);
                    latLineMinPoint.add(conversionCoordinates(endLat, endRange.getLower()));
                }
            }
        }
        if (!latUpPpsList.isEmpty()) {
            for (ProtrudingPoint ptp : latUpPpsList) {
                double lat = latKeys.get(ptp.startIndex);
                double lon = lats.get(lat).getUpper();
                LatLng latLng = conversionCoordinates(lat, lon);
                latLineMaxPoint.add(0, latLng);

                if (latUpPpsList.indexOf(ptp) == latUpPpsList.size() - 1) {
                    double endLat = latKeys.get(ptp.endIndex);
                    SimpleTrackRangeBean endRange = lats.get(endLat);
                    latLineMaxPoint.add(0, conversionCoordinates(endLat, endRange.getUpper()));
                }
            }
        }
    }


    /**
     * Both differences are rounded to five decimals, and h is positive because latKeys ascends.
     * Example: h=0.00001, v=-0.00001 gives atan(1)=0.78540. With v=+0.00001 the result is
     * 3.14159-0.785398, rounded to 2.35619. A zero v gives HALF_PI.
     */
    private double calcRadian(double lastLat, double lastValue, double lat, double value) {
        double h = StringUtils.strToDouble(normalDf.format(lat - lastLat));
        double v = StringUtils.strToDouble(normalDf.format(lastValue - value));
        double radian = 0;
        if (v == 0) {
            radian = HALF_PI;
        } else if (v > 0) {
            radian = StringUtils.strToDouble(normalDf.format(PI - Math.atan(h / v)));
        } else if (v < 0) {
            radian = StringUtils.strToDouble(normalDf.format(Math.atan(h / Math.abs(v))));
        }
        return radian;
    }

    /**
     * For each row strictly between the two ends, computes the lower-edge longitude on the
     * straight line given by radian and passes the smaller of it and the current lower to extend.
     * Example: start 30.00000/120.00010, stop 30.00004/120.00006, radian 2.35619. The row at
     * 30.00002 gets 120.00010 − 0.00002/tan(0.7854), which is 120.00008.
     */
    private void pointBasedLowReplenish(double radian, int startIndex, double lower, int stopIndex, double lower2, List<Double> latKeys, LinkedHashMap<Double, SimpleTrackRangeBean> lats) {
        double firstLat = latKeys.get(startIndex);
        double lastLat = latKeys.get(stopIndex);
        for (int i = startIndex + 1; i < stopIndex; i++) {
            double lat = latKeys.get(i);
            SimpleTrackRangeBean r = lats.get(lat);
            if (radian == HALF_PI) {
                r.extend(Math.min(r.getLower(), lower));
            } else if (radian < HALF_PI) {
                r.extend(Math.min(r.getLower(), StringUtils.strToDouble(normalDf.format(lower2 - (lastLat - lat) / Math.tan(radian)))));
            } else if (radian > HALF_PI) {
                r.extend(Math.min(r.getLower(), StringUtils.strToDouble(normalDf.format(lower - (lat - firstLat) / Math.tan(PI - radian)))));
            }
        }
    }

    /**
     * Mirror of the lower fill: the line value is compared with the current upper and the larger
     * is passed to extend. Below HALF_PI the line is measured from the start row, above it from
     * the stop row.
     */
    private void pointBasedUpReplenish(double radian, int startIndex, double upper, int stopIndex, double upper2, List<Double> latKeys, LinkedHashMap<Double, SimpleTrackRangeBean> lats) {
        double firstLat = latKeys.get(startIndex);
        double lastLat = latKeys.get(stopIndex);
        for (int i = startIndex + 1; i < stopIndex; i++) {
            double lat = latKeys.get(i);
            SimpleTrackRangeBean r = lats.get(lat);
            if (radian == HALF_PI) {
                r.extend(Math.max(r.getUpper(), upper));
            } else if (radian < HALF_PI) {
                r.extend(Math.max(r.getUpper(), StringUtils.strToDouble(normalDf.format(upper + (lat - firstLat) / Math.tan(radian)))));
            } else if (radian > HALF_PI) {
                r.extend(Math.max(r.getUpper(), StringUtils.strToDouble(normalDf.format(upper2 + (lastLat - lat) / Math.tan(PI - radian)))));
            }
        }
    }

    private double countAbsentArea(double lastLat, double lat, long lastSum, long sum) {
        // Adjacent rows exactly one grid step apart add a full row of cells.
        if (Math.round(lat * 100000) - Math.round(lastLat * 100000) == 1) {
            return sum * baseArea;
        } else {
            //小于基准的区域按照拟合梯度计算
            double sumArea = 0;
            // Latitudes are compared as integer grid steps. For example, steps 100 and 103 with
            // counts 4 and 10 give a per-step increase of (10-4)/3=2. The missing rows then add 6
            // and 8 cells, and the row itself adds 10, for 24 cells times baseArea. The division
            // is integer, so (10-4)/4 gives 1.
            long lastLatLong = Math.round(lastLat * 100000);
            long latLong = Math.round(lat * 100000);
            long lengthCount = Math.abs(latLong - lastLatLong);
            // The same step on both sides (a zero gap) is logged and counted as one row.
            if (lengthCount == 0) {
                Log.i("auto_auto", "zero count : " + lastLat + " " + lat + " " + lastSum + " " + sum);
                return sum * baseArea;
            }
            long countLenth = (sum - lastSum) / lengthCount;
            for (int i = 1; i < lengthCount; i++) {
                sumArea += (lastSum + i * countLenth) * baseArea;
            }
            sumArea += sum * baseArea;
            return sumArea;
        }
    }

    /**
     * Needs points on both edges. addAll appends the reversed upper edge to the lower list itself,
     * so every call grows that list. The result replaces whatever line mLatPolyline holds.
     */
    private void drawLine() {
        if (!latLineMinPoint.isEmpty() && !latLineMaxPoint.isEmpty()) {
            latLineMinPoint.addAll(latLineMaxPoint);
            // 边界线
            if (mLatPolyline != null) {
                mLatPolyline.remove();
                mLatPolyline = null;
            }

            //添加纬度线
            PolylineOptions latoo = new PolylineOptions()
                    .width(10)
                    .color(0xFF55B9FF)
                    .points(latLineMinPoint);//总的一条生成一条
            mLatPolyline = (Polyline) mBaiduMap.addOverlay(latoo);
            mLatPolyline.setDottedLine(false);
        }
    }

    /**
     * A single point removes the old line but draws none, because a polyline needs two points.
     */
    private void drawTrackLine() {
        if (!mPointLatLngData.isEmpty()) {
            // 边界线
            if (mLatPolyline != null) {
                mLatPolyline.remove();
                mLatPolyline = null;
            }
            if (mPointLatLngData.size() > 1) {
                //添加轨迹线
                PolylineOptions latoo = new PolylineOptions()
                        .width(10)
                        .color(0xFF55B9FF)
                        .points(mPointLatLngData);//总的一条生成一条
                mLatPolyline = (Polyline) mBaiduMap.addOverlay(latoo);
                mLatPolyline.setDottedLine(false);
            }
        }
    }

    /**
     * 将GPS坐标转换为百度坐标
     */
    private LatLng conversionCoordinates(double lat, double lon) {

        // Marks the input as raw GPS coordinates and returns it converted into the map's
        // coordinate system; a new converter is made on each call.
        CoordinateConverter converter = new CoordinateConverter();
        // 以GPS原始数据，构造LatLng类型坐标
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(lat, lon));
        return converter.convert();
    }

    /**
     * 在地图上添加轨迹点标记（仅GPS点、起点、终点）
     */
    private void addPoint(PointBean bean) {
        // Only middle GPS points are checked against markers already drawn, using the bean's
        // equals; start and end points are always drawn.
        SimpleTrackPointBean point = new SimpleTrackPointBean(bean.lat, bean.lon);
        if (bean.type == GPS_POINT && mPointData.contains(point)) {
            return;
        }
        BitmapDescriptor bitmap = null;
        LatLng latLng = conversionCoordinates(point.latitude, point.longitude);
        if (bean.type == GPS_POINT) {
            mPointLatLngData.add(latLng);
            bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_gps_icon_3);
        } else if (bean.type == GPS_POINT_START) {
            mPointLatLngData.add(latLng);
            bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.hg_ks01);
        } else if (bean.type == GPS_POINT_END) {
            mPointLatLngData.add(latLng);
            bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.hg_js01);
        } else {
            // Photo and video points end here without a marker or a track position.
            return;
        }

        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(bitmap)
                .anchor(0.5f, 0.5f);
        // A path is attached only when present; GPS points carry null, so clicking them finds no
        // extra info.
        point.marker = (Marker) mBaiduMap.addOverlay(markerOptions);
        if (bean.path != null) {
            Bundle bundle = new Bundle();
            bundle.putString(MARK_PARA_PATH, bean.path);
            point.marker.setExtraInfo(bundle);
        }
        mPointData.add(point);
    }

    /**
     * With no markers it only shows a toast. Otherwise it removes every overlay, including the
     * line, and forgets the markers; mPointLatLngData is kept.
     */
    private void cancelAllOverlay() {
        if (mPointData.size() == 0) {
            showShortToast("还没有采点");
            return;
        }
        mBaiduMap.clear();
        mPointData.clear();
    }

    // 以轨迹范围的中心定位地图，并按范围大小缩放
    private void autoAdjust() {
        // The midpoint is taken on the snapped bounds and rounded before conversion, e.g. lat
        // 31.20000..31.20010 gives 31.20005.
        LatLng latLng = conversionCoordinates(StringUtils.strToDouble(normalDf.format(mMinLat + (mMaxLat - mMinLat) / 2)), StringUtils.strToDouble(normalDf.format(mMinLon + (mMaxLon - mMinLon) / 2)));
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(getZoom()).build()));

    }

    /**
     * Measures the diagonal between the converted corners and finds the first table entry at least
     * that long. The first entry gives zoom 21. Entry i gives 21 - i plus the unused fraction of
     * that step, minus 0.2 when above 4. Example: 1000 m falls at i=4 (600..1200), giving 17 + (1
     * − 400/600) − 0.2, about 17.13. Beyond the last entry, the zoom stays 19.
     */
    private float getZoom() {
        //各缩放级别对应的距离（米）
        final float[] zoonStep = new float[]{75.00f, 150f, 300f, 600f, 1200f, 2400f, 4800f, 9600f, 19200f, 38400f, 76800f, 153600f, 307200f,
                614400f, 1228800f, 2457600f, 4915200f, 9830400f};
        float distance = (float) DistanceUtil.getDistance(conversionCoordinates(mMinLat, mMinLon), conversionCoordinates(mMaxLat, mMaxLon));
        Log.e("distance", String.valueOf(distance));
        float zoom = 19f;

        for (int i = 0; i < 18; i++) {
            final float v = zoonStep[i] - distance;
            if (v >= 0) {
                if (i == 0) {
                    zoom = (float) 21;
                } else {
                    zoom = (float) 21 - i + (1.0f - (distance - zoonStep[i - 1]) / (zoonStep[i] - zoonStep[i - 1]));
                    if (zoom > 4) {
                        zoom = zoom - 0.2f;
                    }
                    LogUtil.eSuper(String.valueOf(zoom));
                }
                break;
            }
        }

        LogUtil.eSuper(String.valueOf(zoom));
        return zoom;
    }
}
