/*
 * Stand-in for com.clj.fastble.callback.BleScanCallback. FastBle (com.clj.fastble:FastBleLib
 * 2.3.x) is not served here, and BLE is a device: see BleManager. Scan events; onLeScan has an
 * empty default that subclasses extend with super.onLeScan.
 */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /** Every sighting of a device, repeats included. */
    public void onLeScan(BleDevice bleDevice) {
    }

    /** The first sighting of each device in this scan. */
    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
