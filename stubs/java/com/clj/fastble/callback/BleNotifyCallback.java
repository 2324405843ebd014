/*
 * Stand-in for com.clj.fastble.callback.BleNotifyCallback. FastBle (com.clj.fastble:FastBleLib
 * 2.3.x) is not served here, and BLE is a device: see BleManager. Notification events and the
 * bytes the device sends.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
