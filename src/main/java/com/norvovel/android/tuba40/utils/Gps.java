package com.norvovel.android.tuba40.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device's satellite positioning, shared by every screen and service that records a track.
 * Listeners register under a tag through {@link #getSetting()} and receive each fix on the main
 * thread. A listener that also implements {@link OnGpsStatusChangeListener} is told when the
 * first fix arrives, when fixes stop for a long time and come back, and when the device has not
 * moved for a long time.
 */
public class Gps {

    private static final String TAG = "Gps";

    /** Without a fix for this long, positioning counts as lost. */
    private static final long NO_GPS_TIMEOUT_MS = 30 * 1000L;
    /** Without a moving fix for this long, the device counts as standing still. */
    private static final long NO_MOVE_TIMEOUT_MS = 5 * 60 * 1000L;
    /**
     * The watchdog checks every 5 s, so loss is reported 30 to 35 s after the last fix.
     */
    private static final long WATCH_INTERVAL_MS = 5 * 1000L;
    private static final long DEFAULT_UPDATE_TIME_MS = 1000L;

    /**
     * Internal codes for notifyStatus. Any value other than the first three acts as NO_MOVE.
     */
    private static final int STATUS_LOCATED = 0;
    private static final int STATUS_RESTORED = 1;
    private static final int STATUS_NO_GPS = 2;
    private static final int STATUS_NO_MOVE = 3;

    /**
     * volatile makes double-checked locking publish a fully built instance.
     */
    private static volatile Gps instance;

    private final Setting mSetting = new Setting();
    /**
     * The watchdog runs here. With updates requested on the main looper, fixes and callbacks all
     * run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LocationManager mLocationManager;
    private boolean mRunning;
    private boolean mLocated;
    private boolean mLost;
    private boolean mNoMoveReported;
    private long mLastFixTime;
    private long mLastMoveTime;
    private int mSatelliteCount;

    /**
     * Receives each position fix.
     */
    public interface OnGpsChangeListener {
        /**
         * @param timestamp time of the fix in milliseconds
         */
        void onGpsChanged(long timestamp, Location location);
    }

    /**
     * Receives changes of the positioning state; every callback is optional.
     */
    public interface OnGpsStatusChangeListener {
        /** No fix has arrived for a long time. */
        default void longTimeNoGps() {
        }

        /** The first fix after start arrived. */
        default void locatingSucc() {
        }

        /** Fixes arrive, but none has counted as movement for a long time. */
        default void longTimeNoMove() {
        }

        /** Fixes arrive again after a long time without one. */
        default void locatingRestoring() {
        }
    }

    /**
     * Decides which fixes count as movement (e.g. a fix with a bearing); without a rule every fix
     * counts.
     */
    public interface UserDefinedMovementRule {
        boolean isMovement(Location location);
    }

    /**
     * Listeners, update interval and movement rule; changes to the interval apply at the next
     * start.
     */
    public class Setting {
        /**
         * Callbacks run in registration order. Replacing a tag keeps its original place.
         */
        private final Map<String, OnGpsChangeListener> listeners = new LinkedHashMap<>();
        private long updateTime = DEFAULT_UPDATE_TIME_MS;
        private UserDefinedMovementRule movementRule;

        /**
         * Registers listener under tag, replacing one registered under the same tag.
         */
        public void setOnChangeListener(String tag, OnGpsChangeListener listener) {
            synchronized (listeners) {
                listeners.put(tag, listener);
            }
        }

        public void cancelListener(String tag) {
            synchronized (listeners) {
                listeners.remove(tag);
            }
        }

        /**
         * Smallest time between two fixes, in milliseconds.
         */
        public void setUpdateTime(long updateTime) {
            // Read only when starting, so while running it has no effect.
            this.updateTime = updateTime;
        }

        public void setMovementRule(UserDefinedMovementRule movementRule) {
            this.movementRule = movementRule;
        }

        /**
         * The copy lets a listener register or cancel during a callback without breaking
         * iteration.
         */
        private ArrayList<OnGpsChangeListener> listeners() {
            synchronized (listeners) {
                return new ArrayList<>(listeners.values());
            }
        }
    }

    private Gps() {
    }

    public static Gps getInstance() {
        if (instance == null) {
            synchronized (Gps.class) {
                if (instance == null) {
                    instance = new Gps();
                }
            }
        }
        return instance;
    }

    public Setting getSetting() {
        return mSetting;
    }

    public boolean isGpsRunning() {
        return mRunning;
    }

    /**
     * Satellites used in the last fix, 0 when the receiver does not tell.
     */
    public int getSatelliteCount() {
        return mSatelliteCount;
    }

    /**
     * Starts positioning at the configured update interval.
     */
    public void start(Context context) {
        startUpdates(context, mSetting.updateTime);
    }

    /**
     * Starts positioning with every fix the receiver produces, for measurements that need dense
     * tracks.
     */
    public void startFine(Context context) {
        // A minimum time of 0 asks for every fix.
        startUpdates(context, 0);
    }

    public void stop() {
        if (!mRunning) {
            return;
        }
        mRunning = false;
        mHandler.removeCallbacks(mWatchdog);
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
    }

    @SuppressLint("MissingPermission")
    private synchronized void startUpdates(Context context, long minTime) {
        if (mRunning) {
            return;
        }
        mLocationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager == null) {
            return;
        }
        try {
            // A minimum distance of 0 delivers fixes however small the movement.
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, 0,
                    mLocationListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // No location permission, or no GPS receiver on this device.
            Log.e(TAG, "start: " + e.getMessage());
            return;
        }
        // Set only once the request has succeeded, so a failure leaves the state unchanged.
        mRunning = true;
        mLocated = false;
        mLost = false;
        mNoMoveReported = false;
        // Timers start now, so 30 s without a first fix counts as lost.
        long now = System.currentTimeMillis();
        mLastFixTime = now;
        mLastMoveTime = now;
        mHandler.postDelayed(mWatchdog, WATCH_INTERVAL_MS);
    }

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            handleLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private void handleLocation(Location location) {
        long now = System.currentTimeMillis();
        mLastFixTime = now;
        Bundle extras = location.getExtras();
        if (extras != null) {
            // Keeps the previous count when the extra is missing.
            mSatelliteCount = extras.getInt("satellites", mSatelliteCount);
        }
        // The first fix reports LOCATED, never RESTORED, even after a loss before it. mLost is
        // cleared either way.
        if (!mLocated) {
            mLocated = true;
            notifyStatus(STATUS_LOCATED);
        } else if (mLost) {
            notifyStatus(STATUS_RESTORED);
        }
        mLost = false;

        UserDefinedMovementRule rule = mSetting.movementRule;
        if (rule == null || rule.isMovement(location)) {
            mLastMoveTime = now;
            mNoMoveReported = false;
        } else if (!mNoMoveReported && now - mLastMoveTime > NO_MOVE_TIMEOUT_MS) {
            mNoMoveReported = true;
            notifyStatus(STATUS_NO_MOVE);
        }

        for (OnGpsChangeListener listener : mSetting.listeners()) {
            // Passes the fix time from the provider, not the arrival time.
            listener.onGpsChanged(location.getTime(), location);
        }
    }

    private final Runnable mWatchdog = new Runnable() {
        @Override
        public void run() {
            // Ends the loop once stopped.
            if (!mRunning) {
                return;
            }
            // Reported once per loss. handleLocation clears mLost.
            if (!mLost && System.currentTimeMillis() - mLastFixTime > NO_GPS_TIMEOUT_MS) {
                mLost = true;
                notifyStatus(STATUS_NO_GPS);
            }
            mHandler.postDelayed(this, WATCH_INTERVAL_MS);
        }
    };

    private void notifyStatus(int status) {
        for (OnGpsChangeListener listener : mSetting.listeners()) {
            // Plain listeners get only fixes.
            if (!(listener instanceof OnGpsStatusChangeListener)) {
                continue;
            }
            OnGpsStatusChangeListener statusListener = (OnGpsStatusChangeListener) listener;
            switch (status) {
                case STATUS_LOCATED:
                    statusListener.locatingSucc();
                    break;
                case STATUS_RESTORED:
                    statusListener.locatingRestoring();
                    break;
                case STATUS_NO_GPS:
                    statusListener.longTimeNoGps();
                    break;
                default:
                    statusListener.longTimeNoMove();
                    break;
            }
        }
    }
}
