/*
 * Receives a request's typed result, or its failure code and message.
 */
package com.torvelio.base.data;

public interface HttpListener<T> {
    void success(T t);

    void failed(String code, String msg);
}
