/*
 * Handles only broadcasts whose action is "NAME_LOCK" and ignores every other action. For that
 * action it logs the stored "service_location_upload" flag, posts an upload-location
 * LoginEventBean on the default EventBus, and then starts LocationService.
 */
package com.norvovel.android.tuba40.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.torvelio.base.utils.SpUtil;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.service.LocationService;

import org.greenrobot.eventbus.EventBus;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("NAME_LOCK".equals(intent.getAction())) {
            Log.e("onReceive", "===" + SpUtil.init(context).readBoolean("service_location_upload", false));
            SpUtil.init(context).readBoolean("service_location_upload", false);

            // Posted synchronously before the service start, so subscribers already registered on
            // the default bus receive the event even if the service start fails.
            EventBus.getDefault().post(new LoginEventBean(LoginEventBean.UPLOAD_LOCATION));
            // 唤醒定位服务，保持心跳
            Intent gpsLocationIntent = new Intent(context, LocationService.class);
            // From API 26 the platform requires startForegroundService for this start, and
            // LocationService must then call startForeground within the platform's time limit;
            // older versions use a plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(gpsLocationIntent);
            } else {
                context.startService(gpsLocationIntent);
            }
        }
    }
}
