/*
 * Runs a foreground service that records one field-patrol work session. It gathers GPS fixes (from
 * the Gps singleton, or replayed from a BLE device's broadcast cache), the compass angle from the
 * orientation sensor, and photos or videos taken by registered observers or a BLE peripheral. A
 * bound client must call initWork before startWork, because initWork builds the work record, the
 * area calculator, the handler thread, GPS and the sensor. Each fix becomes a WorkLocationRecord
 * that is pushed to observers and the notification, stored while work is started, and posted to
 * ServiceHandler, which feeds the area calculator on its own thread. Captured media upload on a
 * thread pool and are counted in mUnUploadMediaCount, and onRequestFinishWork finishes the session
 * once the map screenshot and pending uploads are done.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.utils.StringUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.android.utils.UrlSafeBase64;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.AutoForensicsAddressModel;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.UploadGps;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.db.WorkHistoryModel;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.entity.WorkMediaHistory;
import com.norvovel.android.tuba40.device.BleDeviceService;
import com.norvovel.android.tuba40.h_ble.BleCaptureImage;
import com.norvovel.android.tuba40.utils.CollectionUtils;
import com.norvovel.android.tuba40.utils.CommonUtil;
import com.norvovel.android.tuba40.utils.Gps;
import com.norvovel.android.tuba40.utils.ThreadPoolUtil;
import com.norvovel.android.tuba40.work.IWorkAreaCalculator;
import com.norvovel.android.tuba40.work.WorkAreaCalculatorManager;
import com.norvovel.android.tuba40.work.WorkLocationRecord;
import com.norvovel.android.tuba40.work.WorkRecordParam;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 巡田作业过程中GPS, 传感器, 摄像头数据采集
 */
