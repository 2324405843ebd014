/*
 * Connects the record view to its model: it starts the detail request and turns the stream's
 * events into view calls. It shows loading on subscribe and hides it on both result and error. It
 * hands results to getDetailRecordDataSuccess and error messages to showErrorTip.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allFragment.mine.bean.ReputationBaseBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomepageRecordPresenter extends BasePresenter<HomepageRecordView, HomepageRecordModel> {

    public HomepageRecordPresenter(HomepageRecordView view) {
        // setVM gives the base class the view and a fresh model, which are then used as mView and
        // mModel.
        this.setVM(view, new HomepageRecordModel());
    }

    public void getDetailRecordData(String userId,String type) {
        mModel.getDetailRecordData(userId,type)
                .subscribe(new CommonObserver<List<ReputationBaseBean>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        // The subscription is registered with mRxManage so it can be disposed
                        // along with the presenter's other requests.
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(List<ReputationBaseBean> myCooperateBeans) {
                        // Loading is stopped before the data is handed over, matching the error
                        // path below.
                        mView.stopLoading();
                        mView.getDetailRecordDataSuccess(myCooperateBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
}
