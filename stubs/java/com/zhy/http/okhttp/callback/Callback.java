/*
 * Stand-in for com.zhy.http.okhttp.callback.Callback (okhttputils), the base of StringCallback
 * and FileCallBack.
 * Not served here: com.zhy:okhttputils is in no reachable registry (jcenter only). Written from
 * this project's callers, which use the old callbacks without the "int id" argument; the real
 * work is done by okhttp3 (served).
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result of a request. parseNetworkResponse runs on a background thread; the other methods run on
 * the main thread.
 */
public abstract class Callback<T> {

    /** Turns the reply into the result; runs on okhttp's thread. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** Download progress: the fraction done (0 to 1) and the total size in bytes. */
    public void inProgress(float progress, long total) {
    }

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
