/*
 * Collects the details of one field job before it starts: the machine or seedling device, who does
 * the work (a private operator, or a service team and its member), whom the job serves, the plot's
 * town and village, and whether results are calculated live or later. Startup fills the form in a
 * fixed chain: bound work info and the cached form are restored, then the machine list arrives and
 * a machine is chosen when exactly one fits the crop and work type. Confirming validates the form,
 * caches it as JSON, and asks the presenter to create the plot. The plot callback then either
 * returns the plot id to the caller or requests permissions and opens the matching work screen.
 * For one sugarcane work type, the confirm step first connects a Bluetooth counting device whose
 * address is the machine's plate.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import bt.com.ssp_ble.DIAN_JIAN_bluDevice;

import butterknife.OnClick;

import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.manager.PrivacyManager;
import com.torvelio.base.utils.ACache;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectItemActivity;
import com.norvovel.android.tuba40.allActivity.chooser.serviceteam.ServiceTeamBean;
import com.norvovel.android.tuba40.allActivity.chooser.serviceteam.ServiceTeamChooserActivity;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.SelectProvinceNewActivity;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachPhotoItmeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.WorkBindTarget;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDirectoryAddActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MultiMainWorkBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.WorkInfo;
import com.norvovel.android.tuba40.allActivity.machineDirectory.util.MachineCateUtil;
import com.norvovel.android.tuba40.allActivity.mine.GoToShopActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.DetailAddressParam;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotResultBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.WorkParam;
import com.norvovel.android.tuba40.allActivity.yuyang.ChooseSeedlingsDeviceActivity;
import com.norvovel.android.tuba40.allActivity.yuyang.YuyangWorkAcitvity;
import com.norvovel.android.tuba40.allActivity.yuyang.bean.YuyangDevice;
import com.norvovel.android.tuba40.allFragment.evidence.FruitsWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.MangoWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.OilTeaWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.OtherPlantWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.Plant;
import com.norvovel.android.tuba40.allFragment.evidence.SugarBuildWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.TobaccoWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.WorkType;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.ble.BleDeviceSettingUtil;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.device.BleDeviceService;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.dialog.WriteEviDialog;
import com.norvovel.android.tuba40.filter.WorkMachineValidator;
import com.norvovel.android.tuba40.flavor.FlavorUtils;
import com.norvovel.android.tuba40.h_ble.MyBleDeviceManager;
import com.norvovel.android.tuba40.utils.CollectionUtils;
import com.norvovel.android.tuba40.utils.SpanUtils;
import com.norvovel.android.tuba40.utils.WorkTypeUtil;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建地块和各个作业模式之间的数据交换者
 */
public class SceneForensicsWriteInfoActivity extends BaseActivity<SceneForensicsWriteInfoPresenter> implements SceneForensicsWriteInfoView {
    // 设备号
    private String cameraNo;
    /**
     * Plate of the chosen machine, set by the machine picker or restored from the per-type cache.
     * In the sugarcane counting path it is compared with discovered Bluetooth addresses and with
     * DIAN_JIAN_bluDevice.lastMAC, so there it acts as the device address. An empty value there
     * skips the connection and goes straight to confirmation.
     */
    private String plate;
    /**
     * Crop code and work-type code from the launch extras. Every decision here uses the pair:
     * formula mode, title, machine auto-selection, the validator, and which screen starts. The
     * code never tests a work type without its crop.
     */
    private int plants;
    private int workType;
    /**
     * Maps a category code to a type name and arrives with the machine list. setMachine stops
     * before selecting anything while this map is null or empty.
     */
    private Map<String, String> mMachCategoryMap;
    private TextView mTvMachinery;
    private TextView tvCalculationUpload;
    private EditText mEtPrincipalName;
    private EditText mEtFarmerName;
    private EditText mEtFarmerPhone;
    private EditText mEtObjectName;
    private EditText mEtObjectPhone;
    private TextView mTvAddress;
    private TextView mTvVillage;
    private TextView mTvConfirm, mTvBuyTips;
    /**
     * Request codes 116 to 119 sit beside the literal codes 10086 (machine picker) and 10087
     * (seedling device picker). onActivityResult dispatches on all six, so any new code must not
     * collide with them.
     */
    private final int SELECT_ADDRESS_REQUEST = 116;
    private final int SELECT_VILLAGE_REQUEST = 117;
    private final int SELECT_SERVICE_TEAM_REQUEST = 118;
    private final int ADD_MACHINE_REQUEST = 119;
    /**
     * Area id from the address picker. 0 means none, and updateInfo then leaves areaId out of the
     * request.
     */
    private long mSelectAreaId;
    /**
     * Set in initView only when the user is logged in. Both bind-info callbacks, the add-machine
     * result and updateInfo read it.
     */
    private LoginBean mLoginBean;
    private LinearLayout mLlMachinery, mLlAddress, mLlVillage, llCalculationUpload;
    /**
     * 0 means no machine. The work screens receive it only when it is nonzero.
     */
    private long mMachId; //终端号
    private long localWorkHistoryId; // 本地作业记录ID
    /**
     * Category code of the machine used by an offline record being completed. In that mode a
     * picked machine must match it, ignoring case, and the machine list is searched under this
     * key.
     */
    private String localWorkMachineCode; // 本地作业记录机械类型
    private TextView mTvFarmerNameHint, mTvFarmerPhoneHint, mTvDevice;
    private TextView mTvCancelSelection, mTvOfflineWork;
    private RadioGroup mRgWorkerType;
    private RadioGroup mRgWorkerTargetType;
    private RadioButton mRbWorkerTypePrivacy, mRbWorkerTypeStation, mRbWorkTargetTypeSelf, mRbWorkTargetTypeOthers;
    private LinearLayout mWorkerTypePrivacyContainer, mWorkerTypeStationContainer, mWorkTargetOthersContainer;
    private EditText mEtWorkerPrivacyName, mEtWorkerPrivacyPhone;
    private TextView mTvChooseServiceTeam;
    /**
     * Service team picked in the chooser or restored from cache. Its id is sent only while the
     * principal name field still equals its contact name or name (see isSelectedStation).
     */
    private ServiceTeamBean mSelectedStation;
    private LinearLayout mLlDevice;
    /**
     * mMachName holds the category code and mMachType the type name looked up in mMachCategoryMap.
     * Both are cached with the form and passed on to the work screen.
     */
    private String mMachName, mMachType;//机械类型
    /**
     * Kept in a field so that the single-choice listener can dismiss the dialog it belongs to.
     */
    private AlertDialog alertDialog2; //计算和上传
    private String operationDistr;//作业地区 全称
    private String select_address_save;
    /**
     * Only logged next to the plot's own work id when the work screen opens.
     */
    private String workId;

    /**
     * Built in initView from plants and workType. It rejects picked or cached machines whose
     * category does not fit, and reports the isZYSJDK case, which auto-selection and the
     * add-machine prompt treat separately.
     */
    private WorkMachineValidator mMachineValidator;
    /**
     * Shown only when a Bluetooth device address has been saved. It starts disabled and is then
     * enabled or locked on by the service connection.
     */
    CheckBox mCbWorkWithBleDevice;
    /**
     * Extra keys for the DIAN_JIAN_bluDevice service intent: the device object, a type tag and the
     * three UUID strings from bleUUID.
     */
    public static String EXTRAS_DEVICE = "Device";
    public static String EXTRAS_TYPE = "DeviceTYPE";
    public static String EXTRAS_UART = "DeviceUART";
    public static String EXTRAS_RXI = "DeviceRXI";
    public static String EXTRAS_TXO = "DeviceTXO";
    private BluetoothAdapter mBluetoothAdapter;


    /**
     * When true, the offline button is hidden and the machine must match localWorkMachineCode. The
     * confirm dialog then reads as a final submit, and a created plot is handed back with
     * setResult instead of opening a work screen.
     */
    private boolean isCompleteWorkHistoryInfo; // 是否完善作业记录信息 或者说是 离线转在线作业
    public static final String KEY_COMPLETE_INFO = "key_complete_info";
    private static final String KEY_GO_ON_WORK = "key_go_on_work";
    private static final String KEY_IS_DELAYED_CALCULATION_UPLOAD = "key_is_delayed_calculation_upload";
    private boolean isGoOnWork = false;
    private static final String FORMULA_MODE = "formula_mode";
    /**
     * Only chooses the initial calculation-and-upload label. After that, the label text itself
     * carries the choice.
     */
    private boolean isDelayedCalculationUpload = false;
    /**
     * 0 opens ActualBlockDiagramAutoActivity2 and 1 opens WorkMonitorActivity. The value is also
     * passed on under FORMULA_MODE.
     */
    private int mode;
    /**
     * Work name used in the title and in the add-machine prompts. For other-crop plants the crop
     * name is put in front.
     */
    String category;


