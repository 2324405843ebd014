/*
 * Drives the screen for a field work session: it binds WorkMonitorForegroundService, builds a
 * WorkRecordParam from intent extras for offline, online or delayed-upload work, and passes it
 * through WorkMonitorPresenter back to the service. The service then reports GPS and work status,
 * location, heading and capture requests through the observer callbacks, and posts sugarcane and
 * screenshot messages to WorkMonitorHandler. With cameraNo null the phone Preview and TubaMap are
 * used; otherwise capture requests go to the presenter. Finishing captures the map, lets the
 * service upload, then opens SceneForensicsMessageActivity. Nearby obstacles are drawn, and the
 * nearest one ahead is spoken.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Camera;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.SpUtil2;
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
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotResultBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SlopeWork;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.entity.WorkMediaHistory;
import com.norvovel.android.tuba40.device.BleDeviceService;
import com.norvovel.android.tuba40.obstacle.ObstacleBean;
import com.norvovel.android.tuba40.service.WorkMonitorForegroundService;
import com.norvovel.android.tuba40.utils.CommonUtils;
import com.norvovel.android.tuba40.utils.GPSUtil;
import com.norvovel.android.tuba40.widget.TubaMap;
import com.norvovel.android.tuba40.work.WorkLocationRecord;
import com.norvovel.android.tuba40.work.WorkRecordParam;
import com.yalantis.ucrop.util.FileUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 说明：预览相机画面，监听角度变化，触发拍照，取证等相关操作。
 */
