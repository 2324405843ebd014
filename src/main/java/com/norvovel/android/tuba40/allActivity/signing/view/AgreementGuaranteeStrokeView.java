/*
 * Success callbacks that deliver an AgreemenStrokeBean and the string reply returned by the appeal
 * operation.
 */
package com.norvovel.android.tuba40.allActivity.signing.view;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreemenStrokeBean;

public interface AgreementGuaranteeStrokeView extends BaseView{
    void getAgreemenStrokeSucc(AgreemenStrokeBean agreemenStrokeBean);
    void appealAgreemenStrokeSucc(String data);
}
