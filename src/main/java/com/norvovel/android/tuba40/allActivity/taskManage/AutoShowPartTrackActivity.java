/*
 * Shows a finished automatic work job on a Baidu map. initView reads the job ids from the intent
 * extras, and requestData asks the presenter for the job's data. queryListSucc then turns the
 * photos, videos and GPS strings into PointBean items on a pool thread, and feeds each GPS point
 * into per-latitude longitude ranges. predictRange4 smooths those ranges into lower and upper
 * outline segments. Drawing is posted back through mHandler: centre and zoom from the bounding
 * box, then one marker per point, then a line through the GPS points. The continue button asks for
 * permissions and hands the same ids to ActualBlockDiagramAutoActivity2.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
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
import com.luck.picture.lib.permissions.RxPermissions;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SimpleTrackPointBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SimpleTrackRangeBean;
import com.norvovel.android.tuba40.utils.ThreadPoolUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * 自动作业实际地块图
 */
public class AutoShowPartTrackActivity extends BaseActivity<AutoShowerPresenter> implements AutoShowerView {

    /**
     * Extra keys written by start(); initView reads them back to decide between local and remote
     * mode.
     */
    public static final String DATA_TYPE = "d_type";
    public static final String LOCAL_PATH = "path";
    private static final String PLANTS = "plants";
    private static final String EXTRA_ID = "track_show_id";
    private static final String WORK_TYPE = "work_type";
    private static final String WORK_STATUS = "work_status";
    private static final String MARK_PARA_PATH = "pt";

    /**
     * Type codes kept in PointBean.type; addPoint picks the icon and anchor from them and places
     * nothing for any other value.
     */
    private static final int GPS_POINT = 0;
    private static final int PIC_POINT = 1;
    private static final int VIDEO_POINT = 2;

    /**
     * Rounded approximations of π and π/2. calcRadian returns HALF_PI exactly for a vertical edge,
     * and the replenish methods test radians == HALF_PI, so both sides must use this same
     * constant.
     */
    private static final double PI = 3.14159;
    private static final double HALF_PI = 1.5708;
    /**
     * One step in the fifth decimal place of a degree. This matches the five-decimal rounding of
     * upDf and normalDf and the ×100000 grid in countAbsentArea; initBaseArea measures one such
     * cell.
     */
    private static final double GRID_BASE = 0.00001;
    private static final int MAX_NO_ACTIVE_TIME = 60000; //无效地图定位点最大持续时间
    private static final int VALIDATION_LENGTH = 4; //地块边界最大有效边长
    private static final int VALIDATION_COUNT = 10; //地块边界最大有效点个数

    private Disposable disposable;
    private BaiduMap mBaiduMap;
    private MapView mMapView;
    private Polyline mDottedLine;
    private Polyline mLatPolyline;
    private Polyline mLonPolyline;
    private String bidId;
    private String oid;
    private String workId;
    private String bidid;
    private boolean isLocal;
    private String localPath;
    private int plants;
    private int workType;
    private int workStatus;
    /**
     * Map positions of the GPS points in the order addPoint placed them; drawTrackLine joins them
     * into the track.
     */
    private List<LatLng> mPointLatLngData = new ArrayList<>();
    private DecimalFormat upDf = null;
    private DecimalFormat normalDf = null;
    private DecimalFormat sixNormalDf = null;

    private Handler mHandler = new Handler();

    /**
     * Points already placed on the map. addPoint skips a GPS point when contains() finds it here,
     * so duplicate detection follows SimpleTrackPointBean's equality.
     */
    private List<SimpleTrackPointBean> mPointData = new ArrayList<>();
    /**
     * Filled on the pool thread in queryListSucc (photos first, then videos, then GPS) and read
     * afterwards by the runnable posted to the main thread.
     */
    private List<PointBean> pointBeanList = new ArrayList<>();
    private List<List<Location>> invalidLocations = new ArrayList<>();
    private Location workingAreaLocation = null;

    /**
     * Scratch buffer that each calcDistance call overwrites, so a result must be read before the
     * next call.
     */
    private float[] arr = new float[3];
    /**
     * latKeys lists every distinct rounded latitude in ascending order. lats maps each of those
     * latitudes to the range of longitudes seen there. ProtrudingPoint start and end indexes point
     * into latKeys.
     */
    private List<Double> latKeys = new ArrayList<>();
    private LinkedHashMap<Double, SimpleTrackRangeBean> lats = new LinkedHashMap<>();
    private List<Double> lonKeys = new ArrayList<>();
    private LinkedHashMap<Double, SimpleTrackRangeBean> lons = new LinkedHashMap<>();
    /**
     * The minimums start at the largest valid degrees and the maximums at 0, so each
     * handleAreaRange call moves them toward the box around the GPS points. Without GPS points
     * they keep these seeds, and autoAdjust still reads them.
     */
    private double mMinLat = 90;
    private double mMaxLat = 0;
    private double mMinLon = 180;
    private double mMaxLon = 0;
    /**
     * Area in square metres of one GRID_BASE by GRID_BASE cell, set by initBaseArea; calcArea and
     * countAbsentArea multiply row counts by it.
     */
    private float baseArea = 0;
    /**
     * Segments of the lower and upper longitude edge over latKeys. predictRange4 fills the two lat
     * lists, and preparePolyline reads them.
     */
    private List<ProtrudingPoint> latLowPpsList = new ArrayList<>();
    private List<ProtrudingPoint> latUpPpsList = new ArrayList<>();
    private List<ProtrudingPoint> lonLowPpsList = new ArrayList<>();
    private List<ProtrudingPoint> lonUpPpsList = new ArrayList<>();

