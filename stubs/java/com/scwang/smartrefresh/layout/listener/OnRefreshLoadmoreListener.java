/*
 * Stand-in for SmartRefreshLayout 1.0.x's
 * com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener.
 * Not served here: no registry serves the 1.0.x artifact. Written from this project's callers,
 * which override both methods.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when the user pulls down to refresh or up to load more.
 */
public interface OnRefreshLoadmoreListener {

    /**
     * Declared directly here; the library's interface inherits both methods from OnRefreshListener
     * and OnLoadmoreListener.
     */
    void onRefresh(RefreshLayout refreshlayout);

    void onLoadmore(RefreshLayout refreshlayout);
}
