/*
 * Success callbacks for the credit-record presenter; showLoading, stopLoading and showErrorTip
 * come from BaseView.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allFragment.mine.bean.CommissionBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.ReputationBaseBean;

import java.util.List;

public interface HomepageCreditRecordView extends BaseView{

    void getMassRecordSuccess(List<ReputationBaseBean> list);

    void getCommissionSuccess(CommissionBean bean);
}
