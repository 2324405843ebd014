/*
 * Success callbacks that deliver an AgreementVoiceDetailsBean, then one string reply each for the
 * finish, cancel, reject, delete and applyRelate operations on it.
 */
package com.norvovel.android.tuba40.allActivity.signing.view;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;

public interface AgreementVoiceDetailsView extends BaseView{
    void getAgreementVoiceDetailsSuc(AgreementVoiceDetailsBean agreementVoiceDetailsBean);

    void finishAgreementSuc(String data);

    void cancelAgreementSuc(String data);

    void rejectAgreementSuc(String data);

    void deleteAgreementSuc(String data);

    void applyRelateSuc(String data);
}
