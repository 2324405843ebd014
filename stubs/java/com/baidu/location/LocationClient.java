/*
 * Stand-in for com.baidu.location.LocationClient of the Baidu location SDK. The SDK is not served
 * here and locates through a device service (GPS, cell, Wi-Fi and Baidu's servers) that the host
 * does not have, so this client finds nothing by itself: it keeps its option, listeners and
 * started state, and reports a fix only when one is delivered to it.
 *
 * Delivering a fix (for tests and runs): LocationClient.deliverLocation(location) hands the given
 * BDLocation, on the calling thread, to every listener registered on every client that is started
 * now, and returns how many listeners got it.
 */
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    /** The clients between start() and stop(). */
    private static final List<LocationClient> STARTED = new ArrayList<>();

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        synchronized (STARTED) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        synchronized (STARTED) {
            listeners.remove(listener);
        }
    }

    public void start() {
        synchronized (STARTED) {
            if (!started) {
                started = true;
                STARTED.add(this);
            }
        }
    }

    public void stop() {
        synchronized (STARTED) {
            started = false;
            STARTED.remove(this);
        }
    }

    public boolean isStarted() {
        synchronized (STARTED) {
            return started;
        }
    }

    /**
     * Asks for a fix now. The stand-in has none to give, so nothing is reported; answers 0 when
     * the client is started (the request was accepted) and 1 when it is not.
     */
    public int requestLocation() {
        return isStarted() ? 0 : 1;
    }

    /**
     * Stand-in only: hands the fix to the listeners of every started client, as the SDK would on
     * a new fix. Returns the number of listeners called.
     */
    public static int deliverLocation(BDLocation location) {
        List<BDLocationListener> targets = new ArrayList<>();
        synchronized (STARTED) {
            for (LocationClient client : STARTED) {
                targets.addAll(client.listeners);
            }
        }
        for (BDLocationListener listener : targets) {
            listener.onReceiveLocation(location);
        }
        return targets.size();
    }
}
