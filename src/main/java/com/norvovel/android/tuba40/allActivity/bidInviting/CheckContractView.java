/*
 * Defines the success callbacks CheckContractPresenter calls for the contract-details and
 * member-profile requests. The loading and error methods it also calls come from BaseView.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ContractDetailsBean;

public interface CheckContractView extends BaseView {

    /**
     * 獲取訂單合約詳細
     *
     * @param getBean 订单合约详情bean
     */
    void getContractDetailsSuc(ContractDetailsBean getBean);

    /**
     * 获取个人信息
     * @param getBean
     */
    void memberDetailsSuc(LoginBean getBean);
}
