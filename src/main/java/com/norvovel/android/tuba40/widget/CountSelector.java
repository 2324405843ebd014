/*
 * The constructor lays out three TextViews in a row (minus, count and plus) and wires the outer
 * two. Both buttons go through changeCount, which stores the count through setCount and then calls
 * the listener with the stored value. setCount on its own updates the display without calling the
 * listener, so restoring a saved count does not report a change. After either call, mCount and the
 * shown text match.
 */
package com.norvovel.android.tuba40.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A "- count +" selector. The count does not go below 0; each change is reported to the listener.
 */
public class CountSelector extends LinearLayout {

    private final TextView mCountTv;
    private int mCount;
    private OnCountChangeListener mOnCountChangeListener;

    public interface OnCountChangeListener {
        void onCountChange(int count);
    }

    public CountSelector(Context context) {
        this(context, null);
    }

    public CountSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = createText(context, "-");
        mCountTv = createText(context, "0");
        TextView plus = createText(context, "+");
        addView(minus);
        addView(mCountTv);
        addView(plus);
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 0 a tap on minus does nothing, and the listener is not called.
                if (mCount > 0) {
                    changeCount(mCount - 1);
                }
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper limit.
                changeCount(mCount + 1);
            }
        });
    }

    /**
     * Shows count without calling the listener.
     */
    public void setCount(int count) {
        // Negative input is clamped to 0; for example, setCount(-3) shows 0.
        mCount = Math.max(0, count);
        mCountTv.setText(String.valueOf(mCount));
    }

    public void setOnCountChangeListener(OnCountChangeListener listener) {
        this.mOnCountChangeListener = listener;
    }

    private void changeCount(int count) {
        setCount(count);
        if (mOnCountChangeListener != null) {
            // The listener gets mCount after clamping, not the requested value.
            mOnCountChangeListener.onCountChange(mCount);
        }
    }

    private TextView createText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        // The 8 dp side padding is converted to pixels at the screen density; for example, it is
        // 24 px at density 3.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }
}
