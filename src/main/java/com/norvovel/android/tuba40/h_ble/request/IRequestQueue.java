/*
 * Generic lookup of a request of type T, keyed by a server string and read and written with get
 * and set.
 */
package com.norvovel.android.tuba40.h_ble.request;

public interface IRequestQueue<T> {
    T get(String server);

    void set(String server, T request);
}
