/*
 * Listener for a BLE scan: onScanning takes each found device with its signal strength and
 * advertisement record.
 */
package com.norvovel.android.tuba40.h_ble.callback;

import android.bluetooth.BluetoothDevice;

/**
 * 扫描回调
 */
public interface ScanCallback {
    /**
     * 扫描中
     */
    void onScanning(BluetoothDevice device, final int rssi, final byte[] scanRecord);

    void onSuccess();
}
