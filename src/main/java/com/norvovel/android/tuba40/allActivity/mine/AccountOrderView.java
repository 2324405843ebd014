/*
 * Callbacks that AccountOrderPressent calls after stopLoading for an order list or a single
 * order's detail; errors arrive through showErrorTip.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.AccountDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.AccountOrderBean;

/**
 * 账户订单V层
 */

public interface AccountOrderView extends BaseView {
    void orederSuccess(AccountOrderBean bean);

    void getAccountDetailSuccess(AccountDetailBean bean);
}
