/*
 * Stand-in for SmartRefreshLayout 1.0.x's com.scwang.smartrefresh.layout.api.RefreshHeader.
 * Not served here: no registry serves the 1.0.x artifact (the served 2.x kernel lives in another
 * package). Written from this project's callers; getView/onStart/onFinish are what the stand-in
 * SmartRefreshLayout needs to show the header.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view shown above the content during pull-to-refresh.
 */
public interface RefreshHeader {

    /** The view that the layout adds above its content. */
    View getView();

    /** Called when a refresh starts. */
    void onStart();

    /**
     * Called when the refresh finishes.
     *
     * @return how long, in milliseconds, the finished state stays visible
     */
    int onFinish(boolean success);
}
