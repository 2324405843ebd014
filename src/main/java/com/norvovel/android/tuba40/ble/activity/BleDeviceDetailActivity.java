/*
 * Shows the name of the connected BLE terminal and lets the user read and change its photo-taking
 * and GPS modes through BleDeviceService. On creation it starts and binds that service. When the
 * binder arrives, it either closes the page because no terminal is connected, or fills both radio
 * groups from the service's current modes. Save writes the selected modes back through the binder
 * unless a work session is running. Disconnect drops the connections, stops the service and
 * closes. If the Bluetooth adapter is off, it asks for BLUETOOTH_CONNECT or, when that is already
 * granted, switches the adapter on.
 */
package com.norvovel.android.tuba40.ble.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.device.BleDeviceService;
import com.norvovel.android.tuba40.service.WorkMonitorForegroundService;

public class BleDeviceDetailActivity extends BaseActivity {
    private TextView mTvDeviceName;
    private RadioGroup mRgPhotoMode;
    private RadioGroup mRgGpsMode;
    private RadioButton mRbPhotoDevice;
    private RadioButton mRbPhotoPhone;
    private RadioButton mRbPhotoAll;
    private RadioButton mRbGpsDevice;
    private RadioButton mRbGpsPhone;
    private Button mBtnSave;
    private Button mBtnDisconnect;

    /**
     * Set only in onServiceConnected. Binding is asynchronous, so both click handlers check it for
     * null in case a click arrives before the connection callback.
     */
    private BleDeviceService.BleDeviceServiceBinder mBleDeviceServiceBinder;

    /**
     * Request code sent with the BLUETOOTH_CONNECT permission request so the permission result can
     * be matched to it.
     */
    public static final int REQUEST_BLUETOOTH_CONNECT_CODE = 291;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_device_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("设备详情");
        mTvDeviceName = findViewById(R.id.tv_device_name);
        mRgPhotoMode = findViewById(R.id.rg_device_photo_mode);
        mRgGpsMode = findViewById(R.id.rg_device_gps_mode);
        mRbPhotoDevice = findViewById(R.id.rb_photo_device);
        mRbPhotoPhone = findViewById(R.id.rb_photo_phone);
        mRbPhotoAll = findViewById(R.id.rb_photo_all);
        mRbGpsDevice = findViewById(R.id.rb_gps_device);
        mRbGpsPhone = findViewById(R.id.rb_gps_phone);
        mBtnSave = findViewById(R.id.btn_save_setting);
        mBtnDisconnect = findViewById(R.id.btn_disconnect);

        // Binding starts before the listeners below are attached, but the binder stays null until
        // onServiceConnected runs.
        bindBleDeviceService();

        mBtnDisconnect.setOnClickListener(v -> {
            if (mBleDeviceServiceBinder == null) return;
            if(!mBleDeviceServiceBinder.getService().isBleDeviceConnected()){
                showShortToast("终端未连接");
                return;
            }
            // All connections are dropped first. The service is then stopped explicitly, because
            // it was also started with startService and unbinding alone would leave it running.
            mBleDeviceServiceBinder.getService().disConnectAll();
            showShortToast("终端已断开连接");
            stopService(new Intent(this, BleDeviceService.class));
            finish();
        });

