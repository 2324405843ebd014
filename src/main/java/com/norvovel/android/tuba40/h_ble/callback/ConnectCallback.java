/*
 * Reports the outcome of a BLE connection attempt, with one method for success and one for
 * failure.
 */
package com.norvovel.android.tuba40.h_ble.callback;

public interface ConnectCallback {
    /**
     * 连接成功
     */
    void onConnSuccess();

    /**
     * 连接失败
     */
    void onConnFailed();
}
