package com.torvelio.base.bases;

/**
 * Asked by the refresh list of BaseActivity / BaseFragment to load the current page.
 */
public interface OnRequestDataListener {
    /**
     * getPage() and isRefresh() already hold the values for this load.
     */
    void requestData();
}
