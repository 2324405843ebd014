/*
 * Adapts the platform's LeScanCallback onto the app's ScanCallback, passing each scan result's
 * device, signal strength and raw advertisement record through unchanged.
 */
package com.norvovel.android.tuba40.h_ble.callback;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public class BleDeviceScanCallback implements BluetoothAdapter.LeScanCallback {

    private ScanCallback mScanCallback;

    public BleDeviceScanCallback(ScanCallback scanCallback) {
        this.mScanCallback = scanCallback;
    }


    @Override
    public void onLeScan(BluetoothDevice device,final int rssi,final byte[] scanRecord) {
        // With a null ScanCallback, scan results are dropped instead of causing a
        // NullPointerException.
        if (mScanCallback!=null){
            mScanCallback.onScanning(device, rssi, scanRecord);
        }
    }
}
