package com.norvovel.android.tuba40.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Small red round badge with white text, used for unread message counts on the tabs.
 */
public class MaterialBadgeTextView extends AppCompatTextView {

    public MaterialBadgeTextView(Context context) {
        this(context, null);
    }

    public MaterialBadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centred in both cases, so layouts with their own background still centre the count.
        setGravity(Gravity.CENTER);
        // A layout that gives its own background keeps it and its text style.
        if (getBackground() != null) {
            return;
        }
        setTextColor(Color.WHITE);
        // Size in sp, so it follows the user's font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // A 16 dp radius (4 × the 4 dp padding) rounds the ends of a small badge into a circle or
        // pill.
        background.setCornerRadius(padding * 4);
        setBackground(background);
    }
}
