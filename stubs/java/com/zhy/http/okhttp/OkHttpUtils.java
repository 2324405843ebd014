/*
 * Stand-in for com.zhy.http.okhttp.OkHttpUtils (okhttputils, the API before the "int id"
 * callback argument).
 * Not served here: com.zhy:okhttputils is in no reachable registry (jcenter only). Written from
 * this project's callers, which use the old callbacks without the "int id" argument; the real
 * work is done by okhttp3 (served).
 */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * Entry point: {@code OkHttpUtils.get().url(url).build().execute(callback)}. Requests run on
 * okhttp's threads; callbacks are delivered on the main thread.
 */
public class OkHttpUtils {

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
