/*
 * View callbacks for order payment: a loaded wallet balance, a created pay request, a queried
 * pay-result message, and wallet-payment success.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.RequestPayBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.WalletBean;

public interface  OrderPayView extends BaseView {

    public void getWalletSuccess(WalletBean balance);

    public void requestPaySuc(RequestPayBean bean);

    public void queryPayResultSuc(String msg);

    public void walletPaySuc();
}