    /**
     * Latest presenter response, kept so the pool-thread runnable can read it.
     */
    private ActualBlockDiagramAutoBean abean;


    /**
     * isLocal is always stored, but the path only in local mode. initView reads the remaining keys
     * from these same extras, so when started this way the ids come back null and the ints fall
     * back to their defaults.
     */
    public static void start(Context context, boolean isLocal, String path, String showId) {
        Intent intent = new Intent(context, AutoShowPartTrackActivity.class);
        intent.putExtra(DATA_TYPE, isLocal);
        if (isLocal) {
            intent.putExtra(LOCAL_PATH, path);
        }
        intent.putExtra(EXTRA_ID, showId);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter = new AutoShowerPresenter(this);
    }

    /**
     * Keys shared by getBundle and initView.
     */
    private static final String BID_ID = "bid_id";
    private static final String OID = "oid";
    private static final String WORK_ID = "work_id";
    /**
     * latLineMinPoint holds the lower edge in ascending latitude. latLineMaxPoint gets points
     * inserted at index 0, so it runs in descending latitude. drawLine appends the second list to
     * the first to form one loop.
     */
    List<LatLng> latLineMinPoint = new ArrayList<>();
    List<LatLng> latLineMaxPoint = new ArrayList<>();
    List<List<LatLng>> ass = new ArrayList<>();
    List<LatLng> lonLineMinPoint = new ArrayList<>();
    List<LatLng> lonLineMaxPoint = new ArrayList<>();
    List<List<LatLng>> ass2 = new ArrayList<>();

    /**
     * Builds the extras that initView reads; a caller passes this bundle when it opens the screen.
     */
    public static Bundle getBundle(String bidId, String oid, String workId, int plants, int workType, int workStatus) {
        Bundle bundle1 = new Bundle();
        bundle1.putString(OID, oid);
        bundle1.putString(BID_ID, bidId);
        bundle1.putString(WORK_ID, workId);
        bundle1.putInt(WORK_TYPE, workType);
        bundle1.putInt(PLANTS, plants);
        bundle1.putInt(WORK_STATUS, workStatus);
        return bundle1;

    }


