/*
 * Stand-in for com.clj.fastble.exception.BleException. FastBle (com.clj.fastble:FastBleLib 2.3.x)
 * is not served here, and BLE is a device: see BleManager. The error reported to the callbacks;
 * callers only print it.
 */
package com.clj.fastble.exception;

public class BleException {

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
