/*
 * Stand-in for com.zhy.http.okhttp.builder.GetBuilder (okhttputils).
 * Not served here: com.zhy:okhttputils is in no reachable registry (jcenter only). Written from
 * this project's callers, which use the old callbacks without the "int id" argument; the real
 * work is done by okhttp3 (served).
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

/**
 * Builds a GET request.
 */
public class GetBuilder {

    private String url;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(url).get().build());
    }
}
