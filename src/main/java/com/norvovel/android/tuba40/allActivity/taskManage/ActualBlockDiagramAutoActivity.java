/*
 * Records a field plot automatically: it collects GPS fixes, filters and averages them, draws the
 * track on a Baidu map, estimates the covered area, and takes photos and videos on a timer that
 * are uploaded with their positions. GPS callbacks reach handleGps, which queues moving fixes for
 * calcGpsRunnable on a pool thread. That worker runs filterGps and then realHandle, which appends
 * track strings to gpsBean, writes the backup file and grows the area grid. A one-second
 * recordRunnable on the main Handler drives camera capture while the state is STARTED. Pressing
 * save moves to OVERED, screenshots and uploads the map, waits for pending media uploads up to a
 * deadline, then sends the assembled bean as JSON through the presenter.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnDialogDismissListener;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.luck.picture.lib.camera.Preview;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.android.utils.UrlSafeBase64;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MacBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotResultBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SimpleTrackPointBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.UploadGps;
import com.norvovel.android.tuba40.allActivity.yuyang.bean.YuyangDevice;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.dialog.WaitUpdateMapImgDialog;
import com.norvovel.android.tuba40.utils.AreaUtils;
import com.norvovel.android.tuba40.utils.CommonUtil;
import com.norvovel.android.tuba40.utils.DataBackup;
import com.norvovel.android.tuba40.utils.Gps;
import com.norvovel.android.tuba40.utils.ThreadPoolUtil;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 实际地块图-自动
 */
public class ActualBlockDiagramAutoActivity extends BaseActivity<AutoForensicsAddressPresenter> implements AutoForensicsAddressView, OnDialogDismissListener{

    /**
     * Address text from reverse geocoding. While it stays empty, every fix issues another
     * reverse-geocode request. It is passed on to the next screen.
     */
    private String addrId;

    /**
     * Recording states held in currStatus: INIT until start, STARTED and PAUSED toggled by the
     * start button, and OVERED after save. Cancel confirmation returns to INIT from STARTED or
     * PAUSED.
     */
    private static final int INIT = 0, STARTED = 1, PAUSED = 2, OVERED = 3;

    /**
     * Extras key for the plot id, written by getBundle and read in initView.
     */
    private static final String BID_ID = "bid_id";

    /**
     * GPS_TIMES is the fix count between GPS markers. The *_POINT values tag marker types in
     * addPoint and prefix each backup line as type&payload, e.g. "0&lat|lng|..." for a track
     * point.
     */
    private static final int GPS_TIMES = 2, PIC_POINT = 1, VIDEO_POINT = 2, GPS_POINT = 0;

    @BindView(R.id.act_actual_block_diagram_area_square_meter)
    TextView act_actual_block_diagram_area_square_meter;
    @BindView(R.id.act_actual_block_diagram_area_mu)
    TextView act_actual_block_diagram_area_mu;
    @BindView(R.id.act_actual_block_diagram_altitude)
    TextView act_actual_block_diagram_altitude;
    @BindView(R.id.act_actual_block_diagram_satellite)
    TextView act_actual_block_diagram_satellite;
    @BindView(R.id.act_actual_block_diagram_save)
    TextView end;
    @BindView(R.id.act_actual_block_diagram_cancel)
    TextView cancel;
    @BindView(R.id.surfaceView)
    Preview preview;
    @BindView(R.id.act_actual_block_diagram_add_point)
    TextView start;

    /**
     * Shape backgrounds of the cancel and save buttons, recoloured gray when idle or finished and
     * in the theme colour while recording. initRecord casts them, so those views need
     * GradientDrawable backgrounds.
     */
    GradientDrawable bgCancel;
    GradientDrawable bgEnd;

    /**
     * Timestamp-named subfolder for camera output; the dirPath resolved from it is deleted in
     * onDestroy.
     */
    private String childDir;

    /**
     * Payload sent at the end. Once initLocation runs, its gps list is the same object as gpsBean,
     * so track strings added to gpsBean end up in the JSON.
     */
    private ActualBlockDiagramAutoBean bean = new ActualBlockDiagramAutoBean();

    /**
     * Track points as lat|lng|bearing|speed|alt|time strings, with numbers rounded to five
     * decimals by normalDf, plus the polyline points appended once in sendToServer.
     */
    private List<String> gpsBean = new ArrayList<>();

    /**
     * Metadata of media uploaded successfully, compared with picCount and videoCount to tell when
     * every expected upload is done.
     */
    private List<ActualBlockDiagramAutoBean.Photo> photoBean = new ArrayList<>();

    private List<ActualBlockDiagramAutoBean.Video> videoBean = new ArrayList<>();

    /**
     * Receives every committed point through handleAreaRange; sendToServer asks it for a range
     * area and a polyline. Cancel replaces it with a new instance.
     */
    private AreaUtils areaUtils = new AreaUtils();

    /**
     * Bounding box of the points in raw GPS degrees, read by getZoom. With these start values, the
     * first fix with positive coordinates sets all four bounds. autoAdjustLocation rebuilds them
     * from mPointData before the screenshot.
     */
    private double mMinLat = 90, mMaxLat = 0, mMinLon = 180, mMaxLon = 0;

    /**
     * Backup file path under the public Documents folder, fixed for each activity instance.
     */
    private String gpsFilePath;

    /**
     * Start time of the first session, kept for the next screen because workStart moves after each
     * successful upload.
     */
    private long initWorkStart;

    /**
     * Builds the extras this activity expects; initView finishes at once when extras are missing.
     */
    public static Bundle getBundle(String bidId)
    {
        Bundle bundle = new Bundle();
        bundle.putString(BID_ID, bidId);
        return bundle;
    }

    /**
     * Read from the main thread and from GPS callbacks. autoStart uses compareAndSet so one press
     * makes exactly one transition.
     */
    private AtomicInteger currStatus = new AtomicInteger(INIT);

    /**
     * Markers drawn so far, added on the main thread. Cancel refuses when it is empty, and
     * autoAdjustLocation fits the screenshot to it.
     */
    private List<SimpleTrackPointBean> mPointData = new ArrayList<>();

    /**
     * True until the first sendToServer call, which takes the map screenshot instead of uploading.
     * Later calls, retries included, skip the screenshot.
     */
    private boolean mNeedCapture = true;

    /**
     * Keeps a retried sendToServer from appending the areaUtils polyline to gpsBean twice.
     */
    private boolean polylineAdded = false;

    private BaiduMap mBaiduMap;
    private MapView mMapView;
    /**
     * mTempMarker is the current-position marker moved by moveToMiddle. mLastPoint is the last GPS
     * marker in map coordinates and starts the next track segment.
     */
    private Marker mTempMarker;
    private LatLng mLastPoint;
    private String bidId;

    /**
     * Set by initLocation and reset after each successful upload; written into the backup header
     * and the payload.
     */
    private long workStart;

    /**
     * New UUID on each initLocation call, naming the job in the backup header and payload.
     */
    private String workId;

    private PromptDialog mTokenDialog;

    private PromptDialog mGpsDialog;

    /**
     * Set once save or terminate is chosen. Upload callbacks use it to decide whether to leave the
     * screen, offer a retry or shorten the wait.
     */
    private boolean isOver;

    private PromptDialog mCancelDialog;

    /**
     * Set when a button is pressed before the first fix. The first fix in handleGps clears it and
     * calls autoStart; dialogDismiss clears it too.
     */
    private AtomicBoolean needAutoStart = new AtomicBoolean(false);

    /**
     * Deadline polled by sendToServer's wait loop. Save sets it to now plus MAX_NO_ACTIVE_TIME,
     * and the last media upload pulls it back by LAST_TIMEOUT so the loop can end early.
     */
    private long overTimeout = 0L;

    private static final int MAX_NO_ACTIVE_TIME = 60 * 1000;

