/*
 * Runs a LocationClient that reports every 30 seconds and, on each result, stores the
 * administrative address parts in ACache before passing the result on. The cache is written for
 * every callback, including results that are then rejected, so the stored address tracks the
 * latest result whether or not the listener got onSuccess. Acceptance needs type 161 or a GPS fix
 * with a non-empty province; the listener call is posted to the main thread, and destroy clears
 * pending posts and nulls the handler so later results are no longer forwarded.
 */
package com.norvovel.android.tuba40.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.torvelio.base.utils.ACache;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.bean.TBLocation;

public class LocationUtilForMachineDirectoryMap {
    
    private LocationClient mClient;

    /**
     * Kept only for ACache.get in the listener; set only when the constructor gets a non-null
     * context.
     */
    private Context context;
    
    private MyBDLocationListener mListener = new MyBDLocationListener();

    private Handler mHandler = new Handler(Looper.getMainLooper());

    private LocationUtilForMachineDirectoryMap.OnLocationListener onLocationListener;

    public LocationUtilForMachineDirectoryMap(Context ctx, LocationUtilForMachineDirectoryMap.OnLocationListener onLocationListener) {
        if (ctx == null) {
            return;
        }
        if (mClient == null) {
            mClient = new LocationClient(ctx.getApplicationContext());
            mClient.setLocOption(getLocationClientOption());
            mClient.registerLocationListener(mListener);
            this.onLocationListener = onLocationListener;
            context = ctx;
        }
    }

    /**
     * 得到相关配置
     */
    private LocationClientOption getLocationClientOption() {
        LocationClientOption option = new LocationClientOption();

        String coorType = "bd09ll";// 百度经纬度坐标系
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 高精度定位模式
        option.setCoorType(coorType);
        // 30000 ms, i.e. every 30 seconds.
        option.setScanSpan(30000);// 单位：毫秒。 default：1000，需要发起的间隔，单位为毫秒
        option.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true);// 可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(true);// 可选，设置是否需要POI结果
        option.setOpenGps(true);// 可选，默认false，设置是否使用gps
        option.setIgnoreKillProcess(false);// 可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认不杀死
        option.SetIgnoreCacheException(false);// 可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);// 可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        return option;
    }


    /**
     * Synchronized with an isStarted check, so repeated starts do nothing.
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
    }

    public void destroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        // Stops and unregisters the client, then clears references; the listener's checks skip
        // posting once the handler is null.
        if (mClient != null) {
            mClient.stop();
            mClient.unRegisterLocationListener(mListener);
        }
        mListener = null;
        onLocationListener = null;
    }

    public class MyBDLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //获取定位结果
            StringBuffer sb = new StringBuffer(256);

            sb.append(location.getProvince());    //获取省级位置
            sb.append("-");
            sb.append(location.getCity());    //获取市
            sb.append("-");
            sb.append(location.getDistrict());    //获取区县
            sb.append("-");
            sb.append(location.getTown());    //获取乡镇信息
            Log.d("MYTAG", "onReceiveLocation: "+sb);
            Log.d("MYTAG", "onReceiveLocation: "+location.getAddrStr());
            // These keys are overwritten on every callback, before the type check below, so even a
            // rejected result replaces the previously stored address.
            ACache.get(context).put("当前地址描述", sb.toString());
            ACache.get(context).put("tempProvince", location.getProvince());
            ACache.get(context).put("tempCity", location.getCity());
            ACache.get(context).put("tempArea", location.getDistrict());
            ACache.get(context).put("tempTown", location.getTown());

            int type = location.getLocType();
            String province = location.getProvince();

            if ((type == 161 || type == BDLocation.TypeGpsLocation) && !StringUtils.isEmpty(province)) {
                if (mHandler!=null && onLocationListener != null) {
                    // The TBLocation is built on the main thread when the posted task runs.
                    mHandler.post(() -> onLocationListener.onSuccess(new TBLocation(location)));
                }
            }else {
                if (mHandler!=null && onLocationListener != null) {
                    mHandler.post(() -> onLocationListener.onError());
                }
            }
        }
    }
    public interface OnLocationListener {
        void onSuccess(TBLocation tbLocation);

        void onError();
    }
}
