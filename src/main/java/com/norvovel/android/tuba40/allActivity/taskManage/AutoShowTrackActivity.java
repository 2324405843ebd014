/*
 * Shows a recorded work plot on a Baidu map. The presenter delivers an ActualBlockDiagramAutoBean
 * through queryListSucc, and a pool thread turns its photos, videos and "|"-separated gps strings
 * into PointBean entries. The same thread builds per-latitude longitude ranges from the gps points
 * and smooths their lower and upper edges with the protruding-point passes. The main thread then
 * centres and zooms the camera and draws markers and lines. An empty or "0" calcType gives a thin
 * path with a dotted closing segment; any other value gives a thick track with red runs over
 * points marked incorrect. Markers that carry a file path open an image or video viewer when
 * tapped.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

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
import com.baidu.mapapi.map.OverlayOptions;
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
import com.norvovel.android.tuba40.allActivity.mine.LookForensicVideoActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.SceneForensicsNewBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.FormulaMode;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SimpleTrackPointBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SimpleTrackRangeBean;
import com.norvovel.android.tuba40.utils.ThreadPoolUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements AutoShowerView so the presenter created in initPresenter can report loading state,
 * error messages and query results back to this screen.
 */
public class AutoShowTrackActivity extends BaseActivity<AutoShowerPresenter> implements AutoShowerView {

    /**
     * Intent key for the bid id that requestData passes to the presenter's queryList when no local
     * work history id is set.
     */
    private static final String EXTRA_ID = "track_show_id";

    private final static int MAX_NO_ACTIVE_TIME = 60 * 1000;
    private final static int VALIDATION_LENGTH = 4;
    private final static int VALIDATION_COUNT = 10;
    /**
     * Intent key written only by startForLocalHistory; a positive value read under it makes
     * requestData query the local work history instead of the bid id.
     */
    private final static String KEY_WORK_HISTORY_ID = "key_work_history_id";
    private MapView mMapView;
    /**
     * mLatPolyline holds the blue track line so drawTrackLine can remove the old one before adding
     * a new one; mLatPolylineRed holds only the red line of the run being drawn.
     */
    private Polyline mLatPolyline, mLatPolylineRed;
    private Polyline mLonPolyline, mLonPolylineRed;
    /**
     * Map-converted coordinates of the gps points accepted by addPoint, in arrival order; this is
     * the point list of the blue track polyline.
     */
    private List<LatLng> mPointLatLngData = new ArrayList<>();
    /**
     * Map-converted coordinates of the current red run only; the red-run loop clears it before
     * each run, so each red polyline covers one run.
     */
    private List<LatLng> mPointLatLngDataRed = new ArrayList<>();
    private BaiduMap mBaiduMap;
    /**
     * upDf rounds away from zero to five decimals and is applied to incoming gps coordinates,
     * while normalDf rounds half up to five decimals for the geometry steps. Both use US symbols
     * so the output always has a '.' separator for strToDouble to read back. For example,
     * 30.123451 gives 30.12346 through upDf and 30.12345 through normalDf.
     */
    private DecimalFormat upDf = null, normalDf = null, sixNormalDf = null;
    /**
     * Latest result from the presenter; the parsing thread reads its lists and addPoints later
     * reads its calcType.
     */
    private ActualBlockDiagramAutoBean abean;
    /**
     * One SimpleTrackPointBean per marker drawn by addPoint; a gps point is skipped when contains
     * finds an equal entry here.
     */
    private List<SimpleTrackPointBean> mPointData = new ArrayList<>();
    /**
     * Entries for the red run being drawn; cleared with mPointDataRed's coordinate list at the
     * start of each run, so duplicates are only skipped within one run.
     */
    private List<SimpleTrackPointBean> mPointDataRed = new ArrayList<>();
    /**
     * Filled in a fixed order of all photos, then all videos, then all gps points, and both
     * drawing modes walk it in that order.
     */
    private List<PointBean> pointBeanList = new ArrayList<>();
    /**
     * Reused output buffer for android.location.Location.distanceBetween, whose first slot
     * receives the distance in metres.
     */
    private float[] arr = new float[3];
    /**
     * 是否是打开的本地文件
     */
    private boolean isLocal;

    /**
     * Path handed over under LOCAL_PATH; a local open without it makes initView show an error
     * toast and close the screen.
     */
    private String localPath;
    private long localWorkHistoryId;
    private String bidid;
    public static final String DATA_TYPE = "d_type";
    public static final String LOCAL_PATH = "path";

    /**
     * Puts the local flag and the bid id into the intent, and the path only when isLocal is true.
     * A local start with a null path is turned away by initView.
     */
    public static void start(Context context, boolean isLocal, String localPath, String bidid) {
        Intent intent = new Intent(context, AutoShowTrackActivity.class);
        intent.putExtra(DATA_TYPE, isLocal);
        if (isLocal) {
            intent.putExtra(LOCAL_PATH, localPath);
        }
        intent.putExtra(EXTRA_ID, bidid);
        context.startActivity(intent);
    }

    /**
     * A zero id returns without starting anything. No DATA_TYPE is put, so isLocal stays false in
     * initView and requestData is called, which routes to the local history query because the id
     * is positive.
     */
    public static void startForLocalHistory(Context context, long localWorkHistoryId) {
        if (localWorkHistoryId == 0L) {
            return;
        }

        Intent intent = new Intent(context, AutoShowTrackActivity.class);
        intent.putExtra(KEY_WORK_HISTORY_ID, localWorkHistoryId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.auto_show_actual_block_diagram;
    }

    @Override
    public void initPresenter() {
        mPresenter = new AutoShowerPresenter(this);
    }

    @Override
    public void initView() {
        // Each extra is read only when present, so a missing one leaves its field at the default
        // (null, false or 0).
        setTitle();
        tv_title.setText("实际地块图");
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_ID)) {
            bidid = intent.getStringExtra(EXTRA_ID);
        }
        if (intent.hasExtra(DATA_TYPE)) {
            isLocal = intent.getBooleanExtra(DATA_TYPE, false);
        }
        if (intent.hasExtra(KEY_WORK_HISTORY_ID)) {
            localWorkHistoryId = intent.getLongExtra(KEY_WORK_HISTORY_ID, 0L);
        }

        if (isLocal) {
            if (intent.hasExtra(LOCAL_PATH)) {
                localPath = intent.getStringExtra(LOCAL_PATH);
            }
            // finish is followed by the exit animation and an early return, so no map is set up
            // and no request is made for a broken local open.
            if (localPath == null) {
                showShortToast("数据错误");
                this.finish();
                this.fininshActivityAnim();
                return;
            }
        }

        // The map must exist before any result arrives, because queryListSucc draws on mBaiduMap
        // from its main-thread step.
        initMapView();