        mBtnSave.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {

                // Checked before the binder, so during work this message shows even when the
                // service is not yet bound.
                if (WorkMonitorForegroundService.isWorking()){
                    showShortToast("作业中不支持更改终端模式设置");
                    return;
                }

                if (mBleDeviceServiceBinder == null){
                    showShortToast("终端服务未连接");
                    return;
                }
                // 设置模式
                mBleDeviceServiceBinder.getService().setGpsMode(getSelectedGpsMode());
                // Both values come from the radio groups. A group with no checked button yields
                // -1, and that -1 is passed to the service as is.
                mBleDeviceServiceBinder.getService().setPhotoTakeMode((getSelectedPhotoMode()));
                showShortToast("终端模式设置成功");
                finish();
            }
        });

        // Acts only when the adapter is off. Without the BLUETOOTH_CONNECT grant it requests it,
        // and only from API 23 where runtime requests exist, instead of enabling. With the grant
        // it enables the adapter directly.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!bluetoothAdapter.isEnabled()) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                // 申请权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.BLUETOOTH_CONNECT,}, REQUEST_BLUETOOTH_CONNECT_CODE);
                }
            } else {
                bluetoothAdapter.enable();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding on every destroy, including after finish() from the disconnect,
        // save or not-connected paths.
        unbindService(mBleServiceConnection);
    }

    // 0: 手机拍照, 1: 终端拍照, 2: 全部, -1: 未选择
    private int getSelectedPhotoMode() {
        // Maps the checked button id to the service's photo code. For example, rb_photo_all gives
        // 2. With nothing checked, getCheckedRadioButtonId returns -1, no case matches, and mode
        // stays -1.
        int mode = -1;
        int checkedRbId = mRgPhotoMode.getCheckedRadioButtonId();
        switch (checkedRbId) {
            case R.id.rb_photo_phone:
                mode = 0;
                break;
            case R.id.rb_photo_device:
                mode = 1;
                break;
            case R.id.rb_photo_all:
                mode = 2;
                break;
            default:
                break;
        }
        return mode;
    }

    // 0: 手机定位, 1: 终端定位, -1: 未选择
    private int getSelectedGpsMode() {
        // Same mapping as the photo group but with only two codes: rb_gps_device gives 1 and no
        // selection gives -1.
        int mode = -1;
        int checkedRbId = mRgGpsMode.getCheckedRadioButtonId();
        switch (checkedRbId) {
            case R.id.rb_gps_phone:
                mode = 0;
                break;
            case R.id.rb_gps_device:
                mode = 1;
                break;
            default:
                break;
        }
        return mode;
    }

    // 与 BleDeviceService 绑定
    private void bindBleDeviceService() {
        Intent intent = new Intent(this, BleDeviceService.class);
        // Starting the service before binding keeps it alive independently of this activity's
        // binding. BIND_AUTO_CREATE still creates it if it is not running yet.
        startService(intent);
        bindService(intent, mBleServiceConnection, Context.BIND_AUTO_CREATE);
    }


    // 服务连接成功 获取服务实例
    private final ServiceConnection mBleServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the bound service to return its BleDeviceServiceBinder, which
            // gives the service object through getService.
            mBleDeviceServiceBinder = (BleDeviceService.BleDeviceServiceBinder) service;
            // With no terminal connected there is nothing to show or configure, so the service is
            // stopped and the page closes. onDestroy then unbinds.
            if (!mBleDeviceServiceBinder.getService().isBleDeviceConnected()) {
                showShortToast("设备未连接");
                stopService(new Intent(BleDeviceDetailActivity.this, BleDeviceService.class));
                finish();
            } else {
                // 利用服务实例 获取设备信息
                initDeviceInfo();
            }
        }

        // 服务连接断开
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    // 更新UI中的设备信息
    private void initDeviceInfo() {
        // Called only after the connected check. The codes match getSelectedPhotoMode and
        // getSelectedGpsMode, so saving without touching the radios writes back the same values. A
        // code outside these cases leaves its group unchecked, and saving then sends -1 for it.
        BleDeviceService bleDeviceService = mBleDeviceServiceBinder.getService();
        mTvDeviceName.setText(bleDeviceService.getDeviceName());
        int photoMode = bleDeviceService.getPhotoMode();
        switch (photoMode) {
            case 1:
                mRbPhotoDevice.setChecked(true);
                break;
            case 0:
                mRbPhotoPhone.setChecked(true);
                break;
            case 2:
                mRbPhotoAll.setChecked(true);
                break;
        }
        int gpsMode = bleDeviceService.getGpsMode();
        switch (gpsMode) {
            case 0:
                mRbGpsPhone.setChecked(true);
                break;
            case 1:
                mRbGpsDevice.setChecked(true);
                break;
        }
    }
}
