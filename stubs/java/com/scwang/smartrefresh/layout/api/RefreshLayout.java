/*
 * Stand-in for SmartRefreshLayout 1.0.x's com.scwang.smartrefresh.layout.api.RefreshLayout.
 * Not served here: no registry serves the 1.0.x artifact (the served 2.x kernel lives in another
 * package, with "LoadMore" instead of "Loadmore"). Written from this project's callers.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * A layout with pull-down refresh and pull-up load-more around one content view.
 */
public interface RefreshLayout {

    /** Colour resources: the first is the header/footer background, the second its text. */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    /** Whether pull-up load-more may start when the content does not fill the layout. */
    RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enabled);

    /** Whether the content scrolls to show new items when a load finishes. */
    RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled);

    RefreshLayout setEnableLoadmore(boolean enabled);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);

    /** Ends the running refresh after {@code delayed} milliseconds. */
    RefreshLayout finishRefresh(int delayed, boolean success);

    /** Ends the running load after {@code delayed} milliseconds. */
    RefreshLayout finishLoadmore(int delayed, boolean success);

    /** Ends the running load and stops further loads until {@link #resetNoMoreData()}. */
    RefreshLayout finishLoadmoreWithNoMoreData();

    /** Allows load-more again after {@link #finishLoadmoreWithNoMoreData()}. */
    RefreshLayout resetNoMoreData();
}
