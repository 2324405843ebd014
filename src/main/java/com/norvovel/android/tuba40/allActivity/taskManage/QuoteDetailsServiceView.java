/*
 * Callbacks that the presenter invokes when the detail query, the cancel request or the delete
 * request succeeds; loading and error display come from BaseView.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsServiceBean;

public interface QuoteDetailsServiceView extends BaseView {
    void queryOwnQuoteDetailsServiceSuc(OwnQuoteDetailsServiceBean ownQuoteDetailsServiceBean);
    void cancelQuoteServiceSuc();
    void deleteQuoteServiceSuc();
}
