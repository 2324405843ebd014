/*
 * Stand-in for SmartRefreshLayout 1.0.x's
 * com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater (spelt as in 1.0.x).
 * Not served here: no registry serves the 1.0.x artifact. Written from this project's callers.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Builds the header of each new SmartRefreshLayout.
 */
public interface DefaultRefreshHeaderCreater {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
