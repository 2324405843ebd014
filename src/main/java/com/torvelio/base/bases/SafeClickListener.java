package com.torvelio.base.bases;

import android.view.View;

/**
 * Click listener that ignores a click coming within MIN_CLICK_DELAY_TIME of the previous one, so a
 * double tap does not open a page or send a request twice.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Example: taps at 1000, 1300 and 1500 ms; 1300 is dropped and 1500 runs, since its gap is
        // exactly 500.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            safeClick(v);
        }
    }

    public abstract void safeClick(View v);
}