    @Override
    public void initView() {
        setTitle();
        tv_title.setText("实际地块图");
        Intent intent = getIntent();
        Bundle bundle1 = intent.getExtras();
        // initView requires the intent to carry extras; bundle1 is dereferenced without a check.
        bidId = bundle1.getString(BID_ID);
        oid = bundle1.getString(OID);
        workId = bundle1.getString(WORK_ID);
        plants = bundle1.getInt(PLANTS);
        // When absent, workType falls back to 1 and workStatus to 0. Both values are passed on
        // unchanged to ActualBlockDiagramAutoActivity2.
        workType = bundle1.getInt(WORK_TYPE, 1);
        workStatus = bundle1.getInt(WORK_STATUS, 0);

        if (intent.hasExtra(DATA_TYPE)) {
            isLocal = intent.getBooleanExtra(DATA_TYPE, false);
        }
        // Local mode cannot go on without a path, so the screen closes before the map is set up.
        if (isLocal) {
            if (intent.hasExtra(LOCAL_PATH)) {
                localPath = intent.getStringExtra(LOCAL_PATH);
            }
            if (localPath == null) {
                showShortToast("数据错误");
                finish();
                fininshActivityAnim();
                return;
            }
        }

        // The map is set up before requestData, so the MapView exists when results are drawn.
        initMapView();

        // Rounds away from zero to five decimals. US symbols keep '.' as the separator so
        // strToDouble can parse the output, e.g. 30.1234567 becomes "30.12346".
        if (upDf == null) {
            upDf = new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.US));
            upDf.setRoundingMode(RoundingMode.UP);
        }

        // Same five-decimal pattern with half-up rounding; calcRadian, the replenish methods and
        // autoAdjust use it to snap values to the grid.
        if (normalDf == null) {
            normalDf = new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.US));
            normalDf.setRoundingMode(RoundingMode.HALF_UP);
        }

        // Six decimals using the device locale's symbols, unlike the two formats above.
        if (sixNormalDf == null) {
            sixNormalDf = new DecimalFormat("#.000000");
            sixNormalDf.setRoundingMode(RoundingMode.HALF_UP);
        }

        // Only remote mode asks the presenter for data.
        if (!isLocal) {
            requestData();
        }

    }

    private void initMapView() {

        mMapView = findViewById(R.id.act_actual_block_diagram_mv);
        // After the first removal the later children shift down one place, so the second call
        // removes the view that was originally at index 3.
        mMapView.removeViewAt(1);
        mMapView.removeViewAt(2);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Returning false leaves each marker click unconsumed.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return false;
            }
        });
        // Tilt and rotation are turned off, so the map stays flat and north-up while autoAdjust
        // frames the bounding box.
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
    }


    @Override
    public int getLayoutId() {
        return R.layout.auto_show_part_track;
    }

    @OnClick({R.id.tv_continue_evi})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_continue_evi) {

            requirePermission();
        }
    }

    /**
     * The subscriber receives one Boolean for the whole request. On true it opens the next screen;
     * on false it only shows a toast. disposable keeps the subscription.
     */
    private void requirePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        disposable = rxPermissions
                .request(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // Passes the same ids on and then closes this screen, so going back
                            // does not return here.
                            Bundle bundle = ActualBlockDiagramAutoActivity2.getBundle(bidId, oid, workId, plants, workType, workStatus);
                            startActivity(ActualBlockDiagramAutoActivity2.class, bundle);
                            finish();
                            fininshActivityAnim();
                        } else {
                            // 未获取权限
                            showShortToast("请先许可权限");
                        }
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStop sets mHandler to null, so it is created again here and in onResume.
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

        // Drops a drawing runnable that is still pending. Because mHandler is then null, a
        // response that finishes while the screen is stopped is not drawn.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            // Child views are removed before MapView.onDestroy releases the map.
            mMapView.removeAllViews();
            mMapView.onDestroy();
        }
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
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
    public void getUploadTokenSuc(String data) {
    }

    @Override
    public void trackParamsSuc(AutoTrackParamsBean data) {
    }

    /**
     * The result arrives through queryListSucc, errors through showErrorTip.
     */
    public void requestData() {
        mPresenter.queryList(workId);
    }

    /**
     * A null response is ignored. Nothing is cleared beforehand, so each further call adds to
     * pointBeanList, the bounding box and the latitude ranges.
     */
    @Override
    public void queryListSucc(ActualBlockDiagramAutoBean o) {

        if (o != null) {
            abean = o;
            ThreadPoolUtil.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if (abean.photos != null && !abean.photos.isEmpty()) {
                        for (ActualBlockDiagramAutoBean.Photo photo : abean.photos) {
                            PointBean pointBean = new PointBean();
                            pointBean.type = PIC_POINT;
                            pointBean.lat = photo.lat;
                            pointBean.lon = photo.lng;
                            pointBean.path = photo.fileurl;
                            pointBeanList.add(pointBean);
                        }
                    }

                    if (abean.videos != null && !abean.videos.isEmpty()) {
                        for (ActualBlockDiagramAutoBean.Video video : abean.videos) {
                            PointBean pointBean = new PointBean();
                            pointBean.type = VIDEO_POINT;
                            pointBean.lat = video.lat;
                            pointBean.lon = video.lng;
                            pointBean.path = video.fileurl;
                            pointBeanList.add(pointBean);
                        }
                    }

                    if (abean.gps != null && !abean.gps.isEmpty()) {
                        for (String gpsPoint : abean.gps) {
                            // Each GPS string holds latitude and longitude separated by '|'.
                            // Strings with fewer than two fields are skipped, and extra fields are
                            // ignored. Example: "30.1234567|120.7654321" becomes lat 30.12346 and
                            // lon 120.76544.
                            String[] point = gpsPoint.split("\\|");
                            if (point.length >= 2) {

                                // Rounding to five decimals puts the points on the GRID_BASE grid,
                                // so points in the same latitude row share one key in lats.
                                double lat = StringUtils.strToDouble(upDf.format(StringUtils.strToDouble(point[0])));
                                double lon = StringUtils.strToDouble(upDf.format(StringUtils.strToDouble(point[1])));
                                PointBean pointBean = new PointBean();
                                pointBean.type = GPS_POINT;
                                pointBean.lat = lat;
                                pointBean.lon = lon;
                                pointBean.path = null;
                                pointBeanList.add(pointBean);
                                handleAreaRange(lat, lon);
                            }
                        }

                        // Runs on the pool thread once every GPS point has been registered,
                        // because segment detection needs the complete sorted key list.
                        predictRange4();
                    }

                    // Map calls are posted to the main thread. autoAdjust runs first, then the
                    // markers. drawTrackLine comes last because it reads mPointLatLngData, which
                    // addPoint fills.
                    if (mHandler != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                autoAdjust();
                                if (!pointBeanList.isEmpty()) {
                                    for (PointBean pointBean : pointBeanList) {
                                        addPoint(pointBean);
                                    }
                                    drawTrackLine();
                                }
                            }
                        });
                    }

                }
            });

        }
    }

    /**
     * Returns the distance in whole metres, truncated. arr[0] is preset to -1, so a zero distance,
     * such as two identical points, returns -1.
     */
    private int calcDistance(double x, double y, double x1, double y1) {
        arr[0] = -1;
        android.location.Location.distanceBetween(x, y, x1, y1, arr);
        if (arr[0] > 0) {
            return (int) arr[0];
        }
        return -1;
    }


    /**
     * Widens the bounding box, then records the longitude in its latitude row. A new latitude
     * starts with the range [lon, lon] and is inserted into latKeys, which is sorted again each
     * time, keeping ascending order.
     */
    private void handleAreaRange(double latitude, double longitude) {
        mMinLat = Math.min(mMinLat, latitude);
        mMaxLat = Math.max(mMaxLat, latitude);
        mMinLon = Math.min(mMinLon, longitude);
        mMaxLon = Math.max(mMaxLon, longitude);

        if (!lats.containsKey(latitude)) {
            lats.put(latitude,new SimpleTrackRangeBean(longitude,longitude));

            if (!latKeys.contains(latitude)) {
                latKeys.add(latitude);
                Collections.sort(latKeys);
            }

        }

        SimpleTrackRangeBean rangeBean = lats.get(latitude);
        if (rangeBean != null)
            rangeBean.extend(longitude);
    }

    /**
     * Measures the length in metres of one GRID_BASE step north and one step east from the given
     * point, and stores their product. Near the equator each step is about 1.11 m, so the result
     * is about 1.23 m². A distance that is not positive counts as 0.
     */
    private void initBaseArea(double lat, double lon) {
        float[] arrLat = new float[3];
        android.location.Location.distanceBetween(lat, lon, lat + GRID_BASE, lon, arrLat);
        float lata = 0;
        if (arrLat[0] > 0) {
            lata = arrLat[0];
        }


        float[] arrLon = new float[3];
        android.location.Location.distanceBetween(lat, lon, lat, lon + GRID_BASE, arrLon);
        float lona = 0;
        if (arrLon[0] > 0) {
            lona = arrLon[0];
        }
        baseArea = lata * lona;
    }

    /**
     * Walks the latitude rows in ascending order. The first row adds count() × baseArea. Each
     * later row adds countAbsentArea from the previous row's key and count to this row's, which
     * also covers skipped rows. The total is logged scaled by 3/2000.
     */
    private void calcArea() {
        if (!latKeys.isEmpty()) {
            double count = 0;
            long preNum = 0;
            double afterNum = 0;
            for (double key : latKeys) {
                if (!lats.containsKey(key)) {
                    Log.i("auto_auto", "???? " + key);
                    continue;
                }
                long lastCount = lats.get(key).count();
                // indexOf(key) == 0 marks the first row; indexOf scans the list on each pass.
                if (latKeys.indexOf(key) == 0) {
                    count = count + lastCount * baseArea;
                } else {
                    count = count + countAbsentArea(afterNum, key, preNum, lastCount);
                }
                afterNum = key;
                preNum = lastCount;
            }

            Log.i("auto_auto", "area lat : " + count * 3 / 2000);
        }
    }

    /**
     * 找到凸点
     *
     * @param keys 需要找寻的点
     * @param tree 点构成的树
     */
    private void findAllProtrudingPoint(List<Double> keys, LinkedHashMap<Double, SimpleTrackRangeBean> tree
            , List<ProtrudingPoint> latLowPpsListTemp, List<ProtrudingPoint> latUpPpsListTemp) {
        // At least two rows are needed to form an edge.
        if (keys.isEmpty() || keys.size() <= 1)
            return;

        // Both segments start at row 0 with radians -1. The first handleLow or handleUp call
        // therefore only records the angle of the first edge.
        ProtrudingPoint lowPpTemp = new ProtrudingPoint();
        lowPpTemp.startIndex = 0;
        ProtrudingPoint upPpTemp = new ProtrudingPoint();
        upPpTemp.startIndex = 0;
        latLowPpsListTemp.add(lowPpTemp);
        latUpPpsListTemp.add(upPpTemp);
        int num = keys.size();
        for (int i = 1; i < num; i++) {
            double preKey = keys.get(i - 1);
            double key = keys.get(i);
            if (!tree.containsKey(preKey) || !tree.containsKey(key))
                continue;

            SimpleTrackRangeBean afterPoint = tree.get(preKey);
            SimpleTrackRangeBean point = tree.get(key);
            if (afterPoint == null || point == null)
                continue;

            // lowRadian is the angle of the edge between the two neighbouring rows' lower
            // longitudes. lowRadianTemp is the chord from the open segment's start row to the
            // current row.
            double lowRadian = calcRadian(preKey, afterPoint.getLower(), key, point.getLower());
            ProtrudingPoint lowPp = lowPpTemp;
            int preIndex = i - 1;
            double lowPreKey = keys.get(lowPp.startIndex);
            SimpleTrackRangeBean lowPreTemp = tree.get(lowPreKey);
            double lowRadianTemp = calcRadian(lowPreKey, lowPreTemp.getLower(), key, point.getLower());

            // handleLow returns true when the new edge turns to a smaller angle than the segment's
            // angle. That closes the segment at preIndex. Example: segment at 1.0 and edge at 0.8
            // closes it. An edge at 1.2 instead keeps it open and resets its angle to the chord.
            boolean newProtrudingPoint = lowPp.handleLow(lowRadian, preIndex, lowRadianTemp);
            if (!newProtrudingPoint && i == num - 1) {
                //到了最后一个临界点，但是与最后的固定点没有形成凸点
                //调整其最后点
                lowPp.endIndex = i;
            }
            // The new segment starts at the row where the old one ended, so neighbouring segments
            // share that row.
            if (newProtrudingPoint) {//到这里为止，lowPpTemp包含的是一个新的点
                //将现有的lowPpTemp向lowPpsListTemp加入
                //将lowPpTemp换成新的lowPpTemp
                lowPpTemp = new ProtrudingPoint();
                lowPpTemp.radians = lowRadian;
                lowPpTemp.startIndex = preIndex;
                if (i == num - 1) {
                    lowPpTemp.endIndex = i;
                }
                latLowPpsListTemp.add(lowPpTemp);
            }

            // Upper edge: same walk, but handleUp closes on a larger angle, mirroring the lower
            // edge.
            double upRadian = calcRadian(preKey, afterPoint.getUpper(), key, point.getUpper());
            ProtrudingPoint upPp = upPpTemp;
            double upPreKey = keys.get(upPp.startIndex);
            SimpleTrackRangeBean upPreTemp = tree.get(upPreKey);
            double upRadianTemp = calcRadian(upPreKey, upPreTemp.getUpper(), key, point.getUpper());
            boolean newUpProtrudingPoint = upPp.handleUp(upRadian, preIndex, upRadianTemp);
            if (!newUpProtrudingPoint && i == num - 1) {
                //到了最后一个临界点，但是与最后的固定点没有形成凸点
                //调整其最后点
                upPp.endIndex = i;
            }

            if (newUpProtrudingPoint) {//到这里为止，upPpTemp包含的是一个新的点
                //将现有的upPpTemp向upPpsListTemp加入
                //将upPpTemp换成新的upPpTemp
                upPpTemp = new ProtrudingPoint();
                upPpTemp.radians = upRadian;
                upPpTemp.startIndex = preIndex;
                if (i == num - 1) {
                    upPpTemp.endIndex = i;
                }
                latUpPpsListTemp.add(upPpTemp);
            }

        }

    }

    /**
     * Merges neighbouring segments for each edge. An anchor segment is compared with each later
     * one using the chord angle from the anchor's start row to that segment's end row. When the
     * anchor closes, or the last segment is reached, rows inside an anchor spanning at least two
     * steps are pushed out to its straight line, and the segments between anchor and current are
     * queued for removal. Returns true when anything was removed.
     */
    private boolean mergeProtrudingPoint(List<Double> keys, LinkedHashMap<Double, SimpleTrackRangeBean> tree
            , List<ProtrudingPoint> latLowPpsListTemp, List<ProtrudingPoint> latUpPpsListTemp) {
        boolean change = false;
        if (!latLowPpsListTemp.isEmpty()) {
            ProtrudingPoint tempPp = null;
            List<ProtrudingPoint> removePps = new ArrayList<>();
            int size = latLowPpsListTemp.size();
            for (ProtrudingPoint item : latLowPpsListTemp) {
                if (tempPp == null) {
                    tempPp = item;
                    continue;
                } else {
                    double startKey = keys.get(tempPp.startIndex);
                    SimpleTrackRangeBean startTemp = tree.get(startKey);

                    double endKey = keys.get(item.endIndex);
                    SimpleTrackRangeBean endTemp = tree.get(endKey);

                    double angle = calcRadian(startKey, startTemp.getLower(), endKey, endTemp.getLower());

                    int location = latLowPpsListTemp.indexOf(item);
                    boolean isNewProtrudingPoint = tempPp.handleLow(item.radians, item.startIndex, angle);
                    // The last segment did not close the anchor, so the anchor takes over its end
                    // row and the segment is dropped.
                    if (!isNewProtrudingPoint && location == size - 1) {
                        //到了最后一个临界点，但是与最后的固定点没有形成凸点
                        //调整其最后点
                        tempPp.endIndex = item.endIndex;
                        removePps.add(item);
                    }

                    if (isNewProtrudingPoint || location == size - 1) {
                        if (tempPp.endIndex - tempPp.startIndex >= 2) {
                            //形成了新的凸点，另起炉灶
                            pointBasedLowReplenish(tempPp.radians, tempPp.startIndex, startTemp.getLower()
                                    , tempPp.endIndex, tree.get(keys.get(tempPp.endIndex)).getLower(), keys, tree);
                        }

                        // The segments strictly between the anchor and the current one have been
                        // absorbed into the anchor.
                        int toRemoveLow = latLowPpsListTemp.indexOf(tempPp) + 1;
                        while (toRemoveLow < location && toRemoveLow < size) {
                            removePps.add(latLowPpsListTemp.get(toRemoveLow));
                            toRemoveLow++;
                        }

                        // When the last segment stays separate, its own inner rows are filled
                        // along its own angle as well.
                        if (location == size - 1) {
                            if (!(tempPp.endIndex == item.endIndex)) {
                                if (item.endIndex - item.startIndex >= 2) {
                                    pointBasedLowReplenish(item.radians, item.startIndex, tree.get(keys.get(item.startIndex)).getLower()
                                            , item.endIndex, endTemp.getLower(), keys, tree);
                                }
                            }
                        }
                        tempPp = item;
                    }
                }

            }

            if (!removePps.isEmpty()) {
                // ProtrudingPoint does not override equals, so removal goes by identity.
                latLowPpsListTemp.removeAll(removePps);
                change = true;
            }
        }

        if (!latUpPpsListTemp.isEmpty()) {
            ProtrudingPoint tempPp = null;

            List<ProtrudingPoint> removePps = new ArrayList<>();
            int size = latUpPpsListTemp.size();
            for (ProtrudingPoint item : latUpPpsListTemp) {
                if (tempPp == null) {
                    tempPp = item;
                    continue;
                } else {
                    double startKey = keys.get(tempPp.startIndex);
                    SimpleTrackRangeBean startTemp = tree.get(startKey);

                    double endKey = keys.get(item.endIndex);
                    SimpleTrackRangeBean endTemp = tree.get(endKey);

                    double angle = calcRadian(startKey, startTemp.getUpper(), endKey, endTemp.getUpper());

                    int location = latUpPpsListTemp.indexOf(item);
                    boolean isNewProtrudingPoint = tempPp.handleUp(item.radians, item.startIndex, angle);
                    if (!isNewProtrudingPoint && location == size - 1) {
                        //到了最后一个临界点，但是与最后的固定点没有形成凸点
                        //调整其最后点
                        tempPp.endIndex = item.endIndex;
                        removePps.add(item);
                    }


                    if (isNewProtrudingPoint || location == size - 1) {
                        if (tempPp.endIndex - tempPp.startIndex >= 2) {
                            //形成了新的凸点，另起炉灶
                            pointBasedUpReplenish(tempPp.radians, tempPp.startIndex, startTemp.getUpper()
                                    , tempPp.endIndex, tree.get(keys.get(tempPp.endIndex)).getUpper(), keys, tree);
                        }

                        int toRemoveUp = latUpPpsListTemp.indexOf(tempPp) + 1;
                        while (toRemoveUp < location && toRemoveUp < size) {
                            removePps.add(latUpPpsListTemp.get(toRemoveUp));
                            toRemoveUp++;
                        }

                        if (location == size - 1) {
                            if (!(tempPp.endIndex == item.endIndex)) {
                                if (item.endIndex - item.startIndex >= 2) {
                                    pointBasedUpReplenish(item.radians, item.startIndex, tree.get(keys.get(item.startIndex)).getUpper()
                                            , item.endIndex, endTemp.getUpper(), keys, tree);
                                }
                            }
                        }
                        tempPp = item;
                    }
                }

            }

            if (!removePps.isEmpty()) {
                latUpPpsListTemp.removeAll(removePps);
                change = true;
            }
        }
        return change;
    }

    /**
     * Converts each lower segment's start row, plus the last segment's end row, to map coordinates
     * in ascending latitude. Upper points are inserted at the front. Example: lower A,B ending at
     * C and upper D,E ending at F give min [A,B,C] and max [F,E,D,A]. The first lower point A,
     * seeded into the empty max list, closes the loop.
     */
    private void preparePolyline() {
        if (!latLowPpsList.isEmpty()) {
            for (ProtrudingPoint ppList : latLowPpsList) {
                double latTemp = latKeys.get(ppList.startIndex);
                SimpleTrackRangeBean rangeTemp = lats.get(latTemp);
                LatLng point = conversionCoordinates(latTemp, rangeTemp.getLower());
                latLineMinPoint.add(point);
                if (latLineMaxPoint.isEmpty()) {
                    latLineMaxPoint.add(0, point);
                }
                //到最后一个点时
                if (latLowPpsList.indexOf(ppList) == latLowPpsList.size() - 1) {
                    latTemp = latKeys.get(ppList.endIndex);
                    rangeTemp = lats.get(latTemp);
                    point = conversionCoordinates(latTemp, rangeTemp.getLower());
                    latLineMinPoint.add(point);
                }
            }
        }
        if (!latUpPpsList.isEmpty()) {
            for (ProtrudingPoint ppList : latUpPpsList) {
                double latTemp = latKeys.get(ppList.startIndex);
                SimpleTrackRangeBean rangeTemp = lats.get(latTemp);
                LatLng point = conversionCoordinates(latTemp, rangeTemp.getUpper());
                latLineMaxPoint.add(0, point);
                //到最后一个点时
                if (latUpPpsList.indexOf(ppList) == latUpPpsList.size() - 1) {
                    latTemp = latKeys.get(ppList.endIndex);
                    rangeTemp = lats.get(latTemp);
                    point = conversionCoordinates(latTemp, rangeTemp.getUpper());
                    latLineMaxPoint.add(0, point);
                }
            }
        }

    }

    /**
     * Every pass that returns true removes at least one segment, so the loop ends after at most as
     * many passes as there are segments. The outline is built only after the loop settles.
     */
    private void predictRange4() {
        findAllProtrudingPoint(latKeys, lats, latLowPpsList, latUpPpsList);
        while (true) {
            if (!mergeProtrudingPoint(latKeys, lats, latLowPpsList, latUpPpsList))
                break;
        }

        preparePolyline();
    }

    /**
     * Angle of the edge from row X to row Y, rounded to five decimals. HALF_PI means a vertical
     * edge. When the longitude grows northward the angle is below HALF_PI, otherwise above.
     * Example: a rise of 0.00001 with an eastward shift of 0.00001 gives atan(1) = 0.78540; the
     * westward shift gives 2.35619. The final branch is reached only for NaN.
     */
    private double calcRadian(double latX, double lowX, double latY, double lowY) {
        double con = StringUtils.strToDouble(normalDf.format(latY - latX));
        double con1 = StringUtils.strToDouble(normalDf.format(lowX - lowY));
        if (con1 == 0) {  //与经度边界处于平行状态
            return HALF_PI;
        } else if (con1 > 0) { //处于右边
            return StringUtils.strToDouble(normalDf.format(PI - Math.atan(con / con1)));
        } else if (con1 < 0) {
            return StringUtils.strToDouble(normalDf.format(Math.atan(con / Math.abs(con1))));
        } else {
            return 0;
        }
    }

    /**
     * For each row strictly between start and end, computes the lower longitude on the straight
     * line at this angle. The lower bound only moves outward, to the smaller of the current value
     * and the line. Example: angle 0.7854 (tan ≈ 1), end row 30.00010 at 120.00010 puts row
     * 30.00005 at about 120.00005.
     */
    private void pointBasedLowReplenish(double radians, int startIndex, double startLow
            , int endIndex, double endLow, List<Double> keys, LinkedHashMap<Double, SimpleTrackRangeBean> tree) {
        double startKey = keys.get(startIndex);
        double endKey = keys.get(endIndex);
        for (int i = startIndex + 1; i < endIndex; i++) {
            double key = keys.get(i);
            SimpleTrackRangeBean perTemp = tree.get(key);
            if (radians == HALF_PI) {
                perTemp.extend(Math.min(perTemp.getLower(), startLow));
            } else if (radians < HALF_PI) {
                double lower = StringUtils.strToDouble(normalDf.format(endLow - (endKey - key) / Math.tan(radians)));
                perTemp.extend(Math.min(perTemp.getLower(), lower));
            } else if (radians > HALF_PI) {
                double lower = StringUtils.strToDouble(normalDf.format(startLow - (key - startKey) / Math.tan(PI - radians)));
                perTemp.extend(Math.min(perTemp.getLower(), lower));
            }
        }
    }

    /**
     * Mirror of the lower fill. Below HALF_PI the line is measured from the start row, above it
     * from the end row, and the upper bound only grows.
     */
    private void pointBasedUpReplenish(double radians, int startIndex, double startUp
            , int endIndex, double endUp, List<Double> keys, LinkedHashMap<Double, SimpleTrackRangeBean> tree) {
        double startKey = keys.get(startIndex);
        double endKey = keys.get(endIndex);
        for (int i = startIndex + 1; i < endIndex; i++) {
            double key = keys.get(i);
            SimpleTrackRangeBean perTemp = tree.get(key);
            if (radians == HALF_PI) {
                perTemp.extend(Math.max(perTemp.getUpper(), startUp));
            } else if (radians < HALF_PI) {
                double upper = StringUtils.strToDouble(normalDf.format((key - startKey) / Math.tan(radians) + startUp));
                perTemp.extend(Math.max(perTemp.getUpper(), upper));
            } else if (radians > HALF_PI) {
                double upper = StringUtils.strToDouble(normalDf.format(endUp + (endKey - key) / Math.tan(PI - radians)));
                perTemp.extend(Math.max(perTemp.getUpper(), upper));
            }
        }
    }

    //计算剩余的可补充面积
    private double countAbsentArea(double preNum, double afterNum, long preCount, long afterCount) {

        if (Math.round(afterNum * 100000) - Math.round(preNum * 100000) == 1) {
            return afterCount * baseArea;
        } else {
            double count = 0;
            long minKey = Math.round(preNum * 100000);
            long maxKey = Math.round(afterNum * 100000);
            long absentPointCount = Math.abs(maxKey - minKey); //待补充的点

            if (absentPointCount != 0) {
                long perCount = (afterCount - preCount) / absentPointCount;
                for (int i = 1; i < absentPointCount; i++) {
                    count = count + (i * perCount + preCount) * baseArea;
                }

                count = count + afterCount * baseArea;
            } else {
                //获取的点不够精确
                Log.i("auto_auto", "zero count : " + preNum + " " + afterNum + " " + preCount + " " + afterCount);
                count = count + afterCount * baseArea;
            }

            return count;
        }


    }

    /**
     * Appends the upper list onto latLineMinPoint itself, so the list grows with each call. This
     * shares mLatPolyline with drawTrackLine, and whichever runs later replaces the other's line.
     */
    private void drawLine() {
        if (latLineMinPoint.isEmpty() || latLineMaxPoint.isEmpty())
            return;

        latLineMinPoint.addAll(latLineMaxPoint);
        if (mLatPolyline != null) {
            mLatPolyline.remove();
            mLatPolyline = null;
        }
        OverlayOptions ooPolyline = new PolylineOptions().width(10).color(0xFF55B9FF).points(latLineMinPoint);
        mLatPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);
        mLatPolyline.setDottedLine(false);
    }

    /**
     * Removes the previous line first. A new one is added only when there are at least two GPS
     * points to join.
     */
    private void drawTrackLine() {
        if (mPointLatLngData.isEmpty())
            return;

        if (mLatPolyline != null) {
            mLatPolyline.remove();
            mLatPolyline = null;
        }

        if (mPointLatLngData.size() > 1) {
            OverlayOptions ooPolyline = new PolylineOptions().width(10).color(0xFF55B9FF).points(mPointLatLngData);
            mLatPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);
            mLatPolyline.setDottedLine(false);
        }
    }

    /**
     * Converts a GPS-type coordinate into the Baidu map's coordinate system, using a new converter
     * on each call.
     */
    private LatLng conversionCoordinates(double latitude, double longitude) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        LatLng sourceLatLng = new LatLng(latitude, longitude);
        converter.coord(sourceLatLng);
        return converter.convert();
    }

    /**
     * A repeated GPS point is skipped, but photos and videos are placed every time. The GPS icon
     * is anchored at its centre; media icons are anchored 80% down the image so they sit above the
     * spot. A media file path travels with the marker in its extra info under MARK_PARA_PATH.
     */
    private void addPoint(PointBean bean) {

        SimpleTrackPointBean point = new SimpleTrackPointBean(bean.lat, bean.lon);
        if (bean.type == GPS_POINT && mPointData.contains(point)) {
            return;
        }
        LatLng temp = conversionCoordinates(point.latitude, point.longitude);

        BitmapDescriptor iconRes;
        MarkerOptions options;
        float average;
        if (bean.type == GPS_POINT) {
            iconRes = BitmapDescriptorFactory.fromResource(R.mipmap.gps_gps_icon_3);
            average = 0.5f;
            mPointLatLngData.add(temp);
        } else {
            if (bean.type == PIC_POINT) {
                iconRes = BitmapDescriptorFactory.fromResource(R.mipmap.gps_pic_icon);
            } else if (bean.type == VIDEO_POINT) {
                iconRes = BitmapDescriptorFactory.fromResource(R.mipmap.gps_video_icon);
            } else {
                return;
            }
            average = 0.8f;
        }
        options = new MarkerOptions()
                .position(temp)
                .icon(iconRes)
                .anchor(0.5f, average);

        point.marker = (Marker) mBaiduMap.addOverlay(options);
        if (bean.path != null) {
            Bundle bundle1 = new Bundle();
            bundle1.putString(MARK_PARA_PATH, bean.path);
            point.marker.setExtraInfo(bundle1);
        }
        mPointData.add(point);
    }

    /**
     * With nothing placed it only shows a toast. Otherwise it clears every overlay on the map,
     * lines included, and the placed-point list.
     */
    private void cancelAllOverlay() {
        if (mPointData.size() == 0) {
            showShortToast("还没有采点");
            return;
        }
        mBaiduMap.clear();
        mPointData.clear();
    }

    /**
     * Centres on the midpoint of the bounding box, e.g. latitudes 30.00000 to 30.00100 give
     * 30.00050. The zoom is animated to the level from getZoom.
     */
    private void autoAdjust() {

        LatLng center = conversionCoordinates(StringUtils.strToDouble(normalDf.format(mMinLat + (mMaxLat - mMinLat) / 2)),
                StringUtils.strToDouble(normalDf.format(mMinLon + (mMaxLon - mMinLon) / 2)));
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(center).zoom(getZoom())
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.animateMapStatus(mMapStatusUpdate);

    }

    /**
     * Finds the first table entry at least as long as the diagonal of the bounding box, in metres.
     * The first entry gives zoom 21. Otherwise the zoom is interpolated between levels and lowered
     * by 0.2. Example: 450 m falls between 300 and 600 at i = 3, giving 21 − 3 + 0.5 = 18.5, then
     * 18.3. A diagonal longer than every entry keeps 19.
     */
    private float getZoom() {
        final float[] ZOOM_OPTIONS = new float[]{
                75f,
                150f,
                300f,
                600f,
                1200f,
                2400f,
                4800f,
                9600f,
                19200f,
                38400f,
                76800f,
                153600f,
                307200f,
                614400f,
                1228800f,
                2457600f,
                4915200f,
                9830400f
        };
        LatLng min = conversionCoordinates(mMinLat, mMinLon);
        LatLng max = conversionCoordinates(mMaxLat, mMaxLon);

        float height = (float) DistanceUtil.getDistance(min, max);
        Log.e("distance", String.valueOf(height));
        float zoom = 19;
        for (int i = 0; i < 18; i++) {
            if (ZOOM_OPTIONS[i] - height >= 0) {
                if (i == 0) {
                    zoom = 21;
                } else {
                    zoom = 21 - i + (1 - (height - ZOOM_OPTIONS[i - 1]) / (ZOOM_OPTIONS[i] - ZOOM_OPTIONS[i - 1]));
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


    /**
     * A run of rows from startIndex to endIndex in latKeys that is treated as one straight edge
     * with angle radians; -1 means not yet set.
     */
    private static class ProtrudingPoint {
        double radians = -1;
        int startIndex = -1;
        int endIndex = -1;
        /**
         * The first call records the angle and start row. An equal angle keeps the run open. A
         * larger angle closes the run at tempIndex and returns true. A smaller one replaces the
         * angle with the chord angle passed in.
         */
        boolean handleUp(double nextRadians, int tempIndex, double tempRadians) {
            if (radians < 0) {
                radians = nextRadians;
                startIndex = tempIndex;
                return false;
            } else {
                if (radians == nextRadians)
                    return false;   //角度相同

                if (nextRadians > radians) {
                    endIndex = tempIndex;
                    return true;
                } else {
                    radians = tempRadians;
                    return false;
                }
            }
        }

        /**
         * Mirror of handleUp: a smaller angle closes the run, and a larger one is replaced by the
         * chord angle.
         */
        boolean handleLow(double nextRadians, int tempIndex, double tempRadians) {
            if (radians < 0) {
                radians = nextRadians;
                startIndex = tempIndex;
                return false;
            } else {
                if (radians == nextRadians)
                    return false;   //角度相同

                if (nextRadians < radians) {
                    endIndex = tempIndex;
                    return true;
                } else {
                    radians = tempRadians;
                    return false;
                }
            }
        }


    }

    /**
     * One item to place on the map. GPS coordinates are already rounded to five decimals, and path
     * is set only for photos and videos.
     */
    private static class PointBean {
        int type;
        double lon;
        double lat;
        String path;
    }

    /**
     * Latitude, longitude and time set once at construction; the second constructor copies another
     * instance field by field.
     */
    private static class Location {
        private double mLatitude = 0;
        private double mLongitude = 0;
        private long mTime = 0;

        Location(double latitude, double longitude, long time) {
            mLatitude = latitude;
            mLongitude = longitude;
            mTime = time;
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


}
