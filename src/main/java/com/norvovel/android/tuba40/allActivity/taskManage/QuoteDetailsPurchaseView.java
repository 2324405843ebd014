package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsPurchaseBean;

/**
 * Success callbacks of the purchase quote details requests; failures arrive through the base
 * view's error tip.
 */
public interface QuoteDetailsPurchaseView extends BaseView {
    /**
     * Each of these is called only after the presenter has already stopped the loading dialog.
     */
    void queryOwnQuoteDetailsPurchaseSuc(OwnQuoteDetailsPurchaseBean bean);

    void cancelQuotePurchaseSuc();

    void deleteQuotePurchaseSuc();

    void settlementSuc();
}
