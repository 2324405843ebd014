/*
 * Drives one plot-collection session from buttons, GPS fixes and presenter callbacks, all sharing
 * currStatus, pointBeanList, bean and areaUtils. Fixes are accepted only while currStatus is
 * STARTED and pass through recordPoint, which appends to both point lists, widens the range, draws
 * the point and refreshes the count. The end buttons go through over to a confirmation and then
 * call sendToServer twice: the first call snapshots the map and uploads it, and the upload's
 * completion handler makes the second call, which posts the JSON record. The presenter answers
 * with uploadAutoForensicsSuc, which notifies listeners and closes, or uploadAutoForensicsFail,
 * which offers a retry that posts the record again without a new capture.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.luck.picture.lib.camera.Preview;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MacBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotResultBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.UploadGps;
import com.norvovel.android.tuba40.allActivity.yuyang.bean.YuyangDevice;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.dialog.WaitUpdateMapImgDialog;
import com.norvovel.android.tuba40.utils.AreaUtils;
import com.norvovel.android.tuba40.utils.CommonUtil;
import com.norvovel.android.tuba40.utils.Gps;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 实际地块图-自动：the plot is drawn by walking or driving round it with the camera preview on
 * screen. Once started, every GPS fix joins the track, is drawn on the map and widens the worked
 * range, so the point count and the area grow. Partly finishing keeps the plot open for a later
 * session; finishing it closes it. Either way the map is captured, the capture uploaded, and the
 * work record (track, area, status) sent to the server, after which the evidence lists refresh.
 */
public class ActualBlockDiagramAutoActivity2 extends BaseActivity<AutoForensicsAddressPresenter> implements AutoForensicsAddressView {

    /**
     * Key under which the GPS change listener is registered in initView and removed in onDestroy;
     * also the log tag.
     */
    private static final String TAG = "ActualBlockDiagramAuto2";
    /**
     * Keys of the launch extras written by getBundle and read in initView; FORMULA_MODE_VALUE is
     * read only when the extras carry it.
     */
    private static final String BID_ID = "bid_id";
    private static final String OID = "oid";
    private static final String WORK_ID = "work_id";
    private static final String PLANTS = "plants";
    private static final String WORK_TYPE = "work_type";
    private static final String WORK_STATUS = "work_status";
    private static final String FORMULA_MODE = "formula_mode";
    private static final String FORMULA_MODE_VALUE = "formula_mode_value";

    /**
     * Type tag given to every point collected or reloaded here.
     */
    static final int GPS_POINT = 0;
    /**
     * Session states held in currStatus; toggle moves between the first three, and over sets
     * OVERED so that later fixes and end clicks are ignored.
     */
    private static final int INIT = 0;//未开始
    private static final int STARTED = 1;//已开始
    private static final int PAUSED = 2;//已暂停
    private static final int OVERED = 3;//已结束
    /**
     * Status values written to the record; an incoming work_status of 2 also marks a plot that
     * continues an earlier session.
     */
    static final int WORK_STATUS_ALL_DONE = 1;//全部结束
    static final int WORK_STATUS_PART_DONE = 2;//部分结束

    TextView start;
    View startLayout;
    TextView pause;
    TextView cancel;
    TextView end;
    Preview preview;
    View rlt_block_diagram;
    TextView text_number;
    LinearLayout iv_left;
    TextView tv_hint_evi;
    ImageView mImgBg;
    ImageView mImgWarning;
    TextView mTvWarning;
    Group mGroupWarning;
    View llt_depth;
    TextView tv_standard_value;
    TextView tv_actual_depth;
    TextView tv_depth;
    TextView tv_angle;
    RecyclerView re;
    ImageView img_angle;

    /**
     * The record sent to the server; the map capture's url is put in gpsurl before it goes.
     */
    ActualBlockDiagramAutoBean bean = new ActualBlockDiagramAutoBean();
    /**
     * Every collected point, in order; a continued plot starts with the points already sent.
     */
    List<PointBean> pointBeanList = new ArrayList<>();
    /**
     * Status of the record being sent: WORK_STATUS_ALL_DONE or WORK_STATUS_PART_DONE.
     */
    int mSendToServerWorkStatus;

