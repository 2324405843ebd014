/*
 * Shows which sensors and which terminal are chosen, and starts their selection. A sensor's MAC,
 * type and angle settings come in as intent extras when the screen opens, and saveSensor posts
 * them to the server. Choosing a terminal first starts and binds BleDeviceService. Only once it is
 * bound does the scan dialog open, and a connect from that dialog goes through the bound service.
 * onDestroy stops the service if no terminal ended up connected, and releases the binding.
 */
package com.norvovel.android.tuba40.ble.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.api.UrlConstant;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.ble.BleDeviceSettingUtil;
import com.norvovel.android.tuba40.ble.adapter.DeviceAdapter;
import com.norvovel.android.tuba40.device.BleDeviceService;
import com.norvovel.android.tuba40.h_ble.MyBleDevice;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import kotlin.Unit;
import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备管理：选择传感器（GPS 传感器、无线传感器、有线传感器）并把它保存到服务器，
 * 或者扫描并连接 GPS 摄像头终端。
 *
 * <p>A sensor is chosen in BleScanActivity, which comes back here with the sensor's "mac" and
 * "type" (and, for angle sensors, the "angle", "armLength", "number" and "photoUrl" set in
 * SeetingsensorActivity); Save sends them to the server, where the weighing and T-box screens read
 * them with queryMac. A terminal is connected through BleDeviceService and remembered in
 * BleDeviceSettingUtil; its detail screen then opens.
 */
public class BleManageActivity extends BaseActivity {

    /**
     * Sensor types, as BleScanActivity and BluetoothControl read them: 1 reports a position, 2 the
     * arm angle, 3 both.
     */
    public static final String TYPE_GPS_SENSOR = "1";
    /**
     * The type is sent to the server as setInfo and decides which row shows the MAC in initView;
     * any other value, null included, is shown as a GPS sensor.
     */
    public static final String TYPE_WIRELESS = "2";
    public static final String TYPE_WIRED = "3";

    TextView tvTitle;
    TextView textWirelessName;
    TextView textWiredName;
    TextView textGpsSensorName;
    TextView textsensorSeeting;
    TextView textparameterName;
    TextView textGpsCameraName;
    TextView tvGpsCameraScan;
    Button btnsave;
    Button btnAdd;