public class PatrolFieldWorkMonitorForegroundService extends Service implements Gps.OnGpsChangeListener,
        Gps.OnGpsStatusChangeListener, SensorEventListener {
    /**
     * Log tag, also used as the name of the HandlerThread created in initHandlerThread.
     */
    private static final String TAG = "PatrolWorkMoService";

    /**
     * Shared by the NotificationChannel created on Android O and above and by the
     * NotificationCompat.Builder, so the notification posts to that channel.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "work_monitor";

    /**
     * Channel name passed to NotificationChannel alongside NOTIFICATION_CHANNEL_ID.
     */
    private static final String NOTIFICATION_CHANNEL_MAME = "work_monitor_service";

    /**
     * 每累计更新{@code LIMIT_NOTIFY_COUNT_TO_REBUILD}次通知后重建View
     */
    private static final int LIMIT_NOTIFY_COUNT_TO_REBUILD = 100;

    /**
     * Seconds between GPS uploads; enqueueUploadGpsJob multiplies by 1000L, so 5 * 60 becomes a
     * 300000 ms message delay.
     */
    private static final int PERIOD_SECOND_UPLOAD_GPS = 5 * 60;

    /**
     * Seconds of silence between the end of one status hint sound and the start of the next; 60
     * becomes a 60000 ms delay.
     */
    private static final int PERIOD_SECOND_PLAY_WORKING_HINT = 60;

    /**
     * Message "what" codes handled by ServiceHandler; this one carries the WorkLocationRecord of a
     * fix taken while work was started in msg.obj.
     */
    private static final int CODE_MESSAGE_HANDLE_WORK_LOCATION = 1;

    /**
     * Posted with a null obj for fixes taken while work was not started, so the calculator is told
     * about the pause.
     */
    private static final int CODE_MESSAGE_HANDLE_PAUSE_LOCATION = 2;

    /**
     * Asks the handler to decide whether the session can finish; re-posted with a delay while
     * media uploads are still pending.
     */
    private static final int CODE_MESSAGE_REQUEST_WORK_FINISH = 3;

    private static final int CODE_MESSAGE_CALCULATE_FINISH = 4;

    /**
     * The upload count travels in msg.arg1 and is handed to uploadGps.
     */
    private static final int CODE_MESSAGE_UPLOAD_GPS = 5;

    /**
     * Fires startPlayWorkStatusHint once the 60-second gap after the previous sound has passed.
     */
    private static final int CODE_MESSAGE_PLAY_WORKING_HINT = 6;

    /**
     * The shown code only moves this from SEARCHING to READY, on the first fix that reaches
     * onGpsChanged.
     */
    public enum WorkGpsStatus {
        /**
         * 搜索中
         */
        WORK_GPS_STATUS_SEARCHING,
        /**
         * Gps正常
         */
        WORK_GPS_STATUS_READY
    }

    /**
     * Session state. startWork moves it to STARTED, pauseWork and resumeWork toggle between PAUSED
     * and STARTED, and onRequestFinishWork and finishWork set FINISH. The text in status is what
     * the notification's hint field shows.
     */
    public enum WorkStatus {
        /**
         * 工作准备开始
         */
        WORK_STATUS_INIT("准备开始"),
        /**
         * 工作开始
         */
        WORK_STATUS_STARTED("进行中"),
        /**
         * 工作暂停
         */
        WORK_STATUS_PAUSED("已暂停"),
        /**
         * 工作结束
         */
        WORK_STATUS_FINISH("已完成");

        /**
         * Label written into the notification hint view by notifyObserverStatusChanged.
         */
        public String status;

        WorkStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Integer codes sent to the server by updateWorkOidServerStatus; in the shown code only
     * STATUS_WORKING is sent, from startWork.
     */
    private enum WorkOidStatus {
        /**
         * WORKING(正在作业)
         */
        STATUS_WORKING(1),

        /**
         * STOP（停止作业）
         */
        STATUS_STOP(0);

        /**
         * Value passed as the status argument of mForensicsAddressModel.updateStatus.
         */
        public int status;

        WorkOidStatus(int status) {
            this.status = status;
        }
    }

    /**
     * The same id goes to startForeground and to every later notify call, so each update replaces
     * the foreground notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1;

    // 作业数据Model
    private final WorkHistoryModel mWorkHistoryModel = new WorkHistoryModel();

    // 巡田模式下自动导航提交作业记录和获取workId
    private final AutoForensicsAddressModel mForensicsAddressModel = new AutoForensicsAddressModel();

    // 作业记录参数
    private WorkRecordParam mWorkRecordParam;

    // 本轮作业记录
    private WorkHistory mWorkHistoryRecord;

    // 各个Compat View观察者
    private final Map<String, WorkLocationServiceObserver> mObserverMap = new HashMap<>();

    // 作业过程管理服务
    private final MyLocationServiceBinder myLocationServiceBinder = new MyLocationServiceBinder();

    // 最新角度
    private float mCurrentAngle;

    // 上一次的角度
    private float mLastAngle;

    // 本次作业中每生成一次定位点，在这里就存储一次
    public final List<WorkLocationRecord> mWorkLocationRecordList = new ArrayList<>();

    // 本次作业过程中拍摄的所有图片
    public final List<WorkMediaHistory> mWorkPhotoHistoryList = new ArrayList<>();

    // 本次作业过程中拍摄的所有视频
    public final List<WorkMediaHistory> mWorkVideoHistoryList = new ArrayList<>();

    // 作业轨迹和图片上传服务器的数据bean
    private final ActualBlockDiagramAutoBean bean = new ActualBlockDiagramAutoBean();

    /**
     * Parses the JSON GPS cache delivered through the local broadcast receiver.
     */
    private final Gson mGson = new Gson();

    /**
     * 未上传完成的图片和视频数量
     */
    private final AtomicInteger mUnUploadMediaCount = new AtomicInteger(0);

    /**
     * 通知更新次数
     */
    private int mNotificationUpdateCount = 0;

    /**
     * 作业状态提示音播放器
     */
    private MediaPlayer mWorkStatusPlayer;

    // 服务端作业Id
    private String workId;

    /**
     * Scans at most 100 running services for one whose class name equals this class. This only
     * shows that the service process entry exists, not that a session has started.
     */
    public static boolean isRunning() {
        ActivityManager manager = (ActivityManager) MyApp.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(100)) {
            if (StringUtils.equals(PatrolFieldWorkMonitorForegroundService.class.getName(), service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return 是否正在进行作业
     */
    public static boolean isWorking() {
        // mWorkingFlag is static and is not cleared in onDestroy, so isRunning is checked first; a
        // flag left from a destroyed service then reads as not working.
        return isRunning() && mWorkingFlag;
    }

    public boolean isWorkRecordParamInitialized() {
        // Both the parameter object and its own validate() must pass; before initWork this is
        // always false.
        return mWorkRecordParam != null && mWorkRecordParam.validate();
    }

    public String getWorkId() {
        // Set from outside through setWorkId; in the shown code it is only read by the
        // work-history bean builder.
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    /**
     * Self-rescheduling upload of the newest track point; each outcome enqueues the next run 300 s
     * later, so one call from startWork keeps the loop alive until onDestroy clears the handler's
     * messages. Local (single-machine) work, or a null param, stops the loop without rescheduling.
     */
    private void uploadGps(int count) {
        // 单机作业不需要上传Gps
        if (mWorkRecordParam == null || mWorkRecordParam.isLocalWork()) {
            return;
        }

        // No fixes stored yet, so nothing is sent, but the job is still re-queued with the same
        // count so uploads begin once points exist.
        if (CollectionUtils.isEmpty(mWorkLocationRecordList)) {
            // 定位点为空不上传
            enqueueUploadGpsJob(count);
            return;
        }

        // The server receives machine, area, work type and plant type from the parameters, plus
        // latitude, longitude and sysTime of the last stored record.
        Map<String, Object> params = new HashMap<>();
        params.put("machId", mWorkRecordParam.getMachineId());

        params.put("areaId", mWorkRecordParam.getBid());
        params.put("workType", mWorkRecordParam.getWorkType());
        params.put("plotPlants", mWorkRecordParam.getPlantType());
        // 纬度
        params.put("lat", mWorkLocationRecordList.get(mWorkLocationRecordList.size() - 1)
                .getLocation().getLatitude());
        // 经度
        params.put("lng", mWorkLocationRecordList.get(mWorkLocationRecordList.size() - 1)
                .getLocation().getLongitude());
        // 最新定位轨迹时间
        params.put("updateTime", mWorkLocationRecordList.get(mWorkLocationRecordList.size() - 1).getSysTime());
        // Running sequence number. It starts at 1 from startWork and is advanced from the server's
        // reply in _onNext.
        params.put("count", count);
        // Hyphens are stripped, so an address "A-B-C" is sent as "ABC"; getAddress must not return
        // null here.
        params.put("address", mWorkRecordParam.getAddress().replace("-", ""));

        // The result only drives rescheduling: errors retry with the same count, and successes
        // carry the server's count forward.
        mForensicsAddressModel.uploadGps(params)
                .subscribe(new CommonObserver<UploadGps>() {
                    @Override
                    protected void _onError(String errorMessage) {
                        // 上传失败，入队下一轮任务
                        enqueueUploadGpsJob(count);
                    }

                    // Next count is the server's count plus one, for example a reply with count 3
                    // schedules count 4; a null reply restarts at 1.
                    @Override
                    protected void _onNext(UploadGps json) {
                        // 上传成功，入队下一轮任务
                        enqueueUploadGpsJob(json != null ? 1 + json.getCount() : 1);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Plays one hint and lets its completion schedule the next, forming a loop with a 60 s gap.
     * Any previous player is released first. In INIT or FINISH state it returns before creating a
     * player, so no completion fires and the loop ends there.
     */
    private void startPlayWorkStatusHint() {
        stopPlayWorkStatusHint();
        if (mWorkStatus != WorkStatus.WORK_STATUS_STARTED && mWorkStatus != WorkStatus.WORK_STATUS_PAUSED) {
            return;
        }

        // STARTED plays the working sound and PAUSED the pausing sound; the choice is made anew on
        // every cycle, so a pause is heard at the next hint.
        mWorkStatusPlayer = MediaPlayer.create(this, mWorkStatus == WorkStatus.WORK_STATUS_STARTED ?
                R.raw.woking_hint : R.raw.work_pausing);
        // The completion listener is what keeps the loop going; the next play is posted to the
        // service handler 60 s after this sound ends.
        mWorkStatusPlayer.setOnCompletionListener(mp -> enqueuePlayWorkingHintJob());
        mWorkStatusPlayer.start();
    }

    /**
     * Stops and releases the player and clears the field so the next start builds a fresh
     * MediaPlayer. Exceptions from stop or release are only printed.
     */
    private void stopPlayWorkStatusHint() {
        if (mWorkStatusPlayer == null) {
            return;
        }

        try {
            mWorkStatusPlayer.stop();
            mWorkStatusPlayer.release();
            mWorkStatusPlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void enqueuePlayWorkingHintJob() {
        // The first hint plays 60 s after startWork; each later hint plays 60 s after the previous
        // one ends.
        mServiceHandler.sendEmptyMessageDelayed(CODE_MESSAGE_PLAY_WORKING_HINT,
                PERIOD_SECOND_PLAY_WORKING_HINT * 1000L);
    }

    /**
     * Packs the count into arg1 and delays the message by 300000 ms, so every GPS upload,
     * including the first one from startWork, waits five minutes.
     */
    private void enqueueUploadGpsJob(int count) {
        Message message = mServiceHandler.obtainMessage(CODE_MESSAGE_UPLOAD_GPS);
        message.arg1 = count;
        mServiceHandler.sendMessageDelayed(message, PERIOD_SECOND_UPLOAD_GPS * 1000L);
    }

    private final class UploadGpsRunnable implements Runnable {

        private int mCount;

        private UploadGpsRunnable() {

        }

        public UploadGpsRunnable(int count) {
            mCount = count;
        }

        @Override
        public void run() {
        }
    }

    /**
     * 获取已经拍摄的图片数据
     */
    public List<WorkMediaHistory> getWorkPhotoHistoryList() {
        // Returns the live list itself, which upload callbacks may shrink when an upload fails.
        return mWorkPhotoHistoryList;
    }

    /**
     * 获取已经拍摄的视频数据
     */
    public List<WorkMediaHistory> getWorkVideoHistoryList() {
        // Live list as well; failed video uploads are removed from it by the upload callback.
        return mWorkVideoHistoryList;
    }

    // 本轮作业状态
    private WorkStatus mWorkStatus = WorkStatus.WORK_STATUS_INIT;

    // 是否正在进行作业
    private static boolean mWorkingFlag = false;

    // 作业完成后地图截图的上传地址
    public String mediaOssUrl;

    /**
     * Handles two local broadcasts. A peripheral image is turned into a PIC media entry tagged
     * with the newest stored track point and a video length of 0. A GPS cache is parsed from JSON
     * and each point is replayed through onGpsChanged in list order, using the point's own
     * location time.
     */
    private final BroadcastReceiver mBleDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (StringUtils.equals(action, BleCaptureImage.ACTION_IMAGE_CAPTURED)) {
                // Path of the image file written by the peripheral; it becomes the media's local
                // path and the file that uploadMediaToQiNiu sends.
                String photoPath = intent.getStringExtra(BleCaptureImage.Companion.getKEY_IMAGE_PATH());
                // A captured peripheral image is tagged with the newest track point, so it needs
                // at least one.
                if (mWorkLocationRecordList.isEmpty()) {
                    return;
                }
                onMediaCaptured(WorkMediaHistory.MediaType.PIC, photoPath, mWorkLocationRecordList.get(mWorkLocationRecordList.size() - 1), 0);
            } else if (StringUtils.equals(action, "com.norvovel.android.tuba40.action_handle_gps")) {
                // JSON text of a BleDeviceService.DeviceGpsCache. Bad JSON, or a null cache or GPS
                // section, throws inside the try block and is only printed.
                String gpsCacheStr = intent.getStringExtra("key_ble_gps_cache");
                try {
                    BleDeviceService.DeviceGpsCache gpsCache = mGson.fromJson(gpsCacheStr, BleDeviceService.DeviceGpsCache.class);
                    List<BleDeviceService.DeviceGpsCache.Content.LatLng> data = gpsCache.getGPS().getIe();
                    if (CollectionUtils.isEmpty(data)) {
                        return;
                    }
                    // Points are fed one at a time, so each becomes its own WorkLocationRecord and
                    // handler message, exactly like a phone fix.
                    for (int i = 0; i < data.size(); i++) {
                        Location location = data.get(i).toLocation();
                        onGpsChanged(location.getTime(), location);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Set only when BleDeviceService was running at onCreate and the bind connected; otherwise it
     * stays null and the BLE branches in initGps and the capture timer are bypassed by their null
     * checks.
     */
    private BleDeviceService.BleDeviceServiceBinder mBleDeviceServiceBinder;

    /**
     * Keeps the binder returned by BleDeviceService; disconnection does not clear it.
     */
    private final ServiceConnection mBleServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mBleDeviceServiceBinder = (BleDeviceService.BleDeviceServiceBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Goes foreground at once, binds to BleDeviceService only if that service is already running,
     * and registers the local receiver. onDestroy reverses the binding and the registration.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        setForeground();
        Log.d(TAG, "lifeCycle-onCreate");

        if (BleDeviceService.isRunning()) {
            bindService(new Intent(this, BleDeviceService.class), mBleServiceConnection, Context.BIND_AUTO_CREATE);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BleCaptureImage.ACTION_IMAGE_CAPTURED);
        intentFilter.addAction("com.norvovel.android.tuba40.action_handle_gps");
        LocalBroadcastManager.getInstance(this).registerReceiver(mBleDeviceReceiver, intentFilter);
    }

    /**
     * Clients use the binder's getService to reach this instance and must then call initWork
     * before any work method.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "lifeCycle-onBind");
        return myLocationServiceBinder;
    }

    /**
     * 通知观察者定位点改变
     */
    protected void notifyObserverLocationChanged(WorkLocationRecord record) {
        for (WorkLocationServiceObserver observer : mObserverMap.values()) {
            observer.onLocationChange(record);
        }
        // 更新通知栏
        updateWorkNotification(record.getFormattedSpeedStr(), mWorkAreaCalculator.getFormattedAreaStr(), null);
    }

    /**
     * 通知观察者定位服务状态改变
     */
    protected void notifyObserverStatusChanged() {
        // Passes null speed and area so only the hint text, the current WorkStatus label, can
        // change in the notification.
        for (WorkLocationServiceObserver observer : mObserverMap.values()) {
            observer.onStatusChange(mGpsStatus, mWorkStatus);
        }
        updateWorkNotification(null, null, mWorkStatus.status);
    }

    /**
     * Sent on each 3-second re-check while finishing waits for media uploads.
     */
    private void notifyObserversUploadingMedia() {
        for (WorkLocationServiceObserver observer : mObserverMap.values()) {
            observer.onUploadingMedia();
        }
    }

    /**
     * Forwards the server's error text to every observer unchanged.
     */
    private void notifyObserversUploadWorkHistoryFail(String failReason) {
        for (WorkLocationServiceObserver observer : mObserverMap.values()) {
            observer.onUploadWorkHistoryFail(failReason);
        }
    }

    /**
     * Tells observers that the work-history upload has begun.
     */
    private void notifyObserversUploadingWorkHistoryToServer() {
        for (WorkLocationServiceObserver observer : mObserverMap.values()) {
            observer.onUploadingWorkToServer();
        }
    }

    /**
     * 通知栏显示状态
     */
    private String mLastNotificationWorkStatusStr;

    /**
     * 通知栏显示面积
     */
    private String mLastNotificationAreaStr;

    /**
     * 通知栏显示速度
     */
    private String mLastNotificationSpeedStr;

    /**
     * Null or empty arguments mean "unchanged", and so does a value equal to the last one shown.
     * Each real change bumps mNotificationUpdateCount. A fix that changes both speed and area adds
     * 2, so about 50 such fixes reach the limit of 100 and trigger a rebuild.
     */
    private void updateWorkNotification(String speedStr, String areaStr, String workStatusStr) {
        boolean speedChanged = false;
        boolean areaChanged = false;
        boolean workStatusChanged = false;

        if (StringUtils.isNotEmpty(speedStr) && !StringUtils.equals(speedStr, mLastNotificationSpeedStr)) {
            speedChanged = true;
            mNotificationUpdateCount++;
            mLastNotificationSpeedStr = speedStr;
        }

        if (StringUtils.isNotEmpty(areaStr) && !StringUtils.equals(areaStr, mLastNotificationAreaStr)) {
            areaChanged = true;
            mNotificationUpdateCount++;
            mLastNotificationAreaStr = areaStr;
        }

        if (StringUtils.isNotEmpty(workStatusStr) && !StringUtils.equals(workStatusStr, mLastNotificationWorkStatusStr)) {
            workStatusChanged = true;
            mNotificationUpdateCount++;
            mLastNotificationWorkStatusStr = workStatusStr;
        }

        // A RemoteViews keeps every setTextViewText as a queued action, so a reused instance keeps
        // growing. Replacing it with a fresh one holding just the three current texts keeps the
        // posted notification small.
        if (mNotificationUpdateCount >= LIMIT_NOTIFY_COUNT_TO_REBUILD) {
            // 更新次数过多，重建View，否则刷新
            Log.d(TAG, "Reset RemoteViews");
            // Clearing the field forces getRemoteView to create a new RemoteViews instead of
            // returning the old one.
            mRemoteViews = null;
            mRemoteViews = getRemoteView();
            mRemoteViews.setTextViewText(R.id.tv_service_speed, mLastNotificationSpeedStr);
            mRemoteViews.setTextViewText(R.id.tv_service_area, mLastNotificationAreaStr);
            mRemoteViews.setTextViewText(R.id.tv_service_hint, mLastNotificationWorkStatusStr);
            mNotificationBuilder.setCustomContentView(mRemoteViews);
            // The counter restarts so the next rebuild happens after another 100 changes.
            mNotificationUpdateCount = 0;
        } else {
            if (speedChanged) {
                mRemoteViews.setTextViewText(R.id.tv_service_speed, mLastNotificationSpeedStr);
            }
            if (areaChanged) {
                mRemoteViews.setTextViewText(R.id.tv_service_area, mLastNotificationAreaStr);
            }
            if (workStatusChanged) {
                mRemoteViews.setTextViewText(R.id.tv_service_hint, mLastNotificationWorkStatusStr);
            }
        }
        // Posted even when nothing changed; the builder's setOnlyAlertOnce keeps these repeats
        // silent.
        mNotificationManager.notify(NOTIFICATION_ID, mNotificationBuilder.build());
    }

    /**
     * Does nothing until a working fix is stored, because every capture is tagged with the newest
     * stored record. Each observer then takes the photo or video itself.
     */
    private void notifyObserverTakeMedia(WorkMediaHistory.MediaType mediaType) {
        if (mWorkLocationRecordList.isEmpty()) {
            return;
        }

        WorkLocationRecord record = mWorkLocationRecordList.get(mWorkLocationRecordList.size() - 1);
        for (WorkLocationServiceObserver observer : mObserverMap.values()) {
            // 通知各个观察者分别拍摄图片和视频，我们只需要统一对图片和视频做同样的处理即可
            observer.captureWorkMedia(mediaType, record);
        }
    }

    /**
     * Called only after the angle has moved by more than 2 degrees since the last report; see
     * onSensorChanged.
     */
    private void notifyObserverAngleChanged(float lastAngle, float currentAngle) {
        for (WorkLocationServiceObserver observer : mObserverMap.values()) {
            observer.onAngleChanged(lastAngle, currentAngle);
        }
    }

    /**
     * 作业生命周期观察者
     */
    public interface WorkLocationServiceObserver {

        /**
         * 当作业生命周期发生改变时调用
         *
         * @param gpsStatus  Gps状态
         * @param workStatus 本地作业状态
         */
        void onStatusChange(WorkGpsStatus gpsStatus, WorkStatus workStatus);

        /**
         * Called for every fix, whether work is started or paused, on the thread that delivered
         * the fix.
         */
        void onLocationChange(WorkLocationRecord workLocationRecord);

        /**
         * Receives the last reported angle and the new one, so the gap is always greater than 2
         * degrees.
         */
        void onAngleChanged(float lastAngle, float currentAngle);

        /**
         * 当需要拍照或录像时通知拍摄
         *
         * @param workLocationRecord 当前位置实体
         */
        void captureWorkMedia(WorkMediaHistory.MediaType mediaType, WorkLocationRecord workLocationRecord);

        /**
         * Repeats every 3 seconds while the finish check waits for pending media uploads.
         */
        void onUploadingMedia();

        /**
         * Receives the error message from the server call.
         */
        void onUploadWorkHistoryFail(String t);

        /**
         * Signals that the work-history request is being sent.
         */
        void onUploadingWorkToServer();
    }

    /*--------------------------------Handler Thread start------------------------------------*/

    private HandlerThread mServiceThread;

    /**
     * Processes track points, finish checks, GPS uploads and hint playback serially on
     * mServiceThread.
     */
    private ServiceHandler mServiceHandler;

    /**
     * Called from initWork before initGps, because onWorkLocationChange posts to mServiceHandler
     * and would fail if a fix arrived first.
     */
    private void initHandlerThread() {
        mServiceThread = new HandlerThread(TAG);
        mServiceThread.start();
        mServiceHandler = new ServiceHandler(mServiceThread.getLooper());
    }


    /**
     * 处理Gps数据和作业流程消息
     */
    private final class ServiceHandler extends Handler {

        /**
         * Cap on finish re-checks, compared with mCheckTime in checkWaitToFinishWork.
         */
        private final int LIMIT_CHECK_TIME = 10;

        /**
         * Delay in milliseconds between finish re-checks while media is still uploading.
         */
        private final long PERIOD_TO_CHECK = 3000;

        /**
         * Count of finish checks, compared against LIMIT_CHECK_TIME.
         */
        private int mCheckTime = 0;

        public ServiceHandler(Looper looper) {
            super(looper);
        }

        /**
         * @param msg 待处理的Msg
         */
        @Override
        public void handleMessage(Message msg) {
            // Dispatches on the message codes; unknown codes are ignored.
            switch (msg.what) {
                case CODE_MESSAGE_HANDLE_WORK_LOCATION:
                    // 当作业定位点发现改变时，需要更新作业参数
                    if (msg.obj instanceof WorkLocationRecord) {
                        // The record was already added to mWorkLocationRecordList on the posting
                        // thread; here it only feeds the area calculation.
                        WorkLocationRecord workLocationRecord = (WorkLocationRecord) msg.obj;
                        handleWorkLocationRecord(workLocationRecord);
                    }
                    break;

                case CODE_MESSAGE_HANDLE_PAUSE_LOCATION:
                    // 非作业状态的定位点，通知面积计算暂停
                    mWorkAreaCalculator.onWorkPause();
                    break;

                // Posted once the screenshot step ends and re-posted by checkWaitToFinishWork
                // while uploads are pending.
                case CODE_MESSAGE_REQUEST_WORK_FINISH:
                    checkWaitToFinishWork();
                    break;

                // arg1 carries the running count set by enqueueUploadGpsJob.
                case CODE_MESSAGE_UPLOAD_GPS:
                    uploadGps(msg.arg1);
                    break;

                // Runs on the handler thread, so the MediaPlayer is created there.
                case CODE_MESSAGE_PLAY_WORKING_HINT:
                    startPlayWorkStatusHint();
                    break;
                default:
                    break;
            }
        }

        /**
         * Finishes at once for local work, when no photo or video upload is pending, or when
         * mCheckTime has reached the cap. Otherwise observers hear that media is uploading and the
         * check is re-posted in 3000 ms. For example, with two photos still uploading the counter
         * reads 2, so the finish is retried 3 s later.
         */
        private void checkWaitToFinishWork() {
            if (mWorkRecordParam.isLocalWork() || !hasUnUploadedMedia() || mCheckTime >= LIMIT_CHECK_TIME) {
                finishWork();
            } else {
                // 通知观察者正在上传媒体
                notifyObserversUploadingMedia();
                // 延迟检查
                notifyHandlerToCheckFinishWorkDelay(PERIOD_TO_CHECK);
            }
        }

        /**
         * Stores the calculator's final area on the record and announces FINISH.
         * onRequestFinishWork already set the status without notifying, so this is where observers
         * learn of it.
         */
        private void finishWork() {
            // 保存作业面积
            mWorkHistoryRecord.area = mWorkAreaCalculator.getFinalArea();

            // 更新作业状态
            mWorkStatus = WorkStatus.WORK_STATUS_FINISH;
            // 通知观察者已完成
            notifyObserverStatusChanged();
        }

        private void uploadWorkHistoryToServer() {
            notifyObserversUploadingWorkHistoryToServer();
            // 地图截图
            bean.gpsurl = mMapScreenShotMediaHistory != null ? mMapScreenShotMediaHistory.mediaOssUrl : null;
            // 实际轨迹
            List<String> gps = new ArrayList<>();
            for (WorkLocationRecord record : mWorkLocationRecordList) {
                gps.add(record.toUploadStr());
            }
            bean.gps = gps;

            // 设置图片
            List<ActualBlockDiagramAutoBean.Photo> photos = new ArrayList<>();

            // 设置视频
            List<ActualBlockDiagramAutoBean.Video> videos = new ArrayList<>();

            //设置图片
            for (WorkMediaHistory history : mWorkPhotoHistoryList) {
                if (StringUtils.isEmpty(history.mediaOssUrl)) {
                    continue;
                }
                ActualBlockDiagramAutoBean.Photo photo = new ActualBlockDiagramAutoBean.Photo();
                photo.photoId = history.mediaUUID;
                photo.lat = history.lat_gps;
                photo.lng = history.lon_gps;
                photo.dir = history.bearing;
                photo.speed = history.speed;
                photo.alt = history.altitude;
                photo.timestamp = history.timestamp;
                photo.fileurl = history.mediaOssUrl;
                photo.angle = history.angle;
                photos.add(photo);
            }

            //设置视频
            for (WorkMediaHistory history : mWorkVideoHistoryList) {
                if (StringUtils.isEmpty(history.mediaOssUrl)) {
                    continue;
                }
                ActualBlockDiagramAutoBean.Video video = new ActualBlockDiagramAutoBean.Video();
                video.videoId = history.mediaUUID;
                video.lat = history.lat_gps;
                video.lng = history.lon_gps;
                video.dir = history.bearing;
                video.speed = history.speed;
                video.alt = history.altitude;
                video.timestamp = history.timestamp;
                video.fileurl = history.mediaOssUrl;
                video.videoLength = history.videoLength;
                videos.add(video);
            }

            bean.photos = photos;
            bean.videos = videos;
            bean.uid = mWorkHistoryRecord.userId;
            bean.workType = String.valueOf(mWorkHistoryRecord.workType);
            bean.plotPlants = mWorkHistoryRecord.plantType;
            bean.areaId = mWorkRecordParam.getBid();
            if (mWorkLocationRecordList != null && mWorkLocationRecordList.size()>0) {
                bean.workStart = mWorkLocationRecordList.get(0).getSysTime();
                bean.workEnd = mWorkLocationRecordList.get(mWorkLocationRecordList.size() - 1).getSysTime();
            }

            bean.workStatus = 1;
            bean.workArea = mWorkAreaCalculator.getFinalArea();
            bean.calcType = String.valueOf(mWorkHistoryRecord.calcType);
            bean.width = mWorkRecordParam.getWorkWidth();
            bean.machId = mWorkRecordParam.getMachineId();
            bean.serial = Build.SERIAL;
            bean.workId = workId;
            Log.d("MYTAG", "上传作业记录到服务器workId" + workId);

            mForensicsAddressModel.uploadAutoForensics(RequestBody.create(MediaType.parse("application/json"),new Gson().toJson(bean)))
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        protected void _onError(String errorMsg) {
                            if ("同时作业数超出最大限制，请增加开通同时作业取证数".equals(errorMsg)) {
                                mWorkHistoryRecord.exceedMaxValue = 1;
                            }

                            notifyObserversUploadWorkHistoryFail(errorMsg);
                        }

                        @Override
                        protected void _onNext(String t) {
                            mWorkHistoryRecord.workId = t;
                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }
                    });
        }

        /**
         * The calculator is only fed from this thread, so its updates stay serial. workStartTime
         * is set to the first stored record's system time, which useGpsTime later rewrites with
         * that record's GPS time.
         */
        private void handleWorkLocationRecord(WorkLocationRecord workLocationRecord) {
            mWorkAreaCalculator.handleGpsLocation(workLocationRecord.getLocation());
            if (mWorkLocationRecordList != null && mWorkLocationRecordList.size() > 0) {
                mWorkHistoryRecord.workStartTime = mWorkLocationRecordList.get(0).getSysTime();
            }
        }
    }

    /*--------------------------------Handler Thread end------------------------------------*/

    /*--------------------------------Foreground Service start------------------------------------*/

    private RemoteViews mRemoteViews;

    /**
     * Fetched in setForeground and used by every notification refresh.
     */
    private NotificationManager mNotificationManager;

    /**
     * Kept so later updates rebuild the same notification with changed RemoteViews.
     */
    private NotificationCompat.Builder mNotificationBuilder;

    /**
     * Builds the channel on Android O and above, then the ongoing notification, and calls
     * startForeground from onCreate. The channel is high importance, but the builder is silent
     * with no sound or vibration and alerts only once, so frequent speed updates do not buzz.
     * Tapping it opens PatrolFieldWorkMonitorActivity; FLAG_IMMUTABLE is required for
     * PendingIntents on Android 12 and above.
     */
    private void setForeground() {
        PendingIntent pi = PendingIntent.getActivity(this, 0,
                new Intent(this, PatrolFieldWorkMonitorActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_MAME,
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (service != null) {
                service.createNotificationChannel(notificationChannel);
            }
        }

        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setCustomContentView(getRemoteView())
                .setSmallIcon(R.mipmap.logo_new_2019)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo_new_2019))
                .setContentIntent(pi)
                .setOnlyAlertOnce(true)
                .setSound(null)
                .setVibrate(new long[]{})
                .setSilent(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        Notification notification = mNotificationBuilder.build();
        startForeground(NOTIFICATION_ID, notification);
    }

    /**
     * Lazily creates the RemoteViews from the default layout; updateWorkNotification nulls the
     * field first when it wants a fresh instance.
     */
    private RemoteViews getRemoteView() {
        if (mRemoteViews == null) {
            Log.d(TAG, "Init RemoteViews");
            mRemoteViews = new RemoteViews(getPackageName(),
                    R.layout.layout_work_monitor_notification_default);
        }
        return mRemoteViews;
    }

    /*--------------------------------Foreground Service end------------------------------------*/

    /*--------------------------------Work Calculate start------------------------------------*/

    private IWorkAreaCalculator mWorkAreaCalculator;

    /**
     * Must run before startWork: it copies the parameters into a new WorkHistory, picks the area
     * calculator by calculation mode and work width, and then starts the handler thread, GPS and
     * sensor in that order. calcType is 0 for circle calculation and 1 otherwise. The machine
     * category becomes "" when missing or empty.
     */
    public void initWork(WorkRecordParam workRecordParam) {
        mWorkRecordParam = workRecordParam;
        mWorkAreaCalculator = WorkAreaCalculatorManager.get(workRecordParam.isCircleCalculate(), workRecordParam.getWorkWidth());
        mWorkHistoryRecord = new WorkHistory();
        mWorkHistoryRecord.userId = workRecordParam.getUserId();
        mWorkHistoryRecord.plantType = workRecordParam.getPlantType();
        mWorkHistoryRecord.workType = workRecordParam.getWorkType();
        mWorkHistoryRecord.status = WorkHistory.Status.DEFAULT.getStatus();

        mWorkHistoryRecord.machineCategory = (workRecordParam.getMachineCategory() == null
                || TextUtils.isEmpty(workRecordParam.getMachineCategory().getCategoryCode())) ? "" :
                workRecordParam.getMachineCategory().getCategoryCode();
        mWorkHistoryRecord.machineWidth = workRecordParam.getWorkWidth();
        mWorkHistoryRecord.calcType = workRecordParam.isCircleCalculate() ? 0 : 1;
        mWorkHistoryRecord.is_delayed_calculation_upload = workRecordParam.is_delayed_calculation_upload;

        // Server-side ids (bId, oId, machineId) are copied only for networked work; local work
        // leaves them unset.
        if (!workRecordParam.isLocalWork()) {
            mWorkHistoryRecord.bId = workRecordParam.getBid();
            mWorkHistoryRecord.oId = workRecordParam.getOid();
            mWorkHistoryRecord.machineId = workRecordParam.getMachineId();
        }
        // Must come before initGps so the handler exists when the first fix arrives.
        initHandlerThread();

        // 要先确认后台传参参数再来开启定位服务
        initGps();

        // Registers the orientation listener that supplies the angle attached to every new record.
        initSensor();
    }

    /**
     * Null until initWork has run.
     */
    public WorkRecordParam getWorkRecordParam() {
        return mWorkRecordParam;
    }

    /**
     * The record the session keeps updating with area, times and status.
     */
    public WorkHistory getWorkHistoryRecord() {
        return mWorkHistoryRecord;
    }

    /*--------------------------------Work Calculate end------------------------------------*/

    private WorkMediaHistory mMapScreenShotMediaHistory;

    /**
     * Builds a media entry from the given track record, with the current wall-clock time as its
     * timestamp, which the interval checks later measure from. PIC goes to the photo list and any
     * other type to the video list. The upload runs on the thread pool. mWorkHistoryRecord must
     * exist, so initWork must have run.
     */
    public void onMediaCaptured(WorkMediaHistory.MediaType mediaType, String bitmapPath,
                                WorkLocationRecord location, int videoLength) {
        WorkMediaHistory workMediaHistory = new WorkMediaHistory.Builder()
                .setWorkHistoryId(mWorkHistoryRecord.getId())
                .setMediaPath(bitmapPath)
                .setMediaType(mediaType)
                .setTimeStamp(System.currentTimeMillis())
                .setGpsLatitude(location.getLatGps())
                .setGpsLongitude(location.getLonGps())
                .setGCJLatitude(location.getLatGcj())
                .setGCJLongitude(location.getLonGcj())
                .setAltitude(location.getAltitude())
                .setSpeed(location.getSpeed())
                .setBearing(location.getBearing())
                .setAngle(location.getAngle())
                .setVideoLength(videoLength)
                .build();
        if (mediaType == WorkMediaHistory.MediaType.PIC) {
            mWorkPhotoHistoryList.add(workMediaHistory);
        } else {
            mWorkVideoHistoryList.add(workMediaHistory);
        }

        // Uploading off the caller's thread keeps capture callbacks from blocking on file and
        // network work.
        ThreadPoolUtil.getInstance().execute(() -> uploadMediaToQiNiu(workMediaHistory));
    }

    private void uploadMediaToQiNiu(final WorkMediaHistory workMediaHistory) {
        Log.d("MYTAG", "uploadMediaToQiNiu");
        // The pending-upload counter is raised before any checks; the completion callback lowers it
        // again, or the finally block when no upload was started, so the counter stays balanced.
        onBeginUploadMedia(workMediaHistory);
        boolean uploadStarted = false;
        try {
            File imageFile = new File(workMediaHistory.mediaLocalPath);
            // A missing file, a directory or an empty upload token skips the upload; the finally
            // block still lowers the pending count.
            if (!imageFile.exists() || imageFile.isDirectory() || StringUtils.isEmpty(mWorkRecordParam.getUploadToken())) {
                return;
            }

            // Progress records live next to the media file. requireNonNull throws for a path with
            // no parent, which the catch and finally handle.
            FileRecorder fileRecorder = new FileRecorder(Objects.requireNonNull(imageFile.getParent()));
            // Keys the resume record by the URL-safe Base64 of the file path, so retrying the same
            // file resumes its earlier chunks.
            KeyGenerator keyGen = (key, file) -> UrlSafeBase64.encodeToString(file.getAbsolutePath());
            // 分块上传时每块的大小，单位byte
            int blockSize = 1048576; // 1024*1024
            // 文件超过5M时采用分块上传
            int putThreshhold = 5 * 1024 * 1024;
            // Files over 5 MiB upload in 1 MiB chunks; a 12 MiB video, for example, goes up as 12
            // resumable chunks, while a 3 MiB photo is sent in one request.
            Configuration config = new Configuration.Builder()
                    .chunkSize(blockSize)         // 分块上传时，每块的大小
                    .putThreshhold(putThreshhold) // 启用分块上传阀值
                    .connectTimeout(30)           // 链接超时
                    .useHttps(true)               // 是否使用https上传域名
                    .responseTimeout(60)          // 服务器响应超时
                    .dns(null)                    // 不指定dns
                    .recorder(fileRecorder, keyGen)  // 断点记录
                    .build();
            UploadManager uploadManager = new UploadManager(config);

            //唯一Id
            String uniqueId = workMediaHistory.mediaType == WorkMediaHistory.MediaType.PIC.getType() ?
                    CommonUtil.getPhotoName() : CommonUtil.getVideoName();
            uploadManager.put(imageFile.getAbsoluteFile(), uniqueId, mWorkRecordParam.getUploadToken(),
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            Log.d("MYTAG", "upload complete: " + res);
                            if (info.isOK()) {
                                // The public URL is a fixed prefix joined with the key from the
                                // response; only entries with a URL are usable on the server.
                                workMediaHistory.mediaOssUrl = "http://media-cdn.example/" + res.optString("key");
                                Log.d(TAG, "上传完成 : " + workMediaHistory.mediaOssUrl);
                            } else {
                                // 上传失败，处理后续逻辑
                                if (workMediaHistory.mediaType == WorkMediaHistory.MediaType.PIC.getType()) {
                                    // A failed upload drops the entry, so later interval checks
                                    // measure from the previous surviving photo or video.
                                    mWorkPhotoHistoryList.remove(workMediaHistory);
                                } else {
                                    mWorkVideoHistoryList.remove(workMediaHistory);
                                }
                            }
                            // Runs for both outcomes, balancing the increment from
                            // onBeginUploadMedia.
                            onFinishUploadMedia(workMediaHistory);
                        }
                    }, new UploadOptions(null, null, false,
                            null, null));
            // Reached only when put returned without throwing; the rest of the upload continues
            // asynchronously and ends in the completion handler.
            uploadStarted = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Once an upload has started, the completion callback lowers the count instead.
            if (!uploadStarted) {
                onFinishUploadMedia(workMediaHistory);
            }
        }
    }

    /**
     * Only PIC and VIDEO entries are counted; the map screenshot uses its own upload path and
     * never touches the counter.
     */
    private void onBeginUploadMedia(WorkMediaHistory workMediaHistory) {
        if (workMediaHistory.mediaType == WorkMediaHistory.MediaType.PIC.getType() ||
                workMediaHistory.mediaType == WorkMediaHistory.MediaType.VIDEO.getType()) {
            mUnUploadMediaCount.incrementAndGet();
        }
    }

    /**
     * Uses the same type test as onBeginUploadMedia, so each counted start has exactly one
     * matching decrement.
     */
    private void onFinishUploadMedia(WorkMediaHistory workMediaHistory) {
        if (workMediaHistory.mediaType == WorkMediaHistory.MediaType.PIC.getType() ||
                workMediaHistory.mediaType == WorkMediaHistory.MediaType.VIDEO.getType()) {
            mUnUploadMediaCount.decrementAndGet();
        }
    }

    /**
     * Read by the finish check on the handler thread, while upload callbacks update the
     * AtomicInteger from other threads.
     */
    private boolean hasUnUploadedMedia() {
        return mUnUploadMediaCount.get() > 0;
    }

    /**
     * Called on every capture timer tick; skipped for local work, and the server reply is ignored.
     */
    private void updateMachineWorkingStatusIfNeed() {
        if (mWorkRecordParam.isLocalWork()) {
            // 单机作业
            return;
        }
        mForensicsAddressModel.updateMachineWorking(String.valueOf(mWorkRecordParam.getMachineId()), mWorkHistoryRecord.userId, mWorkHistoryRecord.workId)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onError(String errorMsg) {

                    }

                    @Override
                    protected void _onNext(String t) {

                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Called once from onRequestFinishWork; skipped for local work, and the reply is ignored.
     */
    private void clearMachineWorkingStatusIfNeed() {
        if (mWorkRecordParam.isLocalWork()) {
            // 单机作业
            return;
        }
        mForensicsAddressModel.clearMachineWorking(mWorkRecordParam.getMachineId() + "", mWorkRecordParam.getUserId())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onError(String errorMsg) {

                    }

                    @Override
                    protected void _onNext(String t) {

                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Only refreshes fields on the in-memory mWorkHistoryRecord (area, then start and end times);
     * no database call is made here.
     */
    private void updateWorkingAreaToDb() {
        mWorkHistoryRecord.area = mWorkAreaCalculator.getFinalArea();
        useGpsTime();
    }

    /**
     * Takes the GPS time of the first and last stored records; with no records both times are left
     * unchanged.
     */
    private void useGpsTime() {
        if (mWorkLocationRecordList != null && mWorkLocationRecordList.size() > 0) {
            mWorkHistoryRecord.workStartTime = mWorkLocationRecordList.get(0).getLocation().getTime();
            mWorkHistoryRecord.workEndTime = mWorkLocationRecordList.get(mWorkLocationRecordList.size() - 1).getLocation().getTime();
        }
    }

    /**
     * Wall-clock time of the last photo requested from the peripheral; 0 lets the first request
     * through.
     */
    private long mLastBlePhotoTime = 0;

    /**
     * Asks the peripheral for at most one photo per 2 minutes; Math.abs also lets a request
     * through if the clock moved backwards. For example, with a photo at t=0, a tick at 90 s is
     * skipped and a tick at 125 s triggers. Callers reach this only with a non-null binder.
     */
    private void requestBleDeviceTakePhoto() {
        long now = System.currentTimeMillis();
        if (Math.abs(now - mLastBlePhotoTime) > 2 * 60 * 1000) {
            // 照片间隔2分钟以上
            mLastBlePhotoTime = now;
            mBleDeviceServiceBinder.getService().testTakePhoto();
        }
    }

    /*--------------------------------Timer Thread start------------------------------------*/

    private Timer mCaptureTimer;

    private TimerTask mCaptureTimerTask;

    /**
     * A cancelled Timer cannot be reused, so any old timer and task are cancelled and new ones
     * created. Ticks start after 2 s and then repeat every video duration plus 5000 ms; a 10000 ms
     * video gives a tick every 15 s. With a null param the timer is created but nothing is
     * scheduled.
     */
    private void startCaptureTimer() {
        if (mCaptureTimer != null) {
            mCaptureTimer.cancel();
        }
        if (mCaptureTimerTask != null) {
            mCaptureTimerTask.cancel();
        }
        mCaptureTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Each tick refreshes the server machine status and the record's area and times
                // before deciding on a capture.
                updateMachineWorkingStatusIfNeed();

                updateWorkingAreaToDb();

                // A due photo takes priority; a video is considered only on ticks where no photo
                // is due.
                if (needTakeIntervalPhoto()) {
                    // 拍照模式：0 手机拍摄，1 外设拍摄，其他为两者都拍
                    if (mBleDeviceServiceBinder == null || mBleDeviceServiceBinder.getService().getPhotoMode() == 0) {
                        notifyObserverTakeMedia(WorkMediaHistory.MediaType.PIC);
                    } else if (mBleDeviceServiceBinder.getService().getPhotoMode() == 1) {
                        requestBleDeviceTakePhoto();
                    } else {
                        // 都拍
                        // 外设拍摄需要间隔2分钟
                        notifyObserverTakeMedia(WorkMediaHistory.MediaType.PIC);
                        requestBleDeviceTakePhoto();
                    }
                } else if (needTakeIntervalVideo()) {
                    // Video is only ever taken by observers on the phone, never by the peripheral.
                    notifyObserverTakeMedia(WorkMediaHistory.MediaType.VIDEO);
                }
            }
        };
        mCaptureTimer = new Timer();
        if (mWorkRecordParam != null) {
            // 等待2秒后，说不定可以获取到首次Gps消息
            mCaptureTimer.scheduleAtFixedRate(mCaptureTimerTask, 2000L, mWorkRecordParam.getVideoDuration() + 5000L);
        }
    }

    /**
     * Cancels both; startCaptureTimer must build new ones to resume.
     */
    private void stopCaptureTimer() {
        if (mCaptureTimer != null) {
            mCaptureTimer.cancel();
        }
        if (mCaptureTimerTask != null) {
            mCaptureTimerTask.cancel();
        }
    }

    /**
     * No video without a stored track point, and none when the peripheral-only photo mode (1) is
     * active. The first video is due once videoInterval has passed since workStartTime, and later
     * ones once it has passed since the last video's timestamp. With an interval of 300000 ms and
     * a last video at 10:00:00, the first tick at or after 10:05:00 records one.
     */
    private boolean needTakeIntervalVideo() {
        if (mWorkLocationRecordList.isEmpty()) {
            return false;
        }

        if (mBleDeviceServiceBinder != null && mBleDeviceServiceBinder.getService().getPhotoMode() == 1) {
            return false;
        }

        if (mWorkVideoHistoryList.isEmpty()) {
            long now = System.currentTimeMillis();
            return now - mWorkHistoryRecord.workStartTime >= mWorkRecordParam.getVideoInterval();
        } else {
            WorkMediaHistory lastVideo = mWorkVideoHistoryList.get(mWorkVideoHistoryList.size() - 1);
            long now = System.currentTimeMillis();
            return now - lastVideo.timestamp >= mWorkRecordParam.getVideoInterval();
        }
    }

    /**
     * The first photo is due as soon as a working fix is stored; after that, photoInterval must
     * pass since the last surviving photo's timestamp.
     */
    private boolean needTakeIntervalPhoto() {
        if (mWorkLocationRecordList.isEmpty()) {
            return false;
        }

        if (mWorkPhotoHistoryList.isEmpty()) {
            return true;
        } else {
            WorkMediaHistory lastPhoto = mWorkPhotoHistoryList.get(mWorkPhotoHistoryList.size() - 1);
            long now = System.currentTimeMillis();
            return now - lastPhoto.timestamp >= mWorkRecordParam.getPhotoInterval();
        }
    }

    /*--------------------------------Timer Thread end  ------------------------------------*/

    /*--------------------------------Gps start------------------------------------*/

    // Gps可用状态
    private WorkGpsStatus mGpsStatus = WorkGpsStatus.WORK_GPS_STATUS_SEARCHING;

    /**
     * 每次Gps数据发生变化，都需要判断当前是否处于作业或者暂停状态来触发相应的操作
     *
     * @param time     获取Gps时间
     * @param location 当前Gps
     */
    @Override
    public void onGpsChanged(long time, Location location) {
        // 告知观察者Gps状态发生改变
        if (mGpsStatus != WorkGpsStatus.WORK_GPS_STATUS_READY) {
            // The first fix flips the status to READY and notifies once; later fixes skip this.
            mGpsStatus = WorkGpsStatus.WORK_GPS_STATUS_READY;
            notifyObserverStatusChanged();
        }

        // 处理本地作业数据
        onWorkLocationChange(time, location);
    }

    /**
     * Marks the record as working only while status is STARTED and stamps it with the newest
     * sensor angle. Only working records are stored, and the calculator gets each one on the
     * handler thread; other fixes post a pause. useGpsTime then refreshes the record's times. This
     * needs mServiceHandler, so initWork must have run.
     */
    private void onWorkLocationChange(long time, Location location) {
        WorkLocationRecord workLocationRecord = WorkLocationRecord.fromLocation(time, location,
                mWorkStatus == WorkStatus.WORK_STATUS_STARTED);
        workLocationRecord.setAngle(mCurrentAngle);
        notifyObserverLocationChanged(workLocationRecord);

        Message message = mServiceHandler.obtainMessage();
        if (workLocationRecord.isWorking()) {
            // The list is appended on the delivering thread before the message is posted, so the
            // handler always sees the record already stored.
            mWorkLocationRecordList.add(workLocationRecord);
            message.what = CODE_MESSAGE_HANDLE_WORK_LOCATION;
            message.obj = workLocationRecord;
        } else {
            // Paused or not-yet-started fixes are neither stored nor measured; they only tell the
            // calculator to pause.
            message.what = CODE_MESSAGE_HANDLE_PAUSE_LOCATION;
            message.obj = null;
        }
        mServiceHandler.sendMessage(message);
        useGpsTime();
    }

    public List<WorkLocationRecord> getWorkLocationRecordList() {
        return mWorkLocationRecordList;
    }

    private void initGps() {
        // When a BLE device is connected and set to use its own location, device GPS is enabled
        // instead and the phone Gps listener is never registered.
        if (mBleDeviceServiceBinder != null && mBleDeviceServiceBinder.getService().isBleDeviceConnected() && mBleDeviceServiceBinder.getService().isUseDeviceLocation()) {
            // 连接专用设备获取GPS
            mBleDeviceServiceBinder.getService().enableDeviceGps();
            return;
        }

        // 通过Gps定位
        Gps gps = Gps.getInstance();
        // The listener is always set; GPS is started only when it is not running yet.
        gps.getSetting().setOnChangeListener("PatrolWorkMoService", this);
        // Gps is a shared singleton; it is started only if it is not already running.
        if (!gps.isGpsRunning()) {
            gps.start(PatrolFieldWorkMonitorForegroundService.this);
        }
    }

    /*--------------------------------Gps end------------------------------------*/

    /*--------------------------------Sensor start------------------------------------*/

    // Sensor服务
    private SensorManager mSensorManager;

    /**
     * Uses the legacy orientation sensor at UI rate; the first value of each event is the azimuth
     * in degrees.
     */
    private void initSensor() {
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The current angle is always kept so every new track record carries the latest heading.
        mCurrentAngle = event.values[0];
        // Observers are told only about moves over 2 degrees, measured from the last reported
        // angle. From 10, a reading of 11.5 is not reported and the baseline stays 10; a later
        // 12.5 reports (10, 12.5) and becomes the new baseline.
        if (Math.abs(mLastAngle - mCurrentAngle) > 2F) {
            notifyObserverAngleChanged(mLastAngle, mCurrentAngle);
            mLastAngle = mCurrentAngle;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /*--------------------------------Sensor end  ------------------------------------*/

    public void startWork() {
        // Order: set the static flag and status, mark the record BEGIN, notify observers, start
        // capture ticks, schedule the first hint in 60 s and the first GPS upload in 300 s with
        // count 1, then report the machine as working for networked work.
        mWorkingFlag = true;
        mWorkStatus = WorkStatus.WORK_STATUS_STARTED;

        // 设置作业记录状态为开始
        mWorkHistoryRecord.status = WorkHistory.Status.BEGIN.getStatus();

        // 通知各个观察者
        notifyObserverStatusChanged();

        startCaptureTimer();

        enqueuePlayWorkingHintJob();

        enqueueUploadGpsJob(1);

        // 更新巡田作业状态 - 正在作业
        updateWorkOidServerStatus(WorkOidStatus.STATUS_WORKING);
    }

    /**
     * Read by clients to restore their UI state.
     */
    public WorkStatus getWorkStatus() {
        return mWorkStatus;
    }

    /**
     * Stops capture ticks only. The hint loop keeps running and switches to the pausing sound, and
     * later fixes are flagged as not working so the area calculator pauses.
     */
    public void pauseWork() {
        mWorkStatus = WorkStatus.WORK_STATUS_PAUSED;

        notifyObserverStatusChanged();

        // 暂停拍摄
        stopCaptureTimer();
    }

    /**
     * Builds a fresh capture timer, which waits another 2 s before its first tick.
     */
    public void resumeWork() {
        mWorkStatus = WorkStatus.WORK_STATUS_STARTED;

        notifyObserverStatusChanged();

        startCaptureTimer();
    }

    /**
     * Clears the working flag and stops capture first so no further media is requested. Status
     * becomes FINISH without notifying; the handler announces it later in finishWork. The hint
     * loop then stops at its next run. Finally the map screenshot is handed off, the server
     * machine status is cleared, and the orientation listener is removed.
     */
    public void onRequestFinishWork(String path) {
        // 停止计时器，防止再次上传数据
        mWorkingFlag = false;
        stopCaptureTimer();
        mWorkStatus = WorkStatus.WORK_STATUS_FINISH;
        // 更新本次作业记录状态为待上传
        mWorkHistoryRecord.status = WorkHistory.Status.FINISH_TO_UPLOAD.getStatus();

        onMapScreenShotCapturedToFinishWork(path);
        clearMachineWorkingStatusIfNeed();
        // 解注册传感器
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    /**
     * 地图截图拍摄完成，结束作业
     */
    private void onMapScreenShotCapturedToFinishWork(String path) {
        // With no screenshot path, the finish check is requested at once. Otherwise a
        // MAP_SCREEN_SHOT entry is kept in mMapScreenShotMediaHistory and uploaded on the thread
        // pool, and the check runs after that upload ends.
        if (StringUtils.isEmpty(path)) {
            notifyHandlerToCheckFinishWork();
            return;
        }

        WorkMediaHistory screenShotHistory = mMapScreenShotMediaHistory = new WorkMediaHistory.Builder()
                .setWorkHistoryId(mWorkHistoryRecord.getId())
                .setMediaPath(path)
                .setMediaType(WorkMediaHistory.MediaType.MAP_SCREEN_SHOT)
                .build();

        // 上传图片
        ThreadPoolUtil.getInstance().execute(() -> uploadMapScreenShotToQiNiu(screenShotHistory));
    }

    /**
     * Posts an immediate finish check to the handler thread.
     */
    private void notifyHandlerToCheckFinishWork() {
        mServiceHandler.sendEmptyMessage(CODE_MESSAGE_REQUEST_WORK_FINISH);
    }

    /**
     * Removing pending checks first leaves at most one delayed check queued.
     */
    private void notifyHandlerToCheckFinishWorkDelay(long delay) {
        mServiceHandler.removeMessages(CODE_MESSAGE_REQUEST_WORK_FINISH);
        mServiceHandler.sendEmptyMessageDelayed(CODE_MESSAGE_REQUEST_WORK_FINISH, delay);
    }

    /**
     * Uses a default UploadManager with the same upload token. On success the URL is stored on the
     * entry and in the public mediaOssUrl. The finish check is requested on both success and
     * failure, so a failed screenshot never blocks finishing.
     */
    private void uploadMapScreenShotToQiNiu(final WorkMediaHistory workMediaHistory) {
        String uniqueId = CommonUtil.getPhotoName();
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(workMediaHistory.mediaLocalPath, uniqueId, mWorkRecordParam.getUploadToken(),
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res){
                        if (info.isOK()) {
                            workMediaHistory.mediaOssUrl = "http://media-cdn.example/" + res.optString("key");
                            mediaOssUrl = workMediaHistory.mediaOssUrl;
                        }
                        // 截图上传结束，检测下是否可以结束作业
                        notifyHandlerToCheckFinishWork();
                    }
                }, new UploadOptions(null, null, false,
                        null, null));
    }

    /**
     * Registering under an existing key replaces the old observer. The newcomer gets the current
     * GPS and work status at once instead of waiting for the next change.
     */
    public void registerServiceObserver(String key, WorkLocationServiceObserver observer) {
        mObserverMap.put(key, observer);
        // 新加入的需要告知当前Gps状态
        observer.onStatusChange(mGpsStatus, mWorkStatus);
    }

    /**
     * Removing an unknown key has no effect.
     */
    public void unRegisterLocationObserver(String key) {
        mObserverMap.remove(key);
    }

    /**
     * Afterwards no observer receives callbacks, including capture requests.
     */
    public void clearServiceObserver() {
        mObserverMap.clear();
    }

    /**
     * Skipped for a null param or local work; the server response is ignored.
     */
    private void updateWorkOidServerStatus(WorkOidStatus status) {
        if (mWorkRecordParam != null && !mWorkRecordParam.isLocalWork()) {
            mForensicsAddressModel.updateStatus(mWorkRecordParam.getOid(), status.status)
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        protected void _onError(String errorMsg) {

                        }

                        @Override
                        protected void _onNext(String t) {

                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }
                    });
        }
    }

    /**
     * Tears down in order: drop the Gps listener and stop the shared Gps, cancel capture, quit the
     * handler thread and discard its queued messages (which ends the GPS upload and hint loops),
     * release the player, unregister the receiver, and disable device GPS and unbind when the BLE
     * binder was obtained.
     */
    @Override
    public void onDestroy() {
        Log.d(TAG, "lifeCycle-onDestroy");
        Gps.getInstance().getSetting().cancelListener("PatrolWorkMoService");
        Gps.getInstance().stop();

        stopCaptureTimer();

        // 停止消息线程
        if (mServiceThread != null) {
            mServiceThread.quitSafely();
        }
        if (mServiceHandler != null) {
            mServiceHandler.removeCallbacksAndMessages(null);
        }

        stopPlayWorkStatusHint();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBleDeviceReceiver);

        if (mBleDeviceServiceBinder != null) {
            mBleDeviceServiceBinder.getService().disableDeviceGps();
            unbindService(mBleServiceConnection);
        }

        super.onDestroy();
    }

    /**
     * Local binder; getService hands bound clients this same service instance, so it only works
     * within the app's process.
     */
    public class MyLocationServiceBinder extends Binder {

        /**
         * Gives the caller direct access to initWork, startWork and the other public methods.
         */
        public PatrolFieldWorkMonitorForegroundService getService() {
            return PatrolFieldWorkMonitorForegroundService.this;
        }
    }
}
