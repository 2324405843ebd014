/*
 * Callbacks that BidConfirmPurchasePresenter calls after the quote detail is fetched or the quote
 * is cancelled or deleted.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsPurchaseBean;

public interface BidConfirmPurchaseView extends BaseView {

    void queryOwnQuoteDetailsPurchaseSuc(OwnQuoteDetailsPurchaseBean bean);

    void cancelQuotePurchaseSuc();

    void deleteQuotePurchaseSuc();
}
