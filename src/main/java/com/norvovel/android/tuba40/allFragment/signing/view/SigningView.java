/*
 * View contract whose only extra callback delivers a SigningBean.
 */
package com.norvovel.android.tuba40.allFragment.signing.view;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allFragment.signing.bean.SigningBean;

public interface SigningView extends BaseView {

    void getSigningSuc(SigningBean data);
}
