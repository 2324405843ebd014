package com.torvelio.base.bases;

/**
 * Told when the loading dialog of a page is dismissed.
 */
public interface OnDialogDismissListener {
    /**
     * Runs on every dismiss, including the cancel in BaseFragment.onDestroy.
     */
    void dialogDismiss();
}
