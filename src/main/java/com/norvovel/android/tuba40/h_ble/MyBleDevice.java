/*
 * String constants: a key naming the connected device's type, and the value used for a GPS camera.
 */
package com.norvovel.android.tuba40.h_ble;

public class MyBleDevice {
    /**
     * 蓝牙连接设备类型 GPS摄像头
     */
    public static final String DEVICE_GPS_CAMERA = "device_gps_camera";
    /**
     * 关键字 连接的设备类型
     */
    public static final String KEY_DEVICE_TYPE = "key_device_type";
}
