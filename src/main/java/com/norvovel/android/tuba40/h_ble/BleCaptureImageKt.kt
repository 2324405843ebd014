package com.norvovel.android.tuba40.h_ble

/**
 * Packet size for 0xF0 images. 0xE0 images use 1405 bytes instead.
 */
internal const val LENGTH_FRAME = 1402
internal const val TAG = "BleCaptureImage"
