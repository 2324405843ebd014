/*
 * Initializes the Baidu map, Qiniu streaming and AMap SDKs with the given Application in one
 * static call, and records the AMap privacy notice as both shown and agreed to.
 */
package com.norvovel.android.tuba40.sdk;

import android.app.Application;

import com.amap.api.maps.MapsInitializer;
import com.baidu.mapapi.SDKInitializer;
import com.qiniu.pili.droid.streaming.StreamingEnv;

public class SdkManager {
    /**
     * 初始化各种sdk（百度地图、七牛直播云、高德地图）
     */
    public static void initSdk(Application application) {
        //百度地图sdk初始化
        SDKInitializer.initialize(application);
        //七牛直播SDK初始化
        StreamingEnv.init(application);

        //高德sdk初始化
        MapsInitializer.updatePrivacyShow(application, true, true);
        MapsInitializer.updatePrivacyAgree(application, true);

    }
}
