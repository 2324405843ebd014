/*
 * Caps the height offered to its content at 60% of the display height. Before FrameLayout
 * measures, onMeasure replaces any larger or unbounded height spec with an AT_MOST spec of that
 * cap.
 */
package com.torvelio.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout (a drop-down filter panel) whose height never exceeds DEFAULT_MAX_RATIO of the
 * screen height; longer content scrolls inside it.
 */
public class MaxHeightView extends FrameLayout {
    private static final float DEFAULT_MAX_RATIO = 0.6f;

    public MaxHeightView(Context context) {
        super(context);
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: on a 2000-pixel-tall display the cap is 1200. An EXACTLY 1500 spec becomes
        // AT_MOST 1200, while EXACTLY 800 passes through unchanged.
        int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * DEFAULT_MAX_RATIO);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // An unspecified height would let the content grow without bound, so it is bounded by the
        // cap as well.
        if (heightMode == MeasureSpec.UNSPECIFIED || heightSize > maxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
