/*
 * Fetches one weighing record by its id through GrainResultModel and hands it to GrainResultView.
 * A loading dialog is shown while the request runs and is closed on success and on error alike.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;

import io.reactivex.disposables.Disposable;

/**
 * Loads the record of one finished weighing for the result screen.
 */
public class GrainResultPresenter extends BasePresenter<GrainResultView, GrainResultModel> {

    public GrainResultPresenter(GrainResultView view) {
        // Pairs this presenter with the given view and a fresh GrainResultModel; mModel and mView,
        // used in queryList, come from this call.
        setVM(view, new GrainResultModel());
    }

    public void queryList(String autoBid) {
        mModel.getAutoForensicsDetail(autoBid)
                .subscribe(new CommonObserver<ActualBlockDiagramAutoBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // The subscription joins mRxManage along with the presenter's other
                        // requests, so it can be disposed with them.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(ActualBlockDiagramAutoBean response) {
                        // The dialog is closed before the result or the error is handed on, so
                        // neither outcome leaves it open.
                        mView.stopLoading();
                        mView.queryListSucc(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
}
