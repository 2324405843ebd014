/*
 * Adds progress reports, as a float, to the result listener.
 */
package com.torvelio.base.data;

public interface ProgressHttpListener<T> extends HttpListener<T> {
    void inProgress(float progrees);
}
