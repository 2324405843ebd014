/*
 * Callbacks through which the profile presenter reports results, on top of the base view's loading
 * and error methods.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;

public interface MyselfMeansView extends BaseView {
    void upMemUrlSuccess(String img);
    void upMemSuccess(String message);
    void getUserInfoSuccess(LoginBean bean);
}
