/*
 * Success callbacks that deliver an AgreemenStrokeDetailsBean, plus the string replies from the
 * cancel and delete operations on that record.
 */
package com.norvovel.android.tuba40.allActivity.signing.view;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreemenStrokeDetailsBean;

public interface AgreementGuaranteeStrokeDetailsView extends BaseView{
    void getAgreemenStrokeDetailsSucc(AgreemenStrokeDetailsBean agreemenStrokeDetailsBean);
    void cancelAgreemenStrokeSucc(String data);
    void deleteAgreemenStrokeSucc(String data);
}
