/*
 * Records one field work session in a foreground service. GPS fixes come from the phone, from a
 * Bluetooth device, or from device caches replayed by broadcast. Each fix goes to registered
 * observers and the persistent notification, and is then queued to a background ServiceHandler
 * that feeds the area calculator and the local database. A Timer saves the running area and
 * triggers interval photos or videos, which are stored and uploaded while an atomic counter tracks
 * pending uploads. Callers bind through MyLocationServiceBinder, call initWork or a variant, and
 * wait for the history record before calling startWork, pauseWork, resumeWork and
 * onRequestFinishWork. Finishing waits for media uploads and the area calculation, then saves the
 * final area, applies a slope correction and posts the record to the server.
 */
package com.norvovel.android.tuba40.service;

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
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import bt.com.ssp_ble.DIAN_JIAN_bluDevice;

import com.amap.api.maps.AMapUtils;
import com.google.gson.Gson;
import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.utils.JsonUtil;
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
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.SugarcaneScissorsParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.AutoForensicsAddressModel;
import com.norvovel.android.tuba40.allActivity.taskManage.WorkMonitorActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SlopeWork;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.UploadGps;
import com.norvovel.android.tuba40.allActivity.yuyang.bean.PauseTimeBucket;
import com.norvovel.android.tuba40.allFragment.evidence.Plant;
import com.norvovel.android.tuba40.allFragment.evidence.WorkType;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.db.WorkHistoryModel;
import com.norvovel.android.tuba40.db.entity.WorkGpsHistory;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.entity.WorkMediaHistory;
import com.norvovel.android.tuba40.db.observer.DbSingleObserver;
import com.norvovel.android.tuba40.device.BleDeviceService;
import com.norvovel.android.tuba40.h_ble.BleCaptureImage;
import com.norvovel.android.tuba40.utils.CollectionUtils;
import com.norvovel.android.tuba40.utils.CommonUtil;
import com.norvovel.android.tuba40.utils.Gps;
import com.norvovel.android.tuba40.utils.ThreadPoolUtil;
import com.norvovel.android.tuba40.utils.math.AppBigDecimal;
import com.norvovel.android.tuba40.work.IWorkAreaCalculator;
import com.norvovel.android.tuba40.work.LocationConverter;
import com.norvovel.android.tuba40.work.WorkAreaCalculator;
import com.norvovel.android.tuba40.work.WorkAreaCalculatorManager;
import com.norvovel.android.tuba40.work.WorkLocationRecord;
import com.norvovel.android.tuba40.work.WorkRecordParam;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 前台Service
 */
