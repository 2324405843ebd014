/*
 * Stand-in for com.baidu.location.BDLocationListener of the Baidu location SDK (not served here;
 * the real SDK runs a device location service). Receives the fixes of a LocationClient.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
