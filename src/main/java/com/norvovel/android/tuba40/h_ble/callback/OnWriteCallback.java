/*
 * Reports the result of a BLE write. The FAILED_ constants give codes for onFailed's state:
 * disabled Bluetooth, invalid service, invalid characteristic, or an operation that cannot run
 * now.
 */
package com.norvovel.android.tuba40.h_ble.callback;

public interface OnWriteCallback {

    /**
     * 无效的服务
     */
    int FAILED_INVALID_SERVICE = 0x02;
    /**
     * 无效的特征
     */
    int FAILED_INVALID_CHARACTER = 0x03;
    /**
     * 当前不能执行该操作
     */
    int FAILED_OPERATION =0x05;
    /**
     * 蓝牙未开启
     */
    int FAILED_BLUETOOTH_DISABLE = 0x01;
    /**
     * 写入成功
     */
    void onSuccess();

    /**
     * 写入失败
     */
    void onFailed(int state);
}