    /**
     * compareAndSet in toggle lets each transition fire only from its expected state, so one click
     * moves the session by exactly one step.
     */
    final AtomicInteger currStatus = new AtomicInteger(INIT);
    String bidId;
    String oid;
    String workId;
    int plants;
    int workType;
    int workStatus;
    /**
     * Working width in metres, e.g. the planter's width; the area is the swept range times it.
     */
    double machineWidth = 3d;
    /**
     * Set when the session first starts, not on resume, and sent as the record's start time.
     */
    long workStart;
    /**
     * Gathers every point's range, the reloaded ones included, so the area of a continued plot
     * covers both sessions.
     */
    final AreaUtils areaUtils = new AreaUtils();
    /**
     * Built with the activity, so posted work such as the redraw and the second sendToServer runs
     * on the main thread; onDestroy clears it.
     */
    final Handler mHandler = new Handler();
    /**
     * Five decimals with HALF_UP rounding: 30.1234567 becomes "30.12346" and is parsed back to
     * 30.12346. Locale.US keeps the separator a dot so strToDouble can read it.
     */
    private final DecimalFormat normalDf = new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.US));
    private BaiduMap mBaiduMap;
    private MapView mMapView;
    /**
     * End of the drawn track; the next point's line starts here, and null means the next point
     * also centres the map.
     */
    private LatLng mLastPoint;
    /**
     * The latest fix not yet added, for the add-point button when points are added by hand.
     */
    private PointBean mLastFix;
    /**
     * Upload token from getUploadTokenSuc; while it is empty the map capture is skipped and the
     * record goes without gpsurl.
     */
    private String mToken;
    /**
     * One-shot flag: only the first sendToServer captures, so retries after a server failure reuse
     * the same capture result.
     */
    private boolean mNeedCapture = true;
    /**
     * Chooses the closing toast: true only when the plot was fully finished.
     */
    private boolean isOver;
    /**
     * Holds whichever prompt is showing; the no-GPS, confirm and retry dialogs all reuse it.
     */
    private PromptDialog mTokenDialog;
    private WaitUpdateMapImgDialog mWaitUpdateMapImgDialog;

    static class PointBean {
        int type;
        double lat;
        double lon;
        String path;
    }

    /**
     * Extras of a new plot: its id and order id, crop and work type.
     */
    public static Bundle getBundle(String bidId, String oid, int plants, int workType) {
        Bundle bundle = new Bundle();
        bundle.putString(BID_ID, bidId);
        bundle.putString(OID, oid);
        bundle.putInt(PLANTS, plants);
        bundle.putInt(WORK_TYPE, workType);
        return bundle;
    }

    /**
     * Extras of a plot whose work was partly finished (workStatus 2): its points are loaded by
     * workId before the session goes on.
     */
    public static Bundle getBundle(String bidId, String oid, String workId, int plants, int workType, int workStatus) {
        Bundle bundle = getBundle(bidId, oid, plants, workType);
        bundle.putString(WORK_ID, workId);
        bundle.putInt(WORK_STATUS, workStatus);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        // Keeps the screen on while the activity is shown, so a long walk round the plot is not
        // cut off by the screen sleeping.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.act_actual_block_diagram_auto3;
    }

    @Override
    public void initPresenter() {
        mPresenter = new AutoForensicsAddressPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("准备开始");
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no plot id to work on, so the activity closes; the return skips
        // the setup that reads them.
        if (bundle == null) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }
        bidId = bundle.getString(BID_ID);
        oid = bundle.getString(OID);
        workId = bundle.getString(WORK_ID);
        plants = bundle.getInt(PLANTS);
        // workType defaults to 1, and workStatus to 0 so that a plot without the extra is treated
        // as new.
        workType = bundle.getInt(WORK_TYPE, 1);
        workStatus = bundle.getInt(WORK_STATUS, 0);
        if (bundle.containsKey(FORMULA_MODE_VALUE)) {
            machineWidth = bundle.getDouble(FORMULA_MODE_VALUE);
        }
        normalDf.setRoundingMode(RoundingMode.HALF_UP);
        bean.gps = new ArrayList<>();

        // The point panel stays hidden until toggle first starts the session.
        rlt_block_diagram.setVisibility(View.GONE);
        startLayout.setVisibility(View.VISIBLE);
        // The warning group is checked for null here and in every later use, since the layout may
        // not provide it.
        if (mGroupWarning != null) {
            mGroupWarning.setVisibility(View.GONE);
        }
        llt_depth.setVisibility(View.GONE);
        start.setOnClickListener(clickListener);
        pause.setOnClickListener(clickListener);
        cancel.setOnClickListener(clickListener);
        end.setOnClickListener(clickListener);
        showPointCount();

        mMapView = findViewById(R.id.act_actual_block_diagram_mv);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        Gps gps = Gps.getInstance();
        // Registers the listener before starting GPS, so the first fix is not missed.
        gps.getSetting().setOnChangeListener(TAG, onGpsChangeListener);
        gps.start(this);
        if (!gps.isGpsRunning()) {
            showShortToast("您还未打开gps开关");
        }
        mPresenter.getUploadToken();
        mPresenter.trackParams();
        // Only a part-finished plot with a known work id reloads its earlier points; queryListSucc
        // merges them in.
        if (workStatus == WORK_STATUS_PART_DONE && !StringUtils.isEmpty(workId)) {
            mPresenter.queryList(workId);
        }
    }

    /**
     * Fixes count only while the session runs; each one joins the track and the range.
     */
    private final Gps.OnGpsChangeListener onGpsChangeListener = new GpsListener();

    private class GpsListener implements Gps.OnGpsChangeListener, Gps.OnGpsStatusChangeListener {
        @Override
        public void onGpsChanged(long timestamp, Location location) {
            // Fixes arriving before start, while paused or after the end are dropped, so paused
            // time adds no points.
            if (currStatus.get() != STARTED) {
                return;
            }
            PointBean pointBean = new PointBean();
            pointBean.type = GPS_POINT;
            pointBean.lat = StringUtils.strToDouble(normalDf.format(location.getLatitude()));
            pointBean.lon = StringUtils.strToDouble(normalDf.format(location.getLongitude()));
            // autoCollect always returns true here, so every accepted fix is recorded at once; the
            // else branch only keeps the latest fix for the add-point button.
            if (autoCollect()) {
                recordPoint(pointBean);
            } else {
                mLastFix = pointBean;
            }
        }

        @Override
        public void longTimeNoGps() {
            if (mGroupWarning != null) {
                mTvWarning.setText("GPS信号弱，请到空旷处作业");
                mGroupWarning.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void locatingRestoring() {
            if (mGroupWarning != null) {
                mGroupWarning.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True when every fix joins the track by itself; false when only the add-point button adds
     * the latest fix.
     */
    boolean autoCollect() {
        return true;
    }

    /**
     * The point joins the track and the range, is drawn, and the count and area are shown.
     */
    void recordPoint(PointBean pointBean) {
        pointBeanList.add(pointBean);
        // The same point goes into two lists: pointBeanList for drawing and counting, bean.gps as
        // "lat|lon" text for the server, e.g. "30.12346|120.54321".
        bean.gps.add(pointBean.lat + "|" + pointBean.lon);
        areaUtils.handleAreaRange(pointBean.lat, pointBean.lon);
        addPoint(GPS_POINT, pointBean);
        showPointCount();
    }

    /**
     * Shows how many points were collected and the area they span so far, in mu.
     */
    private void showPointCount() {
        // Example: 12 points over a range of 1000 m² show "已采点12个，面积1.50亩".
        text_number.setText(String.format(Locale.CHINA, "已采点%d个，面积%.2f亩", pointBeanList.size(), currentArea()));
    }

    /**
     * The worked area in m² (AreaUtils.calcArea), turned into mu (1 mu = 2000/3 m²).
     */
    private double currentArea() {
        double range = areaUtils.calcArea();
        // A zero or negative range, as before any spread of points, shows as 0 mu.
        if (range <= 0) {
            return 0;
        }
        // Example: 2000 m² × 3 / 2000 = 3 mu.
        return range * 3.0 / 2000.0;
    }

    /**
     * Marks the point and joins it to the previous one with a track line.
     */
    void addPoint(int type, PointBean pointBean) {
        if (mBaiduMap == null) {
            return;
        }
        LatLng point = new LatLng(pointBean.lat, pointBean.lon);
        mBaiduMap.addOverlay(new MarkerOptions().position(point)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_gps_icon_3)));
        if (mLastPoint != null) {
            List<LatLng> points = new ArrayList<>();
            points.add(mLastPoint);
            points.add(point);
            mBaiduMap.addOverlay(new PolylineOptions().width(8).color(0xFF55B9FF).points(points));
        } else {
            // The first drawn point centres the map at zoom 19; later points only extend the
            // track.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder().target(point).zoom(19).build()));
        }
        mLastPoint = point;
    }

    private final SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void safeClick(View v) {
            int id = v.getId();
            // The add-point button records a fix only when collection is manual and the session is
            // running; otherwise it falls through to the start/pause toggle below.
            if (id == R.id.act_actual_block_diagram_add_point && !autoCollect() && currStatus.get() == STARTED) {
                if (mLastFix == null) {
                    showShortToast("正在定位，请稍后采点");
                } else {
                    recordPoint(mLastFix);
                    mLastFix = null;
                }
            } else if (id == R.id.act_actual_block_diagram_add_point || id == R.id.act_actual_block_diagram_pause) {
                toggle();
            } else if (id == R.id.act_actual_block_diagram_cancel) {
                // Both end buttons act only during a session, so after over has set OVERED a
                // second tap cannot send the record again.
                if (currStatus.get() == STARTED || currStatus.get() == PAUSED) {
                    over(WORK_STATUS_PART_DONE, "请确认该地块是否部分结束，点击部分结束后下次还可继续取证");
                }
            } else if (id == R.id.act_actual_block_diagram_save) {
                if (currStatus.get() == STARTED || currStatus.get() == PAUSED) {
                    over(WORK_STATUS_ALL_DONE, "请再次确认该地块是否取证完成？若点击“确认结束”之后，则该地块取证将不能修改了");
                }
            }
        }
    };

    /**
     * The same buttons run the session: INIT to STARTED, STARTED to PAUSED, PAUSED to STARTED.
     */
    void toggle() {
        // INIT to STARTED happens once: it stamps workStart and swaps the start panel for the
        // track panel.
        if (currStatus.compareAndSet(INIT, STARTED)) {
            workStart = System.currentTimeMillis();
            rlt_block_diagram.setVisibility(View.VISIBLE);
            if (autoCollect()) {
                startLayout.setVisibility(View.GONE);
            } else {
                start.setText("采点");
            }
            pause.setText("暂停");
            tv_title.setText("作业取证进行中......");
        } else if (currStatus.compareAndSet(STARTED, PAUSED)) {
            pause.setText("继续\n取证");
            tv_title.setText("作业取证已暂停");
        } else if (currStatus.compareAndSet(PAUSED, STARTED)) {
            pause.setText("暂停");
            tv_title.setText("作业取证进行中......");
        }
    }

    /**
     * Without any GPS point there is nothing to send: the user may go on or stop and leave.
     * Otherwise, once confirmed, the session ends and the record is sent with status.
     */
    private void over(final int status, String confirmText) {
        // A continued plot has its reloaded points in bean.gps, so this prompt appears only when
        // neither session produced a point.
        if (bean.gps.isEmpty()) {
            mTokenDialog = new PromptDialog(mContext, "未获取到有效GPS数据");
            mTokenDialog.setTitle("温馨提示");
            mTokenDialog.setBtnText("终止作业", "继续作业");
            // The cancel button of this dialog, labelled 终止作业, ends the session and leaves without
            // sending; 继续作业 just closes the prompt.
            mTokenDialog.setOnClickCancelListener(() -> {
                currStatus.set(OVERED);
                finish();
            });
            mTokenDialog.show();
            return;
        }
        mTokenDialog = new PromptDialog(mContext, confirmText);
        mTokenDialog.setTitle("温馨提示");
        mTokenDialog.setBtnText("点错了，返回", "确认结束");
        // Only the confirm button ends the session; 点错了，返回 leaves it running.
        mTokenDialog.setOnClickConfirmListener(() -> {
            currStatus.set(OVERED);
            isOver = status == WORK_STATUS_ALL_DONE;
            sendToServer(status);
        });
        mTokenDialog.show();
    }

    void setDialogProgress(int progress) {
        if (mWaitUpdateMapImgDialog != null) {
            mWaitUpdateMapImgDialog.setProgress(progress);
        }
    }

    void logE(String msg) {
        LogUtil.eLong(TAG, msg);
    }

    /**
     * The first call captures the map and uploads the capture; the upload's completion calls
     * back here, and that second call posts the work record.
     */
    void sendToServer(final int status) {
        // Stored so that the capture callback, the upload handler and the retry dialog can resend
        // with the same status.
        mSendToServerWorkStatus = status;
        if (mNeedCapture) {
            mNeedCapture = false;
            if (mWaitUpdateMapImgDialog == null) {
                mWaitUpdateMapImgDialog = new WaitUpdateMapImgDialog(this);
            }
            mWaitUpdateMapImgDialog.setProgress(0);
            mWaitUpdateMapImgDialog.show();
            captureMap();
            return;
        }
        // The second call fills the record from the session state right before posting it, so
        // workEnd is the send time, including on a retry.
        bean.uid = UserLoginBiz.getInstance(this).readUserInfo().getId();
        bean.workType = String.valueOf(workType);
        bean.plotPlants = plants;
        bean.areaId = bidId;
        bean.workStart = workStart;
        bean.workEnd = System.currentTimeMillis();
        bean.workStatus = status;
        bean.width = machineWidth;
        // A continued plot reuses its work id, so the record refers to the work that was partly
        // finished.
        if (workStatus == WORK_STATUS_PART_DONE) {
            bean.id = workId;
        }
        // The area is sent only when the plot is fully finished, rounded to five decimals like the
        // coordinates.
        if (status == WORK_STATUS_ALL_DONE) {
            bean.workArea = StringUtils.strToDouble(normalDf.format(currentArea()));
        }
        // The progress bar jumps to 80 once the capture step is over, whether or not the image was
        // uploaded.
        setDialogProgress(80);
        mPresenter.uploadAutoForensics(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(bean)));
    }

    /**
     * Saves the map as drawn and uploads it; without an upload token the record goes without it.
     */
    private void captureMap() {
        Rect rect = new Rect();
        // Only the part of the map view that is visible on screen is captured.
        mMapView.getLocalVisibleRect(rect);
        mBaiduMap.snapshotScope(rect, bitmap -> {
            // A failed snapshot or a missing token does not block the record: it is sent without
            // gpsurl.
            if (bitmap == null || TextUtils.isEmpty(mToken)) {
                sendToServer(mSendToServerWorkStatus);
                return;
            }
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/TuBa");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, "map_" + System.currentTimeMillis() + ".png");
            // Try-with-resources closes the stream even when writing fails; PNG is lossless, so
            // the quality value 80 has no effect.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
            } catch (IOException e) {
                logE("截图保存失败 " + e.getMessage());
                // A capture that could not be saved is skipped, and the record is still sent.
                sendToServer(mSendToServerWorkStatus);
                return;
            }
            new UploadManager().put(file.getAbsolutePath(), CommonUtil.getPhotoName(), mToken,
                    new CaptureUploadHandler(),
                    new UploadOptions(null, null, false, new CaptureProgressHandler(), null));
        });
    }

    @Override
    public void getUploadTokenSuc(String result) {
        mToken = result;
    }

    @Override
    public void trackParamsSuc(AutoTrackParamsBean autoTrackParamsBean) {
    }

    @Override
    public void queryMacSuc(MacBean bean) {
    }

    /**
     * The points of the part already done are redrawn before the session goes on.
     */
    @Override
    public void queryListSucc(ActualBlockDiagramAutoBean autoBean) {
        // An empty reply leaves the new session starting with no points.
        if (autoBean == null || autoBean.gps == null) {
            return;
        }
        for (String str : autoBean.gps) {
            // The pipe is escaped because split takes a regular expression; entries without two
            // parts are skipped.
            String[] strings = str.split("\\|");
            if (strings.length >= 2) {
                PointBean pointBean = new PointBean();
                pointBean.type = GPS_POINT;
                pointBean.lat = StringUtils.strToDouble(strings[0]);
                pointBean.lon = StringUtils.strToDouble(strings[1]);
                pointBeanList.add(pointBean);
                bean.gps.add(str);
                areaUtils.handleAreaRange(pointBean.lat, pointBean.lon);
            }
        }
        // Drawing is posted to the handler, while the count is shown straight away.
        mHandler.post(new RedrawPointsRunnable());
        showPointCount();
    }

    @Override
    public void uploadAutoForensicsSuc(String str) {
        if (mWaitUpdateMapImgDialog != null) {
            mWaitUpdateMapImgDialog.dismiss();
        }
        // Posts the plot id with the sent status so other screens can update that plot before this
        // one closes.
        EventBus.getDefault().post(new PlotResultBean(bidId, mSendToServerWorkStatus));
        showShortToast(isOver ? "取证完成" : "已部分结束，下次可继续取证");
        finish();
    }

    @Override
    public void uploadAutoForensicsFail() {
        if (mWaitUpdateMapImgDialog != null) {
            mWaitUpdateMapImgDialog.dismiss();
        }
        // The retry dialog has only one button, so the user can either retry or leave the screen.
        mTokenDialog = new PromptDialog(mContext, "服务器异常，点击重新上传");
        mTokenDialog.setTitle("温馨提示");
        mTokenDialog.setBtnText("", "重新上传");
        mTokenDialog.hiddenCancel();
        // A retry calls sendToServer again; since mNeedCapture is already false it only posts the
        // record.
        mTokenDialog.setOnClickConfirmListener(() -> sendToServer(mSendToServerWorkStatus));
        mTokenDialog.show();
    }

    @Override
    public void uploadAutoForensicsFail(String errorMsg) {
        // The server's message is not shown; every failure gets the same retry prompt.
        uploadAutoForensicsFail();
    }

    @Override
    public void getRtmpUrlSucc(String result) {
    }

    @Override
    public void updateStatusSucc(String mfc) {
    }

    @Override
    public void createLocalHistorySuccess(WorkHistory workHistory) {
    }

    @Override
    public void searchYuyangSuc(List<YuyangDevice> yuyangDevices) {
    }

    @Override
    public void uploadGpsSuc(UploadGps uploadGps) {
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Removes the listener under the key used to register it and stops GPS, so fixes no longer
        // reach this screen.
        Gps.getInstance().getSetting().cancelListener(TAG);
        Gps.getInstance().stop();
        // Drops a redraw or a posted send that has not run yet, so neither touches the closed
        // screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private class CaptureProgressHandler implements UpProgressHandler {
        @Override
        public void progress(String key, double percent) {
            // The upload fills the first 40% of the bar: percent 0.5 gives 20, a full upload 40;
            // the record post then sets 80.
            setDialogProgress((int) ((percent * 100.0d) * 0.4d));
        }
    }

    private class CaptureUploadHandler implements UpCompletionHandler {
        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            // The capture's address is kept only for a successful upload; a failure still lets the
            // record go without it.
            if (info.isOK()) {
                bean.gpsurl = "http://files.example/" + response.optString("key");
            }
            logE("上传截图 - 222 - " + info.isOK());
            // The record is posted whatever the upload's outcome, and the second sendToServer runs
            // on the main thread.
            mHandler.post(() -> {
                sendToServer(mSendToServerWorkStatus);
            });
        }
    }

    /**
     * Each point is drawn through addPoint, so the points are joined in list order and the first
     * one centres the map.
     */
    private class RedrawPointsRunnable implements Runnable {
        @Override
        public void run() {
            // Draws every point of pointBeanList on the map as a GPS point. If the list is empty, it
            // does nothing.
            if (pointBeanList.isEmpty()) {
                return;
            }
            for (PointBean pointBean : pointBeanList) {
                addPoint(GPS_POINT, pointBean);
            }
        }
    }
}
