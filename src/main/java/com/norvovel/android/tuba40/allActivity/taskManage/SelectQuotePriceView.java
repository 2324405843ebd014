/*
 * Callbacks the presenter uses to hand the loaded price list and a successful contract update to
 * the screen.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.QueryQuotePriceBean;

public interface SelectQuotePriceView extends BaseView {
    void queryQuotePriceListSuc(QueryQuotePriceBean bean);

    void updateContractContentSuc();
}
