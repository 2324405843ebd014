/*
 * Callbacks through which the sign-contract presenter delivers loaded contract details and reports
 * a successful content update.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ContractDetailsBean;

public interface SignContractView extends BaseView {
    void getContractDetailsSuc(ContractDetailsBean bean);
    void updateContractContentSuc();
}
