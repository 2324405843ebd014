/*
 * Success callbacks a screen implements to receive an AgreementVoiceDetailsBean, and the string
 * reply from the finish, cancel, reject, delete and applyRelate operations on that agreement.
 */
package com.norvovel.android.tuba40.allActivity.signing.view;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;

public interface AgreementFastDetailsView extends BaseView{
    void getAgreementDetailsSuc(AgreementVoiceDetailsBean agreementVoiceDetailsBean);

    void finishAgreementSuc(String data);

    void cancelAgreementSuc(String data);

    void rejectAgreementSuc(String data);

    void deleteAgreementSuc(String data);

    void applyRelateSuc(String data);
}
