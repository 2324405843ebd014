/*
 * Success callbacks the agreement presenter calls, one per request; loading and errors go through
 * the BaseView methods.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.AgreementBean;

import java.util.List;

public interface AgreementView extends BaseView {


    void getAgreenmentSuccss(List<AgreementBean> agreementBeans);
    void getAgreenmentTextSuccss(AgreementBean agreementBean);
    void getAgreenmentByGidSuccss(AgreementBean agreementBean);

}
