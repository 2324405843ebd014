package com.norvovel.android.tuba40.widget;

/**
 * Implemented by pages that their host can ask to reload, e.g. the signing tab when the main
 * screen switches to it with pre-filled data.
 */
public interface OnRefreshCallback {
    void onRefresh();
}