public class WorkMonitorActivity extends BaseActivity<WorkMonitorPresenter> implements WorkMonitorView,
        WorkMonitorForegroundService.WorkLocationServiceObserver {

    /**
     * Intent extra keys written by the launch methods and read back in the initFor methods; the
     * oid and bid_id extras use plain string literals instead. Several of these keys are also
     * reused in the last_work SharedPreferences written for camera-number work.
     */
    public static final String KEY_MACHINE_CATEGORY = "key_machine_category";
    public static final String KEY_PLANT_TYPE = "key_plant_type";
    public static final String KEY_WORK_TYPE = "key_work_type";
    public static final String KEY_WORK_OID = "key_work_oid";
    public static final String KEY_MACHINE_ID = "key_machine_id";
    public static final String KEY_LOCAL_WORK = "key_local_work";
    public static final String KEY_ADDRESS = "key_address";
    public static final String KEY_SINGLE_MEDIA_MODE = "key_single_media";
    public static final String KEY_CAMERA_NO = "cameraNo";
    public static final String KEY_WORK_ID = "key_work_id";
    public static final String KEY_IN_WORK = "key_in_work";
    /**
     * Set only by launchDelayedCalculationUploadAWork. initWorkInfoForService checks it before
     * KEY_LOCAL_WORK, so a delayed upload takes its own path even though it also sets
     * KEY_LOCAL_WORK to true.
     */
    public static final String KEY_DELAYED_CALCULATION_UPLOAD_WORK = "key_delayed_calculation_upload_work";

    /**
     * Holds the delayed-upload map as a fastjson string; initForDelayedCalculationUploadWork
     * passes the string on without parsing it.
     */
    public static final String KEY_CREATE_MEASURE_LAND_MAP = "key_create_measure_land_map";

    /**
     * Used both as the log tag and as the key under which this activity registers with, and
     * unregisters from, the service.
     */
    private static final String TAG = "WorkMonitorActivity";

    /**
     * Set in onResume and cleared in onStop. captureWorkMedia and onAngleChanged drop service
     * events while it is false, and they read it before they move onto the UI thread with
     * runOnUiThread.
     */
    private final AtomicBoolean mActivityVisible = new AtomicBoolean(false);

    /**
     * Main-looper handler shared by the screen-off reminder, the calculation polling, the dimming
     * timer and the delayed video start and stop.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TubaMap mMap;
    private Group mGroupStart;
    private Button mBtnStart;
    private Button mBtnPause;
    private Button mBtnResume;
    private Button mBtnFinish;
    private ImageView mAngleImageView;
    private LinearLayout mLlAngel;
    /**
     * Kept so that confirmExitWhenWorkHasNotStart can dismiss an earlier copy before it shows a
     * new one.
     */
    private MessageDialog mConfirmExitWhenSearchingGpsDialog;

    /**
     * Snapshot of WorkMonitorForegroundService.isWorking() taken just before binding.
     * onServiceConnected uses it to choose between restoring a running session and initialising a
     * new one.
     */
    private boolean mWorkServiceHasStarted = false;

    /**
     * Null until onServiceConnected runs, so getWorkService returns null before the connection.
     */
    private WorkMonitorForegroundService.MyLocationServiceBinder myLocationServiceBinder = null;
    private BleDeviceService.BleDeviceServiceBinder mBleDeviceServiceBinder;
    /**
     * Latest heading from onAngleChanged, in degrees. Obstacle distance and direction, and the
     * angle spoken in speakOut, are computed relative to it.
     */
    private float mCurrentDegree = 0f;

    /**
     * 障碍物语音提醒距离（米）
     */
    private float warningDistance = 50f;

    /**
     * Phone camera preview. It hands captured files to filePathListener and is only used when
     * cameraNo is null.
     */
    private Preview preview;

    /**
     * Time at which the video was requested, not when recording began. videoCaptured subtracts it
     * to get the duration in whole seconds.
     */
    private long startRecordVideoTime;


    /**
     * 用于播放开始工作倒计时音频
     */
    private MediaPlayer startPlayer;

    /**
     * 监听作业前台服务
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        // bindService delivers this callback later on the main thread, so workMonitorHandler,
        // created at the end of onCreate, is already set when it is passed to the service. A
        // service that was working before binding is read back onto the map; otherwise a new work
        // parameter is built from the intent. The activity then registers as observer under TAG.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d("WorkMonitorActivity", "On WorkMonitorForegroundService connected");
            myLocationServiceBinder = (WorkMonitorForegroundService.MyLocationServiceBinder) service;
            WorkMonitorForegroundService workMonitorForegroundService = myLocationServiceBinder.getService();
            if (mWorkServiceHasStarted) {
                resumeWorkInfoFromService(workMonitorForegroundService);
            } else {
                initWorkInfoForService(workMonitorForegroundService);
            }
            myLocationServiceBinder.getService().registerServiceObserver(TAG, WorkMonitorActivity.this);
            myLocationServiceBinder.getService().setWorkMonitorHandler(workMonitorHandler);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Runs when the connection to the service is lost. The binder stored at connection
            // time is reused to detach the observer and the handler.
            myLocationServiceBinder.getService().unRegisterLocationObserver(TAG);
            myLocationServiceBinder.getService().setWorkMonitorHandler(null);
        }
    };
    /**
     * Used when BleDeviceService is already running. The phone preview is started unless a BLE
     * device is connected with getPhotoMode() returning 1, and then only when no camera number is
     * set.
     */
    private final ServiceConnection mBleServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mBleDeviceServiceBinder = (BleDeviceService.BleDeviceServiceBinder) service;
            //如果没有连接蓝牙或者不是拍照模式才启动相机
            if (!mBleDeviceServiceBinder.getService().isBleDeviceConnected() || mBleDeviceServiceBinder.getService().getPhotoMode() != 1) {
                //如果是4G的话，就自己控制视屏流
                if (cameraNo == null) {
                    startCameraPreview();
                }
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * 息屏时循环播放提醒音，30 秒后停止
     */
    private final BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        // Each screen-off event in phone-camera mode creates its own looping MediaPlayer and
        // schedules its stop and release 30,000 ms later on mHandler. Screen-on events are
        // registered, but they take no branch here. Any failure while creating or starting the
        // player is only printed.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && TextUtils.isEmpty(cameraNo)) {
                try {
                    MediaPlayer remindPlayer = MediaPlayer.create(WorkMonitorActivity.this, R.raw.screen_off_remind);
                    remindPlayer.setLooping(true);
                    remindPlayer.start();
                    mHandler.postDelayed(() -> {
                        if (remindPlayer != null) {
                            remindPlayer.stop();
                            remindPlayer.setLooping(false);
                            remindPlayer.release();
                        }
                    }, 30_000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("test", "PowerKey-off");
            }
        }
    };


    /**
     * Starts an online work without KEY_IN_WORK, so initForOnlineWork reads that flag as false and
     * does not ask the service to resume an earlier camera-number work.
     */
    public static void launchOnlineWork(Context context, MachineCategory machineCategory, int plantType,
                                        int workType, String oid, String bidId, long machineId,
                                        String address, boolean singleMediaMode, String cameraNo, String workId) {
        Intent intent = new Intent(context, WorkMonitorActivity.class);
        intent.putExtra(KEY_MACHINE_CATEGORY, machineCategory);
        intent.putExtra(KEY_PLANT_TYPE, plantType);
        intent.putExtra(KEY_WORK_TYPE, workType);
        intent.putExtra("oid", oid);
        intent.putExtra("bid_id", bidId);
        intent.putExtra(KEY_MACHINE_ID, machineId);
        intent.putExtra(KEY_LOCAL_WORK, false);
        intent.putExtra(KEY_ADDRESS, address);
        intent.putExtra(KEY_SINGLE_MEDIA_MODE, singleMediaMode);
        intent.putExtra(KEY_CAMERA_NO, cameraNo);
        intent.putExtra(KEY_WORK_ID, workId);
        context.startActivity(intent);
    }

    /**
     * Same extras as the overload above, plus KEY_IN_WORK. A true value makes initForOnlineWork
     * call initWorkFor4GLastWork with the work id once the parameter validates.
     */
    public static void launchOnlineWork(Context context, MachineCategory machineCategory, int plantType,
                                        int workType, String oid, String bidId, long machineId,
                                        String address, boolean singleMediaMode, String cameraNo, String workId, boolean inWork) {
        Intent intent = new Intent(context, WorkMonitorActivity.class);
        intent.putExtra(KEY_MACHINE_CATEGORY, machineCategory);
        intent.putExtra(KEY_PLANT_TYPE, plantType);
        intent.putExtra(KEY_WORK_TYPE, workType);
        intent.putExtra("oid", oid);
        intent.putExtra("bid_id", bidId);
        intent.putExtra(KEY_MACHINE_ID, machineId);
        intent.putExtra(KEY_LOCAL_WORK, false);
        intent.putExtra(KEY_ADDRESS, address);
        intent.putExtra(KEY_SINGLE_MEDIA_MODE, singleMediaMode);
        intent.putExtra(KEY_CAMERA_NO, cameraNo);
        intent.putExtra(KEY_WORK_ID, workId);
        intent.putExtra(KEY_IN_WORK, inWork);
        context.startActivity(intent);
    }

    /**
     * Offline work carries no oid, bid id, machine id, address or camera number. cameraNo
     * therefore stays null, and the phone camera and map are used.
     */
    public static void launchOfflineWork(Context context, MachineCategory machineCategory, int plantType,
                                         int workType, boolean singleMediaMode) {
        Intent intent = new Intent(context, WorkMonitorActivity.class);
        intent.putExtra(KEY_MACHINE_CATEGORY, machineCategory);
        intent.putExtra(KEY_PLANT_TYPE, plantType);
        intent.putExtra(KEY_WORK_TYPE, workType);
        intent.putExtra(KEY_LOCAL_WORK, true);
        intent.putExtra(KEY_SINGLE_MEDIA_MODE, singleMediaMode);
        context.startActivity(intent);
    }

    /**
     * 离线延迟计算上传任务
     *
     * @param createMeasureLandMap 延时计算上传作业专属参数，以 JSON 字符串形式传递
     */
    public static void launchDelayedCalculationUploadAWork(Context context, MachineCategory machineCategory, int plantType,
                                                           int workType, String oid, String bidId, long machineId,
                                                           String address, boolean singleMediaMode, String cameraNo, String workId, Map<String, String> createMeasureLandMap) {
        // A camera number is passed here, but initForDelayedCalculationUploadWork forwards it only
        // to the service and keeps the activity's cameraNo null, so this page still uses the phone
        // camera and map.
        Intent intent = new Intent(context, WorkMonitorActivity.class);
        intent.putExtra(KEY_MACHINE_CATEGORY, machineCategory);
        intent.putExtra(KEY_PLANT_TYPE, plantType);
        intent.putExtra(KEY_WORK_TYPE, workType);
        intent.putExtra("oid", oid);
        intent.putExtra("bid_id", bidId);
        intent.putExtra(KEY_MACHINE_ID, machineId);
        intent.putExtra(KEY_LOCAL_WORK, true);
        intent.putExtra(KEY_DELAYED_CALCULATION_UPLOAD_WORK, true);
        intent.putExtra(KEY_ADDRESS, address);
        intent.putExtra(KEY_SINGLE_MEDIA_MODE, singleMediaMode);
        intent.putExtra(KEY_CAMERA_NO, cameraNo);
        intent.putExtra(KEY_WORK_ID, workId);
        intent.putExtra(KEY_CREATE_MEASURE_LAND_MAP, JSONObject.toJSONString(createMeasureLandMap));
        context.startActivity(intent);
    }

    /**
     * Carries no extras. When the service is already working, onServiceConnected restores the
     * session from the service and does not read the intent.
     */
    public static void launchToResumeWork(Context context) {
        Intent starter = new Intent(context, WorkMonitorActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_working_monitor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // maxLight is the brightness that startSleepTask restores after dimming. It is read before
        // any setLightness call changes the window attributes.
        maxLight = getLightness();
        //检验登录用户是否失效
        if (!UserLoginBiz.getInstance(this).detectUserLoginStatus()) {
            showLongToast("请先登录");
            finish();
        }
        //注册屏幕熄灭广播接收器
        IntentFilter screenOnFilter = new IntentFilter();
        // mBatInfoReceiver acts only on ACTION_SCREEN_OFF; the receiver is unregistered in
        // onDestroy.
        screenOnFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenOnFilter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(mBatInfoReceiver, screenOnFilter);
        bindLocationService();
        requirePermission();
        // cameraNo is assigned only after the service connects and an initFor method runs, so it
        // is still null here and the map and camera are always set up. The preview stores its
        // files in a subdirectory named after the current time.
        if (cameraNo == null) {
            mMap.onCreate(savedInstanceState);
            preview.setChildDir("" + System.currentTimeMillis());
            preview.setListener(filePathListener);
        }
        // Created after bindLocationService but before the connection callback runs, so the
        // service receives this handler. The handler holds the activity only weakly.
        workMonitorHandler = new WorkMonitorHandler(this);

        // TTS initialisation is asynchronous. isTtsInitialized becomes true only when the Chinese
        // language is available, and speakOut stays silent until then.
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = tts.setLanguage(Locale.CHINESE); // 设置语言
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "Language not supported");
                    } else {
                        isTtsInitialized = true;

                    }
                } else {
                    Log.e("TTS", "Initialization failed");
                }
                stopLoading();
            }
        });
    }

    private WorkMonitorHandler workMonitorHandler;

    private TextToSpeech tts;
    private boolean isTtsInitialized;

    @Override
    public void initPresenter() {
        mPresenter = new WorkMonitorPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.title_work_status_inited));
        preview = findViewById(R.id.sf_camera);
        llQhsxt = findViewById(R.id.ll_qhsxt);
        mMap = findViewById(R.id.map_view);
        mGroupStart = findViewById(R.id.group_start);
        mLlAngel = findViewById(R.id.ll_angel);
        ll_sugar_cane_tips = findViewById(R.id.ll_sugar_cane_tips);
        mBtnStart = findViewById(R.id.btn_start);
        mBtnPause = findViewById(R.id.btn_pause);
        mBtnResume = findViewById(R.id.btn_resume);
        mBtnFinish = findViewById(R.id.btn_finish);
        mAngleImageView = findViewById(R.id.iv_angle);

        mBtnStart.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Start hides itself before the oid status check. A successful check leads to
                // startWork, directly for offline work or through onUpdateOidStatusSuccess for
                // online work.
                mBtnStart.setVisibility(View.GONE);
                checkCanStartWorkByOidStatus();
                // 隐藏切换摄像头入口
                llQhsxt.setVisibility(View.GONE);
            }
        });
        llQhsxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the back and front cameras, then restarts the camera so that the
                // new currentCamera takes effect.
                if (preview.currentCamera == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    preview.currentCamera = Camera.CameraInfo.CAMERA_FACING_FRONT;
                } else {
                    preview.currentCamera = Camera.CameraInfo.CAMERA_FACING_BACK;
                }
                preview.stopCamera();
                preview.startCamera();
            }
        });
        workIdTv = findViewById(R.id.work_id_tv);


        mBtnPause.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                pauseWork();
            }
        });

        mBtnResume.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                resumeWork();
            }
        });

        // Finishing goes through the confirmation dialog in requestServiceFinishWork, not straight
        // to the service.
        mBtnFinish.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                requestServiceFinishWork();
            }
        });

        // When BleDeviceService is running, the preview decision waits for that binding. Otherwise
        // the preview starts directly when no camera number is set.
        if (BleDeviceService.isRunning()) {
            Intent intent = new Intent(this, BleDeviceService.class);
            bindService(intent, mBleServiceConnection, Context.BIND_AUTO_CREATE);

        } else if (cameraNo == null) {
            startCameraPreview();
        }
    }

    /**
     * Returns true when the click is handled here. Before work starts, the service is stopped and
     * the base class handles the click. Once work has started or paused, the finish confirmation
     * is shown and default handling is suppressed. With no service connected, it also falls back
     * to default handling.
     */
    @Override
    protected boolean interceptLeftBackClick() {
        if (getWorkService() == null) {
            return false;
        }
        if (getWorkService().getWorkStatus() == WorkMonitorForegroundService.WorkStatus.WORK_STATUS_INIT) {
            forceStopWorkService();
            return false;
        } else {
            //作业已开始时，弹窗确认是否结束作业
            requestServiceFinishWork();
            return true;
        }
    }

    /**
     * super.onBackPressed is not called. The system back key closes the page directly only when
     * the service is not connected. Before work starts it asks for confirmation; in any other
     * status the key does nothing here.
     */
    @Override
    public void onBackPressed() {
        if (getWorkService() == null) {
            finish();
            return;
        }
        if (getWorkService().getWorkStatus() == WorkMonitorForegroundService.WorkStatus.WORK_STATUS_INIT) {
            confirmExitWhenWorkHasNotStart();
        }
    }

    /**
     * 检查 oid 对应的作业状态，是否可以开始作业
     */
    private void checkCanStartWorkByOidStatus() {
        // Both the service binder and its WorkRecordParam must exist before work can start;
        // otherwise only a toast is shown.
        if (myLocationServiceBinder == null) {
            showShortToast("作业服务启动失败，请退出重试");
            return;
        }
        WorkRecordParam workRecordParam = myLocationServiceBinder.getService().getWorkRecordParam();
        if (workRecordParam == null) {
            showShortToast("作业参数异常，请退出重试");
            return;
        }
        // Offline work starts immediately. Online work first sets the oid to OID_STATUS_WORKING,
        // and startWork runs from onUpdateOidStatusSuccess.
        if (workRecordParam.isLocalWork()) {
            // 离线作业可以直接开始作业
            startWork();
        } else {
            //在线作业，先更新作业状态到作业中
            mPresenter.updateWorkOidStatus(workRecordParam.getOid(), WorkMonitorPresenter.OID_STATUS_WORKING);
        }
    }

    /**
     * The 4,500 ms tip dialog cannot be cancelled, and the service's startWork runs only when that
     * dialog is dismissed. The countdown audio plays alongside the dialog.
     */
    private void startWork() {
        if (myLocationServiceBinder == null) {
            showShortToast("作业服务启动失败，请退出重试");
            return;
        }
        // 开始作业需要弹出倒计时对话框
        TipDialog.show("为了准确测量，请在作业起点处原地等待5秒", WaitDialog.TYPE.WARNING, 4500).setCancelable(false)
                .setDialogLifecycleCallback(new DialogLifecycleCallback<WaitDialog>() {
                    @Override
                    public void onDismiss(WaitDialog dialog) {
                        // 通知 service 开始作业
                        myLocationServiceBinder.getService().startWork();
                        super.onDismiss(dialog);
                    }
                });
        // startPlayer is stopped, released and nulled in its own completion listener, so each
        // startWork creates a fresh player.
        startPlayer = MediaPlayer.create(this, R.raw.search_gps_5_fine);
        startPlayer.setOnCompletionListener(mp -> {
            startPlayer.stop();
            startPlayer.release();
            startPlayer = null;
        });
        startPlayer.start();

    }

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
     * 等待计算完成作业结果后截取地图
     */
    private void waitForCalculationCompleted() {
        // Polls the service once a second, showing the wait dialog again each round, until
        // calculationCompleted() is true; then it captures the map. The number of rounds is not
        // limited.
        WaitDialog.show("正在完成计算，请稍候");
        mHandler.postDelayed(() -> {
            if (!myLocationServiceBinder.getService().calculationCompleted()) {
                waitForCalculationCompleted();
            } else {
                captureMapScreenShot();
            }
        }, 1000);
    }


    /**
     * In this DialogX call the third text is the OK button and the fourth is the cancel button.
     * The finish action is therefore attached to the cancel listener on 确认结束, while 点错了，返回 only
     * closes the dialog.
     */
    private void requestServiceFinishWork() {
        MessageDialog
                .show("温馨提示", "请再次确认该地块是否取证完成？若没有取证完成可点击“点错了，返回” 按钮，若点击“确认结束”之后，则该地块取证将不能修改了", "点错了，返回", "确认结束")
                .setCancelButtonClickListener((dialog, v) -> {
                    WaitDialog.show("准备提交作业中，请稍候");
                    //如果是甘蔗中 只有最后一个点可以直接结束 其他情况则需要计算补齐点
                    if (myLocationServiceBinder.getService().locationForSugarcane.size() > 0 &&
                            myLocationServiceBinder.getService().curPosForSugarcane != myLocationServiceBinder.getService().locationForSugarcane.size() - 1) {

                        // In sugarcane mode with recorded points, finishing away from the last
                        // point makes the service compute the remaining points first. For example,
                        // with 4 points and curPosForSugarcane at 2 (not index 3), this branch
                        // runs; at 3 the map is captured at once. WorkMonitorHandler's
                        // UPDATE_WORK_CAPTURE_MAP_SCREENSHOT case is the other route into
                        // captureMapScreenShot.
                        myLocationServiceBinder.getService().countForLastSugarcane();
                    } else {
                        captureMapScreenShot();
                    }
                    return false;
                }).setMessageTextInfo(new TextInfo().setFontColor(Color.BLACK));
    }

    /**
     * Hands the finish request to the service with a screenshot path. In phone-camera mode that is
     * the path from the TubaMap capture. When a camera number is set and the map is hidden, it is
     * a fixed path string.
     */
    public void captureMapScreenShot() {
        if (cameraNo == null) {
            mMap.captureMapScreenShot(path -> myLocationServiceBinder.getService().onRequestFinishWork(path));
        } else {
            myLocationServiceBinder.getService().onRequestFinishWork("/4G+beidou_temp.png");
        }
    }

    /**
     * Runs when the service reports WORK_STATUS_FINISH. The parameter, history record and slope
     * work are read from the service, which stays alive after stopService because this activity is
     * still bound to it. Offline work opens the forensics page by history id and closes at once.
     * Online work first sends OID_STATUS_STOP, and the page closes in onUpdateOidStatusSuccess.
     * Posts PlotResultBean(2) on the default EventBus first.
     */
    private void finishWork() {
        EventBus.getDefault().post(new PlotResultBean(2));
        WorkRecordParam workRecordParam = getWorkService().getWorkRecordParam();
        WorkHistory workHistoryRecord = getWorkService().getWorkHistoryRecord();
        stopService(new Intent(this, WorkMonitorForegroundService.class));
        if (workRecordParam.isLocalWork()) {
            SlopeWork mSlopeWork = getWorkService().getmSlopeWork();
            SceneForensicsMessageActivity.startFromWorkHistoryList(WorkMonitorActivity.this, workHistoryRecord.getId(), mSlopeWork);
            finish();
        } else {
            // 在线作业完成后，更新作业状态
            mPresenter.updateWorkOidStatus(workRecordParam.getOid(), WorkMonitorPresenter.OID_STATUS_STOP);
            //正常作业结束直接进入现场取证页面
            SlopeWork mSlopeWork = getWorkService().getmSlopeWork();
            SceneForensicsMessageActivity.start(WorkMonitorActivity.this, workHistoryRecord.workId, cameraNo, mSlopeWork);
        }
    }

    @Override
    public void showErrorTip(String tip) {
        WaitDialog.dismiss();
        // 同时作业数超出限制时，引导去开通
        if ("上传作业记录失败：同时作业数超出最大限制，请增加开通同时作业取证数".equals(tip)) {
            // Both buttons close the page; 去开通 first opens MachineDetailsUpdateActivity.
            MessageDialog.show("温馨提示", tip + "", "去开通", "取消").setMessageTextInfo(new TextInfo().setFontColor(Color.BLACK))
                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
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
        } else {
            MessageDialog.show("温馨提示", tip + "", "重新上传", "取消")
                    .setMessageTextInfo(new TextInfo().setFontColor(Color.BLACK));
        }
    }

    @Override
    public void showLoading(String loadingTip) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * isWorking() is read before binding, so the flag reflects the service state from before this
     * activity attached.
     */
    private void bindLocationService() {
        mWorkServiceHasStarted = WorkMonitorForegroundService.isWorking();
        Log.d(TAG, "mWorkServiceRunningWhenCreate => " + mWorkServiceHasStarted);
        bindService(new Intent(this, WorkMonitorForegroundService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
        // The TubaMap state is saved into the activity bundle only in phone-camera mode, matching
        // mMap.onCreate.
        if (cameraNo == null) {
            mMap.onSaveInstanceState(outState);
        }
    }


    /**
     * Restarts the camera and map in phone-camera mode, marks the page visible for service
     * callbacks, starts the 5-second speakOut loop, and reloads the warning distance. That
     * distance is stored as a string under warningDistance; when the string is empty, the previous
     * value is kept, 50 m initially.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (cameraNo == null) {
            preview.startCamera();
            startCameraPreview();
            mMap.onResume();
        }
        mActivityVisible.compareAndSet(false, true);
        isResumed = true;
        // A new Handler and Runnable are created on each resume. onPause removes the runnable from
        // that same handler, so only one loop runs at a time.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                speakOut();
                handler.postDelayed(this, 5000);
            }
        };
        handler.post(runnable);
        String string = SpUtil2.init(this).readString("warningDistance");
        if (!TextUtils.isEmpty(string)) {
            warningDistance = Float.parseFloat(string);
        }
    }


    @Override
    protected void onStop() {
        // Visibility is cleared in onStop, not in onPause, so capture and heading events still
        // reach a paused but visible page. Capture itself also requires isResumed.
        mActivityVisible.compareAndSet(true, false);
        super.onStop();
        if (preview != null) {
            preview.stopCamera();
        }

    }
    @Override
    protected void onPause() {
        super.onPause();
        if (cameraNo == null) {
            mMap.onPause();
        }
        // isResumed gates takePhoto and takeVideo, so capture requests that arrive while the page
        // is paused are dropped.
        handler.removeCallbacks(runnable);
        isResumed = false;
    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop the dim timer and the heading animation, release the camera, detach
        // from and unbind the service, dispose the permission request, and unregister the screen
        // receiver. After super.onDestroy, the map is destroyed and TTS is shut down.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        stopSleepTask();
        if (mRotateAnim != null) {
            mRotateAnim.cancel();
        }
        if (preview != null) {
            preview.stopCamera();
        }
        if (myLocationServiceBinder != null) {
            myLocationServiceBinder.getService().unRegisterLocationObserver(TAG);
        }
        unbindService(serviceConnection);
        Log.d(TAG, "onDestroy");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        unregisterReceiver(mBatInfoReceiver);
        super.onDestroy();
        if (cameraNo == null) {
            try {
                mMap.onDestroy();
            } catch (Exception ignore) {
            }
        }
        //停止语音播放
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    /**
     * Ignores updates until the binder is set. Otherwise it updates the map and the coordinates
     * used for obstacle distances.
     */
    @Override
    public void onLocationChange(WorkLocationRecord workLocationRecord) {
        if (myLocationServiceBinder == null) {
            Log.e(TAG, "onLocationChange => error on null locationServiceBinder!");
            return;
        }
        updateLocationOnMap(workLocationRecord);
    }

    /**
     * GPS searching takes priority over the work status. The searching dialog is shown even when
     * work has already started or paused; work-status views are applied only once GPS is no longer
     * searching.
     */
    @Override
    public void onStatusChange(WorkMonitorForegroundService.WorkGpsStatus gpsStatus, WorkMonitorForegroundService.WorkStatus status) {
        Log.d(TAG, "onStatusChanged: GpsStatus => " + gpsStatus + ", WorkStatus => " + status);
        if (gpsStatus == WorkMonitorForegroundService.WorkGpsStatus.WORK_GPS_STATUS_SEARCHING) {
            // 说明正在搜星，显示等待状态
            initViewOnSearchingGps();
        } else {
            initViewOnWorkStatus(status);
        }
    }


    /**
     * Service capture requests are dropped while the page is stopped. Otherwise they run on the UI
     * thread, where takePhoto and takeVideo add a further 1,000 ms delay.
     */
    @Override
    public void captureWorkMedia(WorkMediaHistory.MediaType type, WorkLocationRecord workLocationRecord) {
        if (!mActivityVisible.get()) {
            return;
        }
        runOnUiThread(() -> {
            if (type == WorkMediaHistory.MediaType.PIC) {
                this.takePhoto(workLocationRecord);
            } else if (type == WorkMediaHistory.MediaType.VIDEO) {
                this.takeVideo(workLocationRecord);
            }
        });
    }

    /**
     * Each change starts a 100 ms rotation from the old angle to the new one around the icon
     * centre. setFillAfter keeps the icon at the new angle, and mCurrentDegree is updated for the
     * obstacle calculations.
     */
    @Override
    public void onAngleChanged(float fromAngle, float toAngle) {
        if (!mActivityVisible.get()) {
            return;
        }
        runOnUiThread(() -> {
            mRotateAnim = new RotateAnimation(fromAngle, toAngle, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            mRotateAnim.setDuration(100);
            mRotateAnim.setFillAfter(true);
            mAngleImageView.startAnimation(mRotateAnim);
            mCurrentDegree = toAngle;
        });
    }

    @Override
    public void onUploadingMedia() {
        runOnUiThread(() -> WaitDialog.show("上传作业照片/视频中，请稍候"));
    }

    /**
     * Skipped when the app is not in the foreground, whereas onUploadingMedia always shows its
     * dialog.
     */
    @Override
    public void onUploadingWorkToServer() {
        if (!CommonUtils.isForeground(this)) {
            return;
        }
        runOnUiThread(() -> WaitDialog.show("上传作业记录至服务器中，请稍候"));
    }

    @Override
    public void onWaitCalculationCompleted() {
        waitForCalculationCompleted();
    }

    /**
     * Shows the failure dialog, then stops the service at once through forceStopWorkService.
     */
    @Override
    public void onUploadWorkHistoryFail(String message) {
        showErrorTip("上传作业记录失败：" + message);
        Log.e(TAG, "onUploadWorkHistoryFail: " + "上传作业记录失败" + message);
        forceStopWorkService();
    }


    /**
     * Runs on the UI thread and does nothing in camera-number mode, where the map is hidden.
     */
    private void markMediaIconOnMap(WorkMediaHistory.MediaType type, WorkLocationRecord workLocationRecord) {
        runOnUiThread(() -> {
            if (cameraNo == null) {
                mMap.addMediaMarkIconOnMap(type, workLocationRecord);
            }
        });
    }

    /**
     * WORK_STATUS_FINISH changes no views; it calls finishWork, which leads to leaving the page.
     */
    private void initViewOnWorkStatus(WorkMonitorForegroundService.WorkStatus status) {
        switch (status) {
            case WORK_STATUS_INIT:
                initViewOnGpsReady();
                break;
            case WORK_STATUS_STARTED:
                initViewOnWorkStarted();
                break;
            case WORK_STATUS_PAUSED:
                initViewOnWorkPaused();
                break;
            case WORK_STATUS_FINISH:
                finishWork();
                break;
            default:
                break;
        }
    }


    /**
     * Hides every work control, including the Start group, while satellites are being searched.
     */
    private void initViewOnSearchingGps() {
        showSearchingGpsDialog();
        mGroupStart.setVisibility(View.GONE);
        showOperationViews(false);
        mBtnResume.setVisibility(View.GONE);
        mBtnPause.setVisibility(View.GONE);
    }

    /**
     * GPS is ready and work has not started: the searching dialog is dismissed and only the Start
     * group is shown.
     */
    private void initViewOnGpsReady() {
        WaitDialog.dismiss();
        showOperationViews(false);
        mGroupStart.setVisibility(View.VISIBLE);
    }

    /**
     * showOperationViews(true) makes both pause and resume visible, so resume has to be hidden
     * afterwards. Reversing these lines would show both buttons.
     */
    private void initViewOnWorkStarted() {
        setTitle(getString(R.string.title_work_status_started));
        mGroupStart.setVisibility(View.GONE);
        showOperationViews(true);
        mBtnResume.setVisibility(View.GONE);
        mBtnPause.setVisibility(View.VISIBLE);
    }

    /**
     * Same ordering as initViewOnWorkStarted, with pause hidden after the shared views are shown.
     */
    private void initViewOnWorkPaused() {
        setTitle(getString(R.string.title_work_status_paused));
        mGroupStart.setVisibility(View.GONE);
        showOperationViews(true);
        mBtnResume.setVisibility(View.VISIBLE);
        mBtnPause.setVisibility(View.GONE);
    }

    /**
     * Shows or hides pause, resume, finish and the heading panel together; callers then choose
     * which of pause or resume stays visible.
     */
    private void showOperationViews(boolean show) {
        int visible = View.GONE;
        if (show) {
            visible = View.VISIBLE;
        }
        mBtnPause.setVisibility(visible);
        mBtnResume.setVisibility(visible);
        mBtnFinish.setVisibility(visible);
        mLlAngel.setVisibility(visible);
    }

    /**
     * In phone-camera mode, working records extend the drawn track and other records only move the
     * position marker. The sugarcane tip appears once the service reports sugarcane mode and is
     * not hidden here. The raw location is stored in lat and lng in every mode and feeds
     * updateDistanceAndDirection.
     */
    private void updateLocationOnMap(WorkLocationRecord workLocationRecord) {
        Log.d(TAG, "updateLocationOnMap");
        if (cameraNo == null) {
            WorkMonitorForegroundService workService = getWorkService();
            boolean isSugarcane = workService != null && workService.isSugarcaneDIANJIAN();
            if (isSugarcane) {
                ll_sugar_cane_tips.setVisibility(View.VISIBLE);
            }
            if (workLocationRecord.isWorking()) {
                mMap.addWorkLocationRecordOnMap(workLocationRecord, isSugarcane);
            } else {
                mMap.updateMyLocation(workLocationRecord, isSugarcane);
            }
        }

        lng = workLocationRecord.getLocation().getLongitude();
        lat = workLocationRecord.getLocation().getLatitude();
    }

    /**
     * Back on the searching dialog opens the exit confirmation before work starts. While work is
     * started or paused, it opens the finish confirmation instead.
     */
    private void showSearchingGpsDialog() {
        WaitDialog.show("正在搜索卫星，请等待片刻")
                .setOnBackPressedListener(dialog -> {
                    if (getWorkService().getWorkStatus() == WorkMonitorForegroundService.WorkStatus.WORK_STATUS_INIT) {
                        confirmExitWhenWorkHasNotStart();
                        return false;
                    } else if (getWorkService().getWorkStatus() == WorkMonitorForegroundService.WorkStatus.WORK_STATUS_STARTED ||
                            getWorkService().getWorkStatus() == WorkMonitorForegroundService.WorkStatus.WORK_STATUS_PAUSED) {
                        requestServiceFinishWork();
                    }
                    return true;
                });

    }

    /**
     * Dismisses any earlier copy so only one confirmation is open. As in requestServiceFinishWork,
     * the exit action sits on the cancel listener (确认退出). It clears the delayed-upload data in the
     * service, stops the service and closes the page.
     */
    private void confirmExitWhenWorkHasNotStart() {
        if (mConfirmExitWhenSearchingGpsDialog != null && mConfirmExitWhenSearchingGpsDialog.isShow()) {
            mConfirmExitWhenSearchingGpsDialog.dismiss();
        }
        mConfirmExitWhenSearchingGpsDialog = MessageDialog.show("温馨提示", "作业尚未开始，是否确认退出？", "点错了，返回", "确认退出")
                .setCancelButtonClickListener((baseDialog, v) -> {
                    // 通知 service 清空作业参数
                    WorkMonitorForegroundService workService = getWorkService();
                    if (workService != null) {
                        workService.clearForDelayedCalculationUpload();
                    }
                    forceStopWorkService();
                    WaitDialog.dismiss();
                    finish();
                    return false;
                })
                .setMessageTextInfo(new TextInfo().setFontColor(Color.BLACK));
    }

    /**
     * New results are appended to resultObstacleBeans and the whole list is walked again.
     * addCustomMarker skips beans that are already shown, as far as ObstacleBean equality matches
     * them, so repeated results do not add markers again. The nearest obstacle is then recomputed.
     */
    @Override
    public void queryNearbyObstacleSuccess(List<ObstacleBean> beanList) {
        if (isTtsInitialized) {
            stopLoading();
        }

        resultObstacleBeans.addAll(beanList);
        for (ObstacleBean obstacleBean : resultObstacleBeans) {
            addCustomMarker(obstacleBean);
        }
        updateDistanceAndDirection();
    }


    /**
     * Obstacle coordinates are passed through GPSUtil.gps84_To_Gcj02 before they are placed on the
     * map. Element 0 of the result is taken as latitude and element 1 as longitude.
     */
    private void addCustomMarker(ObstacleBean marker) {
        if (disPlayedObstacleBeans.contains(marker)) {
            return;
        }
        disPlayedObstacleBeans.add(marker);
        double[] doubles = GPSUtil.gps84_To_Gcj02(marker.getLatg(), marker.getLngg());
        double lat = doubles[0];
        double lng = doubles[1];
        LatLng ll = new LatLng(lat, lng);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.zaw);
        MarkerOptions options = new MarkerOptions().position(ll).icon(bitmapDescriptor).title(marker.getName());
        // 添加Marker
        mMap.getMap().addMarker(options);
    }


    /**
     * Skipped until a location with positive latitude and longitude has arrived, since both fields
     * start at 0. Otherwise each displayed obstacle gets its distance and direction from the
     * current position and heading, and minDistance ends up as the closest one: with distances
     * 120, 35 and 60, it is the 35 m obstacle. With no displayed obstacles, minDistance keeps its
     * previous value.
     */
    private void updateDistanceAndDirection() {
        double lat = this.lat;
        double lng = this.lng;
        if (lat <= 0 || lng <= 0) {
            return;
        }
        if (!disPlayedObstacleBeans.isEmpty()) {
            minDistance = disPlayedObstacleBeans.get(0);
        }

        for (ObstacleBean marker : disPlayedObstacleBeans) {
            marker.calculateDistanceAndDirection(lat, lng, mCurrentDegree);
            if (marker.distance < minDistance.distance) {
                minDistance = marker;
            }
        }
    }

    /**
     * Camera number for external-camera work; null selects the phone camera, Preview and TubaMap
     * throughout this class. It is set only by initForOnlineWork and is forced to null for delayed
     * upload work.
     */
    private String cameraNo;
    /**
     * 作业id
     */
    private String workId;
    /**
     * Sent with capture requests in camera-number mode.
     */
    private long machineId;
    private TextView workIdTv;


    /**
     * 第一次进入时最大亮度
     */
    private float maxLight;

    /**
     * 当前亮度
     */
    private float currentLight;
    /**
     * Brightness level 1 on the 0–255 scale used for dimming; setLightness turns it into 1/255,
     * about 0.004. dispatchTouchEvent compares currentLight with it to detect the dimmed state.
     */
    private static final int SLEEP_LIGHT = 1;
    /**
     * Dims the window when the 10,000 ms delay posted by startSleepTask runs out.
     */
    private final Runnable sleepWindowTask = () -> setLightness(SLEEP_LIGHT);
    /**
     * Last position from onLocationChange, as reported by WorkLocationRecord; 0 until the first
     * update.
     */
    private double lng;
    private double lat;


    /**
     * Every touch restores maxLight and restarts the 10-second dim timer. While the screen is
     * dimmed, the touch is not dispatched to the views, so the first tap only wakes the screen.
     * Only touches arm the timer, so the window does not dim before the first touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (currentLight == SLEEP_LIGHT) {
            startSleepTask();
            return false;
        } else {
            startSleepTask();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 获得当前窗口亮度值
     */
    private float getLightness() {
        return getWindow().getAttributes().screenBrightness;
    }

    /**
     * 设置当前屏幕亮度值  0--255
     */
    private void setLightness(int lightness) {
        // The 0–255 level is divided by 255 because screenBrightness takes a fraction; for
        // example, 128 becomes about 0.502.
        currentLight = lightness;
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.screenBrightness = currentLight / 255f;
        getWindow().setAttributes(attributes);
    }

    /**
     * Restores brightness and replaces any pending dim task with a fresh 10,000 ms one, so
     * repeated touches keep postponing dimming.
     */
    private void startSleepTask() {
        setLightness((int) maxLight);
        stopSleepTask();
        mHandler.postDelayed(sleepWindowTask, 10_000);
    }

    private void stopSleepTask() {
        mHandler.removeCallbacks(sleepWindowTask);
    }


    private Disposable disposable;

    /**
     * Requests audio, camera and storage permissions together. The subscriber gets one combined
     * result and only shows a toast on denial. The subscription is disposed in onDestroy.
     */
    private void requirePermission() {
        disposable = new RxPermissions(this)
                //监听返回用户是否点击同意或者不同意
                .request(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) {
                        showLongToast("请先许可权限");
                    }
                });
    }

    /**
     * Used when the service was already working. Without an initialised parameter, the session is
     * abandoned. Otherwise the recorded track and all photo and video markers are redrawn;
     * cameraNo is still null here because resuming runs no initFor method.
     */
    private void resumeWorkInfoFromService(WorkMonitorForegroundService workMonitorForegroundService) {
        if (!workMonitorForegroundService.isWorkRecordParamInitialized()) {
            WaitDialog.dismiss();
            showShortToast("无效的作业参数");
            forceStopWorkService();
            finish();
            return;
        }

        if (cameraNo == null) {
            List<WorkLocationRecord> recordList = workMonitorForegroundService.getWorkLocationRecordList();
            mMap.addWorkLocationRecordListOnMap(recordList);
        }


        List<WorkMediaHistory> mediaList = new ArrayList<>();

        mediaList.addAll(workMonitorForegroundService.getWorkPhotoHistoryList());
        mediaList.addAll(workMonitorForegroundService.getWorkVideoHistoryList());

        if (!mediaList.isEmpty() && cameraNo == null) {
            mMap.addMediaMarkIconListOnMap(mediaList);
        }
    }

    /**
     * The delayed-upload flag is checked before the local flag because delayed-upload intents set
     * both. Anything else is treated as online work.
     */
    private void initWorkInfoForService(WorkMonitorForegroundService workMonitorForegroundService) {
        boolean isLocalWork = getIntent().getBooleanExtra(KEY_LOCAL_WORK, false);
        boolean is_delayed_calculation_upload_work =
                getIntent().getBooleanExtra(KEY_DELAYED_CALCULATION_UPLOAD_WORK, false);
        if (is_delayed_calculation_upload_work) {
            initForDelayedCalculationUploadWork(workMonitorForegroundService);
        } else if (isLocalWork) {
            initForLocalWork(workMonitorForegroundService);
        } else {
            initForOnlineWork(workMonitorForegroundService);
        }
    }

    /**
     * Missing int extras default to -1 before validation, and single-media mode caps photos and
     * videos at one each. A valid parameter goes to the presenter, and the service is initialised
     * later in onInitWorkParamSuccess. An invalid one stops the service and closes the page.
     */
    private void initForLocalWork(WorkMonitorForegroundService workMonitorForegroundService) {
        int plantType = getIntent().getIntExtra(KEY_PLANT_TYPE, -1);
        int workType = getIntent().getIntExtra(KEY_WORK_TYPE, -1);
        boolean isSingleModeMode = getIntent().getBooleanExtra(KEY_SINGLE_MEDIA_MODE, false);
        MachineCategory machineCategory = (MachineCategory) getIntent().getSerializableExtra(KEY_MACHINE_CATEGORY);
        WorkRecordParam workRecordParam = WorkRecordParam.buildLocalRecordParam(
                UserLoginBiz.getInstance(this).readUserInfo().getId(),
                plantType,
                workType,
                machineCategory
        );
        if (isSingleModeMode) {
            workRecordParam.setMaxPhotoCount(1);
            workRecordParam.setMaxVideoCount(1);
        }
        if (workRecordParam.validate()) {
            mPresenter.initWorkParam(workRecordParam);
        } else {
            showLongToast("无效的离线作业参数");
            forceStopWorkService();
            finish();
        }
    }

    /**
     * cameraNo, workId and machineId are copied to fields only after validation. getWorkService is
     * non-null here because this method runs from onServiceConnected after the binder is stored.
     */
    private void initForOnlineWork(WorkMonitorForegroundService workMonitorForegroundService) {
        int plantType = getIntent().getIntExtra(KEY_PLANT_TYPE, -1);
        int workType = getIntent().getIntExtra(KEY_WORK_TYPE, -1);
        MachineCategory machineCategory = (MachineCategory) getIntent().getSerializableExtra(KEY_MACHINE_CATEGORY);
        boolean isSingleMediaMode = getIntent().getBooleanExtra(KEY_SINGLE_MEDIA_MODE, false);
        long machineId = getIntent().getLongExtra(KEY_MACHINE_ID, -1);
        // This local shadows the cameraNo field until the assignment after validation.
        String cameraNo = getIntent().getStringExtra(KEY_CAMERA_NO);
        String workId = getIntent().getStringExtra(KEY_WORK_ID);
        String oid = getIntent().getStringExtra("oid");
        String bidId = getIntent().getStringExtra("bid_id");
        String address = getIntent().getStringExtra(KEY_ADDRESS);
        boolean isInwork = getIntent().getBooleanExtra(KEY_IN_WORK, false);
        WorkRecordParam workRecordParam = WorkRecordParam.buildOnlineRecordParam(
                UserLoginBiz.getInstance(this).readUserInfo().getId(),
                plantType,
                workType,
                machineCategory,
                machineId,
                oid,
                bidId,
                address
        );
        if (isSingleMediaMode) {
            workRecordParam.setMaxPhotoCount(1);
            workRecordParam.setMaxVideoCount(1);
        }
        if (workRecordParam.validate()) {
            this.machineId = machineId;
            Log.d("MYTAG", "设置设备号" + cameraNo);
            this.cameraNo = cameraNo;
            this.workId = workId;
            Log.d("MYTAG", "设置workId" + workId);
            mPresenter.initWorkParam(workRecordParam);
            WorkMonitorForegroundService service = getWorkService();
            if (workId != null) {
                workIdTv.setText("作业id：" + workId);
            } else {
                workIdTv.setVisibility(View.GONE);
            }
            // With a camera number, the phone preview and map are hidden. The launch extras are
            // written synchronously to the last_work preferences with commit(), using the same
            // keys plus machine_name and machine_type.
            if (cameraNo != null) {
                preview.setVisibility(View.GONE);
                mMap.setVisibility(View.GONE);
                SharedPreferences sharedPreferences = getSharedPreferences("last_work", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("machine_name", machineCategory.getCategoryName());
                edit.putString("machine_type", machineCategory.getCategoryCode());
                edit.putInt(KEY_PLANT_TYPE, plantType);
                edit.putInt(KEY_WORK_TYPE, workType);
                edit.putString("oid", oid);
                edit.putString("bid_id", bidId);
                edit.putLong(KEY_MACHINE_ID, machineId);
                edit.putString(KEY_ADDRESS, address);
                edit.putBoolean(KEY_SINGLE_MEDIA_MODE, isSingleMediaMode);
                edit.putString(KEY_CAMERA_NO, cameraNo);
                edit.putString(KEY_WORK_ID, workId);
                edit.commit();
            }

            if (service != null) {
                service.setCameraNo(cameraNo);
                service.setWorkId(workId);
                // KEY_IN_WORK asks the service to pick up the earlier camera-number work under
                // this work id.
                if (isInwork) {
                    Log.d("MYTAG", "恢复作业");
                    service.initWorkFor4GLastWork(workId);
                }
            }

        } else {
            showLongToast("无效的在线作业参数");
            forceStopWorkService();
            finish();
        }
    }

    /**
     * 延迟计算上传任务初始化
     */
    private void initForDelayedCalculationUploadWork(WorkMonitorForegroundService workMonitorForegroundService) {


        // Reads the same extras as online work, plus the delayed-upload map string.
        int plantType = getIntent().getIntExtra(KEY_PLANT_TYPE, -1);
        int workType = getIntent().getIntExtra(KEY_WORK_TYPE, -1);
        MachineCategory machineCategory = (MachineCategory) getIntent().getSerializableExtra(KEY_MACHINE_CATEGORY);
        boolean isSingleMediaMode = getIntent().getBooleanExtra(KEY_SINGLE_MEDIA_MODE, false);
        long machineId = getIntent().getLongExtra(KEY_MACHINE_ID, -1);
        String cameraNo = getIntent().getStringExtra(KEY_CAMERA_NO);
        String workId = getIntent().getStringExtra(KEY_WORK_ID);
        String oid = getIntent().getStringExtra("oid");
        String bidId = getIntent().getStringExtra("bid_id");
        String address = getIntent().getStringExtra(KEY_ADDRESS);
        boolean isInwork = getIntent().getBooleanExtra(KEY_IN_WORK, false);
        String createMeasureLandMap = getIntent().getStringExtra(KEY_CREATE_MEASURE_LAND_MAP);
        Log.d("MYTAG", "获取到的createMeasureLandMap" + createMeasureLandMap);

        WorkRecordParam workRecordParam = WorkRecordParam.buildDelayedCalculationUploadRecordParam(
                UserLoginBiz.getInstance(this).readUserInfo().getId(),
                plantType,
                workType,
                machineCategory,
                machineId,
                oid,
                bidId,
                address,
                createMeasureLandMap
        );
        if (isSingleMediaMode) {
            workRecordParam.setMaxPhotoCount(1);
            workRecordParam.setMaxVideoCount(1);
        }
        // Set before validation; onInitWorkParamSuccess checks it to call
        // initDelayedCalculationUploadWork instead of initWork.
        workRecordParam.is_delayed_calculation_upload = 1;
        if (workRecordParam.validate()) {
            this.machineId = machineId;
            Log.d("MYTAG", "设置设备号" + cameraNo);
            // The activity keeps cameraNo null, so it uses the phone camera and map, while the
            // service still receives the intent's camera number below. No last_work preferences
            // are written on this path.
            this.cameraNo = null;
            this.workId = workId;
            Log.d("MYTAG", "设置workId" + workId);
            mPresenter.initWorkParam(workRecordParam);

            WorkMonitorForegroundService service = getWorkService();
            if (workId != null) {
                workIdTv.setText("作业id：" + workId);
            } else {
                workIdTv.setVisibility(View.GONE);
            }

            if (service != null) {
                service.setCameraNo(cameraNo);
                service.setWorkId(workId);

                if (isInwork) {
                    Log.d("MYTAG", "恢复作业");
                    service.initWorkFor4GLastWork(workId);
                }
            }

        } else {
            showLongToast("无效的在线作业参数");
            forceStopWorkService();
            finish();
        }
    }

    /**
     * 服务通知拍照时，延时用手机相机拍照
     */
    private void takePhoto(WorkLocationRecord workLocationRecord) {
        // Acts only in phone-camera mode while resumed. The capture waits 1,000 ms, posted on the
        // map view's queue.
        if (cameraNo == null) {
            if (isResumed) {
                mMap.postDelayed(() -> startTakePicWithPhoneCam(workLocationRecord), 1000);
            }
        }

    }

    private void takeVideo(WorkLocationRecord workLocationRecord) {
        if (cameraNo == null) {
            if (isResumed) {
                mMap.postDelayed(() -> startRecordVideoWithPhoneCam(workLocationRecord), 1000);
            }
        }
    }

    /**
     * 当前拍照/录像对应的位置记录
     */
    private WorkLocationRecord mWorkLocationRecord;

    /**
     * Stores the location record so filePathListener can attach the file to it. The camera-number
     * branch stamps the service's last photo time and sends a capture request with type 0. The
     * phone branch captures only when the preview reports it is safe, clearing that flag first, so
     * overlapping requests are skipped; on an exception it calls capturePictureError. The map icon
     * is added even when the capture was skipped.
     */
    private void startTakePicWithPhoneCam(WorkLocationRecord workLocationRecord) {
        Log.e("tag", "调用拍照方法:" + "startTakePicWithPhoneCam");
        mWorkLocationRecord = workLocationRecord;

        if (cameraNo != null) {
            WorkMonitorForegroundService workService = getWorkService();
            if (workService != null) {
                workService.setLastTakePhotoTimestamp(System.currentTimeMillis());
            }
            mPresenter.takePhotoOrVideo(cameraNo, "" + machineId, "0");
        } else {
            if (preview.isSafeToTakePicture()) {
                preview.setSafeToTakePicture(false);
                preview.switchTo(1);
                try {
                    preview.capturePicture();
                } catch (Exception e) {
                    e.printStackTrace();
                    preview.capturePictureError();
                }
            }

            markMediaIconOnMap(WorkMediaHistory.MediaType.PIC, workLocationRecord);
        }
    }

    /**
     * Recording starts 1,000 ms after the request and stops videoDuration ms after it, both timed
     * from the same moment; with a duration of 10,000, the clip runs about 9 s. The camera-number
     * branch sends type 1 instead.
     */
    private void startRecordVideoWithPhoneCam(WorkLocationRecord workLocationRecord) {
        Log.e("tag", "调用录像方法:" + "startRecordVideoWithPhoneCam");
        mWorkLocationRecord = workLocationRecord;
        long videoLongTime = getWorkService().getWorkRecordParam().getVideoDuration();
        if (cameraNo != null) {
            WorkMonitorForegroundService workService = getWorkService();
            if (workService != null) {
                workService.setLastTakePhotoTimestamp(System.currentTimeMillis());
            }
            mPresenter.takePhotoOrVideo(cameraNo, "" + machineId, "1");
        } else {
            startRecordVideoTime = System.currentTimeMillis();
            preview.switchTo(2);
            mHandler.postDelayed(() -> preview.captureVideo(), 1000);
            mHandler.postDelayed(() -> preview.stopCaptureVideo(), videoLongTime);


            markMediaIconOnMap(WorkMediaHistory.MediaType.VIDEO, workLocationRecord);
        }
    }

    /**
     * Last step of initialisation: the validated parameter goes to the service, and delayed-upload
     * work (flag 1) is routed to its own init method.
     */
    @Override
    public void onInitWorkParamSuccess(WorkRecordParam workRecordParam) {
        Log.d(TAG, "onInitWorkParamSuccess");
        if (workRecordParam.is_delayed_calculation_upload == 1) {
            myLocationServiceBinder.getService().initDelayedCalculationUploadWork(workRecordParam);
        } else {
            myLocationServiceBinder.getService().initWork(workRecordParam);
        }
    }

    /**
     * Asks again for the token with the same parameter after every failure, with no delay or retry
     * limit here.
     */
    @Override
    public void onRequestUploadTokenFail(WorkRecordParam recordParam) {
        mPresenter.requestUploadToken(recordParam);
    }

    @Override
    public void onUpdateOidStatusSuccess(int targetStatus) {
        // OID_STATUS_WORKING means work is in progress and starts the countdown. Any other status
        // was sent on finish, so the page closes.
        if (targetStatus == WorkMonitorPresenter.OID_STATUS_WORKING) {
            // 更新为作业中的请求成功，开始作业
            startWork();
        } else {
            // 其他状态更新成功，关闭页面
            finish();
        }
    }

    /**
     * A failed switch to working stops the service once the user confirms the dialog. A failed
     * stop shows the error dialog and finishes the page right away.
     */
    @Override
    public void onUpdateOidStatusFail(int targetStatus, String errorTip) {
        // 无论哪个状态更新失败了，都提醒用户，错误提示，并关闭 activity
        if (targetStatus == WorkMonitorPresenter.OID_STATUS_WORKING) {
            MessageDialog.show("温馨提示", errorTip)
                    .setOkButton("确定").setCancelable(false)
                    .setOkButtonClickListener((baseDialog, v) -> {
                        forceStopWorkService();
                        WaitDialog.dismiss();
                        finish();
                        return false;
                    });
        } else {
            showErrorTip("更新作业状态失败:" + errorTip);
            finish();
        }
    }

    @Override
    public void onRequesttakePhotoOrVideoSuccess(String message) {
        Log.d("MYTAG", "请求拍照成功" + message);
    }

    private WorkMonitorForegroundService getWorkService() {
        // 服务尚未连接时返回 null
        if (myLocationServiceBinder == null) {
            return null;
        }
        return myLocationServiceBinder.getService();
    }

    /**
     * 强制停止作业服务
     */
    private void forceStopWorkService() {
        try {
            if (myLocationServiceBinder == null) {
                return;
            }
            WorkMonitorForegroundService workMonitorForegroundService = myLocationServiceBinder.getService();
            if (workMonitorForegroundService == null) {
                return;
            }
            // 先清空 serviceObserver
            workMonitorForegroundService.clearServiceObserver();
            // 强制 stop 掉 service
            Intent service = new Intent(this, WorkMonitorForegroundService.class);
            stopService(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last heading animation; it is cancelled in onDestroy.
     */
    private RotateAnimation mRotateAnim;


    /**
     * True between onResume and onPause.
     */
    private boolean isResumed = false;

    /**
     * 全部的障碍物
     */
    private List<ObstacleBean> resultObstacleBeans = new LinkedList<>();

    /**
     * 已经显示在图上的障碍物
     */
    private List<ObstacleBean> disPlayedObstacleBeans = new LinkedList<>();

    /**
     * 拍照压缩后或录像完成后通知服务保存媒体
     */
    private Preview.FilePathListener filePathListener = new Preview.FilePathListener() {
        // Compresses the photo with Luban into the public Documents directory. On success, the
        // original is deleted on a background thread and the compressed path is reported; on
        // failure, the original path is reported. mWorkLocationRecord is read when the callback
        // runs, so the file is paired with the most recent capture request.
        @Override
        public void picCaptured(String path) {
            Log.e("tag", "拍照路径返回:" + path);
            File originPhotoFile = new File(path);
            Luban.with(WorkMonitorActivity.this)
                    .load(path)
                    .setTargetDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onSuccess(File file) {
                            Log.d(TAG, "压缩照片: " + file.getAbsolutePath());
                            new Thread(() -> FileUtils.deleteFile(originPhotoFile.getAbsolutePath())).start();
                            runOnUiThread(() -> myLocationServiceBinder.getService().onMediaCaptured(
                                    WorkMediaHistory.MediaType.PIC, file.getAbsolutePath(), mWorkLocationRecord, 0));
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 压缩失败时使用原图
                            runOnUiThread(() -> myLocationServiceBinder.getService().onMediaCaptured(
                                    WorkMediaHistory.MediaType.PIC, originPhotoFile.getAbsolutePath(), mWorkLocationRecord, 0));
                        }

                        @Override
                        public void onStart() {

                        }
                    }).launch();
        }

        @Override
        public void videoCaptured(String path) {
            Log.e("tag", "视频路径返回:" + path);
            // Whole seconds since the video request, truncated; a file returned 9.8 s after the
            // request reports 9.
            int duration = (int) ((System.currentTimeMillis() - startRecordVideoTime) / 1000);
            runOnUiThread(() -> myLocationServiceBinder.getService().onMediaCaptured(
                    WorkMediaHistory.MediaType.VIDEO, path, mWorkLocationRecord, duration));
        }

        @Override
        public void cameraErr(String error) {

        }
    };


    /**
     * Created anew in each onResume for the speakOut loop.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Nearest displayed obstacle from updateDistanceAndDirection. It is null until the first
     * calculation that has obstacles, which keeps speakOut silent.
     */
    private ObstacleBean minDistance;


    /**
     * Runs every 5 s while the page is resumed. It stays silent when there is no nearest obstacle,
     * when that obstacle is at or beyond warningDistance, before TTS is ready, or when its
     * direction text contains 后.
     */
    private void speakOut() {
        if (minDistance == null || minDistance.distance >= warningDistance) {
            return;
        }
        if (!isTtsInitialized) return;
        if (!TextUtils.isEmpty(minDistance.direction) && minDistance.direction.contains("后")) {
            return;
        }
        // Relative bearing, rounded to the nearest 10 degrees and folded into 0–180. With angle 30
        // and heading 350: (30−350+360)%360 = 40, plus 5 is 45, divided by 10 is 4.5, which rounds
        // to 5, giving 50 degrees. With angle 200 and heading 0: 205/10 = 20.5 rounds to 21,
        // giving 210, which folds to 150.
        int roundedAngle = (int) (Math.round(((Integer.parseInt(minDistance.getAngle()) - (int) mCurrentDegree + 360) % 360 + 5) / 10.0) * 10.0);
        if (roundedAngle > 180) {
            roundedAngle = 360 - roundedAngle;
        }

        // Obstacles more than 80 degrees to either side are not announced, so 150 in the example
        // above is silent and 50 is spoken.
        if (roundedAngle > 80) {
            return;
        }

        // QUEUE_FLUSH replaces anything still being spoken with the newest announcement.
        String text = minDistance.direction + roundedAngle + "度，大约" + (int) minDistance.distance + "米附近,有障碍物" + minDistance.name;
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }


    private void startCameraPreview() {

    }

    private LinearLayout llQhsxt;
    private LinearLayout ll_sugar_cane_tips;


    /**
     * Receives map messages posted by the service through setWorkMonitorHandler. It holds the
     * activity only through a WeakReference, so a handler kept by the service does not keep a
     * destroyed page alive; each case checks the reference before use.
     */
    public static class WorkMonitorHandler extends Handler {
        /**
         * Message codes matched in handleMessage; the values only need to differ from each other.
         */
        public static final int UPDATE_WORK_UNCORRECT_FOR_SUGARCANE_INCORRECT = 1193046;
        public static final int UPDATE_WORK_UNCORRECT_FOR_SUGARCANE_CORRECT = 305420169;
        public static final int UPDATE_WORK_CAPTURE_MAP_SCREENSHOT = 1193047;


        WeakReference<WorkMonitorActivity> activityWeakReference;

        /**
         * Uses the no-argument Handler constructor, which attaches to the looper of the creating
         * thread. onCreate runs on the main thread, so messages are handled there.
         */
        private WorkMonitorHandler(WorkMonitorActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Both sugarcane cases read locationForSugarcaneFrom and locationForSugarcaneTo
                // from the message bundle. Only the start point is null-checked before the
                // incorrect or correct segment is drawn.
                case UPDATE_WORK_UNCORRECT_FOR_SUGARCANE_INCORRECT:
                    WorkMonitorActivity activity = activityWeakReference.get();
                    Bundle data = msg.getData();
                    Location locationForSugarcaneFrom = data.getParcelable("locationForSugarcaneFrom");
                    Location locationForSugarcaneTo = data.getParcelable("locationForSugarcaneTo");
                    if (activity != null && locationForSugarcaneFrom != null) {
                        activity.mMap.addWorkLocationRecordOnMapForSugarcaneInCorrect(locationForSugarcaneFrom, locationForSugarcaneTo);
                    }
                    break;

                // Lets the service trigger the finishing screenshot through the activity.
                case UPDATE_WORK_CAPTURE_MAP_SCREENSHOT:
                    activity = activityWeakReference.get();
                    if (activity != null) {
                        activity.captureMapScreenShot();
                    }
                    break;

                case UPDATE_WORK_UNCORRECT_FOR_SUGARCANE_CORRECT:
                    activity = activityWeakReference.get();
                    data = msg.getData();
                    locationForSugarcaneFrom = data.getParcelable("locationForSugarcaneFrom");
                    locationForSugarcaneTo = data.getParcelable("locationForSugarcaneTo");
                    if (activity != null && locationForSugarcaneFrom != null) {
                        activity.mMap.addWorkLocationRecordOnMapForSugarcaneCorrect(locationForSugarcaneFrom, locationForSugarcaneTo);
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
