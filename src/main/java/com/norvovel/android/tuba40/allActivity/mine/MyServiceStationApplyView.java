/*
 * Lists the callbacks the presenter makes on the apply screen after a submission, a resubmission
 * or a details lookup succeeds.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;

public interface MyServiceStationApplyView extends BaseView {

    void MyServiceStationApplySuccess(String s);//服务站申请成功

    void MyServiceStationApplyReApplySuccess(String s);//服务站重新申请成功

    void detailByIdSuccess(ServiceSiteBean serviceSiteBean);
}