public class WorkMonitorForegroundService extends Service implements Gps.OnGpsChangeListener
        , Gps.OnGpsStatusChangeListener
        , SensorEventListener {

    /**
     * The channel id must match the one passed to the NotificationCompat builder in setForeground,
     * or on Android O and later the notification has no channel to post to.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "work_monitor";
    private static final String NOTIFICATION_CHANNEL_MAME = "work_monitor_service";

    /**
     * Seconds between working-hint sounds; enqueuePlayWorkingHintJob multiplies by 1000, so each
     * hint is posted 60000 ms after the previous one finished.
     */
    private static final int PERIOD_SECOND_PLAY_WORKING_HINT = 60;

    /**
     * Intent extra that carries the cane count inside the broadcast whose action is the next
     * constant; mSugarcaneChangeBleDeviceReceiver reads both.
     */
    private static final String COUNT_OF_SUGARCANE_CHANGE = "count_of_sugarcane_change";
    private static final String DIAN_JIAN_BLU_DEVICE_COUNT_OF_SUGARCANE_CHANGE = "dian_jian_blu_device";

    /**
     * Message codes for ServiceHandler. Each one routes to a single step on the background looper,
     * so location handling, finish checks, GPS reports and hint playback never run at the same
     * time.
     */
    private static final int CODE_MESSAGE_HANDLE_WORK_LOCATION = 1;
    private static final int CODE_MESSAGE_HANDLE_PAUSE_LOCATION = 2;
    private static final int CODE_MESSAGE_REQUEST_WORK_FINISH = 3;
    private static final int CODE_MESSAGE_CALCULATE_FINISH = 4;
    private static final int CODE_MESSAGE_UPLOAD_GPS = 5;
    private static final int CODE_MESSAGE_PLAY_WORKING_HINT = 6;

    /**
     * One id is shared by startForeground and every later notify, so updates replace the single
     * persistent notification instead of adding new ones.
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * Seconds between position reports to the server: 300 s, posted as a 300000 ms delay by
     * enqueueUploadGpsJob.
     */
    private static final int PERIOD_SECOND_UPLOAD_GPS = 300;

    private static final String TAG = "WorkForegroundService";

    /**
     * Static so the static isWorking can answer without a bound instance. startWork and
     * initWorkFor4GLastWork set it; onRequestFinishWork clears it.
     */
    private static boolean mWorkingFlag = false;

    /**
     * Number of changed notification fields after which updateWorkNotification rebuilds the
     * RemoteViews from scratch.
     */
    private static final int LIMIT_NOTIFY_COUNT_TO_REBUILD = 100;

    /**
     * Public static cane count shared by every reader of the class. resetNumberOfSugarcaneStatus
     * zeroes it at startWork, and it is saved into sugarcane_sum when the area is written.
     */
    public static int numberOfSugarcane = 0;

    /**
     * Network model used for all server calls here: GPS reports, machine working status, order
     * status and the final work upload.
     */
    private final AutoForensicsAddressModel mForensicsAddressModel = new AutoForensicsAddressModel();


    //==================================  START  公共方法 ====================================

    public static boolean isRunning() {
        // Scans at most 100 running services from ActivityManager and matches the class name, so a
        // service outside that list reads as not running.
        ActivityManager mActivityManager =
                (ActivityManager) MyApp.getAppContext().getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo serviceInfo : mActivityManager.getRunningServices(100)) {
            if (StringUtils.equals(WorkMonitorForegroundService.class.getName(),
                    serviceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWorking() {
        // Both the service process check and the static flag must hold; the flag alone can stay
        // true in a process whose service has already stopped.
        return isRunning() && mWorkingFlag;
    }

    /**
     * 地图页面拍照页面初始化状态，拍照逻辑基于mWorkRecordParam信息，初始化状态前无法判断
     * 是否进行拍照
     *
     * @return <code>true</code> workParam有效，<code>false</code> workParam无效
     */
    public boolean isWorkRecordParamInitialized() {
        // validate is only reached once initWork or initDelayedCalculationUploadWork has stored a
        // parameter object; before that the result is false.
        return mWorkRecordParam != null && mWorkRecordParam.validate();
    }

    public long getLastTakePhotoTimestamp() {
        return lastTakePhotoTimestamp;
    }

    public void setLastTakePhotoTimestamp(long takePhotoTimestamp) {
        lastTakePhotoTimestamp = takePhotoTimestamp;
    }

    public long getLastTakeVideoTimestamp() {
        return lastTakeVideoTimestamp;
    }

    public void setLastTakeVideoTimestamp(long lastTakeVideoTimestamp) {
        this.lastTakeVideoTimestamp = lastTakeVideoTimestamp;
    }

    public String getCameraNo() {
        return cameraNo;
    }

    public void setCameraNo(String cameraNo) {
        this.cameraNo = cameraNo;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    /**
     * Sends one position report and then re-queues itself. The count passed in is the running
     * report number, starting at 1 from startWork.
     */
    private void uploadGps(int count) {
        /**
         * 服务停止，或本地作业流水，直接结束
         */
        if (mWorkRecordParam == null || mWorkRecordParam.isLocalWork()) {
            return;
        }

        /**
         * 位置流水无数据
         */
        if (CollectionUtils.isEmpty(mWorkLocationRecordList)) {
            // No fix yet: nothing is sent, but the job is re-queued with the same count so the
            // 5-minute chain keeps running until the first fix arrives.
            enqueueUploadGpsJob(count);
            return;
        }

        // Latitude, longitude and update time all come from the newest record in
        // mWorkLocationRecordList, that is, the latest fix taken while work was started.
        Map<String, Object> params = new HashMap<>();
        params.put("machId", mWorkRecordParam.getMachineId());
        params.put("areaId", mWorkRecordParam.getBid());
        params.put("workType", mWorkRecordParam.getWorkType());
        params.put("plotPlants", mWorkRecordParam.getPlantType());
        params.put("lat", mWorkLocationRecordList
                .get(mWorkLocationRecordList.size() - 1)
                .getLocation().getLatitude());
        params.put("lng", mWorkLocationRecordList
                .get(mWorkLocationRecordList.size() - 1)
                .getLocation().getLongitude());
        params.put("updateTime", mWorkLocationRecordList
                .get(mWorkLocationRecordList.size() - 1)
                .getSysTime());
        params.put("count", count);
        // Every '-' is removed from the address before sending.
        params.put("address", mWorkRecordParam.getAddress().replace("-", ""));

        mForensicsAddressModel
                .uploadGps(params)
                .subscribe(new CommonObserver<UploadGps>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void _onNext(UploadGps gps) {
                        // The next run reports the server's count plus one, or 1 if no body came
                        // back. On error the next run is queued with the same count.
                        enqueueUploadGpsJob(gps != null ? gps.getCount() + 1 : 1);
                    }

                    @Override
                    protected void _onError(String message) {
                        enqueueUploadGpsJob(count);
                    }
                });
    }

    public List<WorkMediaHistory> getWorkPhotoHistoryList() {
        return mWorkPhotoHistoryList;
    }

    public List<WorkMediaHistory> getWorkVideoHistoryList() {
        return mWorkVideoHistoryList;
    }

    /**
     * Observers are keyed by tag, so registering again with the same tag replaces the earlier
     * observer.
     */
    public void registerServiceObserver(String tag, WorkLocationServiceObserver observer) {
        mObserverMap.put(tag, observer);

        /**
         * 注册时立即通知Gps, 作业状态，帮助部分界面快速初始化UI信息
         */
        observer.onStatusChange(mGpsStatus, mWorkStatus);
    }

    /**
     * Callback set for bound screens. All callbacks run on whatever thread triggered them: the GPS
     * callback, the ServiceHandler looper, the capture Timer or a database callback.
     */
    public interface WorkLocationServiceObserver {
        /**
         * 通知作业状态发生改变
         *
         * @param gpsStatus  GPS状态
         * @param workStatus 作业状态
         */
        void onStatusChange(WorkGpsStatus gpsStatus, WorkStatus workStatus);


        /**
         * 通知当前作业地点发生改变
         *
         * @param record 当前作业地点记录实体
         */
        void onLocationChange(WorkLocationRecord record);

        /**
         * 作业停止后，等待面积/坡度计算完成前，提示计算进度
         */
        default void onWaitCalculationCompleted() {

        }

        /**
         * 作业停止后，等待媒体资料全部上传完成
         */
        void onUploadingMedia();


        /**
         * 作业停止后，等待上传作业记录到服务器
         */
        void onUploadingWorkToServer();

        /**
         * 运动中角度变化监听
         */
        void onAngleChanged(float oldAngle, float newAngle);

        /**
         * 上传服务器失败提醒界面显示
         */
        void onUploadWorkHistoryFail(String errorInfo);

        /**
         * 拍摄照片或视频
         */
        void captureWorkMedia(WorkMediaHistory.MediaType type, WorkLocationRecord record);
    }

    /**
     * Removes only the observer under this tag; others keep receiving callbacks.
     */
    public void unRegisterLocationObserver(String TAG) {
        mObserverMap.remove(TAG);
    }

    public void clearServiceObserver() {
        mObserverMap.clear();
    }

    /**
     * Runs on each fix, before the fix is queued to the handler. The notification gets the
     * record's speed and the calculator's current area string.
     */
    protected void notifyObserverLocationChanged(WorkLocationRecord record) {
        for (WorkLocationServiceObserver observer : mObserverMap.values()) {
            observer.onLocationChange(record);
        }
        //更新通知栏状态
        updateWorkNotification(record.getFormattedSpeedStr()
                , mWorkAreaCalculator.getFormattedAreaStr()
                , null);
    }

    /**
     * Only the status text reaches the notification; speed and area are passed as null so
     * updateWorkNotification leaves them untouched.
     */
    protected void notifyObserverStatusChanged() {
        for (WorkLocationServiceObserver observer : mObserverMap.values()) {
            observer.onStatusChange(mGpsStatus, mWorkStatus);
        }
        //更新通知栏状态
        updateWorkNotification(null
                , null
                , mWorkStatus.status);
    }

    private void notifyObserversCalculationCompleted() {
        for (WorkLocationServiceObserver observer : mObserverMap.values()) {
            observer.onWaitCalculationCompleted();
        }
    }

    private void notifyObserversUploadingMedia() {
        for (WorkLocationServiceObserver observer : mObserverMap.values()) {
            observer.onUploadingMedia();
        }
    }

    private void notifyObserversUploadWorkHistoryFail(String errorMsg) {
        for (WorkLocationServiceObserver observer : mObserverMap.values()) {
            observer.onUploadWorkHistoryFail(errorMsg);
        }
    }

    private void notifyObserversUploadingWorkHistoryToServer() {
        for (WorkLocationServiceObserver observer : mObserverMap.values()) {
            observer.onUploadingWorkToServer();
        }
    }

    public Handler getWorkMonitorHandler() {
        return workMonitorHandler;
    }

    public void setWorkMonitorHandler(Handler workMonitorHandler) {
        this.workMonitorHandler = workMonitorHandler;
    }

    /**
     * 更新常驻通知栏信息，设定更新阈值，达到指定通知数据更新值时，重置并全量更新信息
     *
     * @param workSpeedStr  当前作业速度，为空时不更新
     * @param workAreaStr   当前计算面积，为空时不更新
     * @param workStatusStr 当前作业状态，为空时不更新
     */
    private void updateWorkNotification(String workSpeedStr
            , String workAreaStr
            , String workStatusStr) {
        // Each field that is non-empty and differs from the last value shown adds one to
        // mNotificationUpdateCount. Unchanged or empty fields are skipped, so repeating a value
        // costs nothing.
        boolean speedChanged = false;
        boolean areaChanged = false;
        boolean statusChanged = false;
        if (StringUtils.isNotEmpty(workSpeedStr)
                && !StringUtils.equals(workSpeedStr, mLastNotificationSpeedStr)) {
            mNotificationUpdateCount++;
            mLastNotificationSpeedStr = workSpeedStr;
            speedChanged = true;
        }

        if (StringUtils.isNotEmpty(workAreaStr)
                && !StringUtils.equals(workAreaStr, mLastNotificationAreaStr)) {
            mNotificationUpdateCount++;
            mLastNotificationAreaStr = workAreaStr;
            areaChanged = true;
        }

        if (StringUtils.isNotEmpty(workStatusStr)
                && !StringUtils.equals(workStatusStr, mLastNotificationWorkStatusStr)) {
            mNotificationUpdateCount++;
            mLastNotificationWorkStatusStr = workStatusStr;
            statusChanged = true;
        }

        // For example, a fix that changes both speed and area adds 2, so about 50 such fixes reach
        // the limit of 100. The views are then recreated and all three cached texts are written
        // again.
        if(mNotificationUpdateCount >= LIMIT_NOTIFY_COUNT_TO_REBUILD) {
            Log.d(TAG,"Reset RemoteViews");
            /**
             * 更新通知栏次数达到阈值，则重置，释放之前的mRemoteViews，一次性更新所有信息
             */
            mRemoteViews = null;
            // mRemoteViews was just set to null, so getRemoteView inflates a fresh layout instead
            // of returning the old one.
            mRemoteViews = getRemoteView();
            //初始化相应UI信息
            mRemoteViews.setTextViewText(R.id.tv_service_speed, mLastNotificationSpeedStr);
            mRemoteViews.setTextViewText(R.id.tv_service_area, mLastNotificationAreaStr);
            mRemoteViews.setTextViewText(R.id.tv_service_hint, mLastNotificationWorkStatusStr);
            mNotificationBuilder.setCustomContentView(mRemoteViews);
            mNotificationUpdateCount = 0;
        } else {
            //更新相应的UI信息
            if (speedChanged) {
                mRemoteViews.setTextViewText(R.id.tv_service_speed, mLastNotificationSpeedStr);
            }
            if (areaChanged) {
                mRemoteViews.setTextViewText(R.id.tv_service_area, mLastNotificationAreaStr);
            }
            if (statusChanged) {
                mRemoteViews.setTextViewText(R.id.tv_service_hint, mLastNotificationWorkStatusStr);
            }
        }

        //在通知栏更新时只要调用 notify就行，以 setCustomContentView 要求为准
        mNotificationManager.notify(NOTIFICATION_ID, mNotificationBuilder.build());
    }

    /**
     * Photo or video requests only go out when there is a latest fix to tag them with, or when an
     * external camera device (cameraNo) is in use.
     */
    private void notifyObserverTakeMedia(WorkMediaHistory.MediaType type) {
        /**
         * 无位置记录且未使用摄像头设备时，不执行拍照
         */
        if (mWorkLocationRecordList.isEmpty() && cameraNo == null) {
            return;
        }

        // With phone GPS the newest working record travels with the request. With a camera device
        // the record is null, and the observer has to supply its own location.
        WorkLocationRecord record = null;
        if (cameraNo == null) {
            record = mWorkLocationRecordList
                    .get(mWorkLocationRecordList.size() - 1);

            for (WorkLocationServiceObserver observer : mObserverMap.values()) {
                observer.captureWorkMedia(type, record);
            }
        } else {
            for (WorkLocationServiceObserver observer : mObserverMap.values()) {
                observer.captureWorkMedia(type, null);
            }
        }
    }

    private void notifyObserverAngleChanged(float oldAngle, float newAngle) {
        for (WorkLocationServiceObserver observer : mObserverMap.values()) {
            observer.onAngleChanged(oldAngle, newAngle);
        }
    }

    /**
     * Creates the background looper that runs ServiceHandler. The init methods call this only
     * after the history record exists, so every message handled there can use mWorkHistoryRecord.
     */
    private void initHandlerThread() {
        mServiceThread = new HandlerThread("WorkForegroundService");
        mServiceThread.start();
        mServiceHandler = new ServiceHandler(mServiceThread.getLooper());
    }

    public WorkStatus getWorkStatus() {
        return mWorkStatus;
    }

    //==================================  END  公共方法 ====================================


    //==================================  START  Service生命周期 ====================================

    @Override
    public void onCreate() {
        super.onCreate();
        // Goes foreground first so the service is promoted before any other setup work.
        setForeground();
        Log.d(TAG, "lifeCycle-onCreate");

        // Binds to the Bluetooth device service only if it is already running, so this service
        // never starts it; mBleDeviceServiceBinder stays null otherwise.
        if (BleDeviceService.isRunning()) {
            Intent bleIntent = new Intent(this
                    , BleDeviceService.class);
            bindService(bleIntent
                    , mBleServiceConnection
                    , BIND_AUTO_CREATE);
        }

        // One filter holds all three actions and is used for two registrations. The
        // local-broadcast receiver handles image and GPS actions; the context receiver, not
        // exported, handles the cane count action. Each receiver checks the action itself.
        IntentFilter blueFilter = new IntentFilter();
        blueFilter.addAction(BleCaptureImage.ACTION_IMAGE_CAPTURED);
        blueFilter.addAction("com.norvovel.android.tuba40.action_handle_gps");
        blueFilter.addAction(DIAN_JIAN_BLU_DEVICE_COUNT_OF_SUGARCANE_CHANGE);
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mBleDeviceReceiver, blueFilter);
        ContextCompat.registerReceiver(this, mSugarcaneChangeBleDeviceReceiver, blueFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "lifeCycle-onBind");
        // Every bind returns the same binder, which hands out this service instance.
        return myLocationServiceBinder;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "lifeCycle-onDestroy");

        // The GPS listener is removed and GPS stopped before the handler thread quits, so no new
        // fixes arrive for a dead looper.
        Gps.getInstance().getSetting().cancelListener(TAG);
        Gps.getInstance().stop();

        stopCaptureTimer();

        // quitSafely lets already-due messages finish; removeCallbacksAndMessages then drops the
        // delayed ones, such as the GPS report and hint jobs.
        if (mServiceThread != null) {
            mServiceThread.quitSafely();
        }
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        if (mServiceHandler != null) {
            mServiceHandler.removeCallbacksAndMessages(null);
        }

        stopPlayWorkStatusHint();

        // Both registrations from onCreate are undone, one through LocalBroadcastManager and one
        // through the context.
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(mBleDeviceReceiver);

        unregisterReceiver(mSugarcaneChangeBleDeviceReceiver);

        // The device's GPS feed is turned off before unbinding, so the Bluetooth service stops
        // producing fixes for this session.
        if (mBleDeviceServiceBinder != null) {
            mBleDeviceServiceBinder.getService().disableDeviceGps();
            unbindService(mBleServiceConnection);
        }

        super.onDestroy();
    }

    /**
     * Builds the persistent notification. It opens WorkMonitorActivity when tapped and uses a
     * custom RemoteViews layout for speed, area and status.
     */
    private void setForeground() {
        Intent intent = new Intent(this
                , WorkMonitorActivity.class);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this
                        , 0
                        , intent
                        , PendingIntent.FLAG_IMMUTABLE);

        // Android 8.0 及以上需创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel uses high importance with public lock-screen visibility. Sound and
            // vibration are silenced on the builder below, so updates do not alert.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_MAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager service = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (service != null) {
                service.createNotificationChannel(notificationChannel);
            }
        }

        mNotificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The builder is kept in a field because every updateWorkNotification call rebuilds the
        // notification from it.
        mNotificationBuilder =
                new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                        .setCustomContentView(getRemoteView())
                        .setSmallIcon(R.mipmap.logo_new_2019)
                        .setWhen(System.currentTimeMillis())
                        .setLargeIcon(BitmapFactory
                                .decodeResource(getResources(),
                                        R.mipmap.logo_new_2019))
                        .setContentIntent(pendingIntent)
                        .setOnlyAlertOnce(true)
                        .setSound(null)
                        .setVibrate(new long[0])
                        .setSilent(true)
                        .setPriority(Notification.PRIORITY_HIGH);
        // The notification id here is the same NOTIFICATION_ID that later notify calls use to
        // replace it.
        startForeground(NOTIFICATION_ID, mNotificationBuilder.build());
    }

    /**
     * Lazily inflates the notification layout once and reuses it; updateWorkNotification forces a
     * new one by nulling the field first.
     */
    private RemoteViews getRemoteView() {
        if (mRemoteViews == null) {
            Log.d(TAG, "Init RemoteViews");
            mRemoteViews = new RemoteViews(getPackageName(),
                    R.layout.layout_work_monitor_notification_default);
        }
        return mRemoteViews;
    }

    /**
     * Resumes a session from an existing local record found by workId. It marks the record as 4G,
     * starts GPS and the sensor, and goes straight into the started state without calling
     * startWork.
     */
    public void initWorkFor4GLastWork(String workId) {
        mWorkHistoryModel
                .queryWorkHistoryByWorkId(workId)
                .subscribe(new DbSingleObserver<List<WorkHistory>>() {

                    @Override
                    protected void _onSuccess(List<WorkHistory> workHistory) {

                        // No stored record for this id means nothing is started.
                        if (workHistory == null || workHistory.isEmpty()) {
                            return;
                        }

                        mWorkHistoryRecord = workHistory.get(0);
                        mWorkHistoryRecord.is4G = 1;
                        startWorkTakeVideoTimestamp = System.currentTimeMillis();
                        if (mWorkHistoryRecord != null) {
                            // workId is first copied from the field and then overwritten below
                            // with the method argument, so the argument is the value kept.
                            mWorkHistoryRecord.workId = WorkMonitorForegroundService.this.workId;
                        }
                        initHandlerThread();
                        initGps();
                        initSensor();

                        mWorkHistoryRecord.workId = workId;
                        mWorkingFlag = true;
                        mWorkStatus = WorkStatus.WORK_STATUS_STARTED;
                        mWorkHistoryRecord.status = WorkHistory.Status.BEGIN.getStatus();
                        notifyObserverStatusChanged();
                        startCaptureTimer();
                        // Unlike startWork, this path neither sends an order status update nor
                        // resets the cane counters.
                        enqueuePlayWorkingHintJob();
                        enqueueUploadGpsJob(1);
                    }
                });
    }

    /**
     * Stores the parameters, picks an area calculator for circle or normal mode with the work
     * width, then creates the local history record. GPS, the sensor and the handler thread start
     * only in the success callback, so startWork must wait until that record exists.
     */
    public void initWork(WorkRecordParam workRecordParam) {
        mWorkRecordParam = workRecordParam;
        //获取面积计算器
        mWorkAreaCalculator = WorkAreaCalculatorManager
                .get(workRecordParam.isCircleCalculate(),
                        workRecordParam.getWorkWidth());
        Log.d("MYTAG_KUAN", "initWork: 宽幅" + workRecordParam.getWorkWidth());
        // For one specific logged-in user id the work width is also shown as a toast.
        if ("11005".equals(UserLoginBiz.getInstance(this).readUserInfo().getId())) {
            Toast.makeText(this, workRecordParam.getWorkWidth() + "", Toast.LENGTH_SHORT).show();
        }

        // The second argument tells the database model whether an external camera device is in
        // use.
        mWorkHistoryModel
                .createWorkHistory(workRecordParam, cameraNo != null ? true : false)
                .subscribe(new DbSingleObserver<WorkHistory>() {
                    @Override
                    protected void _onSuccess(WorkHistory workHistory) {
                        mWorkHistoryRecord = workHistory;
                        // This timestamp is the reference for the first interval video in
                        // camera-device mode (see needTakeIntervalVideo).
                        startWorkTakeVideoTimestamp = System.currentTimeMillis();
                        if (mWorkHistoryRecord != null) {
                            mWorkHistoryRecord.workId = workId;
                        }
                        initHandlerThread();
                        initGps();
                        initSensor();
                    }
                });
    }

    /**
     * Same setup as initWork, but the area is not calculated on the device:
     * handleWorkLocationRecord skips the calculator, and the saved area is the sentinel -100.
     */
    public void initDelayedCalculationUploadWork(WorkRecordParam workRecordParam) {
        isDelayedCalculationUpload = true;
        mWorkRecordParam = workRecordParam;
        //获取面积计算器
        mWorkAreaCalculator = WorkAreaCalculatorManager
                .get(workRecordParam.isCircleCalculate(),
                        workRecordParam.getWorkWidth());
        mWorkHistoryModel
                .createWorkHistoryForDelayedCalculationUpload(workRecordParam)
                .subscribe(new DbSingleObserver<WorkHistory>() {
                    @Override
                    protected void _onSuccess(WorkHistory workHistory) {
                        mWorkHistoryRecord = workHistory;
                        startWorkTakeVideoTimestamp = System.currentTimeMillis();
                        if (mWorkHistoryRecord != null) {
                            mWorkHistoryRecord.workId = workId;
                        }
                        initHandlerThread();
                        initGps();
                        initSensor();
                    }
                });
    }

    public WorkRecordParam getWorkRecordParam() {
        return mWorkRecordParam;
    }

    public WorkHistory getWorkHistoryRecord() {
        return mWorkHistoryRecord;
    }

    /**
     * Stores a captured photo or video against the current history record, tagged with the
     * position and angle from workLocationRecord, which must not be null.
     */
    public void onMediaCaptured(WorkMediaHistory.MediaType mediaType
            , String mediaPath
            , WorkLocationRecord workLocationRecord
            , int videoLength) {
        final WorkMediaHistory workMediaHistory = new WorkMediaHistory.Builder()
                .setWorkHistoryId(mWorkHistoryRecord.getId())
                .setMediaPath(mediaPath)
                .setMediaType(mediaType)
                .setTimeStamp(System.currentTimeMillis())
                .setGpsLatitude(workLocationRecord.getLatGps())
                .setGpsLongitude(workLocationRecord.getLonGps())
                .setGCJLatitude(workLocationRecord.getLatGcj())
                .setGCJLongitude(workLocationRecord.getLonGcj())
                .setAltitude(workLocationRecord.getAltitude())
                .setSpeed(workLocationRecord.getSpeed())
                .setBearing(workLocationRecord.getBearing())
                .setAngle(workLocationRecord.getAngle())
                .setVideoLength(videoLength)
                .build();

        // The media is added to the in-memory photo or video list only after the database insert
        // returns an id, so later updates can find the row.
        mWorkHistoryModel.insertWorkMediaHistory(workMediaHistory)
                .subscribe(new DbSingleObserver<Long>() {
                    @Override
                    protected void _onSuccess(Long id) {
                        if (id != null) {
                            workMediaHistory.setId(id);

                            if (mediaType == WorkMediaHistory.MediaType.PIC) {
                                mWorkPhotoHistoryList.add(workMediaHistory);
                            } else {
                                mWorkVideoHistoryList.add(workMediaHistory);
                            }
                            // Local work keeps media on the device; other work uploads on the
                            // shared thread pool so the database callback is not blocked.
                            if (!mWorkRecordParam.isLocalWork()) {
                                ThreadPoolUtil.getInstance()
                                        .execute(() -> uploadMediaToQiNiu(workMediaHistory));
                            }
                        }
                    }
                });
    }

    /**
     * Uploads one media file. mUnUploadMediaCount goes up at the start and comes down exactly
     * once: in the completion callback if the upload started, otherwise in the finally block.
     */
    private void uploadMediaToQiNiu(WorkMediaHistory workMediaHistory) {
        Log.d(TAG, "uploadMediaToQiNiu");
        onBeginUploadMedia(workMediaHistory);
        boolean uploadStarted = false;
        try {
            File path = new File(workMediaHistory.mediaLocalPath);
            // A missing file, a directory path or an empty upload token ends the attempt early;
            // the finally block still lowers the pending count.
            if (!path.exists() || path.isDirectory()
                    || StringUtils.isEmpty(mWorkRecordParam.getUploadToken())) {
                return;
            }
            // The resume recorder stores its progress files in the media file's folder;
            // requireNonNull throws for a path without a parent, and the catch and finally blocks
            // handle that.
            FileRecorder recorder = new FileRecorder(Objects.requireNonNull(path.getParent()));

            // The record key is the URL-safe Base64 of the absolute file path, so a retry of the
            // same file can resume where it left off.
            KeyGenerator keGen = (key, file) -> {
                return UrlSafeBase64.encodeToString(file.getAbsolutePath());
            };
            // Files of 5 MiB or more are uploaded in 1 MiB chunks; smaller files go up in one
            // request.
            Configuration config = new Configuration.Builder()
                    .chunkSize(1024 * 1024)// 分片上传时，每片的大小
                    .putThreshhold(5 * 1024 * 1024)// 启用分片上传阀值
                    .connectTimeout(30)// 链接超时
                    .useHttps(true)// 是否使用https上传域名
                    .responseTimeout(60)// 服务器响应超时
                    .dns(null)
                    .recorder(recorder, keGen).build();

            // The remote key is a fresh generated photo or video name; it does not depend on the
            // local file name.
            String saveKey = workMediaHistory.mediaType == WorkMediaHistory.MediaType.PIC.getType() ?
                    CommonUtil.getPhotoName() : CommonUtil.getVideoName();
            UploadManager uploadManager = new UploadManager(config);
            uploadManager.put(path.getAbsoluteFile(), saveKey, mWorkRecordParam.getUploadToken(), new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    Log.d(TAG, "upload complete: " + response);
                    // A failed upload removes the media from its list, so
                    // uploadWorkHistoryToServer never reports it, and then lowers the pending
                    // count.
                    if (!info.isOK()) {
                        if (workMediaHistory.mediaType == WorkMediaHistory.MediaType.PIC.getType()) {
                            mWorkPhotoHistoryList.remove(workMediaHistory);
                        } else {
                            mWorkVideoHistoryList.remove(workMediaHistory);
                        }
                        onFinishUploadMedia(workMediaHistory);
                        return;
                    }
                    //更新数据库
                    workMediaHistory.mediaOssUrl = "http://media.example/" + response.optString("key");
                    Log.d(TAG, "上传完成 : " + workMediaHistory.mediaOssUrl);
                    onFinishUploadMedia(workMediaHistory);

                    mWorkHistoryModel.finishUploadAndUpdateWorkMedia(workMediaHistory)
                            .subscribe(new DbSingleObserver<Boolean>() {
                                @Override
                                protected void _onSuccess(Boolean completed) {

                                }
                            });
                }
            }, new UploadOptions(null, null, false, null, null));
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
     * Only PIC and VIDEO entries are counted, so a map screenshot never holds up
     * checkWaitToFinishWork.
     */
    private void onBeginUploadMedia(WorkMediaHistory workMediaHistory) {
        if (workMediaHistory.mediaType == WorkMediaHistory.MediaType.PIC.getType()
                || workMediaHistory.mediaType == WorkMediaHistory.MediaType.VIDEO.getType()) {
            mUnUploadMediaCount.incrementAndGet();
        }
    }

    private void onFinishUploadMedia(WorkMediaHistory workMediaHistory) {
        if (workMediaHistory.mediaType == WorkMediaHistory.MediaType.PIC.getType()
                || workMediaHistory.mediaType == WorkMediaHistory.MediaType.VIDEO.getType()) {
            mUnUploadMediaCount.decrementAndGet();
        }
    }

    /**
     * checkWaitToFinishWork polls this to decide whether it must keep waiting for uploads.
     */
    private boolean hasUnUploadedMedia() {
        return mUnUploadMediaCount.get() > 0;
    }

    /**
     * Runs on each capture Timer tick and tells the server the machine is busy with this work.
     * Errors are ignored because the next tick sends the report again.
     */
    private void updateMachineWorkingStatusIfNeed() {
        if (this.mWorkRecordParam.isLocalWork()) {
            return;
        }
        if (isWorking()) {
            mForensicsAddressModel.updateMachineWorking(String.valueOf(mWorkRecordParam.getMachineId()),
                    mWorkHistoryRecord.userId, mWorkHistoryRecord.workId)
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }

                        @Override
                        protected void _onNext(String s) {

                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });
        }
    }

    /**
     * Called once from onRequestFinishWork, right after the finish request, so the server stops
     * showing the machine as busy even before the record is uploaded.
     */
    private void clearMachineWorkingStatusIfNeed() {
        if (mWorkRecordParam.isLocalWork()) {
            return;
        }
        mForensicsAddressModel.clearMachineWorking(mWorkRecordParam.getMachineId() + "", mWorkRecordParam.getUserId())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void _onNext(String s) {

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Saves the running area and cane count on each Timer tick, so a crash mid-session still
     * leaves a recent area in the local record. In delayed mode the -100 sentinel is saved
     * instead.
     */
    private void updateWorkingAreaToDb() {
        if (!isDelayedCalculationUpload) {
            mWorkHistoryRecord.area = mWorkAreaCalculator.getFinalArea();
            mWorkHistoryRecord.sugarcane_sum = numberOfSugarcane;
        } else {
            mWorkHistoryRecord.area = -100;
        }
        useGpsTime();
        mWorkHistoryModel.updateWorkHistory(mWorkHistoryRecord)
                .subscribe(new DbSingleObserver<Integer>() {
                    @Override
                    protected void _onSuccess(Integer count) {

                    }
                });
    }

    /**
     * The start and end times come from the GPS time of the first and last working fixes, not from
     * the system clock; with no fixes the record's times stay unchanged.
     */
    private void useGpsTime() {
        if (mWorkLocationRecordList != null && mWorkLocationRecordList.size() > 0 ) {
            mWorkHistoryRecord.workStartTime = mWorkLocationRecordList.get(0).getLocation().getTime();
            mWorkHistoryRecord.workEndTime = mWorkLocationRecordList.get(mWorkLocationRecordList.size() - 1).getLocation().getTime();
        }
    }

    /**
     * Asks the Bluetooth device to take a photo at most once per 2 minutes.
     */
    private void requestBleDeviceTakePhoto() {
        long timeStampNow = System.currentTimeMillis();
        //2分钟内拍摄过照片，则不再请求
        if (Math.abs(timeStampNow - mLastBlePhotoTime) > (2 * 60 * 1000)) {
            mLastBlePhotoTime = timeStampNow;
            //蓝牙设备同步拍摄照片
            mBleDeviceServiceBinder.getService().testTakePhoto();
        }
    }

    /**
     * Cancels any earlier Timer first, so pause/resume cycles never leave two tick loops running
     * at once.
     */
    private void startCaptureTimer() {
        if (mCaptureTimer != null) {
            mCaptureTimer.cancel();
        }

        if (mCaptureTimerTask != null) {
            mCaptureTimerTask.cancel();
        }
        /**
         * 周期检测任务
         * 2s后首次执行，执行周期为视频时长加5秒
         */
        mCaptureTimerTask = new TimerTask() {
            @Override
            public void run() {
                //更新设备作业状态信息
                updateMachineWorkingStatusIfNeed();
                //更新作业面积到数据库
                updateWorkingAreaToDb();
                //拍摄间隔照片
                if (needTakeIntervalPhoto()) {
                    // With no Bluetooth service or photo mode 0, the photo comes from the
                    // observers; mode 1 uses only the device; any other mode asks both.
                    if (mBleDeviceServiceBinder == null
                            || mBleDeviceServiceBinder.getService().getPhotoMode()
                            == 0) {
                        notifyObserverTakeMedia(WorkMediaHistory.MediaType.PIC);
                    } else if (mBleDeviceServiceBinder.getService().getPhotoMode()
                            == 1) {
                        requestBleDeviceTakePhoto();
                    } else {
                        notifyObserverTakeMedia(WorkMediaHistory.MediaType.PIC);
                        requestBleDeviceTakePhoto();
                    }
                    //拍摄间隔视频
                } else if (needTakeIntervalVideo()) {
                    // A tick takes at most one media item: a due photo wins, and a due video waits
                    // for a tick where no photo is due.
                    notifyObserverTakeMedia(WorkMediaHistory.MediaType.VIDEO);
                }
            }
        };
        // The Timer is always created, but it is only scheduled when parameters exist.
        mCaptureTimer = new Timer();
        if (mWorkRecordParam != null) {
            // The period is the video duration plus 5000 ms. For example, a 10000 ms video gives a
            // tick every 15 s, so one video can finish before the next tick.
            mCaptureTimer.scheduleAtFixedRate(mCaptureTimerTask, 2000
                    , (mWorkRecordParam.getVideoDuration() + 5000L));
        }
    }

    /**
     * Cancels both the Timer and its task; startCaptureTimer creates new ones, since a cancelled
     * Timer cannot be reused.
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
     * Video is due once videoInterval ms have passed since the last video, or since the start if
     * there is none yet. Device photo mode 1 never takes videos.
     */
    private boolean needTakeIntervalVideo() {
        if (mWorkLocationRecordList.isEmpty() && cameraNo == null) {
            return false;
        }

        if (mBleDeviceServiceBinder != null && mBleDeviceServiceBinder.getService().getPhotoMode() == 1) {
            return false;
        }
        if (cameraNo == null) {
            if (mWorkVideoHistoryList.isEmpty()) {
                // With phone GPS the first video is measured from the record's workStartTime.
                // useGpsTime sets this from GPS time, so the check assumes the GPS clock and the
                // system clock agree.
                return (System.currentTimeMillis() - mWorkHistoryRecord.workStartTime)
                        >= mWorkRecordParam.getVideoInterval();
            } else {
                final WorkMediaHistory lastVideoRecord =
                        mWorkVideoHistoryList.get(mWorkVideoHistoryList.size() - 1);
                return (System.currentTimeMillis() - lastVideoRecord.timestamp)
                        >= mWorkRecordParam.getVideoInterval();
            }
        } else {
            // -1 means no video has been reported through setLastTakeVideoTimestamp yet, so the
            // interval counts from the moment the record was created.
            if (lastTakeVideoTimestamp == -1) {
                return (System.currentTimeMillis() - startWorkTakeVideoTimestamp)
                        >= mWorkRecordParam.getVideoInterval();
            } else {
                return (System.currentTimeMillis() - lastTakeVideoTimestamp)
                        >= mWorkRecordParam.getVideoInterval();
            }
        }
    }

    /**
     * The first photo is due on the first tick that has a fix, or on the first tick at all in
     * camera mode; later photos wait photoInterval ms after the last one.
     */
    private boolean needTakeIntervalPhoto() {
        if (mWorkLocationRecordList.isEmpty() && cameraNo == null) {
            return false;
        }
        if (cameraNo == null) {
            if (mWorkPhotoHistoryList.isEmpty()) {
                return true;
            } else {
                final WorkMediaHistory lastPhotoRecord =
                        mWorkPhotoHistoryList.get(mWorkPhotoHistoryList.size() - 1);
                // For example, a 60000 ms interval and a last photo at t=100000 make the next
                // photo due on the first tick at or after t=160000.
                return (System.currentTimeMillis() - lastPhotoRecord.timestamp) >=
                        mWorkRecordParam.getPhotoInterval();
            }
        } else {
            if (lastTakePhotoTimestamp == -1) {
                return true;
            } else {
                return (System.currentTimeMillis() - lastTakePhotoTimestamp) >=
                        mWorkRecordParam.getPhotoInterval();
            }
        }
    }

    /**
     * Entry point for every fix, from the phone GPS or from device caches replayed by
     * mBleDeviceReceiver.
     */
    @Override
    public void onGpsChanged(long timestamp, Location gps) {
        Log.d(TAG, "onGpsChanged: notifyObservers");
        // After finishing, fixes are dropped so the uploaded track and area no longer change.
        if (mWorkStatus == WorkStatus.WORK_STATUS_FINISH) {
            return;
        }

        // The first fix after setup switches GPS to READY and notifies observers once; later fixes
        // skip this.
        if (mGpsStatus != WorkGpsStatus.WORK_GPS_STATUS_READY) {
            mGpsStatus = WorkGpsStatus.WORK_GPS_STATUS_READY;
            notifyObserverStatusChanged();
        }

        // Cane-counting scissor work in the 'front' mode from the saved scissor parameters uses a
        // separate path whose area updates depend on cane counts.
        if (mWorkRecordParam.getPlantType() == Plant.SUGARCANE.getType()
                && mWorkRecordParam.getWorkType() == WorkType.GEPUJISHOU_DIANJIAN.getType()) {
            if (sugarcaneScissorsParamsBean != null && sugarcaneScissorsParamsBean.isFront()) {
                if (mWorkStatus == WorkStatus.WORK_STATUS_STARTED) {
                    // Fixes are collected only while started, the same condition that makes a
                    // record working, so indexes here line up with mWorkLocationRecordList.
                    locationForSugarcane.add(gps);
                }
                onWorkLocationChangeUpdateUIForSugarcaner(timestamp, gps);
            } else {
                onWorkLocationChange(timestamp, gps);
            }
        } else {
            onWorkLocationChange(timestamp, gps);
        }
    }

    /**
     * Wraps the fix, tags it with the latest sensor angle and tells observers before queuing, so
     * the UI updates before the database write.
     */
    private void onWorkLocationChange(long timestamp, Location gps) {
        /* 包装位置信息 */
        WorkLocationRecord record = WorkLocationRecord.fromLocation(timestamp
                , gps
                , mWorkStatus == WorkStatus.WORK_STATUS_STARTED);
        record.setAngle(mCurrentAngle);
        /* 通知观察者 */
        notifyObserverLocationChanged(record);
        /* 添加到队列 */
        Message message = mServiceHandler.obtainMessage();
        // Working fixes go into mWorkLocationRecordList at once on this thread; paused fixes are
        // not kept and only tell the calculator about the pause.
        if (record.isWorking()) {
            mWorkLocationRecordList.add(record);
            message.what = CODE_MESSAGE_HANDLE_WORK_LOCATION;
            message.obj = record;
        } else {
            message.what = CODE_MESSAGE_HANDLE_PAUSE_LOCATION;
            message.obj = null;
        }
        mServiceHandler.sendMessage(message);
        // Refreshes the record's start and end times on every fix.
        useGpsTime();
    }

    /**
     * Keeps the record and notifies observers like onWorkLocationChange. The calculator receives
     * these points later, when numberOfSugarcaneIncrease replays them through
     * updateAreaForSugarcaner.
     */
    private void onWorkLocationChangeUpdateUIForSugarcaner(long timestamp, Location gps) {
        /* 包装位置信息 */
        WorkLocationRecord record = WorkLocationRecord.fromLocation(timestamp
                , gps
                , mWorkStatus == WorkStatus.WORK_STATUS_STARTED);
        record.setAngle(mCurrentAngle);
        /* 通知观察者 */
        notifyObserverLocationChanged(record);
        /* 添加到队列，面积由甘蔗计数时再计算 */
        Message message = mServiceHandler.obtainMessage();
        if (record.isWorking()) {
            mWorkLocationRecordList.add(record);
            message.what = CODE_MESSAGE_HANDLE_WORK_LOCATION;
            message.obj = record;
        } else {
            message.what = CODE_MESSAGE_HANDLE_PAUSE_LOCATION;
            message.obj = null;
        }
        useGpsTime();
    }

    /**
     * Feeds one stored cane fix to the handler for area and database handling, without adding it
     * to mWorkLocationRecordList again.
     */
    private void updateAreaForSugarcaner(Location gps) {
        /* 包装位置信息 */
        WorkLocationRecord record = WorkLocationRecord.fromLocation(gps.getTime()
                , gps
                , mWorkStatus == WorkStatus.WORK_STATUS_STARTED);
        /* 添加到队列 */
        Message message = mServiceHandler.obtainMessage();
        if (record.isWorking()) {
            message.what = CODE_MESSAGE_HANDLE_WORK_LOCATION;
            message.obj = record;
        } else {
            message.what = CODE_MESSAGE_HANDLE_PAUSE_LOCATION;
            message.obj = null;
        }
        mServiceHandler.sendMessage(message);
    }

    /**
     * Chooses the position source: a camera device needs no GPS, a connected Bluetooth device that
     * supplies locations streams through mBleDeviceReceiver, and otherwise the phone GPS is used.
     */
    private void initGps() {
        /**
         * 使用摄像头设备时，不再执行手机GPS初始化操作
         */
        if (cameraNo != null) {
            // In camera mode GPS is reported as ready at once, since positions do not come from
            // this service.
            mGpsStatus = WorkGpsStatus.WORK_GPS_STATUS_READY;
            notifyObserverStatusChanged();
            return;
        }
        /**
         * 蓝牙设备已连接，并且使用设备的定位信息时，不再使用手机GPS设置作业流水
         */
        if (mBleDeviceServiceBinder != null
                && mBleDeviceServiceBinder.getService().isBleDeviceConnected()
                && mBleDeviceServiceBinder.getService().isUseDeviceLocation()) {
            // Fixes from the device arrive as broadcasts handled by mBleDeviceReceiver, so the
            // phone GPS listener is never set on this path.
            mBleDeviceServiceBinder.getService().enableDeviceGps();
            return;
        }
        // Scissor parameters load asynchronously and replace the default bean on success. Until
        // then, and on error, the default bean decides the front mode, angle and distance.
        mWorkHistoryModel.querySugarcaneScissorsParam().subscribe(new SingleObserver<SugarcaneScissorsParamsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SugarcaneScissorsParamsBean asDouble) {
                sugarcaneScissorsParamsBean = asDouble;
            }

            @Override
            public void onError(Throwable e) {

            }
        });
        Gps gps = Gps.getInstance();
        // A GPS that is already running keeps its interval; the listener is always set.
        gps.getSetting().setOnChangeListener(TAG, this);
        // The interval is 3000 ms for oil tea and otherwise gpsInterval seconds; for example,
        // gpsInterval 2 gives 2000 ms.
        if (!gps.isGpsRunning()) {
            //设置GPS更新时间间隔
            gps.getSetting().setUpdateTime(
                    //油茶定制
                    mWorkRecordParam.getPlantType() == Plant.OILTEA.getType() ? 3000L
                            //普通作业
                            : mWorkRecordParam.getGpsInterval() * 1000L
            );
            //启动GPS
            gps.start(this);
        }
    }

    /**
     * The deprecated orientation sensor gives azimuth in degrees in values[0], which
     * onSensorChanged uses for the angle and for cane counting.
     */
    private void initSensor() {
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        mSensorManager.registerListener(this, mAccelerometerSensor,
                SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * Needs the history record from initWork. Besides changing state it starts the capture Timer,
     * the 60 s hint loop and the 5-minute GPS report loop with count 1.
     */
    public void startWork() {
        mWorkingFlag = true;
        mWorkStatus = WorkStatus.WORK_STATUS_STARTED;
        mWorkHistoryRecord.status = WorkHistory.Status.BEGIN.getStatus();
        notifyObserverStatusChanged();
        startCaptureTimer();
        enqueuePlayWorkingHintJob();
        enqueueUploadGpsJob(1);
        updateWorkOidServerStatus(WorkOidStatus.STATUS_WORKING);
        // Cane counting starts from zero with the direction history cleared.
        resetNumberOfSugarcaneStatus();
    }

    /**
     * Only the Timer stops. GPS keeps running, and fixes now reach the calculator as pauses; the
     * hint loop switches to the pausing sound.
     */
    public void pauseWork() {
        mWorkStatus = WorkStatus.WORK_STATUS_PAUSED;
        notifyObserverStatusChanged();
        stopCaptureTimer();
    }

    /**
     * Restarts the Timer with fresh objects; the hint and GPS report loops were never stopped.
     */
    public void resumeWork() {
        mWorkStatus = WorkStatus.WORK_STATUS_STARTED;
        notifyObserverStatusChanged();
        startCaptureTimer();
    }

    /**
     * Callers pass the map screenshot path, or an empty string to skip it. The finish check then
     * starts once the screenshot is stored or uploaded.
     */
    public void onRequestFinishWork(String mapScreenShotPath) {
        mWorkingFlag = false;
        stopCaptureTimer();
        // FINISH is set before the screenshot work, so onGpsChanged drops any fix arriving while
        // finishing.
        mWorkStatus = WorkStatus.WORK_STATUS_FINISH;
        mWorkHistoryRecord.status = WorkHistory.Status.FINISH_TO_UPLOAD.getStatus();
        onMapScreenShotCapturedToFinishWork(mapScreenShotPath);
        /**
         * 作业停止后，立即删除设备作业状态
         */
        clearMachineWorkingStatusIfNeed();
        // Stopping the sensor also stops cane counting from orientation.
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    /**
     * Hints form a chain: each played sound re-queues this job on completion, and the chain ends
     * when a call to startPlayWorkStatusHint plays nothing.
     */
    private void enqueuePlayWorkingHintJob() {
        /**
         * 每60秒执行一次播放，提示作业状态
         */
        mServiceHandler.sendEmptyMessageDelayed(CODE_MESSAGE_PLAY_WORKING_HINT
                , PERIOD_SECOND_PLAY_WORKING_HINT * 1000);
    }

    /**
     * The count travels in arg1 and comes back to uploadGps when the message fires.
     */
    private void enqueueUploadGpsJob(int count) {
        /**
         * 每5分钟上传一次当前位置信息
         */
        Message message = mServiceHandler.obtainMessage(CODE_MESSAGE_UPLOAD_GPS);
        message.arg1 = count;
        mServiceHandler.sendMessageDelayed(message
                , PERIOD_SECOND_UPLOAD_GPS * 1000);
    }

    /**
     * Plays one hint for the current state and re-queues on completion. With a camera device, or
     * when the state is not STARTED or PAUSED, nothing plays and the chain ends.
     */
    private void startPlayWorkStatusHint() {
        /**
         * 使用摄像头设备时，不播放
         */
        if (!TextUtils.isEmpty(cameraNo)) {
            return;
        }
        /**
         * 创建播放器之前，停止之前播放器，避免同时存在多个播放器
         */
        stopPlayWorkStatusHint();
        if (mWorkStatus == WorkStatus.WORK_STATUS_STARTED
                || mWorkStatus == WorkStatus.WORK_STATUS_PAUSED) {
            // STARTED plays the working sound and PAUSED the pausing sound.
            mWorkStatusPlayer = MediaPlayer.create(this
                    , (mWorkStatus == WorkStatus.WORK_STATUS_STARTED) ?
                            R.raw.woking_hint : R.raw.work_pausing);
            mWorkStatusPlayer.setOnCompletionListener(mp -> {
                /**
                 * 播放完成后，触发下一次播放
                 */
                enqueuePlayWorkingHintJob();
            });
            mWorkStatusPlayer.start();

        }
    }

    /**
     * Stops and releases the current player and clears the field; a failure while stopping is only
     * printed.
     */
    private void stopPlayWorkStatusHint() {
        if (mWorkStatusPlayer == null) {
            return;
        }
        try {
            mWorkStatusPlayer.stop();
            mWorkStatusPlayer.release();
            mWorkStatusPlayer = null;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Without a screenshot, the finish check runs at once.
     */
    private void onMapScreenShotCapturedToFinishWork(String mapScreenShotPath) {
        if (StringUtils.isEmpty(mapScreenShotPath)) {
            notifyHandlerToCheckFinishWork();
            return;
        }
        final WorkMediaHistory workMediaHistory = new WorkMediaHistory.Builder()
                .setWorkHistoryId(mWorkHistoryRecord.getId())
                .setMediaPath(mapScreenShotPath)
                .setMediaType(WorkMediaHistory.MediaType.MAP_SCREEN_SHOT)
                .build();
        // Kept so uploadWorkHistoryToServer can send the screenshot's URL, which is only present
        // if the upload below succeeds.
        mMapScreenShotMediaHistory = workMediaHistory;
        final Single<Long> observable = mWorkHistoryModel.insertWorkMediaHistory(workMediaHistory);
        observable.subscribe(new DbSingleObserver<Long>() {
            @Override
            protected void _onSuccess(Long id) {
                if (id != null) {
                    workMediaHistory.setId(id);
                    // Local work skips the upload and goes straight to the finish check.
                    if (mWorkRecordParam.isLocalWork()) {
                        notifyHandlerToCheckFinishWork();
                    } else {
                        ThreadPoolUtil.getInstance().execute(() -> uploadMapScreenShotToQiNiu(workMediaHistory));
                    }
                }
            }
        });
    }

    /**
     * All finish checks pass through the handler, so they run on the same thread that processes
     * location records.
     */
    private void notifyHandlerToCheckFinishWork() {
        mServiceHandler.sendEmptyMessage(CODE_MESSAGE_REQUEST_WORK_FINISH);
    }

    /**
     * Removing earlier checks first keeps a single pending delayed check.
     */
    private void notifyHandlerToCheckFinishWorkDelay(long delayMillis) {
        mServiceHandler.removeMessages(CODE_MESSAGE_REQUEST_WORK_FINISH);
        mServiceHandler.sendEmptyMessageDelayed(CODE_MESSAGE_REQUEST_WORK_FINISH
                , delayMillis);
    }

    /**
     * Uploads with default settings and no pending-count tracking. A failed upload leaves
     * mediaOssUrl empty.
     */
    private void uploadMapScreenShotToQiNiu(final WorkMediaHistory mapScreenShotMediaHistory) {

        String saveKey = CommonUtil.getPhotoName();
        final UploadManager uploadManager = new UploadManager();
        uploadManager.put(mapScreenShotMediaHistory.mediaLocalPath, saveKey, mWorkRecordParam.getUploadToken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    //更新数据库
                    mapScreenShotMediaHistory.mediaOssUrl = "http://media.example/" + response.optString("key");
                    mWorkHistoryModel.finishUploadAndUpdateWorkMedia(mapScreenShotMediaHistory)
                            .subscribe(new DbSingleObserver<Boolean>() {
                                @Override
                                protected void _onSuccess(Boolean completed) {

                                }
                            });
                }
                // Called on success and on failure alike, so a screenshot upload error never
                // blocks finishing.
                notifyHandlerToCheckFinishWork();
            }
        }, new UploadOptions(null, null, false, null, null));
    }


    //==================================  END  Service生命周期 ====================================


    //==================================  START  内部枚举定义 ====================================

    /**
     * GPS状态
     */
    public enum WorkGpsStatus {
        /**
         * SEARCHING until the first fix arrives, or until initGps sets READY in camera mode.
         */
        WORK_GPS_STATUS_SEARCHING,
        WORK_GPS_STATUS_READY
    }

    /**
     * 作业状态
     */
    public enum WorkStatus {

        /**
         * 作业状态 - 初始化、开始、暂停、完成
         */
        WORK_STATUS_INIT("准备开始"),
        WORK_STATUS_STARTED("进行中"),
        WORK_STATUS_PAUSED("已暂停"),
        WORK_STATUS_FINISH("已完成");

        /**
         * Text shown in the notification's status line through notifyObserverStatusChanged.
         */
        public String status;

        WorkStatus(String status) {
            this.status = status;
        }
    }

    public List<WorkLocationRecord> getWorkLocationRecordList() {
        return mWorkLocationRecordList;
    }

    /**
     * Clears the turn history used by countNumberOfSugarcane and zeroes the shared count.
     */
    private void resetNumberOfSugarcaneStatus() {
        basis = null;
        last = -500.0;
        min = 300.0;
        max = -300.0;
        isToLeft = null;
        hasRightToLeft = false;
        hasLeftToRight = false;
        numberOfSugarcane = 0;
    }

    /**
     * Sends the numeric order status to the server for non-local work; errors are ignored.
     */
    private void updateWorkOidServerStatus(WorkOidStatus status) {
        if (mWorkRecordParam != null && !mWorkRecordParam.isLocalWork()) {
            mForensicsAddressModel.updateStatus(mWorkRecordParam.getOid(), status.status)
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }

                        @Override
                        protected void _onNext(String s) {

                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });
        }
    }

    /**
     * Deletes the local record of a delayed-calculation session and marks the session finished.
     * The -100 area set in delayed mode passes the <= -90 test, while real areas do not.
     */
    public void clearForDelayedCalculationUpload() {
        if (mWorkHistoryRecord != null && mWorkHistoryRecord.area <= -90) {
            mWorkHistoryModel.clearWorkHistoryRecord(mWorkHistoryRecord.getId())
                    .subscribe(new DbSingleObserver<Boolean>() {
                        @Override
                        protected void _onSuccess(Boolean completed) {
                            mWorkStatus = WorkStatus.WORK_STATUS_FINISH;
                            notifyObserverStatusChanged();
                        }
                    });
        }
    }

    /**
     * Asks the calculator whether it has finished; checkWaitToFinishWork uses this as its second
     * gate.
     */
    public boolean calculationCompleted() {
        return mWorkAreaCalculator.calculationCompleted();
    }

    /**
     * Returns the service itself, so bound screens call its public methods directly.
     */
    public class MyLocationServiceBinder extends Binder {

        public WorkMonitorForegroundService getService() {
            return WorkMonitorForegroundService.this;
        }

    }

    /**
     * Runs on mServiceThread's looper. Location handling, finish checks, GPS reports and hint
     * playback are all serialised here.
     */
    private final class ServiceHandler extends Handler {

        /**
         * Limit and poll period for waiting on media uploads; each wait posts the next check 3000
         * ms later.
         */
        private final int LIMIT_CHECK_TIME = 10;
        private final long PERIOD_TO_CHECK = 3000;

        private int mCheckTime = 0;

        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                /* 处理作业状态的GPS定位信息 */
                case CODE_MESSAGE_HANDLE_WORK_LOCATION:
                    if (msg.obj instanceof WorkLocationRecord) {
                        handleWorkLocationRecord((WorkLocationRecord) msg.obj);
                    }
                    break;

                /* 处理暂停状态的GPS定位信息 */
                case CODE_MESSAGE_HANDLE_PAUSE_LOCATION:
                    // Tells the calculator that a pause fix arrived.
                    mWorkAreaCalculator.onWorkPause();
                    break;

                /* 处理作业停止信号 */
                case CODE_MESSAGE_REQUEST_WORK_FINISH:
                    checkWaitToFinishWork();
                    break;

                /**
                 * 更新Gps信息
                 */
                case CODE_MESSAGE_UPLOAD_GPS:
                    uploadGps(msg.arg1);
                    break;

                /**
                 * 播放作业提醒提示音
                 */
                case CODE_MESSAGE_PLAY_WORKING_HINT:
                    startPlayWorkStatusHint();
                    break;
            }
        }

        /**
         * Gate order: while non-local media uploads are pending, it reports progress and checks
         * again in 3 s; then it waits for the calculation; only then does it finish.
         */
        private void checkWaitToFinishWork() {
            /**
             * 本地作业，或媒体资料全部上传完成，或已达到检测上限，则停止等待
             */
            if (!mWorkRecordParam.isLocalWork()
                    && hasUnUploadedMedia() && mCheckTime < LIMIT_CHECK_TIME) {
                notifyObserversUploadingMedia();
                notifyHandlerToCheckFinishWorkDelay(PERIOD_TO_CHECK);
                return;
            }

            // Observers are told the calculation is still running, and no new check is posted from
            // here.
            if (!calculationCompleted()) {
                notifyObserversCalculationCompleted();
                return;
            }
            finishWork();
        }

        /**
         * Writes the final area, or the -100 sentinel in delayed mode, then uploads non-local work
         * or marks local work finished once the database update succeeds.
         */
        private void finishWork() {
            if (!isDelayedCalculationUpload) {
                mWorkHistoryRecord.area = mWorkAreaCalculator.getFinalArea();
                mWorkHistoryRecord.sugarcane_sum = numberOfSugarcane;
            } else {
                mWorkHistoryRecord.area = -100;

            }
            mWorkHistoryModel
                    .updateWorkHistory(mWorkHistoryRecord)
                    .subscribe(new DbSingleObserver<Integer>() {
                        @Override
                        protected void _onSuccess(Integer id) {
                            // FINISH is reported to observers only after the local row is updated,
                            // so a screen closing on FINISH never loses the final area.
                            if (!mWorkRecordParam.isLocalWork()) {
                                uploadWorkHistoryToServer();
                            } else {
                                mWorkStatus = WorkStatus.WORK_STATUS_FINISH;
                                notifyObserverStatusChanged();
                            }
                        }

                        @Override
                        protected void onFail() {

                        }
                    });
        }

        /**
         * Builds the server payload from the in-memory session state. The bean is a single field
         * reused across calls, so a retry overwrites the earlier values.
         */
        private void uploadWorkHistoryToServer() {
            notifyObserversUploadingWorkHistoryToServer();

            // The screenshot URL is null when there was no screenshot or its upload failed.
            bean.gpsurl = mMapScreenShotMediaHistory != null ? mMapScreenShotMediaHistory.mediaOssUrl : null;

            // Each working record becomes one pipe-separated string; calculateSlopeArea parses
            // this same list again.
            List<String> gps = new ArrayList<>();
            for (WorkLocationRecord record : mWorkLocationRecordList) {
                gps.add(record.toUploadStr());
            }
            bean.gps = gps;

            // Only media with an uploaded URL are sent; failed uploads were already removed from
            // the lists, and the ones never uploaded are skipped here.
            List<ActualBlockDiagramAutoBean.Photo> photos = new ArrayList<>();
            List<ActualBlockDiagramAutoBean.Video> videos = new ArrayList<>();
            for (WorkMediaHistory record : mWorkPhotoHistoryList) {
                if (StringUtils.isEmpty(record.mediaOssUrl)) {
                    continue;
                }
                ActualBlockDiagramAutoBean.Photo photo = new ActualBlockDiagramAutoBean.Photo();
                photo.photoId = record.mediaUUID;
                photo.lat = record.lat_gps;
                photo.lng = record.lon_gps;
                photo.dir = record.bearing;
                photo.speed = record.speed;
                photo.alt = record.altitude;
                photo.timestamp = record.timestamp;
                photo.fileurl = record.mediaOssUrl;
                photo.angle = record.angle;
                photos.add(photo);
            }

            for (WorkMediaHistory record : mWorkVideoHistoryList) {
                if (StringUtils.isEmpty(record.mediaOssUrl)) {
                    continue;
                }
                ActualBlockDiagramAutoBean.Video video = new ActualBlockDiagramAutoBean.Video();
                video.videoId = record.mediaUUID;
                video.lat = record.lat_gps;
                video.lng = record.lon_gps;
                video.dir = record.bearing;
                video.speed = record.speed;
                video.alt = record.altitude;
                video.timestamp = record.timestamp;
                video.fileurl = record.mediaOssUrl;
                video.videoLength = record.videoLength;
                videos.add(video);
            }
            bean.photos = photos;
            bean.videos = videos;

            bean.uid = mWorkHistoryRecord.userId;
            bean.workType = String.valueOf(mWorkHistoryRecord.workType);
            bean.plotPlants = mWorkHistoryRecord.plantType;
            bean.areaId = mWorkRecordParam.getBid();
            // The start and end times use the system time of the first and last working records.
            if (mWorkLocationRecordList != null && mWorkLocationRecordList.size() > 0) {
                bean.workStart = mWorkLocationRecordList.get(0).getSysTime();
                bean.workEnd = mWorkLocationRecordList.get(mWorkLocationRecordList.size() - 1).getSysTime();
            }
            // The work status is always sent as 1.
            bean.workStatus = 1;
            // This call can set mSlopeWork, so it runs before the workResult check below.
            bean.workArea = calculateSlopeArea(gps, mWorkAreaCalculator.getFinalArea());
            // 甘蔗电剪或有坡度时添加作业结果信息
            if (bean.plotPlants == Plant.SUGARCANE.getValue() && bean.workType.equals("" + WorkType.GEPUJISHOU_DIANJIAN.getValue()) || mSlopeWork.getGradient() > 0) {
                // The result JSON wraps the cane count and the slope details in a PauseTimeBucket
                // created with 0.
                PauseTimeBucket bucket = new PauseTimeBucket(0);
                bucket.setSugarcaneSum(numberOfSugarcane);
                bucket.setmSlopeWork(mSlopeWork);
                bean.workResult = JsonUtil.toJSONString(bucket);
            }
            bean.calcType = mWorkHistoryRecord.calcType + "";
            bean.width = mWorkRecordParam.getWorkWidth();
            bean.machId = mWorkRecordParam.getMachineId();
            // Adds the device serial and the service's workId to identify the source.
            bean.serial = Build.SERIAL;
            bean.workId = workId;
            Log.d("MYTAG", "上传作业记录到服务器workId" + workId);
            mForensicsAddressModel
                    .uploadAutoForensics(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(bean)))
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }

                        @Override
                        protected void _onNext(String workId) {
                            // On success the server's workId is copied, the local history row is
                            // cleared, and only then is FINISH reported.
                            mWorkHistoryRecord.workId = workId;
                            mWorkHistoryModel
                                    .clearWorkHistoryRecord(mWorkHistoryRecord.getId())
                                    .subscribe(new DbSingleObserver<Boolean>() {
                                        @Override
                                        protected void _onSuccess(Boolean completed) {
                                            mWorkStatus = WorkStatus.WORK_STATUS_FINISH;
                                            notifyObserverStatusChanged();
                                        }
                                    });
                        }

                        @Override
                        protected void _onError(String errorMessage) {
                            // For this server message about too many concurrent jobs, the record
                            // is flagged with exceedMaxValue and saved. The local row is not
                            // cleared on any error, and observers get the error text.
                            if ("同时作业数超出最大限制，请增加开通同时作业取证数".equals(errorMessage)) {
                                mWorkHistoryRecord.exceedMaxValue = 1;
                                mWorkHistoryModel.updateWorkHistory(mWorkHistoryRecord)
                                        .subscribe(new DbSingleObserver<Integer>() {


                                            @Override
                                            protected void _onSuccess(Integer integer) {

                                            }

                                            @Override
                                            protected void onFail() {
                                                super.onFail();
                                            }

                                            @Override
                                            protected void _onError(Throwable e) {
                                                super._onError(e);
                                            }
                                        });
                            }
                            notifyObserversUploadWorkHistoryFail(errorMessage);
                        }
                    });
        }

        /**
         * Runs on the handler thread for each working fix: feed the calculator unless delayed,
         * insert a GPS row, then save the record.
         */
        private void handleWorkLocationRecord(WorkLocationRecord msg) {
            /* 交由面积计算器计算 */
            if (!isDelayedCalculationUpload) {
                mWorkAreaCalculator.handleGpsLocation(msg.getLocation());
            }
            /* 插入数据库 */
            final WorkGpsHistory workGpsHistory = new WorkGpsHistory.Builder()
                    .setWorkHistoryId(mWorkHistoryRecord.getId())
                    .setGpsLatitude(msg.getLatGps())
                    .setGpsLongitude(msg.getLonGps())
                    .setGCJLatitude(msg.getLatGcj())
                    .setGCJLongitude(msg.getLonGcj())
                    .setSpeed(msg.getSpeed())
                    .setBearing(msg.getBearing())
                    .setAltitude(msg.getAltitude())
                    .build();
            // Insert errors are ignored; the fix is already in mWorkLocationRecordList, so it is
            // still uploaded at the end.
            mWorkHistoryModel.insertWorkGpsHistory(workGpsHistory)
                    .subscribe(new DbSingleObserver<Long>() {
                        @Override
                        protected void _onSuccess(Long id) {
                            Log.d(TAG, "insertWorkGpsHistory: id = " + id
                                    + ", mWorkLocationRecordList.size = "
                                    + mWorkLocationRecordList.size());
                        }

                        @Override
                        protected void _onError(Throwable e) {

                        }

                        @Override
                        protected void _onSubscribe(Disposable d) {

                        }
                    });

            // This overwrites workStartTime with the first record's system time; useGpsTime sets
            // it back to GPS time on the next fix.
            if (mWorkLocationRecordList != null && mWorkLocationRecordList.size() > 0) {
                mWorkHistoryRecord.workStartTime = mWorkLocationRecordList.get(0).getSysTime();
            }
            mWorkHistoryModel.updateWorkHistory(mWorkHistoryRecord)
                    .subscribe(new DbSingleObserver<Integer>() {
                        @Override
                        protected void _onSuccess(Integer id) {

                        }
                    });
        }
    }


    /**
     * 功能描述: Receiver用于接收甘蔗电剪计数广播信息
     */
    private final BroadcastReceiver mSugarcaneChangeBleDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: 收到广播" + intent.getAction());
            if (DIAN_JIAN_BLU_DEVICE_COUNT_OF_SUGARCANE_CHANGE.equals(intent.getAction())) {
                // The device count replaces the local count, keeping the old value if the extra is
                // missing. numberOfSugarcaneIncrease then adds one more while work is started; for
                // example, 5 becomes 6.
                numberOfSugarcane = intent.getIntExtra(COUNT_OF_SUGARCANE_CHANGE, numberOfSugarcane);
                Log.d(TAG, "onReceive: 收到广播");
                numberOfSugarcaneIncrease();
            }
        }
    };

    /**
     * 功能描述: Receiver用于接收蓝牙广播信息
     */
    private final BroadcastReceiver mBleDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles images captured by the Bluetooth device and batches of device GPS points.
            if (intent == null) {
                return;
            }
            final String action = intent.getAction();
            //通知拍摄图像信息
            if (StringUtils.equals(action, BleCaptureImage.ACTION_IMAGE_CAPTURED)) {
                final String imagePath = intent.getStringExtra(BleCaptureImage.Companion.getKEY_IMAGE_PATH());
                // A device image is stored only when a working fix exists to tag it with;
                // otherwise it is dropped.
                if (mWorkLocationRecordList.isEmpty()) {
                    return;
                }
                onMediaCaptured(WorkMediaHistory.MediaType.PIC, imagePath
                        , mWorkLocationRecordList.get(mWorkLocationRecordList.size() - 1), 0);
                //处理蓝牙设备传回的GPS信息
            } else if (StringUtils.equals(action, "com.norvovel.android.tuba40.action_handle_gps")) {
                // The batch arrives as JSON; any parse or null error is caught and skips the whole
                // batch.
                final String gpsArrayLatLng = intent.getStringExtra("key_ble_gps_cache");
                try {
                    //拿到设备传回的GPS信息
                    final BleDeviceService.DeviceGpsCache deviceGpsCache =
                            mGson.fromJson(gpsArrayLatLng, BleDeviceService.DeviceGpsCache.class);
                    final List<BleDeviceService.DeviceGpsCache.Content.LatLng> arrayLatLng =
                            deviceGpsCache.getGPS().getIe();
                    //无GPS点位信息
                    if (CollectionUtils.isEmpty(arrayLatLng)) {
                        return;
                    }
                    //逐个处理设备上报的GPS信息
                    for (int i = 0; i < arrayLatLng.size(); i++) {
                        // Each point goes through onGpsChanged in order, using the device's own
                        // timestamp, exactly like a phone fix.
                        Location location = arrayLatLng.get(i).toLocation();
                        onGpsChanged(location.getTime(), location);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    };


    private final ServiceConnection mBleServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Set only when the bind from onCreate connects; code that reaches the Bluetooth
            // service checks this for null first.
            mBleDeviceServiceBinder = (BleDeviceService.BleDeviceServiceBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private enum WorkOidStatus {

        STATUS_WORKING(1),
        STATUS_STOP(0);

        /**
         * Numeric value sent to the server by updateWorkOidServerStatus.
         */
        public int status;

        WorkOidStatus(int status) {
            this.status = status;
        }
    }

    private final class UploadGpsRunnable implements Runnable {

        private int mCount;

        public UploadGpsRunnable(int count) {
            mCount = count;
        }

        private UploadGpsRunnable() {
        }

        @Override
        public void run() {

        }
    }

    //==================================  END  内部枚举定义 ====================================


    //==================================  START  持有对象 ====================================
    private String cameraNo;
    private String workId;
    public Handler workMonitorHandler;
    /**
     * Chosen in initWork or initDelayedCalculationUploadWork; most calls assume it is already set.
     */
    private IWorkAreaCalculator mWorkAreaCalculator;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mNotificationBuilder;
    private SensorManager mSensorManager;
    private MediaPlayer mWorkStatusPlayer;
    private HandlerThread mServiceThread;
    /**
     * Posts to the background looper; it is null until initHandlerThread runs after the history
     * record is created.
     */
    private ServiceHandler mServiceHandler;
    private Timer mCaptureTimer;
    private TimerTask mCaptureTimerTask;
    private WorkRecordParam mWorkRecordParam;
    private RemoteViews mRemoteViews;
    /**
     * The local database row for this session; it is loaded or created asynchronously by the init
     * methods.
     */
    private WorkHistory mWorkHistoryRecord;
    private WorkMediaHistory mMapScreenShotMediaHistory;
    private BleDeviceService.BleDeviceServiceBinder mBleDeviceServiceBinder;

    private final WorkHistoryModel mWorkHistoryModel = new WorkHistoryModel();

    /**
     * A plain HashMap; registration and the notify loops all use it directly.
     */
    private final Map<String, WorkLocationServiceObserver> mObserverMap = new HashMap<>();

    private final MyLocationServiceBinder myLocationServiceBinder = new MyLocationServiceBinder();

    /**
     * Working fixes only, in arrival order; the final upload, photo tagging and start/end times
     * all read it.
     */
    private final List<WorkLocationRecord> mWorkLocationRecordList = new ArrayList<>();

    /**
     * Photos with a database id; a failed upload removes its entry. The last entry's timestamp
     * spaces out interval photos.
     */
    private final List<WorkMediaHistory> mWorkPhotoHistoryList = new ArrayList<>();

    private final List<WorkMediaHistory> mWorkVideoHistoryList = new ArrayList<>();

    private final ActualBlockDiagramAutoBean bean = new ActualBlockDiagramAutoBean();

    private final Gson mGson = new Gson();

    /**
     * Uploads started but not yet completed. checkWaitToFinishWork waits while it is above zero.
     */
    private final AtomicInteger mUnUploadMediaCount = new AtomicInteger(0);

    /**
     * Changed-field count since the last RemoteViews rebuild; see LIMIT_NOTIFY_COUNT_TO_REBUILD.
     */
    private int mNotificationUpdateCount = 0;

    private WorkStatus mWorkStatus = WorkStatus.WORK_STATUS_INIT;
    private WorkGpsStatus mGpsStatus = WorkGpsStatus.WORK_GPS_STATUS_SEARCHING;

    private final SlopeWork mSlopeWork = new SlopeWork();

    private String mLastNotificationSpeedStr;
    private String mLastNotificationAreaStr;


    private String mLastNotificationWorkStatusStr;
    /**
     * -1 means not yet set through the setters; the interval checks treat that as no photo or
     * video yet in camera-device mode.
     */
    private long lastTakePhotoTimestamp = -1;
    private long lastTakeVideoTimestamp = -1;
    private long startWorkTakeVideoTimestamp = -1;
    /**
     * Last angle reported to observers and the latest sensor reading; observers hear about changes
     * of more than 2 degrees only.
     */
    private float mLastAngle;
    private float mCurrentAngle;

    /**
     * Set once by initDelayedCalculationUploadWork; it makes saved areas -100 and skips the
     * calculator.
     */
    private boolean isDelayedCalculationUpload = false;

    //上次拍摄蓝牙照片时间
    private long mLastBlePhotoTime = 0;




    /**
     * 甘蔗电剪的一些定义
     */
    public LinkedList<Location> locationForSugarcane = new LinkedList<Location>();
    /**
     * Index in locationForSugarcane where the next cane segment starts; each counted cane moves it
     * forward.
     */
    public int curPosForSugarcane = 0;

    /**
     * Turn-tracking state for countNumberOfSugarcane: last is the previous angle, min and max the
     * extremes of the current swing, isToLeft the current direction, and the two flags record
     * direction reversals.
     */
    Double basis = null;
    Double last = -5000.0;
    Double min = 3000.0;
    Double max = -3000.0;
    Boolean isToLeft = null;
    boolean hasRightToLeft = false;
    boolean hasLeftToRight = false;

    /**
     * Starts as a default bean and is replaced by the stored parameters once initGps loads them.
     */
    private SugarcaneScissorsParamsBean sugarcaneScissorsParamsBean = new SugarcaneScissorsParamsBean();
    /**
     * Location of the previous counted cane, used to measure the gap to the next one.
     */
    Location lastCorrectlyWork = null;

    //==================================  END  持有对象 ====================================


    public void countForLastSugarcane() {
        // On stopping scissor work without a camera device, the fixes since the last counted cane
        // are marked as not correctly worked, and the screen is asked for a map screenshot.
        if (mWorkRecordParam == null) {
            return;
        }
        if (mWorkRecordParam.getPlantType() == Plant.SUGARCANE.getType()
                && mWorkRecordParam.getWorkType() == WorkType.GEPUJISHOU_DIANJIAN.getType()) {
            if (!TextUtils.isEmpty(cameraNo)) {
                return;
            }
            // Points after the last counted cane have no cane to confirm them, so they are marked
            // as not correctly worked.
            int pos = locationForSugarcane.size() - 1;
            ((WorkAreaCalculator) mWorkAreaCalculator).setmLastLocation(null);
            if (workMonitorHandler != null) {
                for (int i = curPosForSugarcane; i < pos; i++) {
                    getWorkLocationRecordList().get(i).setCorrectlyWork(false);
                }
            }
            curPosForSugarcane = pos;
            // The activity handler draws the corrected track and captures the map screenshot used
            // by finishing.
            workMonitorHandler.sendEmptyMessage(WorkMonitorActivity.WorkMonitorHandler.UPDATE_WORK_CAPTURE_MAP_SCREENSHOT);
        }
    }

    /**
     * Converts both fixes with LocationConverter and returns their straight-line distance in
     * metres using AMapUtils.
     */
    public float getDistance(Location lastLocation, Location presentLocation) {
        return AMapUtils.calculateLineDistance(LocationConverter.convertGpsToLatLng(lastLocation), LocationConverter.convertGpsToLatLng(presentLocation));
    }





    /**
     * 根据方向传感器记录的角度变化，统计甘蔗根数
     *
     * @param angle 手机传感器记录的角度
     */
    private void countNumberOfSugarcane(double angle) {
        if (mWorkRecordParam == null) {
            return;
        }
        if (mWorkRecordParam.getPlantType() == Plant.SUGARCANE.getType()
                && mWorkRecordParam.getWorkType() == WorkType.GEPUJISHOU_DIANJIAN.getType()) {
            // When a Bluetooth scissor device is running, its broadcasts supply the count and the
            // sensor is ignored.
            if (DIAN_JIAN_bluDevice.isRunning(getApplication())) {
                return;
            }
            int caneAngle = 30;
            // The first reading after setup only sets the reference angle and counts nothing.
            if (last < -4000) {
                last = angle;
                return;
            }
            // Changes under 3 degrees are treated as noise and do not update last.
            if (Math.abs(last - angle) < 3) {
                return;
            }
            // A cane is counted after a full swing: two direction reversals, with max minus min
            // above the threshold, which is the stored parameter angle or 30 by default. For
            // example, readings 100, 90, 80, 95, 115, 100 give min 80 and max 115, so the spread
            // is 35 and one cane is counted on the last reading.
            if (angle < last) {
                /* 设置当前方位为左转 */
                if (isToLeft == null) {
                    isToLeft = true;
                } else if (isToLeft) {
                    if (angle < min) {
                        min = angle;
                    }
                } else {

                    /* 置换当前方位为右转左时间点 */
                    hasRightToLeft = true;
                    if (hasLeftToRight) {
                        /* 置空相关信息,等待下次计数 */
                        hasRightToLeft = hasLeftToRight = false;
                        if (mWorkStatus == WorkStatus.WORK_STATUS_STARTED) {
                            //加获取系数
                            int result = sugarcaneScissorsParamsBean != null ? sugarcaneScissorsParamsBean.getAngle() : caneAngle;

                            // The extremes reset after every full swing, counted or not, so each
                            // swing is judged alone.
                            if (max - min > result) {
                                /* 甘蔗根数加1 */
                                numberOfSugarcaneIncrease();
                            }


                        }
                        /* 设置默认 */
                        min = 3000.0;
                        max = -3000.0;
                    }
                    Log.d("Angle角度", "右转左  ");
                }
                isToLeft = true;
            }
            // Right turns mirror the left-turn branch, updating max while the turn continues and
            // checking the spread when it reverses.
            if (angle > last) {
                /* 设置当前方位为右转 */
                if (isToLeft == null) {
                    isToLeft = false;
                } else if (!isToLeft) {
                    if (angle > max) {
                        max = angle;
                    }
                } else {
                    Log.d("Angle角度", "左转右  ");
                    hasLeftToRight = true;
                    /* 置换当前方位为左转右时间点 */
                    if (hasRightToLeft) {
                        /* 置空相关信息,等待下次计数 */
                        hasRightToLeft = hasLeftToRight = false;
                        if (mWorkStatus == WorkStatus.WORK_STATUS_STARTED) {
                            int result = sugarcaneScissorsParamsBean != null ? sugarcaneScissorsParamsBean.getAngle() : 30;

                            if (max - min > result) {
                                /* 甘蔗根数加1 */
                                numberOfSugarcaneIncrease();
                            }


                        }
                        /* 设置默认 */
                        min = 3000.0;
                        max = -3000.0;

                    }
                }
                isToLeft = false;
            }
            // last moves only on changes of at least 3 degrees, so a slow drift builds up until it
            // crosses that step.
            last = angle;
        }
    }

    /**
     * Adds one cane for scissor work while started. In front mode it also decides whether the
     * fixes since the previous cane count toward the area.
     */
    private void numberOfSugarcaneIncrease() {
        if (mWorkRecordParam == null) {
            return;
        }
        if (mWorkStatus != WorkStatus.WORK_STATUS_STARTED) {
            return;
        }
        if (mWorkRecordParam.getPlantType() == Plant.SUGARCANE.getType()
                && mWorkRecordParam.getWorkType() == WorkType.GEPUJISHOU_DIANJIAN.getType()) {
            /* 甘蔗根数加1 */
            numberOfSugarcane++;
            Toast.makeText(this, "甘蔗数" + numberOfSugarcane, Toast.LENGTH_SHORT).show();
            Log.d("Angle角度", "甘蔗数" + workId + numberOfSugarcane);
            // If the newest fix is within the parameter distance of the previous cane, the fixes
            // in between are fed to the area calculator and drawn as correct; otherwise the
            // calculator's last point is cleared and those fixes are marked as not worked.
            if (sugarcaneScissorsParamsBean != null && sugarcaneScissorsParamsBean.isFront()) {
                if (locationForSugarcane.size() > 0) {
                    Location presentLocation = locationForSugarcane.get(locationForSugarcane.size() - 1);
                    if (lastCorrectlyWork != null) {
                        if (getDistance(lastCorrectlyWork, presentLocation) <= sugarcaneScissorsParamsBean.getDistance()) {
                            ThreadPoolUtil.getInstance().execute(() -> {
                                // The work runs on the thread pool, and the index is looked up
                                // there, so fixes added meanwhile do not move the end point.
                                int pos = locationForSugarcane.indexOf(presentLocation);
                                for (int i = curPosForSugarcane; i < pos; i++) {
                                    updateAreaForSugarcaner(locationForSugarcane.get(i));
                                    Message message = Message.obtain();
                                    // Each segment from one fix to the next goes to the activity
                                    // to be redrawn as correct; i stays below pos, so i + 1 is a
                                    // valid index.
                                    message.what = WorkMonitorActivity.WorkMonitorHandler.UPDATE_WORK_UNCORRECT_FOR_SUGARCANE_CORRECT;
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("locationForSugarcaneFrom", locationForSugarcane.get(i));
                                    bundle.putParcelable("locationForSugarcaneTo", locationForSugarcane.get(i + 1));
                                    message.setData(bundle);
                                    workMonitorHandler.sendMessage(message);
                                }
                                curPosForSugarcane = pos;
                            });
                        } else {
                            ThreadPoolUtil.getInstance().execute(() -> {
                                int pos = locationForSugarcane.indexOf(presentLocation);
                                ((WorkAreaCalculator) mWorkAreaCalculator).setmLastLocation(null);
                                if (workMonitorHandler != null) {
                                    for (int i = curPosForSugarcane; i < pos; i++) {
                                        getWorkLocationRecordList().get(i).setCorrectlyWork(false);
                                    }
                                }
                                curPosForSugarcane = pos;
                            });
                        }
                    }
                    // The first counted cane only records its position; segments are judged
                    // starting from the second cane.
                    lastCorrectlyWork = presentLocation;
                }
            }
        }

    }

    /**
     * Needs parameters to be set; it tests the same plant and work type pair used throughout the
     * cane logic.
     */
    public boolean isSugarcaneDIANJIAN() {
        return mWorkRecordParam.getPlantType() == Plant.SUGARCANE.getType()
                && mWorkRecordParam.getWorkType() == WorkType.GEPUJISHOU_DIANJIAN.getType();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Runs at UI sensor rate; every reading feeds the cane counter, while observers only hear
     * about changes of more than 2 degrees.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        mCurrentAngle = event.values[0];
        /* 分析是否计数 */
        countNumberOfSugarcane(mCurrentAngle);
        float angle = Math.abs(mLastAngle - mCurrentAngle);
        if (angle > 2) {
            notifyObserverAngleChanged(mLastAngle, mCurrentAngle);
            mLastAngle = mCurrentAngle;
        }
    }

    public SlopeWork getmSlopeWork() {
        return mSlopeWork;
    }

    /**
     * Raises the area for slope using the fixes farthest apart from the first one. A list that is
     * empty or has no positive area returns the area unchanged.
     */
    private double calculateSlopeArea(List<String> list, double defaultArea) {
        if (StringUtils.isListNotEmpty(list) && defaultArea > 0) {
            List<Location> presentLocations = new ArrayList<>();
            for (String line : list) {
                // Fields are latitude, longitude, bearing, speed, altitude and timestamp, split on
                // '|'; each number is rounded to 6 decimals.
                String[] strings = line.split("\\|");
                DecimalFormat df = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
                double latitude = StringUtils.strToDouble(df.format(StringUtils.strToDouble(strings[0])));
                double longitude = StringUtils.strToDouble(df.format(StringUtils.strToDouble(strings[1])));
                float direction = StringUtils.strToFloat(df.format(StringUtils.strToDouble(strings[2])));
                float speed = StringUtils.strToFloat(df.format(StringUtils.strToDouble(strings[3])));
                double altitude = StringUtils.strToDouble(df.format(StringUtils.strToDouble(strings[4])));
                long timestamp = StringUtils.strToLong(strings[5]);
                Location gps = new Location(LocationManager.GPS_PROVIDER);// 创建GPS定位
                gps.setLatitude(latitude);// 设置纬度
                gps.setLongitude(longitude);// 设置经度
                gps.setBearing(direction);// 设置方向角
                gps.setSpeed(speed);// 设置速度
                gps.setAltitude(altitude);// 设置海拔
                gps.setTime(timestamp);// 设置定位时间
                presentLocations.add(gps);
            }
            /**
             * 取第一个点
             */
            Location first = presentLocations.get(0);
            // Only a point strictly farther than 0 m from the first replaces last, so last stays
            // null when all points coincide.
            float distance = 0;
            Location last = null;
            /**
             * 遍历集合，取出与第一个点间距离最大的点以及该距离
             */
            for (Location item : presentLocations) {
                float plantDistance = first.distanceTo(item);
                if (plantDistance > distance) {
                    distance = plantDistance;
                    last = item;
                }
            }
            /**
             * 所有点与第一个点的距离均为0，无法计算坡度
             */
            if (last == null) {
                return defaultArea;
            }
            /**
             * 最大距离点和首个点的海拔之差
             */
            double farthestAltitude = Math.abs(first.getAltitude() - last.getAltitude());
            /**
             * 小于等于1.0，不进行坡度计算
             */
            if (farthestAltitude <= 1.0) {
                // Height differences of 1 m or less leave the area unchanged.
                return defaultArea;
            }
            /**
             * 坡度
             */
            double angleValue = Math.abs(Math.atan(farthestAltitude / first.distanceTo(last)));
            /**
             * 理论面积（原本的默认面积）和坡度的余弦的商
             */
            double cosineCosValue = defaultArea / Math.cos(angleValue);
            /**
             * 大于0
             * 且 大于 默认面积
             */
            if (cosineCosValue > 0 && Double.valueOf(cosineCosValue) > Double.valueOf(defaultArea)) {
                // Example: a 10 m rise over 100 m gives atan(0.1) ≈ 0.0997 rad, about 5.71°, with
                // cosine ≈ 0.99504, so an area of 1000 becomes about 1004.99. mSlopeWork records
                // the flat area, the angle and that value.
                double cosValue = StringUtils.strToDouble(new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US)).format(cosineCosValue));
                double gradient = AppBigDecimal.multiply(Math.toDegrees(angleValue), 1.0, 2);
                mSlopeWork.setSlopeWork(defaultArea, gradient, cosValue);
                return cosValue;
            }
        }
        return defaultArea;
    }


}
