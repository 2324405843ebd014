/*
 * Stand-in for com.zhy.http.okhttp.callback.StringCallback (okhttputils).
 * Not served here: com.zhy:okhttputils is in no reachable registry (jcenter only). Written from
 * this project's callers, which use the old callbacks without the "int id" argument; the real
 * work is done by okhttp3 (served).
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

/**
 * Hands over the reply body as text.
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body().string();
    }
}
