package com.norvovel.android.tuba40.h_ble;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.device.BleDeviceService;

/**
 * Entry points for the GPS camera terminal that do not need a bound BleDeviceService.
 */
public class MyBleDeviceManager {

    /**
     * 扫描时长，到时自动停止
     */
    private static final long SCAN_PERIOD = 10000L;

    /**
     * Main-looper handler, so the stop runs on the main thread whichever thread started the scan.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * 让已连接的终端拍一张照片；照片由 BleDeviceService 接收，保存后以
     * BleCaptureImage.ACTION_IMAGE_CAPTURED 广播出去。
     */
    public static void takePic() {
        BleDeviceService.takePhoto(MyApp.getAppContext());
    }

    /**
     * 扫描附近的 BLE 设备，每发现一个就回调一次；10 秒后停止扫描。
     * Does nothing when the phone has no Bluetooth adapter.
     */
    public static void scanDevice(final BluetoothAdapter.LeScanCallback callback) {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        adapter.startLeScan(callback);
        // Each call schedules its own stop and none is cancelled, so a scan restarted with the
        // same callback is stopped by the earlier call's timer.
        sHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.stopLeScan(callback);
            }
        }, SCAN_PERIOD);
    }
}