    /**
     * These are set only from the intent extras and stay null when the screen opens without them;
     * saveSensor sends a null as an empty string, except mMac, which must be non-empty before
     * anything is sent.
     */
    private String mMac;
    private String mType;
    private String mAngle;
    private String mArmLength;
    private String mNumber;
    private String mPhotoUrl;

    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; scanTerminal uses it to
     * skip a second bind.
     */
    private BleDeviceService.BleDeviceServiceBinder mBleDeviceServiceBinder;
    /**
     * Holds bindService's result, so onDestroy unbinds only a binding that was made; unbinding a
     * connection that was never bound throws IllegalArgumentException.
     */
    private boolean mServiceBound;
    private DeviceAdapter mDeviceAdapter;
    /**
     * Built together with mDeviceAdapter on the first scan and reused for each later scan.
     */
    private AlertDialog mDeviceDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_manage;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("设备管理");
        // Extras are null when the screen opens without a chosen sensor; every field then stays
        // null and only the terminal row is filled.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mMac = extras.getString("mac");
            mType = extras.getString("type");
            mAngle = extras.getString("angle");
            mArmLength = extras.getString("armLength");
            mNumber = extras.getString("number");
            mPhotoUrl = extras.getString("photoUrl");
        }
        // Example: mac "AA:BB" with type "2" fills the wireless row; the same mac with no type
        // fills the GPS sensor row.
        if (!TextUtils.isEmpty(mMac)) {
            if (TYPE_WIRELESS.equals(mType)) {
                textWirelessName.setText(mMac);
            } else if (TYPE_WIRED.equals(mType)) {
                textWiredName.setText(mMac);
            } else {
                textGpsSensorName.setText(mMac);
            }
        }
        if (!TextUtils.isEmpty(mAngle)) {
            // Only angle sensors carry an angle; a missing arm length leaves that part blank, e.g.
            // "角度:30  臂长:".
            textparameterName.setText("角度:" + mAngle + "  臂长:" + (mArmLength == null ? "" : mArmLength));
        }
        String deviceName = BleDeviceSettingUtil.getDeviceName();
        // An empty saved name, including when none was ever saved, shows as not connected.
        textGpsCameraName.setText(TextUtils.isEmpty(deviceName) ? "未连接" : deviceName);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_GpsSensorScan:
                scanSensor(TYPE_GPS_SENSOR);
                break;
            case R.id.text_WirelessScan:
                scanSensor(TYPE_WIRELESS);
                break;
            case R.id.text_WiredScan:
                scanSensor(TYPE_WIRED);
                break;
            // Arm length is set by going through the scan screen again with the current angle
            // sensor type.
            case R.id.text_sensorSeeting:
                // 只有角度传感器需要设置臂长
                if (TYPE_WIRELESS.equals(mType) || TYPE_WIRED.equals(mType)) {
                    scanSensor(mType);
                } else {
                    showShortToast("请先选择角度传感器");
                }
                break;
            case R.id.text_GpsCameraScan:
            // Scanning from the terminal row and the add button go through the same path.
            case R.id.btn_add:
                scanTerminal();
                break;
            case R.id.btn_save:
                saveSensor();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the scan list for one sensor type; the chosen sensor comes back to a new instance of
     * this screen, so this one closes.
     */
    private void scanSensor(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(MyBleDevice.KEY_DEVICE_TYPE, "sensor");
        bundle.putString("type", type);
        startActivity(BleScanActivity.class, bundle);
        finish();
    }

    /**
     * 保存传感器到服务器（mem/saveMac）
     */
    private void saveSensor() {
        if (TextUtils.isEmpty(mMac)) {
            showShortToast("请先选择设备");
            return;
        }
        startProgressDialog("正在保存...");
        // mid is the logged-in user's id; the angle sensor's settings go as angle, brachium,
        // photoUrl and code.
        OkHttpUtils.post().url(Api.baseUrl() + UrlConstant.SaveMac)
                .addParams("mid", UserLoginBiz.getInstance(this).readUserInfo().getId())
                .addParams("mac", mMac)
                .addParams("setInfo", mType == null ? "" : mType)
                .addParams("angle", mAngle == null ? "" : mAngle)
                .addParams("brachium", mArmLength == null ? "" : mArmLength)
                .addParams("photoUrl", mPhotoUrl == null ? "" : mPhotoUrl)
                .addParams("code", mNumber == null ? "" : mNumber)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        stopProgressDialog();
                        showShortToast("保存失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response) {
                        stopProgressDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only the code "0000" counts as saved and closes the screen; any
                            // other code shows the server's msg, and a body that is not JSON shows
                            // a generic failure.
                            if ("0000".equals(jsonObject.optString("code"))) {
                                showShortToast("保存成功");
                                finish();
                            } else {
                                showShortToast(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            showShortToast("保存失败");
                        }
                    }
                });
    }

    /**
     * Starts and binds BleDeviceService; the scan for terminals begins once it is bound.
     */
    private void scanTerminal() {
        // Already bound: the scan starts again without a new bind.
        if (mBleDeviceServiceBinder != null) {
            startTerminalScan();
            return;
        }
        Intent intent = new Intent(this, BleDeviceService.class);
        // The service is started as well as bound, so it keeps running after this screen unbinds
        // while a terminal stays connected.
        startService(intent);
        mServiceBound = bindService(intent, mBleServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private final ServiceConnection mBleServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mBleDeviceServiceBinder = (BleDeviceService.BleDeviceServiceBinder) service;
            // The first scan waits for the binder, because connect and disconnect reach the
            // service through it.
            startTerminalScan();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBleDeviceServiceBinder = null;
        }
    };

    /**
     * Lists the terminals a scan finds in a dialog; connect on a row connects that terminal.
     */
    private void startTerminalScan() {
        // Adapter, listener and dialog are created once per screen.
        if (mDeviceAdapter == null) {
            mDeviceAdapter = new DeviceAdapter(this);
            mDeviceAdapter.setOnDeviceClickListener(new DeviceAdapter.OnDeviceClickListener() {
                @Override
                public void onConnect(BleDevice bleDevice) {
                    // The scan is stopped and the dialog closed before the connect begins.
                    BleManager.getInstance().cancelScan();
                    mDeviceDialog.dismiss();
                    connectTerminal(bleDevice);
                }

                @Override
                public void onDisConnect(BleDevice bleDevice) {
                    mBleDeviceServiceBinder.getService().disConnectDevice(bleDevice);
                }
            });
            mDeviceDialog = new AlertDialog.Builder(this)
                    .setTitle("选择终端")
                    .setAdapter(mDeviceAdapter, null)
                    .setNegativeButton("取消", null)
                    .create();
        }
        // clearScanDevice keeps connected devices, so a connected terminal stays listed with its
        // disconnect button while the new scan refills the list.
        mDeviceAdapter.clearScanDevice();
        mDeviceAdapter.notifyDataSetChanged();
        mDeviceDialog.show();
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // addDevice replaces any row with the same MAC, so a device reported twice appears
                // once.
                mDeviceAdapter.addDevice(bleDevice);
                mDeviceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // No toast when the user has already closed the dialog, even if nothing was found.
                if (scanResultList.isEmpty() && mDeviceDialog.isShowing()) {
                    showShortToast("未扫描到终端");
                }
            }
        });
    }

    private void connectTerminal(final BleDevice bleDevice) {
        startProgressDialog("连接终端中...");
        final BleDeviceService service = mBleDeviceServiceBinder.getService();
        // The success and failure callbacks are Kotlin function types, so each returns
        // Unit.INSTANCE to Java.
        service.connectDevice(bleDevice, () -> {
            stopProgressDialog();
            // The terminal is saved before the detail screen opens, so both the name shown here
            // and a later reconnect use it.
            BleDeviceSettingUtil.saveDevice(bleDevice.getMac(), bleDevice.getName());
            // 沿用上次保存的拍照、定位模式
            service.setGpsMode(BleDeviceSettingUtil.getGpsMode());
            service.setPhotoTakeMode(BleDeviceSettingUtil.getPhotoMode());
            textGpsCameraName.setText(bleDevice.getName());
            // The detail screen takes over and this one closes; onDestroy then keeps the service
            // running because a terminal is connected.
            startActivity(BleDeviceDetailActivity.class);
            finish();
            return Unit.INSTANCE;
        }, reason -> {
            stopProgressDialog();
            showShortToast("连接失败，请重试:" + reason);
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onDestroy() {
        if (mServiceBound) {
            // A service started here with no terminal connected is not left running.
            if (mBleDeviceServiceBinder != null && !mBleDeviceServiceBinder.getService().isBleDeviceConnected()) {
                stopService(new Intent(this, BleDeviceService.class));
            }
            unbindService(mBleServiceConnection);
        }
        super.onDestroy();
    }
}
