/*
 * Runs one weighing visit in a grain-drying queue: it joins the queue for a scale identified by
 * the MAC extra, shows the number of vehicles ahead, and then walks the driver through gross
 * weighing, unloading and tare weighing. Throughout, it collects evidence in the background. Queue
 * counts and weights arrive either from presenter callbacks or as EventBus events, and each step
 * change in the GrainState field is reported through updateDryingStatus. Once capture starts,
 * recordRunnable ticks once a second on the main handler, taking photos or videos between
 * live-stream previews. GPS fixes are filtered on a pool thread into the gpsBean strings, and
 * finished media files are uploaded and appended to photoBean and videoBean. When tare weighing
 * ends, checkRunnable waits for late uploads and posts everything as one JSON body; a local backup
 * file mirrors that data until the server accepts it.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.location.Location;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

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
import com.torvelio.base.bases.BaseApplication;
import com.torvelio.base.bases.OnDialogDismissListener;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.NetWorkUtils;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.websocket.RxWebSocketUtil;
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
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingBean;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingWaitBean;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingWeightBean;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.WebSocketDryingBean;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.WebSocketWaitBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotResultBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.RtmpStreamBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.RtmpStreamCloseReplyBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.RtmpStreamReplyBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SimpleTrackPointBean;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.dialog.PublicDialog;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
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
 * @Explain 离堆取证-排队界面
 */

