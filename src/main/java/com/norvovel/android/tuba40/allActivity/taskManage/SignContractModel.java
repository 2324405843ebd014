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
        // compose applies the shared RxHelper transformer, so callers subscribe to a stream of
        // ContractDetailsBean.
        return Api.getInstance().service.getContractDetails(bidId)
                .compose(RxHelper.<ContractDetailsBean>handleResult());
    }

    /**
     * 修改合同内容. The arguments are passed on in the service's field order (id, mid,
     * deliverDateFrom, deliverDateTo, dividedStr, province, city, area, town, village, addr, lng,
     * lat, totalQty, qtyUnit, totalAmount, demandDpst, bidDpst, selectedPriceInfo, addl).
     */
    public Observable<String> updateContractContent(String bidId, String buyer, String buyerBank, String buyerBankSite, String buyerBankAcoount,
                                                    String buyerAddress, String buyerLinkmanName, String buyerPhone, String name, String no, String gravidUnit, String agentName,
                                                    String agentPhone, String address, String requires, String goodsType, String deliveryDateBegin, String deliveryDateEnd,
                                                    String totalAmount, String freight) {
        // The service matches arguments by position, not by name. Each value lands in the service
        // field at the same place in the list. Reordering parameters here or in the service
        // changes what the server receives.
        return Api.getInstance().service.updateContractContent(bidId, buyer, buyerBank, buyerBankSite, buyerBankAcoount,
                buyerAddress, buyerLinkmanName, buyerPhone, name, no, gravidUnit, agentName,
                agentPhone, address, requires, goodsType, deliveryDateBegin, deliveryDateEnd,
                totalAmount, freight)
                .compose(RxHelper.<String>handleResult());
    }
}
