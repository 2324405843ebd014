/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout).
 * Not served here: no registry serves the 1.0.x artifact, and the served 2.x kernel lives in
 * another package with other names. Written from this project's callers: a FrameLayout that holds
 * its content view, runs pull-down refresh and pull-up load-more from touch, and calls the
 * listener; the header and footer come from the default creators.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Refresh layout around one content view. Pulling down past the trigger distance while the content
 * is at its top starts a refresh; pulling up while it is at its bottom starts a load. Each runs
 * until finishRefresh/finishLoadmore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private final RefreshHeader mRefreshHeader;
    private final RefreshFooter mRefreshFooter;
    private final int mTouchSlop;
    private final int mTriggerDistance;

    private OnRefreshLoadmoreListener mListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mEnableLoadmoreWhenContentNotFull;
    private boolean mEnableScrollContentWhenLoaded = true;
    private int[] mPrimaryColors;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    private float mDownY;
    private int mDragMode = DRAG_NONE;

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());

        mRefreshHeader = sHeaderCreater != null
                ? sHeaderCreater.createRefreshHeader(context, this) : new ClassicsHeader(context);
        mRefreshFooter = sFooterCreater != null
                ? sFooterCreater.createRefreshFooter(context, this) : new ClassicsFooter(context);

        View header = mRefreshHeader.getView();
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP));
        View footer = mRefreshFooter.getView();
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from the layout file come after the header and footer; keep those two on top.
        mRefreshHeader.getView().bringToFront();
        mRefreshFooter.getView().bringToFront();
    }

    /** The first child that is neither the header nor the footer. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mRefreshHeader.getView() && child != mRefreshFooter.getView()) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getContentView() == null || mRefreshing || mLoading) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragMode = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                mDragMode = dragModeFor(ev.getY() - mDownY);
                if (mDragMode != DRAG_NONE) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** Which pull, if any, a vertical move of {@code dy} from the touch-down point starts. */
    private int dragModeFor(float dy) {
        View content = getContentView();
        if (content == null || mRefreshing || mLoading) {
            return DRAG_NONE;
        }
        if (dy > mTouchSlop && mEnableRefresh && !content.canScrollVertically(-1)) {
            return DRAG_DOWN;
        }
        boolean contentFull = content.canScrollVertically(-1) || content.canScrollVertically(1);
        if (dy < -mTouchSlop && mEnableLoadmore && !content.canScrollVertically(1)
                && (contentFull || mEnableLoadmoreWhenContentNotFull)) {
            return DRAG_UP;
        }
        return DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reached directly when no child takes the touch, e.g. over an empty list.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragMode = DRAG_NONE;
            return mEnableRefresh || mEnableLoadmore;
        }
        if (mDragMode == DRAG_NONE && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mDragMode = dragModeFor(ev.getY() - mDownY);
        }
        if (mDragMode == DRAG_NONE) {
            return super.onTouchEvent(ev);
        }
        View content = getContentView();
        float offset = (ev.getY() - mDownY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mDragMode == DRAG_DOWN) {
                    offset = Math.max(0, offset);
                    mRefreshHeader.getView().setVisibility(VISIBLE);
                } else {
                    offset = Math.min(0, offset);
                    mRefreshFooter.getView().setVisibility(VISIBLE);
                }
                if (content != null) {
                    content.setTranslationY(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (mDragMode == DRAG_DOWN) {
                    if (released && offset >= mTriggerDistance) {
                        startRefresh();
                    } else {
                        mRefreshHeader.getView().setVisibility(GONE);
                    }
                } else {
                    if (released && -offset >= mTriggerDistance && !mNoMoreData) {
                        startLoadmore();
                    } else {
                        mRefreshFooter.getView().setVisibility(GONE);
                    }
                }
                mDragMode = DRAG_NONE;
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        mRefreshHeader.getView().setVisibility(VISIBLE);
        mRefreshHeader.onStart();
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        mLoading = true;
        mRefreshFooter.getView().setVisibility(VISIBLE);
        mRefreshFooter.onStart();
        if (mListener != null) {
            mListener.onLoadmore(this);
        }
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        // In this stub the converted colours are only stored and never reach the header or footer,
        // so their background and text colours stay as they were set on them directly;
        // SmartRefreshLayout passes its primary colours on to its header and footer.
        mPrimaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            mPrimaryColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enabled) {
        mEnableLoadmoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        // This stub only stores the flag: a finished load never scrolls the content here, unlike
        // SmartRefreshLayout, which scrolls the content to show the newly loaded items when this
        // is enabled.
        mEnableScrollContentWhenLoaded = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enabled) {
        mEnableLoadmore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, final boolean success) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mRefreshing) {
                    return;
                }
                mRefreshing = false;
                int duration = mRefreshHeader.onFinish(success);
                hideLater(mRefreshHeader.getView(), duration);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed, final boolean success) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mLoading) {
                    return;
                }
                mLoading = false;
                int duration = mRefreshFooter.onFinish(success);
                hideLater(mRefreshFooter.getView(), duration);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmoreWithNoMoreData() {
        finishLoadmore(0, true);
        mNoMoreData = true;
        mRefreshFooter.setNoMoreData(true);
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        mRefreshFooter.setNoMoreData(false);
        return this;
    }

    private void hideLater(final View view, int duration) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // A new refresh or load may have started in the meantime.
                if ((view == mRefreshHeader.getView() && !mRefreshing)
                        || (view == mRefreshFooter.getView() && !mLoading)) {
                    view.setVisibility(GONE);
                }
            }
        }, Math.max(0, duration));
    }
}
