/*
 * Lists the success callbacks the presenter calls: three receive the parsed bean, while cancel and
 * delete receive nothing. Loading and error display come from BaseView.
 */
package com.norvovel.android.tuba40.allFragment.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.AgreedBidServiceBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyServiceAllBidBean;

public interface OrderDetailsServiceFragmentView extends BaseView {

    void serviceNotAgreedQuoteSuc(MyServiceAllBidBean bean);

    void serviceNotNotAgreedQuoteSuc(MyServiceAllBidBean bean);

    void agreedBidServiceSuc(AgreedBidServiceBean bean);

    void cancelQuoteServiceSuc();

    void deleteQuoteServiceSuc();

}
