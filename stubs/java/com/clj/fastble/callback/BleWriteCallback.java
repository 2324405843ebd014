/*
 * Stand-in for com.clj.fastble.callback.BleWriteCallback. FastBle (com.clj.fastble:FastBleLib
 * 2.3.x) is not served here, and BLE is a device: see BleManager. Result of a write.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
