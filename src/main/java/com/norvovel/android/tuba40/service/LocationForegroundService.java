/*
 * Runs as a foreground service that starts GPS tracking and exposes itself to bound clients.
 * onCreate first puts the service in the foreground with a notification that reopens the
 * monitoring screen. It then logs whether the GPS provider is enabled, registers itself as the GPS
 * listener under its log tag, and starts the shared Gps instance if it is not running. Bound
 * clients get a binder whose getService returns this instance, giving access to the one
 * WorkUploadParams it holds. onDestroy removes the listener under the same tag.
 */
package com.norvovel.android.tuba40.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import androidx.core.app.NotificationCompat;
import android.util.Log;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.WorkingMonitorActivity;
import com.norvovel.android.tuba40.utils.Gps;
import com.norvovel.android.tuba40.work.WorkUploadParams;

public class LocationForegroundService extends Service implements Gps.OnGpsChangeListener, Gps.OnGpsStatusChangeListener {


    /**
     * Also used as the key when registering and cancelling the GPS listener, so both calls must
     * use this same value.
     */
    private static final String TAG = "LocationService";


    /**
     * One binder instance is returned for every onBind call.
     */
    private final MyLocationServiceBinder myLocationServiceBinder = new MyLocationServiceBinder();

    /**
     * Created with the service and handed out by getWorkUploadParams, so all clients share this
     * single object.
     */
    private final WorkUploadParams mWorkUploadParams = new WorkUploadParams();

    /**
     * Inner, not static, so getService can return the enclosing service; this only works for
     * clients in the same process.
     */
    public class MyLocationServiceBinder extends Binder {
        public LocationForegroundService getService() {
            return LocationForegroundService.this;
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Goes foreground before the GPS setup so the notification exists as soon as the service
        // does.
        setForeground();
        Log.d(TAG, "onCreate");
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Logging only; the result does not decide whether initGps runs.
        Log.d(TAG, "gps已启用: " + manager.isProviderEnabled(LocationManager.GPS_PROVIDER));

        initGps();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        // The base implementation returns START_STICKY, so the system may recreate the service
        // after killing it and deliver a null intent.
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");
        return myLocationServiceBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, "onUnbind");
        // The base returns false, so the system does not call onRebind when clients bind again
        // later.
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        // Removes only the listener registered under TAG; the shared Gps instance is not stopped
        // here.
        Gps.getInstance().getSetting().cancelListener(TAG);
        super.onDestroy();
    }

    private void setForeground() {
        Intent intent = new Intent(this, WorkingMonitorActivity.class);


        // FLAG_IMMUTABLE is mandatory when targeting Android 12 or later. Request code 0 with this
        // intent yields the same PendingIntent each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // 创建一个前台服务通知，显示服务的状态
        String channelId = "working";
        CharSequence name = "workingnotification";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // Notification channels exist only from Android O; creating a channel that already exists
        // has no effect, so repeated onCreate calls are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }
        // startForeground needs a non-zero id; the same id 1 identifies this notification for any
        // later update.
        startForeground(1, new NotificationCompat.Builder(this, channelId)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("作业监控中")
                .setSmallIcon(R.mipmap.logo_new_2019)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo_new_2019))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build());
    }

    @Override
    public void longTimeNoGps() {

    }

    @Override
    public void onGpsChanged(long gpsSignalInterval, Location location) {

    }

    @Override
    public void locatingSucc() {

    }

    @Override
    public void longTimeNoMove() {

    }

    @Override
    public void locatingRestoring() {

    }

    private void initGps() {
        Gps gps = Gps.getInstance();
        if (!gps.isGpsRunning()) {
            // The listener is registered only when this call also starts GPS. If GPS was already
            // running, this service is not added as a listener.
            gps.getSetting().setOnChangeListener(TAG, this);

            gps.start(this);
        }

    }

    /**
     * Returns the single shared instance, not a copy, so changes made by one client are seen by
     * all.
     */
    public WorkUploadParams getWorkUploadParams() {
        return mWorkUploadParams;
    }
}
