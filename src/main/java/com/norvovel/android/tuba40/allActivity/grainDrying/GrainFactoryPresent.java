/*
 * Presenter that runs the factory search through GrainFactoryModel and forwards the outcome to
 * GrainFactoryView. A loading dialog is shown on subscribe and closed on success or error, and the
 * subscription is added to mRxManage so BasePresenter can manage it.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import android.util.Log;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingFactoryBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class GrainFactoryPresent extends BasePresenter<GrainFactoryView, GrainFactoryModel> {

    public GrainFactoryPresent(GrainFactoryView v) {
        setVM(v, new GrainFactoryModel());
    }


    public void searchDrying(HashMap<String, String> parmas) {
        // Each call starts a new request; earlier ones are not cancelled here, so results can
        // arrive in any order and the last one wins.
        mModel.searchDrying(parmas).subscribe(new CommonObserver<List<DryingFactoryBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Registering the disposable lets the base presenter cancel the request along with
                // the screen.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<DryingFactoryBean> result) {
                mView.stopLoading();
                // Each item is logged before delivery; an empty list simply clears the view's
                // list.
                for (DryingFactoryBean dryingFactoryBean : result) {
                    Log.d("MYTAG", "_onNext: " + dryingFactoryBean.toString());
                }
                mView.searchDrying(result);
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.stopLoading();
                mView.showErrorTip(errorMsg);
            }
        });
    }

}
