/*
 * Delivers a parsed response, or an error code and message.
 */
package com.torvelio.base.data;

public interface ICallback<K> {
    void onResponse(K k);

    void onError(String code, String msg);
}