    /**
     * Starts this screen to resume work. KEY_COMPLETE_INFO is not set, so the screen opens in
     * normal mode. The delayed flag only picks the initial calculation label.
     */
    public static void goOnWork(Context context, int plants, int workType, boolean delayedCalculationUpload) {
        Intent intent = new Intent(context, SceneForensicsWriteInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("workType", workType);
        bundle.putInt("plants", plants);
        bundle.putBoolean(KEY_GO_ON_WORK, true);
        bundle.putBoolean(KEY_IS_DELAYED_CALCULATION_UPLOAD, delayedCalculationUpload);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Connected through bindBleDeviceService, and keeps the binder once connected. If a device is
     * already connected, the check box is locked on; otherwise it is cleared and enabled so the
     * user can tap to connect. Losing the service nulls the binder, which the check box listener
     * and onDestroy test before using it.
     */
    private final ServiceConnection mBleServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mBleDeviceServiceBinder = (BleDeviceService.BleDeviceServiceBinder) service;
            if (mBleDeviceServiceBinder.getService().isBleDeviceConnected()) {
               onBleDeviceConnected();
            } else {
                mCbWorkWithBleDevice.setChecked(false);
                mCbWorkWithBleDevice.setEnabled(true);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBleDeviceServiceBinder = null;
        }
    };

    /**
     * Locks the check box on and appends the service's GPS and photo mode strings. For example,
     * prefix X with modes A and B gives the label "X(A,B)".
     */
    final void onBleDeviceConnected() {
        showShortToast("蓝牙终端已连接");
        mCbWorkWithBleDevice.setEnabled(false);
        mCbWorkWithBleDevice.setChecked(true);
        String  deviceSettingPrefix = getString(R.string.title_work_with_ble_device);
        StringBuilder checkBoxText =new StringBuilder(deviceSettingPrefix);
        checkBoxText.append("(").append(mBleDeviceServiceBinder.getService().getGpsModeStr()).append(",").append(mBleDeviceServiceBinder.getService().getPhotoModeStr()).append(")");
        mCbWorkWithBleDevice.setText(checkBoxText);
    }

    /**
     * Null until onServiceConnected runs, and null again after a disconnect.
     */
    BleDeviceService.BleDeviceServiceBinder mBleDeviceServiceBinder;


    @Override
    public int getLayoutId() {
        return R.layout.act_scene_info;
    }

    /**
     * Finds the views and wires the listeners before reading the extras. It then derives mode,
     * labels and visibility from plants and workType, and finally fires the presenter requests
     * whose callbacks fill the form later. Those callbacks read plants, workType, category and
     * mMachineValidator, which is why these are all set before the requests go out.
     */
    @Override
    public void initView() {
        mLlMachinery = findViewById(R.id.ll_machinery);
        mTvMachinery = findViewById(R.id.tv_machinery);
        tvCalculationUpload = findViewById(R.id.tv_calculation_upload);
        mLlDevice = (LinearLayout) findViewById(R.id.ll_device);
        mTvDevice = (TextView) findViewById(R.id.tv_device);
        mEtPrincipalName = findViewById(R.id.et_principal_name);
        mEtFarmerName = findViewById(R.id.et_farmer_name);
        mEtFarmerPhone = findViewById(R.id.et_farmer_phone);
        mEtObjectName = findViewById(R.id.et_object_name);
        mEtObjectPhone = findViewById(R.id.et_object_phone);
        mLlAddress = findViewById(R.id.ll_address);
        mTvAddress = findViewById(R.id.tv_address);
        mLlVillage = findViewById(R.id.ll_village);
        llCalculationUpload = findViewById(R.id.ll_calculation_upload);
        mTvVillage = findViewById(R.id.tv_village);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvBuyTips = findViewById(R.id.tv_buy_tips);
        mTvChooseServiceTeam = findViewById(R.id.tv_choose_service_team);
        mTvCancelSelection = findViewById(R.id.tv_cancel_selection);
        mTvFarmerNameHint = findViewById(R.id.tv_farmer_name_hint);
        mTvFarmerPhoneHint = findViewById(R.id.tv_farmer_phone_hint);
        mTvOfflineWork = findViewById(R.id.tv_offline_work);
        mRgWorkerType = findViewById(R.id.rg_worker_type);
        mRgWorkerTargetType = findViewById(R.id.rg_work_target_type);
        mRbWorkerTypePrivacy = findViewById(R.id.rb_worker_privacy);
        mRbWorkerTypeStation = findViewById(R.id.rb_worker_station);
        mRbWorkTargetTypeSelf = findViewById(R.id.rb_work_target_self);
        mRbWorkTargetTypeOthers = findViewById(R.id.rb_work_target_others);
        mWorkerTypePrivacyContainer = findViewById(R.id.ll_worker_type_privacy_content);
        mWorkerTypeStationContainer = findViewById(R.id.ll_worker_type_station_content);
        mWorkTargetOthersContainer = findViewById(R.id.ll_work_target_contact_content);
        mEtWorkerPrivacyName = findViewById(R.id.et_worker_privacy_name);
        mEtWorkerPrivacyPhone = findViewById(R.id.et_worker_privacy_phone);
        mCbWorkWithBleDevice = findViewById(R.id.cb_work_with_ble_device);
         initRadioGroup();
         initBleCheckBox();
        setTitle();

        Bundle bundle = getIntent().getExtras();
        // Without extras, plants and workType stay 0 and every flag stays false.
        if (bundle != null) {
            workType = bundle.getInt("workType", 1);
            plants = bundle.getInt("plants", Plant.NORMAL.getValue());
            isGoOnWork = bundle.getBoolean(KEY_GO_ON_WORK, false);
            isDelayedCalculationUpload = bundle.getBoolean(KEY_IS_DELAYED_CALCULATION_UPLOAD, false);
            isCompleteWorkHistoryInfo = bundle.getBoolean(KEY_COMPLETE_INFO,false);
            localWorkHistoryId = bundle.getLong("key_local_work_history_id", 0);
            localWorkMachineCode = bundle.getString("machineCode");
        }

        //非玉米的测面积 或 背负式抛秧使用模式0，其余使用模式1
        if (workType == WorkTypeEnum.MEASURE_AREA.getValue() && plants != Plant.CORN.getValue() ||
                plants == Plant.NORMAL.getValue() && workType == WorkTypeEnum.BEIFUSHIPAOYANG.getValue()) {
            mode = 0;
        } else  {
            mode = 1;
        }


        // The label doubles as state. selectCalculationUpload and goActualBlock compare its exact
        // text, so these two strings must stay identical everywhere they appear.
        if (isDelayedCalculationUpload) {
            tvCalculationUpload.setText("延迟计算和上传");
        } else {
            tvCalculationUpload.setText("实时计算和上传");
        }

        // A record being completed has already been worked offline, so the offline-work entry is
        // removed.
        if (isCompleteWorkHistoryInfo) {
            mTvOfflineWork.setVisibility(View.GONE);
        }

        // Seedling work on the ordinary crop uses a seedling device instead of a machine and has
        // no address. Validation therefore checks mTvDevice and skips the town.
        if (plants == Plant.NORMAL.getValue() && workType == WorkTypeEnum.YUYANG.getValue()) {
            mLlMachinery.setVisibility(View.GONE);
            mLlAddress.setVisibility(View.GONE);
            mLlVillage.setVisibility(View.GONE);
            mLlDevice.setVisibility(View.VISIBLE);
        }
        mMachineValidator = new WorkMachineValidator(plants, workType);
        // The owner's machine details come back in machinerForOwnerDetailsSucc. That callback
        // restores a cached machine only when it is not currently working.
        Map<String, String> params = new HashMap<>();
        params.put("sid", "" + UserLoginBiz.getInstance(this).readUserInfo().getSid());
        mPresenter.machinerForOwnerDetail(params);
        category = WorkTypeUtil.getWorkNameByPlantAndWorkType(plants, workType);
        // For other-crop plants, the crop name is prefixed to the work name.
        if (Plant.isOtherPlant(plants)) { category = Plant.getName(plants) + category;}
        tv_title.setText(String.format("本次%s作业信息", category));

        // Only a logged-in user gets bind info and multi-subject data. mLoginBean is first set
        // here, and both bind-info callbacks then query the machine list with its sid.
        if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
            mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
            mPresenter.queryBindWorkInfo(mLoginBean.getId(), String.valueOf(mLoginBean.getSid()));
            mPresenter.getMultiMain(mLoginBean.getId());
        }
        // Without LinkMovementMethod, the ClickableSpan appended below would not receive taps.
        mTvBuyTips.setMovementMethod(LinkMovementMethod.getInstance());
        SpanUtils spanUtils = new SpanUtils();
        mTvBuyTips.setText(
                spanUtils
                        .append("为了更好的作业，建议用支架固定好手机，若没有支架可点击")
                        .append("“手机固定支架购买”")
                        .setForegroundColor(ContextCompat.getColor(this, R.color.color_orange))
                        .setClickSpan(new MyClickableSpan(this))
                        .create());
    }

    /**
     * Every ACTION_FOUND device is appended, repeats included. The counting-device path scans this
     * list for the plate address.
     */
    private List<BluetoothDevice> bluetoothDevices = new LinkedList<>();
    /**
     * Registered in onCreate and unregistered in onDestroy. A found device is stored before the
     * BLUETOOTH_CONNECT check, so the list fills even without that permission.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                short rssi = intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI);
                bluetoothDevices.add(device);
                if (ActivityCompat.checkSelfPermission(SceneForensicsWriteInfoActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                device.getAddress();//蓝牙MAC
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                blueDeviceDiscoveryFinished = true;
            }
        }
    };

    /**
     * Set to true when a discovery pass ends. Nothing in this class sets it back to false.
     */
    private boolean blueDeviceDiscoveryFinished = false;

    @Override
    public void initPresenter() {
        mPresenter = new SceneForensicsWriteInfoPresenter(this);
    }

