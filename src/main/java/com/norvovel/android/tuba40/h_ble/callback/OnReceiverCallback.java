/*
 * Hands data received over BLE to the listener as a raw byte array.
 */
package com.norvovel.android.tuba40.h_ble.callback;

public interface OnReceiverCallback {
    /**
     * 接收到
     */
    void onRecive(byte[] bytes);
}
