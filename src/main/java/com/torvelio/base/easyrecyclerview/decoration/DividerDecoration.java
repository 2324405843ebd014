/*
 * Reserves mHeight pixels under each qualifying row in getItemOffsets and paints a ColorDrawable
 * strip into that gap in onDraw. Both methods ask hasDivider, so space and line go to the same
 * rows. hasDivider counts only real items, taking getCount for a RecyclerArrayAdapter so that its
 * footer is skipped.
 */
package com.torvelio.base.easyrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvelio.base.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * A line of the given colour and height (px) under each row of a vertical list, inset by
 * paddingLeft / paddingRight. Footer rows of a RecyclerArrayAdapter get no line; the last item
 * gets one only with setDrawLastItem(true).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final ColorDrawable mColorDrawable;
    private final int mHeight;
    private final int mPaddingLeft;
    private final int mPaddingRight;
    private boolean mDrawLastItem = true;

    public DividerDecoration(int color, int height, int paddingLeft, int paddingRight) {
        this.mColorDrawable = new ColorDrawable(color);
        this.mHeight = height;
        this.mPaddingLeft = paddingLeft;
        this.mPaddingRight = paddingRight;
    }

    public void setDrawLastItem(boolean mDrawLastItem) {
        this.mDrawLastItem = mDrawLastItem;
    }

    private boolean hasDivider(RecyclerView parent, int position) {
        // Views without an adapter position get neither space nor line.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null) {
            return false;
        }
        int count = adapter instanceof RecyclerArrayAdapter
                ? ((RecyclerArrayAdapter<?>) adapter).getCount() : adapter.getItemCount();
        if (position >= count) {
            return false;
        }
        // With 5 items and mDrawLastItem false, positions 0 to 3 get a line and 4 does not; by
        // default all 5 do.
        return mDrawLastItem || position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(parent, parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, mHeight);
        } else {
            // Resetting to zero matters because outRect may carry values from an earlier call.
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mPaddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - mPaddingRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            // The strip starts below the child's bottom margin, inside the space reserved by
            // getItemOffsets. Left and right are the list padding plus the insets, the same for
            // every row.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            mColorDrawable.setBounds(left, top, right, top + mHeight);
            mColorDrawable.draw(c);
        }
    }
}
