/*
 * Records a field boundary on a Baidu map from GPS fixes, draws it, measures its area and uploads
 * a snapshot of the map. initView reads eviId from the extras and initMapView sets up the map and
 * asks the presenter for track parameters; trackParamsSuc turns the returned interval into
 * millisecond and places the reference markers. Tapping start creates or restarts a LocationUtil,
 * and each GPS fix flows through mPoint, moveToMiddle and addPoint into mPointData, the polyline
 * and the area labels. Saving needs a positive area and an address, fits the map to the points,
 * takes a snapshot 500 ms later and sends it with location fields through addForensic;
 * addForensicSuc then finishes with RESULT_OK.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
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
import com.baidu.mapapi.utils.DistanceUtil;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.luck.picture.lib.tools.DoubleUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.TrackParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.TrackPointBean;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.utils.CalculateAreaUtil;
import com.norvovel.android.tuba40.utils.LocationUtil;
import com.norvovel.android.tuba40.widget.dialog.TrackImgDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MultipartBody;

/**
 * 实际地块图
 */
public class ActualBlockDiagramNewActivity extends BaseActivity<ActualBlockDiagramPresenter> implements ActualBlockDiagramView {

    /**
     * getAcreage reads this label's text back, so it serves as both the displayed and the uploaded
     * acreage in mu, and the save check parses it as a number.
     */
    @BindView(R.id.act_actual_block_diagram_area_mu)
    TextView act_actual_block_diagram_area_mu;
    @BindView(R.id.act_actual_block_diagram_area_square_meter)
    TextView act_actual_block_diagram_area_square_meter;
    @BindView(R.id.act_actual_block_diagram_altitude)
    TextView act_actual_block_diagram_altitude;
    @BindView(R.id.act_actual_block_diagram_satellite)
    TextView act_actual_block_diagram_satellite;
    @BindView(R.id.act_actual_block_diagram_add_point)
    TextView mAutoAddPointTv;


    private MapView mMapView;
    private BaiduMap mBaiduMap;

    /**
     * Sampling interval in milliseconds, set by trackParamsSuc from the interval in seconds. It
     * stays 0 until that response arrives, and the start button refuses to run while it is 0 or
     * less.
     */
    private long millisecond = 0;
    /**
     * millisecond clamped to at least 1000. It is passed to LocationUtil only when initLocation
     * creates it, so only the value from the first start is used.
     */
    private int spanTime = 0;
    private PromptDialog mCancelDialog, mGpsDialog;
    /**
     * Fields of the latest GPS fix, sent with the upload. town and village keep their initial " "
     * because nothing here assigns them.
     */
    private double lat, lng;
    private String addr, province, city, area, town = " ", village = " ";

    public static final String EVI_ID = "evi_Id";
    private String eviId;
    private List<TrackPointBean> mPointData;
    private LocationUtil mLocationUtil;
    /**
     * isStart blocks a second start while locating. isLocation and isAgainLocation make sure the
     * measuring label and sound are applied once per start, either from the first map animation or
     * from a later fix.
     */
    boolean isLocation = false, isAgainLocation = false, isStart = false;
    private Polyline mPolyline, mDottedLine;

    MediaPlayer mMediaPlayer;

    private Timer mTimer = null;
    private TimerTask mIncrementTimerTask = null;
    int timeText = 0;

