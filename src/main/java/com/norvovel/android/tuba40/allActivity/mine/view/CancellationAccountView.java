package com.norvovel.android.tuba40.allActivity.mine.view;

import com.torvelio.base.bases.BaseView;

/**
 * Callback of CancellationAccountPresenter, run once the account has been cancelled.
 */
public interface CancellationAccountView extends BaseView {

    /**
     * Only success has a callback here, and it carries no data.
     */
    void cancelAccountSuc();
}
