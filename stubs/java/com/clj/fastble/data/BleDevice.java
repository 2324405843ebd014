/*
 * Stand-in for com.clj.fastble.data.BleDevice. FastBle (com.clj.fastble:FastBleLib 2.3.x) is not
 * served here, and BLE is a device: see BleManager. A Bluetooth device as seen by a scan: its
 * MAC, name and signal strength. Kotlin reads getName/getRssi as .name and .rssi.
 */
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {

    private final BluetoothDevice device;
    private final int rssi;

    public BleDevice(BluetoothDevice device) {
        this(device, 0);
    }

    /** A scanned device with its signal strength (used by tests through BleManager.addScannedDevice). */
    public BleDevice(BluetoothDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }

    public String getMac() {
        return device == null ? null : device.getAddress();
    }

    public String getName() {
        return device == null ? null : device.getName();
    }

    public int getRssi() {
        return rssi;
    }
}
