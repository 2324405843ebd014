/*
 * Loads the parameters for the formula mode for a FormulaModeView. It shows a loading dialog when
 * the subscription starts, registers it with mRxManage, and hides the dialog on either outcome
 * before it hands data to trackParamsSuc.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;

import io.reactivex.disposables.Disposable;

public class FormulaModePresenter extends BasePresenter<FormulaModeView,FormulaModeModel>{
    
    public FormulaModePresenter(FormulaModeView mView) {
        setVM(mView, new FormulaModeModel());
    }
    
    public void trackParams(){
        mModel.trackParams().subscribe(new CommonObserver<AutoTrackParamsBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(AutoTrackParamsBean data) {
                mView.stopLoading();
                mView.trackParamsSuc(data);
            }

            @Override
            protected void _onError(String message) {
                // On error the dialog is only hidden; the view gets no message and trackParamsSuc
                // is not called.
                mView.stopLoading();
            }
        });
    }
}
