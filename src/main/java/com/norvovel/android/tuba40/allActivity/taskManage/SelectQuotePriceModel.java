package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.QueryQuotePriceBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

/**
 * Network calls of the price selection screen: the quoted price rows of one bid, and the contract
 * update that stores the chosen rows with their totals and deposits.
 */
public class SelectQuotePriceModel implements BaseModel {

    /**
     * 获取报价的价格列表
     */
    public Observable<QueryQuotePriceBean> queryQuotePriceList(String quoteId) {
        // The quote id is passed to the service unchanged; subscribers see only what
        // RxHelper.handleResult emits, typed as QueryQuotePriceBean.
        return Api.getInstance().service.queryQuotePriceList(quoteId)
                .compose(RxHelper.<QueryQuotePriceBean>handleResult());
    }

    /**
     * 修改合同内容. The arguments are the contract update fields in the service's order (id, mid,
     * deliverDateFrom, deliverDateTo, dividedStr, province, city, area, town, village, addr, lng,
     * lat, totalQty, qtyUnit, totalAmount, demandDpst, bidDpst, selectedPriceInfo, addl).
     */
    public Observable<String> updateContractContent(String id, String mid, String deliverDateFrom, String deliverDateTo, String dividedStr,
                                                    String province, String city, String area, String town, String village,
                                                    String addr, String lng, String lat, String number,
                                                    String unit, String tradingAmount, String buyerDep, String saleDep,
                                                    String selectedPriceInfo, String addl) {
        // Arguments are positional and all Strings, so a swapped pair still compiles. number,
        // unit, tradingAmount, buyerDep and saleDep fill totalQty, qtyUnit, totalAmount,
        // demandDpst and bidDpst.
        return Api.getInstance().service.updateContractContent(id, mid, deliverDateFrom, deliverDateTo, dividedStr,
                province, city, area, town, village, addr, lng, lat, number,
                unit, tradingAmount, buyerDep, saleDep, selectedPriceInfo, addl)
                .compose(RxHelper.<String>handleResult());
    }
}