    /**
     * Starts a classic discovery so that bluetoothDevices is populated before the user confirms.
     * Without BLUETOOTH_SCAN the method returns before discovery starts. The adapter kept here is
     * reused by the counting path.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(mReceiver, filter);
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        mBluetoothAdapter.getBluetoothLeScanner();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mBluetoothAdapter.startDiscovery();

    }

    /**
     * Restarts discovery on every resume. The location and storage check runs only when
     * BLUETOOTH_SCAN is granted, because the early return skips it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mBluetoothAdapter.startDiscovery();
        checkPermission();

    }
    private String[]requirePermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}; // 申请权限

    /**
     * Returns true when all four location and storage permissions are held, otherwise false. If
     * the home-page permission dialog has already been shown, it also shows a warning whose OK
     * button finishes this screen. Before that dialog has been shown, it returns false silently.
     */
    private boolean checkPermission() {
        if (FcPermissions.hasPermissions(this, requirePermissions)) {
            return true;
        } else {
            if (PrivacyManager.hasHomePagePermissionDialogShowed()) {
                MessageDialog.show("警告", "获取权限失败,可能不能进行下一步操作,请手动设置相关权限以使我们能够更好的为您服务.\n我们需要\n1. 定位权限：为您推荐附近的注册农机\n2. 读写存储权限：续传您的作业记录。", "确定").setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        finish();
                        return false;
                    }
                });
                return false;
            } else {
                return false;
            }

        }
    }

    /**
     * Passed, in this order, as the UART, RXI and TXO extras when the counting-device service is
     * started.
     */
    String[] bleUUID = new String[]{"0000FFE0-0000-1000-8000-00805F9B34FB", "0000FFE1-0000-1000-8000-00805F9B34FB", "0000FFE1-0000-1000-8000-00805F9B34FB"};
    /**
     * All delayed work (the BLE rebind and the device polling) is posted on this handler, so
     * onDestroy can cancel all of it with one call.
     */
    Handler mHander = new Handler();

    /**
     * Each listener turns the checked id into a boolean for the matching visibility method.
     */
    private void initRadioGroup() {
        mRgWorkerType.setOnCheckedChangeListener((group, checkedId) -> onWorkerTypeChange(checkedId == R.id.rb_worker_privacy));
        mRgWorkerTargetType.setOnCheckedChangeListener((group, checkedId) -> onWorkTargetTypeChanged(checkedId == R.id.rb_work_target_self));
    }

    /**
     * With no saved device address, the check box stays hidden and the BLE service is not bound.
     * Otherwise the box is shown disabled until onServiceConnected decides its state, and the
     * service is bound at the end of this method.
     */
    private void initBleCheckBox() {
        String uuid = BleDeviceSettingUtil.getDeviceMac();
        if ( StringUtils.isEmpty(uuid)) {
            return;
        }
        mCbWorkWithBleDevice.setVisibility(View.VISIBLE);
        mCbWorkWithBleDevice.setEnabled(false);

        mCbWorkWithBleDevice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setChecked calls made by this code also reach the listener. Requiring isPressed
            // limits the logic to real taps, so the resets below do not start scans.
            if (!buttonView.isPressed()) {
                //忽略非手动选中
                return;
            }
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter() ;
            // With Bluetooth off, it asks the adapter to enable itself and clears the box. The
            // user has to tap again once Bluetooth is on.
            if (!adapter.isEnabled()) {
                adapter.enable();
                mCbWorkWithBleDevice.setChecked(false);
                return;
            }
            if ( mBleDeviceServiceBinder == null) {
                mCbWorkWithBleDevice.setChecked(false);
                return;
            }
            if (isChecked && mBleDeviceServiceBinder != null ) {
                // If a device is already connected, there is nothing to do. Otherwise an LE scan
                // runs, shown with a wait dialog.
                if (!mBleDeviceServiceBinder.getService().isBleDeviceConnected()) {
                    String mac  = BleDeviceSettingUtil.getDeviceMac();
                    WaitDialog.show("连接设备"+ BleDeviceSettingUtil.getDeviceName()+"中...");
                    MyBleDeviceManager.scanDevice(new BluetoothAdapter.LeScanCallback() {
                        @Override
                        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                            if (ActivityCompat.checkSelfPermission(SceneForensicsWriteInfoActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            // The address must equal the saved one exactly, since String.equals is
                            // case-sensitive. On a match the service connects, and 50 ms later the
                            // service is started and bound again.
                            if ( device.getAddress().equals(mac)) {
                                mBleDeviceServiceBinder.getService().connectDevice(device);
                                mHander.postDelayed(() -> {
                                    Intent intent = new Intent(SceneForensicsWriteInfoActivity.this, BleDeviceService.class);
                                    startService(intent);
                                    bindBleDeviceService();
                                }, 50L);
                            }
                        }
                    });
                }
            }
        });

        bindBleDeviceService();
    }

    /**
     * The cancel link appears only in team mode while a station is selected.
     */
    private void onWorkerTypeChange(boolean privacy) {
        mWorkerTypePrivacyContainer.setVisibility(privacy ? View.VISIBLE : View.GONE);
        mWorkerTypeStationContainer.setVisibility(privacy ? View.GONE : View.VISIBLE);
        mTvCancelSelection.setVisibility(privacy || mSelectedStation == null ? View.GONE : View.VISIBLE);
    }

    private void onWorkTargetTypeChanged(boolean self) {
        mWorkTargetOthersContainer.setVisibility(self ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads the last form saved under the user id plus KEY_CACHED_WORK_PARAM; bad JSON is caught
     * and treated as no cache. Bound work info is applied first and the cached form second, so
     * cached answers win where both set a field. The station and the address parts are restored
     * after that.
     */
    private void restoreCachedParams() {
        Gson gson = new Gson();
        ACache aCache = ACache.get(getApplication());
        String str = aCache.getAsString(mLoginBean.getId() + KEY_CACHED_WORK_PARAM);
        WorkParam workParam = null;
        try {
            workParam = gson.fromJson(str, WorkParam.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        fillBindWorkInfo(mWorkBindTarget);
        restoreWorkParam(workParam);

        if (workParam != null && workParam.getServiceTeamBean() != null) {//缓存中取出服务队,赋值
            mSelectedStation = workParam.getServiceTeamBean();
            initViewBySelectedStation(mSelectedStation);
        }

        if (workParam != null && workParam.getAddressDetail() != null) {
            restoreCachedAddress(workParam.getAddressDetail());
        }
        // TextUtils.isDigitsOnly is true for an empty string. A blank or all-digit address is
        // therefore replaced by the cached address text and the cached province, city, area and
        // town, which goPickVillage needs.
        if (TextUtils.isDigitsOnly(mTvAddress.getText().toString())){
            String addressDetails = aCache.getAsString("当前地址描述");
            mTvAddress.setText(addressDetails);
            tempProvince = aCache.getAsString("tempProvince");
            tempCity = aCache.getAsString("tempCity");
            tempArea = aCache.getAsString("tempArea");
            tempTown = aCache.getAsString("tempTown");
        }
    }

    private final static String KEY_CACHED_WORK_PARAM = "key_cached_work_param";
    MachPhotoItmeBean machPhotoItmeBeanToCache;

    /**
     * Does nothing when there is no bound target or its name is blank. Otherwise the worker-type
     * radios are locked and the form is filled either as a service team (principal, member name
     * and phone) or as a private operator. An empty name field is left editable.
     */
    private void fillBindWorkInfo(WorkBindTarget mWorkBindTarget) {
        if (mWorkBindTarget == null) { return; }
        if (mWorkBindTarget.getName() == null || "".equals(mWorkBindTarget.getName())) {
            return;
        }
        mRbWorkerTypePrivacy.setEnabled(false);
        mRbWorkerTypeStation.setEnabled(false);
        setEditTextDisable(mEtWorkerPrivacyName);
        mTvChooseServiceTeam.setVisibility(View.GONE);
        mEtFarmerName.setEnabled(true);
        mTvChooseServiceTeam.setClickable(false);
        mTvCancelSelection.setClickable(false);
        if (mWorkBindTarget.isServiceTeam()) { //服务队
            mRbWorkerTypePrivacy.setChecked(false);
            mRbWorkerTypeStation.setChecked(true);
            mEtPrincipalName.setText(mWorkBindTarget.getName());
            mEtFarmerName.setText(mWorkBindTarget.getCutName());
            mEtFarmerPhone.setText(mWorkBindTarget.getMobile());
            mTvCancelSelection.setVisibility(View.VISIBLE);
            updateFarmerHint(true);
            if (TextUtils.isEmpty(mEtPrincipalName.getText().toString())) {
                setEditTextEable(mEtPrincipalName);
                mTvChooseServiceTeam.setVisibility(View.VISIBLE);
            } else {
                setEditTextDisable(mEtWorkerPrivacyName);
                mTvChooseServiceTeam.setVisibility(View.GONE);
            }
        } else { //私人
            mRbWorkerTypePrivacy.setChecked(true);
            mRbWorkerTypeStation.setChecked(false);
            mTvCancelSelection.setVisibility(View.GONE);
            mEtWorkerPrivacyName.setText(mWorkBindTarget.getName());
            mEtWorkerPrivacyPhone.setText(mWorkBindTarget.getMobile());
            if (TextUtils.isEmpty(mEtWorkerPrivacyName.getText())) {
                setEditTextEable(mEtWorkerPrivacyName);
            } else {
                setEditTextDisable(mEtWorkerPrivacyName);
            }
        }
    }

    /**
     * Only cursor, focus and selection change; the view stays enabled. Taps therefore still reach
     * onClick, where the name fields open the multi-subject picker.
     */
    private void setEditTextDisable(EditText editText) {
        editText.setCursorVisible(false);
        editText.setFocusable(false);
        editText.setTextIsSelectable(false);
    }

    /**
     * Reverses setEditTextDisable so the field can be typed into again.
     */
    private void setEditTextEable(EditText editText) {
        editText.setCursorVisible(true);
        editText.setFocusable(true);
        editText.setTextIsSelectable(true);
    }

    /**
     * Holds the activity only weakly. A tap that arrives after the activity has been collected
     * does nothing.
     */
    private static class MyClickableSpan extends ClickableSpan {

        private WeakReference<SceneForensicsWriteInfoActivity> weakReference;

        MyClickableSpan(SceneForensicsWriteInfoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onClick(View widget) {
            if (weakReference.get() != null) {
                weakReference.get().goToShop();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Removes the default link underline. The colour comes from the span builder's
            // foreground setting.
            ds.setUnderlineText(false);
        }
    }

    /**
     * 跳转商城
     */
    public void goToShop() {
        startActivity(GoToShopActivity.class);
    }

    //从缓存中恢复条件
    private void restoreWorkParam(WorkParam workParam) {
        if (workParam == null) {
            return;
        }
        mMachName = workParam.getMachName();
        mMachType = workParam.getMachType();
        cameraNo = workParam.getCameraNo();
        if (workParam.isWorkerTypePrivacy()) {
            mRbWorkerTypePrivacy.setChecked(true);
            mRbWorkerTypeStation.setChecked(false);
            mEtWorkerPrivacyName.setText(workParam.getPrincipalName());
            mEtWorkerPrivacyPhone.setText(workParam.getFarmerPhone());
            if (TextUtils.isEmpty(mEtWorkerPrivacyName.getText())) {
                setEditTextEable(mEtWorkerPrivacyName);
            } else {
                setEditTextDisable(mEtWorkerPrivacyName);
            }
        } else {
            mRbWorkerTypePrivacy.setChecked(false);
            mRbWorkerTypeStation.setChecked(true);
            mEtPrincipalName.setText(workParam.getPrincipalName());
            mEtFarmerName.setText(workParam.getFarmerName());
            mEtFarmerPhone.setText(workParam.getFarmerPhone());
            if (TextUtils.isEmpty(mEtPrincipalName.getText().toString())) {
                setEditTextEable(mEtPrincipalName);
                mTvChooseServiceTeam.setVisibility(View.VISIBLE);
            } else {
                setEditTextDisable(mEtWorkerPrivacyName);
                mTvChooseServiceTeam.setVisibility(View.GONE);
            }
        }
        // The target's own name and phone are restored only for an "others" target; a self target
        // reuses the worker's values at confirm time.
        if (workParam.isWorkTargetTypeSelf()) {
            mRbWorkTargetTypeSelf.setChecked(true);
            mRbWorkTargetTypeOthers.setChecked(false);
        } else {
            mRbWorkTargetTypeSelf.setChecked(false);
            mRbWorkTargetTypeOthers.setChecked(true);
            mEtObjectName.setText(workParam.getObjectName());
            mEtObjectPhone.setText(workParam.getObjectPhone());
        }

        if (StringUtils.isNotEmpty(workParam.getDeviceName())) {
            mTvDevice.setText(workParam.getDeviceName());
        }
        // The area id is restored even when it is 0; updateInfo then omits it.
        mSelectAreaId = workParam.getAreaId();
        if (StringUtils.isNotEmpty(workParam.getAddress())) {
            mTvAddress.setText(workParam.getAddress());
        }
        if (StringUtils.isNotEmpty(workParam.getVillage())) {
            mTvVillage.setText(workParam.getVillage());
        }
    }

    /**
     * A null parameter leaves the temp address parts as they were.
     */
    private void restoreCachedAddress(DetailAddressParam detailAddressParam) {
        if (detailAddressParam != null) {
            tempProvince = detailAddressParam.getProvince();
            tempCity = detailAddressParam.getCity();
            tempArea = detailAddressParam.getArea();
            tempTown = detailAddressParam.getTown();
        }
    }


    /**
     * Taps on the principal-name field, the private-name field and several hint labels all open
     * the multi-subject picker instead of editing. tv_device is visible only for seedling work.
     */
    @OnClick({
            R.id.tv_machinery,
            R.id.tv_device,
            R.id.tv_address,
            R.id.tv_village,
            R.id.tv_confirm,
            R.id.tv_choose_service_team,
            R.id.tv_cancel_selection,
            R.id.tv_offline_work,
            R.id.et_principal_name,
            R.id.tv_farmer_name_hint,
            R.id.et_worker_privacy_name,
            R.id.tv_worker_name_hint,
            R.id.tv_worker_phone_hint,
            R.id.tv_station_name_hint,
            R.id.ll_calculation_upload
            , R.id.tv_choose_multi_main
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_machinery:
                // Hides the keyboard before leaving for the machine picker.
                InputMethodManager methodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != methodManager) {
                    methodManager.hideSoftInputFromWindow(mTvMachinery.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo().getId());
                bundle.putBoolean("isSelf", true);//是否为个人需要传递过去判断是否是个人跳转过去的
                bundle.putBoolean("isEdit", false);
                bundle.putBoolean("show4gDevices", true);
                // The result comes back under 10086 with machTitle, plate, category, type, machid
                // and cameraNo.
                startActivityForResult(SeletePlateActivity.class, bundle, 10086);
                break;
            case R.id.tv_device://育秧设备

                startActivityForResult(ChooseSeedlingsDeviceActivity.class, 10087);
                break;
            case R.id.tv_address:
                goPickArea();
                break;
            case R.id.tv_village:
                goPickVillage();
                break;
            case R.id.tv_confirm:
                validateWorkParam();
                break;
            case R.id.tv_choose_service_team:
                goPickServiceTeam();
                break;
            case R.id.tv_cancel_selection:
                cancelSelectedServiceTeam();
                break;
            case R.id.tv_offline_work:
                showOfflineWorkConfirmDialog();
                break;
            case R.id.et_principal_name:
            case R.id.tv_farmer_name_hint:
            case R.id.et_worker_privacy_name:
            case R.id.tv_worker_name_hint:
            case R.id.tv_worker_phone_hint:
            case R.id.tv_station_name_hint:
            case R.id.tv_choose_multi_main:
                selectMultiMain();
                break;
            case R.id.ll_calculation_upload:
                selectCalculationUpload();
                break;

        }
    }

    /**
     * Does nothing until getMultiMainSucc has delivered a non-empty list. Each item reads kind,
     * name and mobile; for example, a service team A with mobile 1 shows "合作社 A 1". The chosen
     * entry goes to team mode when its cutName is non-empty, otherwise to private mode.
     */
    private void selectMultiMain() {
        if (multiMainWorkBeans != null && !multiMainWorkBeans.isEmpty()) {
            String[] items = new String[multiMainWorkBeans.size()];
            for (int i = 0; i < multiMainWorkBeans.size(); i++) {
                items[i] = multiMainWorkBeans.get(i).name + " " + multiMainWorkBeans.get(i).mobile;
                if (multiMainWorkBeans.get(i).isServiceTeam()) {
                    items[i] = "合作社 " + items[i];
                } else {
                    items[i] = "个人 " + items[i];
                }
            }
            new XPopup.Builder(this)
                    .asCenterList("请选择作业主体", items,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    if (!TextUtils.isEmpty(multiMainWorkBeans.get(position).cutName)) {
                                        mRbWorkerTypeStation.setChecked(true);
                                        mEtPrincipalName.setText(multiMainWorkBeans.get(position).getName());
                                        mEtFarmerName.setText(multiMainWorkBeans.get(position).getName());
                                        mEtFarmerPhone.setText(multiMainWorkBeans.get(position).getMobile());
                                        setEditTextDisable(mEtPrincipalName);
                                    } else {
                                        mRbWorkerTypePrivacy.setChecked(true);
                                        mEtWorkerPrivacyName.setText(multiMainWorkBeans.get(position).getName());
                                        mEtWorkerPrivacyPhone.setText(multiMainWorkBeans.get(position).getMobile());
                                    }
                                }
                            })
                    .show();
        }

    }

    /**
     * Pre-selects index 0 when the label shows the real-time text, otherwise 1. Choosing writes
     * the item text back to the label and closes the dialog.
     */
    private void selectCalculationUpload() {
        int index = tvCalculationUpload.getText().toString().equals("实时计算和上传") ? 0 : 1;
        final String[] items = new String[]{"实时计算和上传", "延迟计算和上传"};
        AlertDialog.Builder alertBuilder2 = new AlertDialog.Builder(this);
        alertBuilder2.setTitle("计算和上传");
        alertBuilder2.setSingleChoiceItems(items, index, new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        tvCalculationUpload.setText(items[i]);
                        alertDialog2.dismiss();
                    }
                }
        );
        alertDialog2 = alertBuilder2.create();
        alertDialog2.show();
    }

    /**
     * Confirming leads to the offline-map check and from there to offline work.
     */
    private void showOfflineWorkConfirmDialog() {
        PromptDialog promptDialog = new PromptDialog(mContext, getString(R.string.content_offline_work));
        promptDialog.setBtnText("再看看", "作业监控");
        promptDialog.setConfirmBtnTextColor(R.color.color_orange);
        promptDialog.setOnClickConfirmListener(() -> checkLocalOfflineMap());
        promptDialog.setCancelable(false);
        promptDialog.show();
    }

    /**
     * true gives the member wording for the labels and the input hint; false gives the operator
     * wording.
     */
    private void updateFarmerHint(boolean isServiceTeam) {
        String nameHint = isServiceTeam ? "社员姓名" : "机手姓名";
        String phoneHint = isServiceTeam ? "社员电话" : "机手电话";
        String nameInputHint = isServiceTeam ? "请输入社员姓名" : "请输入机手姓名";
        mTvFarmerNameHint.setText(nameHint);
        mTvFarmerPhoneHint.setText(phoneHint);
        mEtFarmerName.setHint(nameInputHint);
    }


    /**
     * Clearing the station makes isSelectedStation false, so no serviceId is sent. The name
     * becomes editable and the team chooser is offered again.
     */
    private void cancelSelectedServiceTeam() {
        mTvCancelSelection.setVisibility(View.GONE);
        mSelectedStation = null;
        mEtPrincipalName.setText("");
        updateFarmerHint(false);//更改label的提示的语言
        setEditTextEable(mEtPrincipalName);
        mTvChooseServiceTeam.setVisibility(View.VISIBLE);
    }

    private boolean isWorkerTypePrivacy() {
        return mRgWorkerType.getCheckedRadioButtonId() == R.id.rb_worker_privacy;
    }

    private boolean isWorkTargetTypeSelf() {
        return mRgWorkerTargetType.getCheckedRadioButtonId() == R.id.rb_work_target_self;
    }

    /**
     * Reflection into AlertDialog's private mAlert.mMessageView recolours the message. It runs
     * after show() because getButton only finds buttons once the dialog has been created. If a
     * field is missing, the exception is only printed, and the button colours set in the same try
     * block are skipped too.
     */
    private void showAlerDialog(String content, String t1, String t2) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(content)
                .setPositiveButton(t1, null)
                .setNegativeButton(t2, null).create();
        dialog.show();
        try {
            Field field = AlertDialog.class.getDeclaredField("mAlert");
            field.setAccessible(true);
            //获得mAlert变量的Field
            Object obj = field.get(dialog);
            //获得mAlert变量
            field = obj.getClass().getDeclaredField("mMessageView");
            field.setAccessible(true);
            //获得sAlert.mMessageView
            TextView mMessageView = (TextView) field.get(obj);
            mMessageView.setTextColor(Color.BLACK);
            //改变字体颜色

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FC7322"));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到服务队选择
     */
    private void goPickServiceTeam() {
        startActivityForResult(ServiceTeamChooserActivity.class, SELECT_SERVICE_TEAM_REQUEST);
    }

    // 选择地址
    String tempProvince, tempCity, tempArea, tempTown, tempVillage;

    /**
     * The last accepted "province-city-area-town" string. A different new pick clears the village;
     * since this starts empty, the first pick always clears it.
     */
    String districtStr = "";


    /**
     * 跳转到地址选择
     */
    private void goPickArea() {
        // The result returns under SELECT_ADDRESS_REQUEST with selectedIds and the four place
        // names.
        Bundle bundle = new Bundle();
        bundle.putString("select_address_flag", "choose_type");
        bundle.putBoolean("key_from_write_work_info", true);
        startActivityForResult(SelectProvinceNewActivity.class, bundle, SELECT_ADDRESS_REQUEST);
    }

    /**
     * 跳转到乡镇选择
     */
    private void goPickVillage() {
        // Choosing a village needs the full town path. Level "5" and the four names are passed to
        // the same picker in village mode.
        if (!TextUtils.isEmpty(tempProvince) && !TextUtils.isEmpty(tempCity) && !TextUtils.isEmpty(tempArea) && !TextUtils.isEmpty(tempTown)) {
            Bundle bundle = new Bundle();
            bundle.putString("select_address_flag", "choose_village");
            bundle.putString("bundle_province", tempProvince);
            bundle.putString("bundle_city", tempCity);
            bundle.putString("bundle_area", tempArea);
            bundle.putString("bundle_town", tempTown);
            bundle.putString("bundle_LEVEL", "5");
            bundle.putBoolean("key_from_write_work_info", true);
            startActivityForResult(SelectProvinceNewActivity.class, bundle, SELECT_VILLAGE_REQUEST);
        } else {
            showShortToast("请先选择所属乡镇");
        }
    }

    /**
     * Calling startService before bindService keeps the service running after unbinding. onDestroy
     * stops it only when no device is connected.
     */
    private void bindBleDeviceService() {
        Intent intent =  new Intent(this,BleDeviceService.class);
        startService(intent);
        bindService(intent, mBleServiceConnection, Context.BIND_AUTO_CREATE);
    }
    /**
     * True for seedling work with plants equal to 0.
     */
    private boolean isYuyang() {
        return plants == 0 && workType == WorkTypeEnum.YUYANG.getValue();
    }

    /**
     * 数据验证
     */
    private void validateWorkParam() {
        if (isGZDIANJIAN()) {
            // No plate means there is no device to connect, and the form is confirmed at once. The
            // toast appears only when there is no camera number either.
            if (TextUtils.isEmpty(plate)) {
                if (TextUtils.isEmpty(cameraNo)) {
                    Toast.makeText(this, "该农机未进行蓝牙绑定，使用手机角度计数", Toast.LENGTH_LONG).show();
                }
                showConfirmDialog(plate);
                return;
            }else {
                //存在MAC  检查记录的和 已经连接过的 对比。
                if (DIAN_JIAN_bluDevice.isRunning(getApplication()) && plate.equals(DIAN_JIAN_bluDevice.lastMAC)) {
                    showConfirmDialog(plate);
                    return;
                }
            }

            //检查蓝牙权限
            if (!bluePermission()) return;
            //存在MAC未连接
            mHander.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (DIAN_JIAN_bluDevice.isRunning(getApplication())) {
                        Intent intent = new Intent(SceneForensicsWriteInfoActivity.this, DIAN_JIAN_bluDevice.class);
                        stopService(intent);
                        if (ActivityCompat.checkSelfPermission(SceneForensicsWriteInfoActivity.this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        mBluetoothAdapter.startDiscovery();
                        // Posting this same runnable repeats the check every second until the
                        // running service has gone.
                        mHander.postDelayed(this, 1000);
                    }else {
                        Intent intent = new Intent(getApplicationContext(), DIAN_JIAN_bluDevice.class);

                        for (BluetoothDevice each : bluetoothDevices) {
                            // Exact, case-sensitive address match. Because the list may hold
                            // repeats, the first matching entry is used.
                            if (each.getAddress().equals(plate)) {
                                intent.putExtra(EXTRAS_DEVICE, each);
                                intent.putExtra(EXTRAS_TYPE, "[BLE]");
                                Log.d("Type", "[BLE]");
                                intent.putExtra(EXTRAS_UART, bleUUID[0]);
                                intent.putExtra(EXTRAS_RXI, bleUUID[1]);
                                intent.putExtra(EXTRAS_TXO, bleUUID[2]);
                                startService(intent);
                                showLoading("正在连接...");
                                mHander.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        SharedPreferences btPreferences = getApplication().getSharedPreferences("SHARE_APP_TAG", MODE_PRIVATE);
                                        boolean isConnected = btPreferences.getBoolean("SUGARCANE_BLUETOOTH_DEVICE_CONNECT", false);
                                        // The flag is written outside this class. Until it turns
                                        // true the poll reposts itself; on success it confirms and
                                        // records lastMAC so the next confirm can skip
                                        // reconnecting.
                                        if (isConnected) {
                                            showConfirmDialog(plate);
                                            mHander.removeCallbacks(this);
                                            DIAN_JIAN_bluDevice.lastMAC = plate;
                                        }else {
                                            mHander.postDelayed(this, 1000);
                                        }
                                    }
                                }, 1000);
                                return;
                            }
                        }
                        if (ActivityCompat.checkSelfPermission(SceneForensicsWriteInfoActivity.this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        mBluetoothAdapter.startDiscovery();
                        Toast.makeText(SceneForensicsWriteInfoActivity.this, "未搜索到该蓝牙设备,请将手机靠近机器", Toast.LENGTH_LONG).show();
                    }
                }
            }, 50L);

        } else {
            // The checks below run in order, and each failing one shows one toast and returns.
            if (isYuyang() && TextUtils.isEmpty(mTvDevice.getText().toString())) {
                ToastUitl.showShort(this, "请选择育秧设备");
                return;
            }

            if (!isYuyang() && TextUtils.isEmpty(mTvMachinery.getText().toString())) { //检测是否选择农机
                ToastUitl.showShort(this, "请选择农机设备");
                return;
            }
            // Private mode needs a name, a phone, and a phone that passes StringUtils.isMobileNO.
            // A missing name also makes the field editable so it can be typed in.
            if (isWorkerTypePrivacy()) {
                if (TextUtils.isEmpty(mEtWorkerPrivacyName.getText().toString().trim())) {
                    ToastUitl.showShort(this, "请输入申请本次作业补贴的名字");
                    setEditTextEable(mEtWorkerPrivacyName);
                    return;
                }
                if (TextUtils.isEmpty(mEtWorkerPrivacyPhone.getText().toString().trim())) {
                    ToastUitl.showShort(this, "请输入联系电话");
                    return;
                }
                if (!StringUtils.isMobileNO(mEtWorkerPrivacyPhone.getText().toString().trim())) {
                    ToastUitl.showShort(this, "手机号格式不对");
                    return;
                }
            } else {
                // Team mode needs a principal, a member name and a valid phone. The hints use
                // member wording when the selected station is a service team.
                if (TextUtils.isEmpty(mEtPrincipalName.getText().toString())) {
                    setEditTextEable(mEtPrincipalName);
                    mTvChooseServiceTeam.setVisibility(View.VISIBLE);
                    ToastUitl.showShort(this, "请输入主体名称");
                    return;
                }
                if (TextUtils.isEmpty(mEtFarmerName.getText().toString())) {
                    String nameInputHint = "请输入机手姓名";
                    if (mSelectedStation != null && mSelectedStation.isServiceTeam()) {
                        nameInputHint = "请输入社员姓名";
                    }
                    mEtFarmerName.setEnabled(true);
                    ToastUitl.showShort(this, nameInputHint);
                    return;
                }
                if (TextUtils.isEmpty(mEtFarmerPhone.getText().toString())) {
                    String phoneInputHint = "请输入机手电话";
                    if (mSelectedStation != null && mSelectedStation.isServiceTeam()) {
                        phoneInputHint = "请输入社员电话";
                    }
                    ToastUitl.showShort(this, phoneInputHint);
                    return;
                }
                if (!StringUtils.isMobileNO(mEtFarmerPhone.getText().toString())) {
                    ToastUitl.showShort(this, "手机号格式不对");
                    return;
                }
            }
            // A target other than self needs its own name and a valid phone.
            if (!isWorkTargetTypeSelf()) {
                if (TextUtils.isEmpty(mEtObjectName.getText().toString().trim())) {
                    ToastUitl.showShort(this, "请输入服务对象姓名");
                    return;
                }
                if (TextUtils.isEmpty(mEtObjectPhone.getText().toString().trim())) {
                    ToastUitl.showShort(this, "请输入服务对象电话");
                    return;
                }
                if (!StringUtils.isMobileNO(mEtObjectPhone.getText().toString().trim())) {
                    ToastUitl.showShort(this, "服务对象手机号格式不对");
                    return;
                }
            }
            if (!isYuyang() && TextUtils.isEmpty(mTvAddress.getText().toString())) {
                ToastUitl.showShort(this, "请选择地块所属乡镇");
                return;
            }

            if (isYuyang()) {
                showConfirmDialog(null);
            } else {
                // A machine whose label is exactly "无牌车" gets a plate reminder first. Its OK
                // button passes that text to the confirm dialog as the machine title.
                if (TextUtils.isEmpty(mTvMachinery.getText().toString()) || "无牌车".equals(mTvMachinery.getText().toString())) {
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setTitle("提示").setMessage("农机暂无车牌,请速去年检哦!")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showConfirmDialog("无牌车");
                                }
                            }).create();
                    dialog.show();
                    // Same reflection-based colouring as showAlerDialog.
                    try {
                        Field field = AlertDialog.class.getDeclaredField("mAlert");
                        field.setAccessible(true);
                        //获得mAlert变量的Field
                        Object obj = field.get(dialog);
                        //获得mAlert变量
                        field = obj.getClass().getDeclaredField("mMessageView");
                        field.setAccessible(true);
                        //获得sAlert.mMessageView
                        TextView mMessageView = (TextView) field.get(obj);
                        mMessageView.setTextColor(Color.BLACK);
                        //改变字体颜色

                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FC7322"));
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                } else {
                    showConfirmDialog(null);
                }
            }
        }

    }

    /**
     * 作业信息确认对话框
     */
    private void showConfirmDialog(String machTitle) {
        // Private mode uses the operator's name as both principal and farmer, and a self target
        // reuses the principal name and farmer phone. For example, private operator A with phone 1
        // serving self gives principal A, farmer A, target A and target phone 1.
        String principalName = isWorkerTypePrivacy() ? mEtWorkerPrivacyName.getText().toString().trim() : mEtPrincipalName.getText().toString().trim();
        String farmerName = isWorkerTypePrivacy() ? mEtWorkerPrivacyName.getText().toString().trim() : mEtFarmerName.getText().toString().trim();
        String farmerPhone = isWorkerTypePrivacy() ? mEtWorkerPrivacyPhone.getText().toString().trim() : mEtFarmerPhone.getText().toString().trim();
        String objectName = isWorkTargetTypeSelf() ? principalName : mEtObjectName.getText().toString().trim();
        String objectPhone = isWorkTargetTypeSelf() ? farmerPhone : mEtObjectPhone.getText().toString().trim();

        // A non-empty machTitle replaces the machinery label text in the summary. The device name
        // is filled in only for seedling work.
        WorkParam workParam = new WorkParam(
                mMachId,
                StringUtils.isEmpty(machTitle) ? mTvMachinery.getText().toString() : machTitle,
                isYuyang() ? mTvDevice.getText().toString() : null,
                principalName,
                farmerName,
                farmerPhone,
                objectName,
                objectPhone,
                mSelectAreaId,
                mTvAddress.getText().toString(),
                mTvVillage.getText().toString(),
                isWorkerTypePrivacy(),
                isWorkTargetTypeSelf()
        );
        WriteEviDialog dialog = new WriteEviDialog(mContext);
        dialog.setTitle("温馨提示");
        dialog.setEviInfo(workParam);
        // In complete-record mode, the dialog presents confirming as a final submission.
        if (isCompleteWorkHistoryInfo) {
            dialog.setContent("请确认作业信息是否有误，提交后则不能修改，且数据会同步上传");
            dialog.setBtnText("返回修改", "提交");
        } else {
            dialog.setBtnText("返回修改", "确定");
        }
        // Cancel also ends any "正在连接..." progress left over from the counting-device connection.
        dialog.setOnClickCancelListener(() -> stopLoading());
        dialog.setOnClickConfirmListener(() -> {
            // Payable builds show an extra work hint before new work; completing an old record
            // skips it.
            if (FlavorUtils.isPayableBuild() && !isCompleteWorkHistoryInfo) {
                showWorkHintDialog(workParam);
            } else {
                updateInfo(workParam);
            }
        });
        dialog.show();
    }

    /**
     * 作业提示对话框
     */
    private void showWorkHintDialog(WorkParam workParam) {
        // Single-button notice; confirming it is the only way on to updateInfo.
        PromptDialog dialog = new PromptDialog(this, getString(R.string.work_hint));
        dialog.setTitle("温馨提示");
        dialog.setBtnText("", "确定");
        dialog.hiddenCancel();
        dialog.setOnClickConfirmListener(() -> updateInfo(workParam));
        dialog.show();
    }

    /**
     * The station counts only while the principal field still shows its contact name (team flag
     * "Y") or its name. Editing the field by hand drops the serviceId from the request.
     */
    private boolean isSelectedStation() {
        if (mSelectedStation == null) {
            return false;
        }
        if ("Y".equals(mSelectedStation.getServiceTeamFlag())) {
            return StringUtils.equals(mEtPrincipalName.getText(), mSelectedStation.getContactName());
        } else {
            return StringUtils.equals(mEtPrincipalName.getText(), mSelectedStation.getName());
        }
    }

    private WorkBindTarget mWorkBindTarget;


    //上传地块信息到服务器，开始作业
    private void updateInfo(WorkParam workParam) {

        // Does nothing unless the user is logged in. Builds the creation request, then saves the
        // form, with its address parts, station, machine category, type, plate and camera number,
        // as JSON. The params are kept for createMeasureLand and sent as a JSON body.
        String mid = UserLoginBiz.getInstance(this).readUserInfo().getId();
        //判断用户登录
        if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
            Map<String, String> params = new HashMap<>();
            params.put("mid", mLoginBean.getId());
            params.put("workType", String.valueOf(workType));
            params.put("plotPlants", String.valueOf(plants));
            params.put("machId", String.valueOf(workParam.getMachId()));
            params.put("name", workParam.getPrincipalName());
            params.put("cutName", workParam.getFarmerName());
            params.put("mobile", workParam.getFarmerPhone());
            params.put("serviceTarget", workParam.getObjectName());
            params.put("serviceMobile", workParam.getObjectPhone());
            params.put("serviceGroup", workParam.getVillage());
            if (isSelectedStation()) {
                params.put("serviceId", String.valueOf(mSelectedStation.getId()));
            }
            // Seedling work sends no area or address, and area 0 is left out.
            if (!isYuyang()) {
                if (mSelectAreaId != 0) {
                    params.put("areaId", String.valueOf(mSelectAreaId));
                }
                params.put("address", workParam.getAddress());
            }

            DetailAddressParam detailAddressParam = new DetailAddressParam();
            detailAddressParam.setProvince(tempProvince);
            detailAddressParam.setCity(tempCity);
            detailAddressParam.setArea(tempArea);
            detailAddressParam.setTown(tempTown);

            //缓存Work param  本次填写作业信息  创建地块内容  下次进来默认在此显示
            workParam.setAddressDetail(detailAddressParam);
            workParam.setServiceTeamBean(mSelectedStation);
            workParam.setMachName(mMachName);
            workParam.setMachType(mMachType);
            workParam.setMachineryPlate(plate);
            workParam.setCameraNo(cameraNo);
            Gson gson = new Gson();
            String json = gson.toJson(workParam);
            Log.d("MYTAG", "存储缓存" + json);
            // The user-wide copy is what restoreCachedParams reads on the next visit.
            ACache.get(getApplication()).put(mid + KEY_CACHED_WORK_PARAM, json);
            //根据不同的作业 plants 和 workType 两个键保存相应的作业参数
            String  keyWork = mid + KEY_CACHED_WORK_PARAM+plants+workType;
            ACache.get(getApplication()).put(keyWork, json);

            SharedPreferences sharedPreferences = getSharedPreferences(KEY_CACHED_WORK_PARAM, MODE_PRIVATE);
            SharedPreferences.Editor mEditor = sharedPreferences.edit();
            mEditor.putString(keyWork,json);
            // commit writes synchronously, so the SharedPreferences fallback copy exists before
            // the request is sent.
            mEditor.commit();
            // Kept for createMeasureLand, which passes it on to the delayed-upload launch.
            createMeasureLandMap = params;
            mPresenter.createMeasureLand(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params)));
        }
    }

    /**
     * Progress dialog used by the counting-device connect step; stopLoading closes it.
     */
    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Presenter errors are shown as a short toast.
     */
    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    /**
     * Only RESULT_OK results are handled, and every branch reads data, so a picker returning OK
     * must supply it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 选中农机后的界面跳转
        if (RESULT_OK == resultCode) {  //确认
            switch (requestCode) {
                case 10086://农机列表
                    String machTitle = data.getStringExtra("machTitle");
                    plate = data.getStringExtra("plate");
                    String machineName = data.getStringExtra("key_machine_name");
                    String machineType = data.getStringExtra("key_machine_type");
                    // getIntExtra is widened to long; a missing extra gives 0.
                    long machId = data.getIntExtra("machid", 0);
                    cameraNo = data.getStringExtra("cameraNo");
                    // Completing an offline record requires the same machine category as when it
                    // was created, compared ignoring case. A mismatch keeps the previous machine.
                    if (isCompleteWorkHistoryInfo && !StringUtils.equalsIgnoreCase(machineName,localWorkMachineCode)){
                        showShortToast(String.format(Locale.CHINESE,"创建作业时选择的是%s，请选择该类型农机",MachineCateUtil.getMachineTitle(localWorkMachineCode)));
                        break;
                    }
                    // The validator must accept the category and a title must be present;
                    // otherwise the pick is dropped with a toast.
                    if (!mMachineValidator.validateMachine(machineName) || machTitle == null || machTitle.length() <= 0) {
                        showShortToast("错误的农机类型");
                        break;
                    }

                    mMachId = machId;
                    mMachName = machineName;
                    mMachType = machineType;
                    machPhotoItmeBeanToCache = new MachPhotoItmeBean();
                    // A camera number marks a device-based machine. The label shows the device
                    // number, offline work and the mount tip are hidden, and calculation is forced
                    // to real time; for example, title T, camera C and plate P give "T(设备号:C) P".
                    // Without a camera number, the terminal number is shown and the calculation
                    // choice comes back.
                    if (null != cameraNo) {
                        mTvOfflineWork.setVisibility(View.GONE);
                        mTvBuyTips.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(plate)) {
                            mTvMachinery.setText(String.format(Locale.CHINESE, "%s(设备号:%s) %s", machTitle, cameraNo, plate));
                        } else {
                            mTvMachinery.setText(String.format(Locale.CHINESE, "%s(设备号:%s)", machTitle, cameraNo));
                        }
                        llCalculationUpload.setVisibility(View.GONE);
                        tvCalculationUpload.setText("实时计算和上传");
                    } else {
                        mTvOfflineWork.setVisibility(View.VISIBLE);
                        mTvBuyTips.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(plate)) {
                            mTvMachinery.setText(String.format(Locale.CHINESE, "%s(终端号:%d) %s", machTitle, mMachId, plate));
                        } else {
                            mTvMachinery.setText(String.format(Locale.CHINESE, "%s(终端号:%d)", machTitle, mMachId));
                        }
                        llCalculationUpload.setVisibility(View.VISIBLE);
                    }
                    break;
                case 10087://育秧设备终端选择
                    YuyangDevice yuyangDevice = (YuyangDevice) data.getSerializableExtra("YuyangDevice");
                    // The device id becomes mMachId, and the device's alias is shown as its label.
                    mMachId = Long.parseLong(String.valueOf(yuyangDevice.getId()));
                    mTvDevice.setText(yuyangDevice.getAlias_name());
                    break;
                case SELECT_ADDRESS_REQUEST: //地块所属地区
                    //地址选择器
                    String select_address = data.getStringExtra("selectedIds");
                    Log.e("ee", "管辖id========" + select_address);
                    // selectedIds must be a decimal number; a missing or non-numeric value throws
                    // NumberFormatException. Id 0 leaves the address and village unchanged.
                    mSelectAreaId = Long.parseLong(select_address);
                    if (mSelectAreaId != 0) {//选择地区成功后,显示才取消,且更改地址
                        String tempProvince1 = data.getStringExtra("province");
                        String tempCity1 = data.getStringExtra("city");
                        String tempArea1 = data.getStringExtra("area");
                        String tempTown1 = data.getStringExtra("town");
                        String districtStr2 = tempProvince1 + "-" + tempCity1 + "-" + tempArea1 + "-" + tempTown1;
                        // Picking a different town clears the village, because the old village may
                        // not belong to the new town.
                        if (!TextUtils.equals(districtStr2, districtStr)) {
                            tempVillage = "";
                            mTvVillage.setText(tempVillage);
                        }
                        tempProvince = tempProvince1;
                        tempCity = tempCity1;
                        tempArea = tempArea1;
                        tempTown = tempTown1;
                        districtStr = tempProvince + "-" + tempCity + "-" + tempArea + "-" + tempTown;
                        operationDistr = districtStr;
                        mTvAddress.setText(districtStr);
                    }
                    break;
                case SELECT_VILLAGE_REQUEST: //地块所属村
                    tempVillage = data.getStringExtra("pick_village");
                    // An empty village pick keeps the current label, although tempVillage is still
                    // replaced.
                    if (!TextUtils.isEmpty(tempVillage)) {
                        mTvVillage.setText(tempVillage);
                    }
                    break;
                case SELECT_SERVICE_TEAM_REQUEST: //选择合作社和个人
                    handleStationPicked(data);
                    break;
                case ADD_MACHINE_REQUEST: //添加设备
                    // Reloading the list reruns auto-selection, so a single newly added machine is
                    // picked up.
                    mPresenter.queryMachineList(mLoginBean.getSid() + "");
                    break;
            }
        }
    }

    private void handleStationPicked(Intent data) {//选择合作社和个人后,点击确认回来
        // A null selection still clears mSelectedStation but leaves the fields as they were.
        ServiceTeamBean bean = (ServiceTeamBean) data.getSerializableExtra("selected_station");
        mSelectedStation = bean;
        if (mSelectedStation != null) {
            initViewBySelectedStation(bean);
        }
    }

    /**
     * Flag "Y" fills the principal with the contact name and switches the hints to member wording;
     * otherwise the station's name and operator wording are used. A blank result leaves the field
     * editable and offers the chooser again.
     */
    private void initViewBySelectedStation(ServiceTeamBean bean) {
        if (bean == null) {
            return;
        }
        boolean byStation = "Y".equals(bean.getServiceTeamFlag());
        mEtPrincipalName.setText(byStation ? bean.getContactName() : bean.getName());

        mTvCancelSelection.setVisibility(View.VISIBLE);
        updateFarmerHint(byStation);
        if (TextUtils.isEmpty(mEtPrincipalName.getText().toString())) {
            setEditTextEable(mEtPrincipalName);
            mTvChooseServiceTeam.setVisibility(View.VISIBLE);
        } else {
            setEditTextDisable(mEtWorkerPrivacyName);
            mTvChooseServiceTeam.setVisibility(View.GONE);
        }
    }

    Map<String, String> createMeasureLandMap;

    /**
     * Announces the new plot on EventBus with its id and 1. Completing a record returns the id to
     * the caller; new work goes on to permissions and the work screen with the stored request
     * params.
     */
    @Override
    public void createMeasureLand(final PlotBean plotBean) {

        Log.d("MYTAG", "创建取证地块" + plotBean.toString());
        EventBus.getDefault().post(new PlotResultBean(plotBean.getId(), 1));//发送消息
        if (isCompleteWorkHistoryInfo) {
            updateLocalWorkToServer(plotBean);
        } else {
            requirePermission(plotBean, createMeasureLandMap);
        }
    }

    /**
     * Without a downloaded offline city, the user is warned first. Any exception from the map
     * manager goes straight to offline work.
     */
    private void checkLocalOfflineMap() {
        //检查本地是否有离线地图
        try {
            OfflineMapManager mOfflineMapManager = new OfflineMapManager(this, null);
            if (CollectionUtils.isEmpty(mOfflineMapManager.getDownloadOfflineMapCityList())) {
                // 提醒用户本地没有离线地图
                PromptDialog promptDialog = new PromptDialog(mContext, getString(R.string.msg_no_local_map));
                promptDialog.setBtnText("再看看", "开始作业");
                promptDialog.setConfirmBtnTextColor(R.color.color_orange);
                promptDialog.setOnClickConfirmListener(() -> goOfflineActualBlock());
                promptDialog.setCancelable(false);
                promptDialog.show();
            } else {
                goOfflineActualBlock();
            }
        } catch (Exception e) {
            goOfflineActualBlock();
        }
    }

    /**
     * Opens machine-type selection for offline work and closes this form.
     */
    private void goOfflineActualBlock() {
        SelectItemActivity.launchForOfflineWorkToSelectMachineType(this, plants, workType);
        finish();
    }

    @Override
    public void machinerForOwnerDetailsSuccess(MachinerDetailsForOwnerBean machinerDetailsForOwnerBean) {

    }

    /**
     * Restores the machine from the per-crop-and-work-type cache only if the owner still has it.
     * The groups are searched for the cached id: a working match stops without restoring, and an
     * idle one is restored, after which both loops end. No match leaves the form unchanged.
     */
    @Override
    public void machinerForOwnerDetailsSucc(MachinerDetailsForOwnerBean machinerDetailsForOwnerBean) {
        if (machinerDetailsForOwnerBean != null) {

            // This runs before the null check on getMachines(); a bean without a machine list
            // logs a size of 0.
            Log.e("tgg", "----->" + (machinerDetailsForOwnerBean.getMachines() == null ? 0 : machinerDetailsForOwnerBean.getMachines().size()));
            Log.e("tgg", machinerDetailsForOwnerBean.toString());
            if (machinerDetailsForOwnerBean.getMachines() != null) {
                if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                    mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                    Gson gson = new Gson();
                    String  keyWork = mLoginBean.getId() + KEY_CACHED_WORK_PARAM+plants+workType;
                    String str = ACache.get(getApplication()).getAsString(keyWork);
                    // Gson returns null for a null string, so a missing ACache entry falls through
                    // to the SharedPreferences copy.
                    WorkParam workParam = gson.fromJson(str, WorkParam.class);

                    if (workParam == null) {
                        SharedPreferences sharedPreferences = getSharedPreferences(KEY_CACHED_WORK_PARAM, MODE_PRIVATE);
                        String namStr = sharedPreferences.getString(keyWork,"");
                        if (!TextUtils.isEmpty(namStr)){
                            workParam = gson.fromJson(namStr, WorkParam.class);
                        }
                    }

                    if (workParam != null) {
                        // 比对id
                        boolean hide = false;
                        for (int i = 0; i < machinerDetailsForOwnerBean.getMachines().size(); i++) {
                            MachinerDetailsForOwnerBean.MachinesBeanX machinesBeanX = machinerDetailsForOwnerBean.getMachines().get(i);

                            for (MachPhotoItmeBean machPhotoItmeBean : machinesBeanX.getMachines()) {
                                if (machPhotoItmeBean.getId() == workParam.getMachId()) {
                                    if (machPhotoItmeBean.isWorking()) {
                                        return;
                                    } else {
                                        restoreCachedMachine(workParam);
                                        hide = true;
                                    }
                                    break;
                                }
                            }
                            if (hide) {
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onQueryMachineListMapSuccess(Map<String, List<MachPhotoItmeBean>> machineListMap, Map<String, String> machCategoryMap) {
        mMachCategoryMap = machCategoryMap;
        if (machineListMap == null || machineListMap.isEmpty()) {
            promptAddMachine();
            return;
        }
        // Completing a record uses the first machine of the recorded category, even when there are
        // several.
        if (isCompleteWorkHistoryInfo && StringUtils.isNotEmpty(localWorkMachineCode)){
            List<MachPhotoItmeBean> machPhotoItmeBeanList = machineListMap.get(localWorkMachineCode);
            if (CollectionUtils.isEmpty(machPhotoItmeBeanList)){
                promptAddMachine(localWorkMachineCode);
            } else {
                setMachine(machPhotoItmeBeanList.get(0));
            }
            return;
        }
        // DKJ machines are preferred, and GENGDI ones are considered only when there are no DKJ
        // machines. A single machine in the chosen list is set.
        if (mMachineValidator.isZYSJDK()) {
            List<MachPhotoItmeBean> dkjList = machineListMap.get("DKJ");
            List<MachPhotoItmeBean> gdjList = machineListMap.get("GENGDI");
            if (CollectionUtils.isEmpty(dkjList) && CollectionUtils.isEmpty(gdjList)) {
                promptAddMachine();
                return;
            }
            if (!CollectionUtils.isEmpty(dkjList)) {
                if (dkjList.size() == 1) {
                    setMachine(dkjList.get(0));
                }
                return;
            }
            if (!CollectionUtils.isEmpty(gdjList)) {
                if (gdjList.size() == 1) {
                    setMachine(gdjList.get(0));
                }
                return;
            }
            return;
        }

        machineListMap.remove("DKJ");

        if (isChaYang()) {
            List<MachPhotoItmeBean> macthineryList = machineListMap.get("CHAYANG");
            if (macthineryList != null && !macthineryList.isEmpty()) {
                if (macthineryList.size() > 1) {
                    return;
                }
                setMachine(macthineryList.get(0));
            } else {
                promptAddMachine();
            }
            return;
        }
        machineListMap.remove("CHAYANG");

        if (isJXPY()) {
            List<MachPhotoItmeBean> macthineryList = machineListMap.get("JXPYJ");
            if (macthineryList != null && !macthineryList.isEmpty()) {
                if (macthineryList.size() > 1) {
                    return;
                }
                setMachine(macthineryList.get(0));
            } else {
                promptAddMachine();
            }
            return;
        }
        machineListMap.remove("JXPYJ");

        if (isBFSPY()) {
            List<MachPhotoItmeBean> macthineryList = machineListMap.get("BSPYJ");
            if (macthineryList != null && !macthineryList.isEmpty()) {
                if (macthineryList.size() > 1) {
                    return;
                }
                setMachine(macthineryList.get(0));
            } else {
                promptAddMachine();
            }
            return;
        }
        machineListMap.remove("BSPYJ");

        if (isRiceSG()) {
            List<MachPhotoItmeBean> macthineryList = machineListMap.get("SHOUGE");
            if (CollectionUtils.isEmpty(macthineryList)) {
                promptAddMachine();
                return;
            }
            if (macthineryList.size() > 1) {
                return;
            }

            setMachine(macthineryList.get(0));
            return;
        }
        machineListMap.remove("SDSGJ");

        if (isPF()) {
            List<MachPhotoItmeBean> macthineryList = machineListMap.get("PFJ");
            if (CollectionUtils.isEmpty(macthineryList)) {
                promptAddMachine();
                return;
            }
            if (macthineryList.size() > 1) {
                return;
            }
            setMachine(macthineryList.get(0));
            return;
        }
        machineListMap.remove("PFJ");

        if (isJS()) {
            List<MachPhotoItmeBean> macthineryList = machineListMap.get("JSJ");
            if (CollectionUtils.isEmpty(macthineryList)) {
                promptAddMachine();
                return;
            }
            if (macthineryList.size() > 1) {
                return;
            }
            setMachine(macthineryList.get(0));
            return;
        }
        machineListMap.remove("JSJ");

        if (isPD()) {//平地
            List<MachPhotoItmeBean> macthineryList = machineListMap.get("PDJ");
            if (CollectionUtils.isEmpty(macthineryList)) {
                promptAddMachine();
                return;
            }
            if (macthineryList.size() > 1) {
                return;
            }
            setMachine(macthineryList.get(0));
            return;
        }
        machineListMap.remove("PDJ");

        if (isPLSD()) {
            List<MachPhotoItmeBean> macthineryList = machineListMap.get("PLSDJ");
            if (CollectionUtils.isEmpty(macthineryList)) {
                promptAddMachine();
                return;
            }
            if (macthineryList.size() > 1) {
                return;
            }
            setMachine(macthineryList.get(0));
            return;
        }
        machineListMap.remove("PLSDJ");

        if (isSGPC()) {
            List<MachPhotoItmeBean> macthineryList = machineListMap.get("SGPCJ");
            if (CollectionUtils.isEmpty(macthineryList)) {
                promptAddMachine();
                return;
            }
            if (macthineryList.size() > 1) {
                return;
            }
            setMachine(macthineryList.get(0));
            return;
        }
        machineListMap.remove("SGPCJ");

        if (isPlaneZhiBao()) {  //无人机植保
            List<MachPhotoItmeBean> macthineryList = machineListMap.get("ZHIBAO");
            if (CollectionUtils.isEmpty(macthineryList)) {
                promptAddMachine();
                return;
            }
            if (macthineryList.size() > 1) {
                return;
            }
            setMachine(macthineryList.get(0));
            return;
        }
        if (isGZDIANJIAN()) { //甘蔗点剪记数
            List<MachPhotoItmeBean> diangjianList = machineListMap.get("DIANJIAN");
            if (CollectionUtils.isEmpty(diangjianList)) {
                promptAddMachine();
                return;
            }
            if (diangjianList.size() > 1) {
                return;
            }
            setMachine(diangjianList.get(0));
            return;
        }
        if (isPlaneZhiBo()) {  //无人机直播
            List<MachPhotoItmeBean> macthineryList = machineListMap.get("WRJZHIBO");
            if (CollectionUtils.isEmpty(macthineryList)) {
                promptAddMachine();
                return;
            }
            if (macthineryList.size() > 1) {
                return;
            }
            setMachine(macthineryList.get(0));
            return;
        }
        machineListMap.remove("WRJZHIBO");

        // ZHIBAO is removed before the empty test, so the prompt appears only when there are no
        // ZHIBAO machines and no other category is left. With no ZHIBAO machines but other
        // categories, control falls through to the generic step.
        if (isZhiBao()) {
            List<MachPhotoItmeBean> macthineryList = machineListMap.get("ZHIBAO");
            machineListMap.remove("ZHIBAO");
            if (CollectionUtils.isEmpty(macthineryList) && machineListMap.keySet().isEmpty()) {
                promptAddMachine();
                return;
            }
            if (!CollectionUtils.isEmpty(macthineryList)) {
                if (macthineryList.size() == 1) {
                    setMachine(macthineryList.get(0));
                }
                return;
            }
        }
        machineListMap.remove("ZHIBAO");

        // Same pattern as the ZHIBAO branch, for GZBYJ.
        if (isGZHJBY()) {
            List<MachPhotoItmeBean> macthineryList = machineListMap.get("GZBYJ");
            machineListMap.remove("GZBYJ");
            if (CollectionUtils.isEmpty(macthineryList) && machineListMap.keySet().isEmpty()) {
                promptAddMachine();
                return;
            }
            if (!CollectionUtils.isEmpty(macthineryList)) {
                if (macthineryList.size() == 1) {
                    setMachine(macthineryList.get(0));
                }
                return;
            }
        }
        machineListMap.remove("GZBYJ");


        if (machineListMap.keySet().isEmpty()) {
            promptAddMachine();
            return;
        }
        // WEIGENG machines stay eligible only for ZGPT work.
        if (!isZGPT()) {
            machineListMap.remove("WEIGENG");
        }
        if (machineListMap.keySet().isEmpty()) {
            promptAddMachine();
            return;
        }

        // More than one category is left, so the user picks.
        String[] keys = machineListMap.keySet().toArray(new String[]{});
        if (keys.length > 1) {   //不同类型机械
            return;
        }

        List<MachPhotoItmeBean> macthineryList = machineListMap.get(keys[0]);
        if (CollectionUtils.isEmpty(macthineryList)) {
            promptAddMachine();
        } else {
            if (macthineryList.size() != 1) {
                return;
            }
            setMachine(macthineryList.get(0));
        }
    }

    /**
     * Success and failure both restore the cached form and then load the machine list.
     * Auto-selection therefore always runs after restoring and can replace a machine label set
     * earlier.
     */
    @Override
    public void onQueryBindWorkInfoSuccess(WorkBindTarget workBindTarget) {
        mWorkBindTarget = workBindTarget;
        restoreCachedParams();
        mPresenter.queryMachineList(mLoginBean.getSid() + "");
    }

    List<MultiMainWorkBean> multiMainWorkBeans;

    /**
     * A non-empty list locks both name fields, so names come from the picker; an empty list leaves
     * them editable. The list is kept for selectMultiMain.
     */
    @Override
    public void getMultiMainSucc(List<MultiMainWorkBean> multiMainWorkBeans) {
        SceneForensicsWriteInfoView.super.getMultiMainSucc(multiMainWorkBeans);
        if (multiMainWorkBeans.isEmpty()) {
            setEditTextEable(mEtWorkerPrivacyName);
            setEditTextEable(mEtPrincipalName);
        } else {
            setEditTextDisable(mEtWorkerPrivacyName);
            setEditTextDisable(mEtPrincipalName);
        }
        this.multiMainWorkBeans = multiMainWorkBeans;
    }

    @Override
    public void queryLocalBlockSuccess(ActualBlockDiagramAutoBean mActualBlockDiagramAutoBean) {

    }

    @Override
    public void onQueryBindWorkInfoFail() {
        restoreCachedParams();
        mPresenter.queryMachineList(mLoginBean.getSid() + "");
    }

    @Override
    public void onQueryExpireSuccess(String expire) {
        TextUtils.isEmpty(expire);
    }

    //设置农机
    private void setMachine(MachPhotoItmeBean machPhotoItmeBeanToCache) {
        if (machPhotoItmeBeanToCache == null || mMachCategoryMap == null || mMachCategoryMap.keySet().isEmpty()) {
            return;
        }
        this.machPhotoItmeBeanToCache = machPhotoItmeBeanToCache;
        mMachName = machPhotoItmeBeanToCache.getCategory();//机械类型
        mMachType = mMachCategoryMap.get(mMachName);
        if (mMachType == null || mMachType.length() <= 0) {
            return;
        }

        mMachId = machPhotoItmeBeanToCache.getId();
        cameraNo = machPhotoItmeBeanToCache.getCameraNo();
        String plate = machPhotoItmeBeanToCache.getPlate();
        // Same camera-number split as the picker result in onActivityResult.
        if (null != cameraNo) {

            mTvOfflineWork.setVisibility(View.GONE);
            mTvBuyTips.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(plate)) {
                mTvMachinery.setText(String.format(Locale.CHINESE, "%s(设备号:%s) %s", cameraNo, mMachId, plate));
            } else {
                mTvMachinery.setText(String.format(Locale.CHINESE, "%s(设备号:%s)", cameraNo, mMachId));
            }
            llCalculationUpload.setVisibility(View.GONE);
            tvCalculationUpload.setText("实时计算和上传");
        } else {

            mTvOfflineWork.setVisibility(View.VISIBLE);
            mTvBuyTips.setVisibility(View.VISIBLE);
            //设置离线农机显示
            if (!TextUtils.isEmpty(plate)) {
                mTvMachinery.setText(String.format(Locale.CHINESE, "%s(终端号:%d) %s", mMachType, mMachId, plate));
            } else {
                mTvMachinery.setText(String.format(Locale.CHINESE, "%s(终端号:%d)", mMachType, mMachId));
            }
            llCalculationUpload.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the cameraNo restored earlier by restoreWorkParam and takes the plate from the cache.
     * The label built here does not show the plate.
     */
    private void restoreCachedMachine(WorkParam workParam) {
        if (!mMachineValidator.validateMachine(workParam.getMachName()) || workParam.getMachType() == null || workParam.getMachType().length() <= 0) {
            return;
        }
        mMachId = workParam.getMachId();
        mMachName = workParam.getMachName();
        mMachType = workParam.getMachType();
        plate = workParam.getMachineryPlate();
        machPhotoItmeBeanToCache = new MachPhotoItmeBean();
        if (null != cameraNo) {
            mTvOfflineWork.setVisibility(View.GONE);
            mTvBuyTips.setVisibility(View.GONE);
            mTvMachinery.setText(String.format(Locale.CHINESE, "%s(设备号:%s)", mMachType, cameraNo));
            llCalculationUpload.setVisibility(View.GONE);
            tvCalculationUpload.setText("实时计算和上传");
        } else {
            mTvOfflineWork.setVisibility(View.VISIBLE);
            mTvBuyTips.setVisibility(View.VISIBLE);
            //设置离线农机显示
            mTvMachinery.setText(String.format(Locale.CHINESE, "%s(终端号:%d)", mMachType, mMachId));
            llCalculationUpload.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used when completing a record for which no machine of the recorded category exists.
     */
    private void promptAddMachine(String machineCategory) {
        String machineTitle = MachineCateUtil.getMachineTitle(machineCategory);
        String hint = String.format("本次%s离线作业使用的是[%s]，未找到对应的农机，请先去添加一台[%s]", category, machineTitle, machineTitle);
        PromptDialog promptDialog = new PromptDialog(mContext, hint);
        promptDialog.setBtnText("再看看", "去添加");
        promptDialog.setConfirmBtnTextColor(R.color.color_orange);
        promptDialog.setOnClickConfirmListener(() -> goAddMachine());
        promptDialog.setCancelable(false);
        promptDialog.show();
    }


    /**
     * The title is chosen in this order, and for ZYSJDK it names both accepted kinds.
     */
    private void promptAddMachine() {
        String machineTitle = "农机";
        if (isChaYang()) {
            machineTitle = "插秧机";
        } else if (isPlaneZhiBao()) {
            machineTitle = "植保无人机";
        } else if (isPlaneZhiBo()) {
            machineTitle = "直播无人机";
        } else if (mMachineValidator.isZYSJDK()) {
            machineTitle = "打捆机或耕地机";
        }
        String hint = String.format("没有符合本次%s的农机，请先添加%s", category, machineTitle);
        PromptDialog promptDialog = new PromptDialog(mContext, hint);
        promptDialog.setBtnText("再看看", "去添加");
        promptDialog.setConfirmBtnTextColor(R.color.color_orange);
        promptDialog.setOnClickConfirmListener(() -> goAddMachine());
        promptDialog.setCancelable(false);
        promptDialog.show();
    }

    /**
     * 前往添加机械
     */
    private void goAddMachine() {
        Bundle bundle = new Bundle();
        bundle.putInt("in_type", 3);
        bundle.putBoolean("fromWorkInfoWritePage", true);
        startActivityForResult(MachineDirectoryAddActivity.class, bundle, ADD_MACHINE_REQUEST);
    }

    /**
     * Like every predicate below, this one tests both the crop value and a work-type constant from
     * that crop family's enum.
     */
    private boolean isChaYang() {
        return plants == Plant.NORMAL.getValue() && workType == WorkTypeEnum.RICE_TRANSPLANTING.getValue();
    }

    private boolean isRiceSG() {
        return plants == Plant.NORMAL.getValue() && workType == WorkTypeEnum.SHOUGE.getValue();
    }

    private boolean isPF() {
        return plants == Plant.SUGARCANE_BUILD.getValue() && workType == SugarBuildWorkType.PAOFEI.getValue();
    }

    private boolean isJS() {
        return plants == Plant.SUGARCANE_BUILD.getValue() && workType == SugarBuildWorkType.JIANSHI.getValue();
    }

    private boolean isPD() {
        return plants == Plant.SUGARCANE_BUILD.getValue() && workType == SugarBuildWorkType.PINGDI.getValue();
    }

    private boolean isPLSD() {
        return plants == Plant.SUGARCANE_BUILD.getValue() && workType == SugarBuildWorkType.POLONGSONGDOU.getValue();
    }

    private boolean isSGPC() {
        return plants == Plant.SUGARCANE_BUILD.getValue() && workType == SugarBuildWorkType.SUGENPINGCHA.getValue();
    }

    private boolean isZGPT() {
        return plants == Plant.SUGARCANE.getValue() && workType == WorkType.CULTIVATION_BANKING.getValue();
    }

    private boolean isGZHJBY() {
        return plants == Plant.SUGARCANE.getValue() && workType == WorkType.PELLING_LEAVES.getValue();
    }

    private boolean isGZDIANJIAN() {
        return plants == Plant.SUGARCANE.getValue() && workType == WorkType.GEPUJISHOU_DIANJIAN.getValue();
    }

    private boolean isJXPY() {
        return plants == Plant.NORMAL.getValue() && workType == WorkTypeEnum.JIXIEPAOYANG.getValue();
    }

    private boolean isBFSPY() {
        return plants == Plant.NORMAL.getValue() && workType == WorkTypeEnum.BEIFUSHIPAOYANG.getValue();
    }

    private boolean isBzForSoybeanOrCorn() {
        return (plants == Plant.SOYBEAN.getValue() || plants == Plant.CORN.getValue()) && workType == OtherPlantWorkType.JIZHONG.getValue();
    }

    /**
     * 是否为植保
     */
    private boolean isZhiBao() {
        // True for three crop and work-type pairs: sugarcane ZZ_ZHIBAO, ordinary SELF_PROPELLED,
        // and JIFANG on any other-crop plant.
        boolean zhibao = plants == Plant.SUGARCANE.getValue() && workType == WorkType.ZZ_ZHIBAO.getValue();
        boolean zhiBaoNormal = plants == Plant.NORMAL.getValue() && workType == WorkTypeEnum.SELF_PROPELLED.getValue();
        boolean otherJifang = Plant.isOtherPlant(plants) && workType == OtherPlantWorkType.JIFANG.getValue();
        return zhibao || zhiBaoNormal || otherJifang;
    }

    /**
     * 无人机植保
     */
    private boolean isPlaneZhiBao() {
        // True if any of the six crop and work-type pairs below matches.
        boolean wrjzb = plants == Plant.SUGARCANE.getValue() && workType == WorkType.WRJ_ZHIBAO.getValue();
        boolean wrjzb2 = plants == Plant.NORMAL.getValue() && workType == WorkTypeEnum.UAV_PLANT_PROTECTION.getValue();
        boolean yczb = plants == Plant.OILTEA.getValue() && workType == OilTeaWorkType.WRJZB.getValue();
        boolean mgzb = plants == Plant.MANGO.getValue() && workType == MangoWorkType.WRJZB.getValue();
        boolean sgzb = plants == Plant.FRUITS.getValue() && workType == FruitsWorkType.WRJZB.getValue();
        boolean ycrzb = plants == Plant.TOBACCO.getValue() && workType == TobaccoWorkType.WRJZB.getValue();
        return wrjzb || wrjzb2 || yczb || mgzb || sgzb || ycrzb;
    }


    private boolean isPlaneZhiBo() {
        boolean zbWrj = plants == Plant.OILSEED.getValue() && workType == OtherPlantWorkType.WRJZHIBO.getValue();
        boolean zbWrj2 = plants == Plant.NORMAL.getValue() && workType == WorkTypeEnum.WRJ_ZHIBO.getValue();
        return zbWrj || zbWrj2;
    }

    /**
     * Returns the new plot id and the machine id, both as strings, to the activity that started
     * this form, then closes.
     */
    private void updateLocalWorkToServer(PlotBean plotBean) {
        Intent intent = new Intent();
        intent.putExtra("key_work_area_id",String.valueOf(plotBean.getId()));
        intent.putExtra("machId",String.valueOf(mMachId));
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void lookWorkInfoSuc(WorkInfo data) {
        if (data.haveInfo()) {
            mEtPrincipalName.setText(data.getContact());
            if (TextUtils.isEmpty(mEtPrincipalName.getText().toString())) {
                setEditTextEable(mEtPrincipalName);
                mTvChooseServiceTeam.setVisibility(View.VISIBLE);
            } else {
                setEditTextDisable(mEtWorkerPrivacyName);
                mTvChooseServiceTeam.setVisibility(View.GONE);
            }
            mEtFarmerPhone.setText(data.getMobile());
        }
    }

    Disposable disposable;

    /**
     * RxPermissions emits true only when all five permissions are granted; a refusal shows a toast
     * and goes no further. Seedling work opens the seedling screen with the mode and a nonzero
     * machine id under "macthid"; other work continues to the background-location step. The
     * subscription is kept so that onDestroy can dispose of it.
     */
    private void requirePermission(PlotBean entity, Map<String, String> params) {
        disposable = new RxPermissions(this)
                .request(//请求作业所需权限
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(permissionGranted -> {
                    if (permissionGranted) {
                        SharedPreferences btPreferences = getApplication().getSharedPreferences("SHARE_APP_TAG", MODE_PRIVATE);
                        boolean cantplink = btPreferences.getBoolean("CANTPLINK", false);
                        if (isYuyang()) {
                            Bundle bundle = YuyangWorkAcitvity.getBundle(entity.getId() + "", entity.getOid(), plants, entity.getWorkType());
                            bundle.putInt(FORMULA_MODE, mode);
                            if (mMachId != 0) {
                                bundle.putLong("macthid", mMachId);
                            }
                            startActivity(YuyangWorkAcitvity.class, bundle);
                        } else {
                            requireBackgroundLocationPermission(entity, params);
                        }
                    } else {
                        showLongToast("请先许可权限");
                        return;
                    }
                });
    }

    //安卓10(api29)及以上需要申请后台定位权限
    private void requireBackgroundLocationPermission(final PlotBean entity, Map<String, String> params) {
        // Below Android 10 there is no separate background location permission. From 10 on, it is
        // explained and requested only when missing and the machine has no camera number.
        // goActualBlock runs whatever the user grants.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            goActualBlock(entity, params);
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                != PackageManager.PERMISSION_GRANTED && cameraNo == null) {
            MessageDialog.show("温馨提示", "为了更好的为您记录作业信息，建议您将定位权限设置为始终允许").setOkButton("确定").setOkButtonClickListener(

                    new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog baseDialog, View v) {
                            RxPermissions rxPermissions = new RxPermissions(SceneForensicsWriteInfoActivity.this);
                            disposable = rxPermissions
                                    .request(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                    .subscribe(granted -> goActualBlock(entity, params));
                            return false;
                        }
                    });
        } else {
            goActualBlock(entity, params);
        }
    }

    // 右江区、百色市的甘蔗中耕培土作业使用单图模式
    private boolean shouldUseSinglePicMode(PlotBean entity) {
        return "右江区".equals(entity.getArea())
                && "百色市".equals(entity.getCity())
                && (plants == Plant.SUGARCANE.getValue()
                && workType == WorkType.CULTIVATION_BANKING.getValue());
    }

    /**
     * Mode 0 opens ActualBlockDiagramAutoActivity2 with the bundle. Mode 1 opens the work monitor
     * live or delayed according to the label text, and only the delayed launch receives the
     * creation params. This form then finishes.
     */
    private void goActualBlock(PlotBean entity, Map<String, String> params) {
        Bundle bundle = new Bundle();
        bundle.putString("bid_id", String.valueOf(entity.getId()));
        bundle.putString("oid", entity.getOid());
        bundle.putString("key_machine_name", mMachName);
        bundle.putString("key_machine_type", mMachType);
        bundle.putBoolean("key_single_pic", shouldUseSinglePicMode(entity));
        bundle.putInt("plants", plants);
        bundle.putInt("work_type", workType);
        bundle.putInt(FORMULA_MODE, mode);

        if (mMachId != 0) {
            bundle.putLong("machId", mMachId);
        }
        bundle.putString("address", mTvAddress.getText().toString());
        if (mode == 0) {
            startActivity(ActualBlockDiagramAutoActivity2.class, bundle);
        } else {
            Log.d("MYTAG", "WorkId" + entity.getWorkId());
            Log.d("MYTAG", "workId" + workId);
            // The label only ever holds one of the two strings, set in initView,
            // selectCalculationUpload and the machine-selection paths.
            if ("实时计算和上传".equals(tvCalculationUpload.getText().toString())) {
                WorkMonitorActivity.launchOnlineWork(
                        this,
                        new MachineCategory(mMachName, mMachType),
                        plants,
                        workType,
                        entity.getOid(),
                        String.valueOf(entity.getId()),
                        mMachId,
                        mTvAddress.getText().toString(),
                        shouldUseSinglePicMode(entity),
                        cameraNo,
                        entity.getWorkId()
                );
            } else if ("延迟计算和上传".equals(tvCalculationUpload.getText().toString())) {
                WorkMonitorActivity.launchDelayedCalculationUploadAWork(
                        this,
                        new MachineCategory(mMachName, mMachType),
                        plants,
                        workType,
                        entity.getOid(),
                        String.valueOf(entity.getId()),
                        mMachId,
                        mTvAddress.getText().toString(),
                        shouldUseSinglePicMode(entity),
                        cameraNo,
                        entity.getWorkId(),
                        params
                );
            }
        }
        finish();
    }

    /**
     * Disposing the subscription and clearing the handler stop permission callbacks and polling
     * loops once the screen is gone. The BLE service is stopped only when no device is connected,
     * so a live connection outlives this screen; it is unbound either way. The receiver registered
     * in onCreate is removed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) { disposable.dispose(); }
        mHander.removeCallbacksAndMessages(null);
        if (mBleDeviceServiceBinder != null) {
            if (!mBleDeviceServiceBinder.getService().isBleDeviceConnected()) {
                stopService(new Intent(this,BleDeviceService.class));
            }
            unbindService(mBleServiceConnection);
        }
        unregisterReceiver(mReceiver);
    }

    /**
     * Opens this app's system details page, where the user can grant the refused permissions.
     */
    private void showPermissionSettingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("权限申请");
        builder.setMessage("请前往设置页面授予附件\"设备权限\"，以继续使用蓝牙连接机器作业");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Only on API 31 and up are the scan, advertise and connect permissions checked. If any is
     * missing, a rationale case sends the user to settings, otherwise they are requested with code
     * 1; either way false is returned and the caller stops. Older versions always get true.
     */
    private boolean bluePermission() {
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADVERTISE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
            ) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN) ||
                        shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_ADVERTISE) || shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)) {
                    showPermissionSettingDialog();
                }else {
                    FcPermissions.requestPermissions("连接电剪需要连接打开蓝牙权限、和扫描附件设备权限",
                            this, getString(R.string.receive_fc), 1, Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_ADVERTISE,
                            Manifest.permission.BLUETOOTH_CONNECT);
                }
                return false;
            }
        }
        return true;
    }
}
