/*
 * Single success callback, with no payload, for a completed agreement signature.
 */
package com.norvovel.android.tuba40.allActivity.signing.view;

import com.torvelio.base.bases.BaseView;

public interface AgreementSignatureView extends BaseView{
    void agreementSignatureSuc();
}
