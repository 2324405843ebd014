/*
 * Runs the model's list request and reports its progress and its outcome to SelectUnitView.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SelectUnitPresenter extends BasePresenter<SelectUnitView, SelectUnitModel> {
    public SelectUnitPresenter(SelectUnitView mView) {
        setVM(mView, new SelectUnitModel());
    }

    public void getUnit(String bizModule,String category,String serviceItem,String unitCategory,String unitType){
        mModel.getUnit(bizModule,category,serviceItem,unitCategory,unitType).subscribe(new CommonObserver<List<String>>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                mRxManage.add(disposable);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<String> data) {
                // The success and error paths both stop loading first, so the dialog opened in
                // _onSubscribe is closed whichever way the request ends.
                mView.stopLoading();
                mView.getUnitSuc(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
