/*
 * Shows every adapter row in one horizontal strip and scrolls it by shifting the children. rebuild
 * creates all child views whenever the adapter is set or reports a change. onMeasure sizes the
 * children and the strip's height, and onLayout places them left to right, shifted by mScrollX,
 * and computes mMaxScrollX. A GestureDetector sees each touch first: drags call scrollByX, which
 * keeps mScrollX within 0..mMaxScrollX, and single taps become item clicks.
 */
package com.torvelio.base.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * AdapterView that lays its rows out side by side and scrolls them horizontally with a drag. All
 * rows are built when the adapter is set or its data changes (short lists only).
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    /**
     * How far the strip is shifted left, in pixels; kept within 0..mMaxScrollX.
     */
    private int mScrollX;
    /**
     * Total child width minus the inner width, set in onLayout; 0 when all rows fit.
     */
    private int mMaxScrollX;
    private final GestureDetector mGesture;

    /**
     * Both a change and an invalidation rebuild every row, dropping the old child views.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is needed for the detector to go on and report scrolls
                // and taps for the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive for a leftward drag, so the offset grows and the content
                // moves left with the finger.
                scrollByX((int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Child index i is also the adapter position, because rebuild adds one child per
                // item in order. The tap coordinates are in this view's space, the same space as
                // the children's current, scrolled bounds.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                            && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Moving the observer from the old adapter to the new one stops changes in the old adapter
        // from rebuilding this view. The scroll position then restarts at the left edge.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        mScrollX = 0;
        rebuild();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void rebuild() {
        // The InLayout variants avoid a layout request per child; the single requestLayout below
        // covers the whole rebuild.
        removeAllViewsInLayout();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // convertView is always null, so each row is built fresh.
                View child = mAdapter.getView(i, null, this);
                LayoutParams lp = child.getLayoutParams();
                if (lp == null) {
                    lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // -1 appends the child at the end; true keeps the add from requesting a layout of
                // its own.
                addViewInLayout(child, -1, lp, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A fixed lp.width is used exactly; otherwise the row measures at its own natural
            // width, with no limit from this view.
            int childWidthSpec = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Rows get the inner height with the parent's mode, or no limit when the parent gives
            // none.
            int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec));
            child.measure(childWidthSpec, childHeightSpec);
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }
        // Unless the height is exact, the strip becomes the tallest row plus padding; the width
        // stays as super.onMeasure set it. Example: rows 40 and 60 high with 8 padding top and
        // bottom give 76.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), maxChildHeight + getPaddingTop() + getPaddingBottom());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft() - mScrollX;
        int totalWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(x, getPaddingTop(), x + w, getPaddingTop() + child.getMeasuredHeight());
            x += w;
            totalWidth += w;
        }
        // Example: three 200-pixel rows in a 500-pixel view with 10 padding on each side give 600
        // - 480 = 120 as the furthest scroll.
        mMaxScrollX = Math.max(0, totalWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
        // If the content shrank below the current offset, scrollByX(0) lowers mScrollX to the new
        // maximum and shifts the children right by the difference.
        if (mScrollX > mMaxScrollX) {
            scrollByX(0);
        }
    }

    private void scrollByX(int dx) {
        // Example: with mScrollX 100, mMaxScrollX 120 and dx 50, newScroll is 120 and delta is
        // -20, so every child moves 20 pixels left.
        int newScroll = Math.max(0, Math.min(mMaxScrollX, mScrollX + dx));
        int delta = mScrollX - newScroll;
        if (delta != 0) {
            mScrollX = newScroll;
            for (int i = 0; i < getChildCount(); i++) {
                // Offsetting moves the children without a layout pass; the next onLayout puts them
                // at the same spots from mScrollX.
                getChildAt(i).offsetLeftAndRight(delta);
            }
            invalidate();
        }
    }

    /**
     * Drags and taps are read here for the whole list; a tap becomes an item click.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Because onDown returns true, the detector consumes each down event and super never
        // receives it. Children therefore do not start their own touch handling, and items are
        // clicked only through the tap handler.
        return mGesture.onTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }
}
