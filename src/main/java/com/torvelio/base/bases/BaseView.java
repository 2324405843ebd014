package com.torvelio.base.bases;

/**
 * Callbacks every MVP view offers to its presenter.
 */
public interface BaseView {

    /**
     * Shows the loading dialog with the given text.
     */
    void showLoading(String msg);

    /**
     * Presenters call it on both success and error.
     */
    void stopLoading();

    void showErrorTip(String msg);
}
