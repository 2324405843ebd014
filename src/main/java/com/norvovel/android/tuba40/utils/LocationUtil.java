/*
 * Wraps a location-SDK LocationClient and passes each result to an OnLocationListener on the main
 * thread. The constructor configures and registers the client; startLocation and stopLocation
 * switch it on and off, and destroy unregisters it, stops it and drops queued callbacks. A result
 * counts as success only with location type 161 or a GPS fix and a non-empty province; anything
 * else is reported through onError.
 */
package com.norvovel.android.tuba40.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.bean.TBLocation;

public class LocationUtil {
    private LocationClient mLocationClient;
    private MyBDLocationListener myListener = new MyBDLocationListener();
    private OnLocationListener onLocationListener;

    private final Object objLock = new Object();

    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whatever thread the SDK
     * reports from.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public LocationUtil(Context context, LocationClientOption.LocationMode tempMode, int scanSpan, OnLocationListener onLocationListener) {
        // 声明LocationClient类
        if (context == null) {
            // With a null context the client stays null, so start, stop and destroy skip it and no
            // result ever arrives.
            return;
        }
        this.onLocationListener = onLocationListener;
        mLocationClient = new LocationClient(context.getApplicationContext());
        // 注册监听函数
        mLocationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(tempMode);// 定位模式
        option.setCoorType("bd09ll");// 百度经纬度坐标系
        option.setScanSpan(scanSpan);// 单位：毫秒。 default：1000
        option.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true);// 可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(true);// 可选，设置是否需要POI结果
        option.setOpenGps(true);// 可选，默认false，设置是否使用gps
        option.setLocationNotify(true);// 可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(false);// 可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认不杀死
        option.SetIgnoreCacheException(false);// 可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);// 可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        mLocationClient.setLocOption(option);
    }

    public LocationUtil(Context context, OnLocationListener onLocationListener) {
        // High-accuracy mode with a scan span of 0.
        this(context, LocationClientOption.LocationMode.Hight_Accuracy, 0, onLocationListener);
    }

    public LocationUtil(Context context, int scanSpan, OnLocationListener onLocationListener) {
        this(context, LocationClientOption.LocationMode.Hight_Accuracy, 0, onLocationListener);
    }

    public void startLocation() {
        // The lock keeps start and stop from interleaving with each other; destroy does not take
        // it.
        synchronized (objLock) {
            if (mLocationClient != null) {
                mLocationClient.start();
            }
        }
    }

    public void stopLocation() {
        synchronized (objLock) {
            if (mLocationClient != null) {
                mLocationClient.stop();
            }
        }
    }

    public void destroy() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }

        if (mHandler != null) {
            // Passing null removes every pending post, so a queued onSuccess or onError no longer
            // reaches the listener.
            mHandler.removeCallbacksAndMessages(null);
        }
        myListener = null;
        // With the handler null, the listener's check below stops any later result from being
        // posted.
        mHandler = null;
    }

    public interface OnLocationListener {
        void onSuccess(TBLocation tbLocation);

        void onError();
    }

    public class MyBDLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            int type = location.getLocType();
            String province = location.getProvince();

            if ((type == 161 || type == BDLocation.TypeGpsLocation) && !StringUtils.isEmpty(province)) {
                if (mHandler != null && onLocationListener != null) {
                    // The TBLocation is built when the posted task runs on the main thread, from
                    // the BDLocation captured by the lambda.
                    mHandler.post(() -> onLocationListener.onSuccess(new TBLocation(location)));
                }
            } else {
                if (mHandler != null && onLocationListener != null) {
                    mHandler.post(() -> onLocationListener.onError());
                }
            }
        }
    }
}
