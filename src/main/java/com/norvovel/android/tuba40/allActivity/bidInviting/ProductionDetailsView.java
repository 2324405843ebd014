package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsServiceBean;

/**
 * 生产需求、服务需求详情. Errors arrive through BaseView's showErrorTip.
 */
public interface ProductionDetailsView extends BaseView {
    /**
     * Called only on success, and always after stopLoading.
     */
    void getProductionDetailsSuccess(OrderDetailsServiceBean resultBean);

    /**
     * Delivered without a loading indicator; a failure arrives only as showErrorTip.
     */
    void getMemGate(LoginBean loginBean);

    /**
     * The bean is null when the user has never applied to be a service provider.
     */
    void getServicerDetail(ServicerDetailBean servicerDetailBean);
}
