/*
 * Callbacks through which a screen receives the results of the selective-work list request and the
 * busy-inquiry list request, with a separate success and fail method for each.
 */
package com.norvovel.android.tuba40.selfbooking;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.selfbooking.bean.ListBusyInquiryListBean;
import com.norvovel.android.tuba40.selfbooking.bean.SelectiveWorkBean;

public interface SelectiveWorkView extends BaseView {

    void getSelectiveWorkListSuccess(SelectiveWorkBean bean);
    void getSelectiveWorkListFail(String msg);

    void getListBusyInquiryListSuccess(ListBusyInquiryListBean bean);
    void getListBusyInquiryListFail(String msg);
}
