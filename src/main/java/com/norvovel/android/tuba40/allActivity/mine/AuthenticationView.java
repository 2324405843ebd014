/*
 * Callbacks the authentication screen implements for AuthenticationPresenter: list and detail
 * results arrive with their beans, while the two certification callbacks take no arguments because
 * the presenter drops the server's reply.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.CutServiceBean;

import java.util.List;

public interface AuthenticationView extends BaseView{

    void getAllCutServiceSuccess(List<CutServiceBean> listBeanList);

    void CertificationFacilitatorSuccess();

    void CertificationDealerSuccess();

    void servicerDetailSuccess(ServicerDetailBean servicerDetailBean);

    void dealerDetailSuccess(DealerDetailBean servicerDetailBean);

    void servicerDetailFail(String msg);
    void dealerDetailFail(String msg);
}
