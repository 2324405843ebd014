/*
 * Runs a patrol-field work session. The screen binds to PatrolFieldWorkMonitorForegroundService,
 * which holds the work parameters, location track, media lists and work status, and it draws what
 * that service reports on a TubaMap. It also runs a CameraX back-camera pipeline for photos and
 * long-press video. The static launch methods pack the work description into Intent extras. On the
 * first binding, initWorkInfoForService reads those extras back, builds a WorkRecordParam and
 * passes it to WorkMonitorPresenter, whose onInitWorkParamSuccess callback calls initWork on the
 * service; binding to a service that is already working only redraws the track and media marks it
 * stored. After that the service drives the screen through the observer callbacks (location, GPS
 * and work status, angle, upload progress), and a WORK_STATUS_FINISH status makes finishWork build
 * a PatrolFieldFileBean result and close the screen.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.MediaStoreOutputOptions;
import androidx.camera.video.Quality;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoRecordEvent;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.google.common.util.concurrent.ListenableFuture;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.luck.picture.lib.camera.Preview;
import com.luck.picture.lib.permissions.RxPermissions;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDetailsUpdateActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.WorkMonitorPresenter;
import com.norvovel.android.tuba40.allActivity.taskManage.WorkMonitorView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotResultBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.db.entity.WorkMediaHistory;
import com.norvovel.android.tuba40.device.BleDeviceService;
import com.norvovel.android.tuba40.widget.TubaMap;
import com.norvovel.android.tuba40.work.WorkLocationRecord;
import com.norvovel.android.tuba40.work.WorkRecordParam;
import com.yalantis.ucrop.util.FileUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * This one instance is the presenter's view, the foreground service's observer and the
 * FcPermissions callback target, so results from all three arrive as method calls on it.
 */
public class PatrolFieldWorkMonitorActivity extends BaseActivity<WorkMonitorPresenter> implements WorkMonitorView, PatrolFieldWorkMonitorForegroundService.WorkLocationServiceObserver, FcPermissionsCallbacks {

    // 设备编号
    private long machineId;
    private float currentLight;
    /**
     * Window brightness read in onCreate through getLightness. The window reports -1 (no override)
     * when it follows the system setting, and a value from 0 to 1 otherwise.
     */
    private float maxLight;
    /**
     * Holds the last compass rotation started by onAngleChanged, so onDestroy can cancel it. Each
     * angle update replaces it with a new animation.
     */
    private RotateAnimation mRotateAnim;

    /**
     * Holds the measure-land map as a fastjson string; for example, a map with key "a" and value
     * "1" travels as {"a":"1"}. The string is passed unparsed to
     * buildDelayedCalculationUploadRecordParam.
     */
    public static final String KEY_CREATE_MEASURE_LAND_MAP = "key_create_measure_land_map";
    public static final String KEY_DELAYED_CALCULATION_UPLOAD_WORK = "key_delayed_calculation_upload_work";

    /**
     * Constants shared by the camera code and the permission callbacks. Request code 10 covers the
     * full REQUIRED_PERMISSIONS set and request code 12 only the audio check.
     */
    static class Configuration {
        public static final String TAG = "CameraxBasic";
        public static final String FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS";
        public static final int REQUEST_CODE_PERMISSIONS = 10;
        public static final int REQUEST_AUDIO_CODE_PERMISSIONS = 12;

