/*
 * Success callbacks that deliver AgreementOptsBean choices, the ApplyFastBean returned by a
 * signing application, and string replies from the updata and applyRelate operations.
 */
package com.norvovel.android.tuba40.allActivity.signing.view;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementOptsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplyFastBean;

public interface ApplyFastView extends BaseView {
    void getAgreementOptsSuc(AgreementOptsBean agreementOptsBean);

    void applySigningSuc(ApplyFastBean applyFastBean);

    void updataSigningSuc(String data);

    void applyRelateSuc(String data);
}
