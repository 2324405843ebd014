/*
 * Declares the callbacks through which SelfBookingPresenter delivers the free list, the map
 * servicer markers and the unfiltered list to the screen.
 */
package com.norvovel.android.tuba40.selfbooking;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.selfbooking.bean.ListBusyInquiryBean;
import com.norvovel.android.tuba40.selfbooking.bean.ListBusyInquiryListBean;
import com.norvovel.android.tuba40.selfbooking.bean.QueryMapServicerBean;

import java.util.List;

public interface SelfBookingView extends BaseView {
    void getListBusyInquirySuccess(ListBusyInquiryBean listBusyInquiryBean);

    /**
     * SelfBookingPresenter reports failures through showErrorTip, so the Fail methods are not
     * called from it.
     */
    void getListBusyInquiryFail(String message);
    void getQueryMapServicerSuccess(List<QueryMapServicerBean> queryMapServicerBeans);
    void getQueryMapServicerFail(String message);
    void getListBusyInquiryListSuccess(ListBusyInquiryListBean listBusyInquiryListBean);
    void getListBusyInquiryListFail(String message);
}
