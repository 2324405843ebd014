/*
 * Stand-in for com.clj.fastble.BleManager. FastBle (com.clj.fastble:FastBleLib 2.3.x) is not
 * served here, and BLE is a device, so this is a plain manager that keeps state and reports
 * through the callbacks as the library does (on the main thread), but scans nothing until told:
 * - a scan runs for 10 s (or until cancelScan) and finds only the devices a test hands to the
 *   public addScannedDevice(BleDevice);
 * - connect succeeds for devices found that way, and fails after the connect timeout otherwise;
 * - notify/write work on connected devices; writes are kept (public getWrittenData()), and a test
 *   sends bytes from the device with the public deliverNotify(BleDevice, byte[]).
 */
package com.clj.fastble;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BleManager {

    private static final String TAG = "BleManager";
    private static final long SCAN_TIMEOUT = 10000;
    private static final int ERROR_TIMEOUT = 100;
    private static final int ERROR_NOT_CONNECTED = 102;

    private static final BleManager INSTANCE = new BleManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application context;
    private boolean logEnabled;
    private int reConnectCount;
    private long reConnectInterval;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;

    private BleScanCallback scanCallback;
    private final Map<String, BleDevice> scanResults = new LinkedHashMap<>();
    private final Runnable scanTimeout = this::cancelScan;
    /** Devices that are in range: the ones tests have handed to addScannedDevice. */
    private final Map<String, BleDevice> inRange = new HashMap<>();
    private final Map<String, BleGattCallback> connected = new HashMap<>();
    private final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();
    /** Written from the thread that calls write (BleDeviceService's handler thread), read by tests. */
    private final List<byte[]> writtenData = Collections.synchronizedList(new ArrayList<>());

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.context = application;
    }

    public BleManager enableLog(boolean enable) {
        this.logEnabled = enable;
        return this;
    }

    /**
     * Kept but unused: a failed connect is never retried here, unlike FastBle, which retries count
     * times.
     */
    public BleManager setReConnectCount(int count, long interval) {
        this.reConnectCount = count;
        this.reConnectInterval = interval;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        this.connectOverTime = time;
        return this;
    }

    /**
     * Kept but unused: notify and write never time out here, unlike FastBle, which fails them
     * after this many milliseconds.
     */
    public BleManager setOperateTimeout(int timeout) {
        this.operateTimeout = timeout;
        return this;
    }

    /** Starts a scan; any running scan is ended first. */
    public void scan(final BleScanCallback callback) {
        if (scanCallback != null) {
            cancelScan();
        }
        log("scan");
        scanCallback = callback;
        scanResults.clear();
        // like every callback of the library, the start is reported on the main thread
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (scanCallback == callback) {
                    callback.onScanStarted(true);
                }
            }
        });
        mainHandler.postDelayed(scanTimeout, SCAN_TIMEOUT);
    }

    /** Ends the running scan; onScanFinished follows on the main thread. */
    public void cancelScan() {
        mainHandler.removeCallbacks(scanTimeout);
        final BleScanCallback callback = scanCallback;
        if (callback == null) {
            return;
        }
        log("cancelScan");
        scanCallback = null;
        final List<BleDevice> results = new ArrayList<>(scanResults.values());
        mainHandler.post(() -> callback.onScanFinished(results));
    }

    public void connect(final BleDevice device, final BleGattCallback callback) {
        log("connect " + device.getMac());
        callback.onStartConnect();
        if (inRange.containsKey(device.getMac())) {
            connected.put(device.getMac(), callback);
            // The gatt is always null here, while FastBle passes the device's BluetoothGatt.
            mainHandler.post(() -> callback.onConnectSuccess(device, null, 0));
        } else {
            mainHandler.postDelayed(() -> callback.onConnectFail(device,
                    new BleException(ERROR_TIMEOUT, "Timeout Exception Occurred!")), connectOverTime);
        }
    }

    /** Disconnects; the connect callback hears onDisConnected(true, ...). */
    public void disconnect(final BleDevice device) {
        if (device == null) {
            return;
        }
        final BleGattCallback callback = connected.remove(device.getMac());
        notifyCallbacks.remove(device.getMac());
        if (callback != null) {
            log("disconnect " + device.getMac());
            mainHandler.post(() -> callback.onDisConnected(true, device, null, 0));
        }
    }

    public boolean isConnected(BleDevice device) {
        return device != null && connected.containsKey(device.getMac());
    }

    public void notify(final BleDevice device, String serviceUuid, String notifyUuid, final BleNotifyCallback callback) {
        log("notify " + serviceUuid + " " + notifyUuid);
        if (isConnected(device)) {
            notifyCallbacks.put(device.getMac(), callback);
            mainHandler.post(callback::onNotifySuccess);
        } else {
            mainHandler.post(() -> callback.onNotifyFailure(
                    new BleException(ERROR_NOT_CONNECTED, "This device not connect!")));
        }
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        write(device, serviceUuid, writeUuid, data, true, callback);
    }

    /** Writes data to the device; split is whether long data would go out in 20-byte packets. */
    public void write(BleDevice device, String serviceUuid, String writeUuid, final byte[] data, boolean split,
                      final BleWriteCallback callback) {
        log("write " + serviceUuid + " " + writeUuid + " " + data.length + " bytes");
        if (isConnected(device)) {
            writtenData.add(data.clone());
            // Always reported as one packet holding all the data; FastBle with split on sends
            // longer data in 20-byte packets and reports each one.
            mainHandler.post(() -> callback.onWriteSuccess(1, 1, data));
        } else {
            mainHandler.post(() -> callback.onWriteFailure(
                    new BleException(ERROR_NOT_CONNECTED, "This device not connect!")));
        }
    }

    /** Ends the scan and all connections. */
    public void destroy() {
        mainHandler.removeCallbacks(scanTimeout);
        scanCallback = null;
        connected.clear();
        notifyCallbacks.clear();
    }

    /** Test hook: the running scan sees this device, which is in range from now on. */
    public void addScannedDevice(BleDevice device) {
        inRange.put(device.getMac(), device);
        BleScanCallback callback = scanCallback;
        if (callback == null) {
            return;
        }
        callback.onLeScan(device);
        if (!scanResults.containsKey(device.getMac())) {
            scanResults.put(device.getMac(), device);
            callback.onScanning(device);
        }
    }

    /** Test hook: the connected device sends these bytes on its notified characteristic. */
    public void deliverNotify(BleDevice device, byte[] data) {
        BleNotifyCallback callback = notifyCallbacks.get(device.getMac());
        if (callback != null) {
            callback.onCharacteristicChanged(data);
        }
    }

    /** Test hook: every payload written to a connected device, oldest first. */
    public List<byte[]> getWrittenData() {
        synchronized (writtenData) {
            return new ArrayList<>(writtenData);
        }
    }

    private void log(String message) {
        if (logEnabled) {
            Log.i(TAG, message);
        }
    }
}
