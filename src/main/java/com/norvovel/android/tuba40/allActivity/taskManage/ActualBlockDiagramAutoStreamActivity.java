/*
 * Runs an automatic field-evidence session. GPS fixes drive a start, pause and end state machine,
 * get filtered into a track and are drawn on a Baidu map, while a camera streaming manager grabs
 * photos and hands the camera to a MediaRecorder for short videos. handleGps receives fixes on the
 * GPS callback and queues the moving ones. calcGpsRunnable, running on a worker thread, clusters
 * them in filterGps and commits accepted points through realHandle into the shared gps list, a
 * local backup file and the area estimator. A main-thread recordRunnable loop counts two-second
 * ticks toward the photo and video intervals, and each capture is uploaded to Qiniu and kept as a
 * Photo or Video entry. Ending the job snapshots and uploads the map, waits for pending uploads or
 * a timeout, then serialises the bean with Gson for the presenter.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.location.Location;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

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
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.camera.stream.enums.PreviewState;
import com.camera.stream.view.CameraPreviewFrameView;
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
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.FrameCapturedCallback;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MacBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotResultBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.RtmpStreamBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SimpleTrackPointBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.UploadGps;
import com.norvovel.android.tuba40.allActivity.yuyang.bean.YuyangDevice;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.dialog.PublicDialog;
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
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the presenter's view, the dialog-dismiss listener and the streaming manager's state and
 * session listener, so several library callbacks below arrive here rather than through fields.
 */
@Deprecated
public class ActualBlockDiagramAutoStreamActivity extends BaseActivity<AutoForensicsAddressPresenter> implements AutoForensicsAddressView, OnDialogDismissListener, StreamingStateChangedListener, StreamingSessionListener {
    /**
     * Fourth value of the currStatus machine, after INIT 0, STARTED 1 and PAUSED 2. It is set when
     * the job is ending, so the record loop and autoStart, which only act on STARTED or PAUSED,
     * stop doing anything.
     */
    private static final int OVERED = 3;
    /**
     * Point types choose the marker icon in addPoint. They are also the number written before '&'
     * in each backup line: 0 for track lines in realHandle, and 1 or 2 for photo and video entries
     * in uploadToQiniu.
     */
    private static final int GPS_POINT = 0;
    private static final int PIC_POINT = 1;
    private static final int VIDEO_POINT = 2;
    /**
     * handleGps counts every fix in gpsTrigger. A queued fix draws a GPS marker once that count
     * reaches this value, and the count is then reset, so at most every second fix is marked.
     */
    private static final int GPS_TIMES = 2;
    /**
     * updateCount climbs to this gap over the first five fixes. From the sixth fix on, handleGps
     * posts updateUiRunnable on every fix.
     */
    private static final int UPDATE_GAP = 5;
    /**
     * Minimum size a cluster in filterGps must keep, after members older than MAX_NO_ACTIVE_TIME
     * are trimmed, before all of its points are accepted.
     */
    private static final int VALIDATION_COUNT = 10;
    /**
     * Request body for the final upload. initLocation points its gps list at gpsBean, so every
     * line realHandle adds is already inside the bean that sendToServer serialises.
     */
    private ActualBlockDiagramAutoBean bean = new ActualBlockDiagramAutoBean();
    private List<String> gpsBean = new ArrayList<>();
    /**
     * Filled only after an upload succeeds. The sizes of these lists are compared with picCount
     * and videoCount to tell whether uploads are still in flight at the end of the job.
     */
    private List<ActualBlockDiagramAutoBean.Photo> photoBean = new ArrayList<>();
    private List<ActualBlockDiagramAutoBean.Video> videoBean = new ArrayList<>();
    /**
     * Receives every accepted coordinate, plus the coordinates replayed by queryListSucc.
     * sendToServer later takes the range area and the closing polygon lines from it.
     */
    private AreaUtils areaUtils = new AreaUtils();
    /**
     * Upload token from the presenter. While it is empty, uploadToQiniu and uploadScreenshot skip
     * their uploads.
     */
    private String mToken;
    /**
     * Extras keys written by the getBundle overloads and read back in initView.
     */
    private static final String BID_ID = "bid_id";
    private static final String WORK_ID = "work_id";
    private static final String WORK_TYPE = "work_type";
    private static final String WORK_STATUS = "work_status";
    @BindView(R.id.act_actual_block_diagram_cancel)
    TextView cancel;
    @BindView(R.id.act_actual_block_diagram_save)
    TextView end;
    @BindView(R.id.act_actual_block_diagram_pause)
    TextView pause;
    @BindView(R.id.act_actual_block_diagram_add_point)
    TextView start;
    @BindView(R.id.surfaceView)
    Preview preview;
    @BindView(R.id.rlt_block_diagram)
    View rlt_block_diagram;
    @BindView(R.id.llt_start_layout)
    View startLayout;
    /**
     * initRecord casts these backgrounds to GradientDrawable, so the button layouts must use shape
     * drawables. Their fill then switches between gray for inactive and the theme colour for
     * active.
     */
    GradientDrawable bgCancel, bgEnd;
    private String bidId;
    private PublicDialog publicDialog;
    private String workId;
    private int workType;
    private LinearLayout continue_layout, all_done_layout, confirm_layout;
    private TextView confirm_text;
    /**
     * Tracks which option is highlighted in showContinueDialog: true for continuing, false for
     * ending the earlier work.
     */
    private boolean isContinue = true;
    private int workStatus;
    private GradientDrawable bgPause, bgStart;
    private String addrId;
    private Marker mTempMarker;
    // 百度地图对象
    private BaiduMap mBaiduMap;
    // 地图控件
    private MapView mMapView;
    private ExecutorService threadPool;
    private String childDir;
    private String dirPath;
    private String gpsFilePath;
    private DecimalFormat normalDf;
    /**
     * The two previous fixes that handleRealTimeArea sweeps between. Every start or resume clears
     * them, so the swept chain never bridges a pause.
     */
    private Location firstBean;
    private Location secondBean;
    /**
     * currLocation is the latest fix seen by handleGps. pauseLocation is where the job was paused,
     * and waitingLocation is the fix at the moment a capture was triggered, which is the one the
     * upload is tagged with.
     */
    private Location currLocation;
    private Location pauseLocation;
    private Location waitingLocation;
    /**
     * Metres between pauseLocation and the newest fix, updated while PAUSED. calcDistance yields
     * -1 when no positive distance comes back.
     */
    private int lastPausedistance;
    private PromptDialog mTokenDialog;
    /**
     * Created lazily by writeDataback on the first line. It is deleted once an upload succeeds or
     * the job is abandoned without GPS data.
     */
    private DataBackup dataBackup;
    private long workStart;
    /**
     * Every marker drawn on the map. portionOver and cancelAllOverlay refuse to act while it is
     * empty, and autoAdjustLocation fits the screenshot view to it.
     */
    private List<SimpleTrackPointBean> mPointData = new ArrayList<>();
    private LatLng mLastPoint;
    /**
     * True until the first sendToServer call. That call goes through the map screenshot, and every
     * later call, including retries, goes straight to packaging.
     */
    private boolean mNeedCapture = true;
    private AtomicInteger gpsTrigger = new AtomicInteger(0);
    /**
     * Handoff from the main-thread GPS callback to calcGpsRunnable on the worker thread. onDestroy
     * clears it.
     */
    private LinkedBlockingQueue<Location> queue = new LinkedBlockingQueue<>();
    private int altitude = 0;
    /**
     * Set by trackParamsSuc and consumed by the first STARTED fix, which plays the sound and opens
     * the start-point countdown.
     */
    private AtomicBoolean needShowCountDown = new AtomicBoolean(false);
    private boolean firstPlaceCalced = false;
    /**
     * Fixes collected during the start-point countdown. calcGpsRunnable averages them into one
     * starting point.
     */
    private List<Location> firstPlaceList = new ArrayList<>();
    private int firstPlaceDelay = 0;
    /**
     * Deadline of the countdown in epoch milliseconds. At -1 the check in handleGps fails on the
     * first fix, so no samples are collected.
     */
    private long firstPlaceDelayTime = -1;
    private GeoCoder geoCoder = GeoCoder.newInstance();
    /**
     * Points filterGps has accepted but calcGpsRunnable has not yet committed through realHandle.
     */
    private List<Location> realHandleList = new ArrayList<>();
    /**
     * Newest accepted point by fix time. A fix within validationLength of it skips clustering in
     * filterGps.
     */
    private Location workingAreaLocation = null;
    /**
     * Scratch array reused by calcDistance for distanceBetween results.
     */
    private float[] arr = new float[3];
    private AtomicBoolean canUpdate = new AtomicBoolean(false);
    private int updateCount = 0;
    /**
     * Working width in metres used by handleRealTimeArea. sendToServer uses its own local width of
     * 3.
     */
    private int machineWidth = 4;
    /**
     * Accumulated swept area from handleRealTimeArea. It is the fallback workArea source when
     * rangeArea stays non-positive.
     */
    private int area = 0;
    private double rangeArea = 0;
    /**
     * Metres covered by one 0.00001-degree cell, measured lazily at the first area fix, and their
     * product.
     */
    float baseLatDistance = 0;
    float baseLonDistance = 0;
    float baseArea = 0;
    /**
     * Grid cells already counted, so overlapping sweeps add each cell only once.
     */
    private LinkedHashSet<SimpleTrackPointBean> locationSet = new LinkedHashSet<>();
    /**
     * Video length in milliseconds; endVideoRunnable is scheduled this far after recording starts.
     */
    private int videoDuration = 10000;
    private AtomicBoolean isVideoRecording = new AtomicBoolean(false);
    /**
     * Interval in trigger counts. recordRunnable adds two per tick of about two seconds, so 120
     * gives roughly one photo every 120 seconds, or 60 ticks.
     */
    private int picTimes = 120;
    private AtomicInteger picTrigger = new AtomicInteger(0);
    /**
     * Same unit as picTimes, so 300 is roughly one video every 300 seconds.
     */
    private int videoTimes = 300;
    private AtomicInteger videoTrigger = new AtomicInteger(0);
    private CameraPreviewFrameView mCameraPreviewSurfaceView;
    private CameraStreamingSetting mCameraSetting;
    private MediaStreamingManager mMediaStreamingManager;
    private StreamingProfile mProfile;
    /**
     * What the camera is currently reserved for. switchToPicOrVideo refuses a photo while this is
     * video and refuses a video while it is picture.
     */
    private PreviewState previewState;
    private StreamingState streamingState;

    /**
     * Minimal extras. initView then falls back to workType 1 and workStatus 0.
     */
    public static Bundle getBundle(String bidId) {
        Bundle bundle = new Bundle();
        bundle.putString(BID_ID, bidId);
        return bundle;
    }

    /**
     * Full extras. A workStatus equal to WORK_STATUS_PART_DONE makes initView reload earlier
     * points, and sendToServer then sends workId as the bean id.
     */
    public static Bundle getBundle(String bidId, String workId, int workType, int workStatus) {
        Bundle bundle = new Bundle();
        bundle.putString(BID_ID, bidId);
        bundle.putString(WORK_ID, workId);
        bundle.putInt(WORK_TYPE, workType);
        bundle.putInt(WORK_STATUS, workStatus);
        return bundle;
    }

    public static Bundle getBundle(String bid_id, int workType) {
        Bundle bundle = new Bundle();
        bundle.putString(BID_ID, bid_id);
        bundle.putInt(WORK_TYPE, workType);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        // Keeps the screen on for the whole session, so recording and GPS handling continue
        // without the display sleeping.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.act_actual_block_diagram_auto2;
    }

    @Override
    public void initPresenter() {
        mPresenter = new AutoForensicsAddressPresenter(this);
    }

    private Dialog mLoadingSatelliteDialog;
    private TextView mLoadingSatelliteDialogMsg;

