/*
 * Item decoration for vertical lists. It reserves mDividerHeight pixels below every row and paints
 * a filled bar of the given colour in that space, spanning the list's width inside its padding.
 */
package com.torvelio.base.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of the given height (px) and colour under each row of a vertical list
 * (DIVIDER_HORIZONTAL).
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    public static final int DIVIDER_HORIZONTAL = 0;

    private final int mDividerHeight;
    private final Paint mPaint;

    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        // Any other orientation is rejected at construction, since only the bottom offset is
        // handled.
        if (orientation != DIVIDER_HORIZONTAL) {
            throw new IllegalArgumentException("only DIVIDER_HORIZONTAL is supported");
        }
        this.mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The extra space under each item is where onDraw paints.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The left and right edges stay inside the list's padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the bottom margin so the bar fills exactly the reserved gap.
            int top = child.getBottom() + lp.bottomMargin;
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
