/*
 * Runs the account-cancellation request for a view and shows a loading message while it is in
 * flight. The view learns of success through cancelAccountSuc and of failure through showErrorTip.
 */
package com.norvovel.android.tuba40.allActivity.mine.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.model.CancellationAccountModel;
import com.norvovel.android.tuba40.allActivity.mine.view.CancellationAccountView;

import io.reactivex.disposables.Disposable;

public class CancellationAccountPresenter extends BasePresenter<CancellationAccountView,CancellationAccountModel> {

    public CancellationAccountPresenter(CancellationAccountView mView) {
        setVM(mView, new CancellationAccountModel());
    }

    public void cancelAccount(String userid){
        mModel.cancelAccount(userid).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                // The subscription is handed to mRxManage, so it is tracked with the presenter's
                // other requests.
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String string) {
                // The server's reply string is ignored. Any successful emission counts as a
                // completed cancellation, and the view receives no payload.
                mView.stopLoading();
                mView.cancelAccountSuc();
            }

            @Override
            protected void _onError(String error) {
                mView.stopLoading();
                mView.showErrorTip(error);
            }
        });
    }

}
