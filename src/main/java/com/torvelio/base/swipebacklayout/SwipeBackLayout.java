/*
 * Wraps an activity's content view and lets it be dragged right from the left edge. A touch that
 * starts in the left edge strip sets mEdgeTouched; only then are events intercepted and passed to
 * ViewDragHelper, which captures the content and moves it sideways. On release the content settles
 * either back to 0 or to the full width, and reaching the full width finishes the activity. While
 * the content moves, the previous page's layout can be shifted along with it.
 */
package com.torvelio.base.swipebacklayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Holds a page's views and lets them be dragged to the right from the left edge; released past a
 * third of the width (or flung), the page slides out and its activity finishes.
 */
@SuppressLint("ViewConstructor")
class SwipeBackLayout extends FrameLayout {
    private static final float FINISH_THRESHOLD = 1 / 3f;

    private final SwipeBackPage mPage;
    private final ViewDragHelper mDragHelper;
    /**
     * Set in onViewAdded; SwipeBackPage adds only the activity's content, so this is the view
     * being dragged.
     */
    private View mContent;
    /**
     * Set again on each ACTION_DOWN; it gates interception, touch handling and capture for the
     * rest of that gesture.
     */
    private boolean mEdgeTouched;

    SwipeBackLayout(Context context, final SwipeBackPage page) {
        super(context);
        this.mPage = page;
        // The sensitivity is floored at 0.1, so a setting of 0 or below still gives a working
        // helper; a higher value gives a smaller touch slop.
        mDragHelper = ViewDragHelper.create(this, Math.max(0.1f, page.mSensitivity), new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == mContent && mEdgeTouched && mPage.mEnable;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the content between its resting place and fully off the right edge, so it
                // can never be dragged left.
                return Math.max(0, Math.min(getWidth(), left));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A non-zero range lets the helper treat horizontal moves past the slop as drags.
                return getWidth();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                moveRelatedPage(left);
                // The width check stops an unmeasured layout (left 0 >= width 0) from finishing
                // the activity.
                if (left >= getWidth() && getWidth() > 0) {
                    mPage.mActivity.finish();
                    // Removes the exit animation, because the page has already slid out.
                    mPage.mActivity.overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // With a width of 1080 the threshold is 360: a release at left 400 closes, and so
                // does a release at left 200 with a rightward fling; a release at left 200 with a
                // leftward fling returns the page to 0.
                boolean close = xvel > 0 && releasedChild.getLeft() > 0
                        || releasedChild.getLeft() > getWidth() * FINISH_THRESHOLD;
                mDragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
                // Starts the computeScroll loop that drives the settle.
                invalidate();
            }
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        mContent = child;
    }

    private void moveRelatedPage(int left) {
        if (!mPage.mRelateEnable) {
            return;
        }
        SwipeBackPage pre = SwipeBackHelper.getPrePage(mPage);
        if (pre != null && pre.getSwipeBackLayout() != null && getWidth() > 0) {
            // Offset 500 and width 1080, with left 540, give a fraction of 0.5 and a translation
            // of -250.
            float fraction = left / (float) getWidth();
            pre.getSwipeBackLayout().setTranslationX(-mPage.mRelateOffset * (1 - fraction));
            // At a fraction of 0 the formula gives -500, so the page below is reset to its own
            // place.
            if (fraction == 0) {
                pre.getSwipeBackLayout().setTranslationX(0);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mPage.mEnable) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A width of 1080 and an edgePercent of 0.1 mean only touches at x <= 108 count.
            mEdgeTouched = ev.getX() <= getWidth() * mPage.mEdgePercent;
        }
        return mEdgeTouched && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mPage.mEnable || !mEdgeTouched) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each call moves the settle one frame forward; another frame is posted until it reports
        // done.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
