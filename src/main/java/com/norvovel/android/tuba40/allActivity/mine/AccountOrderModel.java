package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.AccountDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.AccountOrderBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

/**
 * 账户订单M层
 */

public class AccountOrderModel implements BaseModel {
    /**
     * The filter values are passed to the service as strings and are not checked. handleResult unwraps
     * the server response.
     */
    public Observable<AccountOrderBean> requsetOrder(String mid,String transType,String dateFrom,String dateTo) {
        return Api.getInstance().service.requestAccountOrder(mid,transType,dateFrom,dateTo).compose(RxHelper.handleResult());
    }

    /**
     * This builds on the same service and the same result unwrapping as requsetOrder.
     */
    public Observable<AccountDetailBean> getAccountDetail(String orderid) {
        return Api.getInstance().service.getAccountDetail(orderid).compose(RxHelper.handleResult());
    }

}
