/*
 * Each addBtnByTitle call builds a black, centred TextView with an 8 dp left margin and appends it
 * after the earlier buttons. The row's end gravity packs the buttons against the right edge. The
 * click handler reads the listener at tap time, so a listener set later also serves buttons added
 * before it. Titles need not be unique, and two buttons with the same title report the same
 * string.
 */
package com.norvovel.android.tuba40.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A right-aligned row of action buttons for an order or bid, added by title. A tap reports the
 * button's title, so one listener serves every button.
 */
public class BtnLinearLayout extends LinearLayout {

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String title);
    }

    public BtnLinearLayout(Context context) {
        super(context);
        init();
    }

    public BtnLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Adds a button showing title at the end of the row.
     */
    public void addBtnByTitle(final String title) {
        TextView button = new TextView(getContext());
        button.setText(title);
        button.setTextColor(Color.BLACK);
        button.setGravity(Gravity.CENTER);
        // Side padding is 8 dp and vertical padding half that; at density 2.0 that is 16 px and 8
        // px.
        int padding = dp(8);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(title);
                }
            }
        });
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = dp(8);
        addView(button, params);
    }

    /**
     * Converts dp to pixels at the screen density, and the int cast cuts the fraction; for
     * example, 8 dp at density 1.5 gives 12 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
