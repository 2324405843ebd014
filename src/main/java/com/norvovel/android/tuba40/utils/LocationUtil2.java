/*
 * Gives smoothed positions: each accepted result from a LocationClient polling every 500 ms joins
 * a window of up to five recent fixes, and the listener receives the newest fix with its latitude
 * and longitude replaced by the window's average, posted to the main thread. Results without type
 * 161 or a GPS fix plus a province trigger a fresh requestLocation instead of an error, up to
 * MAX_RETRY_TIMES in a row. stopLocation and destroy empty the window, so a restart does not
 * average in old positions.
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

import java.util.LinkedList;

    public class LocationUtil2 {

        /**
         * Consecutive rejected results re-request up to this count: the first three set retryCount
         * to 1, 2 and 3, the fourth posts onError and resets it to 0; any accepted result also
         * resets it.
         */
        private static final int MAX_RETRY_TIMES = 3;

        private LocationClient mClient;

        private MyBDLocationListener mListener = new MyBDLocationListener();

        private Handler mHandler = new Handler(Looper.getMainLooper());

        private OnLocationListener onLocationListener;


        private LinkedList<TBLocation> locationList = new LinkedList<>();

        private int retryCount = 0;

        public LocationUtil2(Context context, OnLocationListener onLocationListener) {
            if (context == null) {
                return;
            }
            // mClient has no initializer, so this branch always runs once a non-null context gets
            // past the check above.
            if (mClient == null) {
                mClient = new LocationClient(context.getApplicationContext());
                mClient.setLocOption(getLocationClientOption());
                mClient.registerLocationListener(mListener);
                this.onLocationListener = onLocationListener;
            }
        }

        /**
         * 得到相关配置
         */
        private LocationClientOption getLocationClientOption() {
            LocationClientOption option = new LocationClientOption();

            String coorType = "gcj02";// 国测局（大地坐标系）
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 高精度定位模式
            option.setCoorType(coorType);
            option.setScanSpan(500);// 单位：毫秒。 default：1000，需要发起的间隔，单位为毫秒
            option.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
            option.setIsNeedLocationDescribe(true);// 可选，设置是否需要地址描述
            option.setIsNeedLocationPoiList(true);// 可选，设置是否需要POI结果
            option.setOpenGps(true);// 可选，默认false，设置是否使用gps
            option.setLocationNotify(true);// 可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
            option.setIgnoreKillProcess(false);// 可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认不杀死
            option.SetIgnoreCacheException(false);// 可选，默认false，设置是否收集CRASH信息，默认收集
            option.setEnableSimulateGps(false);// 可选，默认false，设置是否需要过滤gps仿真结果，默认需要
            // 5 * 60 * 1000 = 300000 ms, five minutes.
            option.setWifiCacheTimeOut(5 * 60 * 1000);//可选，wifi离线定位缓存有效期

            return option;
        }

        // 取最近几次定位结果的平均经纬度
        private TBLocation filterLocations(LinkedList<TBLocation> list) {
            double totalLatitude = 0;
            double totalLongitude = 0;
            for (TBLocation location : list) {
                totalLatitude += location.getLatitude();
                totalLongitude += location.getLongitude();
            }
            double averageLatitude = totalLatitude / list.size();
            double averageLongitude = totalLongitude / list.size();

            // Only latitude and longitude are set on this BDLocation; the caller copies back just
            // those two values.
            BDLocation location = new BDLocation();
            location.setLatitude(averageLatitude);
            location.setLongitude(averageLongitude);
            return new TBLocation(location);
        }

        /**
         * The isStarted check makes a second start a no-op.
         */
        public synchronized void startLocation() {
            if (mClient != null && !mClient.isStarted()) {
                mClient.start();
            }
        }

        public void stopLocation() {
            if (mClient != null && mClient.isStarted()) {
                mClient.stop();
            }
            locationList.clear();
        }

        public void destroy() {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }

            if (mClient != null) {
                mClient.stop();
                mClient.unRegisterLocationListener(mListener);
            }
            mListener = null;
            onLocationListener = null;
            locationList.clear();
        }

        public class MyBDLocationListener implements BDLocationListener {

            @Override
            public void onReceiveLocation(BDLocation location) {
                int type = location.getLocType();
                String province = location.getProvince();

                if ((type == 161 || type == BDLocation.TypeGpsLocation) && !StringUtils.isEmpty(province)) {
                    TBLocation tbLocation = new TBLocation(location);
                    // Add then trim: the sixth accepted fix evicts the oldest, keeping at most
                    // five.
                    locationList.add(tbLocation);
                    if (locationList.size() > 5) {
                        locationList.removeFirst();
                    }
                    TBLocation averaged = filterLocations(locationList);
                    // Copies the newest SDK result so its address and other fields are kept and
                    // only the coordinates are swapped for the average.
                    BDLocation fixedLocation = new BDLocation(location);
                    fixedLocation.setLatitude(averaged.getLatitude());
                    fixedLocation.setLongitude(averaged.getLongitude());
                    tbLocation = new TBLocation(fixedLocation);
                    final TBLocation tbLocationFixed = tbLocation;
                    if (mHandler != null && onLocationListener != null) {
                        mHandler.post(() -> onLocationListener.onSuccess(tbLocationFixed));
                    }
                    retryCount = 0;
                } else {
                    if (retryCount < MAX_RETRY_TIMES) {
                        retryCount++;
                        // Asks the client for another result instead of reporting failure; its
                        // answer comes back through this same method.
                        mClient.requestLocation();
                    } else {
                        if (mHandler != null && onLocationListener != null) {
                            mHandler.post(() -> onLocationListener.onError());
                        }
                        retryCount = 0;
                    }
                }
            }
        }

        public interface OnLocationListener {
            void onSuccess(TBLocation tbLocation);

            void onError();
        }
    }
