/*
 * Declares what a list adapter hands off for its load-more footer: reporting added data, stopping,
 * pausing or resuming loading, and the view and listener shown while loading, when nothing is
 * left, or after an error.
 */
package com.torvelio.base.easyrecyclerview.adapter;

import android.view.View;

import com.torvelio.base.easyrecyclerview.adapter.RecyclerArrayAdapter.OnErrorListener;
import com.torvelio.base.easyrecyclerview.adapter.RecyclerArrayAdapter.OnMoreListener;
import com.torvelio.base.easyrecyclerview.adapter.RecyclerArrayAdapter.OnNoMoreListener;

/**
 * 事件代理
 **/
public interface EventDelegate {
    void addData(int length);

    void clear();

    void stopLoadMore();

    void pauseLoadMore();

    void resumeLoadMore();

    /**
     * Each footer state comes in two overloads, taking either a ready View or a layout resource
     * id.
     */
    void setMore(final View view, OnMoreListener listener);

    void setMore(final int res, OnMoreListener listener);

    void setNoMore(final View view, OnNoMoreListener listener);

    void setNoMore(final int res, OnNoMoreListener listener);

    void setErrorMore(final View view, OnErrorListener listener);

    void setErrorMore(final int res, OnErrorListener listener);


}
