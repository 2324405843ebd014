/*
 * Success callbacks that SigningChildPresenter calls, one for each contract list, in addition to
 * BaseView's loading and error methods.
 */
package com.norvovel.android.tuba40.allFragment.signing.view;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allFragment.signing.bean.AgrmtListVOBean;

public interface SigningChildView extends BaseView {

    void getProgressingAgrmtsSuc(AgrmtListVOBean data);

    void getFinishedAgrmtsSuc(AgrmtListVOBean data);
}
