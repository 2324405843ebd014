/*
 * Runs a GPS precision self-test: once the location permissions are granted it starts the shared
 * Gps singleton, shows a satellite-search dialog and starts a background loop that takes one
 * sample per second. Tapping the start button moves the status from INIT to STARTED; from then on
 * each GPS fix is queued, drawn on the Baidu map and used to recentre the view. An accelerometer
 * listener sets a movement flag, and the next fix that sees it resets the whole run. The loop
 * fills in missing seconds with copies of the last fix, resets after 20 such fillers, and after
 * 100 samples hands a copy to MeasureGpsUtil and opens the result screen.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.luck.picture.lib.permissions.RxPermissions;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SimpleTrackPointBean;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.utils.Gps;
import com.norvovel.android.tuba40.utils.MeasureGpsUtil;
import com.norvovel.android.tuba40.utils.ThreadPoolUtil;
import com.norvovel.android.tuba40.widget.RoundProgress;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class MeasurePrecisionActivity extends BaseActivity<MeasurePrecisionPresenter> implements MeasurePrecisionView, SensorEventListener {
    @BindView(R.id.act_actual_block_diagram_add_point)
    TextView start;
    @BindView(R.id.socProgress)
    RoundProgress roundProgress;
    private static final int INIT = 0;
    private static final int STARTED = 1;
    private static final int GPS_POINT = 0;
    private static final int OVERED = 3;
    /**
     * 当前状态 0 未开始 1 进行中 3已结束
     */
    private AtomicInteger currStatus = new AtomicInteger(0);
    private BaiduMap mBaiduMap;
    private MapView mMapView;
    private boolean isLocationSucc;
    private Dialog mLoadingSatelliteDialog;
    private TextView mLoadingSatelliteDialogMsg;
    private PromptDialog mCancelDialog;
    private PromptDialog mTokenDialog;
    private GradientDrawable bgStart;
    /**
     * Keeps the worker loop in calcGpsRunnable alive. It is set true after GPS starts and false on
     * completion or in onDestroy.
     */
    private AtomicBoolean isActive = new AtomicBoolean(false);
    private final int GPS_TIMES = 1;
    /**
     * Passes fixes from the GPS callback to the worker loop; the loop polls it once per second.
     */
    private LinkedBlockingQueue<Location> queue = new LinkedBlockingQueue();
    private AtomicInteger gpsTrigger = new AtomicInteger(0);
    private Disposable disposable;
    //当前位置标记
    private Marker mTempMarker;
    //最小纬度 最大纬度 最小经度 最大经度 用来计算缩放级别 边框尺寸
    private double mMinLat = 90, mMaxLat = 0, mMinLon = 180, mMaxLon = 0;
    /**
     * Starts at 19, is replaced by getZoom as the sample bounding box grows, and is read by
     * moveToMiddle on the next fix.
     */
    private float zoomLevel = 19;

    private List<SimpleTrackPointBean> mPointData = new ArrayList<>();

    /**
     * Last fix accepted while STARTED. While it is non-null, the worker pads seconds that bring no
     * new fix with copies of it; reCount sets it back to null.
     */
    private Location mLocation;

    /**
     * One sample per loop pass with a one-second sleep, so a full run takes at least about 100
     * seconds.
     */
    private final int MAX_MEASURE_COUNT = 100;
    //经纬度格式化，用来计算最大最小
    private DecimalFormat normalDf;

    /**
     * Installs the movement rule and the change listener only when GPS is not already running, so
     * a running instance keeps whatever settings it had.
     */
    private void initLocation() {
        if (!Gps.getInstance().isGpsRunning()) {
            Gps gps = Gps.getInstance();
            gps.getSetting().setMovementRule(movementRule);
            gps.getSetting().setOnChangeListener("DCGps", onGpsChangeListener);
            gps.start(this);
        }
    }

    /**
     * A fix counts as movement when its speed is non-negative and its bearing is strictly
     * positive, so a fix with bearing 0 never counts.
     */
    private Gps.UserDefinedMovementRule movementRule = new Gps.UserDefinedMovementRule() {
        @Override
        public boolean isMovement(Location location) {
            return location.getSpeed() >= 0 && location.getBearing() > 0;
        }
    };

    /**
     * Every fix reported by Gps goes through handleGps.
     */
    private Gps.OnGpsChangeListener onGpsChangeListener = new Gps.OnGpsChangeListener() {
        @Override
        public void onGpsChanged(long nmea, Location location) {
            handleGps(location);
        }
    };


    @Override
    public int getLayoutId() {
        // Keeps the screen on for the whole activity, since a run lasts at least about 100
        // seconds.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.act_measure_precision;
    }

    @Override
    public void initPresenter() {


    }

    @Override
    public void initView() {
        setTitle("准备开始");
        //每次测量清空已用
        if (MeasureGpsUtil.getInstance().getLocations() != null) {
            MeasureGpsUtil.getInstance().getLocations().clear();
        }
        initMapView();
        if (normalDf == null) {
            // Locale.US forces '.' as the decimal separator, so the formatted text parses back to
            // a double in realHandle whatever the device locale is.
            normalDf = new DecimalFormat("#.00000", new DecimalFormatSymbols(Locale.US));
            normalDf.setRoundingMode(RoundingMode.HALF_UP);
        }
        // handleGps recolours this same drawable yellow once the first fix arrives.
        bgStart = (GradientDrawable) start.getBackground();
        requirePermission();
        initSensor();
    }

    private SensorManager manager;
    private Sensor sensor;

    private void initSensor() {
        manager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // SENSOR_DELAY_NORMAL delivery is thinned further by the 100 ms gate in onSensorChanged.
        manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    private void requirePermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        // The consumer gets true only when all three permissions are granted; a refusal shows a
        // toast and closes the screen.
        disposable = rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean o) throws Exception {
                        if (o) {
                            createDialog();
                            initLocation();
                            // The search dialog and the worker start only if GPS actually came up,
                            // so without it no sampling loop runs.
                            if (Gps.getInstance().isGpsRunning()) {
                                isActive.set(true);
                                showDialog("正在搜星中...", true);
                                ThreadPoolUtil.getInstance().execute(calcGpsRunnable);

                            }
                        } else {
                            showLongToast("请先许可权限");
                            finish();
                            fininshActivityAnim();
                        }
                    }
                });
    }

    private void createDialog() {
        // The "place the phone outdoors for 100 seconds" hint appears only while the status is
        // still INIT.
        if (currStatus.get() == 0) {
            mTokenDialog = new PromptDialog(mContext, "请将手机在户外空旷处原地放置100秒");
            mTokenDialog.setTitle("温馨提示");
            mTokenDialog.setBtnText("", "我知道了");
            mTokenDialog.hiddenCancel();
            mTokenDialog.setCanceledOnTouchOutside(false);
            mTokenDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    mTokenDialog.dismiss();
                }
            });
            mTokenDialog.show();
        }
    }

    private void initMapView() {
        mMapView = findViewById(R.id.act_actual_block_diagram_mv);
        /** 隐藏不需要的控件 **/
        mMapView.removeViewAt(1);
        mMapView.removeViewAt(2);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        /**
         * @Desc 设置地图为普通地图类型
         */
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
    }

    @OnClick(R.id.act_actual_block_diagram_add_point)
    public void onClick(View v) {
        if (v.getId() == R.id.act_actual_block_diagram_add_point) {
            // compareAndSet lets only an INIT status start a run, so taps during a run are
            // ignored.
            if (currStatus.compareAndSet(INIT, STARTED)) {
                start.setVisibility(View.GONE);
                roundProgress.setVisibility(View.VISIBLE);
                setTitle("GPS精度测试中");
                roundProgress.setProgress(0, false);
            }
        }
    }


    /**
     * 判断所有位置是否完全相同
     */
    private boolean isSame() {
        // An empty or null list gives false. Otherwise every entry is compared to the first by
        // exact double equality of both latitude and longitude.
        if (locations == null || locations.size() == 0) {
            return false;
        }
        Location location = locations.get(0);
        for (int i = 0; i < locations.size(); i++) {
            if (location.getLongitude() != locations.get(i).getLongitude()
                    || location.getLatitude() != locations.get(i).getLatitude()) {
                return false;
            }
        }
        return true;
    }

    private void handleGps(Location location) {
        // isLocationSucc must be true before the dismiss below, so that the dialog's dismiss
        // listener does not open the cancel prompt.
        gpsTrigger.incrementAndGet();
        isLocationSucc = true;
        if (mLoadingSatelliteDialog != null) {
            mLoadingSatelliteDialog.dismiss();
        }
        bgStart.setColor(getResources().getColor(R.color.yellow));
        moveToMiddle(location);
        if (currStatus.get() == STARTED) {
            // A flagged movement throws away this fix and the whole run; the user has to tap start
            // again.
            if (isMove) {
                reCount(true);
                return;
            }
            mLocation = location;
            // The worker thread reads queued fixes, while the marker is drawn straight away.
            queue.offer(location);
            addPoint(GPS_POINT, location);
        }
    }

    private boolean isMove;

    private static class PointBean {
        String path;
        double lon, lat;
        int type;
    }

    private float mLastX, mLastY, mLastZ;
    private long mLastUpdateTime;
    private static final int UPDATE_INTERVAL = 100;
    private int shakeThreshold = 80;

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Samples closer than UPDATE_INTERVAL (100 ms) apart are dropped before the baseline
            // values are touched.
            long currentTime = System.currentTimeMillis();

            long diffTime = currentTime - mLastUpdateTime;
            if (diffTime < UPDATE_INTERVAL) {
                return;
            }
            mLastUpdateTime = currentTime;
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            float deltaX = x - mLastX;
            float deltaY = y - mLastY;
            float deltaZ = z - mLastZ;
            // The baseline is updated even when no run is active, so the first delta after start
            // compares against a recent reading.
            mLastX = x;
            mLastY = y;
            mLastZ = z;
            if (currStatus.get() != STARTED) {
                return;
            }
            // The size of the change is divided by the elapsed milliseconds and multiplied by
            // 10000. For example, a change of 1.0 over 100 ms gives 100, which is above the
            // threshold of 80 and counts as movement.
            float speed = (float) (Math.sqrt(deltaX * deltaX + deltaY * deltaY
                    + deltaZ * deltaZ) / diffTime * 10000);

            LogUtil.eSuper("onSensorChanged:" + speed);
            if (speed > shakeThreshold) {
                // The flag is only ever set here; only reCount clears it.
                isMove = true;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 重置测量
     */
    private void reCount(boolean isMove) {
        // Returns to INIT and empties the queue, the samples, the drawn points and the map, but
        // leaves isActive untouched, so the worker loop keeps running and another tap starts a
        // fresh run.
        invalidCount = 0;
        queue.clear();
        mLocation = null;
        currStatus.set(INIT);
        if (mTempMarker != null) {
            mTempMarker.remove();
        }
        // The parameter shadows the field, so this.isMove is needed to clear the shared flag. The
        // parameter itself only picks which toast is shown.
        this.isMove = false;
        mBaiduMap.clear();
        locations.clear();
        mPointData.clear();
        start.setVisibility(View.VISIBLE);
        roundProgress.setVisibility(View.GONE);
        setTitle("准备开始");
        if (isMove) {
            ToastUitl.showShort(this, "您移动了手机，请将手机原地放稳后开始自测");
        } else {
            ToastUitl.showShort(getApplication(), "无效数据,请重新自测");
        }
        roundProgress.setProgress(0, false);
    }

    /**
     * Converts a PointBean into a SimpleTrackPointBean (latitude first, then longitude) and adds
     * it the same way.
     */
    private void addPoint(final int type, PointBean pointBean) {
        addPoint(type, new SimpleTrackPointBean(pointBean.lat, pointBean.lon));
    }

    private void addPoint(final int type, Location location) {

        if (location == null) {
            return;
        }
        SimpleTrackPointBean p = new SimpleTrackPointBean(location.getLatitude(), location.getLongitude());
        addPoint(type, p);
    }

    /**
     * A point already in mPointData is not drawn twice; this relies on SimpleTrackPointBean
     * equality. Only GPS_POINT creates a marker, and the marker is stored on the point.
     */
    private void addPoint(final int type, final SimpleTrackPointBean point) {
        if (mPointData.contains(point)) {
            return;
        }
        // The marker is created on a pool thread, and mPointData is filled inside that task, not
        // before it is queued.
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (type == GPS_POINT) {
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_gps_icon_3);
                    OverlayOptions options = new MarkerOptions()
                            .position(conversionCoordinates(point.latitude, point.longitude)).icon(bitmap)
                            .anchor(0.5f, 0.5f);
                    point.marker = (Marker) mBaiduMap.addOverlay(options);
                    mPointData.add(point);
                }
            }
        });

    }

    /**
     * Centres the map on each fix at the current zoomLevel and moves the single position marker
     * there.
     */
    private void moveToMiddle(Location location) {
        if (location == null) {
            return;
        }
        if (mBaiduMap == null) {
            return;
        }
        LatLng latLng = conversionCoordinates(location.getLatitude(), location.getLongitude());
        MapStatus mapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(zoomLevel)
                .build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        // The position marker is created once and then only moved; reCount removes it, so the next
        // fix creates it again.
        if (mTempMarker != null) {
            mTempMarker.setPosition(latLng);
        } else {
            //小图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.myself_icon);
            OverlayOptions options = new MarkerOptions()
                    .position(latLng).icon(bitmap);
            //在地图上添加Marker，并显示
            mTempMarker = (Marker) mBaiduMap.addOverlay(options);
        }
    }

    /**
     * @desc :坐标 转换
     */
    private LatLng conversionCoordinates(double mlat, double mLot) {
        // Raw GPS coordinates are converted into the map's coordinate system before they are used
        // for markers, centring or distances.
        LatLng sourceLatLng = new LatLng(mlat, mLot);
        CoordinateConverter coordinateConverter = new CoordinateConverter();
        coordinateConverter.from(CoordinateConverter.CoordType.GPS);
        coordinateConverter.coord(sourceLatLng);
        LatLng desLatLng = coordinateConverter.convert();
        return desLatLng;
    }

    private void showDialog(String stringTip, boolean isCanCancel) {
        // The dialog view is built once and reused; later calls only change the text and re-show
        // it.
        if (mLoadingSatelliteDialog == null || mLoadingSatelliteDialogMsg == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_loading_progress, null);
            mLoadingSatelliteDialogMsg = (TextView) view.findViewById(R.id.id_tv_loading_dialog_text);
            mLoadingSatelliteDialog = new Dialog(this, R.style.CustomProgressDialog);
            mLoadingSatelliteDialog.setCancelable(isCanCancel);
            mLoadingSatelliteDialog.setCanceledOnTouchOutside(false);
            mLoadingSatelliteDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        mLoadingSatelliteDialogMsg.setText(stringTip);
        // Closing the dialog before any fix has arrived asks whether to quit, not just hiding the
        // dialog.
        mLoadingSatelliteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!isLocationSucc) {
                    cancelWait();
                }
            }
        });
        if (!mLoadingSatelliteDialog.isShowing()) {
            mLoadingSatelliteDialog.show();
        }
    }

    /**
     * Confirming closes the activity; cancelling re-opens the search dialog if no fix has arrived
     * yet.
     */
    public void cancelWait() {
        if (mCancelDialog == null) {
            mCancelDialog = new PromptDialog(mContext, "请确认是否结束精度测量");
            mCancelDialog.setTitle("温馨提示");
            mCancelDialog.setBtnText("点错了，返回", "确定");
            mCancelDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
            mCancelDialog.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                @Override
                public void onClick() {
                    //取消退出，继续搜星
                    if (!isLocationSucc) {
                        showDialog("正在搜索卫星中...", true);
                    }
                }
            });
        }
        mCancelDialog.show();
    }


    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }


    /**
     * 位置集合
     */
    private ArrayList<Location> locations = new ArrayList<>();

    /**
     * 计算GPS
     */
    private int invalidCount;
    /**
     * Runs on a pool thread until isActive turns false, processing at most one location per pass.
     */
    private Runnable calcGpsRunnable = new Runnable() {
        @Override
        public void run() {
            while (isActive.get()) {
                // poll does not block, so a second without a new fix falls through to the padding
                // branch.
                Location location = queue.poll();
                if (location != null) {
                    Log.e("gpsFrom", location.getTime() + "");
                    realHandle(location);
                } else {
                    // Padding starts only after the first accepted fix of a run, and each padded
                    // sample is counted in invalidCount.
                    if (mLocation != null) {
                        invalidCount++;
                        Location padded = new Location(mLocation);
                        // A time of 0 tells padded copies apart from real fixes in the sample
                        // list.
                        padded.setTime(0);
                        realHandle(padded);
                    }
                }
                try {
                    // The one-second sleep sets the sampling rate, so 100 samples take about 100
                    // seconds.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }

        private void realHandle(Location location) {

            // The value is rounded HALF_UP to five decimals before the bounds update, so 30.123456
            // becomes 30.12346.
            double lat = StringUtils.strToDouble(normalDf.format(location.getLatitude()));
            double lon = StringUtils.strToDouble(normalDf.format(location.getLongitude()));

            mMinLat = Math.min(mMinLat, lat);
            mMaxLat = Math.max(mMaxLat, lat);
            mMinLon = Math.min(mMinLon, lon);
            mMaxLon = Math.max(mMaxLon, lon);
            // getZoom runs whenever this sample equals or extends any bound of the box; its result
            // takes effect on the next moveToMiddle.
            if (mMinLat == lat || mMaxLat == lat || mMinLon == lon || mMaxLon == lon) {
                getZoom();
            }

            // Twenty padded seconds in one run make the main thread reset it, through the handler;
            // this sample is not stored.
            if (invalidCount >= 20) {
                handler.sendEmptyMessage(MESSAGE_INVALID);
                return;
            }

            if (locations.size() < MAX_MEASURE_COUNT) {
                locations.add(location);
                roundProgress.setProgress(locations.size(), false);
                // On the 100th sample the loop stops, a copy of the list is handed to
                // MeasureGpsUtil for the result screen, and this screen closes.
                if (locations.size() == MAX_MEASURE_COUNT) {
                    isActive.set(false);
                    // A clone is handed over so that clearing this list afterwards does not empty
                    // the results.
                    MeasureGpsUtil.getInstance().setLocations((ArrayList<Location>) locations.clone());
                    startActivity(MeasurePrecisionResultActivity.class);
                    finish();
                }


            }


        }
    };

    private final int MAX_MEASURE_COUNT_SAME = 80;
    private final int MESSAGE_INVALID = 4372;
    /**
     * Any message it receives resets the run with the invalid-data toast. Only MESSAGE_INVALID is
     * ever sent, from the worker, so the reset runs on this handler's thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            reCount(false);
        }
    };

    /**
     * 根据经纬度范围计算地图缩放级别
     *
     * @return 缩放级别
     */
    private float getZoom() {
        // Measures the distance between the converted corners of the sample bounding box, finds
        // the first entry in zoomArray at least that large, and interpolates within that step. The
        // result is kept in zoomLevel.
        float zoom = 19;
        // Each entry doubles the one before. Index i stands for a level of about 21 - i.
        final float[] zoomArray = {75f, 150f, 300f, 600f, 1200f, 2400f, 4800f, 9600f, 19200f, 38400f, 76800f, 153600f, 307200f, 614400f, 1228800f, 2457600f, 4915200f, 9830400f};
        LatLng intLeftBottomPoint = conversionCoordinates(mMinLat, mMinLon);
        LatLng intRightTopPoint = conversionCoordinates(mMaxLat, mMaxLon);
        float scurce = (float) DistanceUtil.getDistance(intLeftBottomPoint, intRightTopPoint);
        for (int i = 0; i < 18; i++) {

            // For a 100 m box, i = 1 (150 ≥ 100), znum = 1 - 25/75 ≈ 0.667 and zoom ≈ 20.667,
            // which becomes about 20.467 after the 0.2 offset. A box of 75 m or less gives 21, and
            // one beyond the last entry keeps 19.
            if (zoomArray[i] - scurce >= 0) {
                if (i == 0) {
                    zoom = 21;
                } else {
                    float d = zoomArray[i] - zoomArray[i - 1];
                    float d2 = scurce - zoomArray[i - 1];
                    float znum = 1 - d2 / d;
                    zoom = 21 - i + znum;
                    if (zoom > 4) {
                        zoom = zoom - 0.2f;
                    }

                }
                break;
            }
        }
        this.zoomLevel = zoom;
        return zoom;
    }


    /**
     * ************************* 实现activity声明周期，完善地图操作 *****************************
     */

    @Override
    protected void onResume() {
        super.onResume();

        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the worker loop at its next check.
        isActive.set(false);
        Gps.getInstance().stop();
        if (mMapView != null) {
            mMapView.removeAllViews();
            mMapView.onDestroy();
        }
        if (manager != null) {
            if (sensor != null) {
                manager.unregisterListener(this, sensor);
            }
        }

        // Drops any pending invalid-data message so that reCount cannot run against views that
        // have been destroyed.
        handler.removeCallbacksAndMessages(null);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            // During a run, Back opens a confirmation and the key is consumed; otherwise the
            // default handling applies.
            if (currStatus.get() == STARTED) {
                PromptDialog dialog = new PromptDialog(mContext, "请确认是否结束本次精度自测");
                dialog.setTitle("温馨提示");
                dialog.setBtnText("点错了，返回", "确定");
                dialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                });
                dialog.show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