    /**
     * Builds the satellite-search dialog on first use and reuses it afterwards. The cancellable
     * flag therefore only takes effect on the first call, and later calls just update the text and
     * reshow it.
     */
    private void showDialog(String msg, boolean cancelled) {
        if (mLoadingSatelliteDialog == null || mLoadingSatelliteDialogMsg == null) {
            // 使用View加载布局
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_loading_progress, null);

            // 提示文字控件
            mLoadingSatelliteDialogMsg = (TextView) view.findViewById(R.id.id_tv_loading_dialog_text);

            // 创建对话框
            mLoadingSatelliteDialog = new Dialog(this, R.style.CustomProgressDialog);
            mLoadingSatelliteDialog.setCancelable(cancelled);
            mLoadingSatelliteDialog.setCanceledOnTouchOutside(false);

            // 设置布局
            mLoadingSatelliteDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        mLoadingSatelliteDialogMsg.setText(msg);
        // The listener is replaced on each call. Dismissing before any fix arrives offers to quit
        // through cancelWait. handleGps sets isLocationSucc before it dismisses the dialog, so the
        // automatic dismissal after a fix does not prompt.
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

    private PromptDialog mCameraDialog;

    /**
     * The message and cancellable flag are fixed when the dialog is first built, and later
     * non-empty messages replace the text. Confirming finishes the activity, since the camera is
     * unusable.
     */
    private void showCameraDialog(String msg, boolean canceled) {
        if (mCameraDialog == null) {
            mCameraDialog = new PromptDialog(mContext, msg);
            mCameraDialog.setTitle("温馨提示");
            mCameraDialog.setConfirmBtnText("确定");
            mCameraDialog.hiddenCancel();
            mCameraDialog.setCancelable(canceled);
            mCameraDialog.setCanceledOnTouchOutside(false);
            mCameraDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
        } else if (!StringUtils.isEmpty(msg)) {
            mCameraDialog.setContent(msg);
        }
        if (!mCameraDialog.isShowing()) {
            mCameraDialog.show();
        }
    }

    /**
     * Shared by cancelWait, portionOver and cancelAllOverlay. Each builds it only when it is null,
     * so the first creator fixes its text and listeners until portionOver nulls it to rebuild.
     */
    private PromptDialog mCancelDialog;

    /**
     * Confirming quits the page. The return button re-arms needAutoStart, so the first fix starts
     * the job, and reopens the search dialog if GPS is still running.
     */
    public void cancelWait() {
        if (mCancelDialog == null) {
            mCancelDialog = new PromptDialog(mContext, getString(R.string.work_page_quit_tips));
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
                    if (!isLocationSucc) {
                        needAutoStart.set(true);
                        if (Gps.getInstance().isGpsRunning()) {
                            showDialog("正在搜索卫星，请等待片刻", true);
                        } else {
                            showShortToast("您还未打开gps位置开关");
                        }
                    }
                }
            });
        }
        mCancelDialog.show();
    }

    @Override
    public void initView() {
        setTitle();
        EventBus.getDefault().register(this);
        tv_title.setText("准备开始");
        // Pool used only by frameCapturedCallback to write captured frames to disk off the main
        // thread.
        threadPool = Executors.newCachedThreadPool();
        // The streaming manager is built before the extras check. onResume calls it
        // unconditionally, including on the path that finishes for missing data.
        init();
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }
        bidId = bundle.getString(BID_ID);
        workId = bundle.getString(WORK_ID);
        workType = bundle.getInt(WORK_TYPE, 1);
        workStatus = bundle.getInt(WORK_STATUS, 0);
        OnDialogDismiss(this);
        // Five decimals with half-up rounding and US symbols, so the decimal separator stays '.'
        // when strToDouble parses the result back. For example, 30.123456 becomes 30.12346.
        if (normalDf == null) {
            normalDf = new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.US));
            normalDf.setRoundingMode(RoundingMode.HALF_UP);
        }
        initRecord();
        initMapView();
        addReceiver();
        // initLocation sets isActive, and calcGpsRunnable loops only while isActive is true.
        // Submitting the runnable before initLocation would let it exit at once.
        initLocation();
        ThreadPoolUtil.getInstance().execute(calcGpsRunnable);
        if (Gps.getInstance().isGpsRunning()) {
            showDialog("正在搜索卫星，请等待片刻", true);
        } else {
            showShortToast("您还未打开gps开关");
        }
        // Token, capture parameters and stream URL arrive asynchronously through
        // getUploadTokenSuc, trackParamsSuc and getRtmpUrlSucc.
        mPresenter.getUploadToken();
        mPresenter.trackParams();
        mPresenter.getRtmpUrl(UserLoginBiz.getInstance(ActualBlockDiagramAutoStreamActivity.this).readUserInfo().getId());
        // For partly finished work, the earlier track is fetched and redrawn by queryListSucc.
        if (workStatus == WORK_STATUS_PART_DONE) {
            mPresenter.queryList(workId);
        }
    }

    private Dialog mCountDownDialog;
    private TextView mCountDownTitle;
    private TextView mCountDownNum;

    private void initRecord() {
        // Timestamped subdirectory for this session's photos and videos. onDestroy deletes it
        // through dirPath.
        childDir = System.currentTimeMillis() + "";
        // Backup of every point and upload, in Documents/tuba/GPS_<millis>.txt. It is deleted
        // after a successful upload.
        gpsFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + File.separator + "tuba" + File.separator
                + "GPS_" + System.currentTimeMillis() + ".txt";
        dirPath = FileUtils.getRealPath(childDir);
        rlt_block_diagram.setVisibility(View.GONE);
        startLayout.setVisibility(View.VISIBLE);
        bgCancel = (GradientDrawable) cancel.getBackground();
        bgEnd = (GradientDrawable) end.getBackground();
        bgStart = (GradientDrawable) start.getBackground();
        bgPause = (GradientDrawable) pause.getBackground();
        // The start button stays gray until handleGps turns it yellow on the first fix.
        bgStart.setColor(getResources().getColor(R.color.gray));
        start.setOnClickListener(clickListener);
        pause.setOnClickListener(clickListener);
        cancel.setOnClickListener(clickListener);
        end.setOnClickListener(clickListener);
    }

    @Override
    public void dialogDismiss() {
        needAutoStart.set(false);
    }

    private boolean isPartOver;

    /**
     * Ends the job as partly done, so it can be continued later. Without any accepted GPS line
     * there is nothing to upload, and the cancel-side button abandons the job, deleting the
     * backup.
     */
    private void portionOver() {
        if (mPointData.size() == 0) {
            showShortToast("还没有采点");
            return;
        }
        if (bean.gps.isEmpty()) {
            mTokenDialog = new PromptDialog(mContext, "未获取到有效GPS数据");
            mTokenDialog.setTitle("温馨提示");
            mTokenDialog.setBtnText("终止作业", "继续作业");
            mTokenDialog.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                @Override
                public void onClick() {
                    currStatus.set(OVERED);
                    stopAutoRecord();
                    isPartOver = true;
                    if (dataBackup != null) {
                        dataBackup.deleteFile();
                    }
                    finish();
                }
            });
            mTokenDialog.show();
        } else {
            // Nulled so the shared dialog is rebuilt with this message and listener, whatever
            // created it before.
            mCancelDialog = null;
            if (mCancelDialog == null) {
                mCancelDialog = new PromptDialog(mContext, "请确认该地块是否部分结束，点击部分结束后下次还可继续取证");
                mCancelDialog.setTitle("温馨提示");
                mCancelDialog.setBtnText("点错了，返回", "确定");
                mCancelDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        currStatus.set(OVERED);
                        bgCancel.setColor(getResources().getColor(R.color.gray));
                        bgEnd.setColor(getResources().getColor(R.color.gray));
                        // A final photo is scheduled only when no video is recording. delayCapture
                        // counts it at once, so the wait in sendToServer includes it.
                        if (!isVideoRecording.get()) {
                            delayCapture();
                        }
                        stopAutoRecord();
                        isPartOver = true;
                        // Uploads are still pending when the lists lag the counts, so the upload
                        // wait is allowed up to LAST_TIMEOUT. Each completed upload can cut it
                        // short.
                        if (photoBean.size() < picCount.get() || videoBean.size() < videoCount.get()) {
                            overTimeout = System.currentTimeMillis() + LAST_TIMEOUT;
                        }
                        // delayCapture fires after 2 s. The 2000 ms passed here makes the map
                        // screenshot wait 3 s, so the final photo is taken first.
                        sendToServer(WORK_STATUS_PART_DONE, 2000);
                    }
                });
            }
            mCancelDialog.show();
        }
    }

    private void autoStart() {
        // A three-way state machine driven by both the start and pause buttons. INIT becomes
        // STARTED, which shows the working layout, starts the record loop and takes an immediate
        // counted photo.
        if (currStatus.compareAndSet(INIT, STARTED)) {
            rlt_block_diagram.setVisibility(View.VISIBLE);
            startLayout.setVisibility(View.GONE);
            pause.setText("暂停");
            tv_title.setText("作业取证进行中......");
            bgCancel.setColor(getResources().getColor(R.color.theme_color));
            bgEnd.setColor(getResources().getColor(R.color.theme_color));
            bgPause.setColor(getResources().getColor(R.color.theme_color));
            firstBean = null;
            secondBean = null;
            startAutoRecord();
            immCapture(true);
        } else if (currStatus.compareAndSet(STARTED, PAUSED)) {
            pause.setText("继续\n取证");
            tv_title.setText("作业取证已暂停");
            //置为暂停
            if (currLocation != null) {
                pauseLocation = new Location(currLocation);
                lastPausedistance = 0;
            }
            stopAutoRecord();
        } else if (currStatus.compareAndSet(PAUSED, PAUSED)) {
            //从暂停继续
            pauseLocation = null;
            if (lastPausedistance > 3 && !gpsBean.isEmpty()) {
                showContinueDialog();
            } else {
                currStatus.set(STARTED);
                pause.setText("暂停");
                tv_title.setText("作业取证进行中......");
                lastPausedistance = 0;
                firstBean = null;
                secondBean = null;
                startAutoRecord();
            }
        }
    }

    private void showContinueDialog() {
        // The dialog cannot be dismissed without a choice. The two option rows toggle isContinue
        // and the confirm label, and the confirm row acts on the selection.
        final PublicDialog mNumberDialog = new PublicDialog(this, R.layout.working_continue_layout, 0.8);
        mNumberDialog.setCancelable(false);
        mNumberDialog.setCanceledOnTouchOutside(false);
        continue_layout = (LinearLayout) mNumberDialog.findViewById(R.id.continue_working_layout);
        all_done_layout = (LinearLayout) mNumberDialog.findViewById(R.id.all_done_layout);
        confirm_layout = (LinearLayout) mNumberDialog.findViewById(R.id.confirm_layout);
        confirm_text = (TextView) mNumberDialog.findViewById(R.id.dialog_prompt_confirm);
        continue_layout.setBackgroundColor(getResources().getColor(R.color.theme_color));
        all_done_layout.setBackgroundColor(Color.WHITE);
        confirm_text.setText("继续作业");
        isContinue = true;
        continue_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all_done_layout.setBackgroundColor(Color.WHITE);
                continue_layout.setBackgroundColor(getResources().getColor(R.color.theme_color));
                confirm_text.setText("继续作业");
                isContinue = true;
            }
        });

        all_done_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continue_layout.setBackgroundColor(Color.WHITE);
                all_done_layout.setBackgroundColor(getResources().getColor(R.color.theme_color));
                confirm_text.setText("结束上次作业");
                isContinue = false;

            }
        });
        confirm_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNumberDialog.dismiss();
                if (isContinue) {
                    // Continuing skips the start-point countdown again, because resetCountDown
                    // leaves the deadline at -1.
                    resetCountDown();
                    currStatus.set(STARTED);
                    pause.setText("暂停");
                    tv_title.setText("作业取证进行中......");
                    pauseLocation = null;
                    lastPausedistance = 0;
                    firstBean = null;
                    secondBean = null;
                    startAutoRecord();
                } else {
                    // Ending here finishes the whole job. The upload goes through sendToServer
                    // with ALL_DONE and no extra delay, so no final photo is taken.
                    currStatus.set(OVERED);
                    bgCancel.setColor(getResources().getColor(R.color.gray));
                    bgEnd.setColor(getResources().getColor(R.color.gray));
                    stopAutoRecord();
                    if (mTempMarker != null) {
                        mTempMarker.remove();
                    }
                    isOver = true;
                    if (photoBean.size() < picCount.get() || videoBean.size() < videoCount.get()) {
                        overTimeout = System.currentTimeMillis() + LAST_TIMEOUT;
                    }
                    sendToServer(WORK_STATUS_ALL_DONE);
                }
            }
        });
        mNumberDialog.show();
    }

    private void initMapView() {
        // 1、获取地图控件引用
        mMapView = (MapView) findViewById(R.id.act_actual_block_diagram_mv);
        // Indices shift after the first removal, so the second call removes the child originally
        // at index 3, not index 2.
        mMapView.removeViewAt(1);
        mMapView.removeViewAt(2);
        mMapView.showZoomControls(false);
        // 2、获取百度地图对象
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
    }

    /**
     * Clears every countdown input. With the deadline at -1, the next STARTED fix marks the start
     * point as calculated without sampling.
     */
    private void resetCountDown() {
        needShowCountDown.set(false);
        firstPlaceCalced = false;
        firstPlaceList.clear();
        firstPlaceDelayTime = -1;
    }

    private void countDownDialog(String title, String num, String curTimes, boolean cancled) {
        // Once the dialog has been dismissed in any way, including by cancelCountDownDialog below,
        // later calls do nothing. The countdown therefore appears at most once.
        if (dismissed) {
            return;
        }
        if (mCountDownDialog == null || mCountDownTitle == null) {
            // 使用View加载布局
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_count_down, null);
            mCountDownTitle = (TextView) view.findViewById(R.id.id_tv_count_down_title);
            mCountDownNum = (TextView) view.findViewById(R.id.id_tv_count_down_num);
            // 创建对话框
            mCountDownDialog = new Dialog(this, R.style.CustomProgressDialog);
            mCountDownDialog.setCancelable(cancled);
            mCountDownDialog.setCanceledOnTouchOutside(false);

            // 设置布局
            mCountDownDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // Dialog.cancel also dismisses, so this listener fires when the countdown finishes as
            // well as when the user closes it.
            mCountDownDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dismissed = true;
                }
            });
        }
        // A null title or number leaves the current text in place. firstPlaceDelayRunnable uses
        // this to update only the number each second.
        if (mCountDownNum != null && mCountDownTitle != null) {
            if (title != null) {
                mCountDownTitle.setText(title);
            }
            if (num != null) {
                mCountDownNum.setText(num);
            }
        }
        if (!mCountDownDialog.isShowing()) {
            mCountDownDialog.show();
        }
    }

    private void cancelCountDownDialog() {
        // The fields are nulled so nothing keeps the cancelled dialog. The dismissed flag still
        // blocks any rebuild.
        if (mCountDownDialog != null && mCountDownDialog.isShowing()) {
            mCountDownDialog.cancel();
            Log.i("auto_auto", "cancel ");
            mCountDownDialog = null;
            mCountDownTitle = null;
            mCountDownNum = null;
        }
    }

    private void showCountDownDialog(String content) {
        // Builds one text dialog and reuses it; an empty content keeps the previous text.
        if (publicDialog == null) {
            publicDialog = new PublicDialog(this, R.layout.dialog_text, 0.9);
        }
        TextView confirm_text = (TextView) publicDialog.findViewById(R.id.dialog_prompt_content);
        if (!StringUtils.isEmpty(content)) {
            confirm_text.setText(content);
        }
        publicDialog.setCancelable(false);
        publicDialog.setCanceledOnTouchOutside(false);
        if (!publicDialog.isShowing()) {
            publicDialog.show();
        }
    }

    private void cancelDownDialog() {
        if (publicDialog != null) {
            publicDialog.cancel();
        }
    }


    private void initLocation() {
        // The GPS singleton is started only when not running. The movement rule and listener key
        // "DCGps" route its fixes to handleGps.
        if (!Gps.getInstance().isGpsRunning()) {
            Gps gps = Gps.getInstance();
            gps.getSetting().setMovementRule(movementRule);
            gps.getSetting().setOnChangeListener("DCGps", onGpsChangeListener);
            gps.start(this);
        }
        // 启用队列，计算轨迹
        isActive.set(true);
        // Both start times are set here. initLocation can run again from the click listener when
        // GPS is off, which moves workStart.
        initWorkStart = workStart = System.currentTimeMillis();
        // Shares the list, so points realHandle adds to gpsBean are immediately in the upload
        // bean.
        bean.gps = gpsBean;
    }

    private void handleGps(Location location) {
        // The count grows on every fix, including while idle or paused, so the first queued fix
        // usually already meets GPS_TIMES.
        int curr = gpsTrigger.incrementAndGet();
        isLocationSucc = true;
        if (mLoadingSatelliteDialog != null) {
            mLoadingSatelliteDialog.dismiss();
        }
        // Marks GPS as ready before any branch. The flag set above also keeps the dismiss listener
        // in showDialog from offering to quit.
        bgStart.setColor(getResources().getColor(R.color.yellow));
        currLocation = location;
        // Set when a button was pressed before any fix. The first fix then starts the job as if
        // start had been pressed.
        if (needAutoStart.get()) {
            needAutoStart.set(false);
            stopProgressDialog();
            autoStart();
        }
        // Reverse geocoding repeats on every fix until a lookup succeeds and addrId is non-empty.
        if (TextUtils.isEmpty(addrId)) {
            latlngToAddress(location.getLatitude(), location.getLongitude());
        }
        altitude = (int) location.getAltitude();
        if (updateCount >= UPDATE_GAP) {
            mHandler.post(updateUiRunnable);
        } else {
            updateCount++;
        }

        moveToMiddle(location);

        if (currStatus.get() == STARTED) {
            if (needShowCountDown.get()) {
                needShowCountDown.set(false);
                // MediaPlayer.create returns a player that is already prepared, so the listener is
                // invoked directly. The deadline is therefore set during this same fix.
                if (firstPlaceDelay > 0) {
                    mediaPlayer = MediaPlayer.create(this, R.raw.search_gps);
                    MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                            // With firstPlaceDelay 11, the deadline is now plus 11000 ms. The
                            // countdown dialog opens 100 ms later and firstPlaceDelayRunnable
                            // ticks it down.
                            firstPlaceDelayTime = System.currentTimeMillis() + firstPlaceDelay * 1000;
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    countDownDialog("为了准确测量，请在作业起点处原地等待10秒！！！", "" + firstPlaceDelay, "", false);
                                    mHandler.post(firstPlaceDelayRunnable);
                                }
                            }, 100);
                        }
                    };
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.stop();
                        }
                    });
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            mp.stop();
                            return false;
                        }
                    });
                    preparedListener.onPrepared(mediaPlayer);
                }
            }
            // Until the deadline passes, each fix is copied into firstPlaceList and nothing else
            // is recorded. Without a countdown, the -1 deadline ends sampling on the first fix.
            if (!firstPlaceCalced) {
                if (System.currentTimeMillis() <= firstPlaceDelayTime) {
                    firstPlaceList.add(new Location(currLocation));
                    return;
                } else {
                    firstPlaceCalced = true;
                }
            }
            // A fix with no bearing and no speed is treated as standing still and is neither
            // queued nor marked.
            if (location.getBearing() <= 0 && location.getSpeed() <= 0) {
                return;
            }
            queue.offer(location);
            // Only fixes that reach the queue can draw a marker. The marker is shown before
            // filtering, so it may mark a point filterGps later rejects.
            if (curr >= GPS_TIMES) {
                gpsTrigger.set(0);
                addPoint(GPS_POINT, location);
            }
        } else if (currStatus.get() == PAUSED) {
            // While paused, each fix updates the distance from the pause point that autoStart
            // checks on resume.
            if (pauseLocation != null) {
                lastPausedistance = calcDistance(pauseLocation.getLatitude(), pauseLocation.getLongitude(),
                        currLocation.getLatitude(),
                        currLocation.getLongitude());
            }
        }
    }

    private void latlngToAddress(double latitude, double longitude) {
        // The raw GPS coordinate is converted to the map's coordinate system before the
        // reverse-geocode request.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(latitude, longitude));
        LatLng desLatLng = converter.convert();

        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(desLatLng));
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                geoCodeResult.getAddress();
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                if (reverseGeoCodeResult != null) {
                    if (reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                        //获取坐标地址
                        String fullAddress = reverseGeoCodeResult.getAddress();
                        // The address is stored on the main thread, and the check in handleGps
                        // reads it there.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                addrId = fullAddress;
                            }
                        });
                    }
                }
            }
        });
    }

    // 返回false表示已有可用的点放入realHandleList
    private boolean filterGps(Location location) {
        // Works on a copy, so later changes to the caller's Location cannot alter points stored in
        // the lists.
        location = new Location(location);
        boolean isInvalid = true;
        // Fast path: a fix within validationLength metres of the newest accepted point is accepted
        // without clustering.
        if (workingAreaLocation != null) {
            int distance = calcDistance(workingAreaLocation.getLatitude(), workingAreaLocation.getLongitude(),
                    location.getLatitude(), location.getLongitude());
            // calcDistance returns -1 for identical coordinates, and -1 is within any non-negative
            // validationLength, so a repeated position counts as close.
            if (distance <= validationLength) {
                realHandleList.add(location);
                return false;
            }
        }
        // With no clusters yet, the fix starts the first one and is not accepted.
        if (invalidLocations.isEmpty()) {
            List<Location> validationLocations = new ArrayList<>(VALIDATION_COUNT);
            validationLocations.add(location);
            invalidLocations.add(validationLocations);
            return true;
        }
        List<Location> validationLocations = null;
        List<List<Location>> shouldRemove = null;
        // The fix joins the first cluster that has any member, scanned from newest to oldest,
        // within validationLength. Empty clusters left behind by earlier acceptance are collected
        // for removal.
        for (List<Location> allLocations : invalidLocations) {
            if (allLocations.isEmpty()) {
                if (shouldRemove == null) {
                    shouldRemove = new ArrayList<>();
                }
                shouldRemove.add(allLocations);
            } else {
                for (int i = allLocations.size() - 1; i >= 0; i--) {
                    Location loca = allLocations.get(i);
                    int distance = calcDistance(loca.getLatitude(), loca.getLongitude(),
                            location.getLatitude(), location.getLongitude());
                    if (distance <= validationLength) {
                        allLocations.add(location);
                        validationLocations = allLocations;
                        break;
                    }
                }
            }
            if (validationLocations != null) {
                break;
            }
        }
        if (shouldRemove != null) {
            invalidLocations.removeAll(shouldRemove);
        }
        if (validationLocations != null) {
            // Once the joined cluster reaches VALIDATION_COUNT, members older than
            // MAX_NO_ACTIVE_TIME relative to its newest are trimmed. For example, with times 0, 10
            // … 90 s the first member within 60 s is at 30 s, so three are dropped and seven
            // remain, and the cluster stays unaccepted.
            if (validationLocations.size() >= VALIDATION_COUNT) {
                isInvalid = false;
                long key = validationLocations.get(validationLocations.size() - 1).getTime();
                int removeIndex = -1;
                for (Location pre : validationLocations) {
                    long gap = key - pre.getTime();
                    // Members with the same time as the newest are skipped, so if every member
                    // shares that time nothing is trimmed.
                    if (gap <= MAX_NO_ACTIVE_TIME && key != pre.getTime()) {
                        removeIndex = validationLocations.indexOf(pre);
                        break;
                    }
                }
                if (removeIndex >= 0) {
                    validationLocations.subList(0, removeIndex).clear();
                }
                // A cluster still at VALIDATION_COUNT or more after trimming is accepted whole. It
                // moves to realHandleList and leaves the cluster list.
                if (validationLocations.size() >= VALIDATION_COUNT) {
                    realHandleList.addAll(validationLocations);
                    validationLocations.clear();
                    invalidLocations.remove(validationLocations);
                } else {
                    isInvalid = true;
                }
            }
        } else {
            // A fix near no cluster starts a new one, so scattered outliers accumulate as separate
            // one-point clusters.
            List<Location> validationLoca = new ArrayList<>(VALIDATION_COUNT);
            validationLoca.add(location);
            invalidLocations.add(validationLoca);
        }
        return isInvalid;
    }

    private int calcDistance(double preLat, double preLon, double lat, double lon) {
        // Returns whole metres, truncated; 12.9 m gives 12. Zero or unset results give -1. The
        // shared arr is overwritten on every call.
        arr[0] = -1;
        Location.distanceBetween(preLat, preLon, lat, lon, arr);
        if (arr[0] > 0) {
            return (int) arr[0];
        }
        return -1;
    }

    private void writeDataback(String data) {
        // The header takes workId, workType, bidId and workStart at the moment the first line is
        // written.
        if (dataBackup == null) {
            dataBackup = new DataBackup(gpsFilePath, true);
            dataBackup.writeHead(this, workId, String.valueOf(workType), bidId, workStart + "");
        }
        dataBackup.writeGpsToFile(data);
    }

    private void handleRealTimeArea(Location location) {
        // Needs three fixes. The first two calls only fill firstBean and secondBean, and from then
        // on each fix sweeps the segment ending at it.
        if (firstBean == null) {
            firstBean = location;
            return;
        } else if (secondBean == null) {
            secondBean = location;
            return;
        }
        double t = 0.00001;//精确到0.00001度的网格
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        // Measured once, at the first sweeping fix. baseLonDistance is the length of a
        // 0.00001-degree latitude step and baseLatDistance that of a longitude step; their product
        // is the area credited per grid cell.
        if (baseLatDistance == 0 || baseLonDistance == 0 || baseArea == 0) {
            float[] lonDistance = new float[3];
            Location.distanceBetween(lat, lon, lat + 0.00001, lon, lonDistance);
            if (lonDistance[0] > 0) {
                baseLonDistance = lonDistance[0];
            }
            float[] latDistance = new float[3];
            Location.distanceBetween(lat, lon, lat, lon + 0.00001, latDistance);
            if (latDistance[0] > 0) {
                baseLatDistance = latDistance[0];
            }
            baseArea = baseLatDistance * baseLonDistance;
        }

        // The absolute cosine and sine of each heading split machineWidth across the two axes. A
        // north heading puts the whole width across longitude.
        double abl = Math.abs(Math.cos(Math.toRadians(firstBean.getBearing())));
        double abs = Math.abs(Math.sin(Math.toRadians(firstBean.getBearing())));
        double ael = Math.abs(Math.cos(Math.toRadians(secondBean.getBearing())));
        double aes = Math.abs(Math.sin(Math.toRadians(secondBean.getBearing())));
        double acl = Math.abs(Math.cos(Math.toRadians(location.getBearing())));
        double acs = Math.abs(Math.sin(Math.toRadians(location.getBearing())));
        // Width in cells along each axis, rounded up. Heading north with a 4 m width and a 0.96 m
        // longitude cell gives bal = ceil(4.17) = 5 and bas = 0.
        int bal = (int) Math.ceil(machineWidth * abl / baseLatDistance);
        int bas = (int) Math.ceil(machineWidth * abs / baseLonDistance);
        int bel = (int) Math.ceil(machineWidth * ael / baseLatDistance);
        int bes = (int) Math.ceil(machineWidth * aes / baseLonDistance);
        int bcl = (int) Math.ceil(machineWidth * acl / baseLatDistance);
        int bcs = (int) Math.ceil(machineWidth * acs / baseLonDistance);
        // left and right split a cell count around the centre cell. Five cells gives 2 on each
        // side, and four cells gives 1 and 2.
        int barr = left(bas);
        int baar = right(bas);
        int bbrr = left(bal);
        int bbar = right(bal);
        int berr = left(bes);
        int bear = right(bes);
        int bers = left(bel);
        int beas = right(bel);
        int bcrr = left(bcs);
        int bcar = right(bcs);
        int bcrs = left(bcl);
        int bcas = right(bcl);
        // Per-fix bounding boxes in degrees, offset by whole cells of 0.00001 degrees from each
        // fix.
        double firstLatMin = Math.abs(firstBean.getLatitude() - barr * t);
        double firstLatMax = Math.abs(firstBean.getLatitude() + baar * t);
        double firstLonMin = Math.abs(firstBean.getLongitude() - bbrr * t);
        double firstLonMax = Math.abs(firstBean.getLongitude() + bbar * t);

        double secondLatMin = Math.abs(secondBean.getLatitude() - berr * t);
        double secondLatMax = Math.abs(secondBean.getLatitude() + bear * t);
        double secondLonMin = Math.abs(secondBean.getLongitude() - bers * t);
        double secondLonMax = Math.abs(secondBean.getLongitude() + beas * t);

        double currentLatMin = Math.abs(location.getLatitude() - bcrr * t);
        double currentLatMax = Math.abs(location.getLatitude() + bcar * t);
        double currentLonMin = Math.abs(location.getLongitude() - bcrs * t);
        double currentLonMax = Math.abs(location.getLongitude() + bcas * t);
        // One box covers the previous and middle fixes and the other the current and middle fixes.
        // Their overlap, taken below, is what gets counted.
        double minLat = getMin(firstLatMin, firstLatMax, secondLatMin, secondLatMax);
        double maxLat = getMax(firstLatMin, firstLatMax, secondLatMin, secondLatMax);
        double minLon = getMin(firstLonMin, firstLonMax, secondLonMin, secondLonMax);
        double maxLon = getMax(firstLonMin, firstLonMax, secondLonMin, secondLonMax);
        double minLat1 = getMin(currentLatMin, currentLatMax, secondLatMin, secondLatMax);
        double maxLat1 = getMax(currentLatMin, currentLatMax, secondLatMin, secondLatMax);
        double minLon1 = getMin(currentLonMin, currentLonMax, secondLonMin, secondLonMax);
        double maxLon1 = getMax(currentLonMin, currentLonMax, secondLonMin, secondLonMax);

        // Rounding to five decimals puts the bounds on the same grid as the stepping loop and the
        // cells stored in locationSet.
        minLat = StringUtils.strToDouble(normalDf.format(Math.max(minLat, minLat1)));
        maxLat = StringUtils.strToDouble(normalDf.format(Math.min(maxLat, maxLat1)));
        minLon = StringUtils.strToDouble(normalDf.format(Math.max(minLon, minLon1)));
        maxLon = StringUtils.strToDouble(normalDf.format(Math.min(maxLon, maxLon1)));

        int add = 0;
        // The 0.0000001 tolerance keeps the last row and column, which floating-point accumulation
        // of t could otherwise step past.
        for (double lati = minLat; lati <= maxLat + 0.0000001; lati += t) {
            for (double longi = minLon; longi <= maxLon + 0.0000001; longi += t) {
                if (locationSet.add(new SimpleTrackPointBean(lati, longi))) {
                    add++;
                }
            }
        }
        // Only cells not already in locationSet add area, so re-driving a strip adds nothing.
        area += add * baseArea;
        // The window slides forward, so the next fix sweeps from the current middle point.
        firstBean = secondBean;
        secondBean = location;
    }

    /**
     * Cells on the low side of the centre: an even count a gives (a-1)/2, so 4 gives 1 and 0 gives
     * 0; an odd count gives a/2, so 5 gives 2.
     */
    private int left(int a) {
        if (a % 2 == 0) {
            return Math.abs(a - 1) / 2;
        } else {
            return a / 2;
        }
    }

    /**
     * Cells on the high side: a/2 in both branches, so 4 gives 2 and 5 gives 2. With left, the
     * range spans a cells, or one cell when a is 0.
     */
    private int right(int a) {
        if (a % 2 == 0) {
            return a / 2;
        } else {
            return a / 2;
        }
    }

    /**
     * Returns 0 for no arguments; otherwise the smallest value.
     */
    private double getMin(double... dd) {
        if (dd == null || dd.length == 0) {
            return 0;
        }
        double min = Double.MAX_VALUE;
        for (double a : dd) {
            min = Math.min(a, min);
        }
        return min;
    }

    /**
     * Returns 0 for no arguments; otherwise the largest value when at least one value is positive.
     */
    private double getMax(double... dd) {
        if (dd == null || dd.length == 0) {
            return 0;
        }
        double min = Double.MIN_VALUE;
        for (double a : dd) {
            min = Math.max(a, min);
        }
        return min;
    }

    private LatLng conversionCoordinates(double latitude, double longitude) {
        // Stored track data stays in raw GPS coordinates. Only positions sent to the map are
        // converted to its coordinate system.
        CoordinateConverter coordinateConverter = new CoordinateConverter();
        coordinateConverter.from(CoordinateConverter.CoordType.GPS);
        coordinateConverter.coord(new LatLng(latitude, longitude));
        return coordinateConverter.convert();
    }

    private void moveToMiddle(Location location) {
        if (location == null) {
            return;
        }
        if (mBaiduMap == null) {
            return;
        }

        LatLng latLng = conversionCoordinates(location.getLatitude(), location.getLongitude());

        // Recentres on each fix at the zoomLevel last computed by getZoom. The position marker is
        // moved if it exists rather than added again.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                (new MapStatus.Builder()).target(latLng).zoom(zoomLevel).build()));
        if (mTempMarker != null) {
            mTempMarker.setPosition(latLng);
        } else {
            BitmapDescriptor instructionMarker = BitmapDescriptorFactory
                    .fromResource(R.mipmap.myself_icon);
            MarkerOptions instructionOptions = new MarkerOptions()
                    .position(latLng).icon(instructionMarker);
            mTempMarker = (Marker) mBaiduMap.addOverlay(instructionOptions);
        }
    }

    private void startAutoRecord() {
        // Acts only in STARTED. Removing any pending tick first keeps a single record loop, and
        // the first tick runs 2 s after the preview resumes.
        if (currStatus.compareAndSet(STARTED, STARTED)) {
            mHandler.removeCallbacks(recordRunnable);
            previewResume();
            mHandler.postDelayed(recordRunnable, 2000);
        }
    }

    private void stopAutoRecord() {
        // Cancels the next tick and any scheduled video end. A video in progress is stopped at
        // once, so its file is finalised and uploaded.
        mHandler.removeCallbacks(recordRunnable);
        mHandler.removeCallbacks(endVideoRunnable);
        if (isVideoRecording.get()) {
            endVideoRunnable.run();
        }
    }

    private boolean isDelayCapture = false;
    private Runnable mDelayCapture = () -> delayCapture();

    /**
     * Two-step capture. The first call resumes the preview, counts the photo and schedules itself
     * 2 s later; the second call takes the frame without counting again, so each photo is counted
     * once.
     */
    private void delayCapture() {
        if (isDelayCapture) {
            isDelayCapture = false;
            immCapture(false);
        } else {
            isDelayCapture = true;
            mHandler.removeCallbacks(mDelayCapture);
            previewResume();
            mHandler.postDelayed(mDelayCapture, 2000);
            picCount.incrementAndGet();
        }
    }

    private void immCapture(boolean add) {
        // A photo is taken only when the camera can switch to picture mode. The fix at this moment
        // becomes the upload's location; add is false when the caller already counted it.
        if (mCameraPreviewSurfaceView != null) {
            if (switchToPicOrVideo(PreviewState.PREVIEW_PICTURE)) {
                waitingLocation = currLocation;
                if (add) {
                    picCount.incrementAndGet();
                }
                captureFrame();
            }
        }
    }

    private void captureVideo() {
        // 开始拍摄视频
        if (mediaRecorder != null) {
            mediaRecorder.start();
        }
    }

    private void captureFrame() {
        mMediaStreamingManager.captureFrame(1920, 1080, frameCapturedCallback);
    }

    private void resetPreviewMode() {
        // Looks two counts ahead, one tick's worth. The preview switches to video or picture mode
        // just before the tick that will capture, then the next tick is scheduled.
        int vCount = videoTrigger.get() + 2;
        int pCount = picTrigger.get() + 2;
        // For example, with videoTimes 300 and videoTrigger at 298, 300 ≥ 300 switches to video
        // now, and the next tick reaches 300 and records.
        if (vCount >= videoTimes) {
            switchToPicOrVideo(PreviewState.PREVIEW_VIDEO);
        } else if (pCount >= picTimes) {
            switchToPicOrVideo(PreviewState.PREVIEW_PICTURE);
            previewResume();
        }
        mHandler.postDelayed(recordRunnable, 2000);
    }

    private void addPoint(int type, SimpleTrackPointBean simpleTrackPointBean) {
        // Skips a point already drawn, as judged by SimpleTrackPointBean's equals. The check runs
        // on the caller's thread, before the posted block adds the point.
        if (mPointData.contains(simpleTrackPointBean)) {
            return;
        }
        // Posted to the main thread because picCaptured, videoCaptured and the replay in
        // queryListSucc can call this from worker threads.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                BitmapDescriptor bitmap;
                float y;
                // GPS dots are anchored at their centre. Photo and video icons are anchored lower,
                // at 0.8, so the point sits under the icon.
                y = 0.8f;
                if (type == GPS_POINT) {
                    bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_gps_icon_3);
                    y = 0.5f;
                } else if (type == PIC_POINT) {
                    bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_pic_icon);
                } else if (type == VIDEO_POINT) {
                    bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_video_icon);
                } else {
                    return;
                }
                // 构建MarkerOption，用于在地图上添加Marker
                MarkerOptions option = new MarkerOptions().position(conversionCoordinates(simpleTrackPointBean.latitude, simpleTrackPointBean.longitude)).icon(bitmap).anchor(0.5f, y);
                // 在地图上添加Marker，并显示
                simpleTrackPointBean.marker = (Marker) mBaiduMap.addOverlay(option);
                mPointData.add(simpleTrackPointBean);

                // Only GPS points form the track line. Each new one is joined to the previous GPS
                // point, and the first point of a chain only seeds mLastPoint.
                if (type == GPS_POINT) {
                    if (mLastPoint == null) {
                        mLastPoint = conversionCoordinates(simpleTrackPointBean.latitude, simpleTrackPointBean.longitude);
                        return;
                    } else {
                        LatLng currentPoint = conversionCoordinates(simpleTrackPointBean.latitude, simpleTrackPointBean.longitude);
                        drawTrackLine(mLastPoint, currentPoint);
                        mLastPoint = currentPoint;
                    }
                }
            }
        });
    }

    private void addPoint(int type, PointBean pointBean) {
        // Replayed points use the stored coordinates, already rounded to five decimals.
        addPoint(type, new SimpleTrackPointBean(type, pointBean.lat, pointBean.lon));
    }

    private void addPoint(int type, Location location) {
        if (location == null) {
            return;
        }
        addPoint(type, new SimpleTrackPointBean(type, location.getLatitude(), location.getLongitude()));
    }

    private void cancelAllOverlay() {
        if (mPointData.size() == 0) {
            showShortToast("还没有采点");
            return;
        }
        // Confirming discards everything drawn and returns to INIT. The position marker reference
        // is dropped because clearing the map removes every overlay, including that marker.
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
                }
            });
        }
        mCancelDialog.show();
    }

    private void succAndGotoNext(final String orderId) {
        // Posted to the main thread because the upload callback may arrive elsewhere. The activity
        // finishes once the next screen is launched.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                SceneForensicsMessageActivity.start(ActualBlockDiagramAutoStreamActivity.this, orderId);
                finish();
            }
        });
    }

    private String formatArea(double a) {
        return StringUtils.getDoublePrecision(String.valueOf(a), "0.00");
    }

    private void autoAdjust() {
        // Centres the map on the middle of the current bounds, rounded to five decimals, at a zoom
        // that fits their diagonal.
        double lat = StringUtils.strToDouble(normalDf.format(mMinLat + (mMaxLat - mMinLat) / 2.0));
        double lon = StringUtils.strToDouble(normalDf.format(mMinLon + (mMaxLon - mMinLon) / 2.0));
        LatLng latLng = conversionCoordinates(lat, lon);

        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                (new MapStatus.Builder()).target(latLng).zoom(getZoom()).build()));
    }

    /**
     * Each table entry doubles the previous one, one entry per zoom level from 21 down. A diagonal
     * of up to 75 m gives 21. Past the last entry, the default of 19 remains.
     */
    private float getZoom() {
        float[] zoomList = {75f, 150f, 300f, 600f, 1200f, 2400f, 4800f, 9600f, 19200f, 38400f, 76800f,
                153600f, 307200f, 614400f, 1228800f, 2457600f, 4915200f, 9830400f};
        float zoom = 19f;
        float distance = (float) DistanceUtil.getDistance(conversionCoordinates(mMinLat, mMinLon),
                conversionCoordinates(mMaxLat, mMaxLon));
        Log.e("distance", String.valueOf(distance));
        for (int i = 0; i < zoomList.length; i++) {
            if (zoomList[i] - distance >= 0) {
                if (i == 0) {
                    zoom = 21;
                } else {
                    // Interpolates between levels. For a 200 m diagonal, i is 2 and 19 + (1 −
                    // 50/150) = 19.67, minus 0.2 gives 19.47. The result is also stored for
                    // moveToMiddle.
                    zoom = (21 - i) + (1 - ((distance - zoomList[i - 1]) / (zoomList[i] - zoomList[i - 1])));
                    if (zoom > 4) {
                        zoom = zoom - 0.2f;
                    }
                    LogUtil.eSuper(String.valueOf(zoom));
                }
                break;
            }
        }
        LogUtil.eSuper(String.valueOf(zoom));
        zoomLevel = zoom;
        return zoom;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
        // The streaming manager resumes before the record loop restarts, and startAutoRecord only
        // restarts the loop when the job is STARTED.
        canUpdate.set(true);
        mMediaStreamingManager.resume();
        startAutoRecord();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The loop stops first, so no tick runs against a paused camera, and a video in progress
        // is finalised.
        stopAutoRecord();
        canUpdate.set(false);
        if (mMapView != null) {
            mMapView.onPause();
        }
        mMediaStreamingManager.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared GPS singleton. Clearing isActive ends the calcGpsRunnable loop on its
        // next check.
        Gps.getInstance().stop();
        if (mMapView != null) {
            mMapView.removeAllViews();
            mMapView.onDestroy();
        }
        isActive.set(false);
        queue.clear();
        if (dataBackup != null) {
            dataBackup.closeWriteFile();
        }
        // Session media left on disk, such as files not uploaded, is removed with the session
        // directory.
        FileUtils.deleteDir(dirPath);
        removeReceiver();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (publicDialog != null && publicDialog.isShowing()) {
            publicDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showErrorTip(String error) {
        showShortToast(error);
    }

    @Override
    public void getUploadTokenSuc(String token) {
        // An empty token opens a dialog whose only button requests the token again.
        if (StringUtils.isNotEmpty(token)) {
            mToken = token;
        } else {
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
    public void queryMacSuc(MacBean bean) {

    }

    @Override
    public void uploadGpsSuc(UploadGps mUploadGps) {

    }

    @Override
    public void trackParamsSuc(AutoTrackParamsBean bean) {
        // Accepted only when all three intervals are positive and the job has not started, so the
        // capture schedule cannot change in mid-session.
        if (bean.getP_interval() > 0 && bean.getV_interval() > 0 && bean.getV_time() > 0 && currStatus.get() == INIT) {
            picTimes = (int) bean.getP_interval();
            videoTimes = (int) bean.getV_interval();
            videoDuration = (int) bean.getV_time() * 1000;
            double speed = bean.getSpeed();
            // The speed, rounded to two decimals (5.678 becomes 5.68), becomes the clustering
            // radius used by filterGps.
            speed = StringUtils.strToDouble(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(speed));
            validationLength = speed;
            // The start-point countdown is fixed at 11 seconds whatever the response holds, and is
            // shown on the first STARTED fix.
            firstPlaceDelay = 11;
            if (firstPlaceDelay > 0) {
                needShowCountDown.set(true);
            }
        }
    }

    @Override
    public boolean onRestartStreamingHandled(int i) {
        Log.i("onRestartStreaming", "onRestartStreamingHandled");
        // Streaming is restarted on a new thread instead of inside the library callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mMediaStreamingManager != null) {
                    mMediaStreamingManager.startStreaming();
                }
            }
        }).start();
        return false;
    }

    @Override
    public void onStateChanged(StreamingState streamingState, Object o) {
        Log.e("onStateChanged", "streamingState = " + streamingState + "extra = " + o);
        this.streamingState = streamingState;
        switch (streamingState) {
            case PREPARING:
                Log.e("onStateChanged", "PREPARING");
                break;
            case READY:
                Log.e("onStateChanged", "READY");
                // Once the manager is ready, the camera is free for photos or videos, and
                // streaming starts only if an event has enabled pushing.
                previewState = PreviewState.PREVIEW_DEFAULT;
                if (isPushStream) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (mMediaStreamingManager != null) {
                                mMediaStreamingManager.startStreaming();
                            }
                        }
                    }).start();
                }
                break;
            case CONNECTING:
                Log.e("onStateChanged", "连接中");
                break;
            case STREAMING:
                Log.e("onStateChanged", "推流中");
                break;
            case SHUTDOWN:
                previewState = PreviewState.PREVIEW_DEFAULT;
                Log.e("onStateChanged", "直播中断");
                break;
            case IOERROR:
                Log.e("onStateChanged", "网络连接失败");
                break;
            // A camera open failure returns the job to INIT and shows a dialog that closes the
            // page.
            case OPEN_CAMERA_FAIL:
                Log.e("onStateChanged", "摄像头打开失败");
                if (filePathListener != null) {
                    filePathListener.cameraErr("摄像头打开失败");
                }
                break;
            case DISCONNECTED:
                Log.e("onStateChanged", "已经断开连接");
                previewState = PreviewState.PREVIEW_DEFAULT;
                break;
            case TORCH_INFO:
                Log.e("onStateChanged", "开启闪光灯");
                break;
        }
    }

    private void init() {
        mCameraPreviewSurfaceView = (CameraPreviewFrameView) findViewById(R.id.cameraPreview_surfaceView);

        try {
            mProfile = new StreamingProfile();

            // The publish URL set here is replaced by getRtmpUrlSucc once the presenter returns
            // the real address. setPublishUrl is what can throw URISyntaxException.
            mProfile.setVideoQuality(20)
                    .setAudioQuality(11)
                    .setEncodingSizeLevel(1)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                    .setPublishUrl("rtmpp://xxxx/xx/x")
            ;

            mCameraSetting = new CameraStreamingSetting();
            // Back camera with continuous focus and a small 16:9 preview. initVideo later opens
            // the same camera id for recording.
            mCameraSetting.setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK)
                    .setContinuousFocusModeEnabled(true)
                    .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.SMALL)
                    .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
            // Uses software video and audio encoders only. prepare must come before resume, which
            // onResume calls.
            mMediaStreamingManager = new MediaStreamingManager(this, mCameraPreviewSurfaceView
                    , AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC//仅软编
            );
            mMediaStreamingManager.prepare(mCameraSetting, mProfile);
            mMediaStreamingManager.setStreamingStateListener(this);
            mMediaStreamingManager.setStreamingSessionListener(this);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private MediaRecorder mediaRecorder;
    private Camera mVideoCamera;
    private String currVideoPath;

    private void initVideo() throws IOException {
        // One recorder is reused across videos. reset returns it to the idle state so it can be
        // configured again.
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        } else {
            mediaRecorder.reset();
        }
        // 用相机打开，摄像头设置
        int reqId = mCameraSetting.getReqCameraId();
        // Any camera kept from an earlier video is released before reopening, since the camera can
        // be opened only once at a time.
        if (mVideoCamera != null) {
            mVideoCamera.release();
        }
        Camera camera = Camera.open(reqId);
        mVideoCamera = camera;
        camera.setDisplayOrientation(90);
        // The camera must be unlocked before MediaRecorder.setCamera so the recorder can take it
        // over.
        camera.unlock();
        // 配置mediaRecorder相关参数
        mediaRecorder.setCamera(camera);
        // Sources must be set before setProfile, and the output file and preview surface before
        // prepare, as MediaRecorder requires.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_480P));
        // 设置视频输出的路径
        currVideoPath = FileUtils.getVideoFile(childDir);
        mediaRecorder.setOutputFile(currVideoPath);
        // 设置预览
        Surface holderSurface = mCameraPreviewSurfaceView.getHolder().getSurface();
        // Records while previewing on the same surface the streaming manager draws to, which
        // switchToPicOrVideo paused first.
        mediaRecorder.setPreviewDisplay(holderSurface);
        // 配置mediaRecorder后准备
        mediaRecorder.prepare();
    }

    private void releaseMediaRecorder() {
        // The camera is locked again before release to take it back from the recorder.
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            if (mVideoCamera != null) {
                mVideoCamera.lock();
                mVideoCamera.release();
                mVideoCamera = null;
            }
            if (currVideoPath != null) {
                File file = new File(currVideoPath);
                // Files under 1024 bytes are treated as empty recordings and deleted. Larger ones
                // go to videoCaptured for upload.
                if (file.exists() && file.isFile() && file.length() >= 1024) {
                    filePathListener.videoCaptured(currVideoPath);
                } else if (file.exists() && file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    @Override
    public int onPreviewFpsSelected(List<int[]> list) {
        return 0;
    }

    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        return null;
    }

    @Override
    public boolean onRecordAudioFailedHandled(int i) {
        return false;
    }

    /**
     * The parameter shadows the PreviewState type, but the enum constants are static, so
     * PreviewState.PREVIEW_VIDEO still resolves. Returns true only when the camera ends up in the
     * requested mode.
     */
    private boolean switchToPicOrVideo(PreviewState PreviewState) {
        Log.d("switchToPicOrVideo", "PreviewState:" + PreviewState);
        if (PreviewState == PreviewState.PREVIEW_PICTURE ||
                PreviewState == PreviewState.PREVIEW_VIDEO) {
            // Video needs the camera exclusively: it is refused while a photo is pending,
            // streaming is stopped, and the manager is paused so initVideo can open the camera.
            if (PreviewState == PreviewState.PREVIEW_VIDEO) {
                if (this.previewState == PreviewState.PREVIEW_PICTURE) {
                    return false;
                }
                if (streamingState == StreamingState.STREAMING) {
                    mMediaStreamingManager.stopStreaming();
                }

                if (this.previewState != PreviewState.PREVIEW_VIDEO) {
                    this.previewState = PreviewState;
                    mMediaStreamingManager.pause();
                    // initialize the MediaRecorder
                    try {
                        initVideo();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.d("switchToPicOrVideo", "IOException preparing MediaRecorder: " + e.getMessage());

                        // When the recorder cannot be prepared, the preview is resumed. The mode
                        // returns to default only if that resume succeeds.
                        if (mMediaStreamingManager.resume()) {
                            this.previewState = PreviewState.PREVIEW_DEFAULT;
                        }
                        return false;
                    }
                }
            } else {
                // A photo is refused while a video holds the camera, and the record loop retries
                // on a later tick.
                if (this.previewState == PreviewState.PREVIEW_VIDEO) {
                    return false;
                }
            }
            this.previewState = PreviewState;
            return true;
        } else {
            return false;
        }
    }

    private Preview.FilePathListener filePathListener = new Preview.FilePathListener() {
        @Override
        public void picCaptured(final String filePath) {
            // The marker uses the current fix, while the upload uses waitingLocation, the fix from
            // when the capture started. The two can differ.
            addPoint(PIC_POINT, currLocation);
            ThreadPoolUtil.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(filePath)) {
                        ThreadPoolUtil.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                uploadToQiniu(waitingLocation == null ? currLocation : waitingLocation, PIC_POINT, filePath);
                            }
                        });
                    } else {
                        // An empty path means no file, so the expected-upload count is reduced and
                        // the end-of-job wait does not hold for it.
                        picCount.decrementAndGet();
                    }
                }
            });
        }

        @Override
        public void videoCaptured(final String filePath) {
            addPoint(VIDEO_POINT, currLocation);
            ThreadPoolUtil.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(filePath)) {
                        ThreadPoolUtil.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                uploadToQiniu(waitingLocation == null ? currLocation : waitingLocation, VIDEO_POINT, filePath);
                            }
                        });
                    } else {
                        videoCount.decrementAndGet();
                    }
                }
            });
        }

        @Override
        public void cameraErr(final String error) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    currStatus.set(INIT);
                    stopAutoRecord();
                    showCameraDialog(error + ",请检查摄像头", false);
                }
            });
        }
    };

    private FrameCapturedCallback frameCapturedCallback = new FrameCapturedCallback() {
        @Override
        public void onFrameCaptured(final Bitmap bmp) {
            Log.i("frameCapturedCallback", "frameCapturedCallback");
            // The bitmap is written as a full-quality JPEG on threadPool, so disk work stays off
            // the callback. picCaptured is called even if writing failed.
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    String filePath = FileUtils.getPicFile(childDir);
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(new File(filePath));
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (filePathListener != null) {
                        filePathListener.picCaptured(filePath);
                    }
                }
            });
            // Picture mode ends as soon as the frame arrives, so a video switch can proceed on the
            // next tick.
            previewState = PreviewState.PREVIEW_DEFAULT;
        }
    };

    @Override
    public void queryListSucc(final ActualBlockDiagramAutoBean bean) {
        if (bean != null) {
            ThreadPoolUtil.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if (bean.gps != null && !bean.gps.isEmpty()) {
                        for (String str : bean.gps) {
                            // Each stored line is lat|lon|bearing|speed|altitude|time. Only the
                            // first two fields are used, rounded to five decimals and fed to
                            // areaUtils, so the area includes the earlier session.
                            String[] strings = str.split("\\|");
                            if (strings.length >= 2) {
                                double lat = StringUtils.strToDouble(normalDf.format(StringUtils.strToDouble(strings[0])));
                                double lon = StringUtils.strToDouble(normalDf.format(StringUtils.strToDouble(strings[1])));
                                PointBean pointBean = new PointBean();
                                pointBean.type = GPS_POINT;
                                pointBean.lat = lat;
                                pointBean.lon = lon;
                                pointBean.path = null;
                                pointBeanList.add(pointBean);
                                areaUtils.handleAreaRange(lat, lon);
                            }
                        }
                    }
                    // Markers are added on the main thread after parsing. The replayed GPS points
                    // are chained into a track line like live ones.
                    if (mHandler != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!pointBeanList.isEmpty()) {
                                    for (PointBean pointBean : pointBeanList) {
                                        addPoint(pointBean.type, pointBean);
                                    }
                                }
                            }
                        });
                    }
                }
            });
        }
    }


    private Handler mHandler = new Handler();
    // 缩放级别
    private float zoomLevel = 19;
    /**
     * Points replayed from an earlier partial session, filled on a worker thread and drawn on the
     * main thread.
     */
    private List<PointBean> pointBeanList = new ArrayList<>();
    private String GPS_ACTION = "android.location.PROVIDERS_CHANGED";

    @Override
    public void getRtmpUrlSucc(String rtmp) {
        try {
            // Reapplies the profile, so the URL applies to the next start of streaming.
            mProfile.setPublishUrl(rtmp);
            mMediaStreamingManager.setStreamingProfile(mProfile);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadAutoForensicsSuc(String orderId) {
        LogUtil.eLong("uploadAutoForensicsSuc", orderId);
        setDialogDismiss();
        // workStart restarts and the backup is deleted, because the server now has this data.
        workStart = System.currentTimeMillis();
        if (dataBackup != null) {
            dataBackup.deleteFile();
        }
        // bidId must be a numeric string for Integer.valueOf. The event always reports PART_DONE,
        // even for a full finish.
        EventBus.getDefault().post(new PlotResultBean(Integer.valueOf(bidId), WORK_STATUS_PART_DONE));
        if (isOver) {
            succAndGotoNext(orderId);
        } else {
            finish();
        }
    }

    /**
     * Retrying calls sendToServer, which now skips the screenshot because mNeedCapture is false,
     * and rebuilds and resends the bean with the same status.
     */
    @Override
    public void uploadAutoForensicsFail() {
        setDialogDismiss();
        mTokenDialog = new PromptDialog(mContext, "服务器异常，点击重新上传");
        mTokenDialog.setTitle("温馨提示");
        mTokenDialog.setBtnText("", "重新上传");
        mTokenDialog.hiddenCancel();
        mTokenDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
            @Override
            public void onClick() {
                if (isOver) {
                    sendToServer(WORK_STATUS_ALL_DONE);
                } else {
                    sendToServer(WORK_STATUS_PART_DONE);
                }
            }
        });
        mTokenDialog.show();
    }

    @Override
    public void uploadAutoForensicsFail(String s) {

    }

    @Override
    public void createLocalHistorySuccess(WorkHistory history) {

    }

    @Override
    public void searchYuyangSuc(List<YuyangDevice> list) {

    }

    @Override
    public void updateStatusSucc(String orderId) {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On a provider change before the first fix, GPS is started again with the same rule
            // and listener.
            if (intent.getAction().matches(GPS_ACTION)) {
                if (!isLocationSucc) {
                    Gps gps = Gps.getInstance();
                    gps.getSetting().setMovementRule(movementRule);
                    gps.getSetting().setOnChangeListener("DCGps", onGpsChangeListener);
                    gps.start(context);
                }
                LogUtil.eLong("gps:", Gps.getInstance().isGpsRunning() + "");
            }
        }
    }

    /**
     * Age limit in milliseconds for cluster members in filterGps: 60 s.
     */
    private static final int MAX_NO_ACTIVE_TIME = 60000;
    /**
     * Read from the GPS callback, the click handler and the record loop. The compare-and-set
     * transitions in autoStart are the only moves out of INIT, STARTED and PAUSED.
     */
    private AtomicInteger currStatus = new AtomicInteger(INIT);
    private static final int INIT = 0;//未开始
    private static final int STARTED = 1;//已开始
    private static final int PAUSED = 2;//已暂停
    /**
     * Work status codes sent in the bean, also compared with the workStatus passed in the extras.
     */
    private static final int WORK_STATUS_ALL_DONE = 1;//全部结束
    private static final int WORK_STATUS_PART_DONE = 2;//部分结束
    /**
     * Set when a button is pressed or the quit dialog is cancelled before any fix, and cleared by
     * the first fix or dialogDismiss.
     */
    private AtomicBoolean needAutoStart = new AtomicBoolean(false);
    /**
     * End-of-job upload deadline in epoch milliseconds. At 0 the wait in sendToServer ends at
     * once.
     */
    private long overTimeout = 0;
    private static final long LAST_TIMEOUT = 60 * 1000;

    /**
     * One replayed point from queryListSucc; type is GPS_POINT for every replayed line.
     */
    private static class PointBean {
        int type;
        double lat;
        double lon;
        String path;
    }

    private SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void safeClick(View v) {
            // Without a running GPS, any button only tries to start GPS and asks the user to
            // enable it.
            if (!Gps.getInstance().isGpsRunning()) {
                initLocation();
                showShortToast("请先开启GPS定位");
                return;
            }
            if (isLocationSucc) {
                switch (v.getId()) {
                    // Start and pause share autoStart, which decides what to do from the current
                    // state.
                    case R.id.act_actual_block_diagram_add_point://开始
                        autoStart();
                        break;
                    case R.id.act_actual_block_diagram_pause://暂停采点
                        autoStart();
                        break;
                    case R.id.act_actual_block_diagram_cancel:
                        if (currStatus.get() == STARTED || currStatus.get() == PAUSED) {
                            portionOver();
                        }
                        break;
                    case R.id.act_actual_block_diagram_save:
                        if (currStatus.get() == STARTED || currStatus.get() == PAUSED) {
                            // With no accepted track data, the cancel-side button abandons the job
                            // without uploading. The confirm-side button does nothing, so work
                            // continues.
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
                                        if (dataBackup != null) {
                                            dataBackup.deleteFile();
                                        }
                                        finish();
                                    }
                                });
                                mTokenDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                    @Override
                                    public void onClick() {

                                    }
                                });
                                mTokenDialog.show();
                            } else {
                                mTokenDialog = new PromptDialog(mContext, "请再次确认该地块是否取证完成？若没有取证完成可点击“点错了，返回” 按钮，若点击“确认结束”之后，则该地块取证将不能修改了");
                                mTokenDialog.setTitle("温馨提示");
                                mTokenDialog.setBtnText("点错了，返回", "确认结束");
                                mTokenDialog.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                                    @Override
                                    public void onClick() {
                                    }
                                });
                                mTokenDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                    @Override
                                    public void onClick() {
                                        currStatus.set(OVERED);
                                        bgCancel.setColor(getResources().getColor(R.color.gray));
                                        bgEnd.setColor(getResources().getColor(R.color.gray));
                                        // A full finish follows the same steps as portionOver's
                                        // confirm path but uploads ALL_DONE. isOver makes the
                                        // success callback open the next screen.
                                        if (!isVideoRecording.get()) {
                                            delayCapture();
                                        }
                                        stopAutoRecord();
                                        if (mTempMarker != null) {
                                            mTempMarker.remove();
                                        }
                                        isOver = true;
                                        if (photoBean.size() < picCount.get() || videoBean.size() < videoCount.get()) {
                                            overTimeout = System.currentTimeMillis() + LAST_TIMEOUT;
                                        }
                                        sendToServer(WORK_STATUS_ALL_DONE, 2000);
                                    }
                                });
                                mTokenDialog.show();
                            }
                        }
                        break;
                }
            } else {
                // Pressing before the first fix arms the automatic start, so that fix performs the
                // start.
                needAutoStart.set(true);
                showDialog("正在搜索卫星，请等待约10秒左右", true);
            }
        }
    };

    /**
     * Becomes true on the first fix and is never cleared.
     */
    private boolean isLocationSucc = false;
    /**
     * Set for a full finish, and also when a full finish is abandoned for lack of GPS data. It
     * selects the next-screen path and the retry status.
     */
    private boolean isOver;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RtmpStreamBean streamBean) {
        // State 1 enables pushing, and the next READY state starts streaming. Any other state
        // disables it and stops the record loop.
        if (streamBean.getState() == 1) {
            isPushStream = true;
        } else {
            isPushStream = false;
            stopAutoRecord();
        }
    }

    private void createMapScreenshot(final int delayMillis) {
        // The position marker is removed before the map is fitted, so it does not appear in the
        // snapshot. The snapshot waits 1 s plus the caller's delay for the map to settle.
        if (mTempMarker != null) {
            mTempMarker.remove();
        }
        autoAdjustLocation();
        mHandler.postDelayed(() -> {
            if (mMapView != null) {
                saveImgToLocal();
            }
        }, 1000 + delayMillis);
    }

    /**
     * Track bounds, starting at extremes that any real coordinate replaces. realHandle widens
     * them, and autoAdjustLocation recomputes them from the drawn markers.
     */
    private double mMinLon = 180, mMaxLon = 0;
    private double mMinLat = 90, mMaxLat = 0;

    // 按采点范围调整地图视野
    private void autoAdjustLocation() {
        // With no markers drawn, the map keeps its view and the screenshot shows whatever is
        // visible.
        if (!StringUtils.isListNotEmpty(mPointData)) {
            return;
        }
        List<LatLng> list = new ArrayList<>();
        for (SimpleTrackPointBean simpleTrackPointBean : mPointData) {
            list.add(new LatLng(simpleTrackPointBean.latitude, simpleTrackPointBean.longitude));
        }
        LatLng latLng = list.get(0);
        mMinLon = latLng.longitude;
        mMaxLon = latLng.longitude;
        mMinLat = latLng.latitude;
        mMaxLat = latLng.latitude;
        for (LatLng location : list) {
            if (location.latitude < mMinLat) {
                mMinLat = location.latitude;
            }
            if (location.latitude > mMaxLat) {
                mMaxLat = location.latitude;
            }
            if (location.longitude < mMinLon) {
                mMinLon = location.longitude;
            }
            if (location.longitude > mMaxLon) {
                mMaxLon = location.longitude;
            }
        }
        Log.e("小-纬度", mMinLat + "");
        Log.e("大-纬度", mMaxLat + "");
        Log.e("小-经度", mMinLon + "");
        Log.e("大-经度", mMaxLon + "");
        LatLng middlePoint = new LatLng(mMinLat + (mMaxLat - mMinLat) / 2.0, mMinLon + (mMaxLon - mMinLon) / 2.0);
        LatLng desLatLng = conversionCoordinates(middlePoint.latitude, middlePoint.longitude);
        // setMapStatus jumps without animation, so the view is final by the time the snapshot is
        // taken.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                (new MapStatus.Builder()).target(desLatLng).zoom(getZoom()).build()));
    }

    /**
     * 画轨迹线
     */
    private void drawTrackLine(LatLng lastPoint, LatLng currentPoint) {
        // Draws one two-point segment per GPS marker, so the track is a chain of separate
        // polylines.
        if (lastPoint == null || currentPoint == null)
            return;
        List<LatLng> points = new ArrayList<LatLng>();
        points.add(lastPoint);
        points.add(currentPoint);

        int color = 0xFF55B9FF;
        //设置折线的属性
        PolylineOptions mOverlayOptions = new PolylineOptions()
                .width(8)
                .color(color)
                .points(points);
        //在地图上绘制折线
        Polyline mPolyline = (Polyline) mBaiduMap.addOverlay(mOverlayOptions);
        mPolyline.setDottedLine(false);
    }

    private void saveImgToLocal() {
        Rect result = new Rect();
        mMapView.getLocalVisibleRect(result);
        // The snapshot covers the visible part of the map view. It is saved as
        // Documents/TuBa/map_<millis>.png, and the quality value is ignored for lossless PNG.
        mBaiduMap.snapshotScope(result, bitmap -> {
            File sdCardDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath()
                    + "/TuBa");
            if (!sdCardDir.exists()) {
                sdCardDir.mkdirs();
            }
            File file = new File(sdCardDir, "/map_" + System.currentTimeMillis() + ".png");
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // On failure to encode or write, the job still moves on to the upload, without the
                // map image.
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream)) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    uploadScreenshot(file.getAbsolutePath());
                } else {
                    sendToServer(mSendToServerWorkStatus);
                }
                bitmap.recycle();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                sendToServer(mSendToServerWorkStatus);
            } catch (IOException e) {
                e.printStackTrace();
                sendToServer(mSendToServerWorkStatus);
            }
        });
    }

    private void uploadScreenshot(String file) {
        LogUtil.eSuper("地图截图：" + file);
        // Without a token the screenshot is skipped. Success or failure, sendToServer continues
        // with the status saved before the screenshot.
        if (TextUtils.isEmpty(mToken)) {
            sendToServer(mSendToServerWorkStatus);
            return;
        }
        String photoName = CommonUtil.getPhotoName();
        new UploadManager().put(file, photoName, mToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    bean.gpsurl = "http://cdn.fieldapp.example/" + response.optString("key");
                }
                sendToServer(mSendToServerWorkStatus);
            }
        }, new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        // Upload progress fills the first 40% of the wait dialog; 0.5 maps to 20.
                        setDialogProgress((int) (percent * 100 * 0.4));
                    }
                }, null));
    }

    private boolean isPushStream;
    private MediaPlayer mediaPlayer;
    private boolean dismissed = false;
    /**
     * Candidate clusters for filterGps, each a list of nearby fixes that has not yet reached
     * acceptance.
     */
    private List<List<Location>> invalidLocations = new ArrayList<>();
    /**
     * True while this code holds the streaming manager resumed, so resume and pause are not issued
     * twice.
     */
    private boolean mPreviewResume;

    private void previewResume() {
        if (!mPreviewResume) {
            mPreviewResume = true;
            mMediaStreamingManager.resume();
        }
    }

    private void previewPause() {
        // Pausing is skipped while pushing a stream, so the live push keeps its camera.
        if (mPreviewResume && !isPushStream) {
            mPreviewResume = false;
            mMediaStreamingManager.pause();
        }
    }

    private WaitUpdateMapImgDialog mWaitUpdateMapImgDialog;
    private Runnable updateUiRunnable = new Runnable() {
        @Override
        public void run() {
            canUpdate.get();
        }
    };
    /**
     * The status remembered by sendToServer, so the screenshot callbacks finish with the same
     * status.
     */
    private int mSendToServerWorkStatus;
    /**
     * Keeps the closing polygon from being appended to gps more than once across retries.
     */
    private boolean mPolylineAdded;

    private void showWaitUpdateMapImgDialog() {
        if (mWaitUpdateMapImgDialog == null) {
            mWaitUpdateMapImgDialog = new WaitUpdateMapImgDialog(this);
        } else {
            // A reused dialog restarts at 0. setDialogProgress and setDialogDismiss expect
            // showWaitUpdateMapImgDialog to have run first.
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

    private void sendToServer(final int status) {
        sendToServer(status, 0);
    }

    private void sendToServer(final int status, final int delayMillis) {
        // The first call stores the status and goes through screenshot and map-image upload. Those
        // end by calling back here, and that second pass does the packaging.
        mSendToServerWorkStatus = status;
        if (mNeedCapture) {
            mNeedCapture = false;
            showWaitUpdateMapImgDialog();
            createMapScreenshot(delayMillis);
        } else {
            // Packaging runs on a worker thread because it may block for up to LAST_TIMEOUT while
            // uploads finish.
            ThreadPoolUtil.getInstance().execute(new Runnable() {

                @Override
                public void run() {
                    // 等待图片、视频上传完成或超时
                    for (; ; ) {
                        // Progress grows by one per second of waiting. uploadToQiniu pulls
                        // overTimeout back by LAST_TIMEOUT once every expected file has landed,
                        // which ends the loop.
                        setDialogProgress(mWaitUpdateMapImgDialog.getProgress() + 1);
                        if (System.currentTimeMillis() >= overTimeout) {
                            break;
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Fresh lists receive copies of the current entries. Uploads finishing later
                    // do not change the bean being sent.
                    bean.photos = new ArrayList<>();
                    bean.videos = new ArrayList<>();
                    bean.photos.addAll(photoBean);
                    bean.videos.addAll(videoBean);
                    LoginBean bean1 = UserLoginBiz.getInstance(ActualBlockDiagramAutoStreamActivity.this).readUserInfo();
                    bean.uid = bean1.getId();
                    bean.workType = String.valueOf(workType);
                    bean.areaId = bidId;
                    bean.workStart = workStart;
                    bean.workEnd = System.currentTimeMillis();
                    bean.workStatus = status;
                    if (workStatus == WORK_STATUS_PART_DONE) {
                        bean.id = workId;
                    }
                    // Only a full finish (WORK_STATUS_ALL_DONE) computes the area and appends the
                    // polygon to gps. The range-based area is preferred, and the swept-cell area is
                    // the fallback.
                    if (status == WORK_STATUS_ALL_DONE) {
                        if (rangeArea <= 0) {
                            areaUtils.predictRange4();
                            rangeArea = areaUtils.calcArea();
                        }
                        if (rangeArea > 0) {
                            double machineWidth = 3d;
                            // For example, a rangeArea of 1000 gives 1000 × 3 / 2000 = 1.5,
                            // rounded to five decimals.
                            bean.workArea = StringUtils.strToDouble(normalDf.format(rangeArea * machineWidth / 2000));
                        } else {
                            double machineWidth = 3d;
                            bean.workArea = StringUtils.strToDouble(normalDf.format(area * machineWidth / 2000));
                        }
                        if (!mPolylineAdded) {
                            mPolylineAdded = true;
                            gpsBean.addAll(areaUtils.preparePolyline());
                        }
                    }
                    final String jsonString = new Gson().toJson(bean);
                    // The backup is replaced with the full request JSON, so an interrupted upload
                    // keeps the complete body.
                    if (dataBackup != null) {
                        dataBackup.replaceContent(jsonString);
                    }
                    // The presenter call is posted back to the main thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.uploadAutoForensics(RequestBody.create(MediaType.parse("application/json"), jsonString));
                        }
                    });
                }
            });
        }
    }

    private void uploadToQiniu(final Location location, final int type, String filePath) {
        try {
            final File file = new File(filePath);
            // A missing file ends the upload silently, and the expected count is left unchanged.
            if (!file.isFile() || !file.exists()) {
                return;
            }
            FileRecorder recorder = new FileRecorder(file.getParent());
            // Records resumable chunks beside the file, keyed by the URL-safe Base64 of its
            // absolute path, so an interrupted upload of the same file can resume.
            KeyGenerator keyGener = new KeyGenerator() {
                @Override
                public String gen(String key, File file) {
                    return UrlSafeBase64.encodeToString(file.getAbsolutePath());
                }
            };
            // Uses 1 MB chunks once a file reaches 5 MB, over HTTPS, with 30 s connect and 60 s
            // response timeouts. The second recorder call replaces the first with a keyed one.
            Configuration config = new Configuration.Builder()
                    .chunkSize(1024 * 1024)//分片上传时，每片的大小
                    .putThreshhold(5 * 1024 * 1024)// 启用分片上传阀值
                    .connectTimeout(30)//连接超时
                    .useHttps(true)//是否使用https上传域名
                    .responseTimeout(60)//服务器响应超时
                    .dns(null)
                    .recorder(recorder)//分片上传时，已上传片记录器
                    .recorder(recorder, keyGener)//keyGen 分片上传时，生成标识符，用于片记录器区分是那个文件的上传记录
                    .build();
            if (TextUtils.isEmpty(mToken)) {
                return;
            }
            String name;
            if (type == VIDEO_POINT) {
                name = CommonUtil.getVideoName();
            } else {
                name = CommonUtil.getPhotoName();
            }
            LogUtil.eNormal(getClass().getSimpleName(), "" + type);
            LogUtil.eNormal(getClass().getSimpleName(), "" + type);
            LogUtil.eNormal(getClass().getSimpleName(), filePath);
            LogUtil.eNormal(getClass().getSimpleName(), name);
            UploadManager uploadManager = new UploadManager(config);
            uploadManager.put(filePath, name, mToken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // Location fields are rounded to five decimals. The entry goes into
                            // the list and the backup, prefixed with its type and '&'.
                            if (info.isOK()) {
                                LogUtil.eSuper(JsonUtil.toJSONString(response));
                                String fileUrl = "http://cdn.fieldapp.example/" + response.optString("key");
                                double latitude = StringUtils.strToDouble(normalDf.format(location.getLatitude()));
                                double longitude = StringUtils.strToDouble(normalDf.format(location.getLongitude()));
                                double dir = StringUtils.strToDouble(normalDf.format(location.getBearing()));
                                double speed = StringUtils.strToDouble(normalDf.format(location.getSpeed()));
                                double altitude = StringUtils.strToDouble(normalDf.format(location.getAltitude()));
                                if (type == VIDEO_POINT) {
                                    ActualBlockDiagramAutoBean.Video video = new ActualBlockDiagramAutoBean.Video();
                                    video.videoId = CommonUtil.genUUID();
                                    video.lat = latitude;
                                    video.lng = longitude;
                                    video.dir = dir;
                                    video.speed = speed;
                                    video.alt = altitude;
                                    video.timestamp = location.getTime();
                                    video.fileurl = fileUrl;
                                    video.videoLength = videoDuration / 1000;
                                    videoBean.add(video);
                                    String jsonString = new Gson().toJson(video);
                                    writeDataback(type + "&" + jsonString);
                                } else {
                                    ActualBlockDiagramAutoBean.Photo photo = new ActualBlockDiagramAutoBean.Photo();
                                    photo.photoId = CommonUtil.genUUID();
                                    photo.lat = latitude;
                                    photo.lng = longitude;
                                    photo.dir = dir;
                                    photo.speed = speed;
                                    photo.alt = altitude;
                                    photo.timestamp = location.getTime();
                                    photo.fileurl = fileUrl;
                                    photoBean.add(photo);
                                    String jsonString = new Gson().toJson(photo);
                                    writeDataback(type + "&" + jsonString);
                                }
                                // After the job has ended, the last expected upload pulls the
                                // deadline back one timeout, so the wait loop in sendToServer
                                // exits on its next check.
                                if ((isOver || isPartOver) && photoBean.size() >= picCount.get() && videoBean.size() >= videoCount.get()) {
                                    overTimeout -= LAST_TIMEOUT;
                                }
                            } else {
                                Log.i("auto_auto", "upload fail " + key + " " + info.statusCode);
                                if (type == VIDEO_POINT) {
                                    videoCount.decrementAndGet();
                                } else {
                                    picCount.decrementAndGet();
                                }
                            }
                            // The local file is deleted whatever the outcome, and the preview is
                            // paused unless a stream is being pushed.
                            file.delete();
                            previewPause();
                        }
                    }, new UploadOptions(null, null, false,
                            new UpProgressHandler() {
                                @Override
                                public void progress(String key, double percent) {
                                }
                            }, null)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addReceiver() {
        IntentFilter filter = new IntentFilter();
        // Listens for location-provider changes so GPS can be restarted when the user turns it on.
        filter.addAction(GPS_ACTION);
        receiver = new Receiver();
        mContext.registerReceiver(receiver, filter);
    }

    private void removeReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Clustering radius in metres for filterGps; trackParamsSuc replaces it with the server speed
     * value.
     */
    private double validationLength = 4;
    private Receiver receiver;

    //true=激活，轨迹计算线程运行
    private AtomicBoolean isActive = new AtomicBoolean(false);
    /**
     * Set with workStart in initLocation, but unlike workStart it is not reset after a successful
     * upload.
     */
    private long initWorkStart;
    /**
     * Expected photo and video uploads, counted when captures start and lowered on failure. The
     * end-of-job wait compares them with the entry lists.
     */
    private AtomicInteger picCount = new AtomicInteger(0);
    private AtomicInteger videoCount = new AtomicInteger(0);

    // 起点等待倒计时
    private Runnable firstPlaceDelayRunnable = new Runnable() {
        @Override
        public void run() {
            // Whole seconds left, floored and clamped at 0; 10.5 s left shows 10. The runnable
            // reschedules itself every second until zero, then closes the dialog.
            long remain = Math.max(0, (firstPlaceDelayTime - System.currentTimeMillis()) / 1000);
            Log.i("auto_auto", "" + remain);
            countDownDialog(null, "" + remain, null, false);
            if (remain > 0) {
                mHandler.postDelayed(this, 1000);
            } else {
                cancelCountDownDialog();
            }
        }
    };

    private Gps.UserDefinedMovementRule movementRule = new Gps.UserDefinedMovementRule() {
        @Override
        public boolean isMovement(Location location) {
            // Movement means a non-negative speed and a positive bearing.
            return location.getSpeed() >= 0 && location.getBearing() > 0;
        }
    };

    private Gps.OnGpsChangeListener onGpsChangeListener = new Gps.OnGpsChangeListener() {
        @Override
        public void onGpsChanged(long time, Location location) {
            handleGps(location);
        }
    };

    // 从队列中取出定位点，过滤后记录轨迹
    private Runnable calcGpsRunnable = new Runnable() {
        @Override
        public void run() {
            // Polls without blocking and sleeps 1 s when the queue is empty, or 100 ms after each
            // fix, until isActive is cleared.
            while (isActive.get()) {
                Location location = queue.poll();
                if (location != null) {
                    // The start-point samples are averaged into one point, which is committed
                    // before any moving fix. The newest sample keeps its time and other fields
                    // with the averaged coordinates.
                    if (!firstPlaceList.isEmpty()) {
                        double latSum = 0;
                        double lonSum = 0;
                        for (Location loca : firstPlaceList) {
                            latSum += loca.getLatitude();
                            lonSum += loca.getLongitude();
                        }
                        double lat = StringUtils.strToDouble(normalDf.format(latSum / firstPlaceList.size()));
                        double lon = StringUtils.strToDouble(normalDf.format(lonSum / firstPlaceList.size()));
                        Location firstPlace = firstPlaceList.get(firstPlaceList.size() - 1);
                        firstPlace.setLatitude(lat);
                        firstPlace.setLongitude(lon);
                        realHandle(firstPlace);
                        firstPlaceList.clear();
                    }
                    // Fixes with no movement are dropped again here, alongside the same check in
                    // handleGps.
                    if (location.getBearing() <= 0 && location.getSpeed() <= 0) {
                        continue;
                    }
                    // filterGps returns false only when points are waiting in realHandleList. They
                    // are committed in order, and the list is cleared for the next batch.
                    if (!filterGps(location)) {
                        for (Location loca : realHandleList) {
                            realHandle(loca);
                        }
                        realHandleList.clear();
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // Commits one accepted point to the track, the backup, the map bounds and the area
        // estimator.
        private void realHandle(Location location) {
            // workingAreaLocation keeps the newest point by fix time, so an older point committed
            // late does not move it back.
            if (workingAreaLocation == null) {
                workingAreaLocation = location;
            } else if (workingAreaLocation.getTime() < location.getTime()) {
                workingAreaLocation = location;
            }
            double lat = StringUtils.strToDouble(normalDf.format(location.getLatitude()));
            double lon = StringUtils.strToDouble(normalDf.format(location.getLongitude()));
            // Track line format is lat|lon|bearing|speed|altitude|time, with five-decimal values,
            // which queryListSucc later splits on '|'.
            String data = lat + "|" + lon + "|"
                    + StringUtils.strToDouble(normalDf.format(location.getBearing()))
                    + "|"
                    + StringUtils.strToDouble(normalDf.format(location.getSpeed()))
                    + "|"
                    + StringUtils.strToDouble(normalDf.format(location.getAltitude()))
                    + "|" + location.getTime();
            gpsBean.add(data);
            writeDataback("0&" + data);
            mMinLat = Math.min(mMinLat, lat);
            mMaxLat = Math.max(mMaxLat, lat);
            mMinLon = Math.min(mMinLon, lon);
            mMaxLon = Math.max(mMaxLon, lon);
            // Zoom is recomputed only when this point sets a bound, that is, when it lies on the
            // edge of the track so far.
            if (mMinLat == lat || mMaxLat == lat || mMinLon == lon || mMaxLon == lon) {
                getZoom();
            }
            areaUtils.handleAreaRange(lat, lon);
        }
    };

    private Runnable recordRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick advances both triggers twice, so one tick of about 2 s adds two counts and
            // the intervals read roughly as seconds.
            if (currStatus.compareAndSet(STARTED, STARTED)) {
                videoTrigger.incrementAndGet();
                picTrigger.incrementAndGet();
                int vCount = videoTrigger.incrementAndGet();
                int pCount = picTrigger.incrementAndGet();
                // A due video takes priority. If the camera cannot switch, the tick is retried in
                // 2 s; otherwise endVideoRunnable stops the video after videoDuration.
                if (vCount >= videoTimes) {
                    if (switchToPicOrVideo(PreviewState.PREVIEW_VIDEO)) {
                        videoTrigger.set(0);
                        waitingLocation = currLocation;
                        videoCount.incrementAndGet();
                        captureVideo();
                        isVideoRecording.set(true);
                        Log.i("auto_auto", "v start " + System.currentTimeMillis());
                        mHandler.postDelayed(endVideoRunnable, videoDuration);
                    } else {
                        mHandler.postDelayed(recordRunnable, 2000);
                    }
                    // While a video records, no further tick is scheduled; endVideoRunnable
                    // restarts the loop.
                    return;
                }
                // The photo trigger resets only when the camera switches to picture mode, so a
                // refused photo is retried on the next tick.
                if (pCount >= picTimes && switchToPicOrVideo(PreviewState.PREVIEW_PICTURE)) {
                    picTrigger.set(0);
                    waitingLocation = currLocation;
                    picCount.incrementAndGet();
                    captureFrame();
                }
                // Prepares the camera mode for the next capture and schedules the next tick in 2
                // s.
                resetPreviewMode();
            }
        }
    };

    private Runnable endVideoRunnable = new Runnable() {
        @Override
        public void run() {
            // The compare-and-set lets only one of the scheduled end and stopAutoRecord finalise
            // the recording.
            if (isVideoRecording.compareAndSet(true, false)) {
                Log.i("auto_auto", "v stop " + System.currentTimeMillis());
                releaseMediaRecorder();
                // The loop and streaming resume only while the activity is in the foreground;
                // onResume restarts them otherwise.
                if (getLifecycle().getCurrentState() == androidx.lifecycle.Lifecycle.State.RESUMED) {
                    resetPreviewMode();
                    mMediaStreamingManager.resume();
                }
            }
        }
    };

}
