/*
 * Presenter that binds a WelcomeView and a new AutoForensicsAddressModel through setVM; it adds no
 * behaviour of its own.
 */
package com.norvovel.android.tuba40.deepseek;

import com.torvelio.base.bases.BasePresenter;
import com.norvovel.android.tuba40.allActivity.taskManage.AutoForensicsAddressModel;
import com.norvovel.android.tuba40.allActivity.taskManage.WelcomeView;

public class DeepSeekPresenter extends BasePresenter<WelcomeView, AutoForensicsAddressModel> {
    public DeepSeekPresenter(WelcomeView mView) {
        setVM(mView, new AutoForensicsAddressModel());
    }
}
