/*
 * Declares the callbacks BidConfirmServicePresenter uses to hand results back to the screen, on
 * top of the loading and error methods inherited from BaseView.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsServiceBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.AgreedBidServiceBean;

public interface BidConfirmServiceView extends BaseView {

    /**
     * Called after stopLoading, with the bean the model emitted.
     */
    void queryOwnQuoteDetailsServiceSuc(OwnQuoteDetailsServiceBean bean);

    void agreedBidServiceSuc(AgreedBidServiceBean agreedBidServiceBean);

    /**
     * Cancel and delete carry no data; the call itself signals success.
     */
    void cancelQuoteServiceSuc();

    void deleteQuoteServiceSuc();
}
