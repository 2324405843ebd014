/*
 * Empty event type with no fields or methods, so an instance carries nothing beyond its class.
 */
package com.norvovel.android.tuba40.ble.event;

public class BleFailure {
}
