/*
 * Lists the success callbacks of the payment presenter, one per request. Loading and failures go
 * through the inherited BaseView methods, such as showLoading, stopLoading and showErrorTip.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.mvp;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.RequestPayBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineDetailsUpdateBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.WalletBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.UnitPrice;

/**
 * desc: 支付接口view
 */
public interface PayByAreaView extends BaseView {

    void areaUnitPriceSuc(UnitPrice data);

    void getUpgradeRenewalsSuc(MachineDetailsUpdateBean data);

    void purchaseSuc(String data);

    /**
     * Shared by the single-area, batch-area and HongGan payments.
     */
    void payByAreaSuc(String data);

    void queryPayResultSuc(String data);

    void requestPaySuc(RequestPayBean data);

    void walletPaySuc();

    void getWalletSuccess(WalletBean data);
}