        /**
         * Storage write is added only up to Android 9 (P). From Android 10 the MediaStore inserts
         * with RELATIVE_PATH in takePhoto and captureVideo work without it, so only camera and
         * microphone remain.
         */
        public static final String[] REQUIRED_PERMISSIONS =
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE} :
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    }


    // 逐帧分析，仅打印帧的时间戳
    private static class MyAnalyzer implements ImageAnalysis.Analyzer {

        /**
         * Runs on cameraExecutor, the single worker thread created at the end of onCreate, once
         * for each frame delivered to the analysis use case.
         */
        @Override
        public void analyze(ImageProxy imageProxy) {

            Log.d(PatrolFieldWorkMonitorActivity.Configuration.TAG, "Image's stamp is " + Objects.requireNonNull(imageProxy.getImage()).getTimestamp());

            // 处理完后一定要 close，否则不会继续收到帧。
            imageProxy.close();
        }
    }

    /**
     * Start controls. They are shown only by initViewOnGpsReady, which means WORK_STATUS_INIT with
     * GPS found, and hidden in every other state.
     */
    private Group mGroupStart;
    private Button mBtnStart;
    private Button mBtnFinish;
    private Button mBtnPause;
    private Button mBtnResume;
    /**
     * Compass needle that onAngleChanged rotates around its own centre.
     */
    private ImageView mAngleImageView;
    /**
     * Container around the angle indicator that also works as the phone video button. A long press
     * starts recording through captureVideo, and lifting the finger stops it.
     */
    private LinearLayout mLlAngel;
    /**
     * Map view. Its lifecycle is forwarded by hand from onCreate, onResume, onPause,
     * onSaveInstanceState and onDestroy, and all track, marker and screenshot work goes through
     * it.
     */
    private TubaMap mMap;



    /**
     * All three permission callbacks have the same body. For code 10 they start the camera when
     * every REQUIRED_PERMISSIONS entry is granted, and otherwise close the screen; for code 12
     * they only show a warning.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == PatrolFieldWorkMonitorActivity.Configuration.REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                //启动相机
                startCamera();
            } else {
                Toast.makeText(this,
                        "用户拒绝授予权限！",
                        Toast.LENGTH_LONG).show();
                // A partial grant also lands here. For example, camera granted but microphone
                // refused still fails allPermissionsGranted, because it checks the whole array.
                finish();
            }
        } else if (requestCode == Configuration.REQUEST_AUDIO_CODE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, "Manifest.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this,
                        "未授权录制音频权限！",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Platform result path. super is called first so BaseActivity still receives the result, then
     * the same branches as onPermissionsGranted run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PatrolFieldWorkMonitorActivity.Configuration.REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                //启动相机
                startCamera();
            } else {
                Toast.makeText(this,
                        "用户拒绝授予权限！",
                        Toast.LENGTH_LONG).show();
                finish();
            }
        } else if (requestCode == Configuration.REQUEST_AUDIO_CODE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, "Manifest.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this,
                        "未授权录制音频权限！",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The denial is not taken at face value. The grant state is checked again, so if the full set
     * is granted by the time this runs, the camera still starts.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PatrolFieldWorkMonitorActivity.Configuration.REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                //启动相机
                startCamera();
            } else {
                Toast.makeText(this,
                        "用户拒绝授予权限！",
                        Toast.LENGTH_LONG).show();
                finish();
            }
        } else if (requestCode == Configuration.REQUEST_AUDIO_CODE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, "Manifest.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this,
                        "未授权录制音频权限！",
                        Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Extra keys shared by the launch methods and the init readers. A missing int extra reads back
     * as -1, a missing long as -1 and a missing boolean as false.
     */
    public static final String KEY_WORK_TYPE = "key_work_type";
    public static final String KEY_MACHINE_ID = "key_machine_id";
    public static final String KEY_LOCAL_WORK = "key_local_work";
    public static final String KEY_PLANT_TYPE = "key_plant_type";
    public static final String KEY_ADDRESS = "key_address";
    public static final String KEY_MACHINE_CATEGORY = "key_machine_category";
    public static final String KEY_SINGLE_MEDIA_MODE = "key_single_media"; // true - 采集一张照片和一张视频并退出工作状态。
    public static final String KEY_WORK_OID = "key_work_oid";
    public static final String KEY_WORK_ID = "key_work_id";
    public static final String KEY_IN_WORK = "key_in_work";
    public static final String KEY_CAMERA_NO = "cameraNo";

    /**
     * Also the key under which this activity registers as a service observer.
     * registerServiceObserver and unRegisterLocationObserver must use the same string.
     */
    private static final String TAG = "WorkMonitorActivity";

    /**
     * Starts an online session. KEY_LOCAL_WORK false, with no delayed flag, sends
     * initWorkInfoForService to initForOnlineWork. The call uses startActivity, so the caller gets
     * no result back.
     */
    public static void launchOnlineWork(Context context, MachineCategory machineCategory, int plantType, int workType, String oid, String bidId, long machineId,
                                        String addres, boolean singleMediaMode, String cameraNo, String workId,boolean isWorking) {
        Intent intent = new Intent(context, PatrolFieldWorkMonitorActivity.class);
        intent.putExtra(KEY_MACHINE_CATEGORY, machineCategory);
        intent.putExtra(KEY_PLANT_TYPE, plantType);
        intent.putExtra(KEY_WORK_TYPE, workType);
        // The literal keys "oid" and "bid_id" have no constants; every init method reads them back
        // with the same literals.
        intent.putExtra("oid", oid);
        intent.putExtra("bid_id", bidId);
        intent.putExtra(KEY_MACHINE_ID, machineId);
        intent.putExtra(KEY_LOCAL_WORK, false);
        intent.putExtra(KEY_ADDRESS, addres);
        intent.putExtra(KEY_SINGLE_MEDIA_MODE, singleMediaMode);
        intent.putExtra(KEY_CAMERA_NO, cameraNo);
        intent.putExtra(KEY_WORK_ID, workId);
        intent.putExtra(KEY_IN_WORK,isWorking);
        context.startActivity(intent);
    }

    /**
     * 启动本地作业模式
     *
     * @param context
     * @param machineCategory
     * @param plantType
     * @param workType
     * @param singleMediaMode true - 采集一张照片和一张视频并退出工作状态。
     */
    public static void launchOfflineWork(Context context, MachineCategory machineCategory, int plantType, int workType, boolean singleMediaMode) {
        // The context must be an Activity because of the cast below; any other context throws
        // ClassCastException. The result returns to the caller under request code 10, carrying
        // result code 2 from finishWork.
        Intent intent = new Intent(context, PatrolFieldWorkMonitorActivity.class);
        intent.putExtra(KEY_MACHINE_CATEGORY, machineCategory);
        intent.putExtra(KEY_PLANT_TYPE, plantType);
        intent.putExtra(KEY_WORK_TYPE, workType);
        intent.putExtra(KEY_LOCAL_WORK, true);
        intent.putExtra(KEY_SINGLE_MEDIA_MODE, singleMediaMode);
        ((Activity) context).startActivityForResult(intent, 10);
    }

    /**
     * 延迟计算作业上传的作业
     *
     * @param context              上下文
     * @param machineCategory      作业分类
     * @param plantType            农作物类型
     * @param workType             作业类型
     * @param oid                  作业oid
     * @param bidId
     * @param machineId            设备id
     * @param addres               地址
     * @param singleMediaMode      是否单媒体模式
     * @param cameraNo             摄像头编号
     * @param workId               作业id
     * @param createMeasureLandMap 创建测地的请求参数
     */
    public static void launchDelayedCalculationUploadAWork(Context context, MachineCategory machineCategory, int plantType, int workType, String oid, String bidId, long machineId,
                                                           String addres, boolean singleMediaMode, String cameraNo, String workId, Map<String, String> createMeasureLandMap) {
        // Both KEY_LOCAL_WORK and KEY_DELAYED_CALCULATION_UPLOAD_WORK are set to true.
        // initWorkInfoForService tests the delayed flag first, so this launch reaches
        // initForDelayedCalculationUploadWork and never the plain offline path.
        Intent intent = new Intent(context, PatrolFieldWorkMonitorActivity.class);
        // 作业信息
        intent.putExtra(KEY_MACHINE_CATEGORY, machineCategory);
        intent.putExtra(KEY_PLANT_TYPE, plantType);
        intent.putExtra(KEY_WORK_TYPE, workType);
        intent.putExtra("oid", oid);
        intent.putExtra("bid_id", bidId);
        intent.putExtra(KEY_MACHINE_ID, machineId);
        intent.putExtra(KEY_LOCAL_WORK, true);
        intent.putExtra(KEY_DELAYED_CALCULATION_UPLOAD_WORK, true);
        intent.putExtra(KEY_ADDRESS, addres);
        intent.putExtra(KEY_SINGLE_MEDIA_MODE, singleMediaMode);

        intent.putExtra(KEY_CAMERA_NO, cameraNo);
        intent.putExtra(KEY_WORK_ID, workId);
        intent.putExtra(KEY_CREATE_MEASURE_LAND_MAP, JSONObject.toJSONString(createMeasureLandMap));
        context.startActivity(intent);
    }

    /**
     * Starts the screen with no extras. It only resumes a session when the service is already
     * working, because onServiceConnected then takes resumeWorkInfoFromService and never reads
     * extras. Otherwise the online init reads -1, false and null, and param.validate decides what
     * happens.
     */
    public static void launchToResumeWork(Context context) {
        Intent intent = new Intent(context, PatrolFieldWorkMonitorActivity.class);
        context.startActivity(intent);
    }

    /**
     * True between onResume and onStop. The service callbacks read it from whatever thread they
     * run on; captureWorkMedia and onAngleChanged drop their events while it is false.
     */
    private final AtomicBoolean mActivityVisible = new AtomicBoolean(false);
    /**
     * Main-looper handler. It schedules the 30-second cutoff of the screen-off alarm and the
     * delayed task in stopLongPressRecordVideoWithPhoneCa.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Snapshot of PatrolFieldWorkMonitorForegroundService.isWorking taken in bindLocationService
     * before binding. onServiceConnected uses it to choose between resuming the stored session and
     * building a new one from the extras.
     */
    private boolean mWorkServiceHasStarted = false;
    /**
     * Null until onServiceConnected assigns it. Every method that reaches the service checks it
     * directly or goes through getWorkService.
     */
    private PatrolFieldWorkMonitorForegroundService.MyLocationServiceBinder myLocationServiceBinder = null;
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "On PatrolFieldWorkMonitorForegroundService connected");

            // Assigned before the init or resume call below, so getWorkService inside those paths
            // already returns this service.
            myLocationServiceBinder = (PatrolFieldWorkMonitorForegroundService.MyLocationServiceBinder) service;
            PatrolFieldWorkMonitorForegroundService workService = myLocationServiceBinder.getService();
            // Resume only redraws stored data. Init reads the launch extras and goes through the
            // presenter before the service receives a param.
            if (mWorkServiceHasStarted) {
                resumeWorkInfoFromService(workService);
            } else {
                initWorkInfoForService(workService);
            }
            // Registration comes after init or resume, so location and status callbacks reach an
            // activity whose map already shows any stored track.
            myLocationServiceBinder.getService().registerServiceObserver(TAG, PatrolFieldWorkMonitorActivity.this);

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The platform calls this only when the service's process goes away unexpectedly, not
            // on unbindService. The binder field keeps its old value afterwards.
            myLocationServiceBinder.getService().unRegisterLocationObserver(TAG);
        }
    };

    // 视频用参数
    private long startRecordVideoTime;
    /**
     * Assigned in startCamera once the camera provider is ready. takePhoto does nothing while it
     * is null.
     */
    private ImageCapture imageCapture = null;
    private PreviewView cameraxPreview;
    /**
     * Assigned together with imageCapture. captureVideo returns early while it is null, so a long
     * press before the camera is bound has no effect.
     */
    private VideoCapture<Recorder> videoCapture = null;
    /**
     * Toggle state for captureVideo. It is set when a recording starts and cleared when that
     * recording is stopped or finalizes with an error.
     */
    private Recording recording = null;
    /**
     * Set only when initView found BleDeviceService running and bound to it.
     */
    private BleDeviceService.BleDeviceServiceBinder mBleDeviceServiceBinder;

    // 蓝牙设备服务连接
    private final ServiceConnection mBleServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Either condition is enough to start the phone preview: no connected device, or any
            // photo mode other than 1.
            mBleDeviceServiceBinder = (BleDeviceService.BleDeviceServiceBinder) service;
            // 连接上蓝牙设备， 并且仅摄像头模式 则不显示摄像头预览
            if (!mBleDeviceServiceBinder.getService().isBleDeviceConnected() || mBleDeviceServiceBinder.getService().getPhotoMode() != 1) {
                startCameraPreview();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * mMap is assigned only in initView, so the mMap calls below depend on super.onCreate having
     * already run initView and initPresenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置屏幕常亮的flag
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Read before any brightness change, so it keeps whatever the window had on entry.
        maxLight = getLightness();//获取屏幕亮度

        // finish only schedules closing. The rest of onCreate still runs, including the receiver
        // registration and the service bind, and onDestroy undoes both.
        if (!UserLoginBiz.getInstance(this).detectUserLoginStatus()) {
            showLongToast("请先登录");
            finish();
        }
        //监听手机锁屏状态
        IntentFilter mIntentFilter = new IntentFilter();
        //锁屏
        mIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        //解锁
        mIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
        // 注册广播接收
        registerReceiver(mBatInfoReceiver, mIntentFilter);
        // Binds before any permission is known. Service callbacks do not depend on camera access.
        bindLocationService();
        // Runs in parallel with the FcPermissions request below. Its only effect is a toast when
        // something is refused, and it asks for storage write on every API level.
        requirePermission();
        // The map must receive savedInstanceState here so its own state comes back after a
        // recreation.
        mMap.onCreate(savedInstanceState);
        mMap.getMap().setMapType(AMap.MAP_TYPE_SATELLITE);

        //检查要访问摄像机的运行时权限
        if (allPermissionsGranted()) {
            //启动相机
            startCamera();
        } else {
            // The outcome arrives under request code 10 in the permission callbacks, which start
            // the camera or close the screen.
            FcPermissions.requestPermissions("巡田需要相机权限：记录田块状态\n 录音权限：记录语言信息", this, getString(R.string.receive_fc), Configuration.REQUEST_CODE_PERMISSIONS, Configuration.REQUIRED_PERMISSIONS);
        }

        // 图像分析用的线程池
        cameraExecutor = Executors.newSingleThreadExecutor();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 返回当前窗口的屏幕亮度值
     *
     * @return
     */
    private float getLightness() {

        // Reads the per-window override. This is -1 unless this window set a value, not the system
        // brightness level.
        return this.getWindow().getAttributes().screenBrightness;
    }

    /**
     * Subscription from requirePermission. onDestroy disposes it only if it is still active.
     */
    private Disposable disposable;

    private void requirePermission() {
        disposable = new RxPermissions(this)
                .request(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) {
                        showLongToast("请先许可权限");
                    }
                });
    }

    /**
     * Used when the service was already working at bind time. If the service holds no initialized
     * param, the session is treated as unusable: the service is stopped and the screen closes
     * without drawing anything.
     */
    private void resumeWorkInfoFromService(PatrolFieldWorkMonitorForegroundService workService) {
        if (!workService.isWorkRecordParamInitialized()) {
            WaitDialog.dismiss();
            showShortToast("无效的作业参数");
            forceStopWorkService();
            finish();
            return;
        }
        // Redraws the whole stored track, so a recreated activity shows the route recorded while
        // it was gone.
        mMap.addWorkLocationRecordListOnMap(workService.getWorkLocationRecordList());

        List<WorkMediaHistory> mediaHistoryList = new ArrayList<>();
        // Photos go in first and videos after them. The map receives one combined list, and the
        // call is skipped when both lists are empty.
        mediaHistoryList.addAll(workService.getWorkPhotoHistoryList());
        mediaHistoryList.addAll(workService.getWorkVideoHistoryList());
        if (!mediaHistoryList.isEmpty()) {
            mMap.addMediaMarkIconListOnMap(mediaHistoryList);
        }
    }

    /**
     * Precedence is delayed, then local, then online. Delayed launches also set the local flag, so
     * reversing the first two tests would send them down the offline path.
     */
    private void initWorkInfoForService(PatrolFieldWorkMonitorForegroundService workService) {
        Intent intent = getIntent();
        boolean localWork = intent.getBooleanExtra(KEY_LOCAL_WORK, false);

        boolean isDelayedCalculationUploadWork = intent.getBooleanExtra(KEY_DELAYED_CALCULATION_UPLOAD_WORK, false);
        if (isDelayedCalculationUploadWork) {
            // 创建延迟上传的作业
            initForDelayedCalculationUploadWork(workService);
        } else if (localWork) {
            // 创建离线作业
            initForLocalWork(workService);
        } else {
            // 创建在线作业
            initForOnlineWork(workService);
        }
    }

    /**
     * The offline param carries no machine, oid or address, only the user id, plant and work type,
     * and the category. On a valid param the presenter stores it and also requests a patrol-field
     * upload token; onInitWorkParamSuccess below is where a param reaches the service's initWork.
     */
    private void initForLocalWork(PatrolFieldWorkMonitorForegroundService workService) {
        Intent intent = getIntent();
        int plantType = intent.getIntExtra(KEY_PLANT_TYPE, -1);
        int workType = intent.getIntExtra(KEY_WORK_TYPE, -1);
        boolean singleMediaMode = intent.getBooleanExtra(KEY_SINGLE_MEDIA_MODE, false);
        MachineCategory machineCategory = (MachineCategory) intent.getSerializableExtra(KEY_MACHINE_CATEGORY);
        WorkRecordParam param = WorkRecordParam.buildLocalRecordParam(UserLoginBiz.getInstance(this).readUserInfo().getId(), plantType, workType, machineCategory);
        // Single-media mode caps the session at one photo and one video, matching the comment on
        // KEY_SINGLE_MEDIA_MODE.
        if (singleMediaMode) {
            param.setMaxPhotoCount(1);
            param.setMaxVideoCount(1);
        }
        // An invalid param stops the service before closing, so no half-built session stays in the
        // service for the next launch to resume.
        if (param.validate()) {
            mPresenter.initWorkParam(param);
            mPresenter.requestUploadTokenForPatrolField(param);
        } else {
            showLongToast("无效的离线作业参数");
            forceStopWorkService();
            finish();
        }
    }

    private String workId;
    private TextView workIdTv;

    /**
     * Compared with the local path, this one also keeps machineId and workId on the activity and
     * shows workId in workIdTv. If the extra is absent, workId is null and the label is hidden
     * instead.
     */
    private void initForOnlineWork(PatrolFieldWorkMonitorForegroundService workService) {
        Intent intent = getIntent();
        int plantType = intent.getIntExtra(KEY_PLANT_TYPE, -1);
        int workType = intent.getIntExtra(KEY_WORK_TYPE, -1);
        MachineCategory machineCategory = (MachineCategory) intent.getSerializableExtra(KEY_MACHINE_CATEGORY);
        boolean singleMediaMode = intent.getBooleanExtra(KEY_SINGLE_MEDIA_MODE, false);
        // 设备编号
        long machineId = intent.getLongExtra(KEY_MACHINE_ID, -1);
        //设备箱号
        String cameraNo = intent.getStringExtra(KEY_CAMERA_NO);
        String workId = intent.getStringExtra(KEY_WORK_ID);
        String oid = intent.getStringExtra("oid");
        String bidId = intent.getStringExtra("bid_id");
        String address = intent.getStringExtra(KEY_ADDRESS);
        boolean isWorking= intent.getBooleanExtra(KEY_IN_WORK,false);



        WorkRecordParam param = WorkRecordParam.buildOnlineRecordParam(UserLoginBiz.getInstance(this).readUserInfo().getId(), plantType, workType, machineCategory, machineId, oid, bidId, address);
        if (singleMediaMode) {
            param.setMaxPhotoCount(1);
            param.setMaxVideoCount(1);
        }
        // On success, both initWorkParam and requestUploadTokenForPatrolField go to the presenter,
        // the same pair as the local path.
        if (param.validate()) {
            this.machineId = machineId;
            Log.d("MYTAG", "设置设备号" + cameraNo);
            this.workId = workId;
            Log.d("MYTAG", "设置workId" + workId);
            mPresenter.initWorkParam(param);
            mPresenter.requestUploadTokenForPatrolField(param);

            // 设置作业Id

            PatrolFieldWorkMonitorForegroundService workService1 = getWorkService();
            // workIdTv was assigned in initView, which ran before the service could connect.
            if (workId != null) {
                workIdTv.setText("作业id：" + workId);
            } else {
                workIdTv.setVisibility(View.GONE);
            }
            // This is normally the same service passed in as workService, because the binder field
            // is set before onServiceConnected calls the init methods.
            if (workService1 != null) {
                workService1.setWorkId(workId);
            }

        } else {
            showLongToast("无效的在线作业参数");
            forceStopWorkService();
            finish();
        }
    }

    /**
     * 初始化延迟计算上传的作业
     *
     * @param workService
     */
    private void initForDelayedCalculationUploadWork(PatrolFieldWorkMonitorForegroundService workService) {
        Intent intent = getIntent();
        int plantType = intent.getIntExtra(KEY_PLANT_TYPE, -1);
        int workType = intent.getIntExtra(KEY_WORK_TYPE, -1);
        MachineCategory machineCategory = (MachineCategory) intent.getSerializableExtra(KEY_MACHINE_CATEGORY);
        boolean singleMediaMode = intent.getBooleanExtra(KEY_SINGLE_MEDIA_MODE, false);
        // 设备编号
        long machineId = intent.getLongExtra(KEY_MACHINE_ID, -1);
        //设备箱号
        String cameraNo = intent.getStringExtra(KEY_CAMERA_NO);
        String workId = intent.getStringExtra(KEY_WORK_ID);
        String oid = intent.getStringExtra("oid");
        String bidId = intent.getStringExtra("bid_id");
        String address = intent.getStringExtra(KEY_ADDRESS);
        boolean isWorking= intent.getBooleanExtra(KEY_IN_WORK,false);

        String createMeasureLandMap = intent.getStringExtra(KEY_CREATE_MEASURE_LAND_MAP);

        Log.d("MYTAG", "获取到的createMeasureLandMap" + createMeasureLandMap);

        // Same fields as the online builder plus the JSON land-map string. A missing extra passes
        // null here.
        WorkRecordParam param = WorkRecordParam.buildDelayedCalculationUploadRecordParam(UserLoginBiz.getInstance(this).readUserInfo().getId(), plantType, workType, machineCategory, machineId, oid, bidId, address, createMeasureLandMap);
        if (singleMediaMode) {
            param.setMaxPhotoCount(1);
            param.setMaxVideoCount(1);
        }

        // The flag is set after the builder runs and before validate, so validation sees the
        // delayed-upload mode.
        param.is_delayed_calculation_upload = 1;

        if (param.validate()) {
            this.machineId = machineId;
            Log.d("MYTAG", "设置设备号" + cameraNo);
            this.workId = workId;
            Log.d("MYTAG", "设置workId" + workId);
            // Unlike the other two init paths, this one calls only initWorkParam; it does not
            // request an upload token.
            mPresenter.initWorkParam(param);

            // 设置作业Id
            PatrolFieldWorkMonitorForegroundService workService1 = getWorkService();
            if (workId != null) {
                workIdTv.setText("作业id：" + workId);
            } else {
                workIdTv.setVisibility(View.GONE);
            }
            if (workService1 != null) {
                workService1.setWorkId(workId);
            }

        } else {
            showLongToast("无效的在线作业参数");
            forceStopWorkService();
            finish();
        }
    }

    /**
     * Returns null before the first connection, so callers that dereference the result directly
     * rely on the service being connected.
     */
    private PatrolFieldWorkMonitorForegroundService getWorkService() {
        // 服务尚未连接时返回 null
        if (myLocationServiceBinder == null) {
            return null;
        }
        return myLocationServiceBinder.getService();
    }

    // 强制停止作业服务并清理Service上的资源。
    private void forceStopWorkService() {
        try {
            if (myLocationServiceBinder == null) {
                return;
            }
            PatrolFieldWorkMonitorForegroundService patrolFieldWorkMonitorForegroundService = myLocationServiceBinder.getService();
            if (patrolFieldWorkMonitorForegroundService == null) {
                return;
            }
            // Observers are cleared first, so no further service callback reaches this activity
            // while it closes.
            patrolFieldWorkMonitorForegroundService.clearServiceObserver();
            // While this activity is still bound with BIND_AUTO_CREATE, stopService alone does not
            // destroy the service. It goes away once onDestroy unbinds.
            stopService(new Intent(this, PatrolFieldWorkMonitorForegroundService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patrol_field_working_monitor;
    }

    /**
     * The presenter must exist before the service connects, because every init path in
     * onServiceConnected calls mPresenter.
     */
    @Override
    public void initPresenter() {
        mPresenter = new WorkMonitorPresenter(this);
    }
    @Override
    public void showLoading(String msg) {

    }
    @Override
    public void stopLoading() {

    }

    /**
     * Looks up views and wires the buttons. The phone preview then either starts at once or waits
     * for the BLE service to report its device state.
     */
    @Override
    public void initView() {
        setTitle(getString(R.string.title_work_status_inited));
        mMap = findViewById(R.id.map_view);
        mGroupStart = findViewById(R.id.group_start);
        mLlAngel = findViewById(R.id.ll_angel);
        mBtnStart = findViewById(R.id.btn_start);
        mBtnPause = findViewById(R.id.btn_pause);
        mBtnResume = findViewById(R.id.btn_resume);
        mBtnFinish = findViewById(R.id.btn_finish);

        mAngleImageView = findViewById(R.id.iv_angle);

        // 相机
        cameraxPreview = findViewById(R.id.camera_preview);

        // The start flow is split by work type. Offline work starts right away, while online work
        // waits for the oid status update to come back through onUpdateOidStatusSuccess.
        mBtnStart.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The button is hidden before the start flow runs, so a second tap cannot start it
                // again while the oid update is pending.
                mBtnStart.setVisibility(View.GONE);
                checkCanStartWorkByOidStatus();
            }
        });
        // Must be assigned here: the online and delayed init paths write to it when the service
        // connects.
        workIdTv = findViewById(R.id.work_id_tv);
        mBtnPause.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                pauseWork();
            }
        });
        mBtnResume.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                resumeWork();
            }
        });
        mBtnFinish.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                requestServiceFinishWork();
            }
        });


        // 蓝牙设备服务未运行时直接开启预览，否则先绑定服务再根据设备状态决定
        if (!BleDeviceService.isRunning()) {
            // Without the BLE service, nothing decides on device state, so the phone preview
            // starts unconditionally.
            startCameraPreview();
        } else {
            // The decision moves to mBleServiceConnection.onServiceConnected. This binding is not
            // released in onDestroy.
            bindService(new Intent(this, BleDeviceService.class), mBleServiceConnection, Context.BIND_AUTO_CREATE);
        }

        // An empty click listener still makes the view clickable, which is what lets it receive
        // the long press below.
        mLlAngel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Returning true consumes the long press. captureVideo starts a recording here because
        // recording is null at that point.
        mLlAngel.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                captureVideo();
                return true;
            }
        });

        // Returns false on every path, so the view's own touch handling, and with it long-press
        // detection, keeps working.
        mLlAngel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Only a release that follows a started recording matters. A quick tap never sets
                // the flag, so it never reaches captureVideo from here.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    if (startLongPressRecordVideoWithPhoneCa) { // 正在录像则停止录像
                        startLongPressRecordVideoWithPhoneCa = false;
                        // The second captureVideo call runs 100 ms later and takes its stop
                        // branch, because recording is still non-null.
                        mMap.postDelayed(() -> captureVideo() ,100);
                        return false;
                    }
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Returning false lets the base activity handle the toolbar back arrow normally, and true
     * swallows it. Before GPS or before start, the service is stopped and the screen may close. In
     * any later state the finish confirmation appears instead.
     */
    @Override
    protected boolean interceptLeftBackClick() {
        if (getWorkService() == null) {
            return false;
        }

        PatrolFieldWorkMonitorForegroundService.WorkStatus currentWorkStatus = getWorkService().getWorkStatus();

        if (currentWorkStatus == PatrolFieldWorkMonitorForegroundService.WorkStatus.WORK_STATUS_INIT) {
            forceStopWorkService();//退出作业
            return false;
        }
        // For STARTED and PAUSED this opens the finish dialog rather than leaving, so an active
        // session cannot be abandoned from the arrow.
        requestServiceFinishWork();
        return true;
    }

    /**
     * super is not called, so the hardware back key never closes the screen while a service is
     * bound. Only WORK_STATUS_INIT reacts, by asking for confirmation; the other states ignore the
     * key.
     */
    @Override
    public void onBackPressed() {
        if (getWorkService() == null) {
            finish();
            return;
        }

        PatrolFieldWorkMonitorForegroundService.WorkStatus currentWorkStatus = getWorkService().getWorkStatus();

        if (currentWorkStatus == PatrolFieldWorkMonitorForegroundService.WorkStatus.WORK_STATUS_INIT) {
            // 如果服务中收到的信号源是工作初始化状态，弹出提示框用于选择退出或者继续停留在该页面。
            confirmExitWhenWorkHasNotStart();
        }
    }

    // 离线作业直接开始作业，在线作业先请求更新地块状态，成功后再开始作业。
    private void checkCanStartWorkByOidStatus() {
        if (myLocationServiceBinder == null) {
            showShortToast("作业服务启动失败，请退出重试");
            return;
        }

        WorkRecordParam workRecordParam = myLocationServiceBinder.getService().getWorkRecordParam();
        if (workRecordParam == null) {
            showShortToast("作业参数异常，请退出重试");
            return;
        }

        // The status value 1 sent for online work returns in onUpdateOidStatusSuccess or
        // onUpdateOidStatusFail, where 1 means start.
        if (workRecordParam.isLocalWork()) {
            // 如果是离线作业，开始启动作业的流程。
            startWork();
        } else {
            // 如果是在线作业
            mPresenter.updateWorkOidStatus(workRecordParam.getOid(), 1);
        }
    }

    // 启动地块作业开始的流程
    private void startWork() {
        if (myLocationServiceBinder == null) {
            showShortToast("作业服务启动失败，请退出重试");
            return;
        }
        // The tip lasts 4500 ms and cannot be cancelled. The service's startWork runs only when it
        // dismisses, so tracking begins about 4.5 s after the tap while the user waits at the
        // starting point.
        TipDialog.show("为了准确测量，请在作业起点处原地等待5秒", WaitDialog.TYPE.WARNING, 4500).setCancelable(false).setDialogLifecycleCallback(new DialogLifecycleCallback<WaitDialog>() {
            @Override
            public void onDismiss(WaitDialog dialog) {
                // myLocationServiceBinder was checked non-null just above and is never cleared in
                // the shown code, so it is still valid when the dialog closes.
                myLocationServiceBinder.getService().startWork();
                super.onDismiss(dialog);

            }
        });
        // The voice prompt plays alongside the tip. The completion listener stops and releases the
        // player and clears the field, so each start creates a fresh one.
        startPlayer = MediaPlayer.create(this, R.raw.search_gps_5_fine);
        startPlayer.setOnCompletionListener(mp -> {
            startPlayer.stop();
            startPlayer.release();
            startPlayer = null;
        });
        startPlayer.start();

    }

    /**
     * Only the service is told. Buttons and title change when the service reports PAUSED through
     * onStatusChange.
     */
    private void pauseWork() {
        if (myLocationServiceBinder != null) {
            myLocationServiceBinder.getService().pauseWork();
        }
    }

    private void resumeWork() {
        if (myLocationServiceBinder != null) {
            myLocationServiceBinder.getService().resumeWork();
        }
    }

    /**
     * The cancel button carries the "confirm end" label, so the cancel listener is the one that
     * continues. The ok button, "go back", only closes the dialog.
     */
    private void requestServiceFinishWork() {
        // Returning false lets DialogX close the dialog after the listener runs.
        MessageDialog.show("温馨提示", "请再次确认该地块是否取证完成？若没有取证完成可点击“点错了，返回” 按钮，若点击“确认结束”之后，则该地块取证将不能修改了", "点错了，返回", "确认结束").setCancelButtonClickListener((dialog1, v) -> {
            WaitDialog.show("准备提交作业中，请稍候");
            // The wait dialog stays up through the upload steps. Later WaitDialog.show calls
            // replace its text, and showErrorTip dismisses it on failure.
            captureMapScreenShot();
            return false;
        }).setMessageTextInfo(new TextInfo().setFontColor(Color.BLACK));
    }

    /**
     * The screenshot is taken asynchronously and handed to the service. From then on the activity
     * only reacts to observer callbacks: upload progress, upload failure or a FINISH status.
     */
    private void captureMapScreenShot() {
        mMap.captureMapScreenShot(screenShot -> myLocationServiceBinder.getService().onRequestFinishWork(screenShot));
    }

    /**
     * Runs on WORK_STATUS_FINISH. It posts PlotResultBean(2) on EventBus, then turns the service's
     * videos, photos and track into one PatrolFieldFileBean, stops the service and returns the
     * bean with result code 2. Videos become type 1 entries and photos type 0, both with a
     * yyyy-MM-dd HH:mm:ss createTime.
     */
    private void finishWork() {

        // The event goes out before the result is built. Subscribers receive it even if the bean
        // construction below throws.
        EventBus.getDefault().post(new PlotResultBean(2));

        WorkRecordParam workRecordParam = getWorkService().getWorkRecordParam();


        Log.d(TAG, "finishWork: 结果" + getWorkService().getWorkHistoryRecord().toString());
        Log.d(TAG, "finishWork: mediaOssUrl 结果" + getWorkService().mediaOssUrl);
        for (WorkMediaHistory work : getWorkService().mWorkVideoHistoryList) {
            Log.d("MYTAG", "视频地址: " + work.mediaOssUrl);
        }
        // coverUrl comes from the service's single mediaOssUrl field, not from any entry in the
        // lists.
        PatrolFieldFileBean patrolFieldFileBean = new PatrolFieldFileBean();
        patrolFieldFileBean.coverUrl = getWorkService().mediaOssUrl;
        patrolFieldFileBean.address = "aaaaaddressss";
        patrolFieldFileBean.status = 0;
        patrolFieldFileBean.unusualReason = "unusualReason";
        patrolFieldFileBean.gps = new LinkedList<>();
        patrolFieldFileBean.resource = new LinkedList<>();

        // Videos are added before photos, so resource lists all videos first, each in the
        // service's list order.
        for (WorkMediaHistory workMedia : getWorkService().mWorkVideoHistoryList) {
            Log.d("MYTAG", "视频地址: " + workMedia.mediaOssUrl);
            PicsOrVideos picsOrVideos = new PicsOrVideos();

            //string格式的时间戳
            String stamp = workMedia.timestamp + "";

            //时间戳转为日期时间字符串
            long time = Long.parseLong(stamp);
            // No Locale or time zone is given, so the device defaults apply. The same millisecond
            // value can produce different strings on devices set to different zones.
            String beijingTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
            picsOrVideos.createTime = beijingTime;

            picsOrVideos.type = 1;
            picsOrVideos.url = workMedia.mediaOssUrl;
            patrolFieldFileBean.resource.add(picsOrVideos);
        }
        // Photos use the same format directly from the long timestamp; the string round trip used
        // for videos gives the same value.
        for (WorkMediaHistory workMedia : getWorkService().mWorkPhotoHistoryList) {
            Log.d("MYTAG", "照片地址: " + workMedia.mediaOssUrl);
            PicsOrVideos picsOrVideos = new PicsOrVideos();
            picsOrVideos.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(workMedia.timestamp));
            picsOrVideos.type = 0;
            picsOrVideos.url = workMedia.mediaOssUrl;
            patrolFieldFileBean.resource.add(picsOrVideos);
        }
        for (WorkLocationRecord locationRecord : getWorkService().mWorkLocationRecordList) {
            // Each point becomes three strings: GPS latitude, GPS longitude and the Location time
            // in epoch milliseconds, copied as they are.
            MyLocation myLocation = new MyLocation("" + locationRecord.getLatGps(), "" + locationRecord.getLonGps(), "" + locationRecord.getLocation().getTime());
            patrolFieldFileBean.gps.add(myLocation);
        }

        // The service is stopped before finish. It still lives until onDestroy unbinds, and the
        // observer is unregistered there first.
        stopService(new Intent(this, PatrolFieldWorkMonitorForegroundService.class));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.putExtra("data", patrolFieldFileBean);
        // Result code 2 reaches only callers that launched with startActivityForResult, such as
        // launchOfflineWork's request code 10.
        setResult(2, intent);
        finish();
    }

    /**
     * Shared failure dialog. Both buttons close the screen. The ok button, "go activate", first
     * opens MachineDetailsUpdateActivity.
     */
    @Override
    public void showErrorTip(String msg) {
        WaitDialog.dismiss();

        // msg + "" turns a null message into the text "null" instead of passing null to the
        // dialog.
        MessageDialog.show("温馨提示", msg + "", "去开通", "取消").setMessageTextInfo(new TextInfo().setFontColor(Color.BLACK)).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                startActivity(MachineDetailsUpdateActivity.class);
                finish();
                return false;
            }
        }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {

                finish();
                return false;
            }
        });

    }

    /**
     * Kept so a new exit confirmation first dismisses any open one, which leaves at most one on
     * screen.
     */
    private MessageDialog mConfirmExitWhenSearchingGpsDialog;

    private void bindLocationService() {
        // Sampled before bindService. BIND_AUTO_CREATE may create the service, so this reflects
        // whether a session existed before this activity arrived.
        mWorkServiceHasStarted = PatrolFieldWorkMonitorForegroundService.isWorking();
        Log.d(TAG, "mWorkServiceRunningWhenCreate => " + mWorkServiceHasStarted);
        bindService(new Intent(this, PatrolFieldWorkMonitorForegroundService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }


    /**
     * The map's state is saved after super, into the same bundle that onCreate later passes back
     * to mMap.onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
    }

    /**
     * startCameraPreview runs on every resume, in addition to the initView and BLE paths.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startCameraPreview();
        mMap.onResume();
        // compareAndSet only flips the flag when it changes, so repeated resumes leave it true.
        mActivityVisible.compareAndSet(false, true);
        isResumed = true;
    }

    /**
     * Visibility ends at onStop, not onPause. A partly covered but visible activity still accepts
     * media and angle callbacks.
     */
    @Override
    protected void onStop() {
        mActivityVisible.compareAndSet(true, false);
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMap.onPause();
        isResumed = false;
    }

    /**
     * Cleanup order matters: the observer is unregistered before unbinding so no callback reaches
     * a destroyed activity. super.onDestroy runs before mMap.onDestroy.
     */
    @Override
    protected void onDestroy() {
        // 取消屏幕常亮
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 取消动画
        if (mRotateAnim != null) {
            mRotateAnim.cancel();
        }
        // Guarded because the service may never have connected. Without a connection there is no
        // observer to remove.
        if (myLocationServiceBinder != null) {
            myLocationServiceBinder.getService().unRegisterLocationObserver(TAG);
        }
        // Called unconditionally. bindLocationService always runs in onCreate, so a binding always
        // exists to release.
        unbindService(serviceConnection);

        Log.d(TAG, "onDestroy");
        if (disposable != null && disposable.isDisposed() == false) {
            disposable.dispose();
        }
        unregisterReceiver(mBatInfoReceiver);
        super.onDestroy();
        mMap.onDestroy();
    }


    /**
     * 接收屏幕熄灭广播，熄屏时循环播放提醒音30秒
     */
    private final BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                try {


                    // A new looping player is created for each screen-off broadcast, and each one
                    // lives 30 s. Two screen-offs 10 s apart overlap for 20 s. Screen-on does not
                    // stop them.
                    MediaPlayer mediaPlayer = MediaPlayer.create(PatrolFieldWorkMonitorActivity.this, R.raw.screen_off_remind);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();


                    // The 30000 ms cutoff is posted to the main handler, which stops, unloops and
                    // releases that specific player.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mediaPlayer != null) {
                                mediaPlayer.stop();
                                mediaPlayer.setLooping(false);
                                mediaPlayer.release();
                            }
                        }
                    }, 30000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("test", "PowerKey-off");

            }
        }


    };

    private MediaPlayer startPlayer;

    /**
     * Service callback for each new position. Without a binder it only logs an error, so positions
     * that arrive before the connection are not drawn.
     */
    @Override
    public void onLocationChange(WorkLocationRecord locationRecord) {
        if (myLocationServiceBinder == null) {
            Log.e(TAG, "onLocationChange => error on null locationServiceBinder!");
            return;
        }

        Log.d(TAG, "onLocationChange: GPS位置改变");

        updateLocationOnMap(locationRecord);
    }


    /**
     * A searching status overrides the work status for the UI. For example, a PAUSED session that
     * loses GPS shows the searching dialog, and the paused controls come back only with the next
     * non-searching report.
     */
    @Override
    public void onStatusChange(PatrolFieldWorkMonitorForegroundService.WorkGpsStatus locationServiceStatus, PatrolFieldWorkMonitorForegroundService.WorkStatus newWorkStatus) {
        Log.d(TAG, "onStatusChanged: GpsStatus => " + locationServiceStatus + ", WorkStatus => " + newWorkStatus);
        // 如果是卫星网络的信号源正在被搜索，则出现页面遮罩告知用户。
        if (locationServiceStatus == PatrolFieldWorkMonitorForegroundService.WorkGpsStatus.WORK_GPS_STATUS_SEARCHING) {
            initViewOnSearchingGps();
        } else {
            initViewOnWorkStatus(newWorkStatus);
        }

    }

    /**
     * Capture requested by the service. It is dropped silently while the activity is not visible;
     * otherwise the choice between photo and video happens on the UI thread.
     */
    @Override
    public void captureWorkMedia(WorkMediaHistory.MediaType mediaType, WorkLocationRecord workLocationRecord) {
        // A dropped request is never retried here, so media requested during onStop is not
        // recorded.
        if (!mActivityVisible.get()) {
            return;
        }


        runOnUiThread(() -> {
            //判断当前是属于拍照还是录像
            if (mediaType == WorkMediaHistory.MediaType.PIC) {
                takePhoto(workLocationRecord);
            } else if (mediaType == WorkMediaHistory.MediaType.VIDEO) {
                takeVideo(workLocationRecord);
            }
        });
    }

    /**
     * The phone-camera photo step runs 1 s later, posted through the map view's message queue.
     */
    private void takePhoto(WorkLocationRecord workLocationRecord) {

        // postDelayed on a view runs on the main thread once the view is attached.
        mMap.postDelayed(() -> {

                    //切换至拍照模式
                    startTakePicWithPhoneCam(workLocationRecord);

                }
                , 1000);
    }

    private void takeVideo(WorkLocationRecord workLocationRecord) {

        mMap.postDelayed(() -> {

                    //切换至录像模式
                    startRecordVideoWithPhoneCam(workLocationRecord);

                }
                , 1000);
    }

    private void startTakePicWithPhoneCam(WorkLocationRecord workLocationRecord) {

    }

    /**
     * Saves a JPEG through MediaStore. The name comes from FILENAME_FORMAT with millisecond
     * precision, so two captures at least 1 ms apart get distinct names. The saved Uri is turned
     * into a file path and passed to picCaptureSuc.
     */
    private void takePhoto() {

        if (imageCapture != null) {
            // 设置文件名格式
            String name = new SimpleDateFormat(Configuration.FILENAME_FORMAT, Locale.SIMPLIFIED_CHINESE)
                    .format(System.currentTimeMillis());
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // RELATIVE_PATH exists only from API 29, hence the check for versions above P. Older
            // devices use the default Pictures location.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/CameraX-Image");
            }
            // 创建输出选项对象
            ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(getContentResolver(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues).build();
            // The callbacks run on the main executor, so the toast and picCaptureSuc run on the UI
            // thread.
            imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
                @Override
                public void onImageSaved(@NonNull ImageCapture.OutputFileResults output) {
                    String msg = "照片捕获成功! " + output.getSavedUri();
                    // Luban needs a filesystem path, so the content Uri is resolved through the
                    // DATA column first.
                    String path = getRealPathFromURI(output.getSavedUri());
                    picCaptureSuc(path);
                    Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
                    Log.d(Configuration.TAG, msg);
                }

                @Override
                public void onError(@NonNull ImageCaptureException exception) {
                    Log.e(Configuration.TAG, "Photo capture failed: " + exception.getMessage());
                }
            });
        }
    }

    /**
     * Tags the photo with the newest track point. Luban compresses it into the public Pictures
     * directory, and the service then receives the compressed path and the map gets an icon.
     */
    public void picCaptureSuc(String path) {
        Log.e("tag", "拍照路径返回:" + path);

        List<WorkLocationRecord> workLocationRecordList = getWorkService().mWorkLocationRecordList;
        // With an empty track there is no point to attach the photo to, so nothing is reported to
        // the service, though the file stays saved.
        if (workLocationRecordList.isEmpty()) {
            return;
        }
        WorkLocationRecord workLocationRecord = workLocationRecordList.get(workLocationRecordList.size() - 1);
        File file1 = new File(path);
        // On compression failure, the original uncompressed path is reported instead and no map
        // icon is added.
        Luban.with(PatrolFieldWorkMonitorActivity.this)
                .load(path)
                .setTargetDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.d(TAG, "压缩照片: " + file.getAbsolutePath());
                        // The original is deleted on a background thread only after compression
                        // succeeded, so the service never holds a path to a deleted file.
                        new Thread(() -> {
                            FileUtils.deleteFile(file1.getAbsolutePath());
                        }).start();

                        runOnUiThread(() -> {
                            myLocationServiceBinder.getService().onMediaCaptured(WorkMediaHistory.MediaType.PIC, file.getAbsolutePath(), workLocationRecord, 0);
                            markMediaIconOnMap(WorkMediaHistory.MediaType.PIC, workLocationRecord);
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        // This fallback reports the same track point but skips markMediaIconOnMap.
                        runOnUiThread(() -> {
                            myLocationServiceBinder.getService().onMediaCaptured(WorkMediaHistory.MediaType.PIC, file1.getAbsolutePath(), workLocationRecord, 0);
                        });
                    }
                }).launch();
    }

    /**
     * Called from the recording Finalize event with a resolved file path. Like photos, the video
     * attaches to the newest track point and is skipped when the track is empty.
     */
    public void videoCaptureSuc(String path) {
        List<WorkLocationRecord> workLocationRecordList = getWorkService().mWorkLocationRecordList;

        if (workLocationRecordList.isEmpty()) {
            return;
        }

        WorkLocationRecord workLocationRecord = workLocationRecordList.get(workLocationRecordList.size() - 1);

        Log.e("MYTAG", "视频路径返回:" + path);
        long endRecordVideoTime = System.currentTimeMillis();
        long millis = endRecordVideoTime - startRecordVideoTime;

        // Integer division truncates toward zero, so 12 999 ms counts as 12 s.
        int duration = (int) (millis / 1000);
        String localPath = path;
        WorkLocationRecord finalWorkLocationRecord = workLocationRecord;
        // The Finalize callback already runs on the main executor, so runOnUiThread executes this
        // block right away.
        runOnUiThread(() -> {
            myLocationServiceBinder.getService().onMediaCaptured(WorkMediaHistory.MediaType.VIDEO, localPath, finalWorkLocationRecord, duration);
            markMediaIconOnMap(WorkMediaHistory.MediaType.VIDEO, finalWorkLocationRecord);
        });

    }

    private void startRecordVideoWithPhoneCam(WorkLocationRecord workLocationRecord) {

    }

    private WorkLocationRecord mWorkLocationRecord;

    // 未在录像时开始录像，正在录像时停止录像
    private void captureVideo() {
        // Copied into a local once so the checks and calls below all use the same instance.
        VideoCapture<Recorder> videoCapture = this.videoCapture;
        if (videoCapture == null) {
            return;
        }

        // The button is disabled until the next Start or Finalize event turns it on again. This
        // covers the stop branch too, whose Finalize event re-enables it.
        mLlAngel.setEnabled(false);


        Recording curRecording = recording;
        // A non-null recording means one is running, so this call stops it and clears the field.
        // The file is delivered later in the Finalize event.
        if (curRecording != null) {
            // 停止

            curRecording.stop();
            recording = null;
            return;

        }

        // 开始捕获

        String name = new SimpleDateFormat(Configuration.FILENAME_FORMAT, Locale.SIMPLIFIED_CHINESE)
                .format(System.currentTimeMillis());
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/CameraX-Video");
        }
        // 创建输出选项对象
        MediaStoreOutputOptions mediaStoreOutputOptions = new MediaStoreOutputOptions.Builder(
                getContentResolver(),
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                .setContentValues(contentValues)
                .build();

        // The request returns immediately. Its answer arrives under request code 10 in the
        // permission callbacks, while this method carries on.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            FcPermissions.requestPermissions("巡田需要录音权限：用于记录", this, getString(R.string.receive_fc), PatrolFieldWorkMonitorActivity.Configuration.REQUEST_CODE_PERMISSIONS, Manifest.permission.RECORD_AUDIO);

        }

        // Read by the touch listener: the next finger-up or cancel triggers the stop call.
        startLongPressRecordVideoWithPhoneCa = true;

        // Events arrive on the main executor, so the view updates inside the listener run on the
        // UI thread.
        recording = videoCapture.getOutput()
                .prepareRecording(this, mediaStoreOutputOptions)
                .withAudioEnabled()
                .start(ContextCompat.getMainExecutor(this), videoRecordEvent -> {

                    if (videoRecordEvent instanceof VideoRecordEvent.Start) {
                        mLlAngel.setEnabled(true);

                    } else if (videoRecordEvent instanceof VideoRecordEvent.Finalize) {
                        // Finalize arrives for successful and failed recordings alike. Only a
                        // successful one resolves the Uri and reaches videoCaptureSuc.
                        VideoRecordEvent.Finalize finalize = (VideoRecordEvent.Finalize) videoRecordEvent;
                        if (!finalize.hasError()) {
                            String pathUri = getRealPathFromURI(finalize.getOutputResults().getOutputUri());

                            String msg = "Video capture succeeded: " +
                                    finalize.getOutputResults().getOutputUri();
                            videoCaptureSuc(pathUri);
                            Toast.makeText(getBaseContext(), pathUri, Toast.LENGTH_SHORT).show();
                            Log.d("MYTAG", "录像路径文件" + pathUri);
                            mLlAngel.setEnabled(true);

                        } else {
                            // On error the recording is closed and cleared, so the next long press
                            // starts a new recording instead of trying to stop this one.
                            if (recording != null) {
                                recording.close();
                                recording = null;
                                Log.e(Configuration.TAG, "Video capture end with error: " + finalize.getError());
                            }
                        }
                        mLlAngel.setEnabled(true);
                    }

                });


    }


    /**
     * Reads the DATA column of the first row. Images and video rows share the same column name, so
     * the video Uris from captureVideo resolve through this too.
     */
    public String getRealPathFromURI(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        String path = null;
        // An empty result leaves path null, and callers then pass null on to File and Luban.
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            path = cursor.getString(columnIndex);
        }
        cursor.close();
        return path;
    }

    boolean startLongPressRecordVideoWithPhoneCa = false;

    private void stopLongPressRecordVideoWithPhoneCa() {
        Log.e("tag", "调用停止长按录像方法:" + "stopLongPressRecordVideoWithPhoneCa");
        mHandler.postDelayed(() -> {
        }, 1000);

    }


    private Preview.FilePathListener filePathListener = new Preview.FilePathListener() {


        // Same compress, delete and report flow as picCaptureSuc. It tags the media with
        // mWorkLocationRecord instead of the newest track point and adds no map icon.
        @Override
        public void picCaptured(String path) {
            //照片返回
            Log.e("tag", "拍照路径返回:" + path);
            File file1 = new File(path);
            Luban.with(PatrolFieldWorkMonitorActivity.this)
                    .load(path)
                    .setTargetDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            Log.d(TAG, "压缩照片: " + file.getAbsolutePath());
                            new Thread(() -> {
                                FileUtils.deleteFile(file1.getAbsolutePath());
                            }).start();

                            runOnUiThread(() -> {
                                myLocationServiceBinder.getService().onMediaCaptured(WorkMediaHistory.MediaType.PIC, file.getAbsolutePath(), mWorkLocationRecord, 0);
                            });

                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                myLocationServiceBinder.getService().onMediaCaptured(WorkMediaHistory.MediaType.PIC, file1.getAbsolutePath(), mWorkLocationRecord, 0);
                            });
                        }
                    }).launch();

        }

        // Reports the video with a whole-second duration taken from startRecordVideoTime, tagged
        // with mWorkLocationRecord, without a map icon.
        @Override
        public void videoCaptured(String path) {
            //录像路径返回
            Log.e("tag", "视频路径返回:" + path);
            long endRecordVideoTime = System.currentTimeMillis();
            long millis = endRecordVideoTime - startRecordVideoTime;

            int duration = (int) (millis / 1000);
            String localPath = path;
            runOnUiThread(() -> {
                myLocationServiceBinder.getService().onMediaCaptured(WorkMediaHistory.MediaType.VIDEO, localPath, mWorkLocationRecord, duration);
            });

        }

        @Override
        public void cameraErr(String err) {

        }

    };


    /**
     * Each heading change animates from the old angle to the new one over 100 ms around the view's
     * centre. For example, 30 to 45 turns the needle 15 degrees clockwise.
     */
    @Override
    public void onAngleChanged(float originalAngle, float newAngle) {
        if (!mActivityVisible.get()) {
            return;
        }

        runOnUiThread(() -> {
            mRotateAnim = new RotateAnimation(originalAngle, newAngle, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            mRotateAnim.setDuration(100);
            // fillAfter keeps the needle at newAngle after the animation ends, so the next
            // update's originalAngle starts from where it is drawn.
            mRotateAnim.setFillAfter(true);
            mAngleImageView.startAnimation(mRotateAnim);
        });
    }

    @Override
    public void onUploadingMedia() {
        // The service may call from a non-UI thread. The dialog is shown through runOnUiThread,
        // and the later WaitDialog text replaces this one.
        runOnUiThread(() -> WaitDialog.show("上传作业照片/视频中，请稍候"));
    }

    @Override
    public void onUploadingWorkToServer() {
        runOnUiThread(() -> {
            WaitDialog.show("上传作业记录至服务器中，请稍候");
        });
    }

    /**
     * Shows the failure reason, then stops the service so the failed session is not resumed on the
     * next launch. The dialog's buttons then close the screen.
     */
    @Override
    public void onUploadWorkHistoryFail(String failReason) {
        showErrorTip("上传作业记录失败：" + failReason);
        // Logged with a literal tag rather than TAG; both strings are the same.
        Log.e("WorkMonitorActivity", "onUploadWorkHistoryFail: 上传作业记录失败" + failReason);

        // 上传失败时清空service中的缓存
        forceStopWorkService();


    }

    /**
     * May be called from any thread; adding the icon always happens on the UI thread.
     */
    private void markMediaIconOnMap(WorkMediaHistory.MediaType mediaType, WorkLocationRecord workLocationRecord) {
        runOnUiThread(() -> {

            mMap.addMediaMarkIconOnMap(mediaType, workLocationRecord);
        });
    }

    /**
     * Maps each work status to a screen state. There is no default branch, so any other value
     * leaves the views unchanged.
     */
    private void initViewOnWorkStatus(PatrolFieldWorkMonitorForegroundService.WorkStatus newWorkStatus) {
        switch (newWorkStatus) {
            case WORK_STATUS_INIT:
                initViewOnGpsReady();
                break;
            case WORK_STATUS_STARTED:
                initViewOnWorkStarted();
                break;
            case WORK_STATUS_PAUSED:
                initViewOnWorkPaused();
                break;
            // FINISH closes the screen through finishWork, not through a view update.
            case WORK_STATUS_FINISH:
                finishWork();
                break;
        }
    }

    /**
     * Hides every control while satellites are being searched, so nothing can be started or
     * finished until GPS is back.
     */
    private void initViewOnSearchingGps() {
        showSearchingGpsDialog();

        mGroupStart.setVisibility(View.GONE);
        showOperationViews(false);

        mBtnResume.setVisibility(View.GONE);
        mBtnPause.setVisibility(View.GONE);
    }


    /**
     * Dismisses the searching dialog and leaves only the start group visible.
     */
    private void initViewOnGpsReady() {
        WaitDialog.dismiss();
        showOperationViews(false);
        mGroupStart.setVisibility(View.VISIBLE);
    }

    /**
     * The title switches to the started text, and only pause and finish stay available.
     */
    private void initViewOnWorkStarted() {
        setTitle(getString(R.string.title_work_status_started));

        mGroupStart.setVisibility(View.GONE);
        // showOperationViews(true) shows both pause and resume. The next two lines then hide the
        // one that does not apply, so this order must stay.
        showOperationViews(true);

        mBtnResume.setVisibility(View.GONE);
        mBtnPause.setVisibility(View.VISIBLE);
    }

    private void initViewOnWorkPaused() {
        setTitle(getString(R.string.title_work_status_paused));

        mGroupStart.setVisibility(View.GONE);
        showOperationViews(true);

        mBtnResume.setVisibility(View.VISIBLE);
        mBtnPause.setVisibility(View.GONE);
    }

    /**
     * Toggles pause, resume, finish and the video button together. Callers fix pause and resume
     * afterwards.
     */
    private void showOperationViews(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        mBtnPause.setVisibility(visibility);
        mBtnResume.setVisibility(visibility);
        mBtnFinish.setVisibility(visibility);
        mLlAngel.setVisibility(visibility);
    }



    /**
     * Points recorded while working become part of the drawn track. Other points only move the
     * current-position marker.
     */
    private void updateLocationOnMap(WorkLocationRecord workLocationRecord) {
        Log.d(TAG, "updateLocationOnMap");
        if (workLocationRecord.isWorking()) {
            mMap.addWorkLocationRecordOnMap(workLocationRecord, false);
        } else {
            mMap.updateMyLocation(workLocationRecord, false);
        }
    }


    /**
     * Back while searching: during INIT it asks to confirm exit, and during STARTED or PAUSED it
     * opens the finish confirmation. This relies on the service being connected, since
     * getWorkService is dereferenced directly.
     */
    private void showSearchingGpsDialog() {
        WaitDialog.show("正在搜索卫星，请等待片刻").setOnBackPressedListener(dialog -> {
            // getWorkStatus is called again for each comparison; the status could change between
            // the calls.
            if (getWorkService().getWorkStatus() == PatrolFieldWorkMonitorForegroundService.WorkStatus.WORK_STATUS_INIT) {
                confirmExitWhenWorkHasNotStart();
                return false;
            } else if (getWorkService().getWorkStatus() == PatrolFieldWorkMonitorForegroundService.WorkStatus.WORK_STATUS_STARTED || getWorkService().getWorkStatus() == PatrolFieldWorkMonitorForegroundService.WorkStatus.WORK_STATUS_PAUSED) {
                requestServiceFinishWork();
            }

            return true;
        });
    }

    private void confirmExitWhenWorkHasNotStart() {
        // Dismisses an open confirmation first, so repeated back presses do not stack dialogs.
        if (mConfirmExitWhenSearchingGpsDialog != null && mConfirmExitWhenSearchingGpsDialog.isShow()) {
            mConfirmExitWhenSearchingGpsDialog.dismiss();
        }

        // Here too the cancel button carries the "confirm exit" label. Choosing it stops the
        // service, clears the wait dialog and closes the screen.
        mConfirmExitWhenSearchingGpsDialog = MessageDialog.show("温馨提示", "作业尚未开始，是否确认退出？", "点错了，返回", "确认退出").setCancelButtonClickListener((dialog, v) -> {
            forceStopWorkService();
            WaitDialog.dismiss();
            finish();
            return false;
        }).setMessageTextInfo(new TextInfo().setFontColor(Color.BLACK));
    }



    /**
     * 检查所有权限是否已授予应用程序
     */
    private boolean allPermissionsGranted() {
        // Returns false at the first missing permission. With an empty array it would return true.
        for (String permission : PatrolFieldWorkMonitorActivity.Configuration.REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private ExecutorService cameraExecutor;

    private boolean isResumed = false;

    /**
     * Builds the use cases once the provider future is ready, on the main thread. unbindAll comes
     * first, so repeated calls from onCreate and the permission callbacks replace the bound use
     * cases instead of adding to them. Binding to this lifecycle closes the camera when the
     * activity stops.
     */
    private void startCamera() {
        //创建相机服务流
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
                ProcessCameraProvider.getInstance(this);

        // get cannot block here: the listener runs only after the future has completed.
        cameraProviderFuture.addListener(() -> {
            try {

                // 用于将摄像头的生命周期绑定到应用程序
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();

                // 预览
                androidx.camera.core.Preview preview = new androidx.camera.core.Preview.Builder()
                        .build();

                // 录像
                videoCapture = VideoCapture.withOutput(
                        new Recorder.Builder()
                                .setQualitySelector(QualitySelector.from(Quality.HIGHEST))
                                .build());

                // 选择后置摄像头作为默认值
                CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

                // 拍照功能
                imageCapture = new ImageCapture.Builder().build();

                // 逐帧分析
                ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                        .build();

                // cameraExecutor is assigned at the end of onCreate, after startCamera returns.
                // This listener runs later on the main thread, so the executor exists by the time
                // it is read here.
                imageAnalysis.setAnalyzer(cameraExecutor, new PatrolFieldWorkMonitorActivity.MyAnalyzer());

                // 在重新绑定用例之前先取消绑定
                cameraProvider.unbindAll();

                //将用例绑定到相机
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, videoCapture);
            } catch (Exception e) {
                Log.e(Configuration.TAG, "用例绑定失败！" + e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void startCameraPreview() {

    }

    /**
     * The point where a validated param reaches the service's initWork. It needs the binder, which
     * the init paths only call after it is set.
     */
    @Override
    public void onInitWorkParamSuccess(WorkRecordParam workRecordParam) {
        Log.d(TAG, "onInitWorkParamSuccess");
        myLocationServiceBinder.getService().initWork(workRecordParam);
    }

    /**
     * PS  请求上传照片令牌失败
     *
     * @param workRecordParam 作业参数
     */
    @Override
    public void onRequestUploadTokenFail(WorkRecordParam workRecordParam) {
        // Retries with the general requestUploadToken, not requestUploadTokenForPatrolField.
        mPresenter.requestUploadToken(workRecordParam);
    }

    /**
     * Only status 1, the value checkCanStartWorkByOidStatus sends, starts the session. Any other
     * status closes the screen.
     */
    @Override
    public void onUpdateOidStatusSuccess(int oidStatus) {
        if (oidStatus == 1) {
            startWork();
        } else {
            finish();
        }
    }

    @Override
    public void onUpdateOidStatusFail(int oidStatus, String errMsg) {
        // A failed start shows a non-cancelable dialog whose only button stops the service and
        // closes the screen. Other statuses go through showErrorTip and close the screen at once.
        if (oidStatus == 1) { // 更新作业状态为1 - 开始作业
            MessageDialog.show("温馨提示", errMsg).setOkButton("确定").setCancelable(false).setOkButtonClickListener((dialog1, v) -> {
                forceStopWorkService();
                WaitDialog.dismiss();
                finish();
                return false;
            });
        } else {
            showErrorTip("更新作业状态失败:" + errMsg);
            finish();
        }
    }

    /**
     * Only logs the server response. Nothing else in the shown code depends on it.
     */
    @Override
    public void onRequesttakePhotoOrVideoSuccess(String s) {
        Log.d("MYTAG", "请求拍照成功" + s);
    }


}
