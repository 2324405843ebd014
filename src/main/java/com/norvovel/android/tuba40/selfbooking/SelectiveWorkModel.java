package com.norvovel.android.tuba40.selfbooking;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.selfbooking.bean.ListBusyInquiryListBean;
import com.norvovel.android.tuba40.selfbooking.bean.SelectiveWorkBean;

import io.reactivex.Observable;

/**
 * Model for the selective-work screen; each method returns a cold Observable, so nothing is sent
 * until the presenter subscribes.
 */
public class SelectiveWorkModel implements BaseModel {

    /**
     * The values are passed as strings exactly as the caller holds them; no parsing or range
     * check happens here.
     */
    public Observable<SelectiveWorkBean> requestSelectiveWorkList(String smid, String page, String rows) {
        return Api.getInstance().service
                .getSelectiveWork(smid, page, rows)
                .compose(RxHelper.handleResult());
    }

    public Observable<ListBusyInquiryListBean> requestListBusyInquiryList() {
        return Api.getInstance().service
                .getListBusyInquiryList()
                .compose(RxHelper.handleResult());
    }
}
