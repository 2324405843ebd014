package com.norvovel.android.tuba40.service;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.utils.SpUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.RegisterModel;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.broadcast.AlarmReceiver;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.utils.LocationUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the logged-in member's position on the server up to date while the "upload location"
 * setting is on, so nearby machine owners and farmers can find each other. Each run locates once
 * and uploads the address; an alarm ("NAME_LOCK", handled by AlarmReceiver) wakes the service for
 * the next run. Turning the setting off, logging out or stopping the service ends the cycle.
 */
public class LocationService extends Service {

    private static final String ACTION_HEARTBEAT = "NAME_LOCK";
    /**
     * 300000 ms. The alarm fires once, so every start sets it again.
     */
    private static final long UPLOAD_INTERVAL_MS = 5 * 60 * 1000L;
    private static final String CHANNEL_ID = "location_upload";
    private static final int NOTIFICATION_ID = 2;

    private final RegisterModel mModel = new RegisterModel();
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private LocationUtil mLocationUtil;
    /**
     * Held per instance: a service created after onDestroy uploads at once again.
     */
    private boolean mFirstStart = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // AlarmReceiver starts this service as a foreground service from Android 8 on, which
        // requires startForeground soon after the start.
        setForeground();
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returns before scheduling, so no alarm is left to wake the service.
        if (!isUploadEnabled()) {
            cancelHeartbeat();
            stopSelf();
            return START_NOT_STICKY;
        }
        // Setting the alarm again with an equal PendingIntent replaces the pending one, so only
        // one alarm ever exists.
        scheduleHeartbeat();
        // AlarmReceiver posts UPLOAD_LOCATION before starting the service, so a running service
        // has already uploaded for this tick; only a fresh start uploads here.
        if (mFirstStart) {
            mFirstStart = false;
            uploadLocation();
        }
        // The system does not restart a killed service. Only the alarm starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps events from arriving during teardown.
        EventBus.getDefault().unregister(this);
        // Without this the pending alarm would start the service again.
        cancelHeartbeat();
        if (mLocationUtil != null) {
            mLocationUtil.stopLocation();
        }
        // Disposes an upload still in flight.
        mDisposables.clear();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        if (event.getLoginStatus() == LoginEventBean.UPLOAD_LOCATION) {
            if (isUploadEnabled()) {
                uploadLocation();
            }
        } else if (event.getLoginStatus() == LoginEventBean.STOP_SERVICE_LOCATION
                || event.getLoginStatus() == LoginEventBean.LOG_OUT) {
            stopSelf();
        }
    }

    private boolean isUploadEnabled() {
        // The settings switch shows upload as on until the user turns it off.
        return UserLoginBiz.getInstance(this).detectUserLoginStatus()
                && SpUtil.init(this).readBoolean("service_location_upload", true);
    }

    /**
     * Locates once and sends the position with its address for the logged-in member.
     */
    private void uploadLocation() {
        if (mLocationUtil == null) {
            // Created once and reused. Stopping after each result gives one fix per run.
            mLocationUtil = new LocationUtil(this, new LocationUtil.OnLocationListener() {
                @Override
                public void onSuccess(TBLocation location) {
                    mLocationUtil.stopLocation();
                    sendLocation(location);
                }

                @Override
                public void onError() {
                    mLocationUtil.stopLocation();
                }
            });
        }
        mLocationUtil.startLocation();
    }

    private void sendLocation(TBLocation location) {
        // The login may end between starting to locate and the result.
        if (!UserLoginBiz.getInstance(this).detectUserLoginStatus()) {
            return;
        }
        // Example: "河北省" becomes "河北". A null province becomes "".
        String province = location.getProvince() == null ? "" : location.getProvince().replace("省", "");
        // a part the fix lacks is left out
        StringBuilder addr = new StringBuilder();
        // Null parts are skipped, so the address may be empty.
        for (String part : new String[]{location.getStreet(), location.getStreetNumber(), location.getLocationDescribe()}) {
            if (part != null) {
                addr.append(part);
            }
        }
        mModel.requestUploadLocation(UserLoginBiz.getInstance(this).readUserInfo().getId(), province,
                location.getCity(), location.getDistrict(), "", "", addr.toString(),
                String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mDisposables.add(disposable);
                    }

                    @Override
                    protected void _onNext(String result) {
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    private PendingIntent heartbeatIntent() {
        Intent intent = new Intent(this, AlarmReceiver.class);
        intent.setAction(ACTION_HEARTBEAT);
        // cancelHeartbeat finds the alarm only if request code 0, action and receiver stay the
        // same. FLAG_IMMUTABLE is required from Android 12.
        return PendingIntent.getBroadcast(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void scheduleHeartbeat() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // Counts while the device sleeps and wakes it. From Android 4.4, set may deliver later
            // than asked.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + UPLOAD_INTERVAL_MS, heartbeatIntent());
        }
    }

    private void cancelHeartbeat() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(heartbeatIntent());
        }
    }

    private void setForeground() {
        // Channels exist from Android 8 on. Creating an existing channel again leaves it in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "位置上传",
                    NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("位置上传中")
                .setSmallIcon(R.mipmap.logo_new_2019)
                .build());
    }
}