        // The formatters are built before requestData so they are ready when the presenter hands
        // back a result for parsing; the null checks keep an existing formatter if initView runs
        // again.
        if (upDf == null) {
            upDf = new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.US));
            upDf.setRoundingMode(RoundingMode.UP);
        }
        if (normalDf == null) {
            normalDf = new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.US));
            normalDf.setRoundingMode(RoundingMode.HALF_UP);
        }
        if (sixNormalDf == null) {
            // This one keeps the default locale, unlike the two formatters above.
            sixNormalDf = new DecimalFormat("#.000000");
            sixNormalDf.setRoundingMode(RoundingMode.HALF_UP);
        }

        if (!isLocal) {
            // In local mode nothing is requested here, so the map stays empty unless data is fed
            // in another way.
            requestData();
        }
    }

    /**
     * Finds the MapView, strips two of its child views, hides the zoom buttons and fixes the map
     * to the normal type. It also installs the marker tap handler and turns off the overlook and
     * rotate gestures. The second removeViewAt runs after the first has shifted the children down,
     * so it removes the view that was originally at index 3.
     */
    private void initMapView() {
        mMapView = (MapView) findViewById(R.id.act_actual_block_diagram_mv);
        mMapView.removeViewAt(1);
        mMapView.removeViewAt(2);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();

        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        //监听mark点的点击事件
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle extraInfo = marker.getExtraInfo();
                if (extraInfo != null) {
                    String path = extraInfo.getString(MARK_PARA_PATH);
                    if (!TextUtils.isEmpty(path)) {
                        if (path.endsWith(".jpg")) {
                            // The image viewer takes a list and a start index, so the single path
                            // is wrapped in a one-item list opened at index 0.
                            ArrayList<String> picList = new ArrayList<>(1);
                            picList.add(path);
                            ShowLargerActivity.startActivity(mContext, picList, 0);
                        } else if (path.endsWith(".mp4")) {
                            // The video screen expects a RowsBean under
                            // "scene_forensics_rows_bean", so the URL is nested as RowsBean, then
                            // VideoBean, then MediaBean, and the other fields keep their defaults.
                            SceneForensicsNewBean.RowsBean bean = new SceneForensicsNewBean.RowsBean();
                            SceneForensicsNewBean.RowsBean.VideoBean videoBean = new SceneForensicsNewBean.RowsBean.VideoBean();
                            SceneForensicsNewBean.RowsBean.BeforeBean.MediaBean mediaBean = new SceneForensicsNewBean.RowsBean.BeforeBean.MediaBean();
                            mediaBean.setUrl(path);
                            videoBean.setMedia(mediaBean);
                            bean.setVideo(videoBean);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("scene_forensics_rows_bean", bean);
                            startActivity(LookForensicVideoActivity.class, bundle);
                        }
                    }
                }
                return false;
            }
        });

        //禁用手势旋转
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStop sets the handler to null, so onStart and onResume create a new one before it can
        // be used again.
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
        if (mHandler != null) {
            // A null token removes every pending callback and message on this handler before the
            // field is cleared.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            // The map's child views are removed first, and then the MapView's own onDestroy is
            // called to match the onResume and onPause calls above.
            mMapView.removeAllViews();
            mMapView.onDestroy();
        }
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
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
    public void getUploadTokenSuc(String uploadToken) {

    }

    @Override
    public void trackParamsSuc(AutoTrackParamsBean autoTrackParamsBean) {

    }


    /**
     * Chooses the source by the local work history id alone: a positive id uses
     * queryLocalWorkHistoryBlockBean and anything else uses queryList with bidid, which may be
     * null.
     */
    public void requestData() {
        if (isLocalWorkHistory()) {
            mPresenter.queryLocalWorkHistoryBlockBean(localWorkHistoryId);
        } else {
            mPresenter.queryList(bidid);
        }
    }

    private boolean isLocalWorkHistory() {
        return localWorkHistoryId > 0L;
    }

    /**
     * A null result is ignored, and the previous abean and drawings stay as they were.
     */
    @Override
    public void queryListSucc(ActualBlockDiagramAutoBean abean) {
        if (abean != null) {
            this.abean = abean;

            // Parsing runs on a pool thread and the overlay work on the main thread. pointBeanList
            // and the range maps are filled here, so a second queryListSucc would append to the
            // same collections.
            ThreadPoolUtil.getInstance().execute(new Runnable() {
                @Override
                public void run() {

                    // Each photo becomes a PIC_POINT that keeps its URL and capture angle;
                    // addPoints later uses the angle to turn the direction marker.
                    if (AutoShowTrackActivity.this.abean.photos != null && !AutoShowTrackActivity.this.abean.photos.isEmpty()) {
                        for (ActualBlockDiagramAutoBean.Photo photo : AutoShowTrackActivity.this.abean.photos) {
                            PointBean pb = new PointBean();
                            pb.type = PIC_POINT;
                            pb.lat = photo.lat;
                            pb.lon = photo.lng;
                            pb.path = photo.fileurl;
                            pb.angle = photo.angle;
                            pointBeanList.add(pb);
                        }
                    }
                    // Videos become VIDEO_POINT entries with a URL but no angle, so their angle
                    // field stays 0.
                    if (AutoShowTrackActivity.this.abean.videos != null && !AutoShowTrackActivity.this.abean.videos.isEmpty()) {
                        for (ActualBlockDiagramAutoBean.Video video : AutoShowTrackActivity.this.abean.videos) {
                            PointBean pb = new PointBean();
                            pb.type = VIDEO_POINT;
                            pb.lat = video.lat;
                            pb.lon = video.lng;
                            pb.path = video.fileurl;
                            pointBeanList.add(pb);
                        }
                    }

                    // Each gps string is split on "|": field 0 is latitude, field 1 is longitude,
                    // and a seventh field equal to "0" marks the point incorrect. Strings with
                    // fewer than two fields are dropped. For example, "30.123451|120.5|a|b|c|d|0"
                    // becomes lat 30.12346 and lon 120.5 with isCorrect false.
                    if (AutoShowTrackActivity.this.abean.gps != null && !AutoShowTrackActivity.this.abean.gps.isEmpty()) {
                        for (String item : AutoShowTrackActivity.this.abean.gps) {
                            String[] itemArr = item.split("\\|");
                            if (itemArr.length >= 2) {
                                // Rounding up to five decimals puts nearby readings onto the same
                                // latitude key, so they share one range row in handleAreaRange.
                                double lat = StringUtils.strToDouble(upDf.format(StringUtils.strToDouble(itemArr[0])));
                                double lon = StringUtils.strToDouble(upDf.format(StringUtils.strToDouble(itemArr[1])));
                                PointBean pb = new PointBean();
                                pb.type = GPS_POINT;
                                pb.lat = lat;
                                pb.lon = lon;
                                pb.path = null;
                                if (itemArr.length > 6 && "0".equals(itemArr[6])) {
                                    pb.isCorrect = false;
                                }
                                pointBeanList.add(pb);

                                // Only gps points feed the bounding box and the latitude ranges;
                                // photos and videos never change the camera or the outline.
                                handleAreaRange(lat, lon);
                            }
                        }
                        // Runs once, after every gps point has been added, because the smoothing
                        // passes need the full sorted latKeys list.
                        predictRange4();
                    }

                    // The camera is centred even with no gps data. In that case the min/max fields
                    // keep their starting values (90/0, 180/0). The map is touched only on the main
                    // thread, and not once the screen is destroyed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) {
                                return;
                            }
                            autoAdjust();

                            // Empty or "0" calcType draws the plain path with the closing dotted
                            // line; any other value draws the track plus red runs. Integer.valueOf
                            // throws NumberFormatException on a non-numeric calcType.
                            if (StringUtils.isEmpty(AutoShowTrackActivity.this.abean.calcType) || Integer.valueOf(AutoShowTrackActivity.this.abean.calcType) == 0) {
                                // addPoints adds every gps coordinate to points and draws markers
                                // for all three kinds; drawBaiduMap then joins the gps coordinates
                                // once the loop is done.
                                for (PointBean bean : pointBeanList) {
                                    addPoints(bean);
                                }
                                drawBaiduMap();
                            } else {
                                if (!StringUtils.isEmpty(AutoShowTrackActivity.this.abean.calcType) && Integer.valueOf(AutoShowTrackActivity.this.abean.calcType) != 0) {
                                    // All markers and the blue track come first, and the red runs
                                    // are drawn over them afterwards. For isCorrect values [T, F,
                                    // F, T, F], the loop draws one red line over indices 1 and 2,
                                    // then moves on to index 4.
                                    for (PointBean bean : pointBeanList) {
                                        addPoint(bean);
                                    }
                                    drawTrackLine();

                                    // This loop walks the points and collects each run of points
                                    // with isCorrect false into a red line; a run ends at the next
                                    // correct point. Setting i = j skips past the points already
                                    // consumed.
                                    for (int i = 0; i < pointBeanList.size(); i++) {
                                        PointBean pointBean = pointBeanList.get(i);

                                        if (!pointBean.isCorrect) {
                                            // Each red run restarts its point lists, and the
                                            // previous run's red polyline is let go so that it
                                            // stays drawn.
                                            mPointDataRed.clear();
                                            mPointLatLngDataRed.clear();
                                            mLatPolylineRed = null;

                                            // A run is cut either at the first correct point or at
                                            // the end of the list. A run of a single point adds
                                            // its red marker, but drawTrackLineRed draws no line
                                            // for it because it needs at least two points.
                                            for (int j = i; j < pointBeanList.size(); j++) {
                                                if (!pointBeanList.get(j).isCorrect) {
                                                    PointBean pointBeanJ = pointBeanList.get(j);
                                                    addPointRed(pointBeanJ);

                                                    if (j == pointBeanList.size() - 1) {
                                                        drawTrackLineRed();
                                                        i = j;
                                                        break;
                                                    }
                                                } else {
                                                    drawTrackLineRed();
                                                    i = j;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Type codes stored in PointBean.type; each drawing method returns early for any other value.
     */
    private final static int GPS_POINT = 0;
    private final static int PIC_POINT = 1;
    private final static int VIDEO_POINT = 2;

    private List<List<Location>> invalidLocations = new ArrayList<>();
    private Location workingAreaLocation = null;
    private List<Location> realHandleList = new ArrayList<>();

    private boolean filterGps(Location location) {

        location = new Location(location);

        if (workingAreaLocation != null) {
            int distance = calcDistance(workingAreaLocation.getLatitude(), workingAreaLocation.getLongitude(), location.getLatitude(), location.getLongitude());
            if (distance <= VALIDATION_LENGTH) {
                realHandleList.add(location);
                return false;
            }
        }

        if (invalidLocations.isEmpty()) {
            List<Location> empty = new ArrayList<>(VALIDATION_COUNT);
            empty.add(location);
            invalidLocations.add(empty);
            return true;
        }

        List<Location> includeList = null;
        List<List<Location>> emptyList = null;

        for (List<Location> locationList : invalidLocations) {
            if (locationList.isEmpty()) {
                if (emptyList == null) {
                    emptyList = new ArrayList<>();
                }
                emptyList.add(locationList);
            } else {
                boolean isInclude = false;
                for (int i = locationList.size() - 1; i >= 0; i--) {
                    Location l = locationList.get(i);
                    int distance = calcDistance(l.getLatitude(), l.getLongitude(), location.getLatitude(), location.getLongitude());
                    if (distance <= VALIDATION_LENGTH) {
                        isInclude = true;
                        break;
                    }
                }
                if (isInclude) {
                    includeList = locationList;
                    includeList.add(location);
                    break;
                }
            }
        }

        if (emptyList != null) {
            invalidLocations.removeAll(emptyList);
        }

        if (includeList == null) {
            List<Location> empty = new ArrayList<>(VALIDATION_COUNT);
            empty.add(location);
            invalidLocations.add(empty);
            return true;
        }

        if (includeList.size() < VALIDATION_COUNT) {
            return true;
        }

        long t = includeList.get(includeList.size() - 1).getTime();
        int removeIndex = -1;
        for (Location l : includeList) {
            if (t - l.getTime() <= MAX_NO_ACTIVE_TIME && t != l.getTime()) {
                removeIndex = includeList.indexOf(l);
                break;
            }
        }

        if (removeIndex >= 0) {
            includeList.subList(0, removeIndex).clear();
        }

        if (includeList.size() < VALIDATION_COUNT) {
            return true;
        }

        realHandleList.addAll(includeList);
        includeList.clear();
        invalidLocations.remove(includeList);

        return false;
    }

    private int calcDistance(double lat1, double lon1, double lat2, double lon2) {
        arr[0] = -1;
        android.location.Location.distanceBetween(lat1, lon1, lat2, lon2, arr);
        if (arr[0] > 0) {
            return (int) arr[0];
        }
        return -1;
    }

    /**
     * One step of the five-decimal grid that upDf rounds coordinates onto, in degrees.
     */
    private final static double GRID_BASE = 0.00001;

    // pi / 2
    private final static double HALF_PI = 1.5708;

    /**
     * PI rounded to five decimals, the same precision as the angles calcRadian returns.
     */
    private final static double PI = 3.14159;

    /**
     * Plain holder for a latitude, a longitude and a time; the copy constructor copies all three
     * fields.
     */
    private static class Location {
        /**
         * Location的纬度
         */
        private double mLatitude = 0.0;
        /**
         * Location的经度
         */
        private double mLongitude = 0.0;
        /**
         * Location对象产生时的系统时间
         */
        private long mTime = 0;

        Location(double lat, double lon, long time) {
            this.mLatitude = lat;
            this.mLongitude = lon;
            this.mTime = time;
        }

        Location(Location location) {
            this.mLatitude = location.getLatitude();
            this.mLongitude = location.getLongitude();
            this.mTime = location.getTime();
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
     * Bounding box of the gps points, widened by handleAreaRange. The start values make the first
     * point set both minima, but a maximum stays 0 if every coordinate on that axis is negative.
     */
    private double mMinLat = 90, mMaxLat = 0;
    private double mMinLon = 180, mMaxLon = 0;

    /**
     * Widens the bounding box and records the point in a per-latitude row. A new latitude gets a
     * SimpleTrackRangeBean opened at (lon, lon), and its key is inserted into latKeys, which is
     * re-sorted ascending on each new key. Then extend is called with lon on the row, even for the
     * first point. For example, (30.1, 120.2) and then (30.1, 120.5) share the row for 30.1, and
     * 120.5 is passed to extend.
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
        SimpleTrackRangeBean simpleTrackRangeBean = lats.get(lat);
        if (simpleTrackRangeBean != null) {
            simpleTrackRangeBean.extend(lon);
        }
    }

    /**
     * Latitude keys in ascending order. The index of a key in this list is the index that
     * ProtrudingPoint.startIndex and endIndex refer to.
     */
    private List<Double> latKeys = new ArrayList<>();

    /**
     * Longitude range per rounded latitude. Keys match exactly because every latitude went through
     * upDf first.
     */
    private LinkedHashMap<Double, SimpleTrackRangeBean> lats = new LinkedHashMap<>();

    private List<Double> lonKeys = new ArrayList<>();

    private LinkedHashMap<Double, SimpleTrackRangeBean> lons = new LinkedHashMap<>();

    private float baseArea = 0;

    private void initBaseArea(double lat, double lon) {
        float[] arrLat = new float[3];
        android.location.Location.distanceBetween(lat, lon, lat + GRID_BASE, lon, arrLat);
        float areaLat = 0;
        if (arrLat[0] > 0) {
            areaLat = arrLat[0];
        }

        float[] arrLon = new float[3];
        android.location.Location.distanceBetween(lat, lon, lat, lon + GRID_BASE, arrLon);
        float areaLon = 0;
        if (arrLon[0] > 0) {
            areaLon = arrLon[0];
        }

        baseArea = areaLat * areaLon;
    }

    private void calcArea() {
        if (latKeys.isEmpty()) {
            return;
        }

        double area = 0;

        double lastKey = 0;
        long lastCount = 0;

        for (double lat : latKeys) {
            if (!lats.containsKey(lat)) {
                Log.i("auto_auto", "???? " + lat);
                continue;
            }

            long count = lats.get(lat).count();

            if (latKeys.indexOf(lat) == 0) {
                area += count * baseArea;
            } else {
                area += countAbsentArea(lastKey, lat, lastCount, count);
            }

            lastKey = lat;
            lastCount = count;
        }
        Log.i("auto_auto", "area lat : " + area * 3.0 / 2000);

    }

    /**
     * Adjacent rows (exactly one GRID_BASE apart after rounding) add just the current row. For
     * larger gaps, missing rows are interpolated linearly between lastCount and count using
     * integer division. For example, counts 10 to 20 over a gap of 3 give d=3, so rows of 13 and
     * 16 are added, then 20.
     */
    private double countAbsentArea(double lastKey, double lat, long lastCount, long count) {
        double area = 0;
        //紧邻
        if (Math.round(lat * 100000) - Math.round(lastKey * 100000) == 1) {
            area += count * baseArea;
        } else {    //非紧邻
            long lastKeyTemp = Math.round(lastKey * 100000);
            long latTemp = Math.round(lat * 100000);

            long differ = Math.abs(latTemp - lastKeyTemp);
            if (differ != 0) {
                long d = (count - lastCount) / differ;
                for (long i = 1; i < differ; i++) {
                    long base = lastCount + i * d;
                    area += base * baseArea;
                }
                area += count * baseArea;
            } else {
                //可能代表双精度的double值有很小的差别
                Log.i("auto_auto", "zero count : " + lastKey + " " + lat + " " + lastCount + " " + count);
                area += count * baseArea;
            }
        }
        return area;
    }


    /**
     * Splits the lower and upper edges of the latitude rows into runs of equal turn, then repeats
     * the merge pass until a pass removes nothing. Each pass that returns true removes at least
     * one run, so the loop ends. Finally it turns the remaining runs into map points.
     */
    private void predictRange4() {
        //最下面根据凸出点计算的点
        findAllProtrudingPoint(latKeys, lats, latLowPpsList, latUpPpsList);

        while (mergeProtrudingPoint(latKeys, lats, latLowPpsList, latUpPpsList));

        preparePolyline();
    }

    /**
     * A run of latKeys indices from startIndex to endIndex along one edge, with radians as its
     * reference angle; -1 means unset. Consecutive runs share the key where one ends and the next
     * begins.
     */
    private static class ProtrudingPoint {
        double radians = -1;
        int startIndex = -1;
        int endIndex = -1;

        /**
         * Feeds the next angle along the lower edge. The first call only adopts the angle and
         * start index. An equal angle continues the run, and a smaller angle closes it at
         * currentIndex and returns true. A larger angle replaces the reference with pReplenish,
         * the chord angle from the run start, and continues. For example, with reference 1.2, an
         * angle of 1.0 ends the run, while 1.4 makes the chord angle the new reference.
         */
        boolean handleLow(double currentRadians, int currentIndex, double pReplenish){
            if(radians < 0) {
                radians = currentRadians;
                startIndex = currentIndex;
                return false;
            }

            if(radians == currentRadians){
                return false;
            }

            if(currentRadians < radians){
                //上弦
                endIndex = currentIndex;
                return true;
            }

            radians = pReplenish;

            return false;
        }

        /**
         * Mirror of handleLow for the upper edge: a larger angle closes the run, and a smaller one
         * replaces the reference with the chord angle from the start.
         */
        boolean handleUp(double currentRadians, int currentIndex, double pReplenish){
            if(radians < 0) {
                radians = currentRadians;
                startIndex = currentIndex;
                return false;
            }

            if(radians == currentRadians){
                return false;
            }

            if(currentRadians > radians){
                //下弦
                endIndex = currentIndex;
                return true;
            }

            radians = pReplenish;

            return false;
        }

    }

    /**
     * Runs found on the lower (minimum longitude) and upper (maximum longitude) edges of the
     * latitude rows; preparePolyline reads the two lat lists.
     */
    private List<ProtrudingPoint> latLowPpsList = new ArrayList<>();
    private List<ProtrudingPoint> latUpPpsList = new ArrayList<>();
    private List<ProtrudingPoint> lonLowPpsList = new ArrayList<>();
    private List<ProtrudingPoint> lonUpPpsList = new ArrayList<>();

    /**
     * Needs at least two keys. For each neighbouring pair (i-1, i), it computes the angle of the
     * edge segment and the chord angle from the current run's start to i, then feeds both to
     * handleLow and handleUp. A turn closes the run at i-1 and opens a new one there with the
     * segment angle, and the last pair sets endIndex on whichever run is open. For example, for
     * four keys with lower-edge segment angles 1.0, 1.0 and 0.8, the runs are 0..2 at 1.0 and 2..3
     * at 0.8.
     */
    private void findAllProtrudingPoint(List<Double> measurementPoints, LinkedHashMap<Double, SimpleTrackRangeBean> rangeBeanMap, List<ProtrudingPoint> ppsList, List<ProtrudingPoint> upPpsList) {
        if(measurementPoints.isEmpty() || measurementPoints.size() <= 1){
            return;
        }

        //前面两个点固定是有效点
        int currentIndex = 1;

        ProtrudingPoint pp = new ProtrudingPoint();
        pp.startIndex = 0;

        ProtrudingPoint upPp = new ProtrudingPoint();
        upPp.startIndex = 0;

        ppsList.add(pp);
        upPpsList.add(upPp);

        int maxCount = measurementPoints.size();

        do {
            double lastPoint = measurementPoints.get(currentIndex - 1);
            double currentPoint = measurementPoints.get(currentIndex);

            // continue inside a do-while still evaluates ++currentIndex in the loop condition, so
            // a pair with a missing row is skipped rather than repeated.
            if(!rangeBeanMap.containsKey(currentPoint) || !rangeBeanMap.containsKey(lastPoint)){
                continue;
            }

            SimpleTrackRangeBean lastRange = rangeBeanMap.get(lastPoint);
            SimpleTrackRangeBean currentRange = rangeBeanMap.get(currentPoint);

            if(lastRange == null || currentRange == null){
                continue;
            }

            double lastCurrentRadians = calcRadian(lastPoint, lastRange.getLower(), currentPoint, currentRange.getLower());

            double startCurrentRadians = calcRadian(measurementPoints.get(pp.startIndex), rangeBeanMap.get(measurementPoints.get(pp.startIndex)).getLower(), currentPoint, currentRange.getLower());

            // handleLow is passed the pair's first index, so a closing run ends where the new one
            // starts.
            boolean isSharp = pp.handleLow(lastCurrentRadians, currentIndex - 1, startCurrentRadians);
            if(!isSharp){
                if(currentIndex == maxCount - 1){
                    pp.endIndex = currentIndex;
                }
            }
            else {
                //get P
                pp = new ProtrudingPoint();
                pp.radians = lastCurrentRadians;
                pp.startIndex = currentIndex - 1;
                if(currentIndex == maxCount - 1){
                    pp.endIndex = currentIndex;
                }
                ppsList.add(pp);
            }

            lastCurrentRadians = calcRadian(lastPoint, lastRange.getUpper(), currentPoint, currentRange.getUpper());

            startCurrentRadians = calcRadian(measurementPoints.get(upPp.startIndex), rangeBeanMap.get(measurementPoints.get(upPp.startIndex)).getUpper(), currentPoint, currentRange.getUpper());

            isSharp = upPp.handleUp(lastCurrentRadians, currentIndex - 1, startCurrentRadians);
            if(!isSharp){
                if(currentIndex == maxCount - 1){
                    upPp.endIndex = currentIndex;
                }
            }
            else {
                //get P
                upPp = new ProtrudingPoint();
                upPp.radians = lastCurrentRadians;
                upPp.startIndex = currentIndex - 1;
                if(currentIndex == maxCount - 1){
                    upPp.endIndex = currentIndex;
                }
                upPpsList.add(upPp);
            }
        }while (++currentIndex < maxCount);
    }

    /**
     * Walks each run list with targetPp as the anchor. Each later run tempPp feeds its angle to
     * targetPp, using the chord from target start to temp end as the replacement. On a turn, or at
     * the last run, target's interior rows are filled out to a straight edge, and the runs passed
     * over between target and temp are queued for removal. temp then becomes the anchor. The
     * return value is true when either list lost runs.
     */
    private boolean mergeProtrudingPoint(List<Double> measurementPoints, LinkedHashMap<Double, SimpleTrackRangeBean> rangeBeanMap, List<ProtrudingPoint> ppsList, List<ProtrudingPoint> upPpsList) {
        boolean hasCombined = false;

        //merge
        if(!ppsList.isEmpty()){
            List<ProtrudingPoint> combinedPpsList = new ArrayList<>();

            ProtrudingPoint targetPp = null;
            // maxCount is fixed at the list size on entry; removals happen only after the loop, so
            // indexes stay valid during the walk.
            for (int i = 0, maxCount = ppsList.size(); i < ppsList.size(); i++){
                ProtrudingPoint tempPp = ppsList.get(i);

                if(i == 0){
                    targetPp = tempPp;
                    continue;
                }

                double startPoint = measurementPoints.get(targetPp.startIndex);
                SimpleTrackRangeBean start = rangeBeanMap.get(startPoint);
                double endPoint = measurementPoints.get(tempPp.endIndex);
                SimpleTrackRangeBean end = rangeBeanMap.get(endPoint);
                double psReplenishRadians = calcRadian(startPoint, start.getLower(), endPoint, end.getLower());

                // indexOf matches by identity because ProtrudingPoint keeps Object's equals, so
                // each run maps back to its own position.
                int tempIndex = ppsList.indexOf(tempPp);
                boolean isSharp = targetPp.handleLow(tempPp.radians, tempPp.startIndex, psReplenishRadians);
                if(!isSharp){
                    // When the last run continues the target without a turn, the target takes over
                    // its end index and the last run is removed.
                    if(tempIndex == maxCount - 1){
                        targetPp.endIndex = tempPp.endIndex;
                        combinedPpsList.add(tempPp);
                    }
                }

                boolean shouldGetReplenishPoint = isSharp || tempIndex == maxCount - 1;

                if(shouldGetReplenishPoint){
                    // Filling needs at least one row strictly between the two ends; a span of one
                    // key step has no interior.
                    if(targetPp.endIndex - targetPp.startIndex >= 2){
                        double point = measurementPoints.get(targetPp.endIndex);
                        pointBasedLowReplenish(targetPp.radians, targetPp.startIndex, start.getLower(), targetPp.endIndex, rangeBeanMap.get(point).getLower(), measurementPoints, rangeBeanMap);
                    }

                    int sharpTempIndex = ppsList.indexOf(targetPp);
                    // Runs strictly between target and temp were passed over without a turn, so
                    // they are absorbed into the target and removed. If the two are neighbours in
                    // the list, nothing is removed here.
                    for(int j = sharpTempIndex + 1; j < tempIndex && j < maxCount; j++){
                        combinedPpsList.add(ppsList.get(j));
                    }

                    // When the last run was not absorbed, its own interior rows are filled too, so
                    // no run is left at the end without filling.
                    if((tempIndex == maxCount - 1) && (targetPp.endIndex != tempPp.endIndex)){
                        if(tempPp.endIndex - tempPp.startIndex >= 2){
                            double sPoint = measurementPoints.get(tempPp.startIndex);
                            pointBasedLowReplenish(tempPp.radians, tempPp.startIndex, rangeBeanMap.get(sPoint).getLower(), tempPp.endIndex, end.getLower(), measurementPoints, rangeBeanMap);
                        }
                    }

                    targetPp = tempPp;
                }
            }

            if(!combinedPpsList.isEmpty()){
                hasCombined = true;
                ppsList.removeAll(combinedPpsList);
            }
        }

        if(!upPpsList.isEmpty()){
            List<ProtrudingPoint> combinedPpsList = new ArrayList<>();

            ProtrudingPoint targetPp = null;
            for (int i = 0, maxCount = upPpsList.size(); i < upPpsList.size(); i++){
                ProtrudingPoint tempPp = upPpsList.get(i);

                if(i == 0){
                    targetPp = tempPp;
                    continue;
                }

                double startPoint = measurementPoints.get(targetPp.startIndex);
                SimpleTrackRangeBean start = rangeBeanMap.get(startPoint);
                double endPoint = measurementPoints.get(tempPp.endIndex);
                SimpleTrackRangeBean end = rangeBeanMap.get(endPoint);
                double psReplenishRadians = calcRadian(startPoint, start.getUpper(), endPoint, end.getUpper());

                int tempIndex = upPpsList.indexOf(tempPp);
                boolean isSharp = targetPp.handleUp(tempPp.radians, tempPp.startIndex, psReplenishRadians);
                if(!isSharp){
                    if(tempIndex == maxCount - 1){
                        targetPp.endIndex = tempPp.endIndex;
                        combinedPpsList.add(tempPp);
                    }
                }

                boolean shouldGetReplenishPoint = isSharp || tempIndex == maxCount - 1;

                if(shouldGetReplenishPoint){
                    if(targetPp.endIndex - targetPp.startIndex >= 2){
                        double point = measurementPoints.get(targetPp.endIndex);
                        pointBasedUpReplenish(targetPp.radians, targetPp.startIndex, start.getUpper(), targetPp.endIndex, rangeBeanMap.get(point).getUpper(), measurementPoints, rangeBeanMap);
                    }

                    int sharpTempIndex = upPpsList.indexOf(targetPp);
                    for(int j = sharpTempIndex + 1; j < tempIndex && j < maxCount; j++){
                        combinedPpsList.add(upPpsList.get(j));
                    }

                    if((tempIndex == maxCount - 1) && (targetPp.endIndex != tempPp.endIndex)){
                        if(tempPp.endIndex - tempPp.startIndex >= 2){
                            double sPoint = measurementPoints.get(tempPp.startIndex);
                            pointBasedUpReplenish(tempPp.radians, tempPp.startIndex, rangeBeanMap.get(sPoint).getUpper(), tempPp.endIndex, end.getUpper(), measurementPoints, rangeBeanMap);
                        }
                    }

                    targetPp = tempPp;
                }
            }

            if(!combinedPpsList.isEmpty()){
                hasCombined = true;
                upPpsList.removeAll(combinedPpsList);
            }
        }

        return hasCombined;
    }

    /**
     * Converts the surviving runs into map points. Each lower run adds its start (latitude key,
     * lower longitude) to latLineMinPoint, and the last lower run also adds its end. The first
     * lower point also seeds latLineMaxPoint. Upper runs are inserted at index 0, so
     * latLineMaxPoint runs from the highest key down and ends at that seed. Appending it after
     * latLineMinPoint then traces a closed ring.
     */
    private void preparePolyline(){
        //for lat
        if(!latLowPpsList.isEmpty()){
            for(ProtrudingPoint point : latLowPpsList){
                double key = latKeys.get(point.startIndex);
                SimpleTrackRangeBean rangeBean = lats.get(key);
                LatLng latLng = conversionCoordinates(key, rangeBean.getLower());
                latLineMinPoint.add(latLng);
                if(latLineMaxPoint.isEmpty()){
                    latLineMaxPoint.add(0, latLng);
                }

                if(latLowPpsList.indexOf(point) == latLowPpsList.size() - 1){
                    key = latKeys.get(point.endIndex);
                    rangeBean = lats.get(key);
                    LatLng latLngEnd = conversionCoordinates(key, rangeBean.getLower());
                    latLineMinPoint.add(latLngEnd);
                }
            }
        }

        if(!latUpPpsList.isEmpty()){
            for(ProtrudingPoint point : latUpPpsList){
                double key = latKeys.get(point.startIndex);
                SimpleTrackRangeBean rangeBean = lats.get(key);
                LatLng latLng = conversionCoordinates(key, rangeBean.getUpper());
                latLineMaxPoint.add(0, latLng);

                if(latUpPpsList.indexOf(point) == latUpPpsList.size() - 1){
                    key = latKeys.get(point.endIndex);
                    rangeBean = lats.get(key);
                    LatLng latLngEnd = conversionCoordinates(key, rangeBean.getUpper());
                    latLineMaxPoint.add(0, latLngEnd);
                }
            }
        }
    }

    /**
     * Angle of the segment from (target, targetBound) to (other, otherBound), with x the key
     * difference and y the reversed bound difference, rounded to five decimals. Equal bounds give
     * HALF_PI, y below zero gives atan(x/|y|), and y above zero gives PI - atan(x/y). For example,
     * from (30.0, 120.0) to (30.00001, 120.00001) the result is 0.7854; to (30.00001, 119.99999)
     * it is 2.35619.
     */
    private double calcRadian(double target, double targetBound, double other, double otherBound){
        double xDegree = StringUtils.strToDouble(normalDf.format(other - target));
        double yDegree = StringUtils.strToDouble(normalDf.format(targetBound - otherBound));

        if(yDegree == 0){
            return HALF_PI;
        }
        else if(yDegree > 0){
            return StringUtils.strToDouble(normalDf.format(PI - Math.atan(xDegree / yDegree)));
        }
        else if(yDegree < 0){
            return StringUtils.strToDouble(normalDf.format(Math.atan(xDegree / Math.abs(yDegree))));
        }
        return 0;
    }

    List<LatLng> latLineMinPoint = new ArrayList<>();
    List<LatLng> latLineMaxPoint = new ArrayList<>();
    List<List<LatLng>> latLineSegments = new ArrayList<>();

    List<LatLng> lonLineMinPoint = new ArrayList<>();
    List<LatLng> lonLineMaxPoint = new ArrayList<>();
    List<List<LatLng>> lonLineSegments = new ArrayList<>();

    private void drawLine() {
        if (latLineMinPoint.isEmpty() || latLineMaxPoint.isEmpty()) {
            return;
        }

        latLineMinPoint.addAll(latLineMaxPoint);

        if (mLatPolyline != null) {
            mLatPolyline.remove();
            mLatPolyline = null;
        }
        OverlayOptions latOption = new PolylineOptions().width(10).color(0xFF55B9FF).points(latLineMinPoint);
        mLatPolyline = (Polyline) mBaiduMap.addOverlay(latOption);
        mLatPolyline.setDottedLine(false);
    }

    /**
     * Removes the previous blue track before adding a new one, so repeated calls do not stack
     * lines. A single point leaves the map without a track line.
     */
    private void drawTrackLine() {
        if (mPointLatLngData.isEmpty()) {
            return;
        }

        if (mLatPolyline != null) {
            mLatPolyline.remove();
            mLatPolyline = null;
        }
        if (mPointLatLngData.size() > 1) {
            OverlayOptions latOption = new PolylineOptions().width(10).color(0xFF55B9FF).points(mPointLatLngData);
            mLatPolyline = (Polyline) mBaiduMap.addOverlay(latOption);
            if (mLatPolyline != null) {
                mLatPolyline.setDottedLine(false);
            }
        }
    }

    /**
     * Same as drawTrackLine but red, and with its own field. Because the run loop sets
     * mLatPolylineRed to null first, an earlier run's line is never removed here.
     */
    private void drawTrackLineRed() {
        if (mPointLatLngDataRed.isEmpty()) {
            return;
        }

        if (mLatPolylineRed != null) {
            mLatPolylineRed.remove();
            mLatPolylineRed = null;
        }
        if (mPointLatLngDataRed.size() > 1) {
            OverlayOptions latOption = new PolylineOptions().width(10).color(0xFFFF0000).points(mPointLatLngDataRed);
            mLatPolylineRed = (Polyline) mBaiduMap.addOverlay(latOption);
            if (mLatPolylineRed != null) {
                mLatPolylineRed.setDottedLine(false);
            }
        }
    }


    /**
     * For each row strictly between lowerIndex and upperIndex, works out the longitude on the
     * straight edge through the two end points and passes extend the smaller of that value and the
     * row's current lower bound. HALF_PI uses lowerBound directly. For example, with ends (30.0,
     * 120.0) and (30.00002, 120.00002) and angle 0.7854 (tan about 1), row 30.00001 gets bound
     * 120.00001.
     */
    private void pointBasedLowReplenish(double compareRadians, int lowerIndex, double lowerBound, int upperIndex, double upperBound, List<Double> measurementPoints, LinkedHashMap<Double, SimpleTrackRangeBean> rangeBeanMap){
        double lower = measurementPoints.get(lowerIndex);
        double upper = measurementPoints.get(upperIndex);

        for(int i = (lowerIndex + 1); i < upperIndex; i++){
            double key = measurementPoints.get(i);
            SimpleTrackRangeBean rangeBean = rangeBeanMap.get(key);
            // The exact equality holds when calcRadian returned the HALF_PI constant for equal
            // bounds.
            if(compareRadians == HALF_PI){
                rangeBean.extend(Math.min(rangeBean.getLower(), lowerBound));
            }
            else if(compareRadians < HALF_PI){
                double bound = StringUtils.strToDouble(normalDf.format(upperBound - (upper - key) / Math.tan(compareRadians)));
                rangeBean.extend(Math.min(rangeBean.getLower(), bound));
            }
            else if(compareRadians > HALF_PI){
                double bound = StringUtils.strToDouble(normalDf.format(lowerBound - (key - lower) / Math.tan(PI -compareRadians)));
                rangeBean.extend(Math.min(rangeBean.getLower(), bound));
            }
        }
    }

    /**
     * Mirror of pointBasedLowReplenish for the upper edge: it computes the straight-edge longitude
     * from the lower end and passes extend the larger of that value and the row's current upper
     * bound.
     */
    private void pointBasedUpReplenish(double compareRadians, int lowerIndex, double lowerBound, int upperIndex, double upperBound, List<Double> measurementPoints, LinkedHashMap<Double, SimpleTrackRangeBean> rangeBeanMap){
        double lower = measurementPoints.get(lowerIndex);
        double upper = measurementPoints.get(upperIndex);

        for(int i = (lowerIndex + 1); i < upperIndex; i++){
            double key = measurementPoints.get(i);
            SimpleTrackRangeBean rangeBean = rangeBeanMap.get(key);
            if(compareRadians == HALF_PI){
                rangeBean.extend(Math.max(rangeBean.getUpper(), lowerBound));
            }
            else if(compareRadians < HALF_PI){
                double bound = StringUtils.strToDouble(normalDf.format(lowerBound + (key - lower) / Math.tan(compareRadians)));
                rangeBean.extend(Math.max(rangeBean.getUpper(), bound));
            }
            else if(compareRadians > HALF_PI){
                double bound = StringUtils.strToDouble(normalDf.format(upperBound + (upper - key) / Math.tan(PI - compareRadians)));
                rangeBean.extend(Math.max(rangeBean.getUpper(), bound));
            }
        }
    }

    /**
     * Treats the input as raw GPS coordinates and returns Baidu map coordinates from
     * CoordinateConverter. Every marker, line point and camera target is passed through this, with
     * a new converter each call.
     */
    private LatLng conversionCoordinates(double lat, double lon){
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(lat, lon));
        return converter.convert();
    }

    /**
     * Used in the non-zero calcType mode. It converts the point, adds gps coordinates to the blue
     * track list and draws a marker. The icon and vertical anchor depend on type: 0.5 centres the
     * gps icon on the point, and 0.8 puts the point near the bottom of the photo and video icons.
     * An unknown type returns before anything is drawn or recorded.
     */
    private void addPoint(PointBean pointBean){
        SimpleTrackPointBean dataBean = new SimpleTrackPointBean(pointBean.lat, pointBean.lon);
        if (pointBean.type == GPS_POINT && mPointData.contains(dataBean)) {
            // 判断是否重复 重复则不加入集合
            return;
        }

        LatLng ll = conversionCoordinates(dataBean.latitude, dataBean.longitude);

        BitmapDescriptor bitmap = null;
        float anchorY = 0;

        // 开始绘图
        if (pointBean.type == GPS_POINT) {
            mPointLatLngData.add(ll);
            // 构建Marker图标
            bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_gps_icon_3);

            anchorY = 0.5f;
        } else if (pointBean.type == PIC_POINT) {
            // 构建Marker图标
            bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_pic_icon);

            anchorY = 0.8f;
        } else if (pointBean.type == VIDEO_POINT) {
            // 构建Marker图标
            bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_video_icon);

            anchorY = 0.8f;
        } else {
            return;
        }

        OverlayOptions option = new MarkerOptions()
                .position(ll)
                .icon(bitmap).anchor(0.5f, anchorY);
        // 在地图上添加Marker，并显示
        dataBean.marker = (Marker) mBaiduMap.addOverlay(option);
        // The descriptor is recycled only after addOverlay has taken it into the marker.
        bitmap.recycle();

        // Only photo and video points carry a path, so only their markers react to taps in the
        // listener set up in initMapView.
        if(pointBean.path != null) {
            Bundle bundle = new Bundle();
            bundle.putString(MARK_PARA_PATH, pointBean.path);
            dataBean.marker.setExtraInfo(bundle);
        }

        mPointData.add(dataBean);
    }

    /**
     * Draws a red-run point. Only gps points are kept; any other type returns after conversion.
     * Each one adds its coordinate to the red line list and a marker with the dty icon centred on
     * the point, which sits over the marker addPoint already drew there.
     */
    private void addPointRed(PointBean pointBean){
        SimpleTrackPointBean dataBean = new SimpleTrackPointBean(pointBean.lat, pointBean.lon);
        if (pointBean.type == GPS_POINT && mPointDataRed.contains(dataBean)) {
            // 判断是否重复 重复则不加入集合
            return;
        }

        LatLng ll = conversionCoordinates(dataBean.latitude, dataBean.longitude);
        // 开始绘图
        if (pointBean.type != GPS_POINT) {
            return;
        }

        mPointLatLngDataRed.add(ll);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.dty);
        OverlayOptions option = new MarkerOptions()
                .position(ll)
                .icon(bitmap).anchor(0.5f, 0.5f);

        // 在地图上添加Marker，并显示
        dataBean.marker = (Marker) mBaiduMap.addOverlay(option);
        bitmap.recycle();

        if(pointBean.path != null) {
            Bundle bundle = new Bundle();
            bundle.putString(MARK_PARA_PATH, pointBean.path);
            dataBean.marker.setExtraInfo(bundle);
        }

        mPointDataRed.add(dataBean);
    }
    private void cancelAllOverlay() {
        if (mPointData.size() == 0) {
            showShortToast("还没有采点");
            return;
        }
        mBaiduMap.clear();
        mPointData.clear();
    }

    /**
     * Centres the camera on the middle of the gps bounding box, rounded to five decimals and
     * converted to map coordinates. For example, latitudes 30.000 to 30.002 give a centre latitude
     * of 30.001. The zoom comes from getZoom.
     */
    private void autoAdjust() {
        LatLng centerLatLng = conversionCoordinates(StringUtils.strToDouble(normalDf.format(mMinLat + ((mMaxLat - mMinLat) / 2))),
                StringUtils.strToDouble(normalDf.format(mMinLon + ((mMaxLon - mMinLon) / 2))));
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(centerLatLng).zoom(getZoom()).build()));
    }

    /**
     * Measures the distance in metres between the converted corners of the bounding box and finds
     * the first scale entry at least that large. Above the last entry the zoom is 19, and 75 m or
     * less gives 21. Otherwise it interpolates between levels and takes 0.2 off when the result is
     * above 4. For example, 200 m falls at index 2 (300), so the zoom is 19 + 1 -
     * (200-150)/(300-150) = 19.6667, and 19.4667 after the reduction.
     */
    private float getZoom() {
        //根据跨度计算缩放级别
        float[] dateMapScaleArray = {75, 150, 300, 600, 1200, 2400, 4800, 9600,
                19200, 38400, 76800, 153600, 307200, 614400, 1228800, 2457600, 4915200,
                9830400};
        float curDistance = (float) DistanceUtil.getDistance(
                conversionCoordinates(mMinLat, mMinLon),
                conversionCoordinates(mMaxLat, mMaxLon));
        Log.e("distance", String.valueOf(curDistance));

        int index = -1;
        for (int i = 0; i < dateMapScaleArray.length; i++) {
            if (dateMapScaleArray[i] - curDistance >= 0) {
                index = i;
                break;
            }
        }
        float zoom = 0.0f;
        if (index == -1) {
            zoom = 19;
        } else {
            if (index == 0) {
                zoom = 21.0f;
            } else {
                zoom = (21 - index) * 1.0f + (1.0f -((curDistance - dateMapScaleArray[index - 1]) / (dateMapScaleArray[index] - dateMapScaleArray[index - 1])));
                if (zoom > 4) {
                    zoom = zoom - 0.2f;
                }
                LogUtil.eSuper(String.valueOf(zoom));
            }
        }
        LogUtil.eSuper(String.valueOf(zoom));

        return zoom;
    }

    /**
     * Created with the screen, cleared in onStop and recreated in onStart or onResume.
     */
    private Handler mHandler = new Handler();

    /**
     * Converted gps coordinates collected by addPoints for drawBaiduMap, in the order of
     * pointBeanList.
     */
    private List<LatLng> points = new ArrayList<>();

    /**
     * With two or more points, it replaces the thin solid path. With three or more, it also
     * replaces the translucent dotted segment from the first to the last point that closes the
     * outline. Two points get no dotted segment, since it would lie on the path itself.
     */
    private void drawBaiduMap() {
        int size = points.size();

        if (size >= 2) {
            if (mPolyline != null) {
                mPolyline.remove();
                mPolyline = null;
            }
            OverlayOptions ooPolyline = new PolylineOptions().width(4)
                    .color(0xFF55B9FF).points(points);
            mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);
            if (mPolyline != null) {
                mPolyline.setDottedLine(false);
            }

            if (points.size() >= 3) {
                if (mDottedLine != null) {
                    mDottedLine.remove();
                    mDottedLine = null;
                }
                List<LatLng> testPoints = new ArrayList<>();
                testPoints.add(points.get(0));
                testPoints.add(points.get(points.size() - 1));

                OverlayOptions testOoPolyline = new PolylineOptions().width(4)
                        .color(0xAA55B9FF).points(testPoints);
                mDottedLine = (Polyline) mBaiduMap.addOverlay(testOoPolyline);
                mDottedLine.setDottedLine(true);
            }
        }
    }

    private Polyline mPolyline;
    private Polyline mDottedLine;

    /**
     * Used when calcType is empty or "0". Null input is ignored. Gps points are added to points
     * and drawn at zIndex 2 with the default anchor, while photo and video icons are anchored at
     * 0.8 of their height.
     */
    public void addPoints(PointBean dataBean) {
        if (dataBean == null) {
            return;
        }
        if (dataBean.type == GPS_POINT && points.contains(dataBean)) {
            // 判断是否重复 重复则不加入集合
            return;
        }

        LatLng ll = conversionCoordinates(dataBean.lat, dataBean.lon);

        // 构建Marker图标
        BitmapDescriptor bitmap = null;
        OverlayOptions option = null;

        // 开始绘图
        if (dataBean.type == GPS_POINT) {
            points.add(ll);
            // 构建Marker图标
            bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_gps_icon_3);
            option = new MarkerOptions()
                    .position(ll)
                    .icon(bitmap).zIndex(2);
        } else if (dataBean.type == PIC_POINT) {
            // 构建Marker图标
            bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_pic_icon);
            option = new MarkerOptions()
                    .position(ll)
                    .icon(bitmap).anchor(0.5f, 0.8f);
        } else if (dataBean.type == VIDEO_POINT) {
            // 构建Marker图标
            bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_video_icon);
            option = new MarkerOptions()
                    .position(ll)
                    .icon(bitmap).anchor(0.5f, 0.8f);
        } else {
            return;
        }

        // 在地图上添加Marker，并显示
        Marker marker = (Marker) mBaiduMap.addOverlay(option);
        bitmap.recycle();

        // A photo gets an extra direction marker only when calcType reads the same as SURROUND's
        // value. It is rotated by 360 minus the photo angle, so an angle of 90 gives 270.
        if (dataBean.type == PIC_POINT && String.valueOf(FormulaMode.SURROUND.getValue()).equals(abean.calcType)) {
            BitmapDescriptor bitmapOne = BitmapDescriptorFactory.fromResource(R.mipmap.gj_fx01);
            OverlayOptions optionOne = new MarkerOptions()
                    .position(ll)
                    .icon(bitmapOne).anchor(0.5f, 0.5f);

            // 在地图上添加Marker，并显示
            Marker marker1 = (Marker) mBaiduMap.addOverlay(optionOne);
            marker1.setRotate(360 - dataBean.angle);
        }

        // The path goes only on the main marker, not on the direction marker, so a tap on the
        // arrow opens nothing.
        if (dataBean.path != null) {
            Bundle bundle = new Bundle();
            bundle.putString(MARK_PARA_PATH, dataBean.path);
            marker.setExtraInfo(bundle);
        }
    }

    /**
     * Bundle key shared by the three marker builders and the tap handler in initMapView.
     */
    private static final String MARK_PARA_PATH = "pt";

    /**
     * One parsed item from the result. path is null for gps points, angle is set only from photos,
     * and isCorrect becomes false only for gps strings whose seventh field is "0".
     */
    private static class PointBean {
        double lat, lon;
        int type;
        float angle;
        String path;

        boolean isCorrect = true;
    }

}
