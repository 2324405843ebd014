/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and stacks an empty-view container over it inside a
 * FrameLayout. Calls such as setLayoutManager and addItemDecoration go straight to the inner
 * RecyclerView. setAdapter also registers mObserver, so each changed, inserted or removed
 * notification runs update. update stops the refresh spinner and, once setEmptyView has inflated a
 * layout, shows or hides the container by item count.
 */
package com.torvelio.base.easyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvelio.base.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * A RecyclerView inside a SwipeRefreshLayout, with an empty view shown in its place once the
 * adapter holds no items. Any change of the adapter's data ends the refresh animation.
 */
public class EasyRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final FrameLayout mEmptyContainer;
    private RecyclerView.Adapter<?> mAdapter;

    /**
     * Each overridden notification ends refreshing and re-checks the empty state through update.
     */
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        // Pull to refresh stays off until setRefreshListener turns it on.
        mSwipeRefreshLayout.setEnabled(false);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setClipToPadding(false);
        mSwipeRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEmptyContainer = new FrameLayout(context);
        // Hidden until the first data notification lets update decide, even if the adapter starts
        // empty.
        mEmptyContainer.setVisibility(GONE);
        addView(mEmptyContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        // The observer is taken off the old adapter first, so a replaced adapter no longer
        // triggers update.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    /**
     * Enables pull to refresh; the listener runs on each pull.
     */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshingColor(int... colors) {
        mSwipeRefreshLayout.setColorSchemeColors(colors);
    }

    /**
     * The layout shown instead of the list while the adapter holds no items.
     */
    public void setEmptyView(int emptyView) {
        // Clearing first lets a second call swap the layout instead of stacking two; update treats
        // a container with children as "empty view configured".
        mEmptyContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(emptyView, mEmptyContainer);
    }

    private void update() {
        mSwipeRefreshLayout.setRefreshing(false);
        // Without an adapter or an inflated empty layout, only the spinner is stopped and the
        // container keeps its visibility.
        if (mAdapter == null || mEmptyContainer.getChildCount() == 0) {
            return;
        }
        // For a RecyclerArrayAdapter the count is getCount, which leaves out its footer row; other
        // adapters use getItemCount.
        int count = mAdapter instanceof RecyclerArrayAdapter
                ? ((RecyclerArrayAdapter<?>) mAdapter).getCount() : mAdapter.getItemCount();
        mEmptyContainer.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }
}
