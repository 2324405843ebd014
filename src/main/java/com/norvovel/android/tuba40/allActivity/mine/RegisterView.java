/*
 * Callbacks RegisterPresenter uses to hand results and failures back to its screen, alongside
 * BaseView's loading and error methods; RegisterActivity implements each abstract one.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;

public interface RegisterView extends BaseView {
    void getVerifitSuccess(String result);
    void getVerifitUserExitSuccess(String result);
    /**
     * Receives the error message text, which the activity compares against the server's wording.
     */
    void getVerifitUserExitFail(String result);
    void getCorrectionVerificationCodeSuccess(String result);
    void getRegisterSuccess(LoginBean result);

    void getLoginFail(String msg);

    void getRegisterFail(String msg);

    void getLoginSuccess(LoginBean result);

    void getUpdatePwdSuccess(String msg);

    void getuploadLocationSuccess(String result);

    /**
     * Has an empty default so implementers need not handle point details.
     */
    default void getPointsDetailsSuccess(String result) {
    }

}