    /**
     * The no-argument Handler binds to the thread that builds the activity, so a what of 1 posted
     * from the Timer thread runs addPoint on that thread, where map overlays are changed.
     */
    private Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    addPoint();
                    break;
                default:
                    break;
            }
        }
    };

    TrackParamsBean mTrackParamsBean;
    private Marker mTempMarker, mTempMarker1, mTempMarker2, mTempMarker3;
    boolean iSanimateMapStatus = false;
    /**
     * Receives the delayed message sent by the save button, so the snapshot is taken 500 ms after
     * autoAdjustLocation starts moving the map to fit the points.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (mMapView == null) {
                        return;
                    } else {
                        saveImgToLocal();
                    }
                    break;
            }
        }
    };

    @Override
    public void initPresenter() {
        mPresenter = new ActualBlockDiagramPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_actual_block_diagram_new;
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("实际地块图");

        Bundle bundle = getIntent().getExtras();
        // Without extras there is no eviId to attach the upload to, so the screen closes at once.
        if (bundle == null) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }
        // If this extra is missing, initMapView skips the track-parameter request, millisecond
        // stays 0 and the start button only shows an error.
        eviId = bundle.getString(EVI_ID);
        initMapView();

        // The notice has only a confirm button, and its listener does nothing beyond the dialog's
        // own handling.
        mGpsDialog = new PromptDialog(mContext, "请确认打开手机位置信息(GPS)，以确保点击-开始-后获取准确位置！");
        mGpsDialog.setTitle("温馨提示");
        mGpsDialog.setBtnText("", "知道了");
        mGpsDialog.hiddenCancel();
        mGpsDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {

            @Override
            public void onClick() {

            }
        });
        mGpsDialog.show();
    }

    /**
     * Builds the extras this activity expects, keyed by EVI_ID.
     */
    public static Bundle getBundleNew(String eviId) {
        Bundle bundle = new Bundle();
        bundle.putString(EVI_ID, eviId);
        return bundle;
    }


    @OnClick({R.id.act_actual_block_diagram_add_point, R.id.act_actual_block_diagram_cancel, R.id.act_actual_block_diagram_save, R.id.auto_add_point_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_actual_block_diagram_cancel:
                // Location stops and the label resets before the confirmation dialog appears, so
                // declining the dialog keeps the points but still ends sampling.
                if (mLocationUtil != null) {
                    mLocationUtil.stopLocation();
                }
                isStart = false;
                mAutoAddPointTv.setText("开始");
                mAutoAddPointTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_bg_theme_circle));
                cancelAllOverlay();
                break;
            case R.id.act_actual_block_diagram_add_point://开始自动采点
                // A value of 0 means trackParamsSuc has not run yet.
                if (millisecond <= 0) {
                    showShortToast("获取采点计时间隔失败，请重新进入");
                    return;
                }

                // For example, an interval of 0.5 s gives millisecond 500, which is raised to a
                // spanTime of 1000; an interval of 3 s gives 3000, which is kept.
                spanTime = (int) millisecond;
                if (spanTime < 1000) {
                    spanTime = 1000;
                }
                if (!DoubleUtils.isFastDoubleClick()) {
                    String text = mAutoAddPointTv.getText().toString();
                    // The label reads "测量中" once the first fix has been shown, and isStart covers
                    // the window between the tap and that fix.
                    if (text.equals("测量中")) {
                        showShortToast("测量中，如需保存请点击结束测量");
                        return;
                    }
                    if (isStart) {
                        showShortToast("正在定位...");
                        return;
                    }
                    if (!isStart) {
                        isStart = true;
                    }
                    // A LocationUtil that already exists is restarted, which keeps mPointData.
                    // isAgainLocation is reset so the measuring label and sound are applied again
                    // on the next fix.
                    if (text.equals("开始")) {
                        iSanimateMapStatus = true;
                        if (mLocationUtil != null) {
                            startProgressDialog("正在开启定位。。。");
                            isAgainLocation = false;
                            mLocationUtil.startLocation();
                        } else {
                            startProgressDialog("正在开启定位。。。");
                            initLocation();
                        }
                    }
                }
                break;
            case R.id.act_actual_block_diagram_save:
                // A positive area needs at least three points, because the mu label is only
                // written by addPoint once three points exist. addr is set only by a GPS-type fix.
                if (Double.parseDouble(getAcreage()) <= 0) {
                    showShortToast("面积未计算成功");
                    return;
                }
                if (StringUtils.isEmpty(addr)) {
                    showShortToast("还未定位成功");
                    return;
                }
                if (mLocationUtil != null) {
                    mLocationUtil.stopLocation();
                }
                isStart = false;
                mAutoAddPointTv.setText("开始");
                mAutoAddPointTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_bg_theme_circle));
                // iSanimateMapStatus is cleared inside autoAdjustLocation, so the fitting
                // animation does not re-trigger the map listener's measuring logic.
                autoAdjustLocation();
                mHandler.sendEmptyMessageDelayed(0, 500);
                break;
        }
    }

    /**
     * The task runs on the Timer thread and only posts to mHandler1, so addPoint still runs on the
     * main thread. The first run is immediate, and Timer rejects a period of 0 or less with
     * IllegalArgumentException, so millisecond must already be set.
     */
    private void startTimer() {
        mTimer = new Timer();
        mIncrementTimerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler1.sendEmptyMessage(1);
            }
        };
        mTimer.scheduleAtFixedRate(mIncrementTimerTask, 0, millisecond);
    }

    private void stopTimer() {
        // A cancelled Timer cannot be scheduled again, so both references are cleared and
        // startTimer always builds new ones.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mIncrementTimerTask != null) {
            mIncrementTimerTask.cancel();
            mIncrementTimerTask = null;
        }
    }

    private void initMapView() {
        mMapView = findViewById(R.id.act_actual_block_diagram_mv);
        // After the first removal the later children shift down by one, so the second call removes
        // the child that was originally at index 3, not the one at 2.
        mMapView.removeViewAt(1);
        mMapView.removeViewAt(2);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // With tilt and rotation disabled, the user cannot tilt or rotate the map with gestures.
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // This fires after any map move, but it acts only during a start
                // (iSanimateMapStatus) and only once, for the animation that moveToMiddle starts
                // on the first fix.
                if (iSanimateMapStatus && !isLocation) {
                    isLocation = true;
                    stopLoading();
                    mAutoAddPointTv.setText("测量中");
                    mAutoAddPointTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_bg_gray_circle));
                    play();
                }
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }
        });
        if (StringUtils.isNotEmpty(eviId)) {
            Map<String, String> params = new HashMap<>();
            params.put("id", eviId);
            // The reply arrives in trackParamsSuc, which sets the sampling interval.
            mPresenter.trackParams(params);
        }
    }

    private void play() {
        // The player is created once and reused for every start. Any failure is only printed, so
        // measuring goes on without the sound.
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = MediaPlayer.create(this, R.raw.start_measurement);
            }
            mMediaPlayer.start();//开始
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopPlaying() {//停止并释放播放器
        // Callers must check that mMediaPlayer is not null, as onDestroy does.
        mMediaPlayer.setOnErrorListener(null);
        mMediaPlayer.stop();
        mMediaPlayer.release();
        mMediaPlayer = null;
    }

    private void initLocation() {
        // The point list is created only here, together with the first LocationUtil. A restart
        // through startLocation therefore keeps earlier points unless the cancel dialog cleared
        // them.
        mPointData = new ArrayList<>();

        mLocationUtil = new LocationUtil(mContext, LocationClientOption.LocationMode.Device_Sensors, spanTime, new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation location) {
         try {

                LogUtil.eNormal("定位成功+GUIJI", JsonUtil.toJSONString(location));
                // Only GPS-type fixes are used. Any other fix type leaves mPoint, addr and the
                // labels unchanged and adds no point.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    //定位省
                    province = location.getProvince().replace("省", "");
                    city = location.getCity();
                    area = location.getDistrict();
                    addr = location.getLocationDescribe();
                    lng = location.getLongitude();
                    lat = location.getLatitude();
                    double altitude = location.getAltitude();
                    int satelliteNumber = location.getSatelliteNumber();//估算卫星数

                    LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
                    String coorType = location.getCoorType();
                    // Each fix creates a new object, so calling addPoint again before the next fix
                    // finds this same object in the list and adds nothing.
                    mPoint = new TrackPointBean(BDLocation.TypeGpsLocation, satelliteNumber, altitude, coorType, point);

                    act_actual_block_diagram_altitude.setText("海拔 " + String.valueOf(altitude) + "米");
                    act_actual_block_diagram_satellite.setText("星数 " + String.valueOf(satelliteNumber));
                    moveToMiddle(point);
                }}catch (Exception e){
                 saveCrashInfoToFile(e);
             }
            }

            @Override
            public void onError() {
                // isStart is reset so start can be tapped again; the button label is left as it
                // was.
                isStart = false;
                showShortToast("定位失败");
                stopLoading();
            }
        });

        mLocationUtil.startLocation();
    }

    private void saveCrashInfoToFile(Throwable ex) {

        StringWriter info = new StringWriter();
        // The top-level trace is written first, and the loop then appends each cause's own full
        // trace down the chain.
        PrintWriter printWriter = new PrintWriter(info);
        ex.printStackTrace(printWriter);

        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = info.toString();
        long timestamp = System.currentTimeMillis();
        // Each failure gets its own file, named "crash-" followed by the current epoch
        // milliseconds.
        String fileName = "crash-" + timestamp + ".log";
        // If external storage is not mounted, the trace is built but not written anywhere.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/crash_logInfo/";
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            try {
                FileOutputStream fos = new FileOutputStream(path + fileName);
                fos.write(result.getBytes());
                fos.close();
            } catch (FileNotFoundException e) {

                e.printStackTrace();
            } catch (IOException e) {

                e.printStackTrace();
            }

        }

    }


    /**
     * Latest GPS point, written by the location callback and read by addPoint.
     */
    private TrackPointBean mPoint;

    private void moveToMiddle(LatLng point) {
        // The new fix is stored and drawn first; the code below then only moves the
        // current-position marker and the camera.
        addPoint();
        if (point != null && mBaiduMap != null) {

            // A marker already exists when this is not the first fix of the session, including
            // after a restart, where no animation runs and this branch shows the measuring state
            // instead. Because isAgainLocation starts as false, it also runs once on the second
            // fix of the first start.
            if (mTempMarker != null) {
                mTempMarker.remove();
                mTempMarker = null;
                if (isLocation && !isAgainLocation) {
                    isAgainLocation = true;
                    stopLoading();
                    mAutoAddPointTv.setText("测量中");
                    mAutoAddPointTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_bg_gray_circle));
                    play();
                }
            } else {
                // The first fix centres the map at zoom 18, and the status-change listener
                // switches the label when that animation finishes.
                isLocation = false;
                MapStatus.Builder builder = new MapStatus.Builder();
                MapStatus mapStatus = builder.target(point).zoom(18.0f).build();
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
            }

            // The current-position marker sits at zIndex 1, under the collected points at 2 and
            // the reference markers at 3 to 5.
            BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.mipmap.marker_my);
            MarkerOptions ooA = new MarkerOptions().position(point).icon(bdA).zIndex(1);
            mTempMarker = (Marker) (mBaiduMap.addOverlay(ooA));
            Log.e("moveToMiddle", "moveToMiddlemoveToMiddlemoveToMiddle ");
        }
    }

    private void addPoint() {
        // A null mPoint means no GPS fix has arrived yet. The contains check stops the same fix
        // from being added twice.
        if (mPoint != null && !mPointData.contains(mPoint)) {
            mPointData.add(mPoint);
            BitmapDescriptor dot = BitmapDescriptorFactory.fromResource(R.mipmap.marker_temp);
            MarkerOptions option = new MarkerOptions().position(mPoint.getLatLng()).icon(dot).zIndex(2);
            mPoint.setMarker((Marker) (mBaiduMap.addOverlay(option)));

            // The whole polyline is removed and rebuilt from all points each time, instead of
            // extending the old one.
            if (mPointData.size() >= 2) {
                List<LatLng> points = new ArrayList<>();
                for (int i = 0; i < mPointData.size(); i++) {
                    points.add(mPointData.get(i).getLatLng());
                }
                if (mPolyline != null) {
                    mPolyline.remove();
                    mPolyline = null;
                }
                OverlayOptions mOverlayOptions = new PolylineOptions().width(4).color(0xFF55B9FF).points(points);
                mPolyline = (Polyline) mBaiduMap.addOverlay(mOverlayOptions);
                mPolyline.setDottedLine(false);
                if (points.size() >= 3) {
                    double mPolygonArea = CalculateAreaUtil.calculateArea(points);
                    // Converts square metres to mu at 2000/3 m² per mu; for example, 2000 m² gives
                    // 2000*3/2000 = 3.00.
                    act_actual_block_diagram_area_mu.setText(formatArea((mPolygonArea * 3) / 2000));
                    act_actual_block_diagram_area_square_meter.setText(formatArea(mPolygonArea));

                    //始点和终点连线
                    if (mDottedLine != null) {
                        mDottedLine.remove();
                        mDottedLine = null;
                    }
                    // A dashed, partly transparent segment from the first to the newest point
                    // shows the closing edge of the polygon.
                    List<LatLng> points1 = new ArrayList<>();
                    points1.add(points.get(0));
                    points1.add(points.get(points.size() - 1));
                    OverlayOptions mOverlayOption = new PolylineOptions().width(4).color(0xAA55B9FF).points(points1);
                    mDottedLine = (Polyline) mBaiduMap.addOverlay(mOverlayOption);
                    mDottedLine.setDottedLine(true);
                }
            }
        }
    }

    /**
     * 取消之前记录
     */
    private void cancelAllOverlay() {

        // mPointData is still null when start has never been tapped, which this check also covers.
        if (mPointData == null || mPointData.size() == 0) {
            showShortToast("还没有采点");
            return;
        }
        // The dialog is built once and reused. Its confirm action removes every point marker and
        // both lines and resets both labels to "0.00", which makes the save check fail until new
        // points exist. mPoint and the current-position marker are left as they are.
        if (mCancelDialog == null) {
            mCancelDialog = new PromptDialog(mContext, "取消之前所有的记录，重新采点？");
            mCancelDialog.setTitle("温馨提示");
            mCancelDialog.setBtnText("取消", "确定");
            mCancelDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    if (mPointData.size() > 0) {
                        for (int i = 0; i < mPointData.size(); i++) {
                            mPointData.get(i).getMarker().remove();
                        }
                        mPointData.clear();
                    }
                    if (mPolyline != null) {
                        mPolyline.remove();
                        mPolyline = null;
                    }
                    if (mDottedLine != null) {
                        mDottedLine.remove();
                        mDottedLine = null;
                    }
                    act_actual_block_diagram_area_mu.setText("0.00");
                    act_actual_block_diagram_area_square_meter.setText("0.00");
                }
            });
        }
        mCancelDialog.show();
    }


    /**
     * 结束测量
     */
    private void autoAdjustLocation() {
        // With fewer than three points the camera is not moved, although the save check already
        // requires three.
        iSanimateMapStatus = false;
        if (mPointData.size() >= 3) {
            List<LatLng> points = new ArrayList<>();
            for (int i = 0; i < mPointData.size(); i++) {
                points.add(mPointData.get(i).getLatLng());
            }

            //找出最大的经纬度和最小的经纬度
            LatLng point = points.get(0);

            double minLon, maxLon, minLat, maxLat;
            minLat = maxLat = point.latitude;
            minLon = maxLon = point.longitude;

            for (LatLng ll : points) {
                if (ll.latitude < minLat) {
                    minLat = ll.latitude;
                }
                if (ll.latitude > maxLat) {
                    maxLat = ll.latitude;
                }
                if (ll.longitude < minLon) {
                    minLon = ll.longitude;
                }
                if (ll.longitude > maxLon) {
                    maxLon = ll.longitude;
                }
            }

            Log.e("小-纬度", minLat + "");
            Log.e("大-纬度", maxLat + "");
            Log.e("小-经度", minLon + "");
            Log.e("大-经度", maxLon + "");

            double lat_diff = maxLat - minLat;
            double lon_diff = maxLon - minLon;
            // 计算中心坐标点
            LatLng mCenterLatLng = new LatLng(minLat + (lat_diff / 2.0f), minLon + (lon_diff / 2.0f));

            MapStatus.Builder builder = new MapStatus.Builder();
            // The zoom comes from the box's diagonal length, computed by getZoom.
            MapStatus mapStatus = builder.target(mCenterLatLng).zoom(getZoom(maxLon, minLon, maxLat, minLat, mCenterLatLng)).build();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        }
    }

    private void saveImgToLocal() {

        // The current-position marker is removed so it does not appear in the image. The field
        // keeps the removed marker.
        if (mTempMarker != null) {
            mTempMarker.remove();
        }

        Rect rect = new Rect();
        mMapView.getLocalVisibleRect(rect);
        // The snapshot is delivered asynchronously, so the toast at the end shows before the image
        // is ready.
        mBaiduMap.snapshotScope(rect, new BaiduMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                // 创建文件夹
                File fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath(), "/TuBa");
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                // Every save writes to the same file, replacing the previous image.
                File file = new File(fileDir, "/map_img.png");

                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    // Android ignores the quality argument for PNG because it is lossless. The
                    // dialog is shown only if compression succeeds.
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos)) {
                        fos.flush();
                        fos.close();

                        TrackImgDialog mDialog = new TrackImgDialog(mContext, file.getAbsolutePath());
                        mDialog.setOnConfirmImgListener(new TrackImgDialog.OnConfirmImgListener() {
                            @Override
                            public void onConfirmImg(String imgPath) {
                                // Built only when the user confirms the image in the dialog.
                                // acreage is read from the mu label at that moment.
                                Map<String, String> params = new HashMap<>();
                                params.put("mid", UserLoginBiz.getInstance(mContext).readUserInfo().getId());
                                params.put("eviType", "TRACK");
                                params.put("eviId", eviId);
                                params.put("acreage", getAcreage());
                                params.put("unit", "亩");
                                params.put("province", province);
                                params.put("city", city);
                                params.put("area", area);
                                params.put("town", town);
                                params.put("village", village);
                                params.put("addr", addr);
                                params.put("lng", lng + "");
                                params.put("lat", lat + "");

                                File overImgsFile = null;
                                // A path containing "http" is treated as remote, so no file is
                                // attached and overImgsFile stays null.
                                if (StringUtils.isNotEmpty(imgPath) && !imgPath.contains("http")) {
                                    overImgsFile = new File(imgPath);
                                }

                                MultipartBody body = mPresenter.getMultipartBody(params, overImgsFile);
                                mPresenter.addForensic(body);
                            }
                        });
                        mDialog.show();
                    } else {
                        showShortToast("保存失败");
                    }
                    bitmap.recycle();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        showShortToast("正在截取地图图片...");
    }

    private String formatArea(double mPolygonArea) {
        // Formats the area with the "0.00" pattern, so 2000.0 shows as "2000.00".
        String area = StringUtils.getDoublePrecision(String.valueOf(mPolygonArea), "0.00");
        return area;
    }

    // 各缩放级别对应的比例尺距离(米)
    private final static float[] mScaleList = {75, 150, 300, 600, 1200, 2400, 4800, 9600, 19200, 38400, 76800, 153600, 307200, 614400, 1228800, 2457600, 4915200, 9830400};

    /**
     * @return float
     * @Description: 修改百度地图MapStatus的比例尺
     * @Param: [maxLon, minLon, maxLat, minLat, point]
     */
    private float getZoom(double maxLon, double minLon, double maxLat, double minLat, LatLng point) {
        // The result is 10 when the distance is larger than every entry in the table.
        float zoom = 10;
        // Uses the diagonal distance between the bounding box's opposite corners; identical points
        // give 0, which matches index 0 and zoom 21.
        float distance = (float) DistanceUtil.getDistance(new LatLng(minLat, minLon), new LatLng(maxLat, maxLon));
        Log.e("distance", String.valueOf(distance));
        for (int i = 0; i < 18; i++) {
            // Finds the first scale distance that is at least the diagonal. Index i is paired with
            // zoom level 21 - i.
            if ((mScaleList[i] - distance) >= 0) {
                if (i == 0) {
                    zoom = 21;
                } else {
                    // Interpolates within the level. For example, 450 m falls between 300 and 600
                    // at i = 3, so 18 + (1 - 150/300) = 18.5, and the subtraction below makes it
                    // 18.3.
                    zoom = (21 - i) + (1 - (distance - mScaleList[i - 1]) / (mScaleList[i] - mScaleList[i - 1]));
                    if (zoom > 4f) {
                        zoom -= 0.2f;
                    }
                    LogUtil.eSuper(String.valueOf(zoom));
                }
                break;
            }
        }

        LogUtil.eSuper(String.valueOf(zoom));

        return zoom;
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the activity's lifecycle calls forwarded to it; the null checks cover the
        // screen closing before initMapView runs.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        // Releases the player, the map, the location client and any timer, so none of them keeps
        // running after the screen is gone.
        super.onDestroy();
        if (mMediaPlayer != null) {
            stopPlaying();
        }
        if (mMapView != null) {
            mMapView.removeAllViews();
            mMapView.onDestroy();
        }

        if (mLocationUtil != null) {
            mLocationUtil.destroy();
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mIncrementTimerTask != null) {
            mIncrementTimerTask.cancel();
            mIncrementTimerTask = null;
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

    private String getAcreage() {
        // Returns the mu label's text. It is used both by the save check and as the uploaded
        // acreage.
        String acreage = act_actual_block_diagram_area_mu.getText().toString().trim();
        return acreage;
    }


    @Override
    public void trackParamsSuc(TrackParamsBean bean) {
        mTrackParamsBean = bean;
        // Converts the interval from seconds to milliseconds; for example, 2.5 becomes 2500.
        millisecond = (long) (bean.getInterval() * 1000);

        BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.mipmap.qz_tp_map_red);
        // The bean's before and after points share the red photo icon, and its video point uses
        // the video icon. Each is drawn only when present.
        if (bean.getBefore() != null) {
            MarkerOptions ooA = new MarkerOptions()
                    .position(new LatLng(bean.getBefore().getLat(), bean.getBefore().getLng()))
                    .icon(bdA).zIndex(3);
            mTempMarker1 = (Marker) (mBaiduMap.addOverlay(ooA));
        }
        if (bean.getAfter() != null) {
            MarkerOptions ooA = new MarkerOptions()
                    .position(new LatLng(bean.getAfter().getLat(), bean.getAfter().getLng()))
                    .icon(bdA).zIndex(4);
            mTempMarker2 = (Marker) (mBaiduMap.addOverlay(ooA));
        }
        if (bean.getVideo() != null) {
            BitmapDescriptor bdA1 = BitmapDescriptorFactory.fromResource(R.mipmap.qz_sp_map_red);
            MarkerOptions ooA = new MarkerOptions()
                    .position(new LatLng(bean.getVideo().getLat(), bean.getVideo().getLng()))
                    .icon(bdA1).zIndex(5);
            mTempMarker3 = (Marker) (mBaiduMap.addOverlay(ooA));
        }

    }

    @Override
    public void addForensicSuc() {
        // Reports success to the caller with RESULT_OK and closes the screen.
        showShortToast("轨迹图取证成功");
        setResult(RESULT_OK);
        finish();
        fininshActivityAnim();
    }


}