public class GrainQueueUpActivity extends BaseActivity<GrainQueuePresent> implements GrainQueueView
        , OnDialogDismissListener, StreamingStateChangedListener, StreamingSessionListener {

    /**
     * Extra keys shared by the getBundle builders and initView; initView reads only WORK_TYPE, MAC
     * and PLATE_NUMBER from the incoming extras.
     */
    private static final String BID_ID = "bid_id";
    private static final String OID = "oid";
    private static final String WORK_ID = "work_id";
    private static final String WORK_TYPE = "work_type";
    private static final String WORK_STATUS = "work_status";
    private static final String MAC = "mac";
    private static final String PLATE_NUMBER = "plateNumber";

    /**
     * The first three views form the queue panel. tv_start_weigh is tinted with the theme colour
     * once the turn arrives. rlt_weight_start and rlt_weight are swapped when gross weighing
     * begins.
     */
    @BindView(R.id.tv_wait_num)
    TextView tv_wait_num;
    @BindView(R.id.tv_hint_wait_count)
    TextView tv_hint_wait_count;
    @BindView(R.id.tv_start_weigh)
    TextView tv_start_weigh;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    /**
     * Serves as the single button for every step after gross weighing; its text and tint change
     * with the state, and the click handler branches on the state, not on the text.
     */
    @BindView(R.id.tv_weigh_end)
    TextView tv_weigh_end;
    @BindView(R.id.rlt_weight_start)
    View rlt_weight_start;
    @BindView(R.id.rlt_weight)
    View rlt_weight;

    /**
     * mac holds the scale MAC from the extras and bidId is given the same value; mid is the
     * logged-in user's id and is used in the WebSocket notices.
     */
    private String mac;
    private String bidId;
    private String mid;
    private String plateNumber;

    /**
     * A cached pool used only to write captured preview frames to JPEG files, so compression stays
     * off the frame callback's thread.
     */
    private ExecutorService threadPool;

    // 上传需要的数据
    private ActualBlockDiagramAutoBean bean = new ActualBlockDiagramAutoBean();
    /**
     * initLocation assigns this list to bean.gps, so every GPS line that realHandle adds lands
     * directly in the upload bean.
     */
    private List<String> gpsBean = new ArrayList<>();
    /**
     * Filled by the upload completion handler, one entry per successful upload; checkRunnable
     * copies them into fresh lists just before sending.
     */
    private List<ActualBlockDiagramAutoBean.Photo> photoBean = new ArrayList<>();
    private List<ActualBlockDiagramAutoBean.Video> videoBean = new ArrayList<>();

    /**
     * Holds -1 until the first count arrives; searchWaitCountSucc only ever lowers it after that,
     * so the shown queue position never rises.
     */
    private int mWaitCount = -1;

    /**
     * Satellite-search dialog; its dismiss listener treats a dismissal before the first fix as the
     * user wanting to leave.
     */
    private Dialog mLoadingSatelliteDialog;
    private TextView mLoadingSatelliteDialogMsg;

    /**
     * Non-cancelable "weighing/unloading" dialog, closed by weight events, status failures or the
     * unload timer.
     */
    private Dialog mLoadingDialog;
    private TextView mLoadingDialogMsg;

    /**
     * Upload-progress dialog, shown by sendToServer and closed by either upload result callback.
     */
    private Dialog mLoadingInDialog;
    private TextView mLoadinginDialogMsg;

    /**
     * Rebuilt each time for token failure, idle timeout and upload failure, so only the most
     * recent prompt is referenced.
     */
    private PromptDialog mTokenDialog;
    private PromptDialog mCancelDialog;
    private PromptDialog mCameraDialog;
    private PromptDialog mGpsDialog;

    /**
     * Starts at WEIGH_WAIT; the click handler, the weight events and the countdown callbacks move
     * it forward, and onDestroy reads it to decide whether to report END.
     */
    private GrainState state = GrainState.WEIGH_WAIT;

    private AreaUtils areaUtils = new AreaUtils();
    // 存放有效点和无效点的经纬度 | 图形的最大最下经纬度
    private double mMinLat = 90, mMaxLat = 0;
    /**
     * The bounds start at their extreme values, so the first point passed to realHandle narrows
     * all four at once. getZoom measures the box they span.
     */
    private double mMinLon = 180, mMaxLon = 0;

    /**
     * Capture lifecycle: autoStart moves INIT to STARTED, the final tare step sets OVERED and a
     * camera error resets to INIT. recordRunnable, startAutoRecord and handleGps only act while
     * STARTED.
     */
    private AtomicInteger currStatus = new AtomicInteger(INIT);
    private static final int INIT = 0;
    private static final int STARTED = 1;
    private static final int PAUSED = 2;
    private static final int OVERED = 3;

    /**
     * De-duplicated track points at which a GPS sample, photo or video was taken.
     */
    private List<SimpleTrackPointBean> mPointData = new ArrayList<>();

    /**
     * Armed when the start button or cancelWait's "back" option is used before any fix arrives.
     * handleGps consumes it on the next fix to start capture, and dialogDismiss clears it.
     */
    private AtomicBoolean needAutoStart = new AtomicBoolean(false);

    /**
     * Created lazily by writeDataback at gpsFilePath. childDir names the per-visit media folder,
     * and dirPath is that folder's real path, which onDestroy deletes.
     */
    private DataBackup dataBackup;
    private String gpsFilePath;
    private String dirPath;
    private String childDir;

    /**
     * Wall-clock deadline in milliseconds until which checkRunnable keeps waiting for uploads; 0
     * means send at once.
     */
    private long overTimeout = 0;

    private PublicDialog publicDialog;

    /**
     * Builds the dialog once and reuses it, so the cancelable flag only takes effect on the first
     * call; later calls just replace the text. The dismiss listener checks isLocationSucc at
     * dismissal time, so the dismissals in handleGps and onDestroy do not open the quit prompt,
     * because both set the flag first.
     */
    private void showDialog(String txt, boolean cancelable) {
        if (mLoadingSatelliteDialog == null || mLoadingSatelliteDialogMsg == null) {

            View view = LayoutInflater.from(this).inflate(R.layout.dialog_loading_progress,
                    null);
            mLoadingSatelliteDialogMsg = view
                    .findViewById(R.id.id_tv_loading_dialog_text);
            mLoadingSatelliteDialog = new Dialog(this,
                    R.style.CustomProgressDialog);
            mLoadingSatelliteDialog.setCancelable(cancelable);
            mLoadingSatelliteDialog.setCanceledOnTouchOutside(false);
            mLoadingSatelliteDialog.setContentView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT));
        }

        mLoadingSatelliteDialogMsg.setText(txt);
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
     * Same build-once pattern as showDialog, but never cancelable, so the driver cannot close it
     * while a weight or unload step is pending.
     */
    private void showWeightDialog(String txt) {
        if (mLoadingDialog == null || mLoadingDialogMsg == null) {

            View view = LayoutInflater.from(this).inflate(R.layout.dialog_loading_progress_white,
                    null);
            mLoadingDialogMsg = view
                    .findViewById(R.id.id_tv_loading_dialog_text);
            mLoadingDialog = new Dialog(this,
                    R.style.CustomProgressDialog);
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT));
        }

        mLoadingDialogMsg.setText(txt);
        mLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    private void cancelWeightDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void updateStatusSucc(String msg) {

    }

    @Override
    public void queryListSucc(ActualBlockDiagramAutoBean bean) {

    }

    /**
     * The presenter calls back into the view methods below for tokens, track parameters, queue
     * counts, weights and upload results.
     */
    @Override
    public void initPresenter() {
        mPresenter = new GrainQueuePresent(this);
    }

    /**
     * init() runs before the extras are read because it binds the camera preview and prepares the
     * streaming manager, which onResume and onDestroy use unconditionally.
     */
    @Override
    public void initView() {
        setTitle();
        tv_title.setText("等待称重中...");
        threadPool = Executors.newCachedThreadPool();
        EventBus.getDefault().register(this);
        init();

        Bundle bundle = getIntent().getExtras();

        // Without extras the screen closes at once, but the streaming manager and EventBus
        // registration set up above are still released in onDestroy.
        if (bundle == null) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }
        // Defaults to the drying work type; the value goes into the backup header and the uploaded
        // bean.
        workType = bundle.getInt(WORK_TYPE, WorkTypeEnum.DRYING.getValue());

        // The same MAC string becomes both the scale key in status requests and the bidId sent in
        // stream notices and the backup header.
        bidId = mac = bundle.getString(MAC);
        plateNumber = bundle.getString(PLATE_NUMBER);
        mid = UserLoginBiz.getInstance(this).readUserInfo().getId();

        // Passes this activity as the dismiss listener; its dialogDismiss clears needAutoStart.
        OnDialogDismiss(this);

        // Five decimals, rounded half-up with US symbols, so the dot separator parses back through
        // strToDouble on any device locale; for example 31.1234567 formats as 31.12346.
        if (normalDf == null) {
            normalDf = new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.US));
            normalDf.setRoundingMode(RoundingMode.HALF_UP);
        }
        // Must run before any GPS or media data is written, because writeDataback and the frame
        // writer use gpsFilePath and childDir.
        initRecord();

        addReceiver();

        // initLocation sets isActive, which the calcGpsRunnable loop started below checks;
        // submitting that loop first would let it exit immediately.
        initLocation();

        // The satellite dialog is only useful while GPS is running; otherwise the provider-change
        // receiver restarts GPS once it is switched on.
        if (Gps.getInstance().isGpsRunning()) {
            showDialog("正在搜索卫星，请等待片刻", true);
        } else {
            showShortToast("您还未打开gps开关");
        }
        ThreadPoolUtil.getInstance().execute(calcGpsRunnable);

        // 获取token
        mPresenter.getUploadToken();
        // Requests capture intervals, video length and the stay-point distance; trackParamsSuc
        // overwrites the defaults only if every value is positive.
        mPresenter.trackParams();

        mPresenter.getRtmpUrl(UserLoginBiz.getInstance(this).readUserInfo().getId());

        // Prefetches any weight record the server already holds for this MAC and plate; a
        // non-empty gross or tare in it lets the click handler skip waiting for the scale.
        searchWeight();
        // Status 0 joins the queue with the plate number; its success callback starts polling the
        // wait count.
        updateWaitStatus(0);
    }

    /**
     * Builders for callers' extras; only WORK_TYPE among their keys is read back by initView.
     */
    public static Bundle getBundle(String bidId) {
        Bundle bundle = new Bundle();
        bundle.putString(BID_ID, bidId);
        return bundle;
    }

    public static Bundle getBundle(String bidId, String workId, int workType, int workStatus) {
        Bundle bundle = new Bundle();
        bundle.putString(BID_ID, bidId);
        bundle.putString(WORK_ID, workId);
        bundle.putInt(WORK_TYPE, workType);
        bundle.putInt(WORK_STATUS, workStatus);
        return bundle;
    }

    public static Bundle getBundle(String bidId, String oid, String workId, int workType, int workStatus) {
        Bundle bundle = new Bundle();
        bundle.putString(BID_ID, bidId);
        bundle.putString(OID, oid);
        bundle.putString(WORK_ID, workId);
        bundle.putInt(WORK_TYPE, workType);
        bundle.putInt(WORK_STATUS, workStatus);
        return bundle;
    }

    public static Bundle getBundle(String bidId, String oid, int workType) {
        Bundle bundle = new Bundle();
        bundle.putString(BID_ID, bidId);
        bundle.putString(OID, oid);
        bundle.putInt(WORK_TYPE, workType);
        return bundle;
    }

    private String currVideoPath;
    private CameraPreviewFrameView mCameraPreviewSurfaceView;

    /**
     * Every finished capture flows through here. The point is recorded at the current fix, then
     * the file is uploaded from the pool with the location taken when the capture started, falling
     * back to the current fix. An empty path lowers the expected count so the final wait does not
     * hold out for a file that will never arrive.
     */
    private Preview.FilePathListener filePathListener = new Preview.FilePathListener() {
        @Override
        public void picCaptured(final String filePath) {
            addPoint(PIC_POINT, currLocation);
            ThreadPoolUtil.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(filePath)) {
                        // The upload is handed to the pool a second time rather than run in the
                        // outer task.
                        ThreadPoolUtil.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                uploadToQiniu(waitingLocation == null ? currLocation : waitingLocation, PIC_POINT, filePath);
                            }
                        });
                    } else {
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

        // Can be reached from the streaming state callback, so the reset and dialog are posted to
        // the main thread. Returning to INIT stops the tick loop and lets autoStart start again;
        // the dialog's confirm closes the screen.
        @Override
        public void cameraErr(final String errMsg) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    currStatus.set(INIT);
                    stopAutoRecord();
                    showCameraDialog(errMsg + ",请检查摄像头", false);
                }
            });
        }
    };

    /**
     * Restarts streaming on a new thread so the blocking start does not run on the callback's
     * thread.
     */
    @Override
    public boolean onRestartStreamingHandled(int retryTimes) {
        Log.i("onRestartStreaming", "onRestartStreamingHandled");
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

    private MediaStreamingManager mMediaStreamingManager;
    private StreamingProfile mProfile;
    private PreviewState previewState;
    private StreamingState streamingState;
    private CameraStreamingSetting mCameraSetting;

    private boolean isPushStream;

    /**
     * The latest state is kept for switchToPicOrVideo and the RTMP request handler. READY is the
     * point where previewState first becomes non-null, which the RTMP handler treats as proof that
     * the camera opened. If a push was requested earlier, streaming starts on a new thread.
     */
    @Override
    public void onStateChanged(StreamingState streamingState, Object o) {

        Log.e("onStateChanged", "streamingState = " + streamingState + " extra = " + o);
        this.streamingState = streamingState;
        switch (streamingState) {
            case PREPARING:
                Log.e("onStateChanged", "PREPARING");
                break;
            case READY:
                Log.e("onStateChanged", "READY");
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
                Log.e("onStateChanged", "直播中断");
                break;
            case IOERROR:
                Log.e("onStateChanged", "网络连接失败");
                break;
            // A failed camera open is routed into the same path as a capture error, which stops
            // capture and offers only closing the screen.
            case OPEN_CAMERA_FAIL:
                Log.e("onStateChanged", "摄像头打开失败");
                if (filePathListener != null) {
                    filePathListener.cameraErr("摄像头打开失败");
                }
                break;
            case DISCONNECTED:
                Log.e("onStateChanged", "已经断开连接");
                break;
            case TORCH_INFO:
                Log.e("onStateChanged", "开启闪光灯");
                break;
            default:
                break;
        }

    }

    /**
     * The profile's publish URL is replaced later by getRtmpUrlSucc; setPublishUrl can throw
     * URISyntaxException, which is why the whole setup sits in one try. The camera is the back one
     * with continuous focus and a small 16:9 preview.
     */
    private void init() {
        mCameraPreviewSurfaceView = (CameraPreviewFrameView) findViewById(R.id.cameraPreview_surfaceView);

        try {
            mProfile = new StreamingProfile();
            mProfile.setVideoQuality(20)
                    .setAudioQuality(11)
                    .setEncodingSizeLevel(1)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                    .setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT)
                    .setPublishUrl("rtmpp://xxxx/xx/x");
            mCameraSetting = new CameraStreamingSetting();
            mCameraSetting.setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK)
                    .setContinuousFocusModeEnabled(true)
                    .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.SMALL)
                    .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
            mMediaStreamingManager = new MediaStreamingManager(this, mCameraPreviewSurfaceView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
            // prepare receives the camera setting and profile before the state and session
            // listeners are attached, so this activity receives READY and errors through
            // onStateChanged and the session callbacks.
            mMediaStreamingManager.prepare(mCameraSetting, mProfile);
            mMediaStreamingManager.setStreamingStateListener(this);
            mMediaStreamingManager.setStreamingSessionListener(this);

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * One tick per GAP ms on the main handler. Both triggers advance on every tick, and a due
     * video takes priority over a due photo. With the default 300 and 120 ticks, tick 300 starts a
     * 10 s video, and a photo is taken on the first tick where picTrigger has reached 120 and the
     * preview can switch. After a video starts, this run does not repost itself; endVideoRunnable
     * restarts the loop through resetPreviewMode.
     */
    private Runnable recordRunnable = new Runnable() {
        @Override
        public void run() {
            // Compare-and-set with equal values acts as an atomic read: any state other than
            // STARTED ends the loop without reposting.
            if (!currStatus.compareAndSet(STARTED, STARTED)) {
                return;
            }
            final int videoTick = videoTrigger.incrementAndGet();
            final int picTick = picTrigger.incrementAndGet();
            if (videoTick >= videoTimes) {
                // If the switch is refused, for example while a photo is pending, the next tick is
                // scheduled GAP ms later and the video is tried again.
                if (switchToPicOrVideo(PreviewState.PREVIEW_VIDEO)) {
                    videoTrigger.set(0);
                    waitingLocation = currLocation;
                    try {
                        // Starts the recorder that switchToPicOrVideo just prepared in initVideo.
                        captureVideo();
                        videoCount.incrementAndGet();
                        isVideoRecording.set(true);
                        Log.i("auto_auto", "v start " + System.currentTimeMillis());
                        mHandler.postDelayed(endVideoRunnable, videoDuration);
                        RtmpStreamReplyBean bean2 = new RtmpStreamReplyBean(bidId, mid, videoDuration, "START_VIDEO", "启动拍摄视频");
                        String txt2 = new Gson().toJson(bean2);
                        sendMsg(txt2);
                    } catch (RuntimeException e) {
                        isVideoRecording.set(true);
                        Log.i("captureVideo", e.toString());
                        mHandler.post(endVideoRunnable);
                    }
                } else {
                    mHandler.postDelayed(recordRunnable, GAP);
                }
                return;
            }
            // If the preview is held by video, the photo trigger is not reset, so the photo is
            // retried on the next tick.
            if (picTick >= picTimes && switchToPicOrVideo(PreviewState.PREVIEW_PICTURE)) {
                picTrigger.set(0);
                waitingLocation = currLocation;
                picCount.incrementAndGet();
                captureFrame();
            }
            // Also reposts the next tick after preparing the preview one tick ahead.
            resetPreviewMode();
        }
    };

    /**
     * Called with the captured preview frame. The frame is written as a quality-100 JPEG into
     * childDir on the pool and then passed to picCaptured on that same pool thread. previewState
     * goes back to default immediately, so the next video switch is not blocked while the file is
     * written.
     */
    private FrameCapturedCallback frameCapturedCallback = new FrameCapturedCallback() {
        @Override
        public void onFrameCaptured(final Bitmap bitmap) {
            Log.i("frameCapturedCallback", "frameCapturedCallback");
            if (bitmap == null) {
                return;
            }
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    // The path is passed on even if writing failed; uploadToQiniu skips it if no
                    // regular file exists there.
                    String path = FileUtils.getPicFile(childDir);
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(new File(path));
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        out.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (filePathListener != null) {
                        filePathListener.picCaptured(path);
                    }
                }
            });
            previewState = PreviewState.PREVIEW_DEFAULT;
        }
    };

    private SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void safeClick(View v) {

            // Starting needs GPS running and at least one fix. Without a fix the tap only arms
            // needAutoStart, so the next fix starts capture, but the weighing itself still needs
            // another tap.
            if (v.getId() == R.id.tv_start_weigh) {
                if (!Gps.getInstance().isGpsRunning()) {
                    initLocation();
                    showShortToast("请先开启GPS定位");
                    return;
                } else {
                    if (!isLocationSucc) {
                        needAutoStart.set(true);
                        showDialog("正在搜索卫星，请等待片刻", true);
                        return;
                    }
                }
            }

            switch (v.getId()) {
                case R.id.tv_start_weigh:
                    // Starts evidence capture if not already started, then cancels the idle
                    // countdown that searchWaitCountSucc began, so countDownSucc cannot show the
                    // timeout dialog.
                    autoStart();
                    mPresenter.stopCountDown();
                    // 开始称重
                    state = GrainState.WEIGH;
                    updateDryingStatus(state.getValue());
                    tv_title.setText("等待称重结果中...");
                    showWeightDialog("称重中，请稍后");
                    rlt_weight.setVisibility(View.VISIBLE);
                    rlt_weight_start.setVisibility(View.INVISIBLE);

                    // Tells the server over the WebSocket that weighing has started for this MAC.
                    RtmpStreamReplyBean bean = new RtmpStreamReplyBean(mac, mid, "RE_START", "开始称重");
                    String txt = new Gson().toJson(bean);
                    sendMsg(txt);

                    // Without a stored gross weight, the 5 s countdown waits for the WebSocket result.
                    // Otherwise the known gross weight is posted as if it had arrived.
                    if (dryingWeightBean == null || StringUtils.isEmpty(dryingWeightBean.getGross())) {
                        mPresenter.startWeightCountDown(5);
                    } else {
                        if (!StringUtils.isEmpty(dryingWeightBean.getGross())) {
                            WebSocketDryingBean bean5 = new WebSocketDryingBean(dryingWeightBean.getGross());
                            EventBus.getDefault().post(bean5);
                        }
                    }
                    break;
                // tv_weigh_end only gets this listener once unloading has finished; before that,
                // the WEIGH_END branch is entered by the programmatic onClick from the
                // gross-weight event. Each branch advances the state one step and reports it.
                case R.id.tv_weigh_end:
                    // Unloading is simulated as a fixed 5 s wait behind the blocking dialog;
                    // afterwards the button is enabled and a 5 s countdown starts, which ends the
                    // visit as invalid unless the driver taps within it.
                    if (state == GrainState.WEIGH_END) {
                        tv_title.setText("开始卸粮中...");
                        state = GrainState.UNLOAD;
                        tv_weigh_end.setText("开始卸粮");
                        updateDryingStatus(state.getValue());
                        showWeightDialog("卸粮中，请稍后");
                        ((GradientDrawable) tv_weigh_end.getBackground()).setColor(getResources().getColor(R.color.gray_and_theme_color));
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                cancelWeightDialog();
                                tv_title.setText("卸粮结束");
                                tv_weigh_end.setText("卸粮结束");
                                ((GradientDrawable) tv_weigh_end.getBackground()).setColor(getResources().getColor(R.color.theme_color));
                                tv_weigh_end.setOnClickListener(clickListener);
                                mPresenter.startWeightCountDown(5);
                            }
                        }, 5 * 1000);
                    } else if (state == GrainState.UNLOAD) {
                        tv_weight.setText("0");
                        tv_weigh_end.setText("开始称\n皮重");
                        tv_title.setText("开始称皮重...");
                        mPresenter.stopWeightCountDown();
                        mPresenter.startWeightCountDown(5);
                        state = GrainState.UNLOAD_END;
                        updateDryingStatus(state.getValue());
                    } else if (state == GrainState.UNLOAD_END) {
                        state = GrainState.WEIGH_TARE;
                        updateDryingStatus(state.getValue());
                        showWeightDialog("称重中，请稍后");
                        mPresenter.stopWeightCountDown();

                        if (dryingWeightBean == null || StringUtils.isEmpty(dryingWeightBean.getTare())) {
                            mPresenter.startWeightCountDown(5);
                        } else {
                            WebSocketDryingBean dryingBean = new WebSocketDryingBean(dryingWeightBean);
                            dryingBean.bizAttr = new Gson().toJson(dryingWeightBean);
                            EventBus.getDefault().post(dryingBean);
                        }
                        ((GradientDrawable) tv_weigh_end.getBackground()).setColor(getResources().getColor(R.color.gray_and_theme_color));
                    } else if (state == GrainState.WEIGH_TARE_END) {
                        mPresenter.stopWeightCountDown();
                        if (currStatus.get() == STARTED) {
                            currStatus.set(OVERED);
                            if (!isVideoRecording.get()) {
                                immCapture();
                            }
                            stopAutoRecord();
                        }
                        isOver = true;

                        // If some expected media are still uploading, the upload waits up to
                        // LAST_TIMEOUT (60 s) for late results. Otherwise overTimeout stays at 0
                        // and sends at once.
                        if (photoBean.size() < picCount.get() || videoBean.size() < videoCount.get()) {
                            overTimeout = System.currentTimeMillis() + LAST_TIMEOUT;
                        }
                        sendToServer();
                    }
                    break;
            }
        }
    };

    private long initWorkStart;

    /**
     * The dialog is built once. Confirming closes the screen. "Back" means keep waiting, so auto
     * start is re-armed and the satellite dialog reopens when GPS is on.
     */
    public void cancelWait() {
        if (mCancelDialog == null) {
            mCancelDialog = new PromptDialog(mContext,
                    getString(R.string.work_page_quit_tips));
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

    /**
     * Raw coordinates for the addPoint overload that takes them.
     */
    private static class PointBean {
        double lat;
        double lon;
        String path;
        int type;
    }

    /**
     * childDir is a millisecond timestamp, which gives each visit its own media folder. The GPS
     * backup goes under the public Documents directory in a tuba subfolder, named with the current
     * time.
     */
    private void initRecord() {
        childDir = System.currentTimeMillis() + "";
        gpsFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                .getAbsolutePath() + File.separator + "tuba" + File.separator +
                "GPS_" + System.currentTimeMillis() + ".txt";

        dirPath = FileUtils.getRealPath(childDir);
    }

    /**
     * Any dismissal reported through this listener cancels a pending automatic start.
     */
    @Override
    public void dialogDismiss() {
        needAutoStart.set(false);
    }

    /**
     * The compare-and-set makes the first caller win, so the start button and handleGps together
     * still start the tick loop and the first photo only once.
     */
    private void autoStart() {
        if (currStatus.compareAndSet(INIT, STARTED)) {
            startAutoRecord();
            immCapture();
        }
    }

    /**
     * Built once. A later call only replaces the message, when one is given, and the cancelable
     * flag from the first call stays. Confirming always closes the screen.
     */
    private void showCameraDialog(String msg, boolean cancelable) {
        if (mCameraDialog == null) {
            mCameraDialog = new PromptDialog(mContext, msg);
            mCameraDialog.setTitle("温馨提示");
            mCameraDialog.setConfirmBtnText("确定");
            mCameraDialog.hiddenCancel();
            mCameraDialog.setCancelable(cancelable);
            mCameraDialog.setCanceledOnTouchOutside(false);
            mCameraDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
        } else {
            if (!StringUtils.isEmpty(msg)) {
                mCameraDialog.setContent(msg);
            }
        }

        if (!mCameraDialog.isShowing()) {
            mCameraDialog.show();
        }
    }

    /**
     * Point types also prefix every backup line: "0&" for a GPS line, "1&" for a photo JSON and
     * "2&" for a video JSON.
     */
    private static final int GPS_POINT = 0;
    private static final int PIC_POINT = 1;
    private static final int VIDEO_POINT = 2;

    /**
     * Every second fix counted by handleGps becomes a track point while capture runs.
     */
    private static final int GPS_TIMES = 2;
    private AtomicInteger gpsTrigger = new AtomicInteger(0);
    private DecimalFormat normalDf;
    /**
     * Tick length in milliseconds for recordRunnable; picTimes and videoTimes count these ticks.
     */
    private static final int GAP = 1000;
    /**
     * A cluster of far-off fixes must reach this size, within MAX_NO_ACTIVE_TIME, before filterGps
     * accepts it.
     */
    private static final int VALIDATION_COUNT = 10;
    /**
     * Added to the current time when the final step finds uploads outstanding; uploadToQiniu
     * subtracts it again once all expected media have arrived.
     */
    private static final long LAST_TIMEOUT = 60 * 1000;   // 最后存入到点位的时间的偏移量(1分钟)

    /**
     * currLocation is the latest fix. queue hands fixes from handleGps to the calcGpsRunnable
     * thread. waitingLocation is the fix taken when a capture began and is used to stamp its
     * upload.
     */
    private Location currLocation;
    private LinkedBlockingQueue<Location> queue = new LinkedBlockingQueue();
    private int altitude = 0;
    private Location waitingLocation;
    private boolean isLocationSucc = false;

    /**
     * Counts a fix as movement when speed is non-negative and bearing is strictly positive.
     */
    private Gps.UserDefinedMovementRule movementRule = new Gps.UserDefinedMovementRule() {
        @Override
        public boolean isMovement(Location location) {
            return location.getSpeed() >= 0 && location.getBearing() > 0;
        }
    };

    // 定位回调
    private Gps.OnGpsChangeListener onGpsChangeListener = new Gps.OnGpsChangeListener() {
        @Override
        public void onGpsChanged(long timestamp, Location location) {
            handleGps(location);
        }
    };

    /**
     * GPS is only started when it is not already running, but each call re-arms isActive and
     * resets workStart; a start-button tap while GPS is off therefore moves the work start time.
     */
    private void initLocation() {
        if (!Gps.getInstance().isGpsRunning()) {
            Gps gps = Gps.getInstance();
            gps.getSetting().setMovementRule(movementRule);
            gps.getSetting().setOnChangeListener("GrainGps", onGpsChangeListener);
            gps.startFine(this);
        }
        isActive.set(true);
        workStart = System.currentTimeMillis();
        initWorkStart = workStart;
        bean.gps = gpsBean;
    }

    private GeoCoder geoCoder = GeoCoder.newInstance();

    private String addrId;

    /**
     * Runs for every fix. Setting isLocationSucc before dismissing keeps the satellite dialog's
     * listener from opening the quit prompt. Until a reverse-geocode answer fills addrId, every
     * fix issues another request. Fixes are queued for filtering only while capture is STARTED.
     */
    private void handleGps(Location location) {
        // The counter grows on every fix, even before capture starts, so the first fix after
        // STARTED that passes the movement check adds a point at once if two or more fixes came
        // before it.
        int value = gpsTrigger.incrementAndGet();
        isLocationSucc = true;

        if (mLoadingSatelliteDialog != null) {
            mLoadingSatelliteDialog.dismiss();
        }

        currLocation = location;

        if (needAutoStart.get()) {
            needAutoStart.set(false);
            stopProgressDialog();
            autoStart();
        }

        if (TextUtils.isEmpty(addrId)) {
            latlngToAddress(location.getLatitude(), location.getLongitude());
        }

        altitude = (int) location.getAltitude();

        LogUtil.eSuper("" + "currStatus.get()" + currStatus.get());
        if (currStatus.get() == STARTED) {
            // Drops stationary fixes, those with no positive bearing and no positive speed;
            // calcGpsRunnable applies the same test again.
            if (location.getBearing() <= 0 && !(location.getSpeed() > 0)) {
                return;
            }
            queue.offer(location);
            if (value >= GPS_TIMES) {
                gpsTrigger.set(0);
                addPoint(GPS_POINT, location);
            }
        }
    }

    /**
     * Raw GPS coordinates are converted to the Baidu map's coordinate system before the
     * reverse-geocode request. The listener stores only a successful address, and it does so on
     * the main thread.
     */
    private void latlngToAddress(double lat, double lng) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(lat, lng));
        LatLng desLatLng = converter.convert();
        //发起反地理编码请求(经纬度->地址信息)
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        //设置反地理编码位置坐标
        reverseGeoCodeOption.location(desLatLng);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        //设置查询结果监听者
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                result.getAddress();
            }

            @Override
            public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    //没有找到检索结果
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        addrId = result.getAddress();
                    }
                });

            }
        });
    }

    /**
     * Build-once upload dialog; the text is applied only when it is first created, so later calls
     * keep the first message.
     */
    private void showLoadingInDialog(String txt, boolean cancelable) {
        if (mLoadingInDialog == null || mLoadinginDialogMsg == null) {

            View view = LayoutInflater.from(this).inflate(R.layout.dialog_loading,
                    null);
            mLoadinginDialogMsg = view
                    .findViewById(R.id.id_tv_loading_dialog_text);
            mLoadingInDialog = new Dialog(this,
                    R.style.CustomProgressDialog);
            mLoadingInDialog.setCancelable(cancelable);
            mLoadingInDialog.setCanceledOnTouchOutside(false);
            if (!StringUtils.isEmpty(txt)) {
                mLoadinginDialogMsg.setText(txt);
            }
            mLoadingInDialog.setContentView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT));
        }

        mLoadingInDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        if (!mLoadingInDialog.isShowing()) {
            mLoadingInDialog.show();
        }
    }

    private void cancelInLoadingDialog() {
        if (mLoadingInDialog != null && mLoadingInDialog.isShowing()) {
            mLoadingInDialog.cancel();
        }
    }

    /**
     * The table holds the ground distance covered at each step, doubling from 75 m. The first
     * entry not smaller than the diagonal of the GPS bounds selects step i, and the zoom is
     * interpolated inside that step. Example: for 200 m, i is 2 (300), so zoom = 21 - 2 + (1 -
     * (200 - 150) / (300 - 150)) ≈ 19.667, minus 0.2 gives ≈ 19.467. A distance of 75 m or less
     * gives 21, and beyond the last entry the default 19 stays.
     */
    private float getZoom() {
        float[] zoomLevels = {
                //0
                75,
                //1
                150,
                //2
                300,
                //3
                600,
                //4
                1200,
                //5
                2400,
                //6
                4800,
                //7
                9600,
                //8
                19200,
                //9
                38400,
                //10
                76800,
                //11
                153600,
                //12
                307200,
                //13
                614400,
                //14
                1228800,
                //15
                2457600,
                //16
                4915200,
                //17
                9830400f,

        };
        float zoom = 19;
        // Both corners are converted into the map's coordinate system before measuring, matching
        // what latlngToAddress does for single points.
        LatLng minLatLng = conversionCoordinates(mMinLat, mMinLon);
        LatLng maxLatLng = conversionCoordinates(mMaxLat, mMaxLon);
        float distance = (float) DistanceUtil.getDistance(minLatLng, maxLatLng);
        Log.e("distance", String.valueOf(distance));
        for (int i = 0; i < 18; i++) {
            if (zoomLevels[i] - distance >= 0) {
                if (i == 0) {
                    zoom = 21;
                } else {
                    zoom = 21 - i + (1f - (distance - zoomLevels[i - 1]) / (zoomLevels[i] - zoomLevels[i - 1]));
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

    private LatLng conversionCoordinates(double latitude, double longitude) {
        //初始化转换类
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        //gps坐标
        converter.coord(new LatLng(latitude, longitude));
        //获取转换后的坐标
        return converter.convert();
    }

    private float zoomLevel = 19f;

    /**
     * Acts only while STARTED. Removing the callback before posting keeps at most one pending
     * tick, so calls from both onResume and autoStart do not double the loop.
     */
    private void startAutoRecord() {
        if (currStatus.compareAndSet(STARTED, STARTED)) {
            mHandler.removeCallbacks(recordRunnable);
            mHandler.postDelayed(recordRunnable, GAP);
        }
    }

    /**
     * A pending video end is removed and, if recording, run right away, so the recorder is stopped
     * before the activity pauses or the visit ends.
     */
    private void stopAutoRecord() {
        mHandler.removeCallbacks(recordRunnable);
        mHandler.removeCallbacks(endVideoRunnable);
        if (isVideoRecording.get()) {
            endVideoRunnable.run();
        }
    }

    /**
     * Stay-point radius in metres for filterGps, 4 by default and replaced by the speed value from
     * trackParamsSuc. invalidLocations holds clusters of fixes that are too far from the accepted
     * area. workingAreaLocation is the newest accepted fix. arr is the output buffer for
     * calcDistance, which runs only on the GPS processing thread.
     */
    private double validationLength = 4;
    private List<List<Location>> invalidLocations = new ArrayList<>();
    private Location workingAreaLocation = null;
    private float[] arr = new float[3];

    /**
     * Keeps calcGpsRunnable looping; initLocation sets it and onDestroy clears it, which ends the
     * thread within about a second.
     */
    private AtomicBoolean isActive = new AtomicBoolean(false);

    /**
     * Consumer side of the fix queue. It sleeps 1 s when the queue is empty and 100 ms after each
     * fix. Whenever filterGps keeps a fix, everything collected in realHandleList is written out
     * in order and the list is emptied.
     */
    private Runnable calcGpsRunnable = new Runnable() {
        @Override
        public void run() {
            while (isActive.get()) {
                Location location = queue.poll();
                if (location != null) {
                    if (location.getBearing() <= 0 && !(location.getSpeed() > 0)) {
                        continue;
                    }
                    if (!filterGps(location)) {
                        for (Location location1 : realHandleList) {
                            realHandle(location1);
                        }
                        realHandleList.clear();
                    }
                } else {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // Keeps the newest accepted fix as the area anchor and writes one pipe-separated line per
        // fix, latitude, longitude, bearing, speed, altitude and time. Example:
        // 31.12346|121.45679|90.0|2.5|10.0|123456. The same line goes to the backup with the "0&"
        // prefix, and the point widens the bounds and the area calculation.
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
            String tmp = lat + "|" +
                    lng + "|" +
                    StringUtils.strToDouble(normalDf.format(location.getBearing())) + "|" +
                    StringUtils.strToDouble(normalDf.format(location.getSpeed())) + "|" +
                    StringUtils.strToDouble(normalDf.format(location.getAltitude())) + "|" +
                    location.getTime();
            gpsBean.add(tmp);
            writeDataback(GPS_POINT + "&" + tmp);

            mMinLat = Math.min(mMinLat, lat);
            mMaxLat = Math.max(mMaxLat, lat);
            mMinLon = Math.min(mMinLon, lng);
            mMaxLon = Math.max(mMaxLon, lng);

            // True when this point became a new bound or equals an existing one, so the zoom is
            // only recomputed when the box may have grown.
            if (mMinLat == lat || mMaxLat == lat || mMinLon == lng || mMaxLon == lng) {
                getZoom();
            }

            areaUtils.handleAreaRange(lat, lng);
        }
    };

    /**
     * Accepted fixes waiting for realHandle; filled by filterGps and drained by the loop, both on
     * the same thread.
     */
    private List<Location> realHandleList = new ArrayList<>();

    // 若gps点和工作区域点的距离大于误差,则归入无效点分组,
    // 某组在时间范围内累计达到(VALIDATION_COUNT)个点时,则作为有效点处理

    // 最大无效时间(毫秒)  1分钟
    private static final int MAX_NO_ACTIVE_TIME = 60 * 1000;

    // true 则废弃这次gps点
    // false 保留并存入 动态区域
    private boolean filterGps(Location location) {
        // Returns false when the fix is kept. A fix within validationLength of the anchor is kept
        // directly. A far-off fix either joins the first cluster holding a point close to it or
        // starts a new cluster. Once a cluster reaches VALIDATION_COUNT, its points older than
        // MAX_NO_ACTIVE_TIME before its newest are dropped. The whole cluster is accepted only if
        // it still has VALIDATION_COUNT points. Example: ten points 10 s apart at 0–90 s keep only
        // those from 30 s on, seven points, so the cluster keeps waiting.
        Location newLocation = new Location(location);
        if (workingAreaLocation != null && calcDistance(workingAreaLocation.getLatitude(), workingAreaLocation.getLongitude(),
                newLocation.getLatitude(), newLocation.getLongitude()) <= validationLength) {
            realHandleList.add(newLocation);
            return false;
        }
        if (invalidLocations.isEmpty()) {
            List<Location> list = new ArrayList<>(VALIDATION_COUNT);
            list.add(newLocation);
            invalidLocations.add(list);
            return true;
        }
        List<Location> addedList = null;
        List<List<Location>> overTimeLocations = null;
        for (List<Location> list : invalidLocations) {
            // Emptied clusters are collected during the scan and removed afterwards, because
            // removing while iterating the outer list would break the loop.
            if (list.isEmpty()) {
                if (overTimeLocations == null) {
                    overTimeLocations = new ArrayList<>();
                }
                overTimeLocations.add(list);
                continue;
            }

            // Scans from the newest point, which is the one most likely to be near the new fix.
            for (int i = list.size() - 1; i >= 0; i--) {
                Location location2 = list.get(i);
                if (calcDistance(location2.getLatitude(), location2.getLongitude(),
                        newLocation.getLatitude(), newLocation.getLongitude()) <= validationLength) {
                    list.add(newLocation);
                    addedList = list;
                    break;
                }
            }
            if (addedList != null) {
                break;
            }
        }
        if (overTimeLocations != null) {
            invalidLocations.removeAll(overTimeLocations);
        }
        if (addedList != null) {
            // 移除无效时间点
            if (addedList.size() >= VALIDATION_COUNT) {
                long result = addedList.get(addedList.size() - 1).getTime();
                int index = -1;
                // Finds the first point within 60 s of the newest; points sharing the newest
                // timestamp are skipped, so a cluster whose times are all equal is not trimmed.
                for (Location location1 : addedList) {
                    if ((result - location1.getTime()) <= MAX_NO_ACTIVE_TIME &&
                            result != location1.getTime()) {
                        index = addedList.indexOf(location1);
                        break;
                    }
                }
                if (index >= 0) {
                    addedList.subList(0, index).clear();
                }
                if (addedList.size() >= VALIDATION_COUNT) {
                    realHandleList.addAll(addedList);
                    addedList.clear();
                    invalidLocations.remove(addedList);
                    return false;
                }
            }
            return true;
        }
        List<Location> list = new ArrayList<>(VALIDATION_COUNT);
        list.add(newLocation);
        invalidLocations.add(list);
        return true;
    }

    // 计算两点距离
    private int calcDistance(double slat, double slon, double elat, double elon) {
        // Truncates the distance to whole metres, so 3.9 m becomes 3. A zero distance returns -1,
        // which still counts as near because callers compare with less-than-or-equal.
        arr[0] = -1;
        Location.distanceBetween(slat, slon, elat, elon, arr);
        if (arr[0] > 0) {
            return (int) arr[0];
        }
        return -1;
    }

    private long workStart;

    /**
     * The header is written once, with the workId, work type, bidId and workStart values held at
     * the first write; later lines are appended.
     */
    private void writeDataback(String txt) {
        if (dataBackup == null) {
            dataBackup = new DataBackup(gpsFilePath, true);
            dataBackup.writeHead(this, workId, workType + "", bidId, workStart + "");
        }

        dataBackup.writeGpsToFile(txt);
    }

    // 图片拍摄 1 和 视频录制 2
    private int picTimes = 2 * 60;
    /**
     * Each trigger counts ticks since its last capture. The defaults are 120 ticks between photos
     * and 300 between videos, about 2 and 5 minutes at a 1 s GAP, and a video lasts 10000 ms.
     */
    private AtomicInteger picTrigger = new AtomicInteger(0);

    private int videoTimes = 5 * 60;
    private AtomicInteger videoTrigger = new AtomicInteger(0);
    private int videoDuration = 10 * 1000;

    /**
     * Media expected to arrive: each count goes up when a capture starts and down when its file is
     * missing or its upload fails. The final step compares them with photoBean and videoBean to
     * decide whether to wait.
     */
    private AtomicInteger picCount = new AtomicInteger(0);
    private AtomicInteger videoCount = new AtomicInteger(0);

    /**
     * Recording uses its own Camera and MediaRecorder while the streaming manager is paused;
     * isVideoRecording marks an active recording for the end logic.
     */
    private MediaRecorder mediaRecorder;
    private Camera mVideoCamera;
    private AtomicBoolean isVideoRecording = new AtomicBoolean(false);
    private boolean isOver;
    private String mToken;

    /**
     * Created with the activity on the main thread, so every posted runnable here, including the
     * tick loop and the video end, runs on the UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * The compare-and-set lets only one of the delayed post and stopAutoRecord finish a recording.
     * The preview and the tick loop are restarted only while resumed; otherwise onResume brings
     * them back.
     */
    private Runnable endVideoRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isVideoRecording.compareAndSet(true, false)) {
                return;
            }
            Log.i("auto_auto", "v stop " + System.currentTimeMillis());
            stopCaptureVideo();

            RtmpStreamReplyBean bean2 = new RtmpStreamReplyBean(bidId, mid, "END_VIDEO", "结束拍摄视频");
            String txt2 = new Gson().toJson(bean2);
            sendMsg(txt2);

            if (getLifecycle().getCurrentState() == androidx.lifecycle.Lifecycle.State.RESUMED) {
                resetPreviewMode();
                mMediaStreamingManager.resume();
            }
        }
    };

    /**
     * An immediate photo outside the tick schedule; it does nothing before the preview view exists
     * or while the preview is held by video.
     */
    private void immCapture() {
        if (mCameraPreviewSurfaceView == null) {
            return;
        }
        if (!switchToPicOrVideo(PreviewState.PREVIEW_PICTURE)) {
            return;
        }
        waitingLocation = currLocation;
        picCount.incrementAndGet();
        captureFrame();
    }

    /**
     * Reuses an existing recorder via reset. The camera is opened by the streaming setting's
     * camera id, shown in the preview view and unlocked before MediaRecorder.setCamera. The
     * sources are set before the 480p profile and the output and preview before prepare, as
     * MediaRecorder's state order requires.
     */
    private void initVideo() throws IOException {
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        } else {
            mediaRecorder.reset();
        }

        Camera mCamera = Camera.open(mCameraSetting.getReqCameraId());
        mVideoCamera = mCamera;
        mCameraPreviewSurfaceView.initCamera(mCamera);
        mCamera.unlock();
        mediaRecorder.setCamera(mCamera);

        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);//声音源
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);//视频源
        mediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_480P));

        // Each recording gets a new file in this visit's childDir; stopCaptureVideo and
        // releaseMediaRecorder check this path afterwards.
        currVideoPath = FileUtils.getVideoFile(childDir);
        mediaRecorder.setOutputFile(currVideoPath);

        //预览
        Surface surface = mCameraPreviewSurfaceView.getHolder().getSurface();
        mediaRecorder.setPreviewDisplay(surface);
        mediaRecorder.prepare();
    }

    /**
     * Full teardown used on prepare failure and in onDestroy. Release errors are ignored so the
     * camera is still freed, and any output under 1024 bytes is removed.
     */
    private void releaseMediaRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            try {
                mediaRecorder.release();
            } catch (RuntimeException e) {
            }
            mediaRecorder = null;
            releaseVideoCamera();
            if (currVideoPath != null) {
                File file = new File(currVideoPath);
                if (file.exists() && file.isFile() && file.length() < 1024) {
                    file.delete();
                }
            }
        }
    }

    /**
     * lock takes the camera back from the recorder before release; a failing lock is ignored so
     * release still runs.
     */
    private void releaseVideoCamera() {
        if (mVideoCamera != null) {
            try {
                mVideoCamera.lock();
            } catch (RuntimeException e) {
            }
            mVideoCamera.release();
            mVideoCamera = null;
        }
    }

    private void captureVideo() {
        if (mediaRecorder != null) {
            mediaRecorder.start();
        }
    }

    /**
     * stop can throw, for example when a recording is stopped too soon, so the error is logged and
     * cleanup continues. The recorder is kept for reuse by initVideo's reset. Only files of at
     * least 1024 bytes are reported as captured; smaller ones are deleted.
     */
    private void stopCaptureVideo() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                Log.e("stopCaptureVideo", e.toString());
            }

            releaseVideoCamera();
            if (currVideoPath != null) {
                File file = new File(currVideoPath);
                if (file.exists() && file.isFile() && file.length() >= 1024) {
                    filePathListener.videoCaptured(currVideoPath);
                } else {
                    if (file.exists() && file.isFile()) {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * A 1080x1920 portrait frame, matching the portrait encoding orientation set in init.
     */
    private void captureFrame() {
        mMediaStreamingManager.captureFrame(1080, 1920, frameCapturedCallback);
    }

    /**
     * Looks one tick ahead: if the next tick will be due for a video or photo, the preview is
     * switched now so it is ready in time. Example: with videoTrigger at 299 and videoTimes 300,
     * the recorder is prepared now and the next tick starts it. The next tick is always posted.
     */
    private void resetPreviewMode() {
        final int videoTick = videoTrigger.get() + 1;
        final int picTick = picTrigger.get() + 1;
        if (videoTick >= videoTimes) {
            switchToPicOrVideo(PreviewState.PREVIEW_VIDEO);
        } else if (picTick >= picTimes) {
            switchToPicOrVideo(PreviewState.PREVIEW_PICTURE);
        }
        mHandler.postDelayed(recordRunnable, GAP);
    }

    // true 调用成功, false 被其他状态占据
    private boolean switchToPicOrVideo(PreviewState state) {
        // A photo is refused while video holds the preview, and a video is refused while a photo
        // frame is pending. Switching to video stops any live push, pauses the streaming preview
        // and prepares the recorder. If preparation fails, the recorder is released, the preview
        // resumed and false returned. A repeat video request skips the preparation.
        Log.d("switchToPicOrVideo", "PreviewState:" + state);
        if (state != PreviewState.PREVIEW_PICTURE
                && state != PreviewState.PREVIEW_VIDEO) {
            return false;
        }
        if (state == PreviewState.PREVIEW_VIDEO) {
            if (previewState == PreviewState.PREVIEW_PICTURE) {
                return false;
            }
            if (streamingState == StreamingState.STREAMING) {
                mMediaStreamingManager.stopStreaming();
            }
            if (previewState != PreviewState.PREVIEW_VIDEO) {
                previewState = state;
                mMediaStreamingManager.pause();
                try {
                    initVideo();
                } catch (IOException e) {
                    e.printStackTrace();
                    releaseMediaRecorder();
                    Log.d("switchToPicOrVideo", "IOException preparing MediaRecorder: " + e.getMessage());
                    // If resume reports failure, a pause and resume pair is tried; the state
                    // returns to default either way.
                    if (mMediaStreamingManager.resume()) {
                        previewState = PreviewState.PREVIEW_DEFAULT;
                    } else {
                        mMediaStreamingManager.pause();
                        mMediaStreamingManager.resume();
                        previewState = PreviewState.PREVIEW_DEFAULT;
                    }
                    return false;
                }
            }
        } else {
            if (previewState == PreviewState.PREVIEW_VIDEO) {
                return false;
            }
        }
        previewState = state;
        return true;
    }

    /**
     * Skips a point already present according to the bean's equals; the type argument is not used
     * in the check.
     */
    private void addPoint(int type, SimpleTrackPointBean bean) {
        if (mPointData.contains(bean)) {
            return;
        }
        mPointData.add(bean);
    }

    private void addPoint(int type, PointBean pointBean) {
        SimpleTrackPointBean bean = new SimpleTrackPointBean(pointBean.lat, pointBean.lon);
        addPoint(type, bean);
    }

    private void addPoint(int type, Location location) {
        if (location == null) {
            return;
        }
        SimpleTrackPointBean bean = new SimpleTrackPointBean(location.getLatitude(), location.getLongitude());
        addPoint(type, bean);
    }

    /**
     * Runs on the main thread because it is called from upload callbacks; it opens the result
     * screen with the server response and closes this one.
     */
    private void succAndGotoNext(final String result) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                GrainWeighResultActivity.start(GrainQueueUpActivity.this, result);
                finish();
            }
        });
    }

    /**
     * An empty token opens a retry dialog; until a token is stored, uploadToQiniu returns without
     * uploading anything.
     */
    @Override
    public void getUploadTokenSuc(String token) {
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
    public void trackParamsSuc(AutoTrackParamsBean bean) {
        // All three values must be positive, or the defaults stay. Example: p_interval 60 and
        // v_time 15 give a photo every 60 ticks and 15000 ms videos.
        if (bean.getP_interval() > 0 && bean.getV_interval() > 0 && bean.getV_time() > 0) {
            // 拍照拍视频时间间隔
            picTimes = (int) bean.getP_interval();
            videoTimes = (int) bean.getV_interval();
            // 视频时间
            videoDuration = (int) bean.getV_time() * 1000;

            // 停留点过滤距离
            DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            // The speed field, rounded to two decimals, becomes the stay-point radius in metres
            // used by filterGps.
            String temp = df.format(bean.getSpeed());
            validationLength = StringUtils.strToDouble(temp);
        }
    }

    @Override
    public void getRtmpUrlSucc(String s) {
        LogUtil.eLong("getRtmpUrlSucc", s + "");
        try {
            // Swaps the publish URL into the prepared profile; a push only starts when a stream
            // request arrives.
            mProfile.setPublishUrl(s);
            mMediaStreamingManager.setStreamingProfile(mProfile);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * A queue push from the WebSocket, delivered on the main thread; it puts the state back to
     * WEIGH_WAIT. At zero it stops polling and tints the start button, but the click listener
     * itself is only attached in searchWaitCountSucc.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebSocketWaitBean bean) {
        state = GrainState.WEIGH_WAIT;
        if (bean != null) {
            mWaitCount = bean.count;
            tv_wait_num.setText(mWaitCount + "");

            if (mWaitCount == 0) {
                tv_hint_wait_count.setText("前面0人，已轮到您，请将车开到地磅后点击“开始称重”按钮");
                mPresenter.stopQueueWaitCount();
                ((GradientDrawable) tv_start_weigh.getBackground()).setColor(getResources().getColor(R.color.theme_color));
            } else {
                tv_hint_wait_count.setText("前面还有" + bean.count + "人，请耐心排队等待");
            }
        }
    }

    private WebSocketDryingBean weightResultBean;

    /**
     * Weight results, either from the WebSocket or posted by the click handler. An empty gross
     * while weighing sends the driver back to the start panel with a new 5 s window. A tare result
     * missing tare, gross or balance drops back to UNLOAD_END so the button can be tapped again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebSocketDryingBean bean) {
        cancelWeightDialog();
        if (state == GrainState.WEIGH && StringUtils.isEmpty(bean.gross)) {
            tv_title.setText("等待称重中...");
            rlt_weight.setVisibility(View.INVISIBLE);
            rlt_weight_start.setVisibility(View.VISIBLE);

            mPresenter.stopWeightCountDown();
            mPresenter.startWeightCountDown(5);
            ToastUitl.showShort(this, "称重失败");
            return;
        }
        if (state == GrainState.WEIGH_TARE &&
                (StringUtils.isEmpty(bean.tare) || StringUtils.isEmpty(bean.gross)
                        || StringUtils.isEmpty(bean.balance))) {
            tv_title.setText("开始称皮重...");
            state = GrainState.UNLOAD_END;

            mPresenter.stopWeightCountDown();
            mPresenter.startWeightCountDown(5);
            ToastUitl.showShort(this, "称重失败");
            ((GradientDrawable) tv_weigh_end.getBackground()).setColor(getResources().getColor(R.color.theme_color));
            return;
        }

        // From here the result is valid. A gross result is stored and the unload step is entered
        // through a programmatic click. A tare result starts a 30 s window whose expiry triggers
        // the final step automatically.
        mPresenter.stopWeightCountDown();
        if (state == GrainState.WEIGH) {
            weightResultBean = bean;
            tv_title.setText("称重结果");
            state = GrainState.WEIGH_END;
            tv_weight.setText(bean.gross);
            clickListener.onClick(tv_weigh_end);

        } else if (state == GrainState.WEIGH_TARE) {
            if (StringUtils.isEmpty(bean.gross)) {
                bean.gross = weightResultBean.gross;
            }
            weightResultBean = bean;
            tv_title.setText("皮重");
            state = GrainState.WEIGH_TARE_END;
            tv_weight.setText(bean.tare);
            tv_weigh_end.setText("称皮重\n结束");
            mPresenter.startWeightCountDown(30);
        }

        updateDryingStatus(state.getValue());

        ((GradientDrawable) tv_weigh_end.getBackground()).setColor(getResources().getColor(R.color.theme_color));
    }

    /**
     * Does nothing without a MAC. workId is added only for non-zero statuses and is taken from the
     * most recent updateDryingStatusSucc reply.
     */
    private void updateDryingStatus(int dryingStatus) {
        if (StringUtils.isEmpty(mac)) {
            return;
        }
        LoginBean loginBean = UserLoginBiz.getInstance(this).readUserInfo();
        HashMap<String, String> params = new HashMap<>();
        params.put("mac", mac);
        if (dryingStatus != 0) {
            params.put("workId", workId);
        }
        params.put("dryingStatus", dryingStatus + "");
        params.put("uid", loginBean.getId());

        mPresenter.updateDryingStatus(params);
    }

    /**
     * Status 0 joins the queue and includes the plate number; status 1 leaves it, as sent by
     * onDestroy and by the idle timeout.
     */
    private void updateWaitStatus(int status) {
        if (StringUtils.isEmpty(mac)) {
            return;
        }

        LoginBean loginBean = UserLoginBiz.getInstance(this).readUserInfo();
        HashMap<String, String> params = new HashMap<>();
        params.put("mac", mac);
        params.put("status", status + "");
        if (status == 0) {
            params.put("plateNumber", plateNumber);
        }
        params.put("uid", loginBean.getId());

        mPresenter.updateWaitStatus(params, status);
    }

    /**
     * Resumes the camera preview and, while capture is STARTED, the tick loop.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMediaStreamingManager.resume();
        startAutoRecord();
    }

    /**
     * Stops ticks and finishes any recording before the streaming preview is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopAutoRecord();
        mMediaStreamingManager.pause();
    }

    /**
     * Teardown order: leave the queue; mark a fix as seen so the satellite dialog's dismiss does
     * not open the quit prompt; report END unless the data was sent or the visit never left the
     * queue. Then stop GPS, the countdowns and the GPS thread. The backup file is kept only when
     * the visit finished with a weight result; the media folder is always deleted.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        updateWaitStatus(1);

        isLocationSucc = true;
        if (mLoadingSatelliteDialog != null) {
            mLoadingSatelliteDialog.dismiss();
        }

        if (state != GrainState.SEND && state != GrainState.WEIGH_WAIT) {
            state = GrainState.END;
            updateDryingStatus(state.getValue());
        }

        Gps.getInstance().stop();

        mPresenter.stopCountDown();
        mPresenter.stopQueueWaitCount();
        mPresenter.stopWeightCountDown();

        isActive.set(false);
        queue.clear();

        if (dataBackup != null) {
            dataBackup.closeWriteFile();
            // A finished visit whose upload was accepted already deleted its backup in
            // uploadAutoForensicsSuc, so a backup only remains after a failed upload.
            if (weightResultBean == null || !isOver)
                dataBackup.deleteFile();
        }

        FileUtils.deleteDir(dirPath);
        removeReceiver();

        if (publicDialog != null && publicDialog.isShowing()) {
            publicDialog.dismiss();
        }

        // The recorder and its camera are released before the streaming manager is destroyed, then
        // EventBus delivery stops.
        releaseMediaRecorder();
        mMediaStreamingManager.destroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * An empty count counts as 0, and a non-numeric count would throw in Integer.valueOf. The
     * shown number only decreases: starting from -1, 5 is taken, a later 7 is ignored and 3 is
     * taken. At zero, polling stops, the idle countdown starts and the start button becomes
     * clickable.
     */
    @Override
    public void searchWaitCountSucc(DryingWaitBean bean) {
        int value;
        if (!StringUtils.isEmpty(bean.count)) {
            value = Integer.valueOf(bean.count);
        } else {
            value = 0;
        }
        if (value < mWaitCount || mWaitCount == -1) {
            mWaitCount = value;
        }
        tv_wait_num.setText(mWaitCount + "");
        if (value == 0) {
            tv_hint_wait_count.setText("前面0人，已轮到您，请将车开到地磅后点击“开始称重”按钮");
            mPresenter.stopQueueWaitCount();
            mPresenter.startCountDown();
            tv_start_weigh.setOnClickListener(clickListener);
            ((GradientDrawable) tv_start_weigh.getBackground()).setColor(getResources().getColor(R.color.theme_color));
        } else {
            tv_hint_wait_count.setText("前面还有" + mWaitCount + "人，请耐心排队等待");
        }
    }

    /**
     * Polling of the wait count starts only after joining the queue succeeded.
     */
    @Override
    public void updateWaitStatusSucc(int status) {
        if (status == 0) {
            HashMap<String, String> params = new HashMap<>();
            params.put("uid", mid);
            params.put("mac", mac);
            mPresenter.queueWaitCount(params);
        }
    }

    @Override
    public void searchWeightFail(String msg) {

    }

    /**
     * The server's work id is kept for later status updates and is placed in the upload bean as
     * its id.
     */
    @Override
    public void updateDryingStatusSucc(DryingBean dryingBean) {
        this.workId = dryingBean.workId;
    }

    @Override
    public void updateDryingStatusFail(String msg) {
        cancelWeightDialog();
    }

    /**
     * Idle timeout: it acts only once the turn was reached while GPS processing is active. A
     * driver still in WEIGH_WAIT is removed from the queue, and the dialog sends everyone back to
     * the drying screen.
     */
    @Override
    public void countDownSucc() {
        mPresenter.stopCountDown();
        mPresenter.stopQueueWaitCount();

        if (mWaitCount == 0 && isActive.get()) {
            if (state == GrainState.WEIGH_WAIT) {
                updateWaitStatus(1);
            }
            createTimeOutDialog();
        }

    }

    /**
     * The 30 s window after tare triggers the final step automatically; an expired window in any
     * other state ends the visit as invalid, and the dialog closes the screen.
     */
    @Override
    public void countWeightDownSucc() {
        if (state == GrainState.WEIGH_TARE_END) {
            clickListener.onClick(tv_weigh_end);
        } else {
            state = GrainState.END;
            updateDryingStatus(state.getValue());
            showCameraDialog("本次称重无效", false);
        }
    }

    private DryingWeightBean dryingWeightBean;

    /**
     * Prefetched weight record; a non-empty gross or tare in it lets the click handler post the
     * value instead of waiting for the scale.
     */
    @Override
    public void searchWeightSucc(DryingWeightBean bean) {
        this.dryingWeightBean = bean;
    }

    public void createTimeOutDialog() {
        mTokenDialog = new PromptDialog(mContext, "长时间无操作，请重新开始");
        mTokenDialog.setTitle("温馨提示");
        mTokenDialog.setBtnText("", "确定");
        mTokenDialog.hiddenCancel();
        mTokenDialog.setCancelable(false);
        mTokenDialog.setCanceledOnTouchOutside(false);
        mTokenDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
            @Override
            public void onClick() {
                startActivity(GrainDryingActivity.class);
                finish();
            }
        });
        mTokenDialog.show();
    }

    private int workType;
    private String workId;

    /**
     * The server holds the data now, so the backup file is removed. SEND keeps onDestroy from
     * reporting END, and the result screen only opens once the visit is over.
     */
    @Override
    public void uploadAutoForensicsSuc(String s) {
        LogUtil.eLong("uploadAutoForensicsSuc", s);
        cancelInLoadingDialog();
        workStart = System.currentTimeMillis();
        if (dataBackup != null) {
            dataBackup.deleteFile();
        }
        state = GrainState.SEND;
        updateDryingStatus(state.getValue());
        EventBus.getDefault().post(new PlotResultBean(2));
        if (isOver) {
            succAndGotoNext(s);
        }
    }

    /**
     * Without a network the dialog only closes the screen, and the backup file remains on disk
     * because onDestroy keeps it for a finished visit. With a network, confirming runs
     * sendToServer again, which rebuilds the body from the current lists.
     */
    @Override
    public void uploadAutoForensicsFail() {
        cancelInLoadingDialog();
        boolean isNetConnected = NetWorkUtils.isNetConnected(BaseApplication.getAppContext());
        String msg = "";
        if (!isNetConnected) {
            msg = "因无网络，本次数据未上传成功，等你有网络时请打开APP，系统会自动继续上传成功";
        } else {
            msg = "服务器异常，点击重新上传";
        }
        mTokenDialog = new PromptDialog(mContext, msg);
        mTokenDialog.setTitle("温馨提示");
        if (!isNetConnected) {
            mTokenDialog.setBtnText("", "确定");
        } else {
            mTokenDialog.setBtnText("", "重新上传");
        }
        mTokenDialog.hiddenCancel();
        mTokenDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
            @Override
            public void onClick() {
                if (!isNetConnected) {
                    finish();
                } else {
                    sendToServer();
                }
            }
        });
        mTokenDialog.show();
    }

    /**
     * Uploads one media file with the stored token. Files over 5 MB go in 1 MB chunks, with
     * progress records kept beside the file and keyed by its Base64-encoded path. The object key
     * comes from CommonUtil by media type. The local file is deleted after the upload completes,
     * whether it succeeded or failed.
     */
    private void uploadToQiniu(final Location location, final int type, final String filePath) {
        try {
            final File file = new File(filePath);
            if (!file.isFile() || !file.exists()) {
                return;
            }

            FileRecorder recorder = new FileRecorder(file.getParent());
            KeyGenerator keyGen = new KeyGenerator() {
                public String gen(String key, File file) {
                    return UrlSafeBase64.encodeToString(file.getAbsolutePath());
                }
            };

            Configuration config = new Configuration.Builder()
                    .chunkSize(1024 * 1024)        //分片上传时，每片的大小
                    .putThreshhold(5 * 1024 * 1024)    //启用分片上传阀值
                    .connectTimeout(30)            //链接超时
                    .useHttps(true)                //是否使用https上传域名
                    .responseTimeout(60)        //服务器响应超时
                    .dns(null)                    //自定义dns解析器
                    .recorder(recorder)        //记录上传文件记录
                    .recorder(recorder, keyGen)    // keyGen 表示生成唯一的KEY的规则
                    .build();

            if (TextUtils.isEmpty(mToken)) {
                return;
            }

            String key = "";
            if (type == VIDEO_POINT) {
                key = CommonUtil.getVideoName();
            } else {
                key = CommonUtil.getPhotoName();
            }
            LogUtil.eNormal(getClass().getSimpleName(), type + "");
            LogUtil.eNormal(getClass().getSimpleName(), type + "");
            LogUtil.eNormal(getClass().getSimpleName(), filePath);
            LogUtil.eNormal(getClass().getSimpleName(), key);
            UploadManager uploadManager = new UploadManager(config);
            uploadManager.put(filePath, key, mToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    if (info.isOK()) {
                        LogUtil.eSuper(JsonUtil.toJSONString(res));
                        String url = "http://cdn.example/" + res.optString("key");
                        // Without a location the entry gets zero coordinates and the upload time
                        // as its timestamp.
                        double lat = 0, lng = 0, dir = 0, speed = 0, alt = 0;
                        long time = System.currentTimeMillis();
                        if (location != null) {
                            lat = StringUtils.strToDouble(normalDf.format(location.getLatitude()));
                            lng = StringUtils.strToDouble(normalDf.format(location.getLongitude()));
                            dir = StringUtils.strToDouble(normalDf.format(location.getBearing()));
                            speed = StringUtils.strToDouble(normalDf.format(location.getSpeed()));
                            alt = StringUtils.strToDouble(normalDf.format(location.getAltitude()));
                            time = location.getTime();
                        }
                        if (type == VIDEO_POINT) {
                            ActualBlockDiagramAutoBean.Video video = new ActualBlockDiagramAutoBean.Video();
                            video.videoId = CommonUtil.genUUID();
                            video.lat = lat;
                            video.lng = lng;
                            video.dir = dir;
                            video.speed = speed;
                            video.alt = alt;
                            video.timestamp = time;
                            video.fileurl = url;
                            video.videoLength = videoDuration / 1000;
                            videoBean.add(video);

                            Gson gson = new Gson();
                            String vTxt = gson.toJson(video);
                            writeDataback(type + "&" + vTxt);
                        } else {
                            ActualBlockDiagramAutoBean.Photo photo = new ActualBlockDiagramAutoBean.Photo();
                            photo.photoId = CommonUtil.genUUID();
                            photo.lat = lat;
                            photo.lng = lng;
                            photo.dir = dir;
                            photo.speed = speed;
                            photo.alt = alt;
                            photo.timestamp = time;
                            photo.fileurl = url;
                            photoBean.add(photo);
                            Gson gson = new Gson();
                            String pTxt = gson.toJson(photo);
                            writeDataback(type + "&" + pTxt);
                        }

                        // Once the visit is over and every expected file has arrived, the deadline
                        // moves back by LAST_TIMEOUT. Example: set to now + 60000 at the final
                        // step, it drops to that moment, so checkRunnable stops within one sleep.
                        if (isOver && photoBean.size() >= picCount.get() &&
                                videoBean.size() >= videoCount.get()) {
                            overTimeout -= LAST_TIMEOUT;
                        }
                    } else {
                        Log.i("auto_auto", "upload fail " + key + " " + info.statusCode);
                        // A failed upload lowers the expected count, so the final wait does not
                        // hold out for it.
                        if (type == VIDEO_POINT) {
                            videoCount.decrementAndGet();
                        } else {
                            picCount.decrementAndGet();
                        }
                    }
                    file.delete();
                }
            }, new UploadOptions(null, null, false
                    , new UpProgressHandler() {
                public void progress(String key, double percent) {
                }
            }, null));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Runs on the pool, sleeping in one-second steps until overTimeout has passed, then assembles
     * the request. workResult reads weightResultBean, which is set whenever the final step is
     * reachable, because WEIGH_TARE_END follows a successful gross result. The backup file's
     * content is replaced by the full JSON before the upload is posted to the main thread.
     */
    private Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            while (System.currentTimeMillis() < overTimeout) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // 避免重新上传有数据残留
            bean.photos = new ArrayList<>();
            bean.videos = new ArrayList<>();
            bean.photos.addAll(photoBean);
            bean.videos.addAll(videoBean);

            LoginBean loginBean = UserLoginBiz.getInstance(GrainQueueUpActivity.this).readUserInfo();

            bean.uid = loginBean.getId();
            bean.workType = workType + "";
            bean.areaId = mac;
            bean.workStart = workStart;
            bean.workEnd = System.currentTimeMillis();
            bean.workStatus = 1;
            bean.id = workId;
            bean.workResult = weightResultBean.bizAttr;

            Gson gson = new Gson();
            final String json = gson.toJson(bean);
            Log.i("request json", "send : \n" + json);
            if (dataBackup != null) {
                dataBackup.replaceContent(json);
            }

            // Announces over the WebSocket that all evidence is being uploaded, before the
            // presenter request is made.
            RtmpStreamReplyBean bean2 = new RtmpStreamReplyBean(bidId, mid, "END", "全部取证上传");
            String txt2 = new Gson().toJson(bean2);
            sendMsg(txt2);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mPresenter.uploadAutoForensics(RequestBody.create(MediaType.parse("application/json"), json));
                }
            });
        }
    };

    /**
     * The upload dialog blocks the screen for the final send; the wait and the request run through
     * checkRunnable on the pool, both on first send and on retry.
     */
    private void sendToServer() {
        if (isOver) {
            showLoadingInDialog("正在上传数据...\n请等待上传完毕再退去！", false);
        }
        ThreadPoolUtil.getInstance().execute(checkRunnable);
    }

    /**
     * Looks up an existing weight record by MAC, plate and user; the answer arrives in
     * searchWeightSucc.
     */
    private void searchWeight() {
        LoginBean loginBean = UserLoginBiz.getInstance(this).readUserInfo();
        HashMap<String, String> params = new HashMap<>();
        params.put("mac", mac);
        params.put("plateNumber", plateNumber);
        params.put("uid", loginBean.getId());
        mPresenter.searchWeight(params);
    }

    private Receiver receiver;

    /**
     * Watches for location providers being switched, so GPS can be started once the driver turns
     * it on.
     */
    private void addReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(GPS_ACTION);// 动作，当有广播的时候，必须是该值

        receiver = new Receiver();
        mContext.registerReceiver(receiver, filter);// 注册，只有注册了，广播接收者才能使用
    }

    private void removeReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    private String GPS_ACTION = "android.location.PROVIDERS_CHANGED";

    /**
     * A provider change before the first fix registers the same listener under a second tag and
     * starts fine GPS again; after a fix it only logs the GPS state.
     */
    class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().matches(GPS_ACTION)) {
                if (!isLocationSucc) {
                    Gps gps2 = Gps.getInstance();
                    gps2.getSetting().setMovementRule(movementRule);
                    gps2.getSetting().setOnChangeListener("DCGps", onGpsChangeListener);
                    gps2.startFine(context);
                }
                LogUtil.eLong("gps:", Gps.getInstance().isGpsRunning() + "");
            }
        }
    }

    /**
     * Remote live-view requests. State 1 asks to start: it is refused while the screen is not
     * resumed or still waiting in the queue. Otherwise isPushStream is set so a later READY also
     * starts the push. A default or picture preview is acknowledged and started if not already
     * streaming; a video preview gets a busy reply. Any other state stops streaming and
     * acknowledges the stop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RtmpStreamBean bean) {
        String mid = UserLoginBiz.getInstance(this).readUserInfo().getId();
        if (bean.getState() == 1) {
            if (getLifecycle().getCurrentState() != androidx.lifecycle.Lifecycle.State.RESUMED) {
                RtmpStreamReplyBean bean2 = new RtmpStreamReplyBean(String.valueOf(bean.getId()), mid, 0, "RTMP_START_U", "预览未开启");
                String txt2 = new Gson().toJson(bean2);
                sendMsg(txt2);
                return;
            }
            if (state == GrainState.WEIGH_WAIT) {
                RtmpStreamReplyBean bean2 = new RtmpStreamReplyBean(String.valueOf(bean.getId()), mid, 0, "RTMP_START_U", "未开始称重");
                String txt2 = new Gson().toJson(bean2);
                sendMsg(txt2);
                return;
            }
            isPushStream = true;
            if (previewState == null) {
                RtmpStreamReplyBean bean2 = new RtmpStreamReplyBean(String.valueOf(bean.getId()), mid, 0, "RTMP_START_U", "摄像头打开失败");
                String txt2 = new Gson().toJson(bean2);
                sendMsg(txt2);
            }
            if (previewState == PreviewState.PREVIEW_DEFAULT || previewState == PreviewState.PREVIEW_PICTURE) {
                RtmpStreamReplyBean bean2 = new RtmpStreamReplyBean(String.valueOf(bean.getId()), mid, 0, 1, "RTMP_START_U");
                String txt2 = new Gson().toJson(bean2);
                sendMsg(txt2);
                if (streamingState != null && streamingState != StreamingState.STREAMING) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mMediaStreamingManager.startStreaming();
                        }
                    }).start();
                }
            } else if (previewState == PreviewState.PREVIEW_VIDEO) {
                RtmpStreamReplyBean bean2 = new RtmpStreamReplyBean(String.valueOf(bean.getId()), mid, 10, 1, "RTMP_START_U", "正在录像中");
                String txt2 = new Gson().toJson(bean2);
                sendMsg(txt2);
            }
        } else {
            if (streamingState != null && streamingState == StreamingState.STREAMING) {
                mMediaStreamingManager.stopStreaming();
            }

            isPushStream = false;
            RtmpStreamCloseReplyBean bean3 = new RtmpStreamCloseReplyBean(bean.getId(), mid, 1, "RTMP_END_U");
            String txt3 = new Gson().toJson(bean3);
            sendMsg(txt3);
        }
    }


    /**
     * The serialized bean is parsed back into a map and wrapped as the info of a NOTICE envelope
     * whose id is "M" plus the user id. It is then sent over the WebSocket connection opened for
     * that same id.
     */
    private void sendMsg(String message) {
        LogUtil.eSuper("sendMsg" + message);
        String uid = UserLoginBiz.getInstance(this).readUserInfo().getId();
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("id", "M" + uid);
        jsonObject.put("upMsgType", "NOTICE");
        jsonObject.put("info", (new com.alibaba.fastjson.JSONObject(new Gson().fromJson(message, Map.class))));
        LogUtil.eSuper("重新获取消息" + jsonObject.toString());
        RxWebSocketUtil.getInstance().send("wss://msg.example/msg/websocket?id=" + "M" + uid, jsonObject.toString());
    }

    /**
     * The content view comes from this layout; init() then finds the camera preview view in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_grain_queue;
    }
}
