/*
 * Debounces item clicks of an AdapterView: onItemClick forwards to safeClick only when at least
 * 500 ms have passed since the last forwarded click, timed separately by each listener instance.
 */
package com.torvelio.base.bases;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener that ignores a click coming within MIN_CLICK_DELAY_TIME of the previous one.
 */
public abstract class OnItemSafeClickListener implements AdapterView.OnItemClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = 0;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = System.currentTimeMillis();
        // Ignored clicks leave lastClickTime unchanged, so clicks at 1000, 1300 and 1600 ms pass
        // the first and third only.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            safeClick(parent, view, position, id);
        }
    }

    public abstract void safeClick(AdapterView<?> parent, View view, int position, long id);
}
