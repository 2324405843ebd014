/*
 * Lets the user pick a BLE device from a live scan list and connect to it, then hands the
 * connection on to another screen. initPresenter reads the intent extras and starts BleManager and
 * a scan unless the device type is "device_gps_camera". initView builds the list adapter, whose
 * connect clicks stop the scan and call connect. On a successful connection, types "2" and "3"
 * open notifications and send a fixed query whose reply is parsed into a sensor number and angle;
 * any other type goes straight to BleManageActivity. The shared bundle, mbleDevice, angles and the
 * values saved by write carry state between these callbacks.
 */
package com.norvovel.android.tuba40.ble.activity;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.MainActivity;
import com.norvovel.android.tuba40.ble.BleUtils;
import com.norvovel.android.tuba40.ble.SeetingsensorActivity;
import com.norvovel.android.tuba40.ble.adapter.DeviceAdapter;

import java.util.List;

public class BleScanActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_View_BleDevice)
    ListView listViewBleDevice;
    @BindView(R.id.iv_left)
    LinearLayout ivLeft;
    private DeviceAdapter mDeviceAdapter;
    /**
     * Read from the "key_device_type" extra; a value of "device_gps_camera" skips all BLE setup.
     */
    String mDeviceType;
    private Bundle bundle; // 获取传递过来的参数
    private ProgressDialog progressDialog;
    /**
     * The device last clicked for connect or disconnect; notify, write and onClear all act on it,
     * so it must be set before a connection succeeds.
     */
    private BleDevice mbleDevice;
    /**
     * Latest decoded angle as text, e.g. "327.67" or "-1.0", reused when the "set succeeded" reply
     * arrives.
     */
    String angles = "";
    /**
     * Static handle to the running screen, assigned in initPresenter.
     */
    public static  BleScanActivity instance;
    /**
     * Filled by write and copied into the bundle as "armLength" and "photoUrl" when the "set
     * succeeded" reply arrives.
     */
    private String length = "", photo = "";
    /**
     * When write is given "flag" here, a decoded angle is pushed into the open
     * SeetingsensorActivity instead of opening a new one.
     */
    private String armLength = "";
    private int number = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_scan;
    }

    @Override
    public void initPresenter() {
        /**
         * 将当前的Activity对象保存下来
         */
        instance=this;

        // Extras are read without a null check, so this screen expects to be started with a
        // bundle.
        bundle = getIntent().getExtras();
        progressDialog = new ProgressDialog(this);
        mDeviceType = bundle.getString("key_device_type", null);
        if (!"device_gps_camera".equals(mDeviceType)) {
            initBle();
        }
    }


    private void initBle() {
        // The manager is configured here: one reconnect attempt after 5000 ms, a 20000 ms connect
        // timeout and a 5000 ms operation timeout.
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000)
                .setConnectOverTime(20000)
                .setOperateTimeout(5000);
        startScan();
    }

    // 开始 搜索设备
    private void startScan() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // Each new scan starts from an empty list, so devices from an earlier scan do not
                // linger.
                mDeviceAdapter.clearScanDevice();
                mDeviceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                Log.i("BleScan", bleDevice.getMac() + " " + bleDevice.getName());
                // Every scan hit is passed to the adapter and the list is redrawn right away.
                mDeviceAdapter.addDevice(bleDevice);
                mDeviceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
            }
        });
    }

    @Override
    public void initView() {
        setTitle();
        tvTitle.setText("选择设备");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClear();
            }
        });

        mDeviceAdapter = new DeviceAdapter(BleScanActivity.this);
        mDeviceAdapter.setOnDeviceClickListener(new DeviceAdapter.OnDeviceClickListener() {
            @Override
            public void onConnect(BleDevice bleDevice) {
                // Clicks on an already connected device are ignored; otherwise the scan is
                // cancelled so it does not compete with the connection attempt.
                if (!BleManager.getInstance().isConnected(bleDevice)) {
                    BleManager.getInstance().cancelScan();
                    connect(bleDevice);
                    mbleDevice = bleDevice;
                }
            }

            @Override
            public void onDisConnect(BleDevice bleDevice) {
                // The device is recorded even if it is not connected, so a later onClear
                // disconnects this one.
                mbleDevice = bleDevice;
                if (BleManager.getInstance().isConnected(bleDevice)) {
                    BleManager.getInstance().disconnect(bleDevice);
                }
            }
        });
        listViewBleDevice.setAdapter(mDeviceAdapter);
    }

    private void connect(final BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                progressDialog.show();
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                progressDialog.dismiss();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                progressDialog.dismiss();
                mDeviceAdapter.addDevice(bleDevice);
                mDeviceAdapter.notifyDataSetChanged();

                // Types "2" and "3" stay on this screen to query the sensor over notifications;
                // the "type" extra must be present or this throws.
                if (bundle.getString("type").equals("2") || bundle.getString("type").equals("3")) {
                    byte[] sendData = BleUtils.hexStrToByteArray("010300010010F5F5");
                    opennotyfy("0000ffe0-0000-1000-8000-00805f9b34fb", "0000ffe1-0000-1000-8000-00805f9b34fb", sendData);

                } else {
                    // Writing "type" back with its own value leaves it unchanged; the MAC is what
                    // the next screen gains.
                    bundle.putString("mac", bleDevice.getMac());
                    bundle.putString("type", bundle.getString("type"));
                    onClear();
                    startActivity(BleManageActivity.class, bundle);
                    finish();
                }


            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                progressDialog.dismiss();
                mDeviceAdapter.removeDevice(device);
                mDeviceAdapter.notifyDataSetChanged();
                // A disconnect this app did not request is followed by an explicit disconnect call
                // to release the device.
                if (!isActiveDisConnected) {
                    BleManager.getInstance().disconnect(device);
                }
            }
        });
    }

    /*
 开启通知
  */
    public void opennotyfy(String mServiceUuid, String mNotifyUuid, byte[] dataall) {
        try {
            // The query is sent only after notifications are on, so the reply cannot be missed.
            BleManager.getInstance().notify(mbleDevice, mServiceUuid, mNotifyUuid, new BleNotifyCallback() {
                @Override
                public void onNotifySuccess() {
                    Log.e("TAG", "打开通知成功: ");
                    BleUtils.writer(BleUtils.data("yyyy-MM-dd HH:mm:ss    ") + "打开通知成功", BleUtils.path, "result.txt");
                    write("0000ffe0-0000-1000-8000-00805f9b34fb", "0000ffe2-0000-1000-8000-00805f9b34fb", dataall, "", "", 0);
                }

                @Override
                public void onNotifyFailure(BleException exception) {
                    BleUtils.writer(BleUtils.data("yyyy-MM-dd HH:mm:ss    ") + "打开通知失败" + exception.toString(), BleUtils.path, "result.txt");
                    Log.e("TAG", "打开通知失败: " + exception.toString());
                }

                @Override
                public void onCharacteristicChanged(byte[] data) {

                    Log.e("TAG", "蓝牙发送过来数据: " + BleUtils.bytes2HexString(data));
                    BleUtils.writer(BleUtils.data("yyyy-MM-dd HH:mm:ss    ") + "蓝牙发送过来数据" + BleUtils.bytes2HexString(data), BleUtils.path, "result.txt");
                    String angle = BleUtils.bytes2HexString(data);
                    // Packets ending in "0000F5F5" carry a reading; other replies are matched
                    // whole against fixed strings below.
                    String unite = BleUtils.intercept(angle, angle.length() - 8, angle.length());
                    if (unite.equals("0000F5F5")) {

                        // The four hex digits just before that eight-digit tail are the sensor
                        // number, e.g. "000C" gives 12.
                        int SingleBookBinary = Integer.parseInt(BleUtils.intercept(angle, angle.length() - 12, angle.length() - 8), 16);
                        BleUtils.writer(BleUtils.data("yyyy-MM-dd HH:mm:ss    ") + "编号  " + SingleBookBinary, BleUtils.path, "result.txt");
                        Log.e("编号", "onCharacteristicChanged: " + BleUtils.intercept(angle, angle.length() - 12, angle.length() - 8) + "十进制" + SingleBookBinary);


                        // The slice from 10 to 14 is read as an unsigned 16-bit value. At 32768 or
                        // above, subtracting 1, inverting and keeping the low 16 bits gives the
                        // magnitude, which is kept positive: "FFFF" is 65535, then 65534, and its
                        // inverse ends in 0000000000000001, so the angle is "0.01".
                        if (Integer.parseInt(BleUtils.intercept(angle, 10, 14), 16) >= 32768) {
                            int SingleBooks = Integer.parseInt(BleUtils.intercept(angle, 10, 14), 16);
                            String twomachine = Integer.toBinaryString(~(SingleBooks - 1));
                            String twomachines = twomachine.substring(16, twomachine.length());
                            int SingleBook = Integer.parseInt(twomachines, 2);
                            angles = SingleBook * 0.01 + "";
                            Log.e("----角度", "onCharacteristicChanged: " + angles);
                        } else {
                            // Below 32768 the value is scaled by 0.01 and given a leading minus:
                            // "0064" is 100, which becomes "-1.0".
                            String SingleBook = BleUtils.intercept(angle, 10, 14);
                            angles = "-" + Integer.parseInt(SingleBook, 16) * 0.01 + "";
                            Log.e("+++角度", "onCharacteristicChanged: " + angles);
                        }



                        /**
                         * 设置臂长和角度
                         */
                        if (armLength.equals("flag")){
                            // Only this branch updates the existing SeetingsensorActivity; it
                            // relies on that screen's static Instance being set.
                            SeetingsensorActivity.Instance.setTextValue(angles);
                            finish();
                        }else {
                            // The number, MAC and angle are passed on so SeetingsensorActivity can
                            // show them.
                            bundle.putString("number", String.valueOf(SingleBookBinary));
                            bundle.putString("mac", mbleDevice.getMac());
                            bundle.putString("type", bundle.getString("type"));
                            bundle.putString("angle", angles);
                            startActivity(SeetingsensorActivity.class, bundle);
                            finish();
                        }



                        BleUtils.writer(BleUtils.data("yyyy-MM-dd HH:mm:ss    ") + "角度  " + angles, BleUtils.path, "result.txt");
                        Log.e("----++角度", "onCharacteristicChanged: " + angles);

                    } else if (angle.equals("010301ABF5F5")) {
                        Log.e("TAG", "设置失败: " + angle);
                    } else if (angle.equals("010301ABF7B1")) {
                        Log.e("TAG", "查询失败: " + angle);
                        // After a query failure the same query bytes are sent again, so retries
                        // continue until some other reply arrives.
                        write("0000ffe0-0000-1000-8000-00805f9b34fb", "0000ffe2-0000-1000-8000-00805f9b34fb", dataall, "", "", 0);
                    } else if (angle.equals("0110000D0006F5F5")) {
                        Log.e("TAG", "设置成功: " + angle);
                        // The number, arm length and photo come from the last write call, while
                        // the angle is the last one decoded.
                        bundle.putString("mac", mbleDevice.getMac());
                        bundle.putString("type", bundle.getString("type"));
                        bundle.putString("number", String.valueOf(number));
                        bundle.putString("angle", angles);
                        bundle.putString("armLength", length);
                        bundle.putString("photoUrl", photo);
                        onClear();
                        startActivity(BleManageActivity.class, bundle);
                        finish();
                    } else {
                        Log.e("TAG", "-----: " + angle);
                    }


                }
            });
        } catch (Exception e) {
            Log.e("TAG", "打开通知异常: " + e.toString());
            e.printStackTrace();
        }
    }


    /***
     *
     *
     * @param mServiceUuid
     * @param mCharacterUuid  写入的UUID 号
     * @param dateall  设置的数据
     */
    public void write(final String mServiceUuid, final String mCharacterUuid, byte[] dateall, String armLength, String photo, int mnumber) {
        //传一个flag 进来 判断 是否只是 设置 角度， 或则完成操作 分批运行
        this.armLength = armLength;//真实臂长
        // These values are saved before the write, so the notification callback still sees them
        // when the device answers.
        this.length = armLength;//真实臂长
        this.photo = photo;
        this.number = mnumber;


        // The result is only logged; no retry is made on failure.
        BleManager.getInstance().write(mbleDevice, mServiceUuid, mCharacterUuid, dateall, false, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.e("TAG", "onWriteSuccess: " + BleUtils.bytes2HexString(justWrite));

            }

            @Override
            public void onWriteFailure(BleException exception) {
                Log.e("TAG", "发送数据失败: " + exception.toString());

            }
        });

    }


    /**
     * 清除数据
     */
    public void onClear() {

        // MainActivity is opened before teardown; the adapter is cleared and the last selected
        // device disconnected even though finish has already been called.
        startActivity(MainActivity.class); // 返回主页面
        finish();
        mDeviceAdapter.clear();
        BleManager.getInstance().disconnect(mbleDevice);
        BleManager.getInstance().cancelScan();
    }


}
