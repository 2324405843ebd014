/*
 * Callbacks through which BidInvitingPresenter delivers results: each presenter request calls
 * exactly one of them on success, while loading and error display use methods inherited through
 * BaseView. The map and list callbacks all take a DemandGateBean.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.DemandGateBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.SelectOptionBean;

public interface BidInvitingView extends BaseView {
        void getSelectOptionSuccess(SelectOptionBean bean);//获筛选选择数据

        void getDemandGate(DemandGateBean bean);

        void getMatDemandGate(DemandGateBean bean);

        void getDemandGateList(DemandGateBean bean);

        void getMatDemandGateList(DemandGateBean bean);

        void getServicerDetail(ServicerDetailBean bean);
        void getMemGate(LoginBean bean);

        void dealerDetailSuccess(DealerDetailBean bean);

        /**
         * Takes no argument because the presenter passes on nothing from the response.
         */
        void guanlianTuBaStionSuccess();
}
