package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ContractDetailsBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

/**
 * Network calls of the contract screen: the contract of a bid, and the update of its content.
 */
public class SignContractModel implements BaseModel {

    /**
     * 获取合同详情
     */
    public Observable<ContractDetailsBean> getContractDetails(String bidId) {
        // Keyed by the bid id, which is passed through unchanged; subscribers see what
        // RxHelper.handleResult emits, typed as ContractDetailsBean.
        return Api.getInstance().service.getContractDetails(bidId)
                .compose(RxHelper.<ContractDetailsBean>handleResult());
    }

    /**
     * 修改合同内容. The arguments are passed on in the service's field order (id, mid,
     * deliverDateFrom, deliverDateTo, dividedStr, province, city, area, town, village, addr, lng,
     * lat, totalQty, qtyUnit, totalAmount, demandDpst, bidDpst, selectedPriceInfo, addl).
     */
    public Observable<String> updateContractContent(String bidId, String mid, String deliverDateFrom, String deliverDateTo, String dividedStr,
                                                    String province, String city, String area, String town, String village, String addr, String lng,
                                                    String lat, String totalQty, String qtyUnit, String totalAmount, String demandDpst, String bidDpst,
                                                    String selectedPriceInfo, String addl) {
        // Calls the same service method as SelectQuotePriceModel.updateContractContent, with bidId
        // in the id position. A change to that 20-String signature must be made in both, and two
        // swapped arguments compile without error.
        return Api.getInstance().service.updateContractContent(bidId, mid, deliverDateFrom, deliverDateTo, dividedStr,
                province, city, area, town, village, addr, lng,
                lat, totalQty, qtyUnit, totalAmount, demandDpst, bidDpst,
                selectedPriceInfo, addl)
                .compose(RxHelper.<String>handleResult());
    }
}
