/*
 * Stand-in for SmartRefreshLayout 1.0.x's com.scwang.smartrefresh.layout.api.RefreshFooter.
 * Not served here: no registry serves the 1.0.x artifact (the served 2.x kernel lives in another
 * package). Written from this project's callers; the members are what the stand-in
 * SmartRefreshLayout needs to show the footer.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view shown below the content during load-more.
 */
public interface RefreshFooter {

    /** The view that the layout adds below its content. */
    View getView();

    /** Called when a load starts. */
    void onStart();

    /**
     * Called when the load finishes.
     *
     * @return how long, in milliseconds, the finished state stays visible
     */
    int onFinish(boolean success);

    /** Called when the layout learns that there is (or is again) more data to load. */
    void setNoMoreData(boolean noMoreData);
}
