/*
 * Binds a SigningView to a new SigningModel through setVM and defines no requests of its own.
 */
package com.norvovel.android.tuba40.allFragment.signing.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.norvovel.android.tuba40.allFragment.signing.model.SigningModel;
import com.norvovel.android.tuba40.allFragment.signing.view.SigningView;

public class SigningPresenter extends BasePresenter<SigningView,SigningModel> {

    public SigningPresenter(SigningView view) {setVM(view,new SigningModel());}
}
