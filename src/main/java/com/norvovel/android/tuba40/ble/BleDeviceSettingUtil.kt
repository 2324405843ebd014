/*
 * Keeps the terminal settings as key-value entries in the SpUtil store, opened on the application
 * context. The object holds no state of its own: each call reaches the store again through sp(),
 * and each getter reads back the key its matching setter writes. A null MAC or name is saved as an
 * empty string, so a null MAC and no saved terminal look the same to getDeviceMac.
 */
package com.norvovel.android.tuba40.ble

import com.torvelio.base.utils.SpUtil
import com.norvovel.android.tuba40.appContext.MyApp

/**
 * 终端（GPS 摄像头）设置的本地存储：上次连接的终端 MAC 和名字、拍照模式、定位模式，
 * 以及是否把终端通信写入日志。
 */
object BleDeviceSettingUtil {

    /**
     * These keys tie each setter to its getter; renaming one leaves the value stored under the old
     * key unread.
     */
    private const val KEY_DEVICE_MAC = "ble_device_mac"
    private const val KEY_DEVICE_NAME = "ble_device_name"
    private const val KEY_PHOTO_MODE = "ble_photo_mode"
    private const val KEY_GPS_MODE = "ble_gps_mode"
    private const val KEY_BLE_LOG = "ble_log_enabled"

    /**
     * Uses the application context, so no screen's context is held by the store.
     */
    private fun sp() = SpUtil.init(MyApp.getAppContext())

    /**
     * 记下连接成功的终端，下次作业时按这个 MAC 重新连接
     */
    @JvmStatic
    fun saveDevice(mac: String?, name: String?) {
        // MAC and name are written in two separate commits.
        sp().commit(KEY_DEVICE_MAC, mac ?: "")
        sp().commit(KEY_DEVICE_NAME, name ?: "")
    }

    /**
     * "" when no terminal has been connected yet.
     */
    @JvmStatic
    fun getDeviceMac(): String = sp().readString(KEY_DEVICE_MAC)

    @JvmStatic
    fun getDeviceName(): String = sp().readString(KEY_DEVICE_NAME)

    /**
     * 0: 手机拍照, 1: 终端拍照, 2: 手机+终端拍照
     */
    @JvmStatic
    fun savePhotoMode(mode: Int) = sp().commit(KEY_PHOTO_MODE, mode)

    @JvmStatic
    fun getPhotoMode(): Int = sp().readInt(KEY_PHOTO_MODE)

    /**
     * 0: 手机定位, 1: 终端定位
     */
    @JvmStatic
    fun saveGpsMode(mode: Int) = sp().commit(KEY_GPS_MODE, mode)

    @JvmStatic
    fun getGpsMode(): Int = sp().readInt(KEY_GPS_MODE)

    /**
     * Reads false until enableBleLog has been called.
     */
    @JvmStatic
    val isBleLogEnabled: Boolean
        get() = sp().readBoolean(KEY_BLE_LOG, false)

    @JvmStatic
    fun enableBleLog(enable: Boolean) = sp().commit(KEY_BLE_LOG, enable)
}
