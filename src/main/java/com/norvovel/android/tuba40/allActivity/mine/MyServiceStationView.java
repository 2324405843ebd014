/*
 * Callbacks MyServiceStationPresenter uses to deliver results. Member-list and site-detail
 * failures have their own error methods, while share and member-detail failures go through
 * showErrorTip, which comes from BaseView.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.QuerySiteMemsBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ShareForSiteBean;

public interface MyServiceStationView extends BaseView {
    void querySiteMemsSuc(QuerySiteMemsBean bean);

    void querySiteMemsError(String message);

    void shareForSiteSuc(ShareForSiteBean bean);

    void detailByMidSuccess(ServiceSiteBean bean);

    void detailByMidErrorTip(String msg);

    void getUserInfoSuccess(LoginBean response);

}