    /**
     * Handles start/pause, cancel and save. Nothing happens until GPS is running and a fix has
     * arrived: the first guard starts GPS, and the second defers the press until handleGps sees a
     * fix.
     */
    private SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void safeClick(View v) {
            if (!Gps.getInstance().isGpsRunning()) {
                initLocation();
                showShortToast("请先开启GPS定位");
                return;
            }
            if (!isLocationSucc) {
                // Whatever button was pressed, the deferred action is autoStart.
                needAutoStart.set(true);
                startProgressDialog("正在开启定位。。。");
                return;
            }
            switch (v.getId()) {
                case R.id.act_actual_block_diagram_add_point:
                    autoStart();
                    break;
                case R.id.act_actual_block_diagram_cancel:
                    // Cancel works only while a recording is active; in INIT or OVERED the press
                    // is ignored.
                    if (currStatus.get() == STARTED || currStatus.get() == PAUSED) {
                        cancelAllOverlay();
                    }
                    break;
                case R.id.act_actual_block_diagram_save:
                    if (currStatus.get() == STARTED || currStatus.get() == PAUSED) {
                        // An empty gps list means no fix has been committed yet. Terminating
                        // deletes the backup and closes without uploading; the continue listener
                        // does nothing.
                        if (bean.gps.isEmpty()) {
                            mTokenDialog = new PromptDialog(mContext, "未获取到有效GPS数据");
                            mTokenDialog.setTitle("温馨提示");
                            mTokenDialog.setBtnText("终止作业", "继续作业");
                            mTokenDialog.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                                @Override
                                public void onClick() {
                                    currStatus.set(OVERED);
                                    stopAutoRecord();
                                    isOver = true;
                                    dataBackup.deleteFile();
                                    finish();
                                }
                            });
                            mTokenDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                @Override
                                public void onClick() {

                                }
                            });
                            mTokenDialog.show();
                            return;
                        }
                        // OVERED is set first, so recordRunnable and the STARTED branch of
                        // handleGps stop acting from here on.
                        currStatus.set(OVERED);
                        bgCancel.setColor(getResources().getColor(R.color.gray));
                        bgEnd.setColor(getResources().getColor(R.color.gray));
                        // A final photo is taken unless a video is still recording; stopAutoRecord
                        // then ends that video through endVideoRunnable.
                        if (!isVideoRecording.get()) {
                            immCapture();
                        }
                        stopAutoRecord();
                        if (mTempMarker != null) {
                            mTempMarker.remove();
                        }
                        isOver = true;
                        // Pending uploads get at most one minute before the payload is sent
                        // anyway.
                        overTimeout = System.currentTimeMillis() + MAX_NO_ACTIVE_TIME;
                        sendToServer();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Steps the state machine: INIT to STARTED, STARTED to PAUSED, PAUSED to STARTED. In OVERED no
     * branch matches and the press has no effect. Clearing firstBean and secondBean on each start
     * restarts the area window, so the first two committed fixes after a resume only seed it and
     * no area is counted across the pause.
     */
    private void autoStart() {
        if (currStatus.compareAndSet(INIT, STARTED)) {
            start.setText("暂停");
            bgCancel.setColor(getResources().getColor(R.color.theme_color));
            bgEnd.setColor(getResources().getColor(R.color.theme_color));
            firstBean = null;
            secondBean = null;
            startAutoRecord();
            // Only the first start takes an immediate photo; a resume waits for the timer.
            immCapture();
        } else if (currStatus.compareAndSet(STARTED, PAUSED)) {
            start.setText("继续");
            stopAutoRecord();
        } else if (currStatus.compareAndSet(PAUSED, STARTED)) {
            start.setText("暂停");
            firstBean = null;
            secondBean = null;
            startAutoRecord();
        }
    }

    /**
     * Removes two default child views, hides zoom controls, and disables tilt and rotation so the
     * map stays top-down. The second removal index applies to the children left after the first.
     */
    private void initMapView() {
        mMapView = findViewById(R.id.act_actual_block_diagram_mv);
        // 移除地图上的默认控件
        mMapView.removeViewAt(1);
        mMapView.removeViewAt(2);
        // 不显示缩放控件
        mMapView.showZoomControls(false);

        mBaiduMap = mMapView.getMap();
        // 设置 普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 设置不允许俯视手势
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        // 设置不允许旋转
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
    }

    private Dialog mCountDownDialog;
    private TextView mCountDownTitle;
    private TextView mCountDownNum;

    /**
     * Builds the count-down dialog lazily and updates its texts, leaving a text unchanged when its
     * argument is null. Once a dismissal sets dismissed, every later call returns at once.
     * cancelable only takes effect when the dialog is created.
     */
    private void countDownDialog(String content, String num, String area,boolean cancelable) {
        if (dismissed) {
            return;
        }
        if (mCountDownDialog == null || mCountDownTitle == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_count_down, null);
            mCountDownTitle = view.findViewById(R.id.id_tv_count_down_title);
            mCountDownNum = view.findViewById(R.id.id_tv_count_down_num);
            mCountDownDialog = new Dialog(this, R.style.CustomProgressDialog);
            mCountDownDialog.setCancelable(cancelable);
            mCountDownDialog.setCanceledOnTouchOutside(false);
            mCountDownDialog.setContentView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mCountDownDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dismissed = true;
                }
            });
        }
        if (mCountDownNum != null && mCountDownTitle != null) {
            if (content != null) {
                mCountDownTitle.setText(content);
            }
            if (num != null) {
                mCountDownNum.setText(num);
            }
        }
        if (!mCountDownDialog.isShowing()) {
            mCountDownDialog.show();
        }
    }

    /**
     * cancel triggers the dismiss listener, which sets dismissed. The references are dropped so a
     * later call would rebuild the views, but dismissed stops such calls first.
     */
    private void cancelCountDownDialog() {
        if (mCountDownDialog != null && mCountDownDialog.isShowing()) {
            mCountDownDialog.cancel();
            Log.i("auto_auto", "cancel ");
            mCountDownDialog = null;
            mCountDownTitle = null;
            mCountDownNum = null;
        }
    }

    /**
     * Given to the Gps singleton. A fix counts as movement when its bearing is positive; the speed
     * test also admits zero speed.
     */
    private Gps.UserDefinedMovementRule movementRule = new Gps.UserDefinedMovementRule() {
        @Override
        public boolean isMovement(Location location) {
            return location.getSpeed() >= 0.0F && location.getBearing() > 0.0F;
        }
    };

    /**
     * Every fix from Gps goes straight to handleGps.
     */
    private Gps.OnGpsChangeListener onGpsChangeListener = new Gps.OnGpsChangeListener() {
        @Override
        public void onGpsChanged(long gpsTime, Location location) {
            handleGps(location);
        }
    };

    /**
     * Starts the shared Gps instance with this screen's rule and listener only if it is not yet
     * running. It then enables the worker loop and opens a new job: workStart, initWorkStart and
     * workId are reset on every call, including calls from the click guard while GPS is off.
     */
    private void initLocation() {
        if (!Gps.getInstance().isGpsRunning()) {
            Gps gps = Gps.getInstance();
            gps.getSetting().setMovementRule(movementRule);
            gps.getSetting().setOnChangeListener("DCGps", onGpsChangeListener);
            gps.start(this);
        }
        isActive.set(true);
        workStart = System.currentTimeMillis();
        initWorkStart = workStart;
        workId = CommonUtil.genUUID();

        // Makes the payload's list the same object as gpsBean; no copy is made.
        bean.gps = gpsBean;
    }

    /**
     * Loop flag for calcGpsRunnable, set by initLocation and cleared in onDestroy; the worker
     * exits at its next check.
     */
    private AtomicBoolean isActive = new AtomicBoolean(false);

    /**
     * Worker loop, started once the GPS prompt is confirmed, that drains queue. Fixes collected
     * during the first-point count-down are first averaged into one fix. Then each queued fix is
     * filtered, and when it is accepted every point waiting in realHandleList is committed in
     * order.
     */
    private Runnable calcGpsRunnable = new Runnable() {
        @Override
        public void run() {
            while (isActive.get()) {
                Location bean = queue.poll();
                if (bean != null) {
                    // Checked only when the queue yields a fix, so averaging waits for the first
                    // moving fix after the count-down. Example: latitudes 30.000010 and 30.000030
                    // average to 30.00002, written into the last collected copy. The averaged
                    // point is not flushed here; it waits in realHandleList until the next
                    // accepted fix.
                    if (!firstPlaceList.isEmpty()) {
                        // 计算平均值，消除GPS异常
                        double latSum = 0;
                        double lngSum = 0;
                        for (Location location : firstPlaceList) {
                            latSum += location.getLatitude();
                            lngSum += location.getLongitude();
                        }
                        double latFinal = StringUtils.strToDouble(normalDf.format(latSum / firstPlaceList.size()));
                        double lngFinal = StringUtils.strToDouble(normalDf.format(lngSum / firstPlaceList.size()));

                        Location location = firstPlaceList.get(firstPlaceList.size() - 1);
                        location.setLatitude(latFinal);
                        location.setLongitude(lngFinal);
                        filterGps(location);
                        firstPlaceList.clear();
                    }
                    // Stationary fixes are skipped; handleGps already drops them before queueing.
                    if (bean.getBearing() <= 0.0F && bean.getSpeed() <= 0.0F) {
                        continue;
                    }
                    // 无异常GPS，直接处理
                    if (!filterGps(bean)) {
                        // false from filterGps means this fix, or a whole held group it completed,
                        // was added to realHandleList.
                        for (Location remain : realHandleList) {
                            realHandle(remain);
                        }
                        realHandleList.clear();
                    }
                    // 让此线程睡眠一会儿，目的是让储存异常的队列，积满后，再更新异常组
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Idle wait when the queue is empty, so a new fix can wait up to a second
                        // before processing.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        // Commits one accepted fix. It becomes workingAreaLocation if it is the newest, is stored
        // as a track string in gpsBean and the backup, extends the area grid, updates the bounding
        // box and is passed to areaUtils. filterGps measures new fixes against
        // workingAreaLocation.
        private void realHandle(Location location) {
            if (workingAreaLocation == null) {
                workingAreaLocation = location;
            } else {
                if (workingAreaLocation.getTime() < location.getTime()) {
                    workingAreaLocation = location;
                }
            }
            double lat = StringUtils.strToDouble(normalDf.format(location.getLatitude()));
            double lng = StringUtils.strToDouble(normalDf.format(location.getLongitude()));
            // Each number passes through normalDf and back to double, so trailing zeros vanish:
            // bearing 90 becomes "90.0" in a string like "30.12346|120.5|90.0|1.2|15.0|<time ms>".
            String current = "" + lat + "|" + lng + "|" + StringUtils.strToDouble(normalDf.format(location.getBearing())) +
                    "|" + StringUtils.strToDouble(normalDf.format(location.getSpeed())) + "|" + StringUtils.strToDouble(normalDf.format(location.getAltitude())) + "|" +
                    location.getTime();

            gpsBean.add(current);

            String value = GPS_POINT + "&" + current;
            writeDataback(value);
            handleRealTimeArea(location);
            // 边界自动适配
            mMinLat = Math.min(mMinLat, lat);
            mMaxLat = Math.max(mMaxLat, lat);
            mMinLon = Math.min(mMinLon, lng);
            mMaxLon = Math.max(mMaxLon, lng);
            // True whenever the point lies on an edge of the updated box, not only when it widened
            // it. getZoom then recomputes zoomLevel, which moveToMiddle uses on the next fix.
            if(mMinLat == lat || mMaxLat == lat || mMinLon == lng || mMaxLon == lng)
                getZoom();
            areaUtils.handleAreaRange(lat, lng);
        }
    };

    /**
     * Entry point for every fix. It marks location as available, may complete a deferred start,
     * asks for the address, and refreshes altitude, UI and map centre. Only while STARTED does it
     * run the first-point count-down, drop stationary fixes, queue the rest for the worker and add
     * a GPS marker once gpsTrigger reaches GPS_TIMES.
     */
    private void handleGps(Location location) {
        // Advances on every fix in every state, dropped stationary ones included, and resets only
        // when a GPS marker is added. Markers therefore follow fix count overall, not only moving
        // fixes.
        int triggerVal = gpsTrigger.incrementAndGet();
        isLocationSucc = true;
        currLocation = location;
        // needAutoStart 为true,表示定位由未开启->开启；
        // 若是直接点“开始”按钮，不需要自动开启
        // 若是再次点击”继续“触发开启，那在这里做选中操作
        if (needAutoStart.get()) {
            needAutoStart.set(false);
            stopProgressDialog();
            autoStart();
        }
        // 动态获取作业地点
        if(TextUtils.isEmpty(addrId)){
            latlngToAddress(location.getLatitude(), location.getLongitude());
        }
        // 海拔
        altitude = (int)  location.getAltitude();
        // 定期刷新界面
        if (updateCount >= UPDATE_GAP) {
            mHandler.post(updateUiRunnable);
        } else {
            updateCount++;
        }
        moveToMiddle(location);

        if (currStatus.get() == STARTED) {
            // Set by trackParamsSuc when a first-point delay is configured; it fires once, on the
            // first fix after starting.
            if (needShowCountDown.get()) {
                needShowCountDown.set(false);
                // 显示首点倒计时
                if (firstPlaceDelay > 0) {
                    // Deadline in ms. With firstPlaceDelay 5, fixes in the next 5 s are only
                    // collected.
                    firstPlaceDelayTime = System.currentTimeMillis() + firstPlaceDelay * 1000;
                    countDownDialog("请等待倒计时结束后再开始作业", "" + firstPlaceDelay, "",false);
                    mHandler.post(firstPlaceDelayRunnable);
                }
            }
            // firstPlaceDelayTime starts at -1, so with no count-down configured, the first
            // started fix ends this phase at once.
            if (!firstPlaceCalced) {
                // 首点的倒计时时间未走完
                if (System.currentTimeMillis() <= firstPlaceDelayTime) {
                    // A copy is kept because the worker later overwrites its coordinates with the
                    // average.
                    firstPlaceList.add(new Location(location));
                    return;
                } else {
                    // 首点的倒计时走完了，此处就正常按周期处理GPS收集
                    firstPlaceCalced = true;
                }
            }
            if (location.getBearing() <= 0.0F && location.getSpeed() <= 0.0F) {
                return;
            }
            queue.offer(location);
            if (triggerVal >= GPS_TIMES) {
                gpsTrigger.set(0);
                addPoint(GPS_POINT, location);
            }
        }
    }

    /**
     * Created with the activity on the main thread, so everything posted to it, including UI
     * updates and timers, runs there.
     */
    private Handler mHandler = new Handler();

    /**
     * Converts the fix to map coordinates and sends a reverse-geocode request on the shared
     * GeoCoder, replacing its listener on each call. A successful result sets addrId on the main
     * thread, which stops further requests from handleGps.
     */
    private void latlngToAddress(double latitude, double longitude) {
        //将当前获取到的坐标由gps坐标系转成百度坐标系
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(latitude, longitude));
        LatLng latLng = converter.convert();

        //反编码坐标
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            //正地址编码结果回调
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                result.getAddress();
            }
            //反地址编码结果回调
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            addrId = result.getAddress();
                        }
                    });
                }
            }
        };
        geoCoder.setOnGetGeoCodeResultListener(listener);
        //发起反编码请求
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    private GeoCoder geoCoder = GeoCoder.newInstance();

    /**
     * Number of fixes handleGps counts before it starts posting UI refreshes.
     */
    private static final int UPDATE_GAP = 5;
    private int updateCount = 0;

    private AtomicInteger gpsTrigger = new AtomicInteger(0);

    /**
     * Hands moving fixes from handleGps to the worker thread.
     */
    private LinkedBlockingQueue<Location> queue = new LinkedBlockingQueue<Location>();

    /**
     * Shows altitude and satellite count while resumed. Area in square metres, and in mu as area ×
     * 3 / 2000 (1000 m² shows 1.5), is shown only while STARTED.
     */
    private Runnable updateUiRunnable = new Runnable() {
        @Override
        public void run() {
            if (canUpdate.get()) {
                act_actual_block_diagram_altitude.setText("海拔 " + String.valueOf(altitude) + "米");
                act_actual_block_diagram_satellite.setText("星数 " + String.valueOf(Gps.getInstance().getSatelliteCount()));
                if (currStatus.get() == STARTED) {
                    double bMu = area * 3.0 / 2000.0;
                    act_actual_block_diagram_area_mu.setText(String.valueOf(bMu));
                    act_actual_block_diagram_area_square_meter.setText(String.valueOf(area));
                }
            }
        }
    };

    /**
     * Five-decimal HALF_UP formatter with US symbols, so the decimal separator is always a dot for
     * strToDouble. Coordinates, bearings, speeds and altitudes pass through it before storage;
     * 30.1234567 becomes 30.12346.
     */
    private DecimalFormat normalDf;

    /**
     * The two previous committed fixes. Together with the current fix they form the window
     * handleRealTimeArea works on.
     */
    private Location firstBean;
    private Location secondBean;

    /**
     * machineWidth is the swath width in metres used for coverage. area is the accumulated grid
     * area in square metres, and rangeArea the area from areaUtils, computed at the end.
     */
    private int machineWidth = 4;
    private int area = 0;
    private double rangeArea = 0;

    /**
     * Grid cells already counted; a cell adds to area only on its first insertion.
     */
    private LinkedHashSet<SimpleTrackPointBean> locationSet = new LinkedHashSet<>();

    /**
     * Grid step in degrees for the coverage count, about 1.1 m in latitude.
     */
    private static final double GRID_BASE = 0.00001;

    /**
     * Expected media count. It rises when a capture is requested and falls when a capture or
     * upload fails, so it matches the size of photoBean and videoBean once all uploads finish.
     */
    private AtomicInteger picCount = new AtomicInteger(0);
    private AtomicInteger videoCount = new AtomicInteger(0);

    /**
     * Clip length in ms; endVideoRunnable runs this long after recording starts.
     */
    private int videoDuration = 10 * 1000;
    private AtomicBoolean isVideoRecording = new AtomicBoolean(false);
    /**
     * Camera callbacks. Each captured file gets a marker at the current fix and is uploaded on a
     * pool thread with the position saved when the capture was requested, or the current fix if
     * none was saved. An empty path means the capture failed, so the expected count is lowered.
     */
    private Preview.FilePathListener filePathListener = new Preview.FilePathListener() {
        @Override
        public void picCaptured(final String path) {
            addPoint(PIC_POINT, currLocation);
            ThreadPoolUtil.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if(!TextUtils.isEmpty(path)){
                        ThreadPoolUtil.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                uploadToQiniu(waitingLocation == null ? currLocation : waitingLocation, PIC_POINT, path);
                            }
                        });
                    }else {
                        picCount.decrementAndGet();
                    }
                }
            });
        }

        @Override
        public void videoCaptured(final String path) {
            addPoint(VIDEO_POINT, currLocation);
            ThreadPoolUtil.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if(!TextUtils.isEmpty(path)){
                        ThreadPoolUtil.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                uploadToQiniu(waitingLocation == null ? currLocation : waitingLocation, VIDEO_POINT, path);
                            }
                        });
                    }else {
                        videoCount.decrementAndGet();
                    }
                }
            });
        }

        @Override
        public void cameraErr(String message) {

        }
    };

    /**
     * Capture intervals in recordRunnable ticks of GAP ms: by default a photo about every 120 s
     * and a video about every 300 s. trackParamsSuc may replace them before the first start.
     */
    private int picTimes = 120;
    private AtomicInteger picTrigger = new AtomicInteger(0);
    private int videoTimes = 300;
    private AtomicInteger videoTrigger = new AtomicInteger(0);

    private static final int GAP = 1000;
    /**
     * One timer tick, run on the main thread every GAP ms while STARTED. Both counters advance,
     * and the video counter is checked first: when both are due, the video wins and the photo
     * fires on a later tick because its counter keeps growing. When the state is not STARTED the
     * tick does not repost, which ends the loop.
     */
    private Runnable recordRunnable = new Runnable() {
        @Override
        public void run() {
            if (currStatus.compareAndSet(STARTED, STARTED)) {
                int vt = videoTrigger.incrementAndGet();
                int pt = picTrigger.incrementAndGet();

                if (vt >= videoTimes) {
                    // switchTo reports whether the camera could enter the needed mode. On failure
                    // the tick retries after GAP without resetting the counter.
                    boolean changed = preview.switchTo(2);
                    if (changed) {
                        videoTrigger.set(0);
                        waitingLocation = currLocation;
                        videoCount.incrementAndGet();
                        preview.captureVideo();
                        isVideoRecording.set(true);
                        Log.i("auto_auto", "v start " + System.currentTimeMillis());
                        // No repost here: endVideoRunnable restarts ticks through
                        // resetPreviewMode, so ticks pause for the length of the clip.
                        mHandler.postDelayed(endVideoRunnable, videoDuration);
                    } else {
                        mHandler.postDelayed(recordRunnable, GAP);
                    }
                    return;
                } else if (pt >= picTimes) {
                    boolean changed = preview.switchTo(1);
                    if (changed) {
                        picTrigger.set(0);
                        waitingLocation = currLocation;
                        picCount.incrementAndGet();
                        preview.capturePicture();
                    }
                }
                resetPreviewMode();
            }
        }
    };

    /**
     * compareAndSet makes the stop run once, whether the timer or stopAutoRecord fires it.
     */
    private Runnable endVideoRunnable = new Runnable() {
        @Override
        public void run() {
            if (isVideoRecording.compareAndSet(true, false)) {
                Log.i("auto_auto", "v stop " + System.currentTimeMillis());
                preview.stopCaptureVideo();
                resetPreviewMode();
            }
        }
    };

    /**
     * Restarts ticks only while STARTED. Removing pending callbacks first keeps two tick chains
     * from interleaving when onResume and autoStart both call it.
     */
    private void startAutoRecord() {
        if (currStatus.compareAndSet(STARTED, STARTED)) {
            mHandler.removeCallbacks(recordRunnable);
            mHandler.postDelayed(recordRunnable, GAP);
        }
    }

    /**
     * Cancels pending ticks and the scheduled video stop, then stops a running video at once.
     * endVideoRunnable's resetPreviewMode posts one more tick, which reposts only if the state is
     * still STARTED.
     */
    private void stopAutoRecord() {
        mHandler.removeCallbacks(recordRunnable);
        mHandler.removeCallbacks(endVideoRunnable);
        if (isVideoRecording.get()) {
            endVideoRunnable.run();
        }
    }

    /**
     * Takes one photo outside the timer. The count is raised before the request and lowered if
     * capturePicture reports that capture did not start.
     */
    private void immCapture() {
        if (preview != null) {
            boolean changed = preview.switchTo(1);
            if (changed) {
                waitingLocation = currLocation;
                picCount.incrementAndGet();
                boolean endure = preview.capturePicture();
                if (!endure) {
                    picCount.decrementAndGet();
                }
            }
        }
    }

    /**
     * Looks one tick ahead: if the next tick reaches a threshold, it switches the camera mode now,
     * then schedules that tick. Example: with picTimes 120 and picTrigger 119, it switches to
     * photo mode.
     */
    private void resetPreviewMode() {
        int vt = videoTrigger.get() + 1;
        int pt = picTrigger.get() + 1;
        if (vt >= videoTimes) {
            preview.switchTo(2);
        } else if (pt >= picTimes) {
            preview.switchTo(1);
        }
        mHandler.postDelayed(recordRunnable, GAP);
    }

    /**
     * Fix at the moment the last capture was requested. Photo and video share it, so a later
     * request overwrites it.
     */
    private Location waitingLocation;

    private Location currLocation;
    /**
     * Adds a typed marker for a fix; a point equal to one already in mPointData is skipped. The
     * marker, and for GPS points a track segment from mLastPoint, is built in a task posted to the
     * main thread, where mPointData also grows.
     */
    private void addPoint(final int type, Location location)
    {
        if (location == null) {
            return;
        }
        SimpleTrackPointBean pBean = new SimpleTrackPointBean(type, location.getLatitude(), location.getLongitude());
        if(mPointData.contains(pBean)){
            return;
        }
        final SimpleTrackPointBean point = pBean;
        // The marker is added on the main thread, where cancel also clears mPointData.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // GPS icons are centred on the point; photo and video icons are anchored near
                // their bottom.
                float y = 0.8f;
                BitmapDescriptor descriptor;
                if (type == GPS_POINT) {
                    descriptor = BitmapDescriptorFactory
                            .fromResource(R.mipmap.gps_gps_icon_3);
                    y = 0.5f;
                } else if (type == PIC_POINT) {
                    descriptor = BitmapDescriptorFactory
                            .fromResource(R.mipmap.gps_pic_icon);
                } else if (type == VIDEO_POINT) {
                    descriptor = BitmapDescriptorFactory
                            .fromResource(R.mipmap.gps_video_icon);
                } else {
                    return;
                }
                //构建MarkerOption，用于在地图上添加Marker
                OverlayOptions option = new MarkerOptions()
                        .position(conversionCoordinates(point.latitude, point.longitude))
                        .icon(descriptor)
                        .anchor(0.5f, y);
                //在地图上添加Marker，并显示
                point.marker = (Marker) mBaiduMap.addOverlay(option);
                mPointData.add(point);

                // 画线
                if(type == GPS_POINT){
                    if(mLastPoint == null){
                        mLastPoint = conversionCoordinates(point.latitude, point.longitude);
                    }else{
                        LatLng bDpoint = conversionCoordinates(point.latitude, point.longitude);
                        drawTrackLine(mLastPoint, bDpoint);
                        mLastPoint = bDpoint;
                    }
                }
            }
        });
    }

    /**
     * 坐标系转换
     * @param latitude
     * @param longitude
     * @return
     */
    private LatLng conversionCoordinates(double latitude, double longitude){
        // A new converter is made per call. It converts from the raw GPS system to the map's
        // coordinates, which every marker, line and camera target needs.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(latitude, longitude));
        LatLng destLatLng = converter.convert();
        return destLatLng;
    }

    /**
     * Centres the map on each fix at zoomLevel. The self marker is created on first use and only
     * moved after that; saving removes it, and cancel drops the reference after clearing the map.
     */
    private void moveToMiddle(Location location) {
        if (location == null) {
            return;
        }
        if (mBaiduMap != null) {

            LatLng destLatLng = conversionCoordinates(location.getLatitude(), location.getLongitude());
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .target(destLatLng)
                    .zoom(zoomLevel)
                    .build());
            // 移动地图到当前位置
            mBaiduMap.animateMapStatus(mapStatusUpdate);
            // 将自己所在位置坐标标志出来
            if (mTempMarker != null) {
                mTempMarker.setPosition(destLatLng);
            } else {
                BitmapDescriptor descriptor = BitmapDescriptorFactory
                        .fromResource(R.mipmap.myself_icon);
                //构建MarkerOption，用于在地图上添加Marker
                OverlayOptions option = new MarkerOptions()
                        .position(destLatLng)
                        .icon(descriptor);
                mTempMarker = (Marker) mBaiduMap.addOverlay(option);
            }
        }
    }

    /**
     * 画轨迹线
     */
    private void drawTrackLine(LatLng startPoint, LatLng endPoint) {
        if (startPoint == null || endPoint == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        points.add(startPoint);
        points.add(endPoint);
        OverlayOptions polyline = new PolylineOptions()
                .width(8)
                .color(0xFF55B9FF)
                .points(points);
        // Each segment is its own overlay, and cancel clears them all with mBaiduMap.clear().
        Polyline bPolyline = (Polyline) mBaiduMap.addOverlay(polyline);
        // 虚线效果（true有效）
        bPolyline.setDottedLine(false);
    }

    /**
     * Cancel is refused when nothing has been drawn. On confirm, the state goes back to INIT and
     * the map is cleared. Collected GPS, area and backup data are reset as well.
     */
    private void cancelAllOverlay() {
        if (mPointData.size() == 0) {
            showShortToast("还没有采点");
            return;
        }
        // The dialog is built once and reused; its confirm action resets the current fields,
        // including a new areaUtils.
        if (mCancelDialog == null) {
            mCancelDialog = new PromptDialog(mContext, "取消之前所有的记录，重新采点？");
            mCancelDialog.setTitle("温馨提示");
            mCancelDialog.setBtnText("取消", "确定");
            mCancelDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    start.setText("开始");
                    bgCancel.setColor(getResources().getColor(R.color.gray));
                    bgEnd.setColor(getResources().getColor(R.color.gray));
                    currStatus.set(INIT);
                    stopAutoRecord();
                    mTempMarker = null;
                    mBaiduMap.clear();
                    mPointData.clear();
                    gpsBean.clear();
                    locationSet.clear();
                    area = 0;
                    rangeArea = 0;
                    areaUtils = new AreaUtils();
                    // Closing and nulling the backup makes the next writeDataback create a new
                    // DataBackup on the same path with a new header.
                    if (dataBackup != null) {
                        dataBackup.deleteFile();
                        dataBackup.closeWriteFile();
                        dataBackup = null;
                    }
                    act_actual_block_diagram_area_mu.setText("0.00");
                    act_actual_block_diagram_area_square_meter.setText("0.00");
                }
            });
        }
        mCancelDialog.show();
    }

    /**
     * Newest committed fix; filterGps accepts a fix at once when it lies within validationLength
     * metres of it. Until the first commit it is null, so early fixes go through grouping.
     */
    private Location workingAreaLocation = null;
    /**
     * Scratch buffer for calcDistance, reused across calls.
     */
    private float[] arr = new float[3];

    /**
     * Acceptance radius in metres. trackParamsSuc replaces the default 4 with the server's speed
     * value rounded to two decimals.
     */
    private double validationLength = 4;

    /**
     * Held-back fixes grouped by proximity. A group is released to realHandleList once it holds
     * VALIDATION_COUNT fixes after old members are trimmed.
     */
    private List<List<Location>> invalidLocations = new ArrayList<>();

    /**
     * Accepted fixes waiting for the worker to commit them through realHandle.
     */
    private List<Location> realHandleList = new ArrayList<>();

    private static final int VALIDATION_COUNT = 10;

    private static final long LAST_TIMEOUT = 1 * 60 * 1000;

    /**
     * Decides whether a fix is accepted. It returns false when the fix, or a whole group it
     * completed, was added to realHandleList, and true when it was held back. A copy is stored, so
     * the caller's object is not kept. A fix near workingAreaLocation passes at once; otherwise it
     * joins the first held group with a member within validationLength, or starts a new group.
     */
    private boolean filterGps(Location current) {
        Location currCopy = new Location(current);
        if (workingAreaLocation != null) {
            int distance = calcDistance(workingAreaLocation.getLatitude(), workingAreaLocation.getLongitude(),
                    currCopy.getLatitude(), currCopy.getLongitude());
            // calcDistance returns -1 for identical coordinates, which also passes this test.
            if (distance <= validationLength) {
                realHandleList.add(currCopy);
                return false;
            }
        }
        // 异常组为空，新建一组
        if (invalidLocations.isEmpty()) {
            List<Location> sub = new ArrayList<>(VALIDATION_COUNT);
            sub.add(currCopy);
            invalidLocations.add(sub);
            return true;
        }
        // 等待同组中的点数量达到10个，才整体输出
        List<List<Location>> removeItems = null;
        List<Location> findVal = null;
        for (List<Location> sub : invalidLocations) {
            if (sub.isEmpty()) {
                if (removeItems == null) {
                    removeItems = new ArrayList<>();
                }
                removeItems.add(sub);
                continue;
            }
            // Members are checked from the newest, and the first matching group takes the fix, so
            // a fix near several groups joins only one.
            for (int i = sub.size() - 1; i >= 0; i--) {
                Location location = sub.get(i);
                int distance = calcDistance(location.getLatitude(), location.getLongitude(),
                        currCopy.getLatitude(), currCopy.getLongitude());
                if (distance <= validationLength) {
                    sub.add(currCopy);
                    findVal = sub;
                    break;
                }
            }
            if (findVal != null) {
                break;
            }
        }
        if (removeItems != null) {
            invalidLocations.removeAll(removeItems);
        }
        // 同组中找到了一致性较好GPS
        if (findVal != null) {
            // 扫描最后一点，把距最后一点超过60秒的点都归为不良
            if (findVal.size() >= VALIDATION_COUNT) {
                // Finds the first member within LAST_TIMEOUT of the newest, skipping any with the
                // newest's own timestamp, and drops every member before it; if none qualifies
                // nothing is dropped. Example: ten fixes at 0, 10, …, 90 s keep the seven from 30
                // s on, so the group keeps waiting.
                int findIdx = -1;
                long timestamp = findVal.get(findVal.size() - 1).getTime();
                for (Location location : findVal) {
                    if (timestamp - location.getTime() <= LAST_TIMEOUT && timestamp != location.getTime()) {
                        findIdx = findVal.indexOf(location);
                        break;
                    }
                }
                if (findIdx >= 0) {
                    findVal.subList(0, findIdx).clear();
                }
                // 达到严格10个，否则等GPS质量得到保证再输出
                if (findVal.size() >= VALIDATION_COUNT) {
                    // The group is released in arrival order and removed from the held groups.
                    realHandleList.addAll(findVal);
                    findVal.clear();
                    invalidLocations.remove(findVal);
                    return false;
                }
            }
        } else {
            List<Location> sub = new ArrayList<>(VALIDATION_COUNT);
            sub.add(currCopy);
            invalidLocations.add(sub);
        }
        return true;
    }

    /**
     * Distance in metres between two points, truncated to int. A distance that is not positive
     * gives -1, which callers comparing with <= treat as near.
     */
    private int calcDistance(double lat1, double lng1, double lat2, double lng2) {
        arr[0] = -1;
        Location.distanceBetween(lat1, lng1, lat2, lng2, arr);
        if (arr[0] > 0) {
            return (int) arr[0];
        }
        return -1;
    }

    /**
     * Created lazily by writeDataback. It is deleted after a successful upload or on terminate,
     * and closed on destroy; sendToServer replaces its content with the final JSON.
     */
    private DataBackup dataBackup;

    /**
     * On first use it creates the backup with a header of workId, type "1", bidId and workStart,
     * then appends the line. The worker thread and upload callbacks both call it.
     */
    private void writeDataback(String value) {
        if (dataBackup == null) {
            dataBackup = new DataBackup(gpsFilePath, true);
            dataBackup.writeHead(this, workId, "1", bidId, workStart + "");
        }
        dataBackup.writeGpsToFile(value);
    }

    /**
     * First-point phase: firstPlaceCalced ends it, firstPlaceList holds the fixes collected
     * meanwhile, firstPlaceDelay is the count-down in seconds from the server, and
     * firstPlaceDelayTime is its deadline in ms.
     */
    private boolean firstPlaceCalced = false;
    private List<Location> firstPlaceList = new ArrayList<>();
    private int firstPlaceDelay = 0;
    private long firstPlaceDelayTime = -1;
    /**
     * Ticks once a second on the main thread, showing whole seconds left, floored and clamped at
     * 0, so 4.6 s left shows 4. At 0 it closes the dialog and stops reposting.
     */
    private Runnable firstPlaceDelayRunnable = new Runnable() {
        @Override
        public void run() {
            long current = System.currentTimeMillis();
            long delayLast = firstPlaceDelayTime - current;
            delayLast = Math.max(0, delayLast/1000);
            Log.i("auto_auto", delayLast + "");
            countDownDialog(null, "" + delayLast, null,false);
            if (delayLast > 0) {
                mHandler.postDelayed(this, 1000);
            } else {
                cancelCountDownDialog();
            }
        }
    };

    /**
     * Set by the count-down dialog's dismiss listener; after that countDownDialog does nothing.
     */
    private boolean dismissed = false;

    /**
     * Armed by trackParamsSuc when a first-point delay is configured and consumed by the first
     * started fix in handleGps.
     */
    private AtomicBoolean needShowCountDown = new AtomicBoolean(false);

    /**
     * Estimates covered area on a GRID_BASE grid, and the first two fixes after a start only fill
     * the window. From the third fix on, each of the three fixes gets a box sized from the machine
     * width projected on its bearing. The bounds of boxes one and two and those of boxes two and
     * three are intersected, and each not-yet-counted cell in that rectangle adds baseArea. The
     * window then slides by one fix.
     */
    private void handleRealTimeArea(Location location) {
        if (firstBean == null) {
            firstBean = location;
            return;
        }
        if (secondBean == null) {
            secondBean = location;
            return;
        }
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        // Cell sizes are computed once, at the first fix that reaches this point, and kept for the
        // whole job. baseLonDistance holds the metres of one latitude step, and baseLatDistance
        // those of one longitude step.
        if (baseLatDistance == 0
                || baseLonDistance == 0
                || baseArea == 0) {
            // 计算一个网格单元对应的实际距离
            float[] outer1 = new float[3];
            Location.distanceBetween(lat, lon, (lat + GRID_BASE) , lon, outer1);
            if (outer1[0] > 0) {
                baseLonDistance = outer1[0];
            }
            float[] outer2 = new float[3];
            Location.distanceBetween(lat, lon, (lat), lon + GRID_BASE, outer2);
            if (outer2[0] > 0) {
                baseLatDistance = outer2[0];
            }
            baseArea = baseLatDistance * baseLonDistance;
        }

        double cosFirst = Math.abs(Math.cos(Math.toRadians(firstBean.getBearing())));
        double sinFirst = Math.abs(Math.sin(Math.toRadians(firstBean.getBearing())));

        double cosSecond = Math.abs(Math.cos(Math.toRadians(secondBean.getBearing())));
        double sinSecond = Math.abs(Math.sin(Math.toRadians(secondBean.getBearing())));

        double cosFirst2 = Math.abs(Math.cos(Math.toRadians(location.getBearing())));
        double sinFirst2 = Math.abs(Math.sin(Math.toRadians(location.getBearing())));

        // Box width in cells along each axis. Example: bearing 0 gives |cos| 1 and |sin| 0, so
        // with machineWidth 4 and a 0.96 m longitude step, cFirstDiffVal is ceil(4.17) = 5 and
        // sFirstDiffVal is 0.
        int cFirstDiffVal = (int) Math.ceil(machineWidth * cosFirst / baseLatDistance);
        int sFirstDiffVal = (int) Math.ceil(machineWidth * sinFirst / baseLonDistance);

        int cSecondDiffVal = (int) Math.ceil(machineWidth * cosSecond / baseLatDistance);
        int sSecondDiffVal = (int) Math.ceil(machineWidth * sinSecond / baseLonDistance);

        int cFirstDiffVal2 = (int) Math.ceil(machineWidth * cosFirst2 / baseLatDistance);
        int sFirstDiffVal2 = (int) Math.ceil(machineWidth * sinFirst2 / baseLonDistance);

        // 纬度
        int firstStart = left(sFirstDiffVal);
        int firstEnd = right(sFirstDiffVal);
        // 经度
        int firstStart2 = left(cFirstDiffVal);
        int firstEnd2 = right(cFirstDiffVal);
        // 纬度
        int secondStart = left(sSecondDiffVal);
        int secondEnd = right(sSecondDiffVal);
        // 经度
        int secondStart2 = left(cSecondDiffVal);
        int secondEnd2 = right(cSecondDiffVal);
        // 纬度
        int firstStart3 = left(sFirstDiffVal2);
        int firstEnd3 = right(sFirstDiffVal2);
        // 经度
        int firstStart4 = left(cFirstDiffVal2);
        int firstEnd4 = right(cFirstDiffVal2);

        // 第一个X点的限制
        double firstStartY = Math.abs(firstBean.getLatitude() - firstStart * GRID_BASE);
        double firstEndY =  Math.abs(firstBean.getLatitude() + firstEnd * GRID_BASE);
        double firstStartX = Math.abs(firstBean.getLongitude() - firstStart2 * GRID_BASE);
        double firstEndX =  Math.abs(firstBean.getLongitude() + firstEnd2 * GRID_BASE);
        // 第二个X点的限制
        double secondStartY = Math.abs(secondBean.getLatitude() - secondStart * GRID_BASE);
        double secondEndY =  Math.abs(secondBean.getLatitude() + secondEnd * GRID_BASE);
        double secondStartX = Math.abs(secondBean.getLongitude() - secondStart2 * GRID_BASE);
        double secondEndX =  Math.abs(secondBean.getLongitude() + secondEnd2 * GRID_BASE);
        // 第三个X点的限制
        double thirdStartY = Math.abs(location.getLatitude() - firstStart3 * GRID_BASE);
        double thirdEndY =  Math.abs(location.getLatitude() + firstEnd3 * GRID_BASE);
        double thirdStartX = Math.abs(location.getLongitude() - firstStart4 * GRID_BASE);
        double thirdEndX =  Math.abs(location.getLongitude() + firstEnd4 * GRID_BASE);
        // 提取三个范围的切边
        double minX = getMin(firstStartX, firstEndX, secondStartX, secondEndX);
        double maxX = getMax(firstStartX, firstEndX, secondStartX, secondEndX);
        double minY = getMin(firstStartY, firstEndY, secondStartY, secondEndY);
        double maxY = getMax(firstStartY, firstEndY, secondStartY, secondEndY);

        double minX1 = getMin(thirdStartX, thirdEndX, secondStartX, secondEndX);
        double maxX1 = getMax(thirdStartX, thirdEndX, secondStartX, secondEndX);
        double minY1 = getMin(thirdStartY, thirdEndY, secondStartY, secondEndY);
        double maxY1 = getMax(thirdStartY, thirdEndY, secondStartY, secondEndY);
        // 提取相交区域
        minX = StringUtils.strToDouble(normalDf.format(Math.max(minX, minX1)));
        maxX = StringUtils.strToDouble(normalDf.format(Math.min(maxX, maxX1)));
        minY = StringUtils.strToDouble(normalDf.format(Math.max(minY, minY1)));
        maxY = StringUtils.strToDouble(normalDf.format(Math.min(maxY, maxY1)));

        // 扫描中间区域
        int singleArea = 0;
        // The 1e-07 slack keeps the last row and column despite floating-point drift from
        // repeatedly adding GRID_BASE.
        while (minY <= maxY + 1e-07) {
            double x = minX;
            while (x <= maxX + 1e-07) {
                SimpleTrackPointBean point = new SimpleTrackPointBean(minY, x);
                if(locationSet.add(point)){
                    singleArea ++;
                }
                x = x + GRID_BASE;
            }
            minY = minY + GRID_BASE;
        }
        // 累计面积，并后移参考点
        area += singleArea * baseArea;
        firstBean = secondBean;
        secondBean = location;
    }

    /**
     * Cells on the lower side of a box val cells wide. With the centre cell, left + 1 + right
     * equals val for val ≥ 1: 4 gives 1 + 1 + 2, and 5 gives 2 + 1 + 2; 0 gives 0.
     */
    private int left(int val) {
        // 偶数
        if (val % 2 == 0) {
            return Math.abs(val - 1) / 2;
        } else {
            // 奇数
            return val / 2;
        }
    }

    /**
     * Cells on the upper side, val / 2 for both parities.
     */
    private int right(int val) {
        // 偶数
        if (val % 2 == 0) {
            return val / 2;
        } else {
            // 奇数
            return val / 2;
        }
    }

    //取一组double型数据的最小值
    private double getMin(double... arry) {
        if (arry == null || arry.length == 0) {
            return 0;
        }
        double temp = Double.MAX_VALUE;
        for (double a : arry) {
            temp = Math.min(a, temp);
        }
        return temp;
    }

    //取一组double型数据的最大值
    private double getMax(double... arry) {
        if (arry == null || arry.length == 0) {
            return 0;
        }
        double temp = Double.MIN_VALUE;
        for (double a : arry) {
            temp = Math.max(a, temp);
        }
        return temp;
    }

    /**
     * True between onResume and onPause; UI refreshes are skipped otherwise.
     */
    private AtomicBoolean canUpdate = new AtomicBoolean(false);

    /**
     * Set by the first fix; button actions wait for it.
     */
    private boolean isLocationSucc = false;
    private int altitude = 0;

    /**
     * Cell sizes in metres and their product in square metres, zero until handleRealTimeArea first
     * computes them.
     */
    float baseLatDistance = 0;
    float baseLonDistance = 0;
    float baseArea = 0;

    /**
     * Also sets keep-screen-on for the window, so the display stays lit during a recording.
     */
    @Override
    public int getLayoutId()
    {
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.act_actual_block_diagram_auto;
    }

    @Override
    public void initPresenter()
    {
        mPresenter = new AutoForensicsAddressPresenter(this);
    }

    /**
     * Reads the plot id, then prepares the formatter, camera output and map. Location and the
     * worker thread start only when the user confirms the GPS prompt. The upload token and capture
     * parameters are requested at the same time.
     */
    @Override
    public void initView()
    {
        setTitle();
        tv_title.setText("实际地块图");

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }
        bidId = bundle.getString(BID_ID);

        // Registers this activity for dialog-dismiss callbacks, which arrive in dialogDismiss.
        OnDialogDismiss(this);
        if (normalDf == null) {
            normalDf = new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.US));
            normalDf.setRoundingMode(RoundingMode.HALF_UP);
        }
        initRecord();
        initMapView();

        mGpsDialog = new PromptDialog(mContext, "请确认打开手机位置信息(GPS)，以确保准确获取位置！");
        mGpsDialog.setTitle("温馨提示");
        mGpsDialog.setBtnText("", "知道了");
        mGpsDialog.hiddenCancel();
        mGpsDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
            @Override
            public void onClick() {
                initLocation();
                ThreadPoolUtil.getInstance().execute(calcGpsRunnable);
            }
        });
        mGpsDialog.show();

        mPresenter.getUploadToken();
        mPresenter.trackParams();
    }

    /**
     * Points camera output at a timestamp folder for this instance, picks the backup file path,
     * and wires all three buttons to clickListener.
     */
    private void initRecord() {
        childDir = System.currentTimeMillis() + "";
        preview.setChildDir(childDir);
        preview.setListener(filePathListener);

        File pathDocument = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        gpsFilePath = pathDocument.getAbsolutePath() + File.separator + "tuba" + File.separator + "GPS_" + System.currentTimeMillis() + ".txt";
        dirPath = FileUtils.getRealPath(childDir);

        bgCancel = (GradientDrawable) cancel.getBackground();
        bgEnd = (GradientDrawable) end.getBackground();

        start.setOnClickListener(clickListener);
        cancel.setOnClickListener(clickListener);
        end.setOnClickListener(clickListener);
    }

    /**
     * Clearing the flag means closing the wait-for-location dialog cancels the deferred start.
     */
    @Override
    public void dialogDismiss() {
        needAutoStart.set(false);
    }

    @Override
    public void updateStatusSucc(String msg) {

    }

    @Override
    public void showErrorTip(String s) {
        showShortToast(s);
    }

    @Override
    public void getRtmpUrlSucc(String rtmpUrl) {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    private String mToken;

    /**
     * Keeps a non-empty token for media and screenshot uploads. An empty one opens a prompt whose
     * only button requests a token again.
     */
    @Override
    public void getUploadTokenSuc(String token) {
        if(StringUtils.isNotEmpty(token)){
            mToken = token;
        }else{
            mTokenDialog = new PromptDialog(mContext, "token获取失败,点击重新获取");
            mTokenDialog.setTitle("温馨提示");
            mTokenDialog.setBtnText("", "确认");
            mTokenDialog.hiddenCancel();
            mTokenDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    mPresenter.getUploadToken();
                }
            });
            mTokenDialog.show();
        }
    }

    @Override
    public void createLocalHistorySuccess(WorkHistory history) {

    }

    @Override
    public void queryListSucc(ActualBlockDiagramAutoBean bean) {

    }

    @Override
    public void queryMacSuc(MacBean bean) {

    }

    /**
     * Applies server capture settings only when all three intervals are positive and recording has
     * not started. Intervals are cast to int ticks, and v_time in seconds becomes ms. speed,
     * rounded to two decimals, becomes the filter radius, and a positive f_time arms the
     * first-point count-down.
     */
    @Override
    public void trackParamsSuc(AutoTrackParamsBean bean) {
        if (bean.getP_interval() <= 0.0D || bean.getV_interval() <= 0.0D || bean.getV_time() <= 0.0D) {
            return;
        }

        if (currStatus.get() == INIT) {
            picTimes = (int) bean.getP_interval();
            videoTimes = (int) bean.getV_interval();
            videoDuration = (int) bean.getV_time() * 1000;
            DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            validationLength = StringUtils.strToDouble(df.format(bean.getSpeed()));

            firstPlaceDelay = (int) bean.getF_time();
            if (firstPlaceDelay > 0) {
                needShowCountDown.set(true);
            }
        }
    }

    @Override
    public void searchYuyangSuc(List<YuyangDevice> deviceList) {
    }

    /**
     * After a successful upload, the progress dialog closes, a PlotResultBean event is posted,
     * workStart moves on and the backup is deleted. The screen is left only when the job is
     * finished.
     */
    @Override
    public void uploadAutoForensicsSuc(String area) {
        setDialogDismiss();
        EventBus.getDefault().post(new PlotResultBean(0,2));
        // 初始化下一轮GPS组数据
        workStart = System.currentTimeMillis();
        if (dataBackup != null) {
            dataBackup.deleteFile();
        }
        if (isOver) {
            succAndGotoNext();
        }
    }

    /**
     * Opens the next screen with the address, media folder, area in mu and first start time, then
     * finishes. area * 3 / 2000 is integer arithmetic here, so 1000 m² passes 1.
     */
    private void succAndGotoNext() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                SceneForensicsMessageActivity.start(ActualBlockDiagramAutoActivity.this, bidId, addrId, childDir, area * 3 / 2000, initWorkStart);
                finish();
            }
        });
    }

    @Override
    public void uploadGpsSuc(UploadGps bean) {

    }

    /**
     * For a finished job, offers a retry that calls sendToServer again. The screenshot step is
     * skipped and the deadline has already passed, so the payload is rebuilt and sent at once.
     */
    @Override
    public void uploadAutoForensicsFail() {
        setDialogDismiss();
        if (isOver) {
            mTokenDialog = new PromptDialog(mContext, "服务器异常，点击重新上传");
            mTokenDialog.setTitle("温馨提示");
            mTokenDialog.setBtnText("", "重新上传");
            mTokenDialog.hiddenCancel();
            mTokenDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    sendToServer();
                }
            });
            mTokenDialog.show();
        }
    }

    @Override
    public void uploadAutoForensicsFail(String msg) {

    }

    /**
     * Uploads one captured file. On success it records position and URL in photoBean or videoBean
     * and the backup; on failure the expected count drops. The local file is deleted either way,
     * and a missing file or empty token returns before any upload starts.
     */
    private void uploadToQiniu(final Location location, final int type, final String path) {
        try {
            File f = new File(path);
            if (!f.isFile() || !f.exists()) {
                return;
            }

            FileRecorder fileRecorder = new FileRecorder(f.getParent());
            // Resume records are kept next to the file and keyed by the URL-safe Base64 of its
            // absolute path.
            KeyGenerator keyGen = new KeyGenerator() {
                @Override
                public String gen(String key, File file) {
                    String path = file.getAbsolutePath();
                    return UrlSafeBase64.encodeToString(path);
                }
            };

            Configuration config = new Configuration.Builder()
                    .chunkSize(1 * 1024 * 1024)
                    .putThreshhold(5 * 1024 * 1024)
                    .connectTimeout(30)
                    .useHttps(true)
                    .responseTimeout(60)
                    .dns(null)
                    .recorder(fileRecorder)
                    .recorder(fileRecorder, keyGen)
                    .build();

            // The token is read once into a local, so the callback uses a fixed value.
            final String mToken = this.mToken;
            if (TextUtils.isEmpty(mToken)) {
                return;
            }

            String key = null;
            if (type == VIDEO_POINT) {
                key = CommonUtil.getVideoName();
            } else {
                key = CommonUtil.getPhotoName();
            }

            UploadManager uploadManager = new UploadManager(config);
            uploadManager.put(path, key, mToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    if (info.isOK()) {
                        LogUtil.eSuper(JsonUtil.toJSONString(res));
                        String urlPath = "http://files.example/" + res.optString("key");
                        double lat = StringUtils.strToDouble(normalDf.format(location.getLatitude()));
                        double lng = StringUtils.strToDouble(normalDf.format(location.getLongitude()));
                        double bearing = StringUtils.strToDouble(normalDf.format(location.getBearing()));
                        double speed = StringUtils.strToDouble(normalDf.format(location.getSpeed()));
                        double alt = StringUtils.strToDouble(normalDf.format(location.getAltitude()));
                        if (type == VIDEO_POINT) {
                            ActualBlockDiagramAutoBean.Video video = new ActualBlockDiagramAutoBean.Video();
                            video.videoId = CommonUtil.genUUID();
                            video.lat = lat;
                            video.lng = lng;
                            video.dir = bearing;
                            video.speed = speed;
                            video.alt = alt;
                            video.timestamp = location.getTime();
                            video.fileurl = urlPath;
                            video.videoLength = videoDuration / 1000;
                            videoBean.add(video);

                            String text = new Gson().toJson(video);
                            writeDataback(type + "&" + text);
                        } else {
                            ActualBlockDiagramAutoBean.Photo photo = new ActualBlockDiagramAutoBean.Photo();
                            photo.photoId = CommonUtil.genUUID();
                            photo.lat = lat;
                            photo.lng = lng;
                            photo.dir = bearing;
                            photo.speed = speed;
                            photo.alt = alt;
                            photo.timestamp = location.getTime();
                            photo.fileurl = urlPath;
                            photoBean.add(photo);

                            String text = new Gson().toJson(photo);
                            writeDataback(type + "&" + text);
                        }
                        // Example: saved at T with the deadline at T+60 s; the last expected
                        // upload finishing at T+5 s moves the deadline to T, so the wait loop ends
                        // at its next check.
                        if (isOver) {
                            if (photoBean.size() >= picCount.get() && videoBean.size() >= videoCount.get()) {
                                overTimeout -= LAST_TIMEOUT;
                            }
                        }
                    } else {
                        Log.i("auto_auto", "upload fail " + key + " " + info.statusCode);
                        if (type == VIDEO_POINT) {
                            videoCount.decrementAndGet();
                        } else {
                            picCount.decrementAndGet();
                        }
                    }
                    // Deleted after completion, success or not, so a failed file is not uploaded
                    // again.
                    f.delete();
                }
            }, new UploadOptions(null, null, false, new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {

                }
            }, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends in two phases. The first call only starts the map screenshot, and each path that ends
     * the screenshot calls back here. Later calls run on a pool thread: they raise the dialog
     * progress each second until overTimeout, then build the payload, copy it into the backup, and
     * post the upload to the main thread.
     */
    private void sendToServer() {
        if (mNeedCapture) {
            mNeedCapture = false;
            showWaitUpdateMapImgDialog();
            createMapScreenshot();
            return;
        }
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                for (; ; ) {
                    setDialogProgress(mWaitUpdateMapImgDialog.getProgress() + 1);
                    if (System.currentTimeMillis() < overTimeout) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        bean.photos = new ArrayList<>();
                        bean.videos = new ArrayList<>();
                        bean.photos.addAll(photoBean);
                        bean.videos.addAll(videoBean);

                        LoginBean loginBean = UserLoginBiz.getInstance(ActualBlockDiagramAutoActivity.this).readUserInfo();
                        bean.uid = loginBean.getId();

                        bean.workId = workId;
                        bean.workType = "1";
                        bean.areaId = bidId;
                        bean.workStart = workStart;
                        bean.workEnd = System.currentTimeMillis();

                        // The areaUtils range area is used when positive, otherwise the grid area;
                        // both are converted from square metres to mu with × 3 / 2000.
                        if (rangeArea <= 0) {
                            areaUtils.predictRange4();
                            rangeArea = areaUtils.calcArea();
                        }
                        if (rangeArea > 0) {
                            bean.workArea = StringUtils.strToDouble(normalDf.format(rangeArea * 3.0 / 2000.0));
                        } else {
                            bean.workArea = StringUtils.strToDouble(normalDf.format(area * 3.0 / 2000.0));
                        }

                        if (!polylineAdded) {
                            gpsBean.addAll(areaUtils.preparePolyline());
                            polylineAdded = true;
                        }

                        final String jsonString = new Gson().toJson(bean);

                        // The backup now holds the full JSON instead of line records.
                        if (dataBackup != null) {
                            dataBackup.replaceContent(jsonString);
                        }

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString);
                                mPresenter.uploadAutoForensics(body);
                            }
                        });
                        break;
                    }
                }
            }
        });
    }

    /**
     * Removes the self marker, fits the map to every drawn point, then waits one second for the
     * map to render before taking the snapshot.
     */
    private void createMapScreenshot() {
        if (mTempMarker != null) {
            mTempMarker.remove();
        }
        autoAdjustLocation();
        mHandler.postDelayed(() -> {// 地图适配完后截图
            if (mMapView != null) {
                saveImgToLocal();
            }
        }, 1000);
    }

    private float zoomLevel = 19;
    /**
     * 计算范围的中心，再根据范围的长宽 适配合适的缩放等级
     */
    private void autoAdjustLocation() {
        // With no points the map is left as is. Bounds are rebuilt from raw marker coordinates;
        // only the centre is converted here, and getZoom converts the corners itself.
        if (StringUtils.isListNotEmpty(mPointData)) {
            List<LatLng> points = new ArrayList<>();
            for (SimpleTrackPointBean latLng : mPointData) {
                points.add(new LatLng(latLng.latitude,latLng.longitude));
            }
            LatLng latLng = points.get(0);
            mMinLat = latLng.latitude;
            mMaxLat = latLng.latitude;
            mMinLon = latLng.longitude;
            mMaxLon = latLng.longitude;
            // 遍历所有的点，获取最大最小经纬度
            for (LatLng p : points) {
                if (p.latitude < mMinLat) {
                    mMinLat = p.latitude;
                }
                if (p.latitude > mMaxLat) {
                    mMaxLat = p.latitude;
                }
                if (p.longitude < mMinLon) {
                    mMinLon = p.longitude;
                }
                if (p.longitude > mMaxLon) {
                    mMaxLon = p.longitude;
                }
            }
            Log.e("小-纬度",""+mMinLat);
            Log.e("大-纬度",""+mMaxLat);
            Log.e("小-经度",""+mMinLon);
            Log.e("大-经度",""+mMaxLon);
            // 由最大经纬度，算出矩形中心点
            LatLng mCenterPoint = new LatLng(mMinLat + (mMaxLat - mMinLat) / 2, mMinLon + (mMaxLon - mMinLon) / 2);
            // 坐标转换
            LatLng destLatLng = conversionCoordinates(mCenterPoint.latitude, mCenterPoint.longitude);
            float zoom = getZoom();
            // 使见到的点都在中间位置
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .target(destLatLng)
                    .zoom(zoom)
                    .build()));
        }
    }

    /**
     * Maps the diagonal of the bounding box to a zoom level. Each table entry doubles the distance
     * and sits one level lower, with linear interpolation inside a step and 0.2 subtracted above
     * level 4. Example: 200 m falls in the 150–300 step at index 2, giving 19 + (1 − 50/150) − 0.2
     * ≈ 19.47. Up to 75 m gives 21, and beyond the table gives 19. The result is also stored in
     * zoomLevel.
     */
    private float getZoom(){
        float zoom = 19;
        // 按范围距离适配缩放等级
        float[] zooms = {75.0f, 150.0f,300.0f,600.0f,1200.0f,2400.0f,
                4800.0f,9600.0f,19200.0f,38400.0f,76800.0f,153600.0f,
                307200.0f,614400.0f,1228800.0f,2457600.0f,4915200.0f,9830400.0f};
        float distance = (float) DistanceUtil.getDistance(conversionCoordinates(mMinLat, mMinLon), conversionCoordinates(mMaxLat, mMaxLon));
        Log.e("distance", String.valueOf(distance));
        int len = zooms.length;
        boolean find = false;
        for (int i = 0; i < len; i++){
            if(zooms[i] - distance >= 0){
                if(i == 0){
                    zoom = 21;
                }else{
                    float a = distance - zooms[i - 1];
                    float b = zooms[i] - zooms[i - 1];
                    int level = 21 - i;
                    zoom = level + (1 - a / b);
                    if(zoom > 4)
                        zoom -= 0.2f;
                    LogUtil.eSuper(String.valueOf(zoom));
                }
                find = true;
                break;
            }
        }
        if(!find){
            zoom = 19;
        }
        LogUtil.eSuper(String.valueOf(zoom));
        zoomLevel = zoom;
        return zoom;
    }

    /**
     * Snapshots the visible map into a PNG under Documents/TuBa and uploads it. If writing fails,
     * the send goes on without a screenshot.
     */
    private void saveImgToLocal() {
        Rect rect = new Rect();
        mMapView.getLocalVisibleRect(rect);
        mBaiduMap.snapshotScope(rect, bitmap -> {
            File publicDocument = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            File appDir = new File(publicDocument.getAbsolutePath(), "/TuBa");
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            String photoName = "/map_" + System.currentTimeMillis() + ".png";
            File file = new File(appDir, photoName);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                boolean b = bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
                if (b) {
                    fos.flush();
                    fos.close();
                    uploadScreenshot(file.getAbsolutePath());
                } else {
                    sendToServer();
                }
                bitmap.recycle();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                sendToServer();
            } catch (IOException e) {
                e.printStackTrace();
                sendToServer();
            }
        });
    }

    /**
     * Without a token the screenshot upload is skipped. The upload maps its progress to 0–40% of
     * the dialog, stores the URL in gpsurl on success, and continues the send whether it succeeded
     * or not.
     */
    private void uploadScreenshot(String path) {
        LogUtil.eSuper("地图截图："+path);
        if (TextUtils.isEmpty(mToken)) {
            sendToServer();
            return;
        }
        String photoName = CommonUtil.getPhotoName();
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(path, photoName, mToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    bean.gpsurl = "http://files.example/" + res.optString("key");
                }
                sendToServer();
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                setDialogProgress((int) (percent * 100 * 0.4));
            }
        }, null));
    }

    private WaitUpdateMapImgDialog mWaitUpdateMapImgDialog;


    /**
     * Reuses the dialog when it exists, restarting its progress at 0.
     */
    private void showWaitUpdateMapImgDialog() {
        if (mWaitUpdateMapImgDialog == null) {
            mWaitUpdateMapImgDialog = new WaitUpdateMapImgDialog(this);
        } else {
            mWaitUpdateMapImgDialog.setProgress(0);
        }
        mWaitUpdateMapImgDialog.show();
    }

    private void setDialogProgress(int progress) {
        mWaitUpdateMapImgDialog.setProgress(progress);
    }

    private void setDialogDismiss() {
        mWaitUpdateMapImgDialog.dismiss();
    }

    /**
     * Re-enables UI refreshes, reopens the camera, and resumes the capture timer if a recording is
     * running.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }

        canUpdate.set(true);
        preview.startCamera();
        startAutoRecord();
    }

    /**
     * Stops the capture timer and any running video. GPS is not stopped here, so fixes keep
     * arriving while the screen is paused.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        stopAutoRecord();
        canUpdate.set(false);
        if(mMapView !=null){
            mMapView.onPause();
        }
    }

    private String dirPath;

    /**
     * Stops the camera before the base teardown, then GPS, the map and the worker loop. The backup
     * is closed without being deleted, and the media folder is removed.
     */
    @Override
    protected void onDestroy() {
        if (preview != null) {
            preview.stopCamera();
        }
        super.onDestroy();
        Gps.getInstance().stop();
        if (mMapView != null) {
            mMapView.removeAllViews();
            mMapView.onDestroy();
        }
        // 停止GPS处理线程
        isActive.set(false);
        queue.clear();
        if (dataBackup != null) {
            dataBackup.closeWriteFile();
        }
        FileUtils.deleteDir(dirPath);
    }
}
